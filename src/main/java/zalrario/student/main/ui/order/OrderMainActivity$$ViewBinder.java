/*
 * Binds the order hub screen's title bar, "all orders" row, four entry views, list, "look more"
 * link and grid to the activity's fields. Seven of these views get a debounced listener that calls
 * onViewClicked. unbind clears all fifteen fields that bind set.
 */
package zalrario.student.main.ui.order;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import zalrario.student.R;
import zalrario.student.main.widget.GridViewForScrollView;
import zalrario.student.main.widget.ListViewForScrollView;

public class OrderMainActivity$$ViewBinder<T extends OrderMainActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every view is looked up as required, so a missing id in activity_order_main fails here and
   * names the field. Fields are assigned in declaration order, one find followed by one cast.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    // Descriptions that name "method 'onViewClicked'" mark the views that also get a click
    // listener. These are fl_back, rl_all_order, view1 to view4 and tv_look_more, matching the ids
    // in the activity's @OnClick.
    view = finder.findRequiredView(source, R.id.fl_back, "field 'flBack' and method 'onViewClicked'");
    target.flBack = finder.castView(view, R.id.fl_back, "field 'flBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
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
    // more1 is only stored. It has no listener, so taps on it alone go to whatever parent handles
    // them.
    view = finder.findRequiredView(source, R.id.more1, "field 'more1'");
    target.more1 = finder.castView(view, R.id.more1, "field 'more1'");
    view = finder.findRequiredView(source, R.id.rl_all_order, "field 'rlAllOrder' and method 'onViewClicked'");
    target.rlAllOrder = finder.castView(view, R.id.rl_all_order, "field 'rlAllOrder'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The four entry views share one listener body. The handler uses the view id to choose the
    // action.
    view = finder.findRequiredView(source, R.id.view1, "field 'view1' and method 'onViewClicked'");
    target.view1 = finder.castView(view, R.id.view1, "field 'view1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.view2, "field 'view2' and method 'onViewClicked'");
    target.view2 = finder.castView(view, R.id.view2, "field 'view2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.view3, "field 'view3' and method 'onViewClicked'");
    target.view3 = finder.castView(view, R.id.view3, "field 'view3'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.view4, "field 'view4' and method 'onViewClicked'");
    target.view4 = finder.castView(view, R.id.view4, "field 'view4'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The list and the grid are the scroll-view variants from the app's widget package, and only
    // their fields are set here.
    view = finder.findRequiredView(source, R.id.list_view, "field 'listView'");
    target.listView = finder.castView(view, R.id.list_view, "field 'listView'");
    view = finder.findRequiredView(source, R.id.tv_look_more, "field 'tvLookMore' and method 'onViewClicked'");
    target.tvLookMore = finder.castView(view, R.id.tv_look_more, "field 'tvLookMore'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.grid_view, "field 'gridView'");
    target.gridView = finder.castView(view, R.id.grid_view, "field 'gridView'");
  }

  /**
   * Clears the same fifteen fields bind assigned. The listeners remain attached to the views.
   */
  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.flBack = null;
    target.tvMore = null;
    target.ivMore = null;
    target.flMore = null;
    target.rlTitle = null;
    target.more1 = null;
    target.rlAllOrder = null;
    target.view1 = null;
    target.view2 = null;
    target.view3 = null;
    target.view4 = null;
    target.listView = null;
    target.tvLookMore = null;
    target.gridView = null;
  }
}
