package com.vallania.yjwl_inside.ui.main.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import java.util.List;

/**
 * Pager of the tabbed list screens: one fragment and one title per tab. currentFragment is the
 * tab on show, so the screen can refresh it (after a search or on return).
 */
public class FragmentPagerTabAdapterBase<F extends Fragment> extends FragmentPagerAdapter {

    private List<Fragment> fragmentList;
    private String[] titles;
    public F currentFragment;

    public FragmentPagerTabAdapterBase(FragmentManager fm, List<Fragment> fragmentList, String[] titles) {
        super(fm);
        this.fragmentList = fragmentList;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return fragmentList.get(position);
    }

    @Override
    public int getCount() {
        return fragmentList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }

    @SuppressWarnings("unchecked")
    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        currentFragment = (F) object;
        super.setPrimaryItem(container, position, object);
    }
}
