/*
 * Shows a paged table of split-settlement amounts, one row per order number, with a totals row
 * underneath. At setup the fragment reads the filter bean from the host activity's intent, asks
 * for rows sorted descending by orderNo, and builds the column titles from intoType and type. The
 * presenter answers through getListSuccess, showLoading or showToast. Refresh and load-more share
 * the page and loadingMore fields, which decide whether results replace or append rows and let a
 * failed load-more step the page back.
 */
package com.vallania.yjwl_inside.ui.statistics.fragment;

import android.os.Bundle;

import butterknife.BindView;

import com.vallania.yjwl_inside.R;
import com.vallania.yjwl_inside.base.BaseFragment;
import com.vallania.yjwl_inside.base.BaseFragmentActivity;
import com.vallania.yjwl_inside.bean.DivideSettleAmoutInfoStatisticsListBean;
import com.vallania.yjwl_inside.bean.DivideSettleStatisticsFiltrateListBean;
import com.vallania.yjwl_inside.bean.StatisticsAdapterBean;
import com.vallania.yjwl_inside.iface.statistics.IDivideSettleAmountStatisticsInfoView;
import com.vallania.yjwl_inside.presenter.statistics.DivideSettleStatisticsInfoPresent;
import com.vallania.yjwl_inside.ui.statistics.activity.DivideSettleAmountStatisticsActivity;
import com.vallania.yjwl_inside.ui.statistics.adapter.DivideSettleStatisticsAmountInfoAdapter;
import com.vallania.yjwl_inside.utils.Utils;
import com.vallania.yjwl_inside.widget.MyStatisticsTableLayout;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

/***
 * 分单结算统计 详情
 */
public class DivideSettleAmountStatisticsInfoFragment extends BaseFragment implements IDivideSettleAmountStatisticsInfoView {
    @BindView(R.id.mytablayout_arrival)
    MyStatisticsTableLayout mytablayout_arrival;//公共表格
    /**
     * Only the value "info" changes layout: it adds a ratio column to the titles and a blank ratio
     * cell to the totals row.
     */
    private String type;//类型  info 明细
    private List<String> leftList = new ArrayList<>();
    private List<StatisticsAdapterBean> arrivalTitleList;//表格标题
    private List<StatisticsAdapterBean> bottomList = new ArrayList<>();//表格合计行
    private DivideSettleStatisticsAmountInfoAdapter contentAdapter;//表格内容适配器
    /**
     * Zero-based page index sent to the presenter; getListSuccess compares page + 1 with the total
     * page count.
     */
    private int page = 0;
    /**
     * True only while a load-more request is pending, so showToast knows whether to undo the
     * page++.
     */
    private boolean loadingMore;//加载更多请求进行中
    private DivideSettleStatisticsFiltrateListBean profitListBean = new DivideSettleStatisticsFiltrateListBean();//表格的筛选条件
    private DivideSettleStatisticsInfoPresent advanceFreightPresent;
    /**
     * "outAmount" selects the outgoing-amount columns; any other value, including null, selects
     * the balance columns.
     */
    private String intoType;//结余 or 出账
    private DivideSettleAmountStatisticsActivity activity;
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

    @Override
    public int getContentViewId() {
        return R.layout.fragment_settleinfo_statistics;
    }

    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {
        // The host must be DivideSettleAmountStatisticsActivity, otherwise this cast throws
        // ClassCastException.
        activity = (DivideSettleAmountStatisticsActivity) getActivity();
        advanceFreightPresent = new DivideSettleStatisticsInfoPresent(this, (BaseFragmentActivity) getActivity());
        // Arguments exist only when the fragment was built through newInstance; otherwise
        // getArguments() is null and this line throws.
        type = getArguments().getString("type");
        intoType = getArguments().getString("intoType");
        initView();
    }

    public static DivideSettleAmountStatisticsInfoFragment newInstance(String intoType, String type) {
        DivideSettleAmountStatisticsInfoFragment fragment = new DivideSettleAmountStatisticsInfoFragment();
        Bundle args = new Bundle();
        args.putSerializable("type", type);
        args.putSerializable("intoType", intoType);
        fragment.setArguments(args);
        return fragment;
    }

