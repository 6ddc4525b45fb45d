/*
 * Serves a fixed list of fragments to a ViewPager: the page count is the list size, and page n is
 * the list's nth fragment.
 */
package zalrario.student.main.widget;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 以 Fragment 列表为页面的适配器。
 */
public class ViewPagerAdapter extends FragmentPagerAdapter {

    /**
     * Held by reference, not copied; FragmentPagerAdapter calls getItem only for pages it has not
     * added yet.
     */
    private List<Fragment> fragments;

    public ViewPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
