/*
 * Serves a list of fragments as pages, as a plain fragment pager adapter does, and also gives each
 * page a title from a parallel list.
 */
package zalrario.student.main.widget;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 带标题的 Fragment 页面适配器；titles 可为 null。
 */
public class ViewPagerAdapter1 extends FragmentPagerAdapter {

    private List<Fragment> fragments;
    private List<String> titles;

    public ViewPagerAdapter1(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // A null list gives every page a null title; a non-null list needs an entry at every
        // fragment position, or get throws IndexOutOfBoundsException.
        return titles == null ? null : titles.get(position);
    }
}