    private void initView() {
        // Replaces the field's default instance, so the activity must have put a "profitListBean"
        // extra with a non-null paging config.
        profitListBean = (DivideSettleStatisticsFiltrateListBean) activity.getIntent().getSerializableExtra("profitListBean");
        profitListBean.getPagingConfig().setDirection("desc");
        profitListBean.getPagingConfig().setProperty("orderNo");
        advanceFreightPresent.getList(intoType, type, profitListBean, page, true);
        arrivalTitleList = new ArrayList<>();
        // Column order here must match the totals cells built in getListSuccess, e.g. outAmount
        // plus info gives fee name, outgoing amount, ratio, total amount, billing time, incoming
        // branch, outgoing branch.
        arrivalTitleList.add(new StatisticsAdapterBean("费用名称", 140));
        if ("outAmount".equals(intoType)) {
            /* 出账 */
            arrivalTitleList.add(new StatisticsAdapterBean("出账金额", 120));
        } else {
            /* 结余 */
            arrivalTitleList.add(new StatisticsAdapterBean("结余金额", 120));
        }
        if ("info".equals(type)) {
            arrivalTitleList.add(new StatisticsAdapterBean("比例"));
        }
        arrivalTitleList.add(new StatisticsAdapterBean("总金额", 140));
        arrivalTitleList.add(new StatisticsAdapterBean("开单时间", 160));
        arrivalTitleList.add(new StatisticsAdapterBean("入账分公司", 140));
        arrivalTitleList.add(new StatisticsAdapterBean("出账分公司", 140));
        mytablayout_arrival.setTitle(arrivalTitleList);
        contentAdapter = new DivideSettleStatisticsAmountInfoAdapter(getActivity(), intoType, type);
        mytablayout_arrival.setContentAdapter(contentAdapter);
        mytablayout_arrival.setTableRefreshListener(new MyStatisticsTableLayout.MyTableRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh restarts at page 0 and clears loadingMore, so a failed refresh does
                // not step the page back.
                page = 0;
                loadingMore = false;
                advanceFreightPresent.getList(intoType,type, profitListBean, page,false);
            }
        });
        mytablayout_arrival.setTableLoadMoreListener(new MyStatisticsTableLayout.MyTableLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The page advances before the request, and showToast reverts it if the request
                // fails.
                page++;
                loadingMore = true;
                advanceFreightPresent.getList(intoType,type, profitListBean, page,false);
            }
        });
    }

    @Override
    public void getListSuccess(DivideSettleAmoutInfoStatisticsListBean bean) {
        loadingDialog.dismiss();
        mytablayout_arrival.finishRefreshAndLoad();
        loadingMore = false;
        // The totals row is rebuilt from scratch on every response.
        bottomList.clear();
        // An empty response stops load-more; on page 0 it also empties the table with a total of
        // 0, while on later pages the existing rows stay.
        if (bean == null || bean.getContent() == null || bean.getContent().size() == 0) {
            mytablayout_arrival.setEnableLoadMore(false);
            if (page == 0) {
                leftList.clear();
                contentAdapter.removeAll();
                mytablayout_arrival.setContent(leftList, bottomList, 0);
            }
            return;
        }

        DivideSettleAmoutInfoStatisticsListBean.ContentBean totalObject = bean.getTotalObject();
        // Totals cells line up under the titles: blank under fee name, the outgoing or balance
        // total under the amount column, blank under ratio, the settle total under total amount,
        // and blanks for the last three columns.
        bottomList.add(new StatisticsAdapterBean("", 140));
        if ("outAmount".equals(intoType)) {
            /* 出账 */
            bottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getOutAmount()), 120));
            if ("info".equals(type)) {
                bottomList.add(new StatisticsAdapterBean(""));
            }
            bottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getSettleAmount()), 140));
        } else {
            /* 结余 */
            bottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getBalanceAmount()), 120));
            if ("info".equals(type)) {
                bottomList.add(new StatisticsAdapterBean(""));
            }
            bottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getSettleAmount()), 140));
        }
        bottomList.add(new StatisticsAdapterBean("", 160));
        bottomList.add(new StatisticsAdapterBean("", 140));
        bottomList.add(new StatisticsAdapterBean("", 140));

        // Page 0 replaces the rows and total count; later pages append order numbers and adapter
        // data, and the totals row is not passed on.
        if (page == 0) {
            leftList.clear();
            for (DivideSettleAmoutInfoStatisticsListBean.ContentBean statisticsDetailBean : bean.getContent()) {
                leftList.add(statisticsDetailBean.getOrderNo());
            }
            contentAdapter.update(bean.getContent());
            mytablayout_arrival.setContent(leftList, bottomList, bean.getTotalElements());
        } else {
            for (DivideSettleAmoutInfoStatisticsListBean.ContentBean statisticsDetailBean : bean.getContent()) {
                leftList.add(statisticsDetailBean.getOrderNo());
            }
            contentAdapter.addData(bean.getContent());
            mytablayout_arrival.updateContent(leftList);
        }
        // Load-more stays on until the last page arrives, e.g. with totalPages 3 it turns off once
        // page is 2.
        if (bean == null || bean.getTotalPages() == page + 1 || bean.getContent() == null || bean.getTotalElements() == 0) {
            mytablayout_arrival.setEnableLoadMore(false);
        } else {
            mytablayout_arrival.setEnableLoadMore(true);
        }
    }

    @Override
    public void showLoading() {
        loadingDialog.show();
    }

    @Override
    public void showToast(String msg) {
        loadingDialog.dismiss();
        // Only a failed load-more rolls back, e.g. page 1 becomes 2, the request fails, and page
        // returns to 1, so the next load-more asks for page 2 again.
        if (loadingMore) {
            loadingMore = false;
            page--;
        }
        Utils.shortToast(getActivity(), msg);
        // Ends any pull-to-refresh or load-more indicator whether or not the request was a
        // load-more.
        mytablayout_arrival.finishRefreshAndLoad();
    }
}
