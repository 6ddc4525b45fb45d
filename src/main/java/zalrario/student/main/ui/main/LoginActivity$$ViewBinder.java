/*
 * Wires the login screen's views into a LoginActivity instance. bind looks up each view by
 * resource id, casts it to the field's type and stores it, then attaches one shared click handler
 * to the forgot-password, login and register views. unbind clears the same eleven fields.
 */
package zalrario.student.main.ui.main;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import zalrario.student.R;

public class LoginActivity$$ViewBinder<T extends zalrario.student.main.ui.main.LoginActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the quoted field when the id is absent from the
    // source, so every one of these views must exist in the layout.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    // castView converts the view to the field's declared type, so a layout view of another class
    // makes binding fail here rather than later at first use.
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
    view = finder.findRequiredView(source, R.id.et_username, "field 'etUsername'");
    target.etUsername = finder.castView(view, R.id.et_username, "field 'etUsername'");
    view = finder.findRequiredView(source, R.id.et_pwd, "field 'etPwd'");
    target.etPwd = finder.castView(view, R.id.et_pwd, "field 'etPwd'");
    view = finder.findRequiredView(source, R.id.tv_forget, "field 'tvForget' and method 'onViewClicked'");
    target.tvForget = finder.castView(view, R.id.tv_forget, "field 'tvForget'");
    // The debouncing listener drops a repeat click that arrives before the previous one has gone
    // through, so a quick double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // All three listeners route to the same method, which tells the views apart by id.
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onViewClicked'");
    target.tvLogin = finder.castView(view, R.id.tv_login, "field 'tvLogin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_regist, "field 'tvRegist' and method 'onViewClicked'");
    target.tvRegist = finder.castView(view, R.id.tv_regist, "field 'tvRegist'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Nulls every field bound above so the activity stops referring to the views; the click
   * listeners stay attached to the views themselves.
   */
  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.flBack = null;
    target.tvMore = null;
    target.ivMore = null;
    target.flMore = null;
    target.rlTitle = null;
    target.etUsername = null;
    target.etPwd = null;
    target.tvForget = null;
    target.tvLogin = null;
    target.tvRegist = null;
  }
}
