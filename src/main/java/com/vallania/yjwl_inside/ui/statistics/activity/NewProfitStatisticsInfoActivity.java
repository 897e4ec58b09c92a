/*
 * Shows a paged, sortable table of profit-share detail rows for one organisation, using a
 * ProfitListBean query and an orgId taken from the launching intent. initView wires the table so
 * that sorting by a title, pull-to-refresh and load-more all call the presenter's
 * getProportionDetailList with the shared profitListBean and mPage. Results come back through
 * getListSuccess, which rebuilds the totals footer, either replaces or appends rows depending on
 * mPage, and turns load-more on or off. Failures come back through showToast. The filter popup
 * edits the same query bean and asks for page 0 again, while organisation selection round-trips
 * through OrganChooseActivity with request code 10086.
 */
package com.vallania.yjwl_inside.ui.statistics.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.vallania.yjwl_inside.R;
import com.vallania.yjwl_inside.base.BaseActivity;
import com.vallania.yjwl_inside.base.OrganItemBean;
import com.vallania.yjwl_inside.bean.NewProfitStatisticsInfoListBean;
import com.vallania.yjwl_inside.bean.ProfitListBean;
import com.vallania.yjwl_inside.bean.StatisticsAdapterBean;
import com.vallania.yjwl_inside.iface.OrganChooseListener;
import com.vallania.yjwl_inside.iface.statistics.INewProfitStatisticsInfoView;
import com.vallania.yjwl_inside.presenter.statistics.NewProfitStatisticsInfoPresent;
import com.vallania.yjwl_inside.ui.main.activity.OrganChooseActivity;
import com.vallania.yjwl_inside.ui.statistics.adapter.NewProfitInfoContentAdapter;
import com.vallania.yjwl_inside.utils.Utils;
import com.vallania.yjwl_inside.widget.MyStatisticsTableLayout;
import com.vallania.yjwl_inside.widget.statisticsPopWindow.ProfitInfoPopWindow;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 分成明细表格界面
 */

