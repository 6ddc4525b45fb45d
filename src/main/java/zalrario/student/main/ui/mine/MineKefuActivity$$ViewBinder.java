/*
 * Looks up each view of the help screen by id and stores it in the activity's matching field. Five
 * views (fl_back, ln_kefu, ln_shouce, ln_feedback, tv_look_more) get debounced click listeners
 * that all call the single onViewClicked(View), passing the clicked view so the activity can tell
 * them apart by id. unbind clears every stored field.
 */
package zalrario.student.main.ui.mine;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import zalrario.student.R;
import zalrario.student.main.widget.ListViewForScrollView;

public class MineKefuActivity$$ViewBinder<T extends MineKefuActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an exception naming the quoted field when an id is absent from
    // the layout, so each id here must exist in activity_mine_kefu.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.fl_back, "field 'flBack' and method 'onViewClicked'");
    target.flBack = finder.castView(view, R.id.fl_back, "field 'flBack'");
    // Passing p0, the clicked view, is what lets one handler serve all five click targets.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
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
    view = finder.findRequiredView(source, R.id.ln_kefu, "field 'lnKefu' and method 'onViewClicked'");
    target.lnKefu = finder.castView(view, R.id.ln_kefu, "field 'lnKefu'");
    // Each click target gets its own listener instance; a burst of quick taps is debounced so only
    // the first one reaches onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ln_shouce, "field 'lnShouce' and method 'onViewClicked'");
    target.lnShouce = finder.castView(view, R.id.ln_shouce, "field 'lnShouce'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ln_feedback, "field 'lnFeedback' and method 'onViewClicked'");
    target.lnFeedback = finder.castView(view, R.id.ln_feedback, "field 'lnFeedback'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // No listener is bound for the list itself; taps on its rows are handled by the adapter in the
    // activity.
    view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = finder.castView(view, R.id.listview, "field 'listview'");
    view = finder.findRequiredView(source, R.id.tv_look_more, "field 'tvLookMore' and method 'onViewClicked'");
    target.tvLookMore = finder.castView(view, R.id.tv_look_more, "field 'tvLookMore'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Nulls the same twelve fields bind filled, so the activity holds no view references after
   * unbinding.
   */
  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.flBack = null;
    target.tvMore = null;
    target.ivMore = null;
    target.flMore = null;
    target.rlTitle = null;
    target.ivHead = null;
    target.lnKefu = null;
    target.lnShouce = null;
    target.lnFeedback = null;
    target.listview = null;
    target.tvLookMore = null;
  }
}
