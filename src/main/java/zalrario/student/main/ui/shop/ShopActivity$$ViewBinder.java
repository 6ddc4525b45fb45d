/*
 * Connects ShopActivity's view fields to the views of its layout and wires up click handling. bind
 * looks up each view by resource id in source, casts it to the field's declared type and stores it
 * on the target. For the eleven clickable ids it also attaches a listener that forwards the
 * clicked view to the target's single onViewClicked method. unbind later clears every field that
 * bind set.
 */
package zalrario.student.main.ui.shop;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import zalrario.student.R;

/**
 * Generic over T so the same binder serves ShopActivity and any subclass; it assigns the
 * activity's package-visible fields directly, which works because both classes share a package.
 */
public class ShopActivity$$ViewBinder<T extends ShopActivity> implements
    ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, so each listener must be attached before the next
    // findRequiredView call overwrites it.
    View view;
    view = finder.findRequiredView(source, R.id.fl_back, "field 'flBack' and method 'onViewClicked'");
    target.flBack = finder.castView(view, R.id.fl_back, "field 'flBack'");
    // DebouncingOnClickListener ignores repeat taps that arrive in quick succession, so a double
    // tap on a tile or on back is handled as one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on unchanged so onViewClicked can branch on its id.
        target.onViewClicked(p0);
      }
    });
    // Plain text views get only a lookup and a cast; no click method is bound to them.
    view = finder.findRequiredView(source, R.id.tv_location, "field 'tvLocation'");
    target.tvLocation = finder.castView(view, R.id.tv_location, "field 'tvLocation'");
    view = finder.findRequiredView(source, R.id.ln_location, "field 'lnLocation' and method 'onViewClicked'");
    target.lnLocation = finder.castView(view, R.id.ln_location, "field 'lnLocation'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_search, "field 'tvSearch'");
    target.tvSearch = finder.castView(view, R.id.tv_search, "field 'tvSearch'");
    view = finder.findRequiredView(source, R.id.ln_search, "field 'lnSearch' and method 'onViewClicked'");
    target.lnSearch = finder.castView(view, R.id.ln_search, "field 'lnSearch'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.banner, "field 'banner'");
    target.banner = finder.castView(view, R.id.banner, "field 'banner'");
    view = finder.findRequiredView(source, R.id.view3, "field 'view3' and method 'onViewClicked'");
    target.view3 = finder.castView(view, R.id.view3, "field 'view3'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.view5, "field 'view5' and method 'onViewClicked'");
    target.view5 = finder.castView(view, R.id.view5, "field 'view5'");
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
    view = finder.findRequiredView(source, R.id.view2, "field 'view2' and method 'onViewClicked'");
    target.view2 = finder.castView(view, R.id.view2, "field 'view2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.view6, "field 'view6' and method 'onViewClicked'");
    target.view6 = finder.castView(view, R.id.view6, "field 'view6'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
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
    view = finder.findRequiredView(source, R.id.view7, "field 'view7' and method 'onViewClicked'");
    target.view7 = finder.castView(view, R.id.view7, "field 'view7'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.view8, "field 'view8' and method 'onViewClicked'");
    target.view8 = finder.castView(view, R.id.view8, "field 'view8'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The two grids and the scroll view are assigned last and get no listener here; the activity
    // sets its own adapter and scroll listener on them in initView.
    view = finder.findRequiredView(source, R.id.grid_view1, "field 'gridView1'");
    target.gridView1 = finder.castView(view, R.id.grid_view1, "field 'gridView1'");
    view = finder.findRequiredView(source, R.id.grid_view2, "field 'gridView2'");
    target.gridView2 = finder.castView(view, R.id.grid_view2, "field 'gridView2'");
    view = finder.findRequiredView(source, R.id.scroll_view, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.scroll_view, "field 'scrollView'");
  }

  /**
   * Sets each of the seventeen fields back to null; the click listeners attached in bind are left
   * on the views, and only the fields are cleared.
   */
  @Override
  public void unbind(T target) {
    target.flBack = null;
    target.tvLocation = null;
    target.lnLocation = null;
    target.tvSearch = null;
    target.lnSearch = null;
    target.banner = null;
    target.view3 = null;
    target.view5 = null;
    target.view4 = null;
    target.view2 = null;
    target.view6 = null;
    target.view1 = null;
    target.view7 = null;
    target.view8 = null;
    target.gridView1 = null;
    target.gridView2 = null;
    target.scrollView = null;
  }
}
