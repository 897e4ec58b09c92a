/*
 * Shows a paged table of warehouse intake scan statistics, driven by a presenter and a filter
 * pop-up. onCreate builds the presenter, and initView seeds the shared filter bean, wires the
 * table's sort, refresh, load-more and cell-tap callbacks, then calls findFBZXList.
 * getOrgListSuccess picks a default intake organisation and opens the filter pop-up, whose query
 * callback replaces the filter and requests page 0. getListSuccess either replaces the rows (page
 * 0) or appends them, and rebuilds the totals footer. The filter bean and the page counter are
 * shared by every callback, and showToast rolls the counter back when a request fails.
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
import com.vallania.yjwl_inside.bean.DistributionWarehousingStatisticsBean;
import com.vallania.yjwl_inside.bean.DistributionWarehousingStatisticsFiltrateBean;
import com.vallania.yjwl_inside.bean.DistributionWarehousingStatisticsListBean;
import com.vallania.yjwl_inside.bean.IntoOrgBean;
import com.vallania.yjwl_inside.bean.StatisticsAdapterBean;
import com.vallania.yjwl_inside.bean.UserInfo;
import com.vallania.yjwl_inside.iface.OrganChooseListener;
import com.vallania.yjwl_inside.iface.statistics.IDistributionWarehousingStatisticsView;
import com.vallania.yjwl_inside.presenter.statistics.DistributionWarehousingStatisticsPresent;
import com.vallania.yjwl_inside.ui.main.activity.OrganChooseActivity;
import com.vallania.yjwl_inside.ui.statistics.adapter.DistributionWarehousingStatisticsAdapter;
import com.vallania.yjwl_inside.utils.PreferencesService;
import com.vallania.yjwl_inside.utils.Utils;
import com.vallania.yjwl_inside.widget.MyStatisticsTableLayout;
import com.vallania.yjwl_inside.widget.StatisticsContentPopWindow;
import com.vallania.yjwl_inside.widget.statisticsPopWindow.DistributionWarehousingPopWindow;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Implements the view callbacks the presenter reports results and errors through:
 * getOrgListSuccess, getListSuccess, showLoading and showToast.
 */
public class DistributionWarehousingStatisticsActivity extends BaseActivity implements IDistributionWarehousingStatisticsView {

    /**
     * Request code for OrganChooseActivity; onActivityResult checks it before handing the chosen
     * organisations back to the filter pop-up.
     */
    private static final int REQUEST_SELECT_ORGAN = 0x67;

    @BindView(R.id.mytablayout_online_pay)
    MyStatisticsTableLayout mTableLayout;

    /**
     * Filled by initBundleData with 15 column headers; their order must match the 15 footer cells
     * built in getListSuccess, or totals land under the wrong column.
     */
    private List<StatisticsAdapterBean> mTitleList;
    /**
     * Left-column labels, one per loaded row, taken from getStorehouseInto; cleared for page 0 and
     * appended to for later pages.
     */
    private List<String> mLeftList = new ArrayList<>();
    /**
     * Footer totals row, cleared at the start of every successful load and rebuilt from the
     * response's total object.
     */
    private List<StatisticsAdapterBean> mBottomList = new ArrayList<>();
    protected DistributionWarehousingStatisticsAdapter contentAdapter;
    private DistributionWarehousingPopWindow mPopWindow;
    /**
     * Zero-based page index. It is reset to 0 by refresh, sort and pop-up queries, pre-incremented
     * by load-more, and decremented in showToast when a request fails.
     */
    private int mPage = 0;

    DistributionWarehousingStatisticsPresent mPresent;

