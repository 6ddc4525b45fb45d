/*
 * Connects the leave-history fragment's list and root layout to its inflated view. Both ids are
 * required and cast to their field types. unbind clears the two fields, which is why code running
 * after unbinding has to check for null.
 */
package zalrario.student.main.ui.mine;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

import zalrario.student.R;

public class QingjiaListFragment$$ViewBinder<T extends QingjiaListFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recycle_view_qingjia, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycle_view_qingjia, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.root_view, "field 'rootView'");
    target.rootView = finder.castView(view, R.id.root_view, "field 'rootView'");
  }

  @Override public void unbind(T target) {
    target.recyclerView = null;
    target.rootView = null;
  }
}
