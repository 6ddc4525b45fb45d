/*
 * Binds the leave-request fragment's six views from its layout onto the fragment's fields and
 * hooks three of them to click handling. bind() looks up each view by id and casts it to the
 * field's type. The two time views and the submit view all get a listener that calls the same
 * onViewClicked(View), which tells them apart by id. unbind() clears every field it set, so the
 * fragment stops holding views after its view is torn down.
 */
package zalrario.student.main.ui.mine;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import zalrario.student.R;

public class SubmitQingjiaFragment$$ViewBinder<T extends SubmitQingjiaFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws when an id is missing from the inflated layout, so any layout change
   * that drops one of these ids fails at bind time. The description string is used only in that
   * error message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_start_time, "field 'tvStartTime' and method 'onViewClicked'");
    target.tvStartTime = finder.castView(view, R.id.tv_start_time, "field 'tvStartTime'");
    // DebouncingOnClickListener drops taps that arrive before the previous click has been
    // dispatched, so a fast double tap opens one picker or sends one submit, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_end_time, "field 'tvEndTime' and method 'onViewClicked'");
    target.tvEndTime = finder.castView(view, R.id.tv_end_time, "field 'tvEndTime'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_content, "field 'etContent'");
    target.etContent = finder.castView(view, R.id.et_content, "field 'etContent'");
    view = finder.findRequiredView(source, R.id.recycle_view_teacher, "field 'recycleViewTeacher'");
    target.recycleViewTeacher = finder.castView(view, R.id.recycle_view_teacher, "field 'recycleViewTeacher'");
    view = finder.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = finder.castView(view, R.id.tv_submit, "field 'tvSubmit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_name, "field 'etName'");
    target.etName = finder.castView(view, R.id.et_name, "field 'etName'");
  }

  /**
   * Called from ButterKnife.unbind in onDestroyView; only the view fields are cleared, and the
   * listeners stay on the views themselves.
   */
  @Override public void unbind(T target) {
    target.tvStartTime = null;
    target.tvEndTime = null;
    target.etContent = null;
    target.recycleViewTeacher = null;
    target.tvSubmit = null;
    target.etName = null;
  }
}
