/*
 * Binds SearchActivity's title bar, search box and result list fields to the views with matching
 * IDs in the source, and nulls all seven on unbind. The back and more frames also get debouncing
 * click listeners that both call the target's onViewClicked, which tells them apart by view ID.
 * Every lookup is required, so a missing ID stops binding with an error naming the field.
 */
package zalrario.student.main.ui.shop;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import zalrario.student.R;

public class SearchActivity$$ViewBinder<T extends SearchActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The found view is reused: first it is cast into the field, then the click listener is
        // attached to it.
        view = finder.findRequiredView(source, R.id.fl_back, "field 'flBack' and method 'onViewClicked'");
        target.flBack = finder.castView(view, R.id.fl_back, "field 'flBack'");
        // A debouncing listener drops rapid repeat clicks, so a double tap on back does not run
        // onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_more, "field 'tvMore'");
        target.tvMore = finder.castView(view, R.id.tv_more, "field 'tvMore'");
        view = finder.findRequiredView(source, R.id.iv_more, "field 'ivMore'");
        target.ivMore = finder.castView(view, R.id.iv_more, "field 'ivMore'");
        // Shares onViewClicked with the back frame; the more frame's branch in that method starts
        // a new search.
        view = finder.findRequiredView(source, R.id.fl_more, "field 'flMore' and method 'onViewClicked'");
        target.flMore = finder.castView(view, R.id.fl_more, "field 'flMore'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.et_search, "field 'etSearch'");
        target.etSearch = finder.castView(view, R.id.et_search, "field 'etSearch'");
        view = finder.findRequiredView(source, R.id.rl_title, "field 'rlTitle'");
        target.rlTitle = finder.castView(view, R.id.rl_title, "field 'rlTitle'");
        view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
        target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
    }

    /**
     * Clears only the field references; the click listeners set in bind stay on the views.
     */
    @Override public void unbind(T target) {
        target.flBack = null;
        target.tvMore = null;
        target.ivMore = null;
        target.flMore = null;
        target.etSearch = null;
        target.rlTitle = null;
        target.recyclerView = null;
    }
}
