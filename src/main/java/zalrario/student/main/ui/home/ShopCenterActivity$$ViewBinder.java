/*
 * Wires ShopCenterActivity's view fields to views found in the given source and sends clicks on
 * the back frame and the seven ln rows to the target's onViewClicked. bind looks up each id
 * through the Finder, casts the view to the field's type and stores it on the target. unbind later
 * clears those same fields. The fields hold views only between a bind and the matching unbind.
 */
package zalrario.student.main.ui.home;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import zalrario.student.R;

public class ShopCenterActivity$$ViewBinder<T extends zalrario.student.main.ui.home.ShopCenterActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView throws with its description string in the message when the id is absent
   * from the source. A layout missing any of these fifteen ids therefore fails here, not later as
   * a null field.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. Each click listener is attached right after its view
    // is found, before the variable is reassigned to the next id.
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    // castView casts to the type of the receiving field, TextView here, and reports a type
    // mismatch using the same description.
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.fl_back, "field 'flBack' and method 'onViewClicked'");
    target.flBack = finder.castView(view, R.id.fl_back, "field 'flBack'");
    // DebouncingOnClickListener ignores a second tap that arrives before it re-enables. A fast
    // double tap on back therefore reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        // p0 is the clicked view, and onViewClicked tells the cases apart by its id.
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_more, "field 'tvMore'");
    target.tvMore = finder.castView(view, R.id.tv_more, "field 'tvMore'");
    view = finder.findRequiredView(source, R.id.iv_more, "field 'ivMore'");
    target.ivMore = finder.castView(view, R.id.iv_more, "field 'ivMore'");
    view = finder.findRequiredView(source, R.id.fl_more, "field 'flMore'");
    target.flMore = finder.castView(view, R.id.fl_more, "field 'flMore'");
    view = finder.findRequiredView(source, R.id.rl_title, "field 'rlTitle'");
    target.rlTitle = finder.castView(view, R.id.rl_title, "field 'rlTitle'");
    view = finder.findRequiredView(source, R.id.iv_head, "field 'ivHead'");
    target.ivHead = finder.castView(view, R.id.iv_head, "field 'ivHead'");
    view = finder.findRequiredView(source, R.id.tv_user_name, "field 'tvUserName'");
    target.tvUserName = finder.castView(view, R.id.tv_user_name, "field 'tvUserName'");
    view = finder.findRequiredView(source, R.id.ln1, "field 'ln1' and method 'onViewClicked'");
    target.ln1 = finder.castView(view, R.id.ln1, "field 'ln1'");
    // ln1 through ln7 each get a listener of their own, but all of them forward to the same
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ln2, "field 'ln2' and method 'onViewClicked'");
    target.ln2 = finder.castView(view, R.id.ln2, "field 'ln2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ln3, "field 'ln3' and method 'onViewClicked'");
    target.ln3 = finder.castView(view, R.id.ln3, "field 'ln3'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ln4, "field 'ln4' and method 'onViewClicked'");
    target.ln4 = finder.castView(view, R.id.ln4, "field 'ln4'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ln5, "field 'ln5' and method 'onViewClicked'");
    target.ln5 = finder.castView(view, R.id.ln5, "field 'ln5'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ln6, "field 'ln6' and method 'onViewClicked'");
    target.ln6 = finder.castView(view, R.id.ln6, "field 'ln6'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ln7, "field 'ln7' and method 'onViewClicked'");
    target.ln7 = finder.castView(view, R.id.ln7, "field 'ln7'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Only the fields are nulled. The listeners set in bind stay on the views and still refer to
   * target.
   */
  @Override
  public void unbind(T target) {
    target.tvTitle = null;
    target.flBack = null;
    target.tvMore = null;
    target.ivMore = null;
    target.flMore = null;
    target.rlTitle = null;
    target.ivHead = null;
    target.tvUserName = null;
    target.ln1 = null;
    target.ln2 = null;
    target.ln3 = null;
    target.ln4 = null;
    target.ln5 = null;
    target.ln6 = null;
    target.ln7 = null;
  }
}
