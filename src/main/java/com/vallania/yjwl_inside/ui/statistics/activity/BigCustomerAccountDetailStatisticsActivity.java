/*
 * Shows a paged, sortable table of waybill rows for one big-customer account, with order numbers
 * in the left column and a summary row at the bottom. initView uses mTitleList and the query bean,
 * so it relies on initBundleData having already read the Intent extras and built the column
 * titles. Refresh, load-more, title sorting and the filter pop-up all reset or advance mPage and
 * call the presenter's getList with the same shared query bean. Replies come back through
 * getListSuccess, or through showToast on failure. An organ choice made in the pop-up goes out to
 * OrganChooseActivity and comes back through onActivityResult into the same pop-up.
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
import com.vallania.yjwl_inside.bean.BigCustomerAccountBean;
import com.vallania.yjwl_inside.bean.BigCustomerAccountQueryBean;
import com.vallania.yjwl_inside.bean.StatisticsAdapterBean;
import com.vallania.yjwl_inside.bean.socket.BigCustomerAccountDetailStatisticsListBean;
import com.vallania.yjwl_inside.iface.statistics.IBigCustomerAccountDetailStatisticsView;
import com.vallania.yjwl_inside.presenter.statistics.BigCustomerAccountDetailStatisticsPresent;
import com.vallania.yjwl_inside.ui.main.activity.OrganChooseActivity;
import com.vallania.yjwl_inside.ui.main.activity.WaybillInfoActivity;
import com.vallania.yjwl_inside.ui.statistics.adapter.BigCustomerAccountDetailStatisticsAdapter;
import com.vallania.yjwl_inside.utils.Utils;
import com.vallania.yjwl_inside.widget.MyStatisticsTableLayout;
import com.vallania.yjwl_inside.widget.statisticsPopWindow.BigAccountDetailPopWindow;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class BigCustomerAccountDetailStatisticsActivity extends BaseActivity implements IBigCustomerAccountDetailStatisticsView {

    /**
     * Request code for the organ chooser; onActivityResult acts only on results that carry this
     * code.
     */
    private static final int REQUEST_SELECT_ORGAN = 103;
    @BindView(R.id.mytablayout_not_takedelivery)
    MyStatisticsTableLayout mTableLayout;
    /**
     * Created in onCreate before initView, because initView's first getList call needs it.
     */
    BigCustomerAccountDetailStatisticsPresent mPresent;
    private BigCustomerAccountBean.ContentBean itemData;//单个大客户的数据
    private BigCustomerAccountQueryBean statisticsFiltrateBean;//查询对象
    private boolean isVoid;//是否作废
    /**
     * This flag is fixed from the Intent. It adds two extra title columns in initBundleData and
     * two matching summary cells in getListSuccess, so the two lists stay the same length.
     */
    private boolean isSettled;//是否已结算

    //left list
    private List<String> mLeftList = new ArrayList<>();
    /**
     * Summary cells, rebuilt on each successful reply. Their order must follow mTitleList column
     * for column.
     */
    private List<StatisticsAdapterBean> mBottomList = new ArrayList<>();
    private List<StatisticsAdapterBean> mTitleList;
    protected BigCustomerAccountDetailStatisticsAdapter contentAdapter;
    /**
     * Zero-based page index. Load-more increments it before requesting, and refresh, sort and
     * pop-up queries set it back to 0. showToast steps it back after a failed request.
     */
    private int mPage=0;

    /**
     * Built on the first click of the right title text and then reused, so its filter choices and
     * the organ set through setOrgan carry over between openings.
     */
    private BigAccountDetailPopWindow popWindow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPresent = new BigCustomerAccountDetailStatisticsPresent(this,this);
        initView();
    }

    /**
     * Wires the table's title, adapter and listeners, then requests page 0.
     */
    private void initView() {
        //初始化头部
        mTableLayout.setTitle(mTitleList);
        //初始化内容列表
        contentAdapter = new BigCustomerAccountDetailStatisticsAdapter(mContext,isSettled);
        mTableLayout.setContentAdapter(contentAdapter);

        mTableLayout.setTableLeftItemListener(new MyStatisticsTableLayout.MyTableLeftItemListener() {
            @Override
            public void onItemClick(int position) {
                // The row index is valid in the adapter's list because mLeftList and the adapter
                // are filled from the same content, in the same order.
                Intent intent = new Intent(mContext, WaybillInfoActivity.class);
                intent.putExtra("isOnlyShow",true);
                intent.putExtra("orderNo",contentAdapter.getContentList().get(position).getOrderNo());
                startActivity(intent);
            }
        });

        mTableLayout.setMyTableTitleItemListener(new MyStatisticsTableLayout.MyTableTitleItemListener() {
            @Override
            public void onItemClick(StatisticsAdapterBean itemData) {
                // A sort change writes its property and direction into the shared query bean. A
                // null item falls back to the same defaults initBundleData sets, an empty property
                // with "AES". The table is then asked to refresh.
                mPage=0;
                if (itemData!=null){
                    statisticsFiltrateBean.setProperty(itemData.getProperty());
                    statisticsFiltrateBean.setDirection(itemData.getDirection());
                }else {
                    statisticsFiltrateBean.setProperty("");
                    statisticsFiltrateBean.setDirection("AES");
                }
                mTableLayout.autoRefresh();
            }
        });
        mPage = 0;
        // The first argument is true here and for pop-up queries, but false for pull-to-refresh
        // and load-more.
        mPresent.getList(true,mPage,isVoid,statisticsFiltrateBean,itemData);
        mTableLayout.setTableRefreshListener(() -> {
            mPage=0;
            mPresent.getList(false,mPage,isVoid,statisticsFiltrateBean,itemData);
        });
        mTableLayout.setTableLoadMoreListener(() -> {
            // The page is advanced before the request. If it fails, showToast rolls it back so the
            // next load-more asks for the same page again.
            mPage++;
            mPresent.getList(false,mPage,isVoid,statisticsFiltrateBean,itemData);
        });
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_bigaccount_detail_statistics;
    }

    @OnClick({R.id.app_title_right_txt, R.id.app_title_left_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.app_title_left_btn:
                finish();
                break;
            case R.id.app_title_right_txt:
                // Listeners are attached only when the window is created; later clicks just show
                // the existing window.
                if (popWindow == null) {
                    popWindow = new BigAccountDetailPopWindow(this,isVoid,isSettled,statisticsFiltrateBean).builder();
                    popWindow.setOnQueryListener(new BigAccountDetailPopWindow.OnQueryListener() {
                        @Override
                        public void queryListener(boolean isCheckVoid) {
                            mPage = 0;
                            // Storing the flag means later refresh and load-more calls keep using
                            // the pop-up's void choice.
                            isVoid = isCheckVoid;
                            mPresent.getList(true,mPage, isVoid,statisticsFiltrateBean,itemData);
                        }
                    });
                    popWindow.setOrganChooseListener(new BigAccountDetailPopWindow.OrganChooseListener() {
                        @Override
                        public void chooseListener(String type,List<OrganItemBean> beans) {
                            Intent intent = new Intent(mContext, OrganChooseActivity.class);
                            intent.putExtra("flag","notBusiness");
                            intent.putExtra("type",type);
                            // The selection is passed as a Serializable, so the list handed over
                            // by the pop-up must be a Serializable implementation, or this cast
                            // throws ClassCastException.
                            intent.putExtra("selectDate", (Serializable) beans);
                            intent.putExtra("title",type);
                            startActivityForResult(intent,REQUEST_SELECT_ORGAN);
                        }
                    });
                }
                popWindow.show(view);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result from the organ chooser is handled. A cancelled chooser leaves the
        // pop-up's organ choice as it was.
        if (resultCode==RESULT_OK&&requestCode==REQUEST_SELECT_ORGAN){
            List<OrganItemBean> list = (List<OrganItemBean>) data.getSerializableExtra("selectDate");
            String type = data.getStringExtra("type");
            if (popWindow!=null){
                popWindow.setOrgan(type,list);
            }
        }
    }

    @Override
    protected void initBundleData() {
        // The extra is dereferenced at once, so the launching Intent must supply it. Sorting is
        // then reset to its defaults.
        statisticsFiltrateBean = (BigCustomerAccountQueryBean) getIntent().getSerializableExtra("statisticsFiltrateBean");
        statisticsFiltrateBean.setDirection("AES");
        statisticsFiltrateBean.setProperty("");
        itemData = (BigCustomerAccountBean.ContentBean) getIntent().getSerializableExtra("itemData");
        isVoid = getIntent().getBooleanExtra("isVoid",false);
        isSettled = getIntent().getBooleanExtra("isSettled",false);

        // Column titles paired with the property names used for sorting. Where a number (160 or
        // 120) is given, the same number is passed for the matching summary cell in
        // getListSuccess.
        mTitleList = new ArrayList<>();
        mTitleList.add(new StatisticsAdapterBean("大客户账号","customerNo"));
        mTitleList.add(new StatisticsAdapterBean("大客户姓名","customerName"));
        mTitleList.add(new StatisticsAdapterBean("开单时间",160,"billingDate"));
        mTitleList.add(new StatisticsAdapterBean("开单部门",120,"takeOrg"));
        mTitleList.add(new StatisticsAdapterBean("运达部门",120,"arriveOrg"));
        mTitleList.add(new StatisticsAdapterBean("件数","num"));
        mTitleList.add(new StatisticsAdapterBean("重量","weight"));
        mTitleList.add(new StatisticsAdapterBean("体积","volume"));
        mTitleList.add(new StatisticsAdapterBean("费用合计","totalFee"));
        mTitleList.add(new StatisticsAdapterBean("运输状态","status"));
        mTitleList.add(new StatisticsAdapterBean("签收时间",160,"signDate"));
        mTitleList.add(new StatisticsAdapterBean("结算时间",160,"settleDate"));
        mTitleList.add(new StatisticsAdapterBean("月结运费","monthlyFreight"));
        mTitleList.add(new StatisticsAdapterBean("月结面单费","monthlyReceiptsFee"));
        mTitleList.add(new StatisticsAdapterBean("月结接货费","monthlyReceiveFee"));
        mTitleList.add(new StatisticsAdapterBean("月结送货费","monthlyDeliverFee"));
        mTitleList.add(new StatisticsAdapterBean("回单付运费","receiptFreight"));
        mTitleList.add(new StatisticsAdapterBean("回单付面单费","receiptReceiptsFee"));
        mTitleList.add(new StatisticsAdapterBean("回单付接货费","receiptReceiveFee"));
        mTitleList.add(new StatisticsAdapterBean("回单付送货费","receiptDeliverFee"));
        mTitleList.add(new StatisticsAdapterBean("发货人","shipName"));
        mTitleList.add(new StatisticsAdapterBean("发货人手机","shipPhone"));
        mTitleList.add(new StatisticsAdapterBean("收货人","receiveName"));
        mTitleList.add(new StatisticsAdapterBean("收货人手机","receivePhone"));
        mTitleList.add(new StatisticsAdapterBean("收货地址","receiveMapAddress"));
        mTitleList.add(new StatisticsAdapterBean("开单员","creator"));
        mTitleList.add(new StatisticsAdapterBean("客户备注","remark"));
        mTitleList.add(new StatisticsAdapterBean("公司备注","companyRemark"));
        mTitleList.add(new StatisticsAdapterBean("是否带回单","receipt"));
        // Settled view only: two extra columns, matched by the same isSettled branch when the
        // summary row is built.
        if (isSettled){
            mTitleList.add(new StatisticsAdapterBean("作废时间",160,"voidDate"));
            mTitleList.add(new StatisticsAdapterBean("结算备注",160,"settleRemark"));
        }
    }


    /**
     * Empty reply: on page 0 the table is cleared, while on later pages the loaded rows and the
     * load-more state are left as they are. Otherwise the summary row is rebuilt from
     * getTotalObject. Page 0 then replaces the rows and sets the total count, and any later page
     * appends rows.
     */
    @Override
    public void getListSuccess(BigCustomerAccountDetailStatisticsListBean listBean) {
        loadingDialog.dismiss();
        mTableLayout.finishRefreshAndLoad();
        // Cleared before the empty check, so an empty page-0 reply shows an empty summary row.
        mBottomList.clear();
        if (listBean == null || listBean.getContent() == null || listBean.getContent().size() == 0) {
            if (mPage == 0) {
                mLeftList.clear();
                contentAdapter.removeAll();
                mTableLayout.setContent(mLeftList, mBottomList,0);
            }
            return;
        }
        BigCustomerAccountDetailStatisticsListBean.ContentBean bean = listBean.getTotalObject();
        if (bean!=null){
            mBottomList.add(new StatisticsAdapterBean(Utils.setString(bean.getCustomerNo())));
            mBottomList.add(new StatisticsAdapterBean(Utils.setString(bean.getCustomerName())));
            mBottomList.add(new StatisticsAdapterBean(Utils.setString(bean.getBillingDate()),160));
            mBottomList.add(new StatisticsAdapterBean(Utils.setString(bean.getTakeOrg()),120));
            mBottomList.add(new StatisticsAdapterBean(Utils.setString(bean.getArriveOrg()),120));
            mBottomList.add(new StatisticsAdapterBean(Utils.setString(bean.getNum())));
            mBottomList.add(new StatisticsAdapterBean(Utils.setString(bean.getWeight())));
            mBottomList.add(new StatisticsAdapterBean(Utils.setString(bean.getVolume())));
            mBottomList.add(new StatisticsAdapterBean(Utils.setString(bean.getTotalFee())));
            mBottomList.add(new StatisticsAdapterBean(Utils.setString(bean.getStatus())));
            mBottomList.add(new StatisticsAdapterBean(Utils.setString(bean.getSignDate()),160));
            mBottomList.add(new StatisticsAdapterBean(Utils.setString(bean.getSettleDate()),160));
            mBottomList.add(new StatisticsAdapterBean(Utils.setString(bean.getMonthlyFreight())));
            mBottomList.add(new StatisticsAdapterBean(Utils.setString(bean.getMonthlyReceiptsFee())));
            mBottomList.add(new StatisticsAdapterBean(Utils.setString(bean.getMonthlyReceiveFee())));
            mBottomList.add(new StatisticsAdapterBean(Utils.setString(bean.getMonthlyDeliverFee())));
            mBottomList.add(new StatisticsAdapterBean(Utils.setString(bean.getReceiptFreight())));
            mBottomList.add(new StatisticsAdapterBean(Utils.setString(bean.getReceiptReceiptsFee())));
            mBottomList.add(new StatisticsAdapterBean(Utils.setString(bean.getReceiptReceiveFee())));
            mBottomList.add(new StatisticsAdapterBean(Utils.setString(bean.getReceiptDeliverFee())));
            mBottomList.add(new StatisticsAdapterBean(Utils.setString(bean.getShipName())));
            mBottomList.add(new StatisticsAdapterBean(Utils.setString(bean.getShipPhone())));
            mBottomList.add(new StatisticsAdapterBean(Utils.setString(bean.getReceiveName())));
            mBottomList.add(new StatisticsAdapterBean(Utils.setString(bean.getReceivePhone())));
            mBottomList.add(new StatisticsAdapterBean(Utils.setString(bean.getReceiveMapAddress())));
            mBottomList.add(new StatisticsAdapterBean(Utils.setString(bean.getCreator())));
            mBottomList.add(new StatisticsAdapterBean(Utils.setString(bean.getRemark())));
            mBottomList.add(new StatisticsAdapterBean(Utils.setString(bean.getCompanyRemark())));
            mBottomList.add(new StatisticsAdapterBean(Utils.setString(bean.getReceiptAsString())));
            if (isSettled){
                mBottomList.add(new StatisticsAdapterBean(Utils.setString(bean.getVoidDate()),160));
                mBottomList.add(new StatisticsAdapterBean(Utils.setString(bean.getSettleRemark()),160));
            }
        }
        // Page 0 swaps in new data, together with the summary and the total count. Later pages
        // only append order numbers and adapter rows.
        if (mPage==0){
            mLeftList.clear();
            //组装左边列表数据
            for (BigCustomerAccountDetailStatisticsListBean.ContentBean contentBean : listBean.getContent()) {
                mLeftList.add(contentBean.getOrderNo());
            }
            contentAdapter.update(listBean.getContent());
            mTableLayout.setContent(mLeftList, mBottomList,listBean.getTotalElements());
        }else {
            for (BigCustomerAccountDetailStatisticsListBean.ContentBean contentBean : listBean.getContent()) {
                mLeftList.add(contentBean.getOrderNo());
            }
            contentAdapter.addData(listBean.getContent());
            mTableLayout.updateContent(mLeftList);
        }
        //是否加载更多
        if (listBean == null || listBean.getTotalPages() == mPage+1 || listBean.getContent() == null || listBean.getTotalElements() == 0) {
            mTableLayout.setEnableLoadMore(false);
        } else {
            mTableLayout.setEnableLoadMore(true);
        }
    }


    @Override
    public void showLoading() {
        loadingDialog.show();
    }

    /**
     * Serves as the failure path. For example, if mPage 2 fails it becomes 1, and the next
     * load-more asks for page 2 again. Page 0 is never decremented below 0.
     */
    @Override
    public void showToast(String msg) {
        loadingDialog.dismiss();
        if (mPage > 0) {
            mPage--;
        }
        Utils.shortToast(mContext, msg);
        mTableLayout.finishRefreshAndLoad();
    }

}
