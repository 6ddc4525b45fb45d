/*
 * Wires the views of a ProDetailActivity to its fields and clears those fields again. bind
 * resolves each id through the given Finder against source, casts the view to the field's type and
 * stores it on target. Six of those views also get a click listener that forwards to
 * target.onViewClicked. unbind only nulls the same fields, so bind must run before any field is
 * read and unbind after the last use. The listeners stay attached to the views after unbind.
 */
package zalrario.student.main.ui.mine;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.youth.banner.Banner;

import zalrario.student.R;
import zalrario.student.main.widget.ListViewForScrollView;

/**
 * Generic over T so the binder also serves subclasses of ProDetailActivity; it writes the fields
 * directly, which works because they are package-private and this class is in the same package.
 */
public class ProDetailActivity$$ViewBinder<T extends zalrario.student.main.ui.mine.ProDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * finder decides how source is searched for views; every step reuses the single local view,
   * which holds only the most recently found view.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an exception that carries the description string when the id is
    // absent, so a layout missing any of these ids aborts the whole bind and every later field
    // stays null.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    // castView casts to the declared field type, so a layout that puts a different view class
    // under this id fails here rather than at first use.
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    // The description names both the field and the method because this view feeds both; the string
    // only appears in the failure message.
    view = finder.findRequiredView(source, R.id.fl_back, "field 'flBack' and method 'onViewClicked'");
    target.flBack = finder.castView(view, R.id.fl_back, "field 'flBack'");
    // DebouncingOnClickListener ignores a click that arrives before the re-enable from the
    // previous one has run on the main thread, so a quick double tap fires the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // target is captured by the listener, so the activity's single onViewClicked receives the
        // clicked view and tells the sources apart by its id.
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_share, "field 'ivShare'");
    target.ivShare = finder.castView(view, R.id.iv_share, "field 'ivShare'");
    view = finder.findRequiredView(source, R.id.fl_more2, "field 'flMore2'");
    target.flMore2 = finder.castView(view, R.id.fl_more2, "field 'flMore2'");
    view = finder.findRequiredView(source, R.id.fl_more1, "field 'flMore1'");
    target.flMore1 = finder.castView(view, R.id.fl_more1, "field 'flMore1'");
    view = finder.findRequiredView(source, R.id.rl_title, "field 'rlTitle'");
    target.rlTitle = finder.castView(view, R.id.rl_title, "field 'rlTitle'");
    view = finder.findRequiredView(source, R.id.banner, "field 'banner'");
    target.banner = finder.castView(view, R.id.banner, "field 'banner'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_desc, "field 'tvDesc'");
    target.tvDesc = finder.castView(view, R.id.tv_desc, "field 'tvDesc'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, R.id.tv_price, "field 'tvPrice'");
    view = finder.findRequiredView(source, R.id.tv_to_buy, "field 'tvToBuy' and method 'onViewClicked'");
    target.tvToBuy = finder.castView(view, R.id.tv_to_buy, "field 'tvToBuy'");
    // Because of the debounce, a double tap on the buy button starts ConfirmOrderActivity only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ln_mid, "field 'lnMid'");
    target.lnMid = finder.castView(view, R.id.ln_mid, "field 'lnMid'");
    view = finder.findRequiredView(source, R.id.tv_shop_name_detail, "field 'tvShopNameDetail'");
    target.tvShopNameDetail = finder.castView(view, R.id.tv_shop_name_detail, "field 'tvShopNameDetail'");
    view = finder.findRequiredView(source, R.id.tv_shop_address, "field 'tvShopAddress'");
    target.tvShopAddress = finder.castView(view, R.id.tv_shop_address, "field 'tvShopAddress'");
    view = finder.findRequiredView(source, R.id.tv_shop_location, "field 'tvShopLocation'");
    target.tvShopLocation = finder.castView(view, R.id.tv_shop_location, "field 'tvShopLocation'");
    view = finder.findRequiredView(source, R.id.line1, "field 'line1'");
    // line1's field is declared as a plain View, so the found view is stored without a cast.
    target.line1 = view;
    // The phone icon forwards to the same handler; what it does depends on data the activity loads
    // later.
    view = finder.findRequiredView(source, R.id.iv_tel, "field 'ivTel' and method 'onViewClicked'");
    target.ivTel = finder.castView(view, R.id.iv_tel, "field 'ivTel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The location icon also forwards to onViewClicked, which reads the stored shop coordinates.
    view = finder.findRequiredView(source, R.id.iv_location, "field 'ivLocation' and method 'onViewClicked'");
    target.ivLocation = finder.castView(view, R.id.iv_location, "field 'ivLocation'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_lesson_name, "field 'tvLessonName'");
    target.tvLessonName = finder.castView(view, R.id.tv_lesson_name, "field 'tvLessonName'");
    view = finder.findRequiredView(source, R.id.tv_one_peice, "field 'tvOnePeice'");
    target.tvOnePeice = finder.castView(view, R.id.tv_one_peice, "field 'tvOnePeice'");
    view = finder.findRequiredView(source, R.id.tv_rel_price, "field 'tvRelPrice'");
    target.tvRelPrice = finder.castView(view, R.id.tv_rel_price, "field 'tvRelPrice'");
    view = finder.findRequiredView(source, R.id.tv_now_price, "field 'tvNowPrice'");
    target.tvNowPrice = finder.castView(view, R.id.tv_now_price, "field 'tvNowPrice'");
    view = finder.findRequiredView(source, R.id.iv1, "field 'iv1'");
    target.iv1 = finder.castView(view, R.id.iv1, "field 'iv1'");
    view = finder.findRequiredView(source, R.id.tv1, "field 'tv1'");
    target.tv1 = finder.castView(view, R.id.tv1, "field 'tv1'");
    view = finder.findRequiredView(source, R.id.tv_age, "field 'tvAge'");
    target.tvAge = finder.castView(view, R.id.tv_age, "field 'tvAge'");
    view = finder.findRequiredView(source, R.id.iv2, "field 'iv2'");
    target.iv2 = finder.castView(view, R.id.iv2, "field 'iv2'");
    view = finder.findRequiredView(source, R.id.tv2, "field 'tv2'");
    target.tv2 = finder.castView(view, R.id.tv2, "field 'tv2'");
    view = finder.findRequiredView(source, R.id.tv_lesson_type, "field 'tvLessonType'");
    target.tvLessonType = finder.castView(view, R.id.tv_lesson_type, "field 'tvLessonType'");
    view = finder.findRequiredView(source, R.id.iv3, "field 'iv3'");
    target.iv3 = finder.castView(view, R.id.iv3, "field 'iv3'");
    view = finder.findRequiredView(source, R.id.tv3, "field 'tv3'");
    target.tv3 = finder.castView(view, R.id.tv3, "field 'tv3'");
    view = finder.findRequiredView(source, R.id.tv_lesson_num, "field 'tvLessonNum'");
    target.tvLessonNum = finder.castView(view, R.id.tv_lesson_num, "field 'tvLessonNum'");
    view = finder.findRequiredView(source, R.id.rl_look_detail, "field 'rlLookDetail'");
    target.rlLookDetail = finder.castView(view, R.id.rl_look_detail, "field 'rlLookDetail'");
    view = finder.findRequiredView(source, R.id.tv_useful_life, "field 'tvUsefulLife'");
    target.tvUsefulLife = finder.castView(view, R.id.tv_useful_life, "field 'tvUsefulLife'");
    view = finder.findRequiredView(source, R.id.tv_use_time, "field 'tvUseTime'");
    target.tvUseTime = finder.castView(view, R.id.tv_use_time, "field 'tvUseTime'");
    view = finder.findRequiredView(source, R.id.tv_yuyue_info, "field 'tvYuyueInfo'");
    target.tvYuyueInfo = finder.castView(view, R.id.tv_yuyue_info, "field 'tvYuyueInfo'");
    view = finder.findRequiredView(source, R.id.tv_shiyong_num, "field 'tvShiyongNum'");
    target.tvShiyongNum = finder.castView(view, R.id.tv_shiyong_num, "field 'tvShiyongNum'");
    view = finder.findRequiredView(source, R.id.tv_guize1, "field 'tvGuize1'");
    target.tvGuize1 = finder.castView(view, R.id.tv_guize1, "field 'tvGuize1'");
    view = finder.findRequiredView(source, R.id.tv_guize2, "field 'tvGuize2'");
    target.tvGuize2 = finder.castView(view, R.id.tv_guize2, "field 'tvGuize2'");
    view = finder.findRequiredView(source, R.id.tv_tishi, "field 'tvTishi'");
    target.tvTishi = finder.castView(view, R.id.tv_tishi, "field 'tvTishi'");
    view = finder.findRequiredView(source, R.id.rating_bar_com, "field 'ratingBarCom'");
    target.ratingBarCom = finder.castView(view, R.id.rating_bar_com, "field 'ratingBarCom'");
    view = finder.findRequiredView(source, R.id.tv_star_num, "field 'tvStarNum'");
    target.tvStarNum = finder.castView(view, R.id.tv_star_num, "field 'tvStarNum'");
    // listViewCom is typed as the project's ListViewForScrollView, so the layout must declare that
    // class, or a subclass, at list_view_com for the cast to pass.
    view = finder.findRequiredView(source, R.id.list_view_com, "field 'listViewCom'");
    target.listViewCom = finder.castView(view, R.id.list_view_com, "field 'listViewCom'");
    view = finder.findRequiredView(source, R.id.ln_look_com, "field 'lnLookCom' and method 'onViewClicked'");
    target.lnLookCom = finder.castView(view, R.id.ln_look_com, "field 'lnLookCom'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The activity compares this ScrollView's vertical offset with lnMid's bottom to toggle lnBot.
    view = finder.findRequiredView(source, R.id.scroll_view, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.scroll_view, "field 'scrollView'");
    view = finder.findRequiredView(source, R.id.tv_price_bot, "field 'tvPriceBot'");
    target.tvPriceBot = finder.castView(view, R.id.tv_price_bot, "field 'tvPriceBot'");
    // The bottom buy button gets the same forwarding as tvToBuy, and the activity handles both ids
    // with the same intent.
    view = finder.findRequiredView(source, R.id.tv_to_buy_bot, "field 'tvToBuyBot' and method 'onViewClicked'");
    target.tvToBuyBot = finder.castView(view, R.id.tv_to_buy_bot, "field 'tvToBuyBot'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ln_bot, "field 'lnBot'");
    target.lnBot = finder.castView(view, R.id.ln_bot, "field 'lnBot'");
    view = finder.findRequiredView(source, R.id.tv_sale_num, "field 'tvSaleNum'");
    target.tvSaleNum = finder.castView(view, R.id.tv_sale_num, "field 'tvSaleNum'");
    // The field is named webview while the id is web_view; the description string uses the field
    // name, which is what a failure message reports.
    view = finder.findRequiredView(source, R.id.web_view, "field 'webview'");
    target.webview = finder.castView(view, R.id.web_view, "field 'webview'");
  }

  /**
   * Nulls each field that bind set, in the same order; it neither detaches listeners nor touches
   * the views, so a listener firing after unbind still calls onViewClicked on the target.
   */
  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.flBack = null;
    target.ivShare = null;
    target.flMore2 = null;
    target.flMore1 = null;
    target.rlTitle = null;
    target.banner = null;
    target.tvName = null;
    target.tvDesc = null;
    target.tvPrice = null;
    target.tvToBuy = null;
    target.lnMid = null;
    target.tvShopNameDetail = null;
    target.tvShopAddress = null;
    target.tvShopLocation = null;
    target.line1 = null;
    target.ivTel = null;
    target.ivLocation = null;
    target.tvLessonName = null;
    target.tvOnePeice = null;
    target.tvRelPrice = null;
    target.tvNowPrice = null;
    target.iv1 = null;
    target.tv1 = null;
    target.tvAge = null;
    target.iv2 = null;
    target.tv2 = null;
    target.tvLessonType = null;
    target.iv3 = null;
    target.tv3 = null;
    target.tvLessonNum = null;
    target.rlLookDetail = null;
    target.tvUsefulLife = null;
    target.tvUseTime = null;
    target.tvYuyueInfo = null;
    target.tvShiyongNum = null;
    target.tvGuize1 = null;
    target.tvGuize2 = null;
    target.tvTishi = null;
    target.ratingBarCom = null;
    target.tvStarNum = null;
    target.listViewCom = null;
    target.lnLookCom = null;
    target.scrollView = null;
    target.tvPriceBot = null;
    target.tvToBuyBot = null;
    target.lnBot = null;
    target.tvSaleNum = null;
    // Only the reference is cleared; the WebView itself is not destroyed here.
    target.webview = null;
  }
}
