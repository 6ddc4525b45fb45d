/*
 * Binds AboutActivity's header, content and contact views to its fields and routes clicks from
 * five of them to the single onViewClicked(View) handler. bind finds each id in source, casts the
 * view and assigns it on target. Each clickable view also gets a listener that passes on the
 * tapped view, so the handler can switch on its id. unbind nulls every field bound here so the
 * activity releases its views.
 */
package zalrario.student.main.ui.mine;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import zalrario.student.R;

public class AboutActivity$$ViewBinder<T extends zalrario.student.main.ui.mine.AboutActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.fl_back, "field 'flBack' and method 'onViewClicked'");
    target.flBack = finder.castView(view, R.id.fl_back, "field 'flBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the tapped view; all five listeners call the same handler, which tells the sources
        // apart by p0's id.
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
    view = finder.findRequiredView(source, R.id.tv_titleName, "field 'tvTitleName'");
    target.tvTitleName = finder.castView(view, R.id.tv_titleName, "field 'tvTitleName'");
    // The id spelling about_cotent must match the layout resource; renaming only one side makes
    // this required lookup fail when bind runs.
    view = finder.findRequiredView(source, R.id.about_cotent, "field 'aboutCotent'");
    target.aboutCotent = finder.castView(view, R.id.about_cotent, "field 'aboutCotent'");
    view = finder.findRequiredView(source, R.id.tv_version, "field 'tvVersion'");
    target.tvVersion = finder.castView(view, R.id.tv_version, "field 'tvVersion'");
    view = finder.findRequiredView(source, R.id.ln_update, "field 'lnUpdate' and method 'onViewClicked'");
    target.lnUpdate = finder.castView(view, R.id.ln_update, "field 'lnUpdate'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_tel gets its own listener as well as ln_tel; the handler treats both ids the same, so
    // tapping either one dials the same number.
    view = finder.findRequiredView(source, R.id.tv_tel, "field 'tvTel' and method 'onViewClicked'");
    target.tvTel = finder.castView(view, R.id.tv_tel, "field 'tvTel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ln_tel, "field 'lnTel' and method 'onViewClicked'");
    target.lnTel = finder.castView(view, R.id.ln_tel, "field 'lnTel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Last clickable view; its taps go to the same handler, which opens LikeUsActivity for this
    // id.
    view = finder.findRequiredView(source, R.id.ln_like, "field 'lnLike' and method 'onViewClicked'");
    target.lnLike = finder.castView(view, R.id.ln_like, "field 'lnLike'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.tvTitle = null;
    target.flBack = null;
    target.tvMore = null;
    target.ivMore = null;
    target.flMore = null;
    target.rlTitle = null;
    target.tvTitleName = null;
    target.aboutCotent = null;
    target.tvVersion = null;
    target.lnUpdate = null;
    target.tvTel = null;
    target.lnTel = null;
    target.lnLike = null;
  }
}
