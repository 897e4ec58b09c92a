/*
 * Shows a paged, sortable table of delivery-address maintenance rates per organisation, with a
 * totals row, and lets the user filter it through a popup. The activity keeps one filter bean
 * holding the date, branch org, sort direction and sort property, and every request sends that
 * bean and the page index to the presenter. Header taps, pull-to-refresh, load-more and popup
 * queries each reset or advance mPage before calling getList. Results come back through
 * getListSuccess, which rebuilds or appends the left column, the content adapter and the totals
 * row; failures come back through showToast, which undoes a load-more page step.
 */
package com.vallania.yjwl_inside.ui.statistics.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.vallania.yjwl_inside.R;
import com.vallania.yjwl_inside.base.BaseActivity;
import com.vallania.yjwl_inside.base.OrganItemBean;
import com.vallania.yjwl_inside.bean.DeliveryAddressRateStatisticsFiltrateBean;
import com.vallania.yjwl_inside.bean.DeliveryAddressRateStatisticsListBean;
import com.vallania.yjwl_inside.bean.StatisticsAdapterBean;
import com.vallania.yjwl_inside.bean.UserInfo;
import com.vallania.yjwl_inside.iface.statistics.IDeliveryAddressRateStatisticsView;
import com.vallania.yjwl_inside.presenter.statistics.DeliveryAddressRateStatisticsPresent;
import com.vallania.yjwl_inside.ui.main.activity.OrganChooseActivity;
import com.vallania.yjwl_inside.ui.statistics.adapter.DeliveryAddressRateStatisticsAdapter;
import com.vallania.yjwl_inside.utils.PreferencesService;
import com.vallania.yjwl_inside.utils.Utils;
import com.vallania.yjwl_inside.widget.MyStatisticsTableLayout;
import com.vallania.yjwl_inside.widget.statisticsPopWindow.DeliveryAddressRatePopWindow;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * @Description: 派送地址维护率统计
 */
public class DeliveryAddressRateStatisticsActivity extends BaseActivity implements IDeliveryAddressRateStatisticsView {

    /**
     * Request code for the org picker; onActivityResult matches on it to route the picked orgs
     * back into the popup.
     */
    private static final int REQUEST_SELECT_ORGAN = 0x67;

    @BindView(R.id.layout_sign_rate)
    MyStatisticsTableLayout mTableLayout;
    /**
     * Column headers built in initBundleData and given to the table in initView; each header's
     * last argument is the property name the sort listener copies into the filter bean.
     */
    private List<StatisticsAdapterBean> mTitleList;
    /**
     * Org names shown in the table's fixed left column, one per loaded row, kept in the same order
     * as the adapter's data.
     */
    private List<String> mLeftList = new ArrayList<>();
    /**
     * Cells of the totals row, rebuilt on every successful response and left empty when the
     * response has no totals.
     */
    private List<StatisticsAdapterBean> mBottomList = new ArrayList<>();
    protected DeliveryAddressRateStatisticsAdapter contentAdapter;
    /**
     * Zero-based index of the last page requested; 0 means the next result replaces the table, and
     * any higher value means it is appended.
     */
    int mPage = 0;
    /**
     * True only while a load-more request is pending, so a failure can tell whether mPage was
     * advanced and must be stepped back.
     */
    private boolean mLoadingMore;

