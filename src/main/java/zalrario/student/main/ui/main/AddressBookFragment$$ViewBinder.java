/*
 * Binds AddressBookFragment's title-bar views and its PullLoadMoreRecyclerView to views found in
 * the given source, and attaches no click listeners. Every lookup is required, so a layout missing
 * any of the seven ids fails inside bind.
 */
package zalrario.student.main.ui.main;

import android.view.View;

import butterknife.ButterKnife;

import zalrario.student.R;

public class AddressBookFragment$$ViewBinder<T extends zalrario.student.main.ui.main.AddressBookFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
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
    // The id recycler_view_book feeds the field named recyclerView. The description names the
    // field, so error messages mention 'recyclerView', not the id.
    view = finder.findRequiredView(source, R.id.recycler_view_book, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycler_view_book, "field 'recyclerView'");
  }

  /**
   * After this runs, any code that reads these fields, recyclerView included, gets null.
   */
  @Override
  public void unbind(T target) {
    target.tvTitle = null;
    target.flBack = null;
    target.tvMore = null;
    target.ivMore = null;
    target.flMore = null;
    target.rlTitle = null;
    target.recyclerView = null;
  }
}
