package com.vallania.yjwl_inside.ui.main.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.vallania.yjwl_inside.ui.main.fragment.CarNumberListFragment;

import java.util.List;

/**
 * The tab pager of the departure trip lists, whose tabs are CarNumberListFragments.
 */
public class FragmentPagerTabAdapter extends FragmentPagerTabAdapterBase<CarNumberListFragment> {

    public FragmentPagerTabAdapter(FragmentManager fm, List<Fragment> fragmentList, String[] titles) {
        super(fm, fragmentList, titles);
    }
}
