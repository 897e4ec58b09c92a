/*
 * Shows a paged list of check-arrival records, filtered through a popup form. On creation it seeds
 * the filter bean with today's date and a branch code taken from the stored user info, then opens
 * the popup; a query from the popup replaces the bean and asks the presenter for page 0.
 * Pull-to-refresh and load-more reuse the same bean, with the page reset or advanced. The
 * presenter answers through getListSuccess or showToast, which replace or append adapter rows and
 * close the refresh states. Organ choice and code scanning run as child activities whose results
 * are passed back into the popup.
 */
package com.vallania.yjwl_inside.ui.statistics.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.vallania.yjwl_inside.R;
import com.vallania.yjwl_inside.base.BaseActivity;
import com.vallania.yjwl_inside.base.OrganItemBean;
import com.vallania.yjwl_inside.bean.CheckArrivalRecordBean;
import com.vallania.yjwl_inside.bean.CheckArrivalRecordPopBean;
import com.vallania.yjwl_inside.bean.UserInfo;
import com.vallania.yjwl_inside.iface.OrganChooseListener;
import com.vallania.yjwl_inside.iface.statistics.ICheckArrivalRecordView;
import com.vallania.yjwl_inside.presenter.statistics.CheckArrivalRecordPresent;
import com.vallania.yjwl_inside.ui.main.activity.OrganChooseActivity;
import com.vallania.yjwl_inside.ui.main.activity.ScanCodeActivity;
import com.vallania.yjwl_inside.ui.main.adapter.CheckArrivalRecordAdapter;
import com.vallania.yjwl_inside.utils.PreferencesService;
import com.vallania.yjwl_inside.utils.Utils;
import com.vallania.yjwl_inside.widget.statisticsPopWindow.CheckArrivalRecordPopWindow;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 盘点记录
 */

