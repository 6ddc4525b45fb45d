/*
 * Connects each view field of MineFragment to the view with the matching id inside the given
 * source, and sends clicks on fourteen of those views to the fragment's single onViewClicked
 * handler. bind looks up each id with findRequiredView, casts it to the field's declared type and
 * stores it on the target. For clickable ids it then puts a debouncing listener on that same view.
 * unbind clears every field set here and must come after bind; MineFragment calls it from
 * onDestroyView so the fragment stops holding views from a destroyed layout.
 */
package zalrario.student.main.ui.main;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import de.hdodenhof.circleimageview.CircleImageView;

import zalrario.student.R;

/**
 * The type bound lets this binder serve MineFragment or any subclass. The target's fields must not
 * be private, since they are assigned directly rather than by reflection.
 */
public class MineFragment$$ViewBinder<T extends zalrario.student.main.ui.main.MineFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the root the ids are searched under, and finder does the lookup. findRequiredView
   * fails with an exception naming the description if an id is absent, and castView fails if the
   * view is not of the field's type. So the layout must hold all 25 ids with matching widget
   * classes, or binding stops at the first gap.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. Each listener is attached right after its cast, before
    // view is reassigned to the next id.
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.fl_back, "field 'flBack'");
    target.flBack = finder.castView(view, R.id.fl_back, "field 'flBack'");
    view = finder.findRequiredView(source, R.id.tv_more, "field 'tvMore'");
    target.tvMore = finder.castView(view, R.id.tv_more, "field 'tvMore'");
    view = finder.findRequiredView(source, R.id.iv_more, "field 'ivMore'");
    target.ivMore = finder.castView(view, R.id.iv_more, "field 'ivMore'");
    // The description names both the field and the handler method, so a missing fl_more reports
    // both uses. The switch in onViewClicked has no fl_more case, so a tap on it currently
    // triggers no action.
    view = finder.findRequiredView(source, R.id.fl_more, "field 'flMore' and method 'onViewClicked'");
    target.flMore = finder.castView(view, R.id.fl_more, "field 'flMore'");
    // DebouncingOnClickListener drops a second click that arrives before the first has been
    // handled, so a quick double tap opens a screen only once. The clicked view is passed through
    // so the handler can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_title, "field 'rlTitle'");
    target.rlTitle = finder.castView(view, R.id.rl_title, "field 'rlTitle'");
    view = finder.findRequiredView(source, R.id.iv_head, "field 'ivHead'");
    target.ivHead = finder.castView(view, R.id.iv_head, "field 'ivHead'");
    view = finder.findRequiredView(source, R.id.tv_user_name, "field 'tvUserName'");
    target.tvUserName = finder.castView(view, R.id.tv_user_name, "field 'tvUserName'");
    view = finder.findRequiredView(source, R.id.tv_user_school, "field 'tvUserSchool'");
    target.tvUserSchool = finder.castView(view, R.id.tv_user_school, "field 'tvUserSchool'");
    // view1 to view3 are the top shortcut row. Each gets its own listener instance, but all of
    // them call the same handler.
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
    // ln_view1 through ln_view7 follow the same pattern: bind the field, then route clicks to
    // onViewClicked.
    view = finder.findRequiredView(source, R.id.ln_view1, "field 'lnView1' and method 'onViewClicked'");
    target.lnView1 = finder.castView(view, R.id.ln_view1, "field 'lnView1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ln_view2, "field 'lnView2' and method 'onViewClicked'");
    target.lnView2 = finder.castView(view, R.id.ln_view2, "field 'lnView2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ln_view3, "field 'lnView3' and method 'onViewClicked'");
    target.lnView3 = finder.castView(view, R.id.ln_view3, "field 'lnView3'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ln_view4, "field 'lnView4' and method 'onViewClicked'");
    target.lnView4 = finder.castView(view, R.id.ln_view4, "field 'lnView4'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ln_view5, "field 'lnView5' and method 'onViewClicked'");
    target.lnView5 = finder.castView(view, R.id.ln_view5, "field 'lnView5'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ln_view6, "field 'lnView6' and method 'onViewClicked'");
    target.lnView6 = finder.castView(view, R.id.ln_view6, "field 'lnView6'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ln_view7, "field 'lnView7' and method 'onViewClicked'");
    target.lnView7 = finder.castView(view, R.id.ln_view7, "field 'lnView7'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The whole profile header is clickable and opens the same screen as ln_view7.
    view = finder.findRequiredView(source, R.id.rl_top, "field 'rlTop' and method 'onViewClicked'");
    target.rlTop = finder.castView(view, R.id.rl_top, "field 'rlTop'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ivSex, tvTle and tvVersion only display data, so they get no listener.
    view = finder.findRequiredView(source, R.id.iv_sex, "field 'ivSex'");
    target.ivSex = finder.castView(view, R.id.iv_sex, "field 'ivSex'");
    view = finder.findRequiredView(source, R.id.tv_tle, "field 'tvTle'");
    target.tvTle = finder.castView(view, R.id.tv_tle, "field 'tvTle'");
    view = finder.findRequiredView(source, R.id.tv_version, "field 'tvVersion'");
    target.tvVersion = finder.castView(view, R.id.tv_version, "field 'tvVersion'");
    view = finder.findRequiredView(source, R.id.ln_view8, "field 'lnView8' and method 'onViewClicked'");
    target.lnView8 = finder.castView(view, R.id.ln_view8, "field 'lnView8'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ln_view9, "field 'lnView9' and method 'onViewClicked'");
    target.lnView9 = finder.castView(view, R.id.ln_view9, "field 'lnView9'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears each field bound above so the target no longer holds the old view tree. The click
   * listeners stay on the views themselves, and ivNew is not touched because it is never assigned
   * here.
   */
  @Override
  public void unbind(T target) {
    target.tvTitle = null;
    target.flBack = null;
    target.tvMore = null;
    target.ivMore = null;
    target.flMore = null;
    target.rlTitle = null;
    target.ivHead = null;
    target.tvUserName = null;
    target.tvUserSchool = null;
    target.view1 = null;
    target.view2 = null;
    target.view3 = null;
    target.lnView1 = null;
    target.lnView2 = null;
    target.lnView3 = null;
    target.lnView4 = null;
    target.lnView5 = null;
    target.lnView6 = null;
    target.lnView7 = null;
    target.rlTop = null;
    target.ivSex = null;
    target.tvTle = null;
    target.tvVersion = null;
    target.lnView8 = null;
    target.lnView9 = null;
  }
}
