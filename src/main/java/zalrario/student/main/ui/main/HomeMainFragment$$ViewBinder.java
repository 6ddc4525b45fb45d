/*
 * Wires the home fragment's views: each required id is looked up in the source and cast into the
 * matching field of the target. The notice row and the scan icon get debounced listeners that pass
 * the tapped view to onViewClicked(View). unbind clears the same eight fields. This is why the
 * fragment null-checks swipeLayout in callbacks that can arrive after unbinding.
 */
package zalrario.student.main.ui.main;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import de.hdodenhof.circleimageview.CircleImageView;

import zalrario.student.R;
import zalrario.student.main.widget.ListViewForScrollView;

public class HomeMainFragment$$ViewBinder<T extends HomeMainFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * A missing id makes findRequiredView throw with the quoted field description. The listview and
   * swipe layout come first because later setup code in the fragment depends on them.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.listview_question, "field 'listviewQuestion'");
    target.listviewQuestion = finder.castView(view, R.id.listview_question, "field 'listviewQuestion'");
    view = finder.findRequiredView(source, R.id.swipe_layout, "field 'swipeLayout'");
    target.swipeLayout = finder.castView(view, R.id.swipe_layout, "field 'swipeLayout'");
    view = finder.findRequiredView(source, R.id.iv_img, "field 'ivImg'");
    target.ivImg = finder.castView(view, R.id.iv_img, "field 'ivImg'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.tv_content, "field 'tvContent'");
    // The description mentions both the field and the method, because this view is stored and also
    // given a click listener.
    view = finder.findRequiredView(source, R.id.ln_tongzhi, "field 'lnTongzhi' and method 'onViewClicked'");
    target.lnTongzhi = finder.castView(view, R.id.ln_tongzhi, "field 'lnTongzhi'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_scan, "field 'ivScan' and method 'onViewClicked'");
    target.ivScan = finder.castView(view, R.id.iv_scan, "field 'ivScan'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Only references are dropped. Listeners stay on the views until the views themselves are
   * discarded.
   */
  @Override
  public void unbind(T target) {
    target.listviewQuestion = null;
    target.swipeLayout = null;
    target.ivImg = null;
    target.tvTime = null;
    target.tvTitle = null;
    target.tvContent = null;
    target.lnTongzhi = null;
    target.ivScan = null;
  }
}
