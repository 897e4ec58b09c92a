/*
 * Shows the arrival side of the trip list as three tabs, one fragment per trip status. All three
 * fragments share the search box. Each edit stores the text in editTxt and restarts a one-second
 * delayed message. When that message arrives, the current fragment's list refreshes, so the
 * refresh fires only once typing pauses. The list also refreshes on every resume, and the
 * right-hand button opens the unload screen in scan mode.
 */
package com.vallania.yjwl_inside.ui.main.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.vallania.yjwl_inside.R;
import com.vallania.yjwl_inside.base.BaseFragmentActivity;
import com.vallania.yjwl_inside.ui.main.adapter.FragmentPagerTabAdapter_Arrive;
import com.vallania.yjwl_inside.ui.main.fragment.CarNumberListFragment_Arrive;
import com.vallania.yjwl_inside.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * 车次到车列表主页
 */

public class CarNumberListActivity_Arrive extends BaseFragmentActivity {
    @BindView(R.id.viewpager_fragment)
    ViewPager viewpager_fragment;
    @BindView(R.id.tablayout)
    TabLayout tablayout;
    @BindView(R.id.edit_search)
    EditText edit_search;
    @BindView(R.id.tv_carnumber_right_btn)
    TextView tv_carnumber_right_btn;
    @BindView(R.id.ll_bottom)
    LinearLayout ll_bottom;
    @BindView(R.id.tablayout_arrive)
    TabLayout tablayout_arrive;
    private FragmentPagerTabAdapter_Arrive fragmentPagerTabAdapter;

    /**
     * The tab titles and status codes are parallel arrays: the fragment at index i is built with
     * list_type[i] and shown under list_name[i].
     */
    private String[] list_name = {"车次在途", "车次到车", "卸货完成"};
    private String[] list_type = {"CCZT_CCZT", "CCZT_CCDC", "CCZT_XHWC"};
    /**
     * Raw "resources" extra from the launching Intent, forwarded to each fragment and to the
     * unload screen.
     */
    String resources;
    List<Fragment> fragmentlist = new ArrayList<>();

    /**
     * Holds the latest search text. It is public and is replaced on each edit before the delayed
     * refresh is posted.
     */
    public String editTxt = "";
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Skips the refresh when Utils.isActivityOnTop reports false for this activity.
            if (!Utils.isActivityOnTop(CarNumberListActivity_Arrive.this)) {
                return;
            }
            super.handleMessage(msg);
            if (fragmentPagerTabAdapter.currentFragment != null)
                fragmentPagerTabAdapter.currentFragment.refreshlayout_carnumlist.autoRefresh();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (fragmentPagerTabAdapter.currentFragment != null)
            fragmentPagerTabAdapter.currentFragment.refreshlayout_carnumlist.autoRefresh();
    }

    private void initView() {
        tv_carnumber_right_btn.setVisibility(View.VISIBLE);
        // The layout is shared with the departure list, so this screen hides the bottom bar and
        // the regular tab strip and shows its own tab strip.
        ll_bottom.setVisibility(View.GONE);
        tablayout.setVisibility(View.GONE);
        tablayout_arrive.setVisibility(View.VISIBLE);
        // The adapter wraps the same fragmentlist object that initBundleData fills, so that list
        // must be populated before the adapter serves pages.
        fragmentPagerTabAdapter = new FragmentPagerTabAdapter_Arrive(getSupportFragmentManager(), fragmentlist, list_name);
        viewpager_fragment.setAdapter(fragmentPagerTabAdapter);
        tablayout_arrive.setupWithViewPager(viewpager_fragment);
        // A limit of 3 covers every page, so all three fragments stay alive while the user
        // switches tabs.
        viewpager_fragment.setOffscreenPageLimit(3);

        edit_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (mHandler != null) {
                    // Dropping any pending message 0 before posting a new one restarts the
                    // one-second wait on each keystroke.
                    mHandler.removeMessages(0);
                }
                editTxt = s.toString();
                mHandler.sendEmptyMessageDelayed(0, 1000);
            }
        });
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_car_number_list;
    }

    @Override
    protected void initBundleData() {
        // A null "resources" extra is passed on unchanged to each fragment and to the unload
        // screen.
        resources = getIntent().getStringExtra("resources");
        for (String s : list_type) {
            fragmentlist.add(CarNumberListFragment_Arrive.newInstance(s, resources));
        }
    }

    @OnClick({
            R.id.iv_carnumber_back,
            R.id.tv_carnumber_right_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_carnumber_back: {
                finish();
            }
            break;
            case R.id.tv_carnumber_right_btn: {
                Intent intent = new Intent(mContext, UnloadManagerActivity.class);
                intent.putExtra("isScan", true);
                intent.putExtra("resources", resources);
                startActivity(intent);
            }
            break;
        }
    }
}
