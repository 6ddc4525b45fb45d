/*
 * Attaches VideoFragment's view fields to the inflated layout and detaches them again. bind looks
 * up each id under source, casts the view to the field's type and stores it on target, and hooks
 * the two top tab rows to target.onViewClicked; unbind clears every field that bind set.
 * VideoFragment calls bind from onCreateView and unbind from onDestroyView, so the fields can only
 * be used between those two calls.
 */
package zalrario.student.main.ui.video;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import zalrario.student.R;
import zalrario.student.main.widget.ViewPagerNoScroll;

public class VideoFragment$$ViewBinder<T extends VideoFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws an exception naming the quoted field when the id is missing from
        // the layout, so a renamed or removed id shows up at bind time rather than as a null later
        // on.
        view = finder.findRequiredView(source, R.id.tv_top1, "field 'tvTop1'");
        target.tvTop1 = finder.castView(view, R.id.tv_top1, "field 'tvTop1'");
        view = finder.findRequiredView(source, R.id.iv_top1, "field 'ivTop1'");
        target.ivTop1 = finder.castView(view, R.id.iv_top1, "field 'ivTop1'");
        view = finder.findRequiredView(source, R.id.ln_top1, "field 'lnTop1' and method 'onViewClicked'");
        target.lnTop1 = finder.castView(view, R.id.ln_top1, "field 'lnTop1'");
        // The listener goes on the same view just stored in lnTop1. The debouncing base class
        // filters rapid repeat taps before they reach onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0
            ) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_top2, "field 'tvTop2'");
        target.tvTop2 = finder.castView(view, R.id.tv_top2, "field 'tvTop2'");
        view = finder.findRequiredView(source, R.id.ln_top2, "field 'lnTop2' and method 'onViewClicked'");
        target.lnTop2 = finder.castView(view, R.id.ln_top2, "field 'lnTop2'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0
            ) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ln1, "field 'ln1'");
        target.ln1 = finder.castView(view, R.id.ln1, "field 'ln1'");
        view = finder.findRequiredView(source, R.id.rl_story_title, "field 'rlStoryTitle'");
        target.rlStoryTitle = finder.castView(view, R.id.rl_story_title, "field 'rlStoryTitle'");
        view = finder.findRequiredView(source, R.id.view_pager, "field 'viewPager'");
        target.viewPager = finder.castView(view, R.id.view_pager, "field 'viewPager'");
        view = finder.findRequiredView(source, R.id.root_view, "field 'rootView'");
        target.rootView = finder.castView(view, R.id.root_view, "field 'rootView'");
    }

    @Override
    public void unbind(T target) {
        // Setting each field to null drops the references to the destroyed view hierarchy, so any
        // access after this point sees null.
        target.tvTop1 = null;
        target.ivTop1 = null;
        target.lnTop1 = null;
        target.tvTop2 = null;
        target.lnTop2 = null;
        target.ln1 = null;
        target.rlStoryTitle = null;
        target.viewPager = null;
        target.rootView = null;
    }
}
