/*
 * Shows reverse-sign applications in four tabs, one ReverseAccountListFragment for each status
 * code. All tabs share one public query bean holding a date range and an arrive-branch code.
 * initBundleData fills that bean and the fragment list, and onCreate wraps the list in a pager
 * adapter linked to the TabLayout. A lazily built filter popup edits the same bean and refreshes
 * the visible tab when a query runs. Choosing an organisation opens OrganChooseActivity, and the
 * selection comes back through onActivityResult into the popup. That return sets isOrgBack, so
 * onResume skips its automatic refresh once.
 */
package com.vallania.yjwl_inside.ui.main.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.vallania.yjwl_inside.R;
import com.vallania.yjwl_inside.base.BaseFragmentActivity;
import com.vallania.yjwl_inside.base.OrganItemBean;
import com.vallania.yjwl_inside.bean.ResourcesBean;
import com.vallania.yjwl_inside.bean.UserInfo;
import com.vallania.yjwl_inside.bean.WaybillReturnjQuaryBean;
import com.vallania.yjwl_inside.ui.main.adapter.FragmentPagerTabAdapterBase;
import com.vallania.yjwl_inside.ui.main.fragment.ReverseAccountListFragment;
import com.vallania.yjwl_inside.utils.PreferencesService;
import com.vallania.yjwl_inside.widget.statisticsPopWindow.WaybillReturnFiltratePopWindow;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 反签收列表
 */

public class ReverseAccountListActivity extends BaseFragmentActivity {

    @BindView(R.id.tablayout_reverseaccount)
    TabLayout tablayout_reverseaccount;
    @BindView(R.id.viewpager_reverseaccount)
    ViewPager viewpager_reverseaccount;
    @BindView(R.id.ll_reverseaccount)
    LinearLayout ll_reverseaccount;

