/*
 * Shows a paged statistics table of scan counts and scan rates per department. The "isArrive"
 * argument picks one of two modes, which differ in the filter button, one extra column and the
 * left-column label. Every query goes through the presenter with one shared filter bean and a
 * zero-based page index. The filter popup, a column-title sort, pull-to-refresh and load-more are
 * the four ways a query starts. Results come back through the view callbacks, which fill the left
 * department column, the content adapter and a totals row. The organ chooser opens as a separate
 * activity, and its result is handed back to the same popup instance.
 */
package com.vallania.yjwl_inside.ui.statistics.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.vallania.yjwl_inside.R;
import com.vallania.yjwl_inside.base.BaseFragment;
import com.vallania.yjwl_inside.base.OrganItemBean;
import com.vallania.yjwl_inside.bean.DistributionWarehouseStatisticsBean;
import com.vallania.yjwl_inside.bean.DistributionWarehouseStatisticsFiltrateBean;
import com.vallania.yjwl_inside.bean.DistributionWarehouseStatisticsListBean;
import com.vallania.yjwl_inside.bean.IntoOrgBean;
import com.vallania.yjwl_inside.bean.StatisticsAdapterBean;
import com.vallania.yjwl_inside.bean.UserInfo;
import com.vallania.yjwl_inside.iface.OrganChooseListener;
import com.vallania.yjwl_inside.iface.statistics.IDistributionWarehouseStatisticsView;
import com.vallania.yjwl_inside.presenter.statistics.DistributionWarehouseStatisticsPresent;
import com.vallania.yjwl_inside.ui.main.activity.OrganChooseActivity;
import com.vallania.yjwl_inside.ui.statistics.activity.DistributionWarehouseStatisticsActivity;
import com.vallania.yjwl_inside.ui.statistics.activity.DistributionWarehouseStatisticsInfoActivity;
import com.vallania.yjwl_inside.ui.statistics.activity.DistributionWarehouseStatisticsInfoActivity_PieceManualNum;
import com.vallania.yjwl_inside.ui.statistics.adapter.DistributionWarehouseStatisticsAdapter;
import com.vallania.yjwl_inside.utils.PreferencesService;
import com.vallania.yjwl_inside.utils.Utils;
import com.vallania.yjwl_inside.widget.MyStatisticsTableLayout;
import com.vallania.yjwl_inside.widget.StatisticsContentPopWindow;
import com.vallania.yjwl_inside.widget.statisticsPopWindow.DistributionWarehousePopWindow;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * One instance serves one mode. Arrive mode adds a leading intake-department column before the
 * columns both modes share.
 */
public class OutScanRateStatisticsFragment extends BaseFragment implements IDistributionWarehouseStatisticsView {

    @BindView(R.id.mytablayout_online_pay)
    MyStatisticsTableLayout mTableLayout;

    /**
     * The host must be DistributionWarehouseStatisticsActivity, because the fragment reads its
     * filter buttons and top view directly.
     */
    private DistributionWarehouseStatisticsActivity activity;
    DistributionWarehouseStatisticsPresent mPresent;
    protected DistributionWarehouseStatisticsAdapter contentAdapter;
    /**
     * Holds one left-column label per loaded row, in adapter row order. Page 0 rebuilds it and
     * each later page appends to it.
     */
    private List<String> mLeftList = new ArrayList<>();
    /**
     * Totals row, cleared on every successful response. Its entries must line up one-to-one with
     * mTitleList.
     */
    private List<StatisticsAdapterBean> mBottomList = new ArrayList<>();
    private List<StatisticsAdapterBean> mTitleList;

    private boolean isArrive;

    /**
     * Zero-based page index. Page 0 replaces the table and any higher page appends to it.
     */
    private int mPage = 0;
    /**
     * Set just before a load-more request so that showToast can undo the page increment.
     */
    private boolean mLoadMorePending;
    private static final int REQUEST_SELECT_ORGAN = 103;
    /**
     * Built on the first showPop call and reused afterwards, so chosen filters and organs persist
     * between openings.
     */
    private DistributionWarehousePopWindow mPopWindow;


    /**
     * The shared filter sent with every request. A popup query replaces it but carries over the
     * current sort direction and property.
     */
    private DistributionWarehouseStatisticsFiltrateBean profitListBean = new DistributionWarehouseStatisticsFiltrateBean();
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
    private Calendar selectedDateBegin = Calendar.getInstance();
    private Calendar selectedDateEnd = Calendar.getInstance();

