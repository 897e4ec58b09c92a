/*
 * Shows the departure side of the trip list as six tabs. The first tab has an empty status code,
 * and each other tab filters by one trip status. Search works the same way as on the arrival list:
 * each edit stores the text in editTxt, and the current fragment refreshes one second after typing
 * stops. The list also refreshes on every resume. Two buttons open separate creation screens, and
 * only one of them passes on the "resources" extra.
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.vallania.yjwl_inside.R;
import com.vallania.yjwl_inside.base.BaseFragmentActivity;
import com.vallania.yjwl_inside.ui.main.adapter.FragmentPagerTabAdapter;
import com.vallania.yjwl_inside.ui.main.fragment.CarNumberListFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 车次出车列表主页
 */

public class CarNumberListActivity_Depart extends BaseFragmentActivity {
    @BindView(R.id.viewpager_fragment)
    ViewPager viewpager_fragment;
    @BindView(R.id.tablayout)
    TabLayout tablayout;
    @BindView(R.id.edit_search)
    EditText edit_search;
    @BindView(R.id.tv_carnumber_new_btn)
    TextView tv_carnumber_new_btn;

    private FragmentPagerTabAdapter fragmentPagerTabAdapter;

    /**
     * Parallel arrays: index i pairs a tab title with the status code given to its fragment, and
     * the empty code sits under "所有".
     */
    private String[] list_name = {"所有", "车次计划", "货物配载", "车次在途", "车次到车", "卸货完成"};
    private String[] list_type = {"", "CCZT_CCJH", "CCZT_HWPZ", "CCZT_CCZT", "CCZT_CCDC", "CCZT_XHWC"};
    private List<Fragment> fragmentlist = new ArrayList<>();

    public String editTxt = "";

    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Also checks that the fragment's refresh layout exists before calling autoRefresh.
            if (fragmentPagerTabAdapter.currentFragment != null && fragmentPagerTabAdapter.currentFragment.refreshlayout_carnumlist != null)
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

    @Override
    protected void onDestroy() {
        // Clearing the handler before teardown stops a pending search refresh from firing after
        // the screen is gone.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    private void initView() {
        tv_carnumber_new_btn.setVisibility(View.VISIBLE);
        fragmentPagerTabAdapter = new FragmentPagerTabAdapter(getSupportFragmentManager(), fragmentlist, list_name);
        viewpager_fragment.setAdapter(fragmentPagerTabAdapter);
        tablayout.setupWithViewPager(viewpager_fragment);
        // A limit of 6 keeps all six tab fragments alive instead of recreating them on swipe.
        viewpager_fragment.setOffscreenPageLimit(6);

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
                // Removing any queued message 0 makes each edit restart the one-second delay.
                if (mHandler != null) {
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
        for (String s : list_type) {
            // Builds one fragment per status code in list_type order, each given the "resources"
            // extra.
            fragmentlist.add(CarNumberListFragment.newInstance(s, getIntent().getStringExtra("resources")));
        }
    }

    @OnClick({R.id.iv_carnumber_back, R.id.tv_carnumber_new_btn, R.id.btn_new_car_num})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_new_car_num: {
                Intent intent = new Intent(this, CreateCarNumberActivity.class);
                intent.putExtra("resources", getIntent().getStringExtra("resources"));
                startActivity(intent);
            }
            break;
            case R.id.iv_carnumber_back: {
                finish();
            }
            break;
            // Opens CreateNewCarActivity without extras, while btn_new_car_num opens
            // CreateCarNumberActivity and forwards "resources".
            case R.id.tv_carnumber_new_btn: {
                startActivity(new Intent(this, CreateNewCarActivity.class));
            }
            break;
        }
    }
}
