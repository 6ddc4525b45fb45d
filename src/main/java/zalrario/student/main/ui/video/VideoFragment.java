/*
 * Hosts a two-page video screen: a non-swiping pager holds two child fragments, and tapping one of
 * two header rows switches between them. onCreateView inflates the layout through the base class
 * and binds the annotated view fields. initView fills the pager, and onViewClicked maps each
 * header row to a page index. onDestroyView unbinds the fields again.
 */
package zalrario.student.main.ui.video;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import zalrario.student.R;
import zalrario.student.main.base.BaseFragment;
import zalrario.student.main.widget.ViewPagerAdapter1;
import zalrario.student.main.widget.ViewPagerNoScroll;

public class VideoFragment extends BaseFragment {
    @Bind(R.id.tv_top1)
    TextView tvTop1;
    @Bind(R.id.iv_top1)
    ImageView ivTop1;
    @Bind(R.id.ln_top1)
    LinearLayout lnTop1;
    @Bind(R.id.tv_top2)
    TextView tvTop2;
    @Bind(R.id.ln_top2)
    LinearLayout lnTop2;
    @Bind(R.id.ln1)
    LinearLayout ln1;
    @Bind(R.id.rl_story_title)
    RelativeLayout rlStoryTitle;
    @Bind(R.id.view_pager)
    ViewPagerNoScroll viewPager;
    @Bind(R.id.root_view)
    LinearLayout rootView;

    /**
     * The order of this list fixes the indices that onViewClicked uses: position 0 is the first
     * entry and position 1 is the second.
     */
    private List<Fragment> fragmentList;
    private int selectPosition = 0;

    @Override
    protected int getContentLayout() {
        return R.layout.fragment_video;
    }

    @Override
    protected void initView(View view) {
        fragmentList = new ArrayList<>();
        fragmentList.add(new VideoTypeFragment());
        fragmentList.add(new VideoTypeFragment());
        // The child fragment manager nests the pages under this fragment rather than under the
        // activity.
        viewPager.setAdapter(new ViewPagerAdapter1(getChildFragmentManager(), fragmentList, null));
    }

    @Override
    protected void initData() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binding has to come after super.onCreateView because it needs the inflated root; the
        // @Bind fields stay null until then and return to null after onDestroyView.
        ButterKnife.bind(this, rootView);
        return rootView;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }


    @OnClick({R.id.ln_top1, R.id.ln_top2})
    public void onViewClicked(View view) {
        // Any id other than the two listed matches no case and leaves the current page unchanged.
        switch (view.getId()) {
            case R.id.ln_top1:
                viewPager.setCurrentItem(0);
                break;
            case R.id.ln_top2:
                viewPager.setCurrentItem(1);
                break;
        }
    }

}
