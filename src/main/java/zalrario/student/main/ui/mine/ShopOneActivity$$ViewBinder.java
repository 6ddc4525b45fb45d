/*
 * Connects each annotated view field of ShopOneActivity to its view in the inflated layout and
 * wires click handling for part of them. bind looks up every id in the given source, casts the
 * view to the field's declared type and stores it on the target. For the six clickable ids (back,
 * the two more buttons, the phone icon and the two look rows) it also installs a listener that
 * forwards the clicked view to target.onViewClicked. unbind sets the same nineteen fields back to
 * null and does not touch the listeners already on the views.
 */
package zalrario.student.main.ui.mine;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.youth.banner.Banner;

import zalrario.student.R;
import zalrario.student.main.widget.ListViewForScrollView;

/**
 * Bounding T by ShopOneActivity and living in the same package lets bind and unbind assign the
 * activity's package-private fields directly.
 */
public class ShopOneActivity$$ViewBinder<T extends zalrario.student.main.ui.mine.ShopOneActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, so each listener is attached right after its own
    // lookup, before the variable is reassigned.
    View view;
    // findRequiredView throws if the id is not found in source, and the quoted text names the
    // field in that error.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    // castView casts to the field's declared type, TextView here, and fails with the same
    // description if the layout holds a different class.
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    // The description names both the field and the method because this id also receives a click
    // handler.
    view = finder.findRequiredView(source, R.id.fl_back, "field 'flBack' and method 'onViewClicked'");
    target.flBack = finder.castView(view, R.id.fl_back, "field 'flBack'");
    // ButterKnife's debouncing listener drops a click that arrives while a previous one is still
    // pending, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on so the activity can switch on its id; all six listeners
        // call the same method.
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_share, "field 'ivShare'");
    target.ivShare = finder.castView(view, R.id.iv_share, "field 'ivShare'");
    // Same field-plus-listener pattern as fl_back, for the second more button.
    view = finder.findRequiredView(source, R.id.fl_more2, "field 'flMore2' and method 'onViewClicked'");
    target.flMore2 = finder.castView(view, R.id.fl_more2, "field 'flMore2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_colle, "field 'ivColle'");
    target.ivColle = finder.castView(view, R.id.iv_colle, "field 'ivColle'");
    // Same pattern again for the first more button.
    view = finder.findRequiredView(source, R.id.fl_more1, "field 'flMore1' and method 'onViewClicked'");
    target.flMore1 = finder.castView(view, R.id.fl_more1, "field 'flMore1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_title, "field 'rlTitle'");
    target.rlTitle = finder.castView(view, R.id.rl_title, "field 'rlTitle'");
    // The banner field is typed as the banner library's Banner class, so the layout element must
    // be that class for the cast to succeed.
    view = finder.findRequiredView(source, R.id.banner, "field 'banner'");
    target.banner = finder.castView(view, R.id.banner, "field 'banner'");
    view = finder.findRequiredView(source, R.id.tv_shop_name, "field 'tvShopName'");
    target.tvShopName = finder.castView(view, R.id.tv_shop_name, "field 'tvShopName'");
    view = finder.findRequiredView(source, R.id.rating_bar, "field 'ratingBar'");
    target.ratingBar = finder.castView(view, R.id.rating_bar, "field 'ratingBar'");
    view = finder.findRequiredView(source, R.id.tv_address, "field 'tvAddress'");
    target.tvAddress = finder.castView(view, R.id.tv_address, "field 'tvAddress'");
    // The phone icon is the only ImageView here that also gets a click listener; ivShare and
    // ivColle are bound as fields only.
    view = finder.findRequiredView(source, R.id.iv_tel, "field 'ivTel' and method 'onViewClicked'");
    target.ivTel = finder.castView(view, R.id.iv_tel, "field 'ivTel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_tuan_num, "field 'tvTuanNum'");
    target.tvTuanNum = finder.castView(view, R.id.tv_tuan_num, "field 'tvTuanNum'");
    // The layout element must be a ListViewForScrollView, not a plain ListView, or castView fails.
    view = finder.findRequiredView(source, R.id.list_view, "field 'listView'");
    target.listView = finder.castView(view, R.id.list_view, "field 'listView'");
    // This row and lnLookCom below are the two LinearLayouts that forward clicks.
    view = finder.findRequiredView(source, R.id.ln_look_tuan, "field 'lnLookTuan' and method 'onViewClicked'");
    target.lnLookTuan = finder.castView(view, R.id.ln_look_tuan, "field 'lnLookTuan'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rating_bar_com, "field 'ratingBarCom'");
    target.ratingBarCom = finder.castView(view, R.id.rating_bar_com, "field 'ratingBarCom'");
    view = finder.findRequiredView(source, R.id.tv_star_num, "field 'tvStarNum'");
    target.tvStarNum = finder.castView(view, R.id.tv_star_num, "field 'tvStarNum'");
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
  }

  /**
   * Every field set in bind is cleared here, so after unbind any use of these fields by the
   * activity throws a NullPointerException.
   */
  @Override
  public void unbind(T target) {
    target.tvTitle = null;
    target.flBack = null;
    target.ivShare = null;
    target.flMore2 = null;
    target.ivColle = null;
    target.flMore1 = null;
    target.rlTitle = null;
    target.banner = null;
    target.tvShopName = null;
    target.ratingBar = null;
    target.tvAddress = null;
    target.ivTel = null;
    target.tvTuanNum = null;
    target.listView = null;
    target.lnLookTuan = null;
    target.ratingBarCom = null;
    target.tvStarNum = null;
    target.listViewCom = null;
    target.lnLookCom = null;
  }
}
