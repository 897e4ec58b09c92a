/*
 * Builds a row of equal-width tabs in code and switches fragments in R.id.main_container through
 * the host activity's support FragmentManager, so the context must be a FragmentActivity.
 * Fragments are tagged with their class name: a tab's fragment is added on its first selection and
 * only hidden or shown afterwards. onRestoreInstanceState must be called before the tabs are
 * added, since addTab selects the saved tab as it is added, and tab 0 when nothing was saved.
 */
package com.vallania.yjwl_inside.widget;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vallania.yjwl_inside.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The tab bar at the bottom of MainActivity: one tab (icon over title) per addTab, each hosting a
 * fragment in the activity's R.id.main_container. The first tab added is shown; a tap shows the
 * tab's fragment (created on its first showing, kept afterwards) and switches the icons and title
 * colours of the tabs.
 */
public class MainNavigateTabBar extends LinearLayout {

    private static final String KEY_CURRENT_TAG = "MainNavigateTabBar.currentTab";

    private final List<Tab> mTabs = new ArrayList<>();
    /**
     * -1 means nothing was restored; mCurrentIndex stays -1 until a tab is selected.
     */
    private int mRestoredIndex = -1;
    private int mCurrentIndex = -1;

    public MainNavigateTabBar(Context context) {
        this(context, null);
    }

    public MainNavigateTabBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    /**
     * Icons and title of a tab: iconResId when not selected, selectedIconResId when selected.
     */
    public static class TabParam {
        public int iconResId;
        public int iconSelectedResId;
        public String title;

        public TabParam(int iconResId, int iconSelectedResId, String title) {
            this.iconResId = iconResId;
            this.iconSelectedResId = iconSelectedResId;
            this.title = title;
        }
    }

    private static class Tab {
        Class<? extends Fragment> fragmentClass;
        TabParam param;
        ImageView icon;
        TextView title;
    }

    /**
     * The tab that was selected when the activity's state was saved comes back selected.
     */
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            mRestoredIndex = savedInstanceState.getInt(KEY_CURRENT_TAG, -1);
        }
    }

    public void onSaveInstanceState(Bundle outState) {
        // The saved value is the tab index, so the tabs must be added in the same order after
        // recreation for the same tab to come back.
        outState.putInt(KEY_CURRENT_TAG, mCurrentIndex);
    }

    public void addTab(Class<? extends Fragment> fragmentClass, TabParam param) {
        final Tab tab = new Tab();
        tab.fragmentClass = fragmentClass;
        tab.param = param;

        LinearLayout item = new LinearLayout(getContext());
        item.setOrientation(VERTICAL);
        item.setGravity(Gravity.CENTER);
        // Padding and icon size are given in dp and converted to pixels for the screen's density.
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getResources().getDisplayMetrics());
        item.setPadding(0, pad, 0, pad);
        tab.icon = new ImageView(getContext());
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, getResources().getDisplayMetrics());
        item.addView(tab.icon, new LayoutParams(size, size));
        tab.title = new TextView(getContext());
        tab.title.setText(param.title);
        tab.title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        tab.title.setGravity(Gravity.CENTER);
        item.addView(tab.title, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        // Zero width with weight 1 shares the bar's width equally among all tabs.
        addView(item, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));

        mTabs.add(tab);
        // The index is fixed when the tab is added, and the click listener selects it by that
        // index.
        final int index = mTabs.size() - 1;
        item.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setCurrentSelectedTab(index);
            }
        });
        showState(tab, false);
        // Without a saved index the first tab added is selected; with one, only that tab is, once
        // it is added, so until then no tab is selected.
        if (index == 0 && mRestoredIndex < 0 || index == mRestoredIndex) {
            setCurrentSelectedTab(index);
        }
    }

    public int getCurrentSelectedTab() {
        return mCurrentIndex;
    }

    public void setCurrentSelectedTab(int index) {
        // Out-of-range indexes and taps on the current tab are ignored, so no transaction is made
        // for them.
        if (index < 0 || index >= mTabs.size() || index == mCurrentIndex) {
            return;
        }
        FragmentManager fm = ((FragmentActivity) getContext()).getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        if (mCurrentIndex >= 0) {
            Tab old = mTabs.get(mCurrentIndex);
            // The old fragment is hidden rather than removed, so its views and state survive the
            // switch.
            Fragment oldFragment = fm.findFragmentByTag(old.fragmentClass.getName());
            if (oldFragment != null) {
                ft.hide(oldFragment);
            }
            showState(old, false);
        }
        Tab tab = mTabs.get(index);
        // The class name is the tag, so after recreation the fragment the manager restored is
        // found and shown instead of a second copy being added.
        Fragment fragment = fm.findFragmentByTag(tab.fragmentClass.getName());
        if (fragment == null) {
            fragment = Fragment.instantiate(getContext(), tab.fragmentClass.getName());
            ft.add(R.id.main_container, fragment, tab.fragmentClass.getName());
        } else {
            ft.show(fragment);
        }
        // commitAllowingStateLoss does not throw when called after the activity has saved its
        // state; the change may then be lost on restore.
        ft.commitAllowingStateLoss();
        showState(tab, true);
        mCurrentIndex = index;
    }

    private void showState(Tab tab, boolean selected) {
        tab.icon.setImageResource(selected ? tab.param.iconSelectedResId : tab.param.iconResId);
        tab.title.setTextColor(getResources().getColor(selected ? R.color.tabTextSelected : R.color.colorWaybillTabText));
    }
}
