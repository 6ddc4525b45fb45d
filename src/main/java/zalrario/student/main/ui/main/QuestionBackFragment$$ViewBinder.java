/*
 * Binds the view fields of QuestionBackFragment to an inflated layout and clears them again. bind
 * looks up each required view by resource id, casts it to the field's type and stores it on the
 * target. unbind nulls the same five fields. ButterKnife.bind in the fragment's onCreateView runs
 * bind, and ButterKnife.unbind in onDestroyView runs unbind.
 */
package zalrario.student.main.ui.main;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import zalrario.student.R;
import zalrario.student.main.widget.ListViewForScrollView;

public class QuestionBackFragment$$ViewBinder<T extends zalrario.student.main.ui.main.QuestionBackFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from the layout, and the quoted text names the
    // field in that error. Each lookup below follows the same find-then-cast pattern.
    view = finder.findRequiredView(source, R.id.list_view, "field 'listView'");
    target.listView = finder.castView(view, R.id.list_view, "field 'listView'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_answer, "field 'tvAnswer'");
    target.tvAnswer = finder.castView(view, R.id.tv_answer, "field 'tvAnswer'");
    view = finder.findRequiredView(source, R.id.ln_desc, "field 'lnDesc'");
    target.lnDesc = finder.castView(view, R.id.ln_desc, "field 'lnDesc'");
    view = finder.findRequiredView(source, R.id.web_jiexi, "field 'webJiexi'");
    target.webJiexi = finder.castView(view, R.id.web_jiexi, "field 'webJiexi'");
  }

  @Override public void unbind(T target) {
    // Only the field references are dropped, and the views themselves are left untouched.
    target.listView = null;
    target.tvTitle = null;
    target.tvAnswer = null;
    target.lnDesc = null;
    target.webJiexi = null;
  }
}