    /**
     * Exposes currentFragment, the visible page, which onResume and the query listener cast to
     * ReverseAccountListFragment to refresh.
     */
    private FragmentPagerTabAdapterBase fragmentPagerTabAdapter;
    private List<Fragment> fragmentlist = new ArrayList<>();
    /**
     * Tab titles run parallel to list_code: index i labels the fragment built from code i, so both
     * arrays must keep the same length and order.
     */
    private String[] list_name = {"已申请", "已审核", "已驳回", "已取消"};
    private String[] list_code = {"PENDING_APPROVAL", "APPROVAL", "NOT_PASS", "CANCEL"};
    /**
     * Public and handed to the filter popup as the same instance, so edits made in the popup
     * change this object directly.
     */
    public WaybillReturnjQuaryBean waybillReturnjQuaryBean = new WaybillReturnjQuaryBean();
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
    private WaybillReturnFiltratePopWindow mPopWindow;
    private static final int REQUEST_SELECT_ORGAN = 103;
    /**
     * Gates the apply bar in isShow; it is set to true in onCreate.
     */
    boolean isApplyFor = false;
    /**
     * True only between an organisation result and the next onResume, so returning from the
     * chooser does not reload the list.
     */
    private boolean isOrgBack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fragmentPagerTabAdapter = new FragmentPagerTabAdapterBase(getSupportFragmentManager(), fragmentlist, list_name);
        viewpager_reverseaccount.setAdapter(fragmentPagerTabAdapter);
        tablayout_reverseaccount.setupWithViewPager(viewpager_reverseaccount);
        // With four tabs, a limit of 4 on each side keeps every page alive instead of recreating
        // it on swipes.
        viewpager_reverseaccount.setOffscreenPageLimit(4);
        String resources = getIntent().getStringExtra("resources");
        //菜单权限集合
        Gson gson = new Gson();
        gson.fromJson(resources.toString(), new TypeToken<List<ResourcesBean>>() {
        }.getType());
        // The apply bar starts visible; isShow can hide it later.
        isApplyFor = true;
        ll_reverseaccount.setVisibility(View.VISIBLE);
    }

    /**
     * Shows the apply bar only when both select and isApplyFor are true; any other combination
     * hides it.
     */
    public void isShow(boolean select) {
        if (select&&isApplyFor) {
            ll_reverseaccount.setVisibility(View.VISIBLE);
        } else {
            ll_reverseaccount.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each return to this screen auto-refreshes the visible tab, unless the return came from
        // the organisation chooser.
        if (fragmentPagerTabAdapter.currentFragment != null && !isOrgBack) {
            ((ReverseAccountListFragment) fragmentPagerTabAdapter.currentFragment).mRefreshView.autoRefresh();
        }
        // Reset so that only one resume is skipped.
        isOrgBack = false;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_reverse_account;
    }

    @Override
    protected void initBundleData() {
        // Start and end are both today's date, formatted yyyy-MM-dd, so the default query covers
        // the current day only.
        waybillReturnjQuaryBean.setStartTime(sdf.format(Calendar.getInstance().getTime()));
        waybillReturnjQuaryBean.setEndTime(sdf.format(Calendar.getInstance().getTime()));
        UserInfo userInfo = PreferencesService.getInstence(mContext).getUserInfo();
        // The arrive-branch code comes from the user's parent org code, or a fixed code when there
        // is no user or the code is empty.
        if (userInfo != null && !TextUtils.isEmpty(userInfo.getParentOrgCode())) {
            waybillReturnjQuaryBean.setArriveBranchCode(userInfo.getParentOrgCode());
        }else {
            waybillReturnjQuaryBean.setArriveBranchCode("000001");
        }
        // Builds one fragment per status, in list_code order, each given the same resources extra.
        for (String statue : list_code) {
            fragmentlist.add(ReverseAccountListFragment.newInstance(statue, getIntent().getStringExtra("resources")));
        }
    }

    @OnClick({R.id.app_title_left_btn, R.id.btn_reverseaccount, R.id.tv_query})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.app_title_left_btn:
                finish();
                break;
            case R.id.btn_reverseaccount:
                startActivity(new Intent(this, ReverseAccountApplyActivity.class));
                break;
            case R.id.tv_query:
                // Built only on the first tap and then reused, so its listeners and any
                // organisation selection persist between openings.
                if (mPopWindow == null) {
                    mPopWindow = new WaybillReturnFiltratePopWindow(this, waybillReturnjQuaryBean, "审批")
                            .builder();
                    mPopWindow.setOnQueryListener(new WaybillReturnFiltratePopWindow.OnQueryListener() {
                        @Override
                        public void queryListener(WaybillReturnjQuaryBean waybillReturnjQuaryBean) {
                            if (fragmentPagerTabAdapter.currentFragment != null) {
                                ((ReverseAccountListFragment) fragmentPagerTabAdapter.currentFragment).mRefreshView.autoRefresh();
                            }
                        }
                    });
                    mPopWindow.setOrganChooseListener(new WaybillReturnFiltratePopWindow.OrganChooseListener() {
                        @Override
                        public void chooseListener(String title, List<OrganItemBean> list) {
                            Intent intent = new Intent(mContext, OrganChooseActivity.class);
                            // title is sent as both type and title; the chooser returns type,
                            // which onActivityResult uses to tell the popup which field the
                            // selection belongs to.
                            intent.putExtra("flag", "all");
                            intent.putExtra("type", title);
                            // The current selection is passed so that the chooser can preselect
                            // it.
                            intent.putExtra("selectDate", (Serializable) list);
                            intent.putExtra("title", title);
                            intent.putExtra("isShowFirst", true);
                            startActivityForResult(intent, REQUEST_SELECT_ORGAN);
                        }
                    });
                }
                mPopWindow.show(view);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == REQUEST_SELECT_ORGAN) {
            // Marks the next onResume to skip its refresh, because the user is still inside the
            // filter popup.
            isOrgBack = true;
            List<OrganItemBean> selectList = (List<OrganItemBean>) data.getSerializableExtra("selectDate");
            String title = data.getStringExtra("type");
            // The popup exists here because only its organisation listener starts this request.
            if (mPopWindow != null) {
                mPopWindow.setOrgan(title, selectList);
            }
        }
    }
}