public class NewProfitStatisticsInfoActivity extends BaseActivity implements INewProfitStatisticsInfoView{
    @BindView(R.id.mytablayout_arrival)
    MyStatisticsTableLayout mTableLayout;
    NewProfitStatisticsInfoPresent mPresent;
    /**
     * Order numbers for the fixed left column, kept in the same order as the rows held by
     * contentAdapter.
     */
    private List<String> mLeftList = new ArrayList<>();
    private List<StatisticsAdapterBean> mTitleList;
    /**
     * Footer totals, one cell per title column in the same order, with the same 150/120 widths as
     * mTitleList.
     */
    private List<StatisticsAdapterBean> mBottomList = new ArrayList<>();
    /**
     * Zero-based page index. A value of 0 means the response replaces the table, and any higher
     * value means it is appended.
     */
    private int mPage = 0;
    private NewProfitInfoContentAdapter contentAdapter;
    private ProfitListBean profitListBean;
    /**
     * Falls back to -1 when the extra is absent, and is passed unchanged to every request.
     */
    private Long orgId;
    private ProfitInfoPopWindow mPopWindow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPresent = new NewProfitStatisticsInfoPresent(this,this);
        // This extra must be present, because initView calls setters on it straight away.
        profitListBean = (ProfitListBean) getIntent().getSerializableExtra("profitListBean");
        orgId = getIntent().getLongExtra("orgId", -1);
        initView();
    }

    private void initView() {
        // "AES" with an empty property is the default, no-column sort. The title listener also
        // restores it when it gets a null item.
        profitListBean.setDirection("AES");
        profitListBean.setProperty("");

        // Relies on initBundleData having already filled mTitleList.
        mTableLayout.setTitle(mTitleList);
        contentAdapter = new NewProfitInfoContentAdapter(mContext);
        mTableLayout.setContentAdapter(contentAdapter);
        // A title click stores that column's direction and property in the shared query bean and
        // starts again from page 0. autoRefresh then fires the refresh listener below, which sends
        // the request.
        mTableLayout.setMyTableTitleItemListener(new MyStatisticsTableLayout.MyTableTitleItemListener() {
            @Override
            public void onItemClick(StatisticsAdapterBean itemData) {
                mPage = 0;
                if (itemData != null){
                    profitListBean.setDirection(itemData.getDirection());
                    profitListBean.setProperty(itemData.getProperty());
                }else {
                    profitListBean.setDirection("AES");
                    profitListBean.setProperty("");
                }
                mTableLayout.autoRefresh();
            }
        });

        mPage = 0;
        // The initial load and the popup query pass true here, while refresh and load-more pass
        // false.
        mPresent.getProportionDetailList(profitListBean,mPage,true,orgId);
        mTableLayout.setTableRefreshListener(()->{
            mPage = 0;
            mPresent.getProportionDetailList(profitListBean,mPage,false,orgId);
        });
        mTableLayout.setTableLoadMoreListener(()->{
            // The pre-increment means the first load-more asks for page 1. showToast steps mPage
            // back if that request fails.
            mPresent.getProportionDetailList(profitListBean,++mPage,false,orgId);
        });
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_new_profit_sstatistics_info;
    }

    @Override
    protected void initBundleData() {
        mTitleList = new ArrayList<>();
        //设置的排序的字段，后台定的，必须和后台一模一样，下表也一样
        mTitleList.add(new StatisticsAdapterBean("分成时间",150, "proportionTime"));
        mTitleList.add(new StatisticsAdapterBean("分成部门",120, "nodeOrgName"));
        mTitleList.add(new StatisticsAdapterBean("分成方式", "paymentType"));
        mTitleList.add(new StatisticsAdapterBean("运费", "transportCharge"));
        mTitleList.add(new StatisticsAdapterBean("保价费", "premiumFee"));
        mTitleList.add(new StatisticsAdapterBean("被分成费用", "proportionMoney"));
        mTitleList.add(new StatisticsAdapterBean("分成比例", "nodeProportion"));
        mTitleList.add(new StatisticsAdapterBean("分成金额", "proportionAmount"));
        mTitleList.add(new StatisticsAdapterBean("分成接货费", "proportionReceiveFee"));
        mTitleList.add(new StatisticsAdapterBean("分成送货费", "proportionDeliverFee"));
        mTitleList.add(new StatisticsAdapterBean("分成合计", "sumProportionTotal"));
        mTitleList.add(new StatisticsAdapterBean("开单部门",120, "takeOrgName"));
        mTitleList.add(new StatisticsAdapterBean("运达部门",120, "arriveOrgName"));
    }

    @OnClick({R.id.app_title_left_btn, R.id.app_title_right_txt})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.app_title_left_btn:
                finish();
                break;
            case R.id.app_title_right_txt:
                // The popup is built only once, so its query listener is attached only once. The
                // organisation listener is set again on every open.
                if (mPopWindow == null){
                    mPopWindow = new ProfitInfoPopWindow((BaseActivity) mContext).builder();
                    mPopWindow.setOnQueryListener(new ProfitInfoPopWindow.OnQueryListener() {
                        @Override
                        public void queryListener(String orderNo, List<OrganItemBean> selectDate) {
                            // The order number and arrival organisations are written into the
                            // shared bean, so the current sort order is kept and the reload starts
                            // from page 0.
                            profitListBean.setOrderNo(orderNo);
                            profitListBean.setArrivedOrgIds(selectDate);
                            mPage = 0;
                            mPresent.getProportionDetailList(profitListBean,mPage,true,orgId);
                        }
                    });
                }
                mPopWindow.setOrganChooseListener(new OrganChooseListener() {
                    @Override
                    public void chooseListener(String type, List<OrganItemBean> selects) {
                        Intent intent = new Intent(mContext, OrganChooseActivity.class);
                        intent.putExtra("flag", "notBusiness");
                        intent.putExtra("type", type);
                        intent.putExtra("selectDate", (Serializable) selects);
                        intent.putExtra("title", type);
                        // 10086 is the request code that onActivityResult matches to hand the
                        // selection back to the popup.
                        startActivityForResult(intent, 10086);
                    }
                });
                mPopWindow.show(view);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 10086:
                    // The selection comes back under the same "selectDate" key it was sent with.
                    // It is used only on RESULT_OK and only if the popup exists.
                    List<OrganItemBean> list = (List<OrganItemBean>) data.getSerializableExtra("selectDate");
                    if (mPopWindow != null)
                    mPopWindow.setOrgan(list);
                    break;
            }
        }
    }
    /**
     * 数据加载返回
     */
    @Override
    public void getListSuccess(NewProfitStatisticsInfoListBean listBean) {
        // The dialog is dismissed and the refresh/load state is finished before any data handling,
        // so both paths stop their spinners even when the response is empty.
        loadingDialog.dismiss();

        mTableLayout.finishRefreshAndLoad();
        // The footer is cleared on every response. If totalObject is null, an empty footer is
        // passed on.
        mBottomList.clear();
        if (listBean != null && listBean.getContent() != null && listBean.getContent().size() != 0){
            //总计数据
            if (listBean.getTotalObject() != null){
                mBottomList.add(new StatisticsAdapterBean(Utils.setString(listBean.getTotalObject().getProportionTimeStr()),150));
                mBottomList.add(new StatisticsAdapterBean(Utils.setString(listBean.getTotalObject().getNodeOrgName()),120));
                mBottomList.add(new StatisticsAdapterBean(Utils.setString(listBean.getTotalObject().getPaymentType())));
                mBottomList.add(new StatisticsAdapterBean(Utils.setString(listBean.getTotalObject().getTransportCharge())));
                mBottomList.add(new StatisticsAdapterBean(Utils.setString(listBean.getTotalObject().getPremiumFee())));
                mBottomList.add(new StatisticsAdapterBean(Utils.setString(listBean.getTotalObject().getProportionMoney())));
                mBottomList.add(new StatisticsAdapterBean(Utils.setString(listBean.getTotalObject().getNodeProportion())));
                mBottomList.add(new StatisticsAdapterBean(Utils.setString(listBean.getTotalObject().getProportionAmount())));
                mBottomList.add(new StatisticsAdapterBean(Utils.setString(listBean.getTotalObject().getProportionReceiveFee())));
                mBottomList.add(new StatisticsAdapterBean(Utils.setString(listBean.getTotalObject().getProportionDeliverFee())));
                mBottomList.add(new StatisticsAdapterBean(Utils.setString(listBean.getTotalObject().getSumProportionTotal())));
                mBottomList.add(new StatisticsAdapterBean(Utils.setString(listBean.getTotalObject().getTakeOrgName()),120));
                mBottomList.add(new StatisticsAdapterBean(Utils.setString(listBean.getTotalObject().getArriveOrgName()),120));
            }
            // Page 0 rebuilds the left column and the adapter and passes the total element count.
            // Later pages append to both and only refresh the left column.
            if (mPage == 0){
                mLeftList.clear();
                for (NewProfitStatisticsInfoListBean.NewProfitStatisticsInfoBean l : listBean.getContent()) {
                    mLeftList.add(l.getOrderNo());
                }
                contentAdapter.update(listBean.getContent());
                mTableLayout.setContent(mLeftList, mBottomList, listBean.getTotalElements());
            }else {
                for (NewProfitStatisticsInfoListBean.NewProfitStatisticsInfoBean l : listBean.getContent()) {
                    mLeftList.add(l.getOrderNo());
                }
                contentAdapter.addData(listBean.getContent());
                mTableLayout.updateContent(mLeftList);
            }

            // Load-more turns off once the last page has arrived. For example, with totalPages 3,
            // it turns off after mPage 2 loads, because 3 == 2+1.
            if (listBean == null || listBean.getTotalPages() == mPage+1 || listBean.getContent() == null || listBean.getTotalElements() == 0) {
                mTableLayout.setEnableLoadMore(false);
            } else {
                mTableLayout.setEnableLoadMore(true);
            }
        }else {
            // An empty first page clears the table and shows a count of 0. An empty later page
            // leaves the rows already shown as they are.
            if (mPage == 0){
                mLeftList.clear();
                contentAdapter.removeAll();
                mTableLayout.setContent(mLeftList,mBottomList, 0);
            }
        }
    }

    @Override
    public void showLoading() {
        // Dismissed again in getListSuccess or showToast.
        loadingDialog.show();
    }

    @Override
    public void showToast(String msg) {
        // A failed load-more gives its page back, so the next load-more asks for it again.
        if (mPage > 0) {
            mPage--;
        }
        loadingDialog.dismiss();
        Utils.shortToast(mContext,msg);
        // Ends any running refresh or load-more animation after a failure.
        mTableLayout.finishRefreshAndLoad();
    }
}
