/*
 * Binds FindActivity's title bar and list to the activity's fields and routes back-frame taps to
 * its no-argument onViewClicked. bind looks up and casts each id from source in turn, and unbind
 * nulls the same seven fields.
 */
package zalrario.student.main.ui.mine;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import zalrario.student.R;

public class FindActivity$$ViewBinder<T extends FindActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.fl_back, "field 'flBack' and method 'onViewClicked'");
    target.flBack = finder.castView(view, R.id.fl_back, "field 'flBack'");
    // The debounced listener ignores a repeat tap that arrives before the first is handled, so
    // finish runs once per burst of taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked();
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
    // The recycler_view id must hold a PullLoadMoreRecyclerView, or castView fails with the quoted
    // description.
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
  }

  /**
   * Once unbound, the fields are null and the activity must not touch them.
   */
  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.flBack = null;
    target.tvMore = null;
    target.ivMore = null;
    target.flMore = null;
    target.rlTitle = null;
    target.recyclerView = null;
  }
}
