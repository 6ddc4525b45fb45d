/*
 * Wires VideoListFragment's single list view: bind finds the required recycler_view_video id,
 * casts it to the field's type and stores it, and fails if the layout lacks that id; unbind sets
 * the field back to null.
 */
package zalrario.student.main.ui.video;

import android.view.View;

import butterknife.ButterKnife;

import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

import zalrario.student.R;

public class VideoListFragment$$ViewBinder<T extends VideoListFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.recycler_view_video, "field 'recyclerView'");
        target.recyclerView = finder.castView(view, R.id.recycler_view_video, "field 'recyclerView'");
    }

    @Override
    public void unbind(T target) {
        target.recyclerView = null;
    }
}