    @Override
    public int getContentViewId() {
        return R.layout.fragment_out_scanrate_statistics;
    }

    @Override
    protected void initAllMembersView(Bundle saveInstanceState) {
        // Requires the arguments set by newInstance, where the boolean is stored autoboxed and
        // read back here.
        isArrive = getArguments().getBoolean("isArrive");
        activity = (DistributionWarehouseStatisticsActivity) getActivity();
        mPresent = new DistributionWarehouseStatisticsPresent(this, activity);
        initView();

        // Only the button that matches the mode reopens the filter popup.
        if (!isArrive) {
            activity.tv_btn_filtrate_putin.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showPop();
                }
            });
        } else {
            activity.tv_btn_filtrate_arrive.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showPop();
                }
            });
        }
        // Opens the filter popup as soon as the fragment is set up, before any list request is
        // made.
        showPop();
    }

    /**
     * Both branches do the same work and differ only in the anchor button. The runnable is posted
     * to the button, so the popup is built and shown on a later pass of the UI thread instead of
     * during setup.
     */
    public void showPop() {
        if (!isArrive) {
            activity.tv_btn_filtrate_putin.post(new Runnable() {
                @Override
                public void run() {
                    // Listeners are attached only when the popup is first built, so repeated calls
                    // just show the existing popup again.
                    if (mPopWindow == null) {
                        mPopWindow = new DistributionWarehousePopWindow(activity, activity.v_top, isArrive).builder();
                        mPopWindow.setOnQueryListener(new DistributionWarehousePopWindow.OnQueryListener() {
                            @Override
                            public void queryListener(DistributionWarehouseStatisticsFiltrateBean bean) {
                                // Copies the current sort onto the incoming filter, so a new query
                                // keeps the column order the user chose.
                                bean.setDirection(profitListBean.getDirection());
                                bean.setProperty(profitListBean.getProperty());
                                profitListBean = bean;
                                // Resets to the first page so the query result replaces the rows
                                // instead of being appended.
                                mPage = 0;
                                mPresent.getList(profitListBean, mPage, true, isArrive);
                            }
                        });

                        mPopWindow.setOrganChooseListener(new OrganChooseListener() {
                            @Override
                            public void chooseListener(String type, List<OrganItemBean> selects) {
                                // The current selection goes out under "selectDate", and
                                // onActivityResult reads the same key back for
                                // REQUEST_SELECT_ORGAN.
                                Intent intent = new Intent(getActivity(), OrganChooseActivity.class);
                                intent.putExtra("flag", "notBusiness");
                                intent.putExtra("type", type);
                                intent.putExtra("selectDate", (Serializable) selects);
                                intent.putExtra("title", type);
                                startActivityForResult(intent, REQUEST_SELECT_ORGAN);
                            }
                        });
                    }
                    mPopWindow.show(activity.tv_btn_filtrate_putin);
                }
            });
        } else {
            activity.tv_btn_filtrate_arrive.post(new Runnable() {
                @Override
                public void run() {
                    if (mPopWindow == null) {
                        mPopWindow = new DistributionWarehousePopWindow(activity, activity.v_top, isArrive).builder();
                        mPopWindow.setOnQueryListener(new DistributionWarehousePopWindow.OnQueryListener() {
                            @Override
                            public void queryListener(DistributionWarehouseStatisticsFiltrateBean bean) {
                                // Same carry-over of the sort and reset to page 0 as in the other
                                // branch.
                                bean.setDirection(profitListBean.getDirection());
                                bean.setProperty(profitListBean.getProperty());
                                profitListBean = bean;
                                mPage = 0;
                                mPresent.getList(profitListBean, mPage, true, isArrive);
                            }
                        });

                        mPopWindow.setOrganChooseListener(new OrganChooseListener() {
                            @Override
                            public void chooseListener(String type, List<OrganItemBean> selects) {
                                Intent intent = new Intent(getActivity(), OrganChooseActivity.class);
                                intent.putExtra("flag", "notBusiness");
                                intent.putExtra("type", type);
                                intent.putExtra("selectDate", (Serializable) selects);
                                intent.putExtra("title", type);
                                startActivityForResult(intent, REQUEST_SELECT_ORGAN);
                            }
                        });
                    }
                    mPopWindow.show(activity.tv_btn_filtrate_arrive);
                }
            });
        }
    }

    /**
     * The "isArrive" flag is passed through the arguments bundle, so it is available again when
     * initAllMembersView runs.
     */
    public static OutScanRateStatisticsFragment newInstance(boolean isArrive) {
        OutScanRateStatisticsFragment fragment = new OutScanRateStatisticsFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("isArrive", isArrive);
        fragment.setArguments(bundle);
        return fragment;
    }

    private void initView() {

        // The column order below must match the order in which getListSuccess fills mBottomList,
        // including the widths of 120 and 140. That gives 18 entries in arrive mode and 17
        // otherwise.
        mTitleList = new ArrayList<>();

        // Only arrive mode relabels the left column and adds the intake-department column.
        if (isArrive) {
            mTableLayout.setTitleLeft("运达部门", "arriveOrg");
            mTitleList.add(new StatisticsAdapterBean("入库部门", 120, "storehouseInto"));
        }
        mTitleList.add(new StatisticsAdapterBean("出库部门", 120, "storehouseOut"));
        mTitleList.add(new StatisticsAdapterBean("开单数", "orderOddNum", true, "“出库截止时间”之前未作废的已开运单数"));
        mTitleList.add(new StatisticsAdapterBean("入分拨单数", 140, "intoNumFB", true, "“开单数”中通过“入库扫描”的运单数"));
        mTitleList.add(new StatisticsAdapterBean("扫描单数", "scanOrderOddNum", true, "“入分拨单数”中子单已全部“出库扫描”的运单数，包含手工入库单数"));
        mTitleList.add(new StatisticsAdapterBean("单量扫描率", 140, "orderOddScanRate", true, "“扫描单数” / “入分拨单数”"));
        mTitleList.add(new StatisticsAdapterBean("开单件数", "subPackageNum", true, "“出库截止时间”之前未作废的已开运单件数"));
        mTitleList.add(new StatisticsAdapterBean("入分拨件数", 140, "intoSubOrderFB", true, "“开单数”中通过“入库扫描”的运单件数"));
        mTitleList.add(new StatisticsAdapterBean("扫描件数", "scanSubPackageNum", true, "“入分拨件数”中已“出库扫描”的运单件数，包含手工入库件数"));
        mTitleList.add(new StatisticsAdapterBean("件量扫描率", 140, "subOddScanRate", true, "“扫描件数” / “入分拨件数”"));
        mTitleList.add(new StatisticsAdapterBean("手工入库单数", 140, "storageManualOrderNum", true, "“入分拨单数”中入库部门通过手工输入运单号入库的运单数"));
        mTitleList.add(new StatisticsAdapterBean("手工入库件数", 140, "storageManualNum", true, "“入分拨单数”中入库部门通过手工输入运单号入库的运单件数"));
        mTitleList.add(new StatisticsAdapterBean("漏扫单数", "sweepLeakageOrderNum", true, "“入分拨单数”中入库部门未全部入库扫描的运单数，包含一键入库单数"));
        mTitleList.add(new StatisticsAdapterBean("漏扫件数", "sweepLeakageNum", true, "“入分拨单数”中入库部门“开单数”中未入库扫描的运单件数，包含一键入库件数"));
        mTitleList.add(new StatisticsAdapterBean("漏扫回单件数", 140, "sweepLeakageReceiptNum", true, "漏扫件数中的回单数"));
        mTitleList.add(new StatisticsAdapterBean("一键入库单数", 140, "pieceManualOrderNum", true, "“入分拨单数”中通过一键入库入库的运单数"));
        mTitleList.add(new StatisticsAdapterBean("一键入库件数", 140, "pieceManualNum", true, "“入分拨单数”中通过一键入库入库的运单件数"));
        mTitleList.add(new StatisticsAdapterBean("作废单数", "voidOrder", true, "“出库截止时间”之前已作废的运单数"));
        mTableLayout.setTitle(mTitleList);
        contentAdapter = new DistributionWarehouseStatisticsAdapter(activity, isArrive);
        mTableLayout.setContentAdapter(contentAdapter);


        //默认时间条件
        profitListBean.setSelTime(sdf.format(selectedDateBegin.getTime()));
        // Sets the default range. If the screen opens on day D, the start is D in yyyy-MM-dd
        // format and the end is D+1 followed by " 08:00:00", because the end calendar is moved
        // forward one day first.
        selectedDateEnd.add(Calendar.DATE, 1);
        profitListBean.setEndInfoTime(sdf.format(selectedDateEnd.getTime()) + " 08:00:00");

        // The default route type filter is a one-element list.
        List<String> routerTypeCode = new ArrayList<>();
        routerTypeCode.add("LYLX_ZCLY");
        profitListBean.setRouterTypeCode(routerTypeCode);

        mTableLayout.setMyTableTitleItemListener(new MyStatisticsTableLayout.MyTableTitleItemListener() {
            @Override
            public void onItemClick(StatisticsAdapterBean itemData) {
                // The page is reset before the table refreshes so that the reload replaces the
                // rows. A null item clears the sort property and falls back to direction "AES".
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
        mTableLayout.setMyClickQuestionListener(new MyStatisticsTableLayout.MyClickQuestionListener() {
            @Override
            public void onClick(View view, String title) {
                showPopWindow(title, view);
            }
        });
        // Asks for the organization list, whose success callback sets the default out-org id on
        // the filter.
        mPresent.findFBZXList();

        mTableLayout.setTableRefreshListener(() -> {
            mPage = 0;
            // A refresh always reloads page 0 with the current filter.
            mPresent.getList(profitListBean, mPage, false, isArrive);
        });

        mTableLayout.setTableLoadMoreListener(() -> {
            // The pre-increment requests the next page. For example, mPage 2 requests page 3, and
            // if showToast then runs while the flag is set, mPage goes back to 2.
            mLoadMorePending = true;
            mPresent.getList(profitListBean, ++mPage, false, isArrive);
        });


        contentAdapter.setClickItemListener(new DistributionWarehouseStatisticsAdapter.ClickItemListener() {
            @Override
            public void onItemClick(DistributionWarehouseStatisticsBean itemData, String property) {

                // The receipt flag is cleared on every cell click and set only for the
                // receipt-leakage column. It stays on the shared filter, and so goes with later
                // list requests, until the next cell click.
                profitListBean.setReceipt(false);

                // Both leakage columns open the same detail screen and differ only in the receipt
                // flag.
                if ("sweepLeakageNum".equals(property) || "sweepLeakageReceiptNum".equals(property)) {
                    Intent intent = new Intent(activity, DistributionWarehouseStatisticsInfoActivity.class);
                    if ("sweepLeakageReceiptNum".equals(property)) {
                        profitListBean.setReceipt(true);
                    }
                    intent.putExtra("profitListBean", profitListBean);
                    intent.putExtra("intoOrgId", itemData.getIntoOrgId());
                    intent.putExtra("arriveOrgId", itemData.getArriveOrgId());
                    intent.putExtra("isArrive", isArrive);
                    startActivity(intent);
                } else {
                    // Every other clickable property opens the manual-scan detail screen.
                    // "storageManualNum" sends the scan type "SMJL_SGRK", and any other property
                    // sends "SMJL_YJRK".
                    Intent intent = new Intent(activity, DistributionWarehouseStatisticsInfoActivity_PieceManualNum.class);
                    intent.putExtra("profitListBean", profitListBean);
                    intent.putExtra("intoOrgId", itemData.getIntoOrgId());
                    intent.putExtra("arriveOrgId", itemData.getArriveOrgId());
                    intent.putExtra("isArrive", isArrive);
                    if ("storageManualNum".equals(property)) {
                        intent.putExtra("scanTypeCodes", "SMJL_SGRK");
                    } else {
                        intent.putExtra("scanTypeCodes", "SMJL_YJRK");
                    }
                    startActivity(intent);
                }
            }
        });
    }


    @Override
    public void getListSuccess(DistributionWarehouseStatisticsListBean listBean) {

        // Ends the loading dialog and the table's refresh and load-more spinners, and clears the
        // pending flag whatever the content turns out to be.
        loadingDialog.dismiss();
        mTableLayout.finishRefreshAndLoad();
        mLoadMorePending = false;

        mBottomList.clear();
        // An empty or missing page turns off load-more. On page 0 the old rows are cleared. On a
        // later page the rows already loaded stay and mPage is left as it is.
        if (listBean == null || listBean.getContent() == null || listBean.getContent().size() == 0) {
            mTableLayout.setEnableLoadMore(false);
            //数据为空时清除缓存数据
            if (mPage == 0) {
                mLeftList.clear();
                contentAdapter.removeAll();
                mTableLayout.setContent(mLeftList, mBottomList, 0);
            }
            return;
        } else {
            // Without a totals object, mBottomList stays empty and the table gets no totals row.
            DistributionWarehouseStatisticsBean totalObject = listBean.getTotalObject();
            if (totalObject != null) {
                if (isArrive) {
                    mBottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getStorehouseInto()), 120));
                }
                mBottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getStorehouseOut()), 120));
                mBottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getOrderOddNum())));
                mBottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getIntoNumFB()), 140));
                mBottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getScanOrderOddNum())));
                mBottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getOrderOddScanRate()), 140));
                mBottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getSubPackageNum())));
                mBottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getIntoSubOrderFB()), 140));
                mBottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getScanSubPackageNum())));
                mBottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getSubOddScanRate()), 140));
                mBottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getStorageManualOrderNum()), 140));
                mBottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getStorageManualNum()), 140));
                mBottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getSweepLeakageOrderNum())));
                mBottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getSweepLeakageNum())));
                mBottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getSweepLeakageReceiptNum()), 140));
                mBottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getPieceManualOrderNum()), 140));
                mBottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getPieceManualNum()), 140));
                mBottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getVoidOrder())));
            }

        }

        // Page 0 replaces the labels and adapter data and passes the total element count. Later
        // pages append, and only the left list is pushed again.
        if (mPage == 0) {
            mLeftList.clear();
            for (DistributionWarehouseStatisticsBean bean : listBean.getContent()) {
                // The left label is the arrive department in arrive mode and the intake storehouse
                // otherwise.
                if (isArrive) {
                    mLeftList.add(bean.getArriveOrg());
                } else {
                    mLeftList.add(bean.getStorehouseInto());
                }
            }
            contentAdapter.update(listBean.getContent());
            mTableLayout.setContent(mLeftList, mBottomList, listBean.getTotalElements());
        } else {
            for (DistributionWarehouseStatisticsBean bean : listBean.getContent()) {
                if (isArrive) {
                    mLeftList.add(bean.getArriveOrg());
                } else {
                    mLeftList.add(bean.getStorehouseInto());
                }
            }
            contentAdapter.addData(listBean.getContent());
            mTableLayout.updateContent(mLeftList);
        }


        // Load-more is turned off when this page is the last one. For example, with totalPages 3
        // and mPage 2, 3 == 2 + 1, so it is turned off. It is also turned off when there are no
        // elements.
        if (listBean == null || listBean.getTotalPages() == mPage + 1 || listBean.getContent() == null ||
                listBean.getTotalElements() == 0) {
            mTableLayout.setEnableLoadMore(false);
        } else {
            mTableLayout.setEnableLoadMore(true);
        }

    }

    /**
     * 显示popwindow弹出解释文字
     */
    private void showPopWindow(String title, View view) {
        // Builds a new explanation popup on each tap and anchors it to the tapped view.
        StatisticsContentPopWindow popWindow = new StatisticsContentPopWindow(activity, title).builder();
        popWindow.show(view);
    }


    //    调用机构接口成功后,设置默认ID
    @Override
    public void getOrgListSuccess(List<IntoOrgBean> list) {
        // If the user has a parent org code, the first org whose code starts with those 6
        // characters is chosen. For example, code "123456789" matches parent "123456", and the
        // loop stops at the first match. If there is no user info or no parent code, the first org
        // in the list is used. If nothing matches, the filter is left unchanged.
        loadingDialog.dismiss();
        UserInfo userInfo = PreferencesService.getInstence(activity).getUserInfo();
        if (userInfo != null && !TextUtils.isEmpty(userInfo.getParentOrgCode()) && list != null) {
            for (IntoOrgBean outOrgId : list) {
                if (!TextUtils.isEmpty(outOrgId.getOrgCode()) && outOrgId.getOrgCode().length() >= 6 &&
                        outOrgId.getOrgCode().substring(0, 6).equals(userInfo.getParentOrgCode())) {
                    profitListBean.setOutOrgIds(outOrgId.getOrgId());
                    return;
                }
            }
        } else {
            if (list != null && list.size() > 0) {
                profitListBean.setOutOrgIds(list.get(0).getOrgId());
            }
        }

    }

    @Override
    public void showLoading() {
        loadingDialog.show();
    }

    @Override
    public void showToast(String msg) {
        // Finishes the request in the same way as a success. If a load-more was pending and mPage
        // is above 0, the increment is undone, so the next load-more asks for the same page again.
        loadingDialog.dismiss();
        Utils.shortToast(activity, msg);
        mTableLayout.finishRefreshAndLoad();
        if (mLoadMorePending && mPage > 0) {
            mPage--;
        }
        mLoadMorePending = false;
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful organ choice is handled. The chosen list and type go back into the
        // reused popup, which is skipped if the popup was never built.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_SELECT_ORGAN:
                    List<OrganItemBean> list = (List<OrganItemBean>) data.getSerializableExtra("selectDate");
                    String type = data.getStringExtra("type");
                    if (mPopWindow != null) {
                        mPopWindow.setOrgan(type, list);
                    }
                    break;
            }
        }
    }
}
