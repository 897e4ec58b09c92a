/*
 * Shows a paged table of advance balances by organisation, with a filter popup, column-header
 * sorting, pull-to-refresh and load-more. Every request goes through
 * AdvanceStatisticsPresent.getList with one shared filter bean, profitListBean, and the page
 * counter mPage. Results come back through the view callbacks getListSuccess or showToast. No list
 * is requested in onCreate. The popup opens at once, and the first load comes from its query. Org
 * choices made in OrganChooseActivity return through onActivityResult into the popup, and tapping
 * a row opens AdvanceStatisticsInfoActivity with the current filter.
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
import com.vallania.yjwl_inside.bean.AdvanceStatisticsBean;
import com.vallania.yjwl_inside.bean.AdvanceStatisticsFiltrateBean;
import com.vallania.yjwl_inside.bean.AdvanceStatisticsListBean;
import com.vallania.yjwl_inside.bean.StatisticsAdapterBean;
import com.vallania.yjwl_inside.bean.UserInfo;
import com.vallania.yjwl_inside.iface.OrganChooseListener;
import com.vallania.yjwl_inside.iface.statistics.IAdvanceStatisticsView;
import com.vallania.yjwl_inside.presenter.statistics.AdvanceStatisticsPresent;
import com.vallania.yjwl_inside.ui.main.activity.OrganChooseActivity;
import com.vallania.yjwl_inside.ui.statistics.adapter.AdvanceStatisticsAdapter;
import com.vallania.yjwl_inside.utils.PreferencesService;
import com.vallania.yjwl_inside.utils.Utils;
import com.vallania.yjwl_inside.widget.MyStatisticsTableLayout;
import com.vallania.yjwl_inside.widget.statisticsPopWindow.AdvancePopWindow;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 描    述：预付款主页
 */
public class AdvanceStatisticsActivity extends BaseActivity implements IAdvanceStatisticsView {
    /**
     * Request code used to start OrganChooseActivity, and matched in onActivityResult so the
     * chosen orgs go back to the popup.
     */
    private static final int REQUEST_SELECT_ORGAN=103;

    AdvanceStatisticsPresent mPresent;
    @BindView(R.id.layout_advance)
    MyStatisticsTableLayout mTableLayout;//包含全部布局

