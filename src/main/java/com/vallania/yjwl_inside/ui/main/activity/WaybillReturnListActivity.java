/*
 * Shows return orders in four tabs, one WaybillReturnListFragment per status type, each given its
 * type and the raw "resources" extra. The pager adapter shares fragmentlist, which initBundleData
 * fills. The public query bean starts with today as both start and end date and with an
 * arrive-branch code from the stored user, falling back to "000001". The filter pop window is
 * given that bean and refreshes the visible tab when a query is run. To choose an organisation, it
 * starts OrganChooseActivity for a result, and onActivityResult hands the choice back to the pop
 * window; isOrgBack suppresses the refresh on the resume that follows.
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
import com.vallania.yjwl_inside.ui.main.fragment.WaybillReturnListFragment;
import com.vallania.yjwl_inside.utils.PreferencesService;
import com.vallania.yjwl_inside.widget.statisticsPopWindow.WaybillReturnFiltratePopWindow;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 逆向物流列表
 */

public class WaybillReturnListActivity extends BaseFragmentActivity {


    @BindView(R.id.waybill_return_tab)
    TabLayout mTab;
    @BindView(R.id.waybill_return_ll)
    LinearLayout mApplyForLl;
    @BindView(R.id.waybill_return_vp)
    ViewPager mVp;
    /**
     * Gates the apply panel: isShow can show it only while this is true, and onCreate sets it to
     * true.
     */
    boolean isApplyFor=false;
    private List<Fragment> fragmentlist = new ArrayList<>();
    private FragmentPagerTabAdapterBase fragmentPagerTabAdapter;
    /**
     * Tab titles; entry i labels the page built from list_type[i], so both arrays must keep the
     * same length and order.
     */
    private String[] list_name = new String[]{"已申请", "已审核", "已驳回", "已取消"};
    private String[] list_type = new String[]{"PENDING_APPROVAL", "APPROVAL", "NOT_PASS", "CANCEL"};
    private WaybillReturnFiltratePopWindow mPopWindow;
    private static final int REQUEST_SELECT_ORGAN = 103;
    public WaybillReturnjQuaryBean waybillReturnjQuaryBean=new WaybillReturnjQuaryBean();
    /**
     * Date-only pattern; start and end are set to the same formatted day, so the default range is
     * the current day.
     */
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Set by onActivityResult after an organisation is picked and reset by the next onResume.
     */
    private boolean isOrgBack;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fragmentPagerTabAdapter = new FragmentPagerTabAdapterBase(getSupportFragmentManager(), fragmentlist, list_name);
        mVp.setAdapter(fragmentPagerTabAdapter);
        mTab.setupWithViewPager(mVp);// 监听页面切换事件
        // With four pages and a limit of 4, every tab stays alive while any one is shown.
        mVp.setOffscreenPageLimit(4);  //Fragment预加载个数
        String resources = getIntent().getStringExtra("resources");
        new Gson().fromJson(resources.toString(), new TypeToken<List<ResourcesBean>>() {
        }.getType());

        isApplyFor = true;
        mApplyForLl.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Android delivers onActivityResult before onResume, so after the organisation picker
        // returns this refresh is skipped once; other returns, such as from the apply screen,
        // reload the visible tab.
        if (fragmentPagerTabAdapter.currentFragment != null && !isOrgBack) {
            ((WaybillReturnListFragment) fragmentPagerTabAdapter.currentFragment).mRefreshView.autoRefresh();
        }
        // Cleared so that later resumes refresh again.
        isOrgBack = false;
    }


    /**
     * The panel is shown only when both show and isApplyFor are true; any other case hides it.
     */
    public void isShow(boolean show) {
        if (show&&isApplyFor) {
            mApplyForLl.setVisibility(View.VISIBLE);
        } else {
            mApplyForLl.setVisibility(View.GONE);
        }
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_waybill_return;
    }



    @Override
    protected void initBundleData() {
        waybillReturnjQuaryBean .setStartTime(sdf.format(Calendar.getInstance().getTime()));
        waybillReturnjQuaryBean .setEndTime(sdf.format(Calendar.getInstance().getTime()));
        // The arrive branch comes from the user's parent org code; a missing user or an empty code
        // both fall back to "000001".
        UserInfo user = PreferencesService.getInstence(mContext).getUserInfo();
        if (user != null) {
            if (!TextUtils.isEmpty(user.getParentOrgCode())) {
                waybillReturnjQuaryBean .setArriveBranchCode(user.getParentOrgCode());
            }else {
                waybillReturnjQuaryBean.setArriveBranchCode("000001");
            }

        }else {
            waybillReturnjQuaryBean.setArriveBranchCode("000001");
        }
        for (String type : list_type) {
            // One fragment per status type, added in list_type order so that page i matches the
            // title list_name[i].
            WaybillReturnListFragment returnListFragment = WaybillReturnListFragment.newInstance(type,getIntent().getStringExtra("resources"));
            fragmentlist.add(returnListFragment);
        }
    }
    @OnClick({R.id.app_title_left_btn, R.id.tv_query,R.id.waybill_return_add})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.app_title_left_btn:
                finish();
                break;
            case R.id.tv_query:
                // The pop window is built once and reused, so its two listeners are attached only
                // once.
                if (mPopWindow == null) {
                    mPopWindow = new WaybillReturnFiltratePopWindow(this, waybillReturnjQuaryBean ,"退货")
                            .builder();
                    mPopWindow.setOnQueryListener(new WaybillReturnFiltratePopWindow.OnQueryListener() {
                        @Override
                        public void queryListener(WaybillReturnjQuaryBean waybillReturnjQuaryBean) {
                            // The cast holds because fragmentlist only receives
                            // WaybillReturnListFragment instances.
                            if (fragmentPagerTabAdapter.currentFragment != null) {
                                ((WaybillReturnListFragment) fragmentPagerTabAdapter.currentFragment).mRefreshView.autoRefresh();
                            }
                        }
                    });
                    mPopWindow.setOrganChooseListener(new WaybillReturnFiltratePopWindow.OrganChooseListener() {

                        @Override
                        public void chooseListener(String title,List<OrganItemBean> organItemBean) {
                            Intent intent = new Intent(mContext, OrganChooseActivity.class);
                            intent.putExtra("flag", "notBusiness");
                            intent.putExtra("type", title);
                            // The selected list goes out as a Serializable extra and comes back
                            // under the same key in onActivityResult.
                            intent.putExtra("selectDate", (Serializable) organItemBean);
                            intent.putExtra("title", title);
                            // REQUEST_SELECT_ORGAN is the code onActivityResult checks.
                            startActivityForResult(intent, REQUEST_SELECT_ORGAN);
                        }
                    });
                }
                mPopWindow.show(view);
                break;

            case R.id.waybill_return_add:
                // When the user returns from the apply screen, onResume refreshes the visible tab,
                // since isOrgBack is false.
                Intent applyForIntent=new Intent(mContext,WaybillReturnApplyActivity.class);
                startActivity(applyForIntent);
                break;

            default:
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == REQUEST_SELECT_ORGAN) {
            isOrgBack = true;
            // Reads back the list that the picker returns under "selectDate" and the type it
            // returns under "type".
            List<OrganItemBean> list = (List<OrganItemBean>) data.getSerializableExtra("selectDate");
            String type = data.getStringExtra("type");
            // Only the pop window starts REQUEST_SELECT_ORGAN, so it normally exists when this result
            // arrives.
            if (mPopWindow != null) {
                mPopWindow.setOrgan(type,list);
            }
        }
    }

}
