/*
 * Shows a paged table of collection payouts grouped by department, either for the billing side or
 * for the arriving side, chosen by the isTake argument. A single filter bean, profitListBean,
 * holds the branch code, the date range, the sort property and the sort direction. Every request
 * sends that bean to the presenter together with the zero-based page counter mPage. The filter
 * popup, pull-to-refresh, load-more and column-header taps each reset or advance mPage before
 * asking for data. Results come back through getListSuccess and showToast.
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
import com.vallania.yjwl_inside.base.BaseFragmentActivity;
import com.vallania.yjwl_inside.base.OrganItemBean;
import com.vallania.yjwl_inside.bean.CollectionServiceStatisticsBean;
import com.vallania.yjwl_inside.bean.CollectionServiceStatisticsFiltrateBean;
import com.vallania.yjwl_inside.bean.StatisticsAdapterBean;
import com.vallania.yjwl_inside.bean.UserInfo;
import com.vallania.yjwl_inside.iface.OrganChooseListener;
import com.vallania.yjwl_inside.iface.statistics.CollectionServiceStatisticsView;
import com.vallania.yjwl_inside.presenter.statistics.CollectionServiceStatisticsPresent;
import com.vallania.yjwl_inside.ui.main.activity.OrganChooseActivity;
import com.vallania.yjwl_inside.ui.statistics.activity.CollectionServiceInfoStatisticsActivity;
import com.vallania.yjwl_inside.ui.statistics.activity.CollectionServiceStatisticsActivity;
import com.vallania.yjwl_inside.ui.statistics.adapter.CollectionServiceStatisticsAdapter;
import com.vallania.yjwl_inside.utils.PreferencesService;
import com.vallania.yjwl_inside.utils.Utils;
import com.vallania.yjwl_inside.widget.MyStatisticsTableLayout;
import com.vallania.yjwl_inside.widget.statisticsPopWindow.CollectionServicePopWindow;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class CollectionServiceStatisticsFragment extends BaseFragment implements CollectionServiceStatisticsView {

    /**
     * Holds the row data; a left-column click reads the org id from this adapter's content list by
     * position.
     */
    protected CollectionServiceStatisticsAdapter contentAdapter;

    @BindView(R.id.layout_salesman)
    MyStatisticsTableLayout mTableLayout;
    /**
     * Department names for the left column; they must stay index-aligned with the adapter rows, so
     * both are replaced on page 0 and appended on later pages.
     */
    private List<String> mLeftList = new ArrayList<>();
    private List<StatisticsAdapterBean> mTitleList;
    /**
     * Totals row, rebuilt from scratch on every successful response.
     */
    private List<StatisticsAdapterBean> mBottomList = new ArrayList<>();
    /**
     * Created lazily on the first showPop and then reused, so the filter and org choices survive
     * between openings.
     */
    private CollectionServicePopWindow mPopWindow;
    /**
     * Zero-based page index; page 0 replaces the table content and later pages append to it.
     */
    private int mPage = 0;

    CollectionServiceStatisticsPresent mPresent;

    /**
     * The current query; the filter popup replaces it but carries the sort settings over.
     */
    private CollectionServiceStatisticsFiltrateBean profitListBean = new CollectionServiceStatisticsFiltrateBean();

    /**
     * Stays false until initView reads it from the fragment arguments.
     */
    boolean isTake;
    private CollectionServiceStatisticsActivity activity;
    /**
     * Day-only format used for the default date range.
     */
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

    @Override
    public int getContentViewId() {
        return R.layout.fragment_collection_service_statistics;
    }

    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {
        // The cast means this fragment can only be hosted by CollectionServiceStatisticsActivity;
        // any other host throws ClassCastException.
        activity = (CollectionServiceStatisticsActivity) getActivity();
        mPresent = new CollectionServiceStatisticsPresent(this, (BaseFragmentActivity) getActivity());
        // initView must run first because it is what sets isTake, which the branch below tests.
        initView();
        // Only the button for the current side gets a listener.
        if (isTake) {
            activity.tv_btn_advancefreight_filtrate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showPop();
                }
            });
        } else {
            activity.tv_btn_advancefreight_filtrate_batch.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showPop();
                }
            });
        }
        // The popup opens once by itself as soon as the views are set up.
        showPop();

    }

    public void showPop() {
        if (isTake) {
            // View.post delays showing the popup until the anchor button is attached and its queue
            // runs, so the popup anchors correctly even during setup.
            activity.tv_btn_advancefreight_filtrate.post(new Runnable() {
                @Override
                public void run() {
                    if (mPopWindow == null) {
                        mPopWindow = new CollectionServicePopWindow(activity, false,isTake).builder();
                        //查询数据
                        mPopWindow.setOnQueryListener(new CollectionServicePopWindow.OnQueryListener() {
                            @Override
                            public void queryListener(CollectionServiceStatisticsFiltrateBean bean) {
                                // The popup's bean replaces the current one; copying property and
                                // direction keeps the current column sort.
                                bean.setProperty(profitListBean.getProperty());
                                bean.setDirection(profitListBean.getDirection());
                                profitListBean = bean;
                                // A new filter always restarts from the first page.
                                mPage = 0;
                                mPresent.getList(profitListBean, mPage, true);
                            }
                        });
                        mPopWindow.setOrganChooseListener(new OrganChooseListener() {
                            @Override
                            public void chooseListener(String type, List<OrganItemBean> selects) {
                                // Opens the org chooser with the current selections; the result
                                // returns to onActivityResult under the same request code.
                                Intent intent = new Intent(activity, OrganChooseActivity.class);
                                intent.putExtra("flag", "notBusiness");
                                intent.putExtra("type", type);
                                intent.putExtra("selectDate", (Serializable) selects);
                                intent.putExtra("title", type);
                                startActivityForResult(intent, 10086);
                            }
                        });
                    }
                    mPopWindow.show(activity.tv_btn_advancefreight_filtrate);
                }
            });
        } else {
            // Same as the other branch, but anchored on the batch button.
            activity.tv_btn_advancefreight_filtrate_batch.post(new Runnable() {
                @Override
                public void run() {
                    if (mPopWindow == null) {
                        mPopWindow = new CollectionServicePopWindow(activity, false,isTake).builder();
                        //查询数据
                        mPopWindow.setOnQueryListener(new CollectionServicePopWindow.OnQueryListener() {
                            @Override
                            public void queryListener(CollectionServiceStatisticsFiltrateBean bean) {
                                bean.setProperty(profitListBean.getProperty());
                                bean.setDirection(profitListBean.getDirection());
                                profitListBean = bean;
                                mPage = 0;
                                mPresent.getList(profitListBean, mPage, true);
                            }
                        });
                        mPopWindow.setOrganChooseListener(new OrganChooseListener() {
                            @Override
                            public void chooseListener(String type, List<OrganItemBean> selects) {
                                Intent intent = new Intent(activity, OrganChooseActivity.class);
                                intent.putExtra("flag", "notBusiness");
                                intent.putExtra("type", type);
                                intent.putExtra("selectDate", (Serializable) selects);
                                intent.putExtra("title", type);
                                startActivityForResult(intent, 10086);
                            }
                        });
                    }
                    mPopWindow.show(activity.tv_btn_advancefreight_filtrate_batch);
                }
            });
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only this request code is handled, and only when the result is RESULT_OK; a cancelled
        // choice changes nothing.
        switch (requestCode) {
            case 10086:
                if (resultCode == Activity.RESULT_OK) {
                    List<OrganItemBean> list = (List<OrganItemBean>) data.getSerializableExtra("selectDate");
                    String type = data.getStringExtra("type");
                    // If the popup no longer exists, the selection is dropped.
                    if (mPopWindow != null) {
                        mPopWindow.setOrgan(type, list);
                    }
                }
        }

    }

    /**
     * isTake goes into the arguments Bundle instead of a field, so initView can read it back and
     * it survives fragment recreation.
     */
    public static CollectionServiceStatisticsFragment newInstance(boolean isTake) {
        CollectionServiceStatisticsFragment fragment = new CollectionServiceStatisticsFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("isTake", isTake);
        fragment.setArguments(bundle);
        return fragment;
    }

    private void initView() {
        // Six columns; the totals row built in getListSuccess adds its values in this same order
        // with the same 120 and 160 values, so the two lists line up.
        mTitleList = new ArrayList<>();
        mTitleList.add(new StatisticsAdapterBean("代收款已发放", "collectAmount"));
        mTitleList.add(new StatisticsAdapterBean("代收运费已发放", 120, "agencyFreight"));
        mTitleList.add(new StatisticsAdapterBean("代收款已发放手续费", 160, "collectServiceCharge"));
        mTitleList.add(new StatisticsAdapterBean("运单数量", "orderNum"));
        mTitleList.add(new StatisticsAdapterBean("所属分公司", "name"));
        mTitleList.add(new StatisticsAdapterBean("部门类型", "type"));

        // Assumes the fragment came from newInstance: null arguments throw, and a Bundle missing
        // the key reads as false.
        isTake = getArguments().getBoolean("isTake");
        profitListBean.setTakeOrArrive(isTake);
        UserInfo userInfo = PreferencesService.getInstence(activity).getUserInfo();
        if (isTake) {
            mTableLayout.setTitleLeft("开单部门", "takeOrg");
            profitListBean.setProperty("takeOrgId");
            // The branch code is the logged-in user's parent org code, or the fixed default when
            // there is no user or that code is empty.
            if (userInfo != null && !TextUtils.isEmpty(userInfo.getParentOrgCode())) {
                profitListBean.setTakeBranchCode(userInfo.getParentOrgCode());
            } else {
                profitListBean.setTakeBranchCode("000001");
            }
        } else {
            mTableLayout.setTitleLeft("运达部门", "arriveOrg");
            profitListBean.setProperty("arriveOrgId");
            if (userInfo != null && !TextUtils.isEmpty(userInfo.getParentOrgCode())) {
                profitListBean.setArriveBranchCode(userInfo.getParentOrgCode());
            } else {
                profitListBean.setArriveBranchCode("000001");
            }
        }
        // The default sort is ascending by the chosen side's org id; a header tap with no item
        // resets to these same values.
        profitListBean.setDirection("ASC");
        // Start and end are both today, so the default query covers a single day.
        profitListBean.setStartCollectAmountPayDate(sdf.format(Calendar.getInstance().getTime()));
        profitListBean.setEndCollectAmountPayDate(sdf.format(Calendar.getInstance().getTime()));
        mTableLayout.setTitle(mTitleList);


        contentAdapter = new CollectionServiceStatisticsAdapter(activity);
        mTableLayout.setContentAdapter(contentAdapter);
        // A refresh always goes back to the first page.
        mTableLayout.setTableRefreshListener(() -> {
            mPage = 0;
            mPresent.getList(profitListBean, mPage, false);
        });

        // Pre-increment moves the page forward before the request, so after page 0 this asks for
        // page 1; showToast steps it back if the request fails.
        mTableLayout.setTableLoadMoreListener(() -> mPresent.getList(profitListBean, ++mPage, false));

        mTableLayout.setTableLeftItemListener(new MyStatisticsTableLayout.MyTableLeftItemListener() {
            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent(activity, CollectionServiceInfoStatisticsActivity.class);
                intent.putExtra("isTake", isTake);
                if (isTake) {
                    // The row's org id is written into profitListBean itself, so it stays set on
                    // that bean after the detail screen opens.
                    profitListBean.setTakeOrgId(contentAdapter.getContentList().get(position).getTakeOrgId());
                } else {
                    profitListBean.setArriveOrgId(contentAdapter.getContentList().get(position).getArriveOrgId());
                }
                intent.putExtra("profitListBean", profitListBean);
                startActivity(intent);
            }
        });

        mTableLayout.setMyTableTitleItemListener(new MyStatisticsTableLayout.MyTableTitleItemListener() {
            @Override
            public void onItemClick(StatisticsAdapterBean itemData) {
                // Any sort change restarts at page 0, and the reload goes through autoRefresh
                // rather than a direct presenter call.
                mPage = 0;
                if (itemData != null) {
                    profitListBean.setDirection(itemData.getDirection());
                    profitListBean.setProperty(itemData.getProperty());
                } else {
                    profitListBean.setDirection("ASC");
                    profitListBean.setProperty(isTake ? "takeOrgId" : "arriveOrgId");
                }
                mTableLayout.autoRefresh();
            }
        });

    }

    @Override
    public void getListSuccess(CollectionServiceStatisticsBean listBean) {
        // The same dismiss and finish steps run whether or not the response has data.
        loadingDialog.dismiss();
        mTableLayout.finishRefreshAndLoad();
        // The totals are cleared even for an empty response, so a first-page empty result shows no
        // totals.
        mBottomList.clear();
        // With no content, load-more is turned off; on page 0 the table is emptied with a total of
        // 0, while on later pages the rows already shown stay.
        if (listBean == null || listBean.getContent() == null || listBean.getContent().size() == 0) {
            mTableLayout.setEnableLoadMore(false);
            if (mPage == 0) {
                mLeftList.clear();
                contentAdapter.removeAll();
                mTableLayout.setContent(mLeftList, mBottomList, 0);
            }
            return;
        }
        CollectionServiceStatisticsBean.ContentBean totalObject = listBean.getTotalObject();
        // When the response has no totals object, the totals row stays empty.
        if (totalObject != null) {
            mBottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getCollectAmount())));
            mBottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getAgencyFreight()), 120));
            mBottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getCollectServiceCharge()), 160));
            mBottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getOrderNum())));
            mBottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getFgsName())));
            mBottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getType())));
        }
        // The first page rebuilds the labels and the adapter; later pages append to both, so a
        // label index always matches its adapter row.
        if (mPage == 0) {
            mLeftList.clear();
            for (CollectionServiceStatisticsBean.ContentBean bean :
                    listBean.getContent()) {
                if (isTake) {
                    mLeftList.add(bean.getTakeOrg());
                } else {
                    mLeftList.add(bean.getArriveOrg());
                }
            }
            contentAdapter.update(listBean.getContent());
            mTableLayout.setContent(mLeftList, mBottomList, listBean.getTotalElements());
        } else {
            for (CollectionServiceStatisticsBean.ContentBean bean :
                    listBean.getContent()) {
                if (isTake) {
                    mLeftList.add(bean.getTakeOrg());
                } else {
                    mLeftList.add(bean.getArriveOrg());
                }
            }
            contentAdapter.addData(listBean.getContent());
            mTableLayout.updateContent(mLeftList);
        }
        // A page is the last one when totalPages equals mPage + 1; for example, with 3 pages
        // load-more turns off after page 2 arrives, and it also turns off when the total is 0.
        if (listBean == null || listBean.getTotalPages() == (mPage + 1) || listBean.getContent() == null || listBean.getTotalElements() == 0) {
            mTableLayout.setEnableLoadMore(false);
        } else {
            mTableLayout.setEnableLoadMore(true);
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
        loadingDialog.dismiss();
        Utils.shortToast(getActivity(), msg);
        mTableLayout.finishRefreshAndLoad();
    }
}
