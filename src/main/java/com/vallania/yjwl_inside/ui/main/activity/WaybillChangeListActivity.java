/*
 * Shows waybill change requests in five tabs, each a WaybillChangeListFragment for one status,
 * with a filter popup that edits a shared query bean. initBundleData fills that bean with today's
 * date range and a branch code, and adds one fragment per list_type entry to fragmentlist.
 * initView hands fragmentlist and the tab titles to the pager adapter. Running a filter query, or
 * coming back to the screen, auto-refreshes the fragment currently shown. A return from the
 * organization chooser sets isOrgBack, which skips that one refresh.
 */
package com.vallania.yjwl_inside.ui.main.activity;

import android.app.Activity;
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

import com.vallania.yjwl_inside.R;
import com.vallania.yjwl_inside.base.BaseFragmentActivity;
import com.vallania.yjwl_inside.base.OrganItemBean;
import com.vallania.yjwl_inside.bean.UserInfo;
import com.vallania.yjwl_inside.bean.WaybillChangeListQuaryBean;
import com.vallania.yjwl_inside.ui.main.adapter.FragmentPagerTabAdapterBase;
import com.vallania.yjwl_inside.ui.main.fragment.WaybillChangeListFragment;
import com.vallania.yjwl_inside.utils.PreferencesService;
import com.vallania.yjwl_inside.widget.statisticsPopWindow.ChangeListFiltratePopWindow;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class WaybillChangeListActivity extends BaseFragmentActivity {

    private static final int REQUEST_SELECT_ORGAN = 103;
    @BindView(R.id.tablayout)
    TabLayout tablayout;
    @BindView(R.id.viewpager_fragment)
    ViewPager viewpager_fragment;
    @BindView(R.id.ll_bottom)
    public LinearLayout mBottomView;

    private FragmentPagerTabAdapterBase fragmentPagerTabAdapter;
    /**
     * Tab titles, parallel to list_type: the tab at index i shows list_name[i], and its fragment
     * filters by list_type[i].
     */
    private String[] list_name = {" 全部 ", " 已申请 ", " 已审核 ", " 已驳回 ", " 已撤销 "};
    /**
     * Status filter passed to each fragment. The null first entry belongs to the first tab, which
     * is given no status.
     */
    private String[] list_type = {null, "PENDING_APPROVAL", "APPROVAL", "NOT_PASS", "CANCEL"};
    private List<Fragment> fragmentlist = new ArrayList<Fragment>();
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Set from the status chosen in the filter popup before the current fragment is refreshed.
     */
    public String selectStatus;
    private ChangeListFiltratePopWindow mPopWindow;
    /**
     * The same instance is handed to the filter popup, so edits made in the popup land in this
     * object and persist across popup showings.
     */
    public WaybillChangeListQuaryBean waybillChangeListQuaryBean = new WaybillChangeListQuaryBean();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The current fragment may be null before any page is selected. isOrgBack is cleared after
        // the check, so only the first resume after the organization chooser skips the refresh.
        if (fragmentPagerTabAdapter.currentFragment != null && !isOrgBack) {
            ((WaybillChangeListFragment) fragmentPagerTabAdapter.currentFragment).mRefreshView.autoRefresh();
        }
        isOrgBack = false;
    }

    private void initView() {
        fragmentPagerTabAdapter = new FragmentPagerTabAdapterBase(getSupportFragmentManager(), fragmentlist, list_name);
        viewpager_fragment.setAdapter(fragmentPagerTabAdapter);
        tablayout.setupWithViewPager(viewpager_fragment);
        // With five pages, a limit of 5 keeps every tab's fragment alive, so switching tabs does
        // not recreate them.
        viewpager_fragment.setOffscreenPageLimit(5);
    }

    @OnClick({R.id.app_title_left_btn, R.id.tv_query})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.app_title_left_btn:
                finish();
                break;
            case R.id.tv_query:
                // The popup and its two listeners are created only on the first query click. Later
                // clicks reuse the same popup and its filter state.
                if (mPopWindow == null) {
                    mPopWindow = new ChangeListFiltratePopWindow(this, waybillChangeListQuaryBean).builder();
                    mPopWindow.setOnQueryListener(new ChangeListFiltratePopWindow.OnQueryListener() {
                        @Override
                        public void queryListener(WaybillChangeListQuaryBean bean) {
                            // The status is stored before the refresh starts, so the refresh runs
                            // after selectStatus holds the new value.
                            selectStatus = bean.getStatus();
                            if (fragmentPagerTabAdapter.currentFragment != null) {
                                ((WaybillChangeListFragment) fragmentPagerTabAdapter.currentFragment).mRefreshView.autoRefresh();
                            }
                        }
                    });
                    mPopWindow.setOrganChooseListener(new ChangeListFiltratePopWindow.OrganChooseListener() {
                        @Override
                        public void chooseListener(String type, List<OrganItemBean> beans) {
                            // Opens the organization chooser, passing the popup's current
                            // selection under selectDate. The result comes back in
                            // onActivityResult under REQUEST_SELECT_ORGAN.
                            Intent intent = new Intent(mContext, OrganChooseActivity.class);
                            intent.putExtra("flag", "all");
                            intent.putExtra("type", type);
                            intent.putExtra("selectDate", (Serializable) beans);
                            intent.putExtra("title", type);
                            intent.putExtra("isShowFirst", true);
                            startActivityForResult(intent, REQUEST_SELECT_ORGAN);
                        }
                    });
                }
                mPopWindow.show(view);
                break;
        }
    }

    /**
     * True between a successful organization-chooser result and the next onResume, which checks
     * the flag and then clears it.
     */
    private boolean isOrgBack;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_SELECT_ORGAN) {
            // This flag is set here, and onResume checks it to skip its auto-refresh, so the
            // organization pick only updates the popup.
            isOrgBack = true;
            List<OrganItemBean> list = (List<OrganItemBean>) data.getSerializableExtra("selectDate");
            String type = data.getStringExtra("type");
            // The chosen organizations and type go back into the popup only if it already exists.
            // Otherwise the result is ignored.
            if (mPopWindow != null) {
                mPopWindow.setOrgan(type, list);
            }
        }
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_waybill_change_list;
    }

    @Override
    protected void initBundleData() {
        // Start and end are both set to the current day in yyyy-MM-dd form, so the first query
        // covers a single day.
        waybillChangeListQuaryBean.setApplyStartTime(sdf.format(Calendar.getInstance().getTime()));
        waybillChangeListQuaryBean.setApplyEndTime(sdf.format(Calendar.getInstance().getTime()));
        UserInfo userInfo = PreferencesService.getInstence(mContext).getUserInfo();
        // The user's parent organization code is used when stored user info has a non-empty one.
        // Otherwise the branch defaults to "000001".
        if (userInfo != null && !TextUtils.isEmpty(userInfo.getParentOrgCode())) {
            waybillChangeListQuaryBean.setTakeBranchCode(userInfo.getParentOrgCode());
        } else {
            waybillChangeListQuaryBean.setTakeBranchCode("000001");
        }

        for (String type : list_type) {
            // Each fragment also gets the launching intent's "resources" extra, which is null if
            // the caller did not set it.
            fragmentlist.add(WaybillChangeListFragment.newInstance(type, getIntent().getStringExtra("resources")));
        }
    }

    @OnClick(R.id.btn_add)
    public void onClick(View view) {
        if (view.getId() == R.id.btn_add) {
            // No result is awaited. On return onResume refreshes the current tab, because
            // isOrgBack is false.
            Intent intent = new Intent(this, WaybillChangeAddActivity.class);
            startActivity(intent);
        }
    }
}
