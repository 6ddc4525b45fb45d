/*
 * Binds the settings screen's layout views onto the matching fields of a `UserSettingActivity` (or
 * subclass), and routes clicks from five of those views to the activity's single `onViewClicked`
 * method. `bind` looks up each view by resource id, casts it to the field's type and stores it.
 * `unbind` clears those same fields, so the activity stops holding the views once they are
 * released. `bind` must run before any bound field is read.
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

import de.hdodenhof.circleimageview.CircleImageView;

import zalrario.student.R;

/**
 * Implements `ButterKnife.ViewBinder`, which the `ButterKnife` runtime finds for the target class
 * and calls from `ButterKnife.bind`; the type parameter lets subclasses of the activity reuse this
 * binder.
 */
public class UserSettingActivity$$ViewBinder<T extends UserSettingActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, because each view is only needed long enough to cast
    // it and, for clickable views, attach a listener.
    View view;
    // `findRequiredView` fails with an exception naming the quoted field when the id is absent
    // from `source`, so a layout missing any of these ids stops binding at that point.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.fl_back, "field 'flBack' and method 'onViewClicked'");
    target.flBack = finder.castView(view, R.id.fl_back, "field 'flBack'");
    // `DebouncingOnClickListener` drops a click that arrives while an earlier click is still being
    // handled, so a rapid double tap on back reaches `onViewClicked` only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener in `bind` passes the clicked view to the same method, which tells the
        // buttons apart by `view.getId()`.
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
    // The edit button gets the same debounced listener as back, so a double tap opens the edit
    // screen only once.
    view = finder.findRequiredView(source, R.id.tv_edit, "field 'tvEdit' and method 'onViewClicked'");
    target.tvEdit = finder.castView(view, R.id.tv_edit, "field 'tvEdit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.iv_sex, "field 'ivSex'");
    target.ivSex = finder.castView(view, R.id.iv_sex, "field 'ivSex'");
    // Clicks on the avatar image go through the same shared handler.
    view = finder.findRequiredView(source, R.id.iv_head, "field 'ivHead' and method 'onViewClicked'");
    target.ivHead = finder.castView(view, R.id.iv_head, "field 'ivHead'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_1, "field 'rl1'");
    target.rl1 = finder.castView(view, R.id.rl_1, "field 'rl1'");
    view = finder.findRequiredView(source, R.id.tv_birthday, "field 'tvBirthday'");
    target.tvBirthday = finder.castView(view, R.id.tv_birthday, "field 'tvBirthday'");
    view = finder.findRequiredView(source, R.id.tv_email, "field 'tvEmail'");
    target.tvEmail = finder.castView(view, R.id.tv_email, "field 'tvEmail'");
    view = finder.findRequiredView(source, R.id.tv_address, "field 'tvAddress'");
    target.tvAddress = finder.castView(view, R.id.tv_address, "field 'tvAddress'");
    view = finder.findRequiredView(source, R.id.tv_school, "field 'tvSchool'");
    target.tvSchool = finder.castView(view, R.id.tv_school, "field 'tvSchool'");
    view = finder.findRequiredView(source, R.id.tv_class_name, "field 'tvClassName'");
    target.tvClassName = finder.castView(view, R.id.tv_class_name, "field 'tvClassName'");
    view = finder.findRequiredView(source, R.id.tv_out_class, "field 'tvOutClass'");
    target.tvOutClass = finder.castView(view, R.id.tv_out_class, "field 'tvOutClass'");
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'tvPhone'");
    target.tvPhone = finder.castView(view, R.id.tv_phone, "field 'tvPhone'");
    view = finder.findRequiredView(source, R.id.tv_tel, "field 'tvTel'");
    target.tvTel = finder.castView(view, R.id.tv_tel, "field 'tvTel'");
    // The quoted text records both the field and the handler; the listener is attached to the
    // container layout, not to the text inside it.
    view = finder.findRequiredView(source, R.id.ln_set_tel, "field 'lnSetTel' and method 'onViewClicked'");
    target.lnSetTel = finder.castView(view, R.id.ln_set_tel, "field 'lnSetTel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Wired last; its click leads to logout in the activity.
    view = finder.findRequiredView(source, R.id.tv_exit, "field 'tvExit' and method 'onViewClicked'");
    target.tvExit = finder.castView(view, R.id.tv_exit, "field 'tvExit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Nulls the same 21 fields that `bind` assigned; the click listeners stay on the views
   * themselves.
   */
  @Override
  public void unbind(T target) {
    target.tvTitle = null;
    target.flBack = null;
    target.tvMore = null;
    target.ivMore = null;
    target.flMore = null;
    target.rlTitle = null;
    target.tvEdit = null;
    target.tvName = null;
    target.ivSex = null;
    target.ivHead = null;
    target.rl1 = null;
    target.tvBirthday = null;
    target.tvEmail = null;
    target.tvAddress = null;
    target.tvSchool = null;
    target.tvClassName = null;
    target.tvOutClass = null;
    target.tvPhone = null;
    target.tvTel = null;
    target.lnSetTel = null;
    target.tvExit = null;
  }
}