    DeliveryAddressRateStatisticsPresent mPresent;
    DeliveryAddressRatePopWindow mPopWindow;
    /**
     * Current query; header taps and the popup change it, and all three request paths send it as
     * is.
     */
    DeliveryAddressRateStatisticsFiltrateBean profitListBean = new DeliveryAddressRateStatisticsFiltrateBean();

    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPresent = new DeliveryAddressRateStatisticsPresent(this, this);
        initView();
        // Opens the filter popup right away, anchored to the title's right text view.
        showPop(findViewById(R.id.app_title_right_txt));
    }

    private void initView() {
        mTableLayout.setTitle(mTitleList);
        contentAdapter = new DeliveryAddressRateStatisticsAdapter(mContext);
        mTableLayout.setContentAdapter(contentAdapter);

        // Default query date is yesterday; Calendar.add carries the day back across month and year
        // ends.
        Calendar instance = Calendar.getInstance();
        instance.add(Calendar.DATE, -1);
        profitListBean.setDate(sdf.format(instance.getTime()));
        UserInfo userInfo = PreferencesService.getInstence(mContext).getUserInfo();
        // Uses the user's parent org code as the default branch, and the fixed code 000001 when no
        // user or code is stored.
        if (userInfo != null && !TextUtils.isEmpty(userInfo.getParentOrgCode())) {
            profitListBean.setBranchOrg(userInfo.getParentOrgCode());
        } else {
            profitListBean.setBranchOrg("000001");
        }

        mTableLayout.setMyTableTitleItemListener(new MyStatisticsTableLayout.MyTableTitleItemListener() {
            @Override
            public void onItemClick(StatisticsAdapterBean itemData) {
                // A new sort order restarts from the first page; autoRefresh goes through the
                // refresh listener, which resends the bean.
                mPage = 0;
                if (itemData != null) {
                    profitListBean.setDirection(itemData.getDirection());
                    profitListBean.setProperty(itemData.getProperty());
                } else {
                    profitListBean.setDirection("AES");
                    profitListBean.setProperty("");
                }
                mTableLayout.autoRefresh();
            }
        });

        mTableLayout.setTableRefreshListener(() -> {
            mPage = 0;
            mPresent.getList(profitListBean, mPage, false);
        });

        // mPage is incremented before the call, so the request asks for the next page; showToast
        // undoes this if the request fails.
        mTableLayout.setTableLoadMoreListener(() -> {
            mLoadingMore = true;
            mPresent.getList(profitListBean, ++mPage, false);
        });
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_delivery_address_rate_statistics;
    }

    @Override
    protected void initBundleData() {
        mTitleList = new ArrayList<>();
        // Columns 1, 4 and 7 carry an extra number (160, 120, 120); getListSuccess gives the same
        // numbers to the matching totals cells so they line up.
        mTitleList.add(new StatisticsAdapterBean("日期", 160, "createTime"));
        mTitleList.add(new StatisticsAdapterBean("所属分公司", "branchOrgName"));
        mTitleList.add(new StatisticsAdapterBean("到货单数", "arriveNum"));
        mTitleList.add(new StatisticsAdapterBean("到货已维护单数", 120,"arriveNumStick"));
        mTitleList.add(new StatisticsAdapterBean("到货维护率", "arriveStickRate"));
        mTitleList.add(new StatisticsAdapterBean("签收单数", "signNum"));
        mTitleList.add(new StatisticsAdapterBean("签收已维护单数", 120,"signNumStick"));
        mTitleList.add(new StatisticsAdapterBean("签收维护率", "signStickRate"));
    }

    @OnClick({R.id.app_title_left_btn, R.id.app_title_right_txt})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.app_title_left_btn:
                finish();
                break;

            case R.id.app_title_right_txt:
                //筛选
                showPop(view);
                break;

            default:
                break;
        }
    }

    /**
     * The popup is built once and reused; posting to the view defers the work until the view can
     * be used as an anchor, which matters when this runs during onCreate.
     */
    public void showPop(View view) {
        view.post(new Runnable() {
            @Override
            public void run() {
                if (mPopWindow == null) {
                    mPopWindow = new DeliveryAddressRatePopWindow((BaseActivity) mContext, findViewById(R.id.v_top)).builder();
                    mPopWindow.setOnQueryListener(new DeliveryAddressRatePopWindow.OnQueryListener() {
                        @Override
                        public void queryListener(DeliveryAddressRateStatisticsFiltrateBean bean) {
                            // Carries the current sort over into the new filter bean, so changing
                            // filters keeps the chosen column order.
                            bean.setDirection(profitListBean.getDirection());
                            bean.setProperty(profitListBean.getProperty());
                            profitListBean = bean;
                            mPage = 0;
                            // Unlike the refresh and load-more paths, this call passes true as its
                            // last argument.
                            mPresent.getList(profitListBean, mPage, true);
                        }
                    });

                    // Opens the org picker with the current selection; the picked orgs arrive in
                    // onActivityResult under the same extra keys.
                    mPopWindow.setOrganChooseListener((type, selects) -> {
                        Intent intent = new Intent(mContext, OrganChooseActivity.class);
                        intent.putExtra("flag", "notBusiness");
                        intent.putExtra("type", type);
                        intent.putExtra("selectDate", (Serializable) selects);
                        intent.putExtra("title", type);
                        startActivityForResult(intent, REQUEST_SELECT_ORGAN);
                    });
                }
                mPopWindow.show(view);
            }
        });
    }


    @Override
    public void getListSuccess(DeliveryAddressRateStatisticsListBean listBean) {
        loadingDialog.dismiss();
        mTableLayout.finishRefreshAndLoad();
        mLoadingMore = false;
        // Cleared up front so an empty response or one without totals never shows an old totals
        // row.
        mBottomList.clear();
        if (listBean == null || listBean.getContent() == null || listBean.getContent().size() == 0) {
            // An empty first page empties the table; an empty later page leaves the rows already
            // loaded untouched.
            if (mPage == 0) {
                mLeftList.clear();
                contentAdapter.removeAll();
                mTableLayout.setContent(mLeftList, mBottomList,0);
            }
            return;
        }

        DeliveryAddressRateStatisticsListBean.ContentBean contentBean = listBean.getTotalObject();
        if (contentBean != null) {
            mBottomList.add(new StatisticsAdapterBean(Utils.setString(contentBean.getCreateTime()), 160));
            mBottomList.add(new StatisticsAdapterBean(Utils.setString(contentBean.getBranchOrgName())));
            mBottomList.add(new StatisticsAdapterBean(Utils.setString(contentBean.getArriveNum())));
            mBottomList.add(new StatisticsAdapterBean(Utils.setString(contentBean.getArriveNumStick()), 120));
            mBottomList.add(new StatisticsAdapterBean(Utils.setString(contentBean.getArriveStickRate())));
            mBottomList.add(new StatisticsAdapterBean(Utils.setString(contentBean.getSignNum())));
            mBottomList.add(new StatisticsAdapterBean(Utils.setString(contentBean.getSignNumStick()), 120));
            mBottomList.add(new StatisticsAdapterBean(Utils.setString(contentBean.getSignStickRate())));
        }

        // Page 0 replaces both columns and passes the total element count; later pages append
        // names and adapter rows, then only refresh the left column.
        if (mPage == 0) {
            mLeftList.clear();
            for (DeliveryAddressRateStatisticsListBean.ContentBean bean : listBean.getContent()) {
                mLeftList.add(bean.getOrgName());
            }

            contentAdapter.update(listBean.getContent());
            mTableLayout.setContent(mLeftList, mBottomList, listBean.getTotalElements());
        } else {
            for (DeliveryAddressRateStatisticsListBean.ContentBean bean : listBean.getContent()) {
                mLeftList.add(bean.getOrgName());
            }

            contentAdapter.addData(listBean.getContent());
            mTableLayout.updateContent(mLeftList);
        }

        // Load-more stays on until the page just shown is the last one: with 3 total pages it is
        // on after mPage 0 and 1, and off after mPage 2 (2 + 1 == 3).
        if (listBean != null && listBean.getTotalPages() != (mPage + 1) && listBean.getContent() != null && listBean.getTotalElements() != 0) {
            mTableLayout.setEnableLoadMore(true);
        } else {
            mTableLayout.setEnableLoadMore(false);
        }

    }

    @Override
    public void showLoading() {
        loadingDialog.show();
    }

    @Override
    public void showToast(String msg) {
        loadingDialog.dismiss();
        Utils.shortToast(mContext, msg);
        // A failed load-more steps mPage back, so the next load-more asks for the same page again
        // instead of skipping it.
        if (mLoadingMore && mPage > 0) {
            mPage--;
        }
        mLoadingMore = false;

        mTableLayout.finishRefreshAndLoad();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result data is read only for RESULT_OK, so a cancelled picker leaves the popup's org
        // selection as it was.
        switch (resultCode) {
            case Activity.RESULT_OK:
                switch (requestCode) {
                    case REQUEST_SELECT_ORGAN:
                        List<OrganItemBean> list = (List<OrganItemBean>) data.getSerializableExtra("selectDate");
                        String type = data.getStringExtra("type");
                        if (mPopWindow != null) {
                            mPopWindow.setOrgan(type, list);
                        }
                        break;

                    default:
                        break;
                }
                break;

            default:
                break;
        }
    }
}
