/*
 * Shows a paged, sortable table of SMS records for the id passed in the "id" intent extra, with
 * extra filters taken from a popup. One filter bean holds the sort and filter state, and a page
 * counter holds the page to fetch. Title clicks, refresh, load-more and popup queries change these
 * two values and then call querySmsDetail. Results come back through getListSuccess, which
 * replaces the rows on page 0 and appends them otherwise, or through showToast when the request
 * fails.
 */
package com.vallania.yjwl_inside.ui.statistics.activity;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.vallania.yjwl_inside.R;
import com.vallania.yjwl_inside.base.BaseActivity;
import com.vallania.yjwl_inside.bean.ReturnSmsInfoBean;
import com.vallania.yjwl_inside.bean.StatisticsAdapterBean;
import com.vallania.yjwl_inside.bean.StatisticsReturnSmsInfoBean;
import com.vallania.yjwl_inside.iface.statistics.IReturnStatisticsInfoSmsView;
import com.vallania.yjwl_inside.presenter.statistics.ReturnInfoSmsStatisticsPresent;
import com.vallania.yjwl_inside.ui.statistics.adapter.ReturnSmsInfoContentAdapter;
import com.vallania.yjwl_inside.utils.Utils;
import com.vallania.yjwl_inside.widget.MyStatisticsTableLayout;
import com.vallania.yjwl_inside.widget.statisticsPopWindow.ReturnInfoSmsPopWindow;

import java.util.ArrayList;
import java.util.List;

/**
 * 回单信息短信
 */
public class ReturnInfoSmsStatisticsActivity extends BaseActivity implements IReturnStatisticsInfoSmsView {


    @BindView(R.id.mytablayout_arrival)
    MyStatisticsTableLayout mytablayout_arrival;
    private ReturnSmsInfoContentAdapter contentAdapter;
    /**
     * Created on the first tap of the right title text and then kept, so its inputs and listener
     * are reused on later taps.
     */
    ReturnInfoSmsPopWindow popWindow;
    /**
     * 左侧运单号
     */
    private List<String> leftList = new ArrayList<>();
    /**
     * 底部汇总展示的数据栏
     */
    private List<StatisticsAdapterBean> bottomList = new ArrayList<>();
    /**
     * Zero-based page index. It is reset to 0 for each new query, raised by load-more and lowered
     * again by showToast when a later page fails.
     */
    private int page = 0;//当前请求页数
    /**
     * Sort and filter state sent with every query. It is one object changed in place, so popup
     * filters survive sort changes and refreshes.
     */
    private StatisticsReturnSmsInfoBean statisticsFiltrateBean;

