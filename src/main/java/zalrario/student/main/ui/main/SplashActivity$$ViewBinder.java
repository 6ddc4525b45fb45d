/*
 * Wires SplashActivity's views: bind finds the splash image and the look-more text by id in the
 * source, stores them in the target's fields and sends look-more clicks to onViewClicked; unbind
 * clears both fields so the activity no longer holds the views.
 */
package zalrario.student.main.ui.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import zalrario.student.R;

public class SplashActivity$$ViewBinder<T extends SplashActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Both ids must exist in the inflated layout, because findRequiredView fails with the quoted
    // field description otherwise.
    view = finder.findRequiredView(source, R.id.iv_splash, "field 'ivSplash'");
    target.ivSplash = finder.castView(view, R.id.iv_splash, "field 'ivSplash'");
    view = finder.findRequiredView(source, R.id.tv_look_more, "field 'tvLookMore' and method 'onViewClicked'");
    target.tvLookMore = finder.castView(view, R.id.tv_look_more, "field 'tvLookMore'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onViewClicked();
      }
    });
  }

  @Override public void unbind(T target) {
    target.ivSplash = null;
    target.tvLookMore = null;
  }
}
