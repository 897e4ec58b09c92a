package com.vallania.yjwl_inside.ui.main.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.vallania.yjwl_inside.ui.main.fragment.CarNumberListFragment_Arrive;

import java.util.List;

/**
 * The tab pager of the arrival trip lists, whose tabs are CarNumberListFragment_Arrives.
 */
public class FragmentPagerTabAdapter_Arrive extends FragmentPagerTabAdapterBase<CarNumberListFragment_Arrive> {

    public FragmentPagerTabAdapter_Arrive(FragmentManager fm, List<Fragment> fragmentList, String[] titles) {
        super(fm, fragmentList, titles);
    }
}
