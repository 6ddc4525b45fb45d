/*
 * Wires OrderMainFragment's views for ButterKnife. bind looks up each required view by id in
 * source, casts it into the matching field of target, and gives six of them a debouncing click
 * listener that forwards to target.onViewClicked. unbind nulls every field again. bind must run
 * once the layout exists and before any field is read. The id-to-field pairs here must stay in
 * step with the @Bind and @OnClick declarations in OrderMainFragment, which routes the forwarded
 * clicks by view id.
 */
package zalrario.student.main.ui.order;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import zalrario.student.R;

/**
 * T is bounded by OrderMainFragment so the binder can assign the fragment's package-private fields
 * directly from the same package.
 */
public class OrderMainFragment$$ViewBinder<T extends OrderMainFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with the given description when an id is absent from source, so a
   * layout missing any of these ids stops binding at that view instead of leaving a silent null
   * field.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // castView converts to the field's declared type, so a layout that uses a different widget
    // class for tv_title fails here with the field name in the message.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.fl_back, "field 'flBack'");
    target.flBack = finder.castView(view, R.id.fl_back, "field 'flBack'");
    view = finder.findRequiredView(source, R.id.tv_more, "field 'tvMore'");
    target.tvMore = finder.castView(view, R.id.tv_more, "field 'tvMore'");
    view = finder.findRequiredView(source, R.id.iv_more, "field 'ivMore'");
    target.ivMore = finder.castView(view, R.id.iv_more, "field 'ivMore'");
    view = finder.findRequiredView(source, R.id.fl_more, "field 'flMore'");
    target.flMore = finder.castView(view, R.id.fl_more, "field 'flMore'");
    view = finder.findRequiredView(source, R.id.rl_title, "field 'rlTitle'");
    target.rlTitle = finder.castView(view, R.id.rl_title, "field 'rlTitle'");
    view = finder.findRequiredView(source, R.id.more1, "field 'more1'");
    target.more1 = finder.castView(view, R.id.more1, "field 'more1'");
    // The description names both the field and the click method, so a missing view reports both of
    // its uses.
    view = finder.findRequiredView(source, R.id.rl_all_order, "field 'rlAllOrder' and method 'onViewClicked'");
    target.rlAllOrder = finder.castView(view, R.id.rl_all_order, "field 'rlAllOrder'");
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // released, so a double tap does not start AllOrderListActivity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // target is declared final in bind's signature so each anonymous listener can capture it.
        // The listener passes the clicked view, whose id onViewClicked switches on.
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.view1, "field 'view1' and method 'onViewClicked'");
    target.view1 = finder.castView(view, R.id.view1, "field 'view1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.view2, "field 'view2' and method 'onViewClicked'");
    target.view2 = finder.castView(view, R.id.view2, "field 'view2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.view3, "field 'view3' and method 'onViewClicked'");
    target.view3 = finder.castView(view, R.id.view3, "field 'view3'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.view4, "field 'view4' and method 'onViewClicked'");
    target.view4 = finder.castView(view, R.id.view4, "field 'view4'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The list and the grid get no click binding; their rows come from the adapters that initView
    // attaches.
    view = finder.findRequiredView(source, R.id.list_view, "field 'listView'");
    target.listView = finder.castView(view, R.id.list_view, "field 'listView'");
    view = finder.findRequiredView(source, R.id.tv_look_more, "field 'tvLookMore' and method 'onViewClicked'");
    target.tvLookMore = finder.castView(view, R.id.tv_look_more, "field 'tvLookMore'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.grid_view, "field 'gridView'");
    target.gridView = finder.castView(view, R.id.grid_view, "field 'gridView'");
  }

  /**
   * Clears the same fifteen fields that bind set. The click listeners stay attached to the views
   * themselves and are not removed here.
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
