/*
 * Lists driver payment-return statistics in a table with sortable column titles, paging and a
 * filter popup. State is shared across the code: the query (statisticsFiltrateBean), the
 * zero-based page index and the driver column (leftList). Title clicks, refresh, load-more and the
 * popup's query each reset or advance page before asking DriverReturnStatisticsPresent for data.
 * Results come back through getListSuccess, and failures through showToast. initView relies on the
 * presenter and title list that initBundleData creates, so initBundleData has to run first.
 */
package com.vallania.yjwl_inside.ui.statistics.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.vallania.yjwl_inside.R;
import com.vallania.yjwl_inside.base.BaseActivity;
import com.vallania.yjwl_inside.base.OrganItemBean;
import com.vallania.yjwl_inside.bean.DriverReturnBean;
import com.vallania.yjwl_inside.bean.DriverReturnQuaryBean;
import com.vallania.yjwl_inside.bean.StatisticsAdapterBean;
import com.vallania.yjwl_inside.bean.UserInfo;
import com.vallania.yjwl_inside.iface.statistics.IDriverReturnStatisticsView;
import com.vallania.yjwl_inside.presenter.statistics.DriverReturnStatisticsPresent;
import com.vallania.yjwl_inside.ui.main.activity.OrganChooseActivity;
import com.vallania.yjwl_inside.ui.statistics.adapter.DriverReturnContentAdapter;
import com.vallania.yjwl_inside.utils.PreferencesService;
import com.vallania.yjwl_inside.utils.Utils;
import com.vallania.yjwl_inside.widget.MyStatisticsTableLayout;
import com.vallania.yjwl_inside.widget.statisticsPopWindow.DriverReturnFiltratePopWindow;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 *司机回款统计
 */
public class DriverReturnStatisticsActivity extends BaseActivity implements IDriverReturnStatisticsView{

    @BindView(R.id.mytablayout_arrival)
    MyStatisticsTableLayout mytablayout_arrival;
    /**
     * Holds the driver names for the fixed left column, one per row, across all loaded pages.
     */
    private List<String> leftList =new ArrayList<>();
    /**
     * Holds the totals row. It is cleared on every successful response and refilled only when rows
     * came back.
     */
    private List<StatisticsAdapterBean> bottomList =new ArrayList<>();
    /**
     * Holds the column titles. Each title carries a label and a key, and the title click listener
     * copies that key into the query as the sort property.
     */
    private List<StatisticsAdapterBean> arrivalTitleList;

    DriverReturnStatisticsPresent returnStatisticsPresent;
    private DriverReturnContentAdapter contentAdapter;
    /**
     * The page index is reset to 0 by sorting, refresh and a new query. Load-more raises it, and
     * showToast lowers it again when that load fails.
     */
    int page = 0;

    /**
     * This is the current query. Title clicks set its sort fields, and the popup supplies the
     * rest.
     */
    DriverReturnQuaryBean statisticsFiltrateBean =new DriverReturnQuaryBean();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        // This is the default sort direction before any title is clicked.
        statisticsFiltrateBean.setDirection("AES");
        UserInfo userInfo = PreferencesService.getInstence(mContext).getUserInfo();
        // The return organisation comes from the user's parent org code, falling back to the fixed
        // code "000001" when there is no user or the code is empty.
        if(userInfo!=null&&!TextUtils.isEmpty(userInfo.getParentOrgCode())){
            statisticsFiltrateBean.setReturnOrgCode(userInfo.getParentOrgCode());
        }else{
            statisticsFiltrateBean.setReturnOrgCode("000001");
        }

