/*
 * Lists the scanned sub-orders for one check record passed in through the intent, with an
 * order-number filter. initBundleData reads the record, shows its check count and loads page 0.
 * Pull-to-refresh, load-more and typing in the order field all go through getData, which sends the
 * page, the record's org id and date, and the current order text to the presenter. Results come
 * back through getListSuccess or showToast, which replace or append rows and adjust the page.
 */
package com.vallania.yjwl_inside.ui.statistics.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.vallania.yjwl_inside.R;
import com.vallania.yjwl_inside.base.BaseActivity;
import com.vallania.yjwl_inside.bean.CheckArrivalScanOrderNumListBean;
import com.vallania.yjwl_inside.bean.CheckArrivalStatisticsBean;
import com.vallania.yjwl_inside.iface.statistics.IChcekArrivalScanOrderNumView;
import com.vallania.yjwl_inside.presenter.statistics.CheckArrivalScanOrderNumPresent;
import com.vallania.yjwl_inside.ui.main.adapter.CheckArrivalScanNumStatisticsAdapter;
import com.vallania.yjwl_inside.utils.Utils;

public class CheckArrivalScanOrderNumActivity extends BaseActivity implements IChcekArrivalScanOrderNumView{
    @BindView(R.id.refresh_layout_scan_ordernum)
    SmartRefreshLayout refresh_layout_scan_ordernum;
    @BindView(R.id.recycleView_scan_ordernum)
    RecyclerView recycleView_scan_ordernum;
    @BindView(R.id.tv_check_num)
    TextView tv_check_num;
    @BindView(R.id.home_orderNo)
    EditText home_orderNo;
    private CheckArrivalStatisticsBean.ContentBean contentBean;
    private CheckArrivalScanOrderNumPresent checkArrivalScanOrderNumPresent;
    private CheckArrivalScanNumStatisticsAdapter checkArrivalStatisticsAdapter;
    private int page=0;
    /**
     * Order filter sent with every request. It is updated on each edit, even when shorter than six
     * characters, so a later refresh or load-more also uses it.
     */
    String orderNo;
    /**
     * Handles the delayed search message: any message it receives resets to page 0 and reloads
     * with the loading dialog shown.
     */
    private Handler mHandler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            page=0;
            getData(true);
        }
    };
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();

    }

    @Override
    protected void onDestroy() {
        // Drops a pending search so that no request starts after the activity is destroyed.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_check_arrival_scan_order_num;
    }

    /**
     * Uses tv_check_num, so the views must be bound before this runs. The intent must carry
     * contentBean, since its fields are read here and in every getData call.
     */
    @Override
    protected void initBundleData() {
        initTitle("扫描子单数");
        contentBean= (CheckArrivalStatisticsBean.ContentBean) getIntent().getSerializableExtra("contentBean");
        checkArrivalScanOrderNumPresent=new CheckArrivalScanOrderNumPresent(this,this);
        tv_check_num.setText(""+contentBean.getCheckNum());
        getData(true);
    }
    private void getData(boolean isShow){
        checkArrivalScanOrderNumPresent.getList(page,isShow,contentBean.getCheckOrgId(),contentBean.getCheckDate(),orderNo);
    }
    private void initView() {
        refresh_layout_scan_ordernum.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 0;
                getData(false);
            }
        });
        refresh_layout_scan_ordernum.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                page++;
                getData(false);
            }
        });
        home_orderNo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit cancels the pending search, so only text left unchanged for one second
                // triggers a query. For example, typing eight characters quickly sends one
                // request, 1000 ms after the last key.
                if(mHandler!=null){
                    mHandler.removeMessages(0);
                }
                orderNo=s.toString();
                // Text shorter than six characters schedules nothing, but it has already cancelled
                // any earlier pending search.
                if(orderNo!=null&&orderNo.length()>=6){
                    mHandler.sendEmptyMessageDelayed(0,1000);
                }
            }
        });
        recycleView_scan_ordernum.setLayoutManager(new LinearLayoutManager(this));
        checkArrivalStatisticsAdapter =new CheckArrivalScanNumStatisticsAdapter(this);
        recycleView_scan_ordernum.setAdapter(checkArrivalStatisticsAdapter);
    }
    /**
     * Page 0 replaces the rows and later pages append; null content leaves the rows unchanged.
     * Load-more turns off once the page reaches totalPages - 1, for example page 4 of 5 total
     * pages.
     */
    @Override
    public void getListSuccess(CheckArrivalScanOrderNumListBean listBean) {
        loadingDialog.dismiss();
        if(listBean!=null){
            if(listBean.getContent()!=null){
                if(checkArrivalStatisticsAdapter!=null){
                    if(page==0){
                        checkArrivalStatisticsAdapter.setDatas(listBean.getContent());
                    }else{
                        checkArrivalStatisticsAdapter.addDatas(listBean.getContent());
                    }
                }
            }
            if(page>= (listBean.getTotalPages() - 1)){
                refresh_layout_scan_ordernum.setEnableLoadMore(false);
            }else{
                refresh_layout_scan_ordernum.setEnableLoadMore(true);
            }
        }
        refresh_layout_scan_ordernum.finishRefresh();
        refresh_layout_scan_ordernum.finishLoadMore();

    }

    @Override
    public void showLoading() {
        loadingDialog.show();
    }

    @Override
    public void showToast(String msg) {
        loadingDialog.dismiss();
        Utils.shortToast(mContext,msg);
        // Any page above 0 is stepped back on failure, whatever started the request, so a failed
        // load-more asks for the same page next time.
        if(page>0){
            page--;
        }
        refresh_layout_scan_ordernum.finishRefresh();
        refresh_layout_scan_ordernum.finishLoadMore();

    }
}