    private List<StatisticsAdapterBean> mTitleList;
    private List<String> mLeftList=new ArrayList<>();
    private List<StatisticsAdapterBean> mBottomList=new ArrayList<>();
    private AdvanceStatisticsAdapter contentAdapter;
    private AdvancePopWindow mPopWindow;
    /**
     * Zero-based index of the last requested page. Refresh, header sort and popup query reset it
     * to 0, load-more increments it, and getListSuccess uses 0 to decide between replacing and
     * appending rows.
     */
    private int mPage = 0;
    /**
     * Filter and sort sent with every request. A popup query replaces the whole object, which is
     * why the sort fields are copied across first.
     */
    private AdvanceStatisticsFiltrateBean profitListBean = new  AdvanceStatisticsFiltrateBean();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPresent = new AdvanceStatisticsPresent(this, this);
        initView();
        showPop(findViewById(R.id.app_title_right_txt));
    }

    private void initView() {
        mTableLayout.setTitle(mTitleList);
        contentAdapter = new AdvanceStatisticsAdapter(mContext);
        mTableLayout.setContentAdapter(contentAdapter);

        // Default sort is direction "AES" with an empty property. The branch falls back to
        // "000001" when there is no stored user or the parent org code is empty.
        profitListBean.setDirection("AES");
        profitListBean.setProperty("");
        UserInfo userInfo = PreferencesService.getInstence(mContext).getUserInfo();
        String orgCode = "000001";
        if (userInfo != null && !TextUtils.isEmpty(userInfo.getParentOrgCode())){
            orgCode = userInfo.getParentOrgCode();
        }
        profitListBean.setBranchOrg(orgCode);

        // A header tap sorts by that column, or resets to the default sort when the item is null,
        // then asks the table to refresh from page 0.
        mTableLayout.setMyTableTitleItemListener(new MyStatisticsTableLayout.MyTableTitleItemListener() {
            @Override
            public void onItemClick(StatisticsAdapterBean itemData) {
                mPage = 0;
                if (itemData != null){
                    profitListBean.setDirection(itemData.getDirection());
                    profitListBean.setProperty(itemData.getProperty());
                }else{
                    profitListBean.setDirection("AES");
                    profitListBean.setProperty("");
                }
                mTableLayout.autoRefresh();
            }
        });

        //便于匿名内部类使用外部类私有变量 自定义局部变量me
        AdvanceStatisticsActivity me=this;
        // Pull-to-refresh always restarts at page 0 and passes false as the last argument, whereas
        // the popup query passes true.
        mTableLayout.setTableRefreshListener(() -> {
            me.mPage = 0;
            me.mPresent.getList(me.profitListBean, me.mPage, false);
        });

        // Pre-increment means the request is for the page after the last one loaded; for example,
        // after page 0 this asks for page 1.
        mTableLayout.setTableLoadMoreListener(() -> me.mPresent.getList(me.profitListBean, ++me.mPage, false));

        contentAdapter.setClickItemListener(new AdvanceStatisticsAdapter.ClickItemListener() {
            @Override
            public void onItemClick(AdvanceStatisticsBean itemData, String type) {
                // The whole filter bean goes along as a Serializable extra. The info screen
                // replaces its org ids with this row's id and sets its own dates.
                Intent intent = new Intent(mContext,AdvanceStatisticsInfoActivity.class);
                intent.putExtra("profitListBean",profitListBean);
                intent.putExtra("orgId",itemData.getOrgId());
                startActivity(intent);
            }
        });

    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_advance_statistics;
    }

    @Override
    protected void initBundleData() {
        // The column order and count here must match the three bottom-row cells built in
        // getListSuccess.
        mTitleList=new ArrayList<>();
        mTitleList.add(new StatisticsAdapterBean("部门类型", "orgTypeName"));
        mTitleList.add(new StatisticsAdapterBean("所属分公司", 120, "branchOrgName"));
        mTitleList.add(new StatisticsAdapterBean("预付款余额", 120, "balance"));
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

    public void showPop(final View view) {
        // Posting defers the work until after onCreate has returned, so the popup is anchored to a
        // window whose views exist.
        view.post(new Runnable() {
            @Override
            public void run() {
                // The popup is built once and reused, so its listeners are attached only on the
                // first call.
                if (mPopWindow == null) {
                    mPopWindow = new AdvancePopWindow((BaseActivity) mContext, findViewById(R.id.v_top)).builder();
                    mPopWindow.setOnQueryListener(new AdvancePopWindow.OnQueryListener() {
                        @Override
                        public void queryListener(AdvanceStatisticsFiltrateBean bean) {
                            // Copying the current direction and property onto the popup's bean
                            // keeps the header-chosen sort across a new query.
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
                            Intent intent = new Intent(mContext, OrganChooseActivity.class);
                            intent.putExtra("flag", "notBusiness");
                            intent.putExtra("type", type);
                            // The current selections are passed under "selectDate", the same key
                            // read back in onActivityResult.
                            intent.putExtra("selectDate", (Serializable)selects);
                            intent.putExtra("title", type);
                            startActivityForResult(intent, REQUEST_SELECT_ORGAN);
                        }
                    });
                }
                mPopWindow.show(view);
            }
        });

    }

    @Override
    public void getListSuccess(AdvanceStatisticsListBean listBean) {
        // Closes the loading dialog and stops the refresh or load-more animation, whichever one
        // started the request.
        loadingDialog.dismiss();
        mTableLayout.finishRefreshAndLoad();
        // The totals row is rebuilt on each response. An empty page-0 response clears the table
        // and shows a total of 0, while an empty later page leaves existing rows and the load-more
        // state untouched.
        mBottomList.clear();
        if (listBean == null || listBean.getContent() == null || listBean.getContent().size() == 0) {
            //没有数据
            if (mPage == 0) {
                mLeftList.clear();
                contentAdapter.removeAll();

                mTableLayout.setContent(mLeftList, mBottomList, 0);
            }
        }else {
            //替换成底部行的数据
            AdvanceStatisticsBean totalObject = listBean.getTotalObject();
            // These cells line up with the three title columns; only the balance column carries a
            // total.
            mBottomList.add(new StatisticsAdapterBean("-"));
            mBottomList.add(new StatisticsAdapterBean("-", 120));
            mBottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getBalance()), 120));

            // Page 0 replaces the org names and rows and passes the total element count. Later
            // pages append to both.
            if (mPage == 0) {
                //是查询
                mLeftList.clear();
                for(AdvanceStatisticsBean bean:listBean.getContent()){
                    mLeftList.add(bean.getOrgName());
                }

                contentAdapter.update(listBean.getContent());
                mTableLayout.setContent(mLeftList, mBottomList, listBean.getTotalElements());

            } else {
                //是加载更多
                for(AdvanceStatisticsBean bean:listBean.getContent()){
                    mLeftList.add(bean.getOrgName());
                }

                contentAdapter.addData(listBean.getContent());
                mTableLayout.updateContent(mLeftList);
            }

            // Load-more turns off once the page just loaded is the last one. For example, with
            // totalPages 3, loading page 2 gives 2 + 1 == 3, so it is disabled.
            if (listBean == null
                    || listBean.getTotalPages() == mPage + 1
                    || listBean.getContent() == null
                    || listBean.getTotalElements() == 0) {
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
        // Failures also end any running refresh or load-more animation, and a failed load-more
        // steps the page counter back so the same page is requested again.
        loadingDialog.dismiss();
        if (mPage > 0) {
            mPage--;
        }
        Utils.shortToast(mContext, msg);
        mTableLayout.finishRefreshAndLoad();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results with the matching request code are forwarded, and nothing
        // happens if the popup has not been built.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_SELECT_ORGAN) {
                List<OrganItemBean> list = (List<OrganItemBean>) data.getSerializableExtra("selectDate");
                String type = data.getStringExtra("type");
                if (mPopWindow != null){
                    mPopWindow.setOrgan(type,list);
                }
            }
        }
    }
}