    private ReturnInfoSmsStatisticsPresent returnInfoSmsStatisticsPresent;
    private List<StatisticsAdapterBean> arrivalTitleList;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    /**
     * Needs the bound table and the presenter and title list from initBundleData to exist already.
     * A missing "id" extra leaves the id null.
     */
    private void initView() {
        statisticsFiltrateBean = new StatisticsReturnSmsInfoBean();
        statisticsFiltrateBean.setDirection("AES");
        statisticsFiltrateBean.setProperty("");
        statisticsFiltrateBean.setId((Long) getIntent().getSerializableExtra("id"));
        mytablayout_arrival.setTitle(arrivalTitleList);
        contentAdapter = new ReturnSmsInfoContentAdapter(mContext, mytablayout_arrival.getContentColor(), mytablayout_arrival.getContentSize());
        mytablayout_arrival.setContentAdapter(contentAdapter);
        mytablayout_arrival.setBottomGone();

        // The first load passes true as the last argument, as the popup query does. Refresh and
        // load-more pass false.
        returnInfoSmsStatisticsPresent.querySmsDetail(statisticsFiltrateBean,page,true);
        mytablayout_arrival.setMyTableTitleItemListener(new MyStatisticsTableLayout.MyTableTitleItemListener() {
            @Override
            public void onItemClick(StatisticsAdapterBean bean) {
                // A new sort restarts at page 0 so the result replaces the rows instead of being
                // appended. A null bean restores the defaults set above.
                page = 0;
                if(bean!=null){
                    statisticsFiltrateBean.setDirection(bean.getDirection());
                    statisticsFiltrateBean.setProperty(bean.getProperty());
                }else {
                    statisticsFiltrateBean.setDirection("AES");
                    statisticsFiltrateBean.setProperty("");
                }
                // No query is sent here; the fetch is left to the table's refresh.
                mytablayout_arrival.autoRefresh();
            }
        });

        mytablayout_arrival.setTableRefreshListener(new MyStatisticsTableLayout.MyTableRefreshListener() {
            @Override
            public void onRefresh() {
                page = 0;
                returnInfoSmsStatisticsPresent.querySmsDetail(statisticsFiltrateBean,page,false);
            }
        });

        mytablayout_arrival.setTableLoadMoreListener(new MyStatisticsTableLayout.MyTableLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The page is raised before the call so getListSuccess sees the new index and
                // appends.
                page++;
                returnInfoSmsStatisticsPresent.querySmsDetail(statisticsFiltrateBean,page,false);
            }
        });
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_return_info_sms_statistics;
    }

    @Override
    protected void initBundleData() {
        returnInfoSmsStatisticsPresent = new ReturnInfoSmsStatisticsPresent(this,this);
        //设置title数据
        arrivalTitleList = new ArrayList<>();
        arrivalTitleList.add(new StatisticsAdapterBean("服务费", "amount"));
        arrivalTitleList.add(new StatisticsAdapterBean("发送时间", 140, "createTime"));
        arrivalTitleList.add(new StatisticsAdapterBean("开单分公司", 130, "takeBranch"));
        arrivalTitleList.add(new StatisticsAdapterBean("运达分公司", 130, "arriveBranch"));
    }


    @OnClick({R.id.app_title_left_btn,R.id.app_title_right_txt})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.app_title_left_btn:
                finish();
                break;
            case R.id.app_title_right_txt:
                if(popWindow == null){
                    popWindow = new ReturnInfoSmsPopWindow(this).builder();
                    popWindow.setOnQueryListener(new ReturnInfoSmsPopWindow.OnQueryListener() {
                        @Override
                        public void queryListener(String takeCompany, String arriveCompany, String orderNo, List<String> handleSelectCodeList) {
                            statisticsFiltrateBean.setTakeBranchOrgCode(takeCompany);
                            statisticsFiltrateBean.setArriveBranchOrgCode(arriveCompany);
                            statisticsFiltrateBean.setOrderNo(orderNo);
                            page = 0;
                            returnInfoSmsStatisticsPresent.querySmsDetail(statisticsFiltrateBean,page,true);
                        }
                    });
                }
                popWindow.show(view);
                break;
        }
    }

    @Override
    public void getListSuccess(ReturnSmsInfoBean returnInfoBean) {
        loadingDialog.dismiss();
        mytablayout_arrival.finishRefreshAndLoad();
        // Four blank cells, one for each title column, with widths 140, 130 and 130 after the
        // first to line up with arrivalTitleList.
        bottomList.clear();
        bottomList.add(new StatisticsAdapterBean(""));
        bottomList.add(new StatisticsAdapterBean("", 140));
        bottomList.add(new StatisticsAdapterBean("", 130));
        bottomList.add(new StatisticsAdapterBean("", 130));

        if (returnInfoBean != null && returnInfoBean.getContent() != null && returnInfoBean.getContent().size() != 0) {
            // On page 0, leftList and the adapter are rebuilt together so each order number stays
            // at the same index as its row. Later pages append to both in the same order.
            if (page == 0) {
                leftList.clear();
                for (ReturnSmsInfoBean.ContentBean item : returnInfoBean.getContent()) {
                    leftList.add(item.getOrderNo());
                }
                contentAdapter.update(returnInfoBean.getContent());
                mytablayout_arrival.setContent(leftList, bottomList, returnInfoBean.getTotalElements());
            } else {
                for (ReturnSmsInfoBean.ContentBean item : returnInfoBean.getContent()) {
                    leftList.add(item.getOrderNo());
                }
                contentAdapter.addData(returnInfoBean.getContent());
                mytablayout_arrival.updateContent(leftList);
            }

            // Load-more stays on until the last page is shown. With totalPages 3, pages 0 and 1
            // leave it on; page 2 gives page + 1 equal to 3 and turns it off.
            if (returnInfoBean != null && returnInfoBean.getTotalPages() != page + 1
                    && returnInfoBean.getContent() != null
                    && returnInfoBean.getTotalElements() != 0) {
                mytablayout_arrival.setEnableLoadMore(true);
            } else {
                //没有更多数据
                mytablayout_arrival.setEnableLoadMore(false);
            }

        } else {
            // An empty page 0 clears the table and shows a total of 0. An empty later page leaves
            // the rows and the load-more state as they were.
            if (page == 0) {
                leftList.clear();
                contentAdapter.removeAll();
                mytablayout_arrival.setContent(leftList, bottomList, 0);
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
        if (page > 0) {
            page--;
        }
        loadingDialog.dismiss();
        Utils.shortToast(mContext, msg);
        mytablayout_arrival.finishRefreshAndLoad();
    }
}
