/*
 * Wires the views of OrderDetailActivity's layout into its fields and routes clicks on three of
 * them to one handler. bind looks up each id in the source, casts it to the field's type and
 * stores it on the target. The back frame, the phone icon and the location icon also get a
 * debouncing click listener that calls target.onViewClicked. unbind clears the same 25 fields, so
 * the target stops holding the views once it is unbound.
 */
package zalrario.student.main.ui.order;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import zalrario.student.R;

/**
 * T is limited to OrderDetailActivity or a subclass, and this class sits in the same package, so
 * bind and unbind can write its package-private fields directly.
 */
public class OrderDetailActivity$$ViewBinder<T extends zalrario.student.main.ui.order.OrderDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One View variable is reused for every lookup. The text argument names the field, and the
    // method where one is attached, so a required id missing from the layout fails with a message
    // that points at that field rather than returning null.
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    // castView converts the found view to the field's declared type, here TextView; a view of
    // another type in the layout fails at this point, naming the field.
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.fl_back, "field 'flBack' and method 'onViewClicked'");
    target.flBack = finder.castView(view, R.id.fl_back, "field 'flBack'");
    // ButterKnife's debouncing listener ignores further clicks until its re-enable has run on the
    // main thread, so a quick double tap on back reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // One handler serves all three listeners and tells them apart by p0.getId(), so a new
        // clickable id also needs a case there.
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
    view = finder.findRequiredView(source, R.id.iv_img, "field 'ivImg'");
    target.ivImg = finder.castView(view, R.id.iv_img, "field 'ivImg'");
    view = finder.findRequiredView(source, R.id.tv_shop_name, "field 'tvShopName'");
    target.tvShopName = finder.castView(view, R.id.tv_shop_name, "field 'tvShopName'");
    view = finder.findRequiredView(source, R.id.tv_desc, "field 'tvDesc'");
    target.tvDesc = finder.castView(view, R.id.tv_desc, "field 'tvDesc'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, R.id.tv_price, "field 'tvPrice'");
    view = finder.findRequiredView(source, R.id.ln_pro_detail, "field 'lnProDetail'");
    target.lnProDetail = finder.castView(view, R.id.ln_pro_detail, "field 'lnProDetail'");
    view = finder.findRequiredView(source, R.id.tv_youxiaoqi, "field 'tvYouxiaoqi'");
    target.tvYouxiaoqi = finder.castView(view, R.id.tv_youxiaoqi, "field 'tvYouxiaoqi'");
    view = finder.findRequiredView(source, R.id.tv_goumai_taocan, "field 'tvGoumaiTaocan'");
    target.tvGoumaiTaocan = finder.castView(view, R.id.tv_goumai_taocan, "field 'tvGoumaiTaocan'");
    view = finder.findRequiredView(source, R.id.tv_order_num, "field 'tvOrderNum'");
    target.tvOrderNum = finder.castView(view, R.id.tv_order_num, "field 'tvOrderNum'");
    view = finder.findRequiredView(source, R.id.tv_tel, "field 'tvTel'");
    target.tvTel = finder.castView(view, R.id.tv_tel, "field 'tvTel'");
    view = finder.findRequiredView(source, R.id.tv_pay_time, "field 'tvPayTime'");
    target.tvPayTime = finder.castView(view, R.id.tv_pay_time, "field 'tvPayTime'");
    view = finder.findRequiredView(source, R.id.tv_num, "field 'tvNum'");
    target.tvNum = finder.castView(view, R.id.tv_num, "field 'tvNum'");
    view = finder.findRequiredView(source, R.id.tv_all_price, "field 'tvAllPrice'");
    target.tvAllPrice = finder.castView(view, R.id.tv_all_price, "field 'tvAllPrice'");
    view = finder.findRequiredView(source, R.id.tv_shop_name_detail, "field 'tvShopNameDetail'");
    target.tvShopNameDetail = finder.castView(view, R.id.tv_shop_name_detail, "field 'tvShopNameDetail'");
    view = finder.findRequiredView(source, R.id.tv_shop_address, "field 'tvShopAddress'");
    target.tvShopAddress = finder.castView(view, R.id.tv_shop_address, "field 'tvShopAddress'");
    view = finder.findRequiredView(source, R.id.tv_shop_location, "field 'tvShopLocation'");
    target.tvShopLocation = finder.castView(view, R.id.tv_shop_location, "field 'tvShopLocation'");
    // line1 is declared as a plain View, so the found view is stored without a cast.
    view = finder.findRequiredView(source, R.id.line1, "field 'line1'");
    target.line1 = view;
    view = finder.findRequiredView(source, R.id.iv_tel, "field 'ivTel' and method 'onViewClicked'");
    target.ivTel = finder.castView(view, R.id.iv_tel, "field 'ivTel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The location icon gets its own listener instance, but it calls the same onViewClicked as the
    // phone icon and the back frame.
    view = finder.findRequiredView(source, R.id.iv_location, "field 'ivLocation' and method 'onViewClicked'");
    target.ivLocation = finder.castView(view, R.id.iv_location, "field 'ivLocation'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_goumairen, "field 'tvGoumairen'");
    target.tvGoumairen = finder.castView(view, R.id.tv_goumairen, "field 'tvGoumairen'");
  }

  /**
   * Nulls every field that bind set, in the same order; the click listeners stay attached to the
   * views themselves.
   */
  @Override
  public void unbind(T target) {
    target.tvTitle = null;
    target.flBack = null;
    target.tvMore = null;
    target.ivMore = null;
    target.flMore = null;
    target.rlTitle = null;
    target.ivImg = null;
    target.tvShopName = null;
    target.tvDesc = null;
    target.tvPrice = null;
    target.lnProDetail = null;
    target.tvYouxiaoqi = null;
    target.tvGoumaiTaocan = null;
    target.tvOrderNum = null;
    target.tvTel = null;
    target.tvPayTime = null;
    target.tvNum = null;
    target.tvAllPrice = null;
    target.tvShopNameDetail = null;
    target.tvShopAddress = null;
    target.tvShopLocation = null;
    target.line1 = null;
    target.ivTel = null;
    target.ivLocation = null;
    target.tvGoumairen = null;
  }
}
