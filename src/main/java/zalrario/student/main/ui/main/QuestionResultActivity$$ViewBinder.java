/*
 * Binds QuestionResultActivity's twelve view fields by resource id and connects the back frame and
 * the confirm text to the activity's onViewClicked. bind finds each required view, casts it to the
 * field's type and stores it. For the two clickable views it also sets a debouncing listener that
 * forwards the clicked view. unbind nulls all twelve fields but leaves those listeners attached to
 * the views. The activity's ButterKnife.bind call in onCreate triggers bind.
 */
package zalrario.student.main.ui.main;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import zalrario.student.R;
import zalrario.student.main.widget.GridViewForScrollView;

public class QuestionResultActivity$$ViewBinder<T extends zalrario.student.main.ui.main.QuestionResultActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    // The description names both the field and the method, so an error for a missing fl_back view
    // reports both uses.
    view = finder.findRequiredView(source, R.id.fl_back, "field 'flBack' and method 'onViewClicked'");
    target.flBack = finder.castView(view, R.id.fl_back, "field 'flBack'");
    // ButterKnife's debouncing listener ignores a repeated tap until the first one has been
    // handled, so a double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // Passes the clicked view on, and onViewClicked tells the two sources apart by its id.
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
    view = finder.findRequiredView(source, R.id.tv_test_name, "field 'tvTestName'");
    target.tvTestName = finder.castView(view, R.id.tv_test_name, "field 'tvTestName'");
    view = finder.findRequiredView(source, R.id.tv_test_time, "field 'tvTestTime'");
    target.tvTestTime = finder.castView(view, R.id.tv_test_time, "field 'tvTestTime'");
    view = finder.findRequiredView(source, R.id.tv_num, "field 'tvNum'");
    target.tvNum = finder.castView(view, R.id.tv_num, "field 'tvNum'");
    view = finder.findRequiredView(source, R.id.tv_qingkuang, "field 'tvQingkuang'");
    target.tvQingkuang = finder.castView(view, R.id.tv_qingkuang, "field 'tvQingkuang'");
    view = finder.findRequiredView(source, R.id.grid_view, "field 'gridView'");
    target.gridView = finder.castView(view, R.id.grid_view, "field 'gridView'");
    // Same pattern as fl_back: one lookup feeds both the field and the click handler.
    view = finder.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClicked'");
    target.tvConfirm = finder.castView(view, R.id.tv_confirm, "field 'tvConfirm'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Only the field references are cleared here, and the click listeners set in bind stay on the
   * views.
   */
  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.flBack = null;
    target.tvMore = null;
    target.ivMore = null;
    target.flMore = null;
    target.rlTitle = null;
    target.tvTestName = null;
    target.tvTestTime = null;
    target.tvNum = null;
    target.tvQingkuang = null;
    target.gridView = null;
    target.tvConfirm = null;
  }
}
