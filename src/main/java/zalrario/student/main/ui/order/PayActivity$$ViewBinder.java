/*
 * Wires PayActivity's eighteen views for ButterKnife. bind finds each required view by id in
 * source and casts it into the matching field of target. Five of them (the back frame and the
 * WeChat, Alipay, look-more and confirm rows) also get a debouncing listener that forwards clicks
 * to target.onViewClicked. unbind nulls all eighteen fields. The ids here must stay in step with
 * PayActivity's @Bind and @OnClick declarations, and ButterKnife.bind in PayActivity.onCreate is
 * what invokes this class.
 */
package zalrario.student.main.ui.order;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import zalrario.student.R;

public class PayActivity$$ViewBinder<T extends PayActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with the description string as soon as an id is missing from source, so
   * binding stops at the first absent view.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    // Here the back frame is clickable, unlike in the order fragment; its click reaches the
    // fl_back case, which finishes the activity.
    view = finder.findRequiredView(source, R.id.fl_back, "field 'flBack' and method 'onViewClicked'");
    target.flBack = finder.castView(view, R.id.fl_back, "field 'flBack'");
    // The debouncing listener ignores a second click that arrives before the first has been
    // released, so quick repeat taps are handled once.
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
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    // castView targets the field's declared type, CircleImageView, so the layout's iv_img must be
    // that widget or binding fails here.
    view = finder.findRequiredView(source, R.id.iv_img, "field 'ivImg'");
    target.ivImg = finder.castView(view, R.id.iv_img, "field 'ivImg'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, R.id.tv_price, "field 'tvPrice'");
    view = finder.findRequiredView(source, R.id.tv_lesson_name, "field 'tvLessonName'");
    target.tvLessonName = finder.castView(view, R.id.tv_lesson_name, "field 'tvLessonName'");
    view = finder.findRequiredView(source, R.id.iv_weixinpay, "field 'ivWeixinpay'");
    target.ivWeixinpay = finder.castView(view, R.id.iv_weixinpay, "field 'ivWeixinpay'");
    view = finder.findRequiredView(source, R.id.ln_wexinpay, "field 'lnWexinpay' and method 'onViewClicked'");
    target.lnWexinpay = finder.castView(view, R.id.ln_wexinpay, "field 'lnWexinpay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_alipay, "field 'ivAlipay'");
    target.ivAlipay = finder.castView(view, R.id.iv_alipay, "field 'ivAlipay'");
    // The Alipay row is bound and clickable even while hidden. A GONE view receives no touches, so
    // its clicks only arrive after look-more has made it visible.
    view = finder.findRequiredView(source, R.id.ln_alipay, "field 'lnAlipay' and method 'onViewClicked'");
    target.lnAlipay = finder.castView(view, R.id.ln_alipay, "field 'lnAlipay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_lookmore, "field 'ivLookmore'");
    target.ivLookmore = finder.castView(view, R.id.iv_lookmore, "field 'ivLookmore'");
    // Clicks on this row drive the visibility toggle of lnAlipay in onViewClicked.
    view = finder.findRequiredView(source, R.id.ln_lookmore, "field 'lnLookmore' and method 'onViewClicked'");
    target.lnLookmore = finder.castView(view, R.id.ln_lookmore, "field 'lnLookmore'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_confirm_price, "field 'tvConfirmPrice'");
    target.tvConfirmPrice = finder.castView(view, R.id.tv_confirm_price, "field 'tvConfirmPrice'");
    view = finder.findRequiredView(source, R.id.ln_confirm, "field 'lnConfirm' and method 'onViewClicked'");
    target.lnConfirm = finder.castView(view, R.id.ln_confirm, "field 'lnConfirm'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Nulls every field that bind set; the click listeners remain on the views.
   */
  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.flBack = null;
    target.tvMore = null;
    target.ivMore = null;
    target.flMore = null;
    target.rlTitle = null;
    target.tvTime = null;
    target.ivImg = null;
    target.tvPrice = null;
    target.tvLessonName = null;
    target.ivWeixinpay = null;
    target.lnWexinpay = null;
    target.ivAlipay = null;
    target.lnAlipay = null;
    target.ivLookmore = null;
    target.lnLookmore = null;
    target.tvConfirmPrice = null;
    target.lnConfirm = null;
  }
}