    /**
     * Filter sent with every list request and passed to the detail screens; a pop-up query
     * replaces it with a new object.
     */
    private DistributionWarehousingStatisticsFiltrateBean profitListBean = new DistributionWarehousingStatisticsFiltrateBean();


    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Both calendars start at the current time; initView moves only the end one forward a day.
     */
    private Calendar selectedDateBegin = Calendar.getInstance();
    private Calendar selectedDateEnd = Calendar.getInstance();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mPresent = new DistributionWarehousingStatisticsPresent(this, this);
        initView(); //初始化控件
    }

    private void initView() {
        mTableLayout.setTitle(mTitleList);
        contentAdapter = new DistributionWarehousingStatisticsAdapter(mContext);
        mTableLayout.setContentAdapter(contentAdapter);

        // Default window: selTime gets today's date as yyyy-MM-dd, and endInfoTime gets tomorrow's
        // date with " 08:00:00" appended.
        profitListBean.setSelTime(sdf.format(selectedDateBegin.getTime()));
        // Calendar.add rolls over month and year, so the last day of a month becomes the first day
        // of the next.
        selectedDateEnd.add(Calendar.DATE, 1);
        profitListBean.setEndInfoTime(sdf.format(selectedDateEnd.getTime()) + " 08:00:00");


        // Default route type filter is a single code.
        List<String> routerTypeCode = new ArrayList<>();
        routerTypeCode.add("LYLX_ZCLY");
        profitListBean.setRouterTypeCode(routerTypeCode);

        // Header-tap sort callback. A null item means no sort column, which resets the direction
        // to "AES" and the property to empty. The page is set to 0 before the table refreshes, so
        // the rows are replaced rather than appended.
        mTableLayout.setMyTableTitleItemListener(itemData -> {
            mPage = 0;
            if (itemData != null) {
                profitListBean.setDirection(itemData.getDirection());
                profitListBean.setProperty(itemData.getProperty());
            } else {
                profitListBean.setDirection("AES");
                profitListBean.setProperty("");

            }
            mTableLayout.autoRefresh();
        });

        // Tapping a column's question mark shows the given message in a pop-up anchored to the
        // tapped view.
        mTableLayout.setMyClickQuestionListener((view, message) -> showPopWindow(message, view));

        mPresent.findFBZXList();

        // Pull-to-refresh always restarts from page 0 and passes false as the third argument,
        // whereas pop-up queries pass true.
        mTableLayout.setTableRefreshListener(() -> {
            mPage = 0;
            mPresent.getList(profitListBean, mPage, false);
        });

        // The page is advanced before the request; if it fails, showToast steps it back so the
        // same page is asked for again.
        mTableLayout.setTableLoadMoreListener(() -> {
            mPresent.getList(profitListBean, ++mPage, false);
        });

        contentAdapter.setClickItemListener(new DistributionWarehousingStatisticsAdapter.ClickItemListener() {
            @Override
            public void onItemClick(DistributionWarehousingStatisticsBean itemData, String type) {
                // The filter bean is shared between taps, so the receipt flag is cleared first;
                // otherwise a flag left true by an earlier receipt-column tap would carry over
                // into other detail screens.
                profitListBean.setReceipt(false);
                // The type is the tapped column's key from initBundleData. The two leak columns
                // open the leak detail screen, and every other key opens the manual-intake detail
                // screen.
                if ("sweepLeakageNum".equals(type) || "sweepLeakageReceiptNum".equals(type)) {
                    Intent intent = new Intent(mContext, DistributionWarehousingStatisticsInfoActivity.class);
                    if ("sweepLeakageReceiptNum".equals(type)) {
                        profitListBean.setReceipt(true);
                    }
                    intent.putExtra("profitListBean", profitListBean);
                    intent.putExtra("outOrgId", itemData.getOutOrgId());
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(mContext, DistributionWarehousingStatisticsInfoActivity_PieceManualNum.class);
                    intent.putExtra("profitListBean", profitListBean);
                    intent.putExtra("outOrgId", itemData.getOutOrgId());
                    // storageManualNum maps to scan type SMJL_SGRK; any other column reaching this
                    // branch gets SMJL_YJRK.
                    if ("storageManualNum".equals(type)) {
                        intent.putExtra("scanTypeCodes", "SMJL_SGRK");
                    } else {
                        intent.putExtra("scanTypeCodes", "SMJL_YJRK");
                    }

                    startActivity(intent);
                }
            }
        });
    }

    /**
     * A new pop-up is built on each tap, so nothing is kept between taps.
     */
    private void showPopWindow(String message, View view) {
        StatisticsContentPopWindow popWindow = new StatisticsContentPopWindow((Activity) mContext, message).builder();
        popWindow.show(view);
    }

    @Override
    public void getOrgListSuccess(List<IntoOrgBean> list) {
        loadingDialog.dismiss();
        UserInfo userInfo = PreferencesService.getInstence(mContext).getUserInfo();
        // When the user has a parent org code, the first organisation whose code's first six
        // characters equal it becomes the intake organisation; codes shorter than six characters
        // are skipped. If none match, intoOrgIds is left as it was. Only when there is no user or
        // parent code does it fall back to the first list entry, and an empty list sets nothing.
        if (userInfo != null && !TextUtils.isEmpty(userInfo.getParentOrgCode()) && list != null) {
            for (IntoOrgBean outOrgId : list) {
                if (!TextUtils.isEmpty(outOrgId.getOrgCode()) && outOrgId.getOrgCode().length() >= 6) {
                    if (outOrgId.getOrgCode().substring(0, 6).equals(userInfo.getParentOrgCode())) {
                        profitListBean.setIntoOrgIds(outOrgId.getOrgId());
                        break;
                    }
                }
            }
        } else if (list != null && list.size() > 0) {
            profitListBean.setIntoOrgIds(list.get(0).getOrgId());
        }
        // After the default organisation is chosen, the filter pop-up opens automatically,
        // anchored at the title bar's right text.
        showPop(findViewById(R.id.app_title_right_txt));
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_distribution_warehousing_query_statistics;
    }

    /**
     * Each header carries a label, an optional width (120 or 140, otherwise a default), the field
     * key, a flag and an explanation text. The keys must match the strings compared in
     * onItemClick.
     */
    @Override
    protected void initBundleData() {
        mTitleList = new ArrayList<>();
        mTitleList.add(new StatisticsAdapterBean("出库部门", 120, "storehouseOut"));
        mTitleList.add(new StatisticsAdapterBean("开单数", "orderOddNum", true, "“入库截止时间”之前未作废的已开运单数"));/*开单数 orderOddNum*/
        mTitleList.add(new StatisticsAdapterBean("扫描单数", "scanOrderOddNum", true, "“开单数”中通过“入库扫描”的运单数，包含手工入库单数"));/*扫描单数 scanOrderOddNum*/
        mTitleList.add(new StatisticsAdapterBean("单量扫描率", 140, "orderOddScanRate", true, "“扫描单数” / “开单数”"));/*单量扫描率 orderOddScanRate*/
        mTitleList.add(new StatisticsAdapterBean("开单件数", "subPackageNum", true, "“入库截止时间”之前未作废的已开运单件数"));/*开单件数 subPackageNum*/
        mTitleList.add(new StatisticsAdapterBean("扫描件数", "scanSubPackageNum", true, "“开单件数”中通过“入库扫描”的运单件数，包含手工入库件数"));/*扫描件数 scanSubPackageNum*/
        mTitleList.add(new StatisticsAdapterBean("件量扫描率", 140, "subOddScanRate", true, "“扫描件数” / “开单件数”"));/*件量扫描率 subOddScanRate*/
        mTitleList.add(new StatisticsAdapterBean("手工入库单数", 140, "storageManualOrderNum", true, "“开单数”中入库部门通过手工输入运单号入库的运单数"));/*手工入库单数 storageManualOrderNum*/
        mTitleList.add(new StatisticsAdapterBean("手工入库件数", 140, "storageManualNum", true, "“开单数”中入库部门通过手工输入运单号入库的运单件数"));/*手工入库件数 storageManualNum*/
        mTitleList.add(new StatisticsAdapterBean("漏扫单数", "sweepLeakageOrderNum", true, "“开单数”中未入库扫描的运单数，包含一键入库单数"));/*漏扫单数 sweepLeakageOrderNum*/
        mTitleList.add(new StatisticsAdapterBean("漏扫件数", "sweepLeakageNum", true, "“开单数”中未入库扫描的运单件数，包含一键入库件数"));/*漏扫件数 sweepLeakageNum*/
        mTitleList.add(new StatisticsAdapterBean("漏扫回单件数", 140, "sweepLeakageReceiptNum", true, "漏扫件数中的回单数"));/*漏扫回单件数 sweepLeakageReceiptNum*/
        mTitleList.add(new StatisticsAdapterBean("一键入库单数", 140, "pieceManualOrderNum", true, "“开单数”中通过一键入库入库的运单数"));/*一键入库单数 pieceManualOrderNum*/
        mTitleList.add(new StatisticsAdapterBean("一键入库件数", 140, "pieceManualNum", true, "“开单数”中通过一键入库入库的运单件数"));/*一键入库件数 pieceManualNum*/
        mTitleList.add(new StatisticsAdapterBean("作废单数", "voidOrder", true, "“入库截止时间”之前已作废的运单数"));/*作废单数 voidOrder*/
    }

    @OnClick({R.id.app_title_left_btn, R.id.app_title_right_txt})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.app_title_left_btn:
                finish();
                break;
            case R.id.app_title_right_txt:
                showPop(view);
                break;
        }
    }
    /**
     * View.post queues the work on the UI thread, so when it is called from getOrgListSuccess the
     * anchor view has been attached first.
     */
    public void showPop(final View bottomView) {
        bottomView.post(new Runnable() {
            @Override
            public void run() {
                // The pop-up is built lazily once and then reused, so its selections persist
                // across openings and onActivityResult can update it.
                if (mPopWindow == null) {
                    mPopWindow = new DistributionWarehousingPopWindow((BaseActivity) mContext, findViewById(R.id.v_top)).builder();
                    mPopWindow.setOnQueryListener(new DistributionWarehousingPopWindow.OnQueryListener() {
                        @Override
                        public void queryListener(DistributionWarehousingStatisticsFiltrateBean bean) {
                            // The pop-up's bean does not carry the table's sort, so the current
                            // direction and property are copied over before it replaces the
                            // filter; without this a query would drop the sort.
                            bean.setDirection(profitListBean.getDirection());
                            bean.setProperty(profitListBean.getProperty());
                            profitListBean = bean;
                            mPage = 0;
                            mPresent.getList(profitListBean, mPage, true);
                        }
                    });
                    mPopWindow.setOrganChooseListener(new OrganChooseListener() {
                        @Override
                        public void chooseListener(String type, List<OrganItemBean> selects) {
                            // Organisation picking runs in a separate activity, and its result
                            // comes back through onActivityResult with the same type and the
                            // "selectDate" list.
                            Intent intent = new Intent(mContext, OrganChooseActivity.class);
                            intent.putExtra("flag", "notBusiness");
                            intent.putExtra("type", type);
                            intent.putExtra("selectDate", (Serializable) selects);
                            intent.putExtra("title", type);
                            startActivityForResult(intent, REQUEST_SELECT_ORGAN);
                        }
                    });
                }
                mPopWindow.show(bottomView);
            }
        });
    }

    @Override
    public void getListSuccess(DistributionWarehousingStatisticsListBean listBean) {
        loadingDialog.dismiss();
        mTableLayout.finishRefreshAndLoad();
        mBottomList.clear();
        // An empty response clears the table only on page 0. On a later page the loaded rows stay,
        // and the load-more setting is left unchanged.
        if (listBean == null || listBean.getContent() == null || listBean.getContent().size() == 0) {
            if (mPage == 0) {
                mLeftList.clear();
                contentAdapter.removeAll();
                mTableLayout.setContent(mLeftList, mBottomList, 0);
            }
        } else {
            // Without a total object the footer stays empty, because it was cleared above.
            DistributionWarehousingStatisticsBean totalObject = listBean.getTotalObject();
            if (totalObject != null) {
                mBottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getStorehouseOut()), 120));
                mBottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getOrderOddNum())));
                mBottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getScanOrderOddNum())));
                mBottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getOrderOddScanRate()), 140));
                mBottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getSubPackageNum())));
                mBottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getScanSubPackageNum())));
                mBottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getSubOddScanRate()), 140));
                mBottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getStorageManualOrderNum()), 140));
                mBottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getStorageManualNum()), 140));
                mBottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getSweepLeakageOrderNum())));
                mBottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getSweepLeakageNum())));
                mBottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getSweepLeakageReceiptNum()), 140));
                mBottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getPieceManuaOrderlNum()), 140));
                mBottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getPieceManualNum()), 140));
                mBottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getVoidOrder())));
            }

            // Page 0 replaces the left column and adapter data and gives the table the total row
            // count; later pages append and only refresh the left column.
            if (mPage == 0) {
                mLeftList.clear();
                for (DistributionWarehousingStatisticsBean bean : listBean.getContent()) {
                    mLeftList.add(bean.getStorehouseInto());
                }
                contentAdapter.update(listBean.getContent());
                mTableLayout.setContent(mLeftList, mBottomList, listBean.getTotalElements());
            } else {
                for (DistributionWarehousingStatisticsBean bean : listBean.getContent()) {
                    mLeftList.add(bean.getStorehouseInto());
                }
                contentAdapter.addData(listBean.getContent());
                mTableLayout.updateContent(mLeftList);
            }

            // Load-more is turned off once the last page has arrived. For example, with 3 total
            // pages and mPage 2, 3 == 2 + 1, so it is disabled.
            if (listBean == null || listBean.getTotalPages() == mPage + 1 || listBean.getContent() == null || listBean.getTotalElements() == 0) {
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
        // A failed load-more gives its page back, so the next load-more asks for it again.
        if (mPage > 0) {
            mPage--;
        }
        // Ends any refresh or load animation so the table is not left spinning after an error.
        loadingDialog.dismiss();
        Utils.shortToast(mContext, msg);
        mTableLayout.finishRefreshAndLoad();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Ignores cancelled results and other request codes. If the pop-up has not been built yet,
        // the chosen organisations are dropped.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_SELECT_ORGAN) {
                List<OrganItemBean> list = (List<OrganItemBean>) data.getSerializableExtra("selectDate");
                String type = data.getStringExtra("type");
                if (mPopWindow != null) {
                    mPopWindow.setOrgan(type, list);
                }
            }
        }
    }
}
