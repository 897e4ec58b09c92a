/*
 * Shows the paged transaction list for a single organisation, reached from
 * AdvanceStatisticsActivity with that screen's filter bean and an org id. onCreate narrows the
 * filter to that one org and to the period from the first of the current month to the end of
 * today, then loads page 0 immediately through getListInfo. Header sort, refresh, load-more and a
 * lazily built filter popup all change the same profitListBean and mPage. mLoadMorePending marks
 * an in-flight load-more, so only a failed load-more steps mPage back. Tapping a row opens
 * AdvanceInfoDetailActivity with the row's fields.
 */
package com.vallania.yjwl_inside.ui.statistics.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.vallania.yjwl_inside.R;
import com.vallania.yjwl_inside.base.BaseActivity;
import com.vallania.yjwl_inside.bean.AdvanceInfoListItemBean;
import com.vallania.yjwl_inside.bean.AdvanceStatisticsBean;
import com.vallania.yjwl_inside.bean.AdvanceStatisticsFiltrateBean;
import com.vallania.yjwl_inside.bean.AdvanceStatisticsListBean;
import com.vallania.yjwl_inside.bean.StatisticsAdapterBean;
import com.vallania.yjwl_inside.iface.statistics.IAdvanceStatisticsView;
import com.vallania.yjwl_inside.presenter.statistics.AdvanceStatisticsPresent;
import com.vallania.yjwl_inside.ui.set.activity.AdvanceInfoDetailActivity;
import com.vallania.yjwl_inside.ui.statistics.adapter.AdvanceInfoStatisticsAdapter;
import com.vallania.yjwl_inside.utils.Utils;
import com.vallania.yjwl_inside.widget.MyStatisticsTableLayout;
import com.vallania.yjwl_inside.widget.statisticsPopWindow.AdvanceInfoPopWindow;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class AdvanceStatisticsInfoActivity extends BaseActivity implements IAdvanceStatisticsView {
    AdvanceStatisticsPresent mPresent;
    @BindView(R.id.layout_advance_info)
    MyStatisticsTableLayout mTableLayout;//包含全部布局

    private List<StatisticsAdapterBean> mTitleList;
    private List<String> mLeftList=new ArrayList<>();
    private List<StatisticsAdapterBean> mBottomList=new ArrayList<>();
    private AdvanceInfoStatisticsAdapter contentAdapter;
    private AdvanceInfoPopWindow mPopWindow;
    /**
     * Zero-based index of the last requested page. It is 0 for first loads, refreshes, sorts and
     * queries, and grows with each load-more.
     */
    private int mPage = 0;
    /**
     * Set by the load-more listener and cleared on both success and failure. showToast uses it to
     * tell a failed load-more from other failures.
     */
    private boolean mLoadMorePending = false;
    /**
     * Must arrive as the "profitListBean" extra; without it, onCreate fails when it calls
     * setOrgId.
     */
    private AdvanceStatisticsFiltrateBean profitListBean;
    /**
     * Both formatters use the default locale and time zone. sdf gives the day for the end date,
     * and monthFormat gives the month that "-01 00:00:00" is appended to.
     */
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
    SimpleDateFormat monthFormat = new SimpleDateFormat("yyyy-MM");

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPresent = new AdvanceStatisticsPresent(this, this);
        profitListBean = (AdvanceStatisticsFiltrateBean) getIntent().getSerializableExtra("profitListBean");
        // The org id defaults to 0 when the extra is absent. It replaces any org list the incoming
        // filter carried with this single id.
        long orgId = getIntent().getLongExtra("orgId",0);
        List<Long> orgIds = new ArrayList<>();
        orgIds.add(orgId);
        profitListBean.setOrgId(orgIds);

        Calendar selectedDateStart = Calendar.getInstance();
        Calendar selectedDateEnd = Calendar.getInstance();

        // Both calendars hold the current time, so the range runs from midnight on the first of
        // this month to 23:59:59 today.
        profitListBean.setStartDate(monthFormat.format(selectedDateStart.getTime()) + "-01 00:00:00");
        profitListBean.setEndDate(sdf.format(selectedDateEnd.getTime())+ " 23:59:59");
        initView();

    }

    private void initView() {
        // Overwrites whatever sort the incoming filter carried from the previous screen with the
        // default.
        profitListBean.setDirection("AES");
        profitListBean.setProperty("");
        mTableLayout.setTitle(mTitleList);
        contentAdapter = new AdvanceInfoStatisticsAdapter(mContext);
        mTableLayout.setContentAdapter(contentAdapter);

        mTableLayout.setMyTableTitleItemListener(new MyStatisticsTableLayout.MyTableTitleItemListener() {
            @Override
            public void onItemClick(StatisticsAdapterBean itemData) {
                mPage = 0;
                if (itemData != null){
                    profitListBean.setDirection(itemData.getDirection());
                    profitListBean.setProperty(itemData.getProperty());
                }else{
                    profitListBean.setDirection("AES");
                    profitListBean.setProperty("");
                }
                mTableLayout.autoRefresh();
            }
        });

        mPage = 0;
        // Unlike the main screen, the first load starts here without waiting for the popup,
        // passing true just as a popup query does.
        mPresent.getListInfo(profitListBean, mPage, true);

        //便于匿名内部类使用外部类私有变量 自定义局部变量me
        AdvanceStatisticsInfoActivity me=this;
        mTableLayout.setTableRefreshListener(() -> {
            me.mPage = 0;
            me.mPresent.getListInfo(me.profitListBean, me.mPage, false);
        });

        mTableLayout.setTableLoadMoreListener(() -> {
            // The flag is set before the request so that a failure reported to showToast is known
            // to belong to this load-more.
            me.mLoadMorePending = true;
            me.mPresent.getListInfo(me.profitListBean, ++me.mPage, false);
        });

        contentAdapter.setClickItemListener(new AdvanceInfoStatisticsAdapter.ClickItemListener() {
            @Override
            public void onItemClick(AdvanceStatisticsBean itemData, String type) {
                // Taps for which Utils.isDoubleClick returns true are ignored, so no detail screen
                // opens for them.
                if (Utils.isDoubleClick()) {
                    return;
                }

                // Copies the row's fields into the bean type that AdvanceInfoDetailActivity reads
                // under "itemData".
                AdvanceInfoListItemBean bean = new AdvanceInfoListItemBean();
                bean.setId(itemData.getId());
                bean.setTradeNo(itemData.getTradeNo());
                bean.setOrderNo(itemData.getOrderNo());
                bean.setType(itemData.getType());
                bean.setOrgName(itemData.getOrgName());
                bean.setOprOrgName(itemData.getOprOrgName());
                bean.setRemark(itemData.getRemark());
                bean.setCreator(itemData.getCreator());
                bean.setAppAmount(itemData.getAppAmount());
                bean.setAmount(itemData.getAmount());
                bean.setBalance(itemData.getBalance());
                bean.setCreateTime(itemData.getCreateTime());
                bean.setTypeAsStr(itemData.getTypeAsStr());
                bean.setInOutType(itemData.getInOutType());
                bean.setBussinessViewList(itemData.getBussinessViewList());

                Intent intent = new Intent(mContext, AdvanceInfoDetailActivity.class);
                intent.putExtra("itemData", bean);
                startActivity(intent);
            }
        });
    }


    @Override
    protected int getContentViewId() {
        return R.layout.activity_advance_info_statistics;
    }

    @Override
    protected void initBundleData() {
        mTitleList=new ArrayList<>();
        // The five column widths here (220, 120, 120, 160, 120) match the bottom-row cells built
        // in getListSuccess.
        mTitleList.add(new StatisticsAdapterBean("交易单号", 220, "tradeNo"));
        mTitleList.add(new StatisticsAdapterBean("金额", 120, "amount"));
        mTitleList.add(new StatisticsAdapterBean("余额", 120, "balance"));
        mTitleList.add(new StatisticsAdapterBean("时间", 160, "createTime"));
        mTitleList.add(new StatisticsAdapterBean("操作人", 120, "creator"));
    }

    @OnClick({R.id.app_title_left_btn, R.id.app_title_right_txt})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.app_title_left_btn:
                finish();
                break;
            case R.id.app_title_right_txt:
                // The popup is built on the first tap and reused afterwards, with its query
                // listener attached only once.
                if (mPopWindow == null){
                    mPopWindow = new AdvanceInfoPopWindow((BaseActivity) mContext, findViewById(R.id.v_top)).builder();
                    mPopWindow.setOnQueryListener(new AdvanceInfoPopWindow.OnQueryListener() {
                        @Override
                        public void queryListener(AdvanceStatisticsFiltrateBean bean) {
                            bean.setDirection(profitListBean.getDirection());
                            bean.setProperty(profitListBean.getProperty());
                            // The popup returns its dates with their times, in the same format as
                            // onCreate. Only these fields are copied, so org id and branch keep
                            // their values.
                            profitListBean.setStartDate(bean.getStartDate());
                            profitListBean.setEndDate(bean.getEndDate());
                            profitListBean.setAmountType(bean.getAmountType());
                            profitListBean.setOutTradeNo(bean.getOutTradeNo());
                            profitListBean.setCreator(bean.getCreator());
                            // A new query always restarts at page 0, replacing the current rows.
                            mPage = 0;
                            mPresent.getListInfo(profitListBean, mPage, true);
                        }
                    });
                }
                mPopWindow.show(view);
                break;
        }
    }

    @Override
    public void getListSuccess(AdvanceStatisticsListBean listBean) {
        // Cleared first, so a later failure of some other request does not roll the page back.
        mLoadMorePending = false;
        loadingDialog.dismiss();
        mTableLayout.finishRefreshAndLoad();
        mBottomList.clear();
        if (listBean == null || listBean.getContent() == null || listBean.getContent().size() == 0) {
            //没有数据
            if (mPage == 0) {
                mLeftList.clear();
                contentAdapter.removeAll();

                mTableLayout.setContent(mLeftList, mBottomList, 0);
            }
        }else {
            //替换成底部行的数据
            AdvanceStatisticsBean totalObject = listBean.getTotalObject();
            // Totals are shown only for amount and balance; the other cells are placeholders of
            // matching width.
            mBottomList.add(new StatisticsAdapterBean("-",220));
            mBottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getAmount()), 120));
            mBottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getBalance()), 120));
            mBottomList.add(new StatisticsAdapterBean("-",160));
            mBottomList.add(new StatisticsAdapterBean("-", 120));

            if (mPage == 0) {
                //是查询
                mLeftList.clear();
                for(AdvanceStatisticsBean bean:listBean.getContent()){
                    // The fixed left column shows each row's type text rather than an org name.
                    mLeftList.add(bean.getTypeAsStr());
                }

                contentAdapter.update(listBean.getContent());
                mTableLayout.setContent(mLeftList, mBottomList, listBean.getTotalElements());

            } else {
                //是加载更多
                for(AdvanceStatisticsBean bean:listBean.getContent()){
                    mLeftList.add(bean.getTypeAsStr());
                }

                contentAdapter.addData(listBean.getContent());
                mTableLayout.updateContent(mLeftList);
            }

            // Load-more stops once the page just loaded is the last one. For example, with
            // totalPages 2, loading page 1 gives 1 + 1 == 2, so it is disabled.
            if (listBean == null
                    || listBean.getTotalPages() == mPage + 1
                    || listBean.getContent() == null
                    || listBean.getTotalElements() == 0) {
                mTableLayout.setEnableLoadMore(false);
            } else {
                mTableLayout.setEnableLoadMore(true);
            }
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
        // Only a failed load-more is undone. For example, if loading page 2 fails, mPage goes back
        // to 1, so the next load-more asks for page 2 again.
        if (mLoadMorePending && mPage > 0) {
            mPage--;
        }
        mLoadMorePending = false;
        mTableLayout.finishRefreshAndLoad();
    }
}
