/*
 * Shows a paged, sortable table of per-salesman amounts with a filter popup. onCreate creates the
 * presenter, configures the table and opens the filter popup, but issues no request itself. Popup
 * queries, pull-to-refresh, load-more and title taps all call mPresent.getList with the shared
 * filter bean profitListBean and the page counter mPage. The presenter answers through
 * getListSuccess, which rebuilds the totals row and replaces or appends rows depending on mPage,
 * or through showToast, which undoes a failed load-more step. Organisation choices go out to
 * OrganChooseActivity and come back to the popup in onActivityResult.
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
import com.vallania.yjwl_inside.bean.SalesmanStatisticsBean;
import com.vallania.yjwl_inside.bean.SalesmanStatisticsFiltrateBean;
import com.vallania.yjwl_inside.bean.SalesmanStatisticsListBean;
import com.vallania.yjwl_inside.bean.StatisticsAdapterBean;
import com.vallania.yjwl_inside.iface.statistics.ISalesmanStatisticsView;
import com.vallania.yjwl_inside.presenter.statistics.SalesmanStatisticsPresent;
import com.vallania.yjwl_inside.ui.main.activity.OrganChooseActivity;
import com.vallania.yjwl_inside.ui.statistics.adapter.SalesmanStatisticsAdapter;
import com.vallania.yjwl_inside.utils.Utils;
import com.vallania.yjwl_inside.widget.MyStatisticsTableLayout;
import com.vallania.yjwl_inside.widget.statisticsPopWindow.SalesmanPopWindow;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class SalesmanStatisticsActivity extends BaseActivity implements ISalesmanStatisticsView {
    /**
     * 选择组织机构的请求码
     */
    private static final int REQUEST_SELECT_ORGAN = 103;

    /**
     * Table widget injected by ButterKnife; it receives the column titles, the content adapter,
     * the left name column and the bottom totals row.
     */
    @BindView(R.id.layout_salesman)
    MyStatisticsTableLayout mTableLayout;

    /**
     * Created in onCreate; every data request goes through getList(filter, page, flag), where the
     * flag is true only for queries coming from the popup.
     */
    SalesmanStatisticsPresent mPresent;
    /**
     * Built lazily on the first showPop call and reused afterwards, so its filter state persists
     * between openings.
     */
    SalesmanPopWindow mPopWindow;
    //左侧第一列数据
    private List<String> mLeftList = new ArrayList<>();
    //底部合计数据
    private List<StatisticsAdapterBean> mBottomList = new ArrayList<>();
    //表格title栏数据
    private List<StatisticsAdapterBean> mTitleList;
    //页数
    int mPage = 0;
    //是否正在加载下一页
    private boolean mLoadingMore;
    /**
     * Current filter and sort sent with every request; title taps change its direction and
     * property, while a popup query replaces the whole object but keeps those two sort fields.
     */
    SalesmanStatisticsFiltrateBean profitListBean = new SalesmanStatisticsFiltrateBean();
    /**
     * Row data for the table body; getListSuccess replaces its data on page 0 and appends to it on
     * later pages.
     */
    protected SalesmanStatisticsAdapter contentAdapter;
    /**
     * 格式化时间
     */
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * 结束时间
     */
    private Calendar selectedDateEnd = Calendar.getInstance();

    /**
     * Sets up the screen and opens the filter popup straight away.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter must exist before initView registers listeners that call mPresent.getList.
        mPresent = new SalesmanStatisticsPresent(this, this);
        initView();
        // Opens the filter popup anchored to the title-bar right text, the same view whose click
        // reopens it.
        showPop(findViewById(R.id.app_title_right_txt));
    }

    private void initView() {
        // mTitleList is filled only by initBundleData, so the titles depend on that method having
        // run before this point; otherwise null is passed.
        mTableLayout.setTitle(mTitleList);
        contentAdapter = new SalesmanStatisticsAdapter(mContext);
        mTableLayout.setContentAdapter(contentAdapter);
        // Both start and end come from the current date, since selectedDateEnd is also
        // Calendar.getInstance(), so the default range covers today from "yyyy-MM-dd 00:00:00" to
        // "yyyy-MM-dd 23:59:59".
        Calendar instance = Calendar.getInstance();
        profitListBean.setStartTime(sdf.format(instance.getTime()) + " 00:00:00");
        profitListBean.setEndTime(sdf.format(selectedDateEnd.getTime()) + " 23:59:59");

        mTableLayout.setMyTableTitleItemListener(
                new MyStatisticsTableLayout.MyTableTitleItemListener() {
                    @Override
                    public void onItemClick(StatisticsAdapterBean itemData) {
                        // A new sort order invalidates the loaded pages, so paging restarts from
                        // the first page.
                        mPage = 0;
                        // A null item resets the sort to direction "AES" with an empty property.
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
        //设置下拉刷新监听器
        mTableLayout.setTableRefreshListener(
                () -> {
                    // A pull-to-refresh always reloads from page 0, which makes getListSuccess
                    // replace the rows instead of appending them.
                    mPage = 0;
                    //调用刷新数据的方法
                    mPresent.getList(profitListBean, mPage, false);
                });
        //设置上拉加载更多监听器
        mTableLayout.setTableLoadMoreListener(
                () -> {
                    //调用获取下一页数据的方法
                    mLoadingMore = true;
                    // mPage is pre-incremented so the request asks for the next page; mLoadingMore
                    // lets showToast step mPage back if this request fails.
                    mPresent.getList(profitListBean, ++mPage, false);
                });
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_salesman_statistics;
    }

    /**
     * Each title holds a label, an optional column width and the property key that a title tap
     * copies into profitListBean as the sort property. Entries without a width use
     * StatisticsAdapterBean's own default. The column order and widths here must match the totals
     * built in getListSuccess, for example "所属网点" at width 120 matching the orgName total at 120.
     */
    @Override
    protected void initBundleData() {
        mTitleList = new ArrayList<StatisticsAdapterBean>();
        mTitleList.add(new StatisticsAdapterBean("所属分公司", "branchOrg"));
        mTitleList.add(new StatisticsAdapterBean("所属网点", 120, "orgName"));
        mTitleList.add(new StatisticsAdapterBean("应缴合计", "totalMoney"));
        mTitleList.add(new StatisticsAdapterBean("业务员账户", 120, "loginName"));
        mTitleList.add(new StatisticsAdapterBean("到货提货收款", 140, "deliveryCollectionSum"));
        mTitleList.add(new StatisticsAdapterBean("到货提付运费", 140, "destinationFreight"));
        mTitleList.add(new StatisticsAdapterBean("到货提付面单费", 140, "destinationReceiptsFee"));
        mTitleList.add(new StatisticsAdapterBean("到货提付送货费", 140, "destinationDeliverFee"));
        mTitleList.add(new StatisticsAdapterBean("到货代收款", 120, "collectAmount"));
        mTitleList.add(new StatisticsAdapterBean("到货代收运费", 140, "agencyFreight"));
        mTitleList.add(new StatisticsAdapterBean("垫付运费", "advanceFreight"));
        mTitleList.add(new StatisticsAdapterBean("到货提付合计",160,"destinationFreightSum"));
        mTitleList.add(new StatisticsAdapterBean("到货代收合计",160,"collectionSum"));
        mTitleList.add(new StatisticsAdapterBean("收货现付合计",160,"prepaidFreightSum"));
        mTitleList.add(new StatisticsAdapterBean("收货现付运费", 140, "prepaidFreight"));
        mTitleList.add(new StatisticsAdapterBean("收货现付面单费",160, "prepaidReceiptsFee"));
        mTitleList.add(new StatisticsAdapterBean("收货现付送货费", 160, "prepaidDeliverFee"));
        mTitleList.add(new StatisticsAdapterBean("收货现付接货费", 160,"prepaidReceiveFee"));
        mTitleList.add(new StatisticsAdapterBean("收货月结接货费",160, "monthlyReceiveFee"));
        mTitleList.add(new StatisticsAdapterBean("收货回单付接货费",160, "receiptReceiveFee"));
        mTitleList.add(new StatisticsAdapterBean("收货现付保价费",160, "prepaidPremiumFee"));
        mTitleList.add(new StatisticsAdapterBean("月结结算合计",160, "monthlyFreightSum"));
        mTitleList.add(new StatisticsAdapterBean("月结运费", "monthlyFreight"));
        mTitleList.add(new StatisticsAdapterBean("月结面单费", "monthlyReceiptsFee"));
        mTitleList.add(new StatisticsAdapterBean("月结送货费", "monthlyDeliverFee"));
        mTitleList.add(new StatisticsAdapterBean("回单付结算合计",160, "receiptFreightSum"));
        mTitleList.add(new StatisticsAdapterBean("回单付运费", 140, "receiptFreight"));
        mTitleList.add(new StatisticsAdapterBean("回单付面单费", 140,"receiptReceipts"));
        mTitleList.add(new StatisticsAdapterBean("回单付送货费", 140, "receiptDeliver"));


    }


    /**
     * Title-bar clicks: the left button closes the screen and the right text reopens the filter
     * popup.
     */
    @OnClick({
            R.id.app_title_left_btn,
            R.id.app_title_right_txt,
    })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.app_title_left_btn:
                finish();
                break;
            case R.id.app_title_right_txt:
                showPop(view);
                break;
            default:
                break;
        }
    }

    /**
     * The body is posted to the view and runs later on the UI thread, which lets onCreate call
     * this before the window is laid out.
     */
    public void showPop(View view) {
        view.post(
                new Runnable() {
                    @Override
                    public void run() {
                        // Only the first call builds the popup and attaches its listeners; later
                        // calls just show the existing one.
                        if (mPopWindow == null) {
                            mPopWindow =
                                    new SalesmanPopWindow(
                                            (BaseActivity) mContext, findViewById(R.id.v_top))
                                            .builder();

                            mPopWindow.setOnQueryListener(
                                    new SalesmanPopWindow.OnQueryListener() {
                                        @Override
                                        public void queryListener(SalesmanStatisticsFiltrateBean bean) {
                                            // The popup's bean carries no sort, so the current
                                            // direction and property are copied onto it before it
                                            // replaces profitListBean; this keeps the chosen
                                            // column sort across filter changes.
                                            bean.setDirection(profitListBean.getDirection());
                                            bean.setProperty(profitListBean.getProperty());
                                            profitListBean = bean;
                                            mPage = 0;
                                            // A new filter restarts at page 0, so the result
                                            // replaces the table contents.
                                            mPresent.getList(profitListBean, mPage, true);
                                        }
                                    });
                            // Opens the organisation chooser with the requested type and the
                            // current selection; the result is returned under the same "type" and
                            // "selectDate" keys and read in onActivityResult.
                            mPopWindow.setOrganChooseListener(
                                    (type, selects) -> {
                                        Intent intent =
                                                new Intent(mContext, OrganChooseActivity.class);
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


    /**
     * Turns a page of results into table content, ends refresh or load state, and decides whether
     * more pages can be loaded.
     */
    @Override
    public void getListSuccess(SalesmanStatisticsListBean listBean) {
        mLoadingMore = false;
        loadingDialog.dismiss();
        // 结束刷新与加载
        mTableLayout.finishRefreshAndLoad();

        //清空
        mBottomList.clear();
        // A null or empty response clears the table and shows a total of 0 on page 0. On a later
        // page it returns with the loaded rows kept and the load-more setting left unchanged.
        if (listBean == null || listBean.getContent() == null || listBean.getContent().size() == 0) {

            if (mPage == 0) {
                mLeftList.clear();
                contentAdapter.removeAll();
                mTableLayout.setContent(mLeftList, mBottomList, 0);
            }

            return;
        }


        // The totals row is built in exactly the same column order and widths as mTitleList, so
        // adding or moving a column needs the same change here and in the title list.
        SalesmanStatisticsBean totalObject = listBean.getTotalObject();

        mBottomList.add(
                new StatisticsAdapterBean(
                        Utils.setString(totalObject.getBranchOrg())));
        mBottomList.add(
                new StatisticsAdapterBean(
                        Utils.setString(totalObject.getOrgName()), 120));
        mBottomList.add(
                new StatisticsAdapterBean(
                        Utils.setString(totalObject.getTotalMoney())));
        mBottomList.add(
                new StatisticsAdapterBean(
                        Utils.setString(totalObject.getLoginName()), 120));
        mBottomList.add(
                new StatisticsAdapterBean(
                        Utils.setString(totalObject.getDeliveryCollectionSum()), 140));
        mBottomList.add(
                new StatisticsAdapterBean(
                        Utils.setString(totalObject.getDestinationFreight()), 140));
        mBottomList.add(
                new StatisticsAdapterBean(
                        Utils.setString(totalObject.getDestinationReceiptsFee()), 140));
        mBottomList.add(
                new StatisticsAdapterBean(
                        Utils.setString(totalObject.getDestinationDeliverFee()), 140));
        mBottomList.add(
                new StatisticsAdapterBean(
                        Utils.setString(totalObject.getCollectAmount()), 120));
        mBottomList.add(
                new StatisticsAdapterBean(
                        Utils.setString(totalObject.getAgencyFreight()), 140));
        mBottomList.add(
                new StatisticsAdapterBean(
                        Utils.setString(totalObject.getAdvanceFreight())));
        
        mBottomList.add(
                new StatisticsAdapterBean(
                        Utils.setString(totalObject.getDestinationFreightSum()), 160));
        mBottomList.add(
                new StatisticsAdapterBean(
                        Utils.setString(totalObject.getCollectionSum()), 160));
        mBottomList.add(
                new StatisticsAdapterBean(
                        Utils.setString(totalObject.getPrepaidFreightSum()), 160));
        mBottomList.add(
                new StatisticsAdapterBean(
                        Utils.setString(totalObject.getPrepaidFreight()), 140));
        mBottomList.add(
                new StatisticsAdapterBean(
                        Utils.setString(totalObject.getPrepaidReceiptsFee()), 160));
        mBottomList.add(
                new StatisticsAdapterBean(
                        Utils.setString(totalObject.getPrepaidDeliverFee()), 160));
        mBottomList.add(
                new StatisticsAdapterBean(
                        Utils.setString(totalObject.getPrepaidReceiveFee()), 160));
        mBottomList.add(
                new StatisticsAdapterBean(
                        Utils.setString(totalObject.getMonthlyReceiveFee()), 160));
        mBottomList.add(
                new StatisticsAdapterBean(
                        Utils.setString(totalObject.getReceiptReceiveFee()), 160));
        mBottomList.add(
                new StatisticsAdapterBean(
                        Utils.setString(totalObject.getPrepaidPremiumFee()), 160));
        mBottomList.add(
                new StatisticsAdapterBean(
                        Utils.setString(totalObject.getMonthlyFreightSum()), 160));
        mBottomList.add(
                new StatisticsAdapterBean(
                        Utils.setString(totalObject.getMonthlyFreight())));
        mBottomList.add(
                new StatisticsAdapterBean(
                        Utils.setString(totalObject.getMonthlyReceiptsFee())));
        mBottomList.add(
                new StatisticsAdapterBean(
                        Utils.setString(totalObject.getMonthlyDeliverFee())));
        mBottomList.add(
                new StatisticsAdapterBean(
                        Utils.setString(totalObject.getReceiptFreightSum()), 160));
        mBottomList.add(
                new StatisticsAdapterBean(
                        Utils.setString(totalObject.getReceiptFreight()), 140));
        mBottomList.add(
                new StatisticsAdapterBean(
                        Utils.setString(totalObject.getReceiptReceipts()), 140));
        mBottomList.add(
                new StatisticsAdapterBean(
                        Utils.setString(totalObject.getReceiptDeliver()), 140));
        // Page 0 replaces the left name column and the adapter data and passes the total element
        // count; later pages append names and rows and only refresh the left column.
        if (mPage == 0) {
            mLeftList.clear();
            for (SalesmanStatisticsBean bean : listBean.getContent()) {
                mLeftList.add(bean.getName());
            }
            contentAdapter.update(listBean.getContent());
            mTableLayout.setContent(mLeftList, mBottomList, listBean.getTotalElements());
        } else {
            for (SalesmanStatisticsBean bean : listBean.getContent()) {
                mLeftList.add(bean.getName());
            }
            contentAdapter.addData(listBean.getContent());
            mTableLayout.updateContent(mLeftList);
        }
        //判断是否开启上拉加载
        if (listBean != null) {
            // Load-more is turned off on the last page or when nothing was found. For example,
            // with totalPages 3, loading pages 0, 1 and then 2 makes 3 == 2 + 1 true, so load-more
            // stops.
            if (listBean.getTotalPages() == mPage + 1
                    || listBean.getContent() == null
                    || listBean.getTotalElements() == 0) {
                //已是最后一页或没有数据时关闭上拉加载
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

    /**
     * Used as the failure path. Besides showing the message, it rolls back a failed load-more. For
     * example, if mPage went from 1 to 2 for load-more and the request failed, it goes back to 1,
     * so the next pull asks for page 2 again. A failed refresh leaves mPage at 0.
     */
    @Override
    public void showToast(String msg) {
        loadingDialog.dismiss();
        Utils.shortToast(mContext, msg);
        if (mLoadingMore && mPage > 0) {
            mPage--;
        }
        mLoadingMore = false;
        // 结束刷新与加载
        mTableLayout.finishRefreshAndLoad();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results from the organisation chooser started in showPop are handled here.
        if (resultCode == RESULT_OK && requestCode == REQUEST_SELECT_ORGAN) {
            @SuppressWarnings("unchecked")
            List<OrganItemBean> list =
                    (List<OrganItemBean>) data.getSerializableExtra("selectDate");
            String type = data.getStringExtra("type");
            // The selection is handed to the popup only if the popup exists, so it can update its
            // own filter fields.
            if (mPopWindow != null) {
                mPopWindow.setOrgan(type, list);
            }
        }
    }
}
