/*
 * Shows a paged, filterable list of advance records, with tapping a row opening its detail screen.
 * onCreate creates the presenter, sets today as both ends of the date filter in queryBean, and
 * registers the refresh and load-more listeners, each of which asks the presenter for page mPage.
 * The presenter reports back through getListSuccess or showToast. getListSuccess either replaces
 * or appends rows, then moves mPage and hasNextPage forward. The filter popup rewrites fields of
 * the same queryBean and starts a refresh, so every later request carries the new filter.
 */
package com.vallania.yjwl_inside.ui.set.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.vallania.yjwl_inside.R;
import com.vallania.yjwl_inside.base.BaseActivity;
import com.vallania.yjwl_inside.bean.AdvanceInfoListBean;
import com.vallania.yjwl_inside.bean.AdvanceInfoListItemBean;
import com.vallania.yjwl_inside.iface.main.IAdvanceInfoView;
import com.vallania.yjwl_inside.network.cmd.main.AdvanceInfoQueryCmd;
import com.vallania.yjwl_inside.presenter.set.AdvanceInfoPresent;
import com.vallania.yjwl_inside.ui.set.adapter.AdvanceInfoListAdapter;
import com.vallania.yjwl_inside.utils.Utils;
import com.vallania.yjwl_inside.widget.statisticsPopWindow.AdcanceInfoPopWindow;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

public class AdvanceInfoActivity extends BaseActivity implements IAdvanceInfoView{

    @BindView(R.id.refresh_advanceinfo)
    SmartRefreshLayout mRefreshlayout;
    @BindView(R.id.recycler_advanceinfo)
    RecyclerView recycler_advanceinfo;

    AdvanceInfoPresent mPresent;
    /**
     * Zero-based index of the page the next request will ask for; reset by refresh and advanced by
     * getListSuccess.
     */
    private int mPage;
    private AdvanceInfoListAdapter advanceInfoListAdapter;
    private AdcanceInfoPopWindow popWindow;
    /**
     * One filter object shared by refresh, load-more and the popup; requests read it at call time,
     * so popup edits apply to all later pages.
     */
    AdvanceInfoQueryCmd queryBean = new AdvanceInfoQueryCmd();
    /**
     * Gates load-more: false makes a load-more pull only show a toast and stop the spinner.
     */
    private boolean hasNextPage = false;
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
    private Calendar startTakeDate = Calendar.getInstance();
    @Override
    protected int getContentViewId() {
        return R.layout.activity_advance_info;
    }

    @Override
    protected void initBundleData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPresent = new AdvanceInfoPresent(this,this);
        recycler_advanceinfo.setLayoutManager(new LinearLayoutManager(this));
        mRefreshlayout.autoRefresh();
        // Begin and end are both today's yyyy-MM-dd string, so the default query covers a single
        // day.
        queryBean.setDateBegin(sdf.format(startTakeDate.getTime()));
        queryBean.setDateEnd(sdf.format(startTakeDate.getTime()));
        listener();
    }
    private void listener() {
        // A refresh always starts over from page 0 and re-enables load-more until the response
        // says otherwise.
        mRefreshlayout.setOnRefreshListener(refreshLayout -> {
            hasNextPage = true;
            mRefreshlayout.setEnableLoadMore(true);
            mPage = 0;
            mPresent.getList(queryBean,mPage);
        });

        mRefreshlayout.setOnLoadMoreListener(refreshLayout -> {
            if (!hasNextPage) {
                Utils.shortToast(mContext, "数据已全部加载");
                mRefreshlayout.finishLoadMore();
                return;
            }
            // Requests the page index that the last successful response already advanced mPage to.
            mPresent.getList(queryBean,mPage);
        });
    }


    @OnClick({R.id.app_title_left_btn, R.id.app_title_right_txt})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.app_title_left_btn:
                finish();
                break;
            case R.id.app_title_right_txt:
                // The popup and its listener are built once, and later clicks reuse them, so
                // earlier selections stay inside the same popup instance.
                if (popWindow == null){
                    popWindow = new AdcanceInfoPopWindow((BaseActivity) mContext,findViewById(R.id.v_top)).builder();
                    popWindow.setOnQueryListener(new AdcanceInfoPopWindow.OnQueryListener() {
                        @Override
                        public void queryListener(String startTime, String endTime, List<String> handleSelectCodeList,String name) {
                            // Overwrites date range, creator and type codes on the shared filter
                            // rather than replacing it.
                            queryBean.setDateBegin(startTime);
                            queryBean.setDateEnd(endTime);
                            queryBean.setCreator(name);
                            queryBean.setAdvanceType(handleSelectCodeList);
                            // Goes through the refresh listener, so a new filter always reloads
                            // from page 0.
                            mRefreshlayout.autoRefresh();
                        }
                    });
                }
                popWindow.show(view);
                break;
        }
    }

    /**
     * Safe to call on every response: the adapter is created and attached only the first time.
     */
    private void initAdapter() {
        if (advanceInfoListAdapter == null) {
            advanceInfoListAdapter = new AdvanceInfoListAdapter(this, "暂无数据");
            recycler_advanceinfo.setAdapter(advanceInfoListAdapter);
            advanceInfoListAdapter.setClickItemListener(new AdvanceInfoListAdapter.ClickItemListener() {
                @Override
                public void onItemClick(AdvanceInfoListItemBean itemData) {
                    Intent intent = new Intent(mContext,AdvanceInfoDetailActivity.class);
                    // The key "itemData" must match what AdvanceInfoDetailActivity reads with
                    // getSerializableExtra.
                    intent.putExtra("itemData",itemData);
                    startActivity(intent);
                }
            });
        }
    }
    //=========================================== 接口回调 ============================================
    @Override
    public void getListSuccess(AdvanceInfoListBean bean) {
        // With a null bean or null content, the list and the paging state stay as they were, and
        // only the spinners below are stopped.
        if (bean != null && bean.getContent() != null) {
            initAdapter();
            //处理分页数据
            if (mPage == 0) {
                // Page 0 replaces the rows, so a refresh never keeps stale results, while later
                // pages append.
                advanceInfoListAdapter.update(bean.getContent());
            } else {
                advanceInfoListAdapter.addData(bean.getContent());
            }

            // mPage only moves forward while a later zero-based page exists below totalPages.
            // Once the last page is loaded, load-more is turned off.
            if ((bean != null && mPage + 1 < bean.getTotalPages())) {
                mPage = mPage + 1;
                hasNextPage = true;
            } else {
                hasNextPage = false;
            }
            mRefreshlayout.setEnableLoadMore(hasNextPage);

        }
        // Both indicators are finished whichever gesture started the request.
        mRefreshlayout.finishRefresh();
        mRefreshlayout.finishLoadMore();
    }

    @Override
    public void showLoading() {
        loadingDialog.show();
    }

    @Override
    public void showToast(String msg) {
        // Serves as the message and failure path: it hides the loading dialog and stops both
        // spinners so the list can be pulled again.
        loadingDialog.dismiss();
        mRefreshlayout.finishLoadMore();
        mRefreshlayout.finishRefresh();
        Utils.shortToast(mContext, msg);
    }

}
