/*
 * Binds DemoActivity's list and floating title fields to the views with matching IDs in the given
 * source, and nulls them again on unbind. Each lookup uses findRequiredView, so a missing view
 * stops binding with an error instead of leaving a field null.
 */
package zalrario.student.main.ui.shop;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import zalrario.student.R;

public class DemoActivity$$ViewBinder<T extends DemoActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.recycle_view, "field 'recycleView'");
        target.recycleView = finder.castView(view, R.id.recycle_view, "field 'recycleView'");
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    }

    @Override public void unbind(T target) {
        target.recycleView = null;
        target.tvTitle = null;
    }
}