public class CheckArrivalRecordActivity extends BaseActivity implements ICheckArrivalRecordView{
    /**
     * Request code for the scan activity; onActivityResult matches it alongside the organ-choice
     * code 10086.
     */
    private static final int SCAN_CODE = 102;
    @BindView(R.id.recycle_check_statistics)
    RecyclerView recycle_check_statistics;
    @BindView(R.id.refreshlayout_carnumlist)
    SmartRefreshLayout refreshlayout_carnumlist;
    private CheckArrivalRecordAdapter checkArrivalRecordAdapter;
    private boolean isFromCheckArrival;
    private CheckArrivalRecordPresent checkArrivalRecordPresent;
    /**
     * Formats the default stock date as year-month-day.
     */
    private SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd") ;
    /**
     * Zero-based page index shared by refresh, load-more, popup queries and the result callbacks;
     * getListSuccess reads it to decide between replacing and appending rows.
     */
    private int page=0;
    /**
     * Current filter sent with every list request; the popup's query bean replaces it as a whole.
     */
    private CheckArrivalRecordPopBean checkArrivalRecordPopBean=new CheckArrivalRecordPopBean();
    /**
     * Built lazily on the first showPop and then reused, so its listeners are registered only
     * once.
     */
    private CheckArrivalRecordPopWindow popWindow;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        // The default filter date is today.
        checkArrivalRecordPopBean.setStockDate(sdf.format(Calendar.getInstance().getTime()));
        UserInfo userInfo=PreferencesService.getInstence(mContext).getUserInfo();
        // The flag decides which filter field carries the user's branch: the take branch when
        // opened from check arrival, the stock branch otherwise. When the user info or its parent
        // org code is missing, the fixed code "000001" is used instead.
        if(isFromCheckArrival){
            if(userInfo!=null&&!TextUtils.isEmpty(userInfo.getParentOrgCode())){
                checkArrivalRecordPopBean.setTakeBranchCode(userInfo.getParentOrgCode());
            }else{
                checkArrivalRecordPopBean.setTakeBranchCode("000001");
            }
        }else{
            if(userInfo!=null&&!TextUtils.isEmpty(userInfo.getParentOrgCode())){
                checkArrivalRecordPopBean.setStockBranchCode(userInfo.getParentOrgCode());
            }else{
                checkArrivalRecordPopBean.setStockBranchCode("000001");
            }
        }
        // Opens the filter popup right away, so the first list load waits for a query from it.
        showPop(findViewById(R.id.app_title_right_txt));
    }

    /**
     * The handlers call the presenter, which initBundleData must have created before a refresh or
     * load-more can fire. The adapter also reads isFromCheckArrival when it is built, so that flag
     * must already be set.
     */
    private void initView() {
        refreshlayout_carnumlist.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(final @NonNull RefreshLayout refreshLayout) {
                // Refresh restarts at page 0 so that getListSuccess replaces the list.
                page = 0;
                checkArrivalRecordPresent.getCheckArrivalRecordList(checkArrivalRecordPopBean, page, false,isFromCheckArrival);
            }
        });
        refreshlayout_carnumlist.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is advanced before the request; if the load fails, showToast steps it
                // back.
                page++;
                checkArrivalRecordPresent.getCheckArrivalRecordList(checkArrivalRecordPopBean,page,false,isFromCheckArrival);
            }
        });
        recycle_check_statistics.setLayoutManager(new LinearLayoutManager(this));
        checkArrivalRecordAdapter =new CheckArrivalRecordAdapter(this,"暂无数据",isFromCheckArrival);
        recycle_check_statistics.setAdapter(checkArrivalRecordAdapter);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_check_record_statistics;
    }

    @Override
    protected void initBundleData() {
        isFromCheckArrival=getIntent().getBooleanExtra("isFromCheckArrival",false);
        checkArrivalRecordPresent=new CheckArrivalRecordPresent(this,this);
    }

    @OnClick({R.id.app_title_left_btn,R.id.app_title_right_txt})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.app_title_left_btn:
                finish();
                break;
            case R.id.app_title_right_txt:
                showPop(view);
                break;
        }
    }

    /**
     * Posting to the view defers building and showing the popup until the view's queue runs the
     * task. This lets onCreate call it before the window is shown.
     */
    public void showPop(final View view) {
        view.post(new Runnable() {
            @Override
            public void run() {
                if(popWindow==null){
                    popWindow=new CheckArrivalRecordPopWindow((BaseActivity) mContext,isFromCheckArrival).builder();
                    popWindow.setOnQueryListener(new CheckArrivalRecordPopWindow.OnQueryListener() {
                        @Override
                        public void queryListener(CheckArrivalRecordPopBean checkArrivalRecordPopBean) {
                            // The popup's bean becomes the activity's filter, so later refreshes
                            // and load-mores repeat the same query.
                            CheckArrivalRecordActivity.this.checkArrivalRecordPopBean=checkArrivalRecordPopBean;
                            // A new query always starts from page 0, which replaces the list.
                            page=0;
                            checkArrivalRecordPresent.getCheckArrivalRecordList(CheckArrivalRecordActivity.this.checkArrivalRecordPopBean,page,true,isFromCheckArrival);

                        }
                    });
                    popWindow.setOrganChooseListener(new OrganChooseListener() {
                        @Override
                        public void chooseListener(String type, List<OrganItemBean> selects) {
                            // Passes the current selections and the type to the organ chooser,
                            // with the type also used as the title. The reply comes back under
                            // request code 10086.
                            Intent intent=new Intent(mContext,OrganChooseActivity.class);
                            intent.putExtra("flag","notBusiness");
                            intent.putExtra("type",type);
                            intent.putExtra("selectDate",(Serializable) selects);
                            intent.putExtra("title",type);
                            startActivityForResult(intent,10086);
                        }
                    });
                    popWindow.setOnScanListenerr(new CheckArrivalRecordPopWindow.OnScanListener() {
                        @Override
                        public void scanListener() {
                            Intent intent=new Intent(CheckArrivalRecordActivity.this, ScanCodeActivity.class);
                            startActivityForResult(intent, SCAN_CODE);
                        }
                    });
                }
                popWindow.show(view);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled child activities are ignored. Both branches hand their result to the popup
        // only if it has been built.
        if(resultCode==RESULT_OK){
            if(requestCode==10086){
                // The selections come back under the same extra key that was used to send them.
                List<OrganItemBean> list =(List<OrganItemBean>)data.getSerializableExtra("selectDate");
                String type=data.getStringExtra("type");
                if(popWindow!=null){
                    popWindow.setOrgan(type,list);
                }
            }else if(requestCode==SCAN_CODE){
                String oderNo=data.getStringExtra("codeNum");
                if(popWindow!=null){
                    popWindow.setScanResult(oderNo);
                }
            }
        }
    }

    /**
     * Page 0 replaces the adapter rows and scrolls to the top; later pages append. A page-0
     * response with null content clears the list, while a null on later pages keeps the existing
     * rows. Load-more stays on only while the page is below totalPages - 1: with 3 total pages,
     * page 1 keeps it on and page 2 turns it off, and 0 total pages turns it off at page 0. Both
     * refresh states are closed even when the bean is null.
     */
    @Override
    public void getListSuccess(CheckArrivalRecordBean checkArrivalRecordBean) {
        loadingDialog.dismiss();
        if(checkArrivalRecordBean!=null){
            if(checkArrivalRecordBean.getContent()!=null){
                if(checkArrivalRecordAdapter!=null){
                    if(page==0){
                        checkArrivalRecordAdapter.update(checkArrivalRecordBean.getContent());
                        recycle_check_statistics.scrollToPosition(0);
                    }else{
                        checkArrivalRecordAdapter.addData(checkArrivalRecordBean.getContent());
                    }
                }
            }else{
                if(checkArrivalRecordAdapter!=null&&page==0){
                    checkArrivalRecordAdapter.update(new ArrayList<>());
                    recycle_check_statistics.scrollToPosition(0);
                }
            }
            if(page>= (checkArrivalRecordBean.getTotalPages() - 1)){
                refreshlayout_carnumlist.setEnableLoadMore(false);
            }else{
                refreshlayout_carnumlist.setEnableLoadMore(true);
            }
        }
        refreshlayout_carnumlist.finishRefresh();
        refreshlayout_carnumlist.finishLoadMore();
    }

    @Override
    public void showLoading() {
        loadingDialog.show();
    }

    /**
     * When a load-more fails, the page advanced in onLoadMore is stepped back, so if page 2 fails,
     * the next load-more asks for page 2 again. A failed refresh or popup query leaves the page
     * unchanged. The loading dialog and both refresh states are closed in every case.
     */
    @Override
    public void showToast(String msg) {
        if(refreshlayout_carnumlist.getState()==RefreshState.Loading&&page>0){
            page--;
        }
        loadingDialog.dismiss();
        Utils.shortToast(mContext,msg);
        refreshlayout_carnumlist.finishRefresh();
        refreshlayout_carnumlist.finishLoadMore();
    }
}
