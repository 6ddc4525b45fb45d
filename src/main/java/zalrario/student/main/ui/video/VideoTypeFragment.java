/*
 * Builds one VideoListFragment for each entry in TYPES and pages through them in a ViewPager. A
 * new set of pages is created each time the view is created. Adding a type to the array adds a
 * page, in array order.
 */
package zalrario.student.main.ui.video;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import zalrario.student.R;
import zalrario.student.main.widget.ViewPagerAdapter1;

/**
 * 视频分类页：每种类型一页 VideoListFragment。
 */
public class VideoTypeFragment extends Fragment {
    // 视频类型
    private static final int[] TYPES = {0, 1, 2};

    public VideoTypeFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_video_type, container, false);
        List<Fragment> fragmentList = new ArrayList<>();
        for (int type : TYPES) {
            // The type value is passed to the factory, so page i shows the type stored at
            // TYPES[i].
            fragmentList.add(VideoListFragment.newInStance(type));
        }
        ViewPager viewPager = (ViewPager) rootView.findViewById(R.id.view_pager_video_type);
        // The child fragment manager is used because these pages are nested inside this fragment
        // and must follow its lifecycle.
        viewPager.setAdapter(new ViewPagerAdapter1(getChildFragmentManager(), fragmentList, null));
        return rootView;
    }
}
