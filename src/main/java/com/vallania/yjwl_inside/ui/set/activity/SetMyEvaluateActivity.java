/*
 * Shows a paged list of evaluations fetched through MyEvaluatePresent, with pull-to-refresh turned
 * off. Page 0 is requested in initBundleData, and each load-more gesture increments page and
 * requests that page. getEvaluateListSuccess replaces the list for a first page and appends to it
 * otherwise. showToast reports errors and steps page back when a load-more fails.
 */
package com.vallania.yjwl_inside.ui.set.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.vallania.yjwl_inside.R;
import com.vallania.yjwl_inside.adapter.MyEvaluateAdapter;
import com.vallania.yjwl_inside.base.BaseActivity;
import com.vallania.yjwl_inside.bean.MyEvaluateBean;
import com.vallania.yjwl_inside.iface.set.IMyEvaluateView;
import com.vallania.yjwl_inside.presenter.set.MyEvaluatePresent;
import com.vallania.yjwl_inside.utils.Utils;

public class SetMyEvaluateActivity extends BaseActivity implements IMyEvaluateView{
    @BindView(R.id.refresh_evaluate)
    SmartRefreshLayout refresh_evaluate;
    @BindView(R.id.recycler_evaluate)
    RecyclerView recycler_evaluate;
    private MyEvaluateAdapter myEvaluateAdapter;
    private MyEvaluatePresent myEvaluatePresent;
    private int page = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        refresh_evaluate.setEnableRefresh(false);  //禁用刷新
        recycler_evaluate.setLayoutManager(new LinearLayoutManager(this));
        myEvaluateAdapter = new MyEvaluateAdapter(this,"暂无评价");
        recycler_evaluate.setAdapter(myEvaluateAdapter);

        refresh_evaluate.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // page moves forward before the request, and showToast steps it back if the load
                // fails: 2 becomes 3, then 2 again on error.
                page++;
                // This relies on myEvaluatePresent having been created in initBundleData.
                myEvaluatePresent.getEvluateList(page);
            }
        });
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_set_my_evaluate;
    }

    @Override
    protected void initBundleData() {
        initTitle("我收到的评价");
        myEvaluatePresent = new MyEvaluatePresent(this,this);
        // The first request uses page 0, the field's initial value.
        myEvaluatePresent.getEvluateList(page);

    }

    @Override
    public void getEvaluateListSuccess(MyEvaluateBean myEvaluateBean) {
        loadingDialog.dismiss();
        refresh_evaluate.finishLoadMore();
        // Loading more is only possible while further pages remain
        refresh_evaluate.setEnableLoadMore(!myEvaluateBean.isLast());
        // isFirst chooses between replacing and appending, so a first page drops whatever the
        // adapter showed before.
        if(myEvaluateBean.isFirst()){
            myEvaluateAdapter.update(myEvaluateBean.getContent());
        }else{
            myEvaluateAdapter.addData(myEvaluateBean.getContent());
        }
    }

    @Override
    public void showLoading() {
        loadingDialog.show();
    }

    @Override
    public void showToast(String msg) {
        loadingDialog.dismiss();
        // Only a failure during load-more rolls page back. finishLoadMore(false) ends the footer
        // as a failed load.
        if (refresh_evaluate.getState() == RefreshState.Loading) {
            page--;
            refresh_evaluate.finishLoadMore(false);
        }
        Utils.shortToast(this,msg);
    }
}