        mytablayout_arrival.setTitle(arrivalTitleList);
        contentAdapter = new DriverReturnContentAdapter(mContext);
        mytablayout_arrival.setContentAdapter(contentAdapter);
        mytablayout_arrival.setMyTableTitleItemListener(new MyStatisticsTableLayout.MyTableTitleItemListener() {
            @Override
            public void onItemClick(StatisticsAdapterBean itemData) {
                page = 0;
                // A null item resets the sort to the default direction with an empty property.
                if(itemData!=null){
                    statisticsFiltrateBean.setDirection(itemData.getDirection());
                    statisticsFiltrateBean.setProperty(itemData.getProperty());
                }else{
                    statisticsFiltrateBean.setDirection("AES");
                    statisticsFiltrateBean.setProperty("");
                }
                mytablayout_arrival.autoRefresh();
            }
        });
        mytablayout_arrival.setTableRefreshListener(new MyStatisticsTableLayout.MyTableRefreshListener() {
            @Override
            public void onRefresh() {
                page = 0;
                // This passes false here and in load-more, while the popup query passes true.
                returnStatisticsPresent.getDriverReturnMoneyList(statisticsFiltrateBean,page,false);
            }
        });
        mytablayout_arrival.setTableLoadMoreListener(new MyStatisticsTableLayout.MyTableLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The page is raised before the request, so a failed request has to give it back
                // in showToast.
                page++;
                returnStatisticsPresent.getDriverReturnMoneyList(statisticsFiltrateBean,page,false);
            }
        });
        contentAdapter.setClickItemListener(new DriverReturnContentAdapter.ClickItemListener() {
            @Override
            public void onItemClick(DriverReturnBean.ContentBean contentBean, String type) {
                // The detail screen gets the row bean, the driver id, an isDriver flag and the
                // column type reported by the adapter.
                Intent intent = new Intent(mContext, ReturnInfoStatisticsActivity.class);
                intent.putExtra("statisticsFiltrateBean", contentBean);
                intent.putExtra("id",contentBean.getDriverId());
                intent.putExtra("isDriver",true);
                intent.putExtra("type",type);
                startActivity(intent);
            }
        });

        // Opens the filter popup once when the screen first appears.
        showPop(findViewById(R.id.app_title_right_txt));

    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_driver_return_statistics;
    }

    @Override
    protected void initBundleData() {
        returnStatisticsPresent=new DriverReturnStatisticsPresent(this,this);
        arrivalTitleList = new ArrayList<>();
        arrivalTitleList.add(new StatisticsAdapterBean("回款时间", 140, "createTime"));
        arrivalTitleList.add(new StatisticsAdapterBean("司机账号", "phone"));
        arrivalTitleList.add(new StatisticsAdapterBean("所属部门", "departmentOrg"));
        arrivalTitleList.add(new StatisticsAdapterBean("回款分公司", "branchOrgName"));
        arrivalTitleList.add(new StatisticsAdapterBean("当日线上已回", "onlineDayAmount"));
        arrivalTitleList.add(new StatisticsAdapterBean("线上现付收入", "onlineAmount"));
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
    DriverReturnFiltratePopWindow popWindow;
    public void showPop(View view){
        // Deferred with post so the popup is shown after the current layout work, once the anchor
        // view is attached.
        view.post(new Runnable() {
            @Override
            public void run() {
                // The popup is built once and reused, so its filter choices persist between
                // openings.
                if (popWindow == null) {
                    popWindow = new DriverReturnFiltratePopWindow((BaseActivity)mContext).builder();
                    popWindow.setOnQueryListener(new DriverReturnFiltratePopWindow.OnQueryListener() {
                        @Override
                        public void queryListener(DriverReturnQuaryBean bean) {
                            // The popup's new query bean keeps the current sort before it replaces
                            // the old query, and loading restarts from page 0.
                            bean.setDirection(statisticsFiltrateBean.getDirection());
                            bean.setProperty(statisticsFiltrateBean.getProperty());
                            statisticsFiltrateBean = bean;
                            page = 0;
                            returnStatisticsPresent.getDriverReturnMoneyList(statisticsFiltrateBean,page,true);
                        }
                    });
                    // The chooser is started with request code 10086, which onActivityResult
                    // checks for. The popup's current selections are passed along as "selectDate".
                    popWindow.setOrganChooseListener((type,selects)->{
                        int requestCode = 10086;
                        Intent intent = new Intent(mContext, OrganChooseActivity.class);
                        intent.putExtra("flag", "notBusiness");
                        intent.putExtra("type", type);
                        intent.putExtra("selectDate", (Serializable) selects);
                        intent.putExtra("title",type);
                        startActivityForResult(intent, requestCode);
                    });
                }
                popWindow.show(view);
            }
        });
    }

    @Override
    public void getListSuccess(DriverReturnBean returnBean) {
        loadingDialog.dismiss();
        mytablayout_arrival.finishRefreshAndLoad();
        bottomList.clear();
        // Totals are rebuilt only when rows arrived. Page 0 replaces the driver column and adapter
        // rows; later pages append to them.
        if (returnBean != null && returnBean.getContent()!=null&&returnBean.getContent().size() != 0) {
            //TOTAL 总计
            bottomList.add(new StatisticsAdapterBean(Utils.setString(returnBean.getTotalObject().getCreateTime()),140));
            bottomList.add(new StatisticsAdapterBean(Utils.setString(returnBean.getTotalObject().getPhone())));
            bottomList.add(new StatisticsAdapterBean(Utils.setString(returnBean.getTotalObject().getDepartmentOrg())));
            bottomList.add(new StatisticsAdapterBean(Utils.setString(returnBean.getTotalObject().getBranchOrgName())));
            bottomList.add(new StatisticsAdapterBean(Utils.setString(returnBean.getTotalObject().getOnlineDayAmount())));
            bottomList.add(new StatisticsAdapterBean(Utils.setString(returnBean.getTotalObject().getOnlineAmount())));
            if (page == 0) {
                leftList.clear();
                for(DriverReturnBean.ContentBean contentBean:returnBean.getContent()){
                    leftList.add(contentBean.getDriver());
                }
                contentAdapter.update(returnBean.getContent());
                mytablayout_arrival.setContent(leftList, bottomList, returnBean.getTotalElements());//加载
            } else {
                for(DriverReturnBean.ContentBean contentBean:returnBean.getContent()){
                    leftList.add(contentBean.getDriver());
                }
                //上拉加载
                contentAdapter.addData(returnBean.getContent());
                mytablayout_arrival.updateContent(leftList);
            }
            //判断是否允许加载更多
            if (returnBean != null && returnBean.getTotalPages() != page + 1 && returnBean.getContent() != null && returnBean.getTotalElements() != 0) {
                mytablayout_arrival.setEnableLoadMore(true);
            } else {
                mytablayout_arrival.setEnableLoadMore(false);
            }
        } else {
            // An empty first page clears the table with zero total. An empty later page leaves the
            // rows as they were.
            if (page == 0) {
                leftList.clear();
                contentAdapter.removeAll();
                mytablayout_arrival.setContent(leftList, bottomList, 0);//加载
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
        // Ends the dialog and the table's refresh or load state so the user can retry.
        loadingDialog.dismiss();
        Utils.shortToast(mContext,msg);
        mytablayout_arrival.finishRefreshAndLoad();
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result from the organisation chooser is handled. The selection is handed to
        // the popup if it has been built.
        if(resultCode == RESULT_OK && requestCode == 10086){
            List<OrganItemBean> organChooseList = (List<OrganItemBean>) data.getSerializableExtra("selectDate");
            String type = data.getStringExtra("type");
            if(popWindow!=null){
                popWindow.setOrgan(type,organChooseList);
            }
        }
    }
}
