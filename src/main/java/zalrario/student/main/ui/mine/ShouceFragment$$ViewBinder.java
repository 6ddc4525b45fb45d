/*
 * Butter Knife binder for ShouceFragment: bind finds eight views of one handbook page (name,
 * description, two location labels, image, current and total page numbers, and the next arrow) in
 * the source and stores each in the target's field. Only the next arrow gets a click listener,
 * which calls the target's onViewClicked. unbind sets all eight fields back to null. A missing id
 * makes findRequiredView fail during bind.
 */
package zalrario.student.main.ui.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import zalrario.student.R;

public class ShouceFragment$$ViewBinder<T extends ShouceFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_desc, "field 'tvDesc'");
    target.tvDesc = finder.castView(view, R.id.tv_desc, "field 'tvDesc'");
    view = finder.findRequiredView(source, R.id.tv_location, "field 'tvLocation'");
    target.tvLocation = finder.castView(view, R.id.tv_location, "field 'tvLocation'");
    view = finder.findRequiredView(source, R.id.iv_img, "field 'ivImg'");
    target.ivImg = finder.castView(view, R.id.iv_img, "field 'ivImg'");
    view = finder.findRequiredView(source, R.id.tv_nowpage, "field 'tvNowpage'");
    target.tvNowpage = finder.castView(view, R.id.tv_nowpage, "field 'tvNowpage'");
    view = finder.findRequiredView(source, R.id.tv_allpage, "field 'tvAllpage'");
    target.tvAllpage = finder.castView(view, R.id.tv_allpage, "field 'tvAllpage'");
    view = finder.findRequiredView(source, R.id.tv_location1, "field 'tvLocation1'");
    target.tvLocation1 = finder.castView(view, R.id.tv_location1, "field 'tvLocation1'");
    // The description names both the field and the method, so a missing iv_next is reported for
    // both.
    view = finder.findRequiredView(source, R.id.iv_next, "field 'ivNext' and method 'onViewClicked'");
    target.ivNext = finder.castView(view, R.id.iv_next, "field 'ivNext'");
    // The debouncing listener drops repeat clicks until the main thread's next cycle, so one quick
    // double tap advances only one page.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  /**
   * Only references are cleared; the listener set on the next arrow stays on the view.
   */
  @Override public void unbind(T target) {
    target.tvName = null;
    target.tvDesc = null;
    target.tvLocation = null;
    target.ivImg = null;
    target.tvNowpage = null;
    target.tvAllpage = null;
    target.tvLocation1 = null;
    target.ivNext = null;
  }
}
