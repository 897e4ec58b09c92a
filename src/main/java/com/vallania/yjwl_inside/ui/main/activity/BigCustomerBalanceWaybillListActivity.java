/*
 * Shows the waybills of one big-customer settlement record and lets the user filter, search, scan,
 * select and submit them. The "bean" extra seeds a shared searchBean with the customer, settlement
 * and branch, and initView adds a billing-date range before the first refresh. Each refresh or
 * load-more writes the page into searchBean and asks the presenter for a list. getListSuccess then
 * replaces or appends rows, reapplies remembered selections and recomputes the totals. The filter
 * popup, a keyboard hide and a scan result all edit searchBean and trigger a refresh. Confirming
 * sends the selected ids through rightSave, and saveSuccess moves to the affirm screen.
 */
package com.vallania.yjwl_inside.ui.main.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.vallania.yjwl_inside.R;
import com.vallania.yjwl_inside.base.BaseActivity;
import com.vallania.yjwl_inside.bean.BigCustomerBalanceListBean;
import com.vallania.yjwl_inside.bean.BigCustomerBalanceWaybillListBean;
import com.vallania.yjwl_inside.bean.BigCustomerBalanceWaybillListSearchBean;
import com.vallania.yjwl_inside.bean.BigCustomerWaybillRightSaveBean;
import com.vallania.yjwl_inside.iface.main.IBigCustomerBalanceWaybillView;
import com.vallania.yjwl_inside.presenter.main.BigCustomerBalanceWaybillListPresent;
import com.vallania.yjwl_inside.ui.main.adapter.BigCustomerBalanceWaybillListAdapter;
import com.vallania.yjwl_inside.utils.SoftKeyBoardListener;
import com.vallania.yjwl_inside.utils.Utils;
import com.vallania.yjwl_inside.widget.mianPopWindow.BigCoustomerBalanceWaybillPopWindow;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class BigCustomerBalanceWaybillListActivity extends BaseActivity implements IBigCustomerBalanceWaybillView {

    @BindView(R.id.refreshlayout)
    SmartRefreshLayout refreshlayout;
    @BindView(R.id.recycle)
    RecyclerView recycle;
    @BindView(R.id.balance_waybill_no)
    EditText mNo;
    @BindView(R.id.balance_waybill_scan_iv)
    ImageView mScanIv;
    @BindView(R.id.bc_balance_singular)
    TextView mSingular;
    @BindView(R.id.bc_balance_total_fee)
    TextView mTotalFee;
    @BindView(R.id.bc_balance_check_all_ck)
    CheckBox mCheckAllCk;
    @BindView(R.id.balance_waybill_ll)
    LinearLayout balance_waybill_ll;
    @BindView(R.id.bc_balance_affirm)
    Button bc_balance_affirm;


    private BigCustomerBalanceWaybillListPresent mPresent;//Presenter层
    private BigCustomerBalanceWaybillListAdapter mAdapter;//Adapter层
    private BigCoustomerBalanceWaybillPopWindow popWindow;//筛选弹窗
    private BigCustomerBalanceWaybillListSearchBean searchBean;//查询条件bean
    /**
     * Zero-based page index; 0 means the next result replaces the list, and any higher value means
     * it is appended.
     */
    private int page = 0;//当前页码
    /**
     * Sum of the selected rows' fees as whole integers; calculationMoney resets it on each call.
     */
    private int seleceMoney = 0;//选中金额
    /**
     * Formats the date bounds written into searchBean as year-month-day strings.
     */
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");//日期格式化
    /**
     * initView moves this to day 1 of the current month, while createEndDate stays at the current
     * time.
     */
    private Calendar createStartDate = Calendar.getInstance();//获取当前时间
    private Calendar createEndDate = Calendar.getInstance();//获取当前时间
    /**
     * Settlement record received through the "bean" extra; it is passed on to the affirm screen
     * when leaving.
     */
    BigCustomerBalanceListBean.ContentBean contentBean;
    /**
     * Order number text seen at the previous keyboard hide; it starts as null, and equals(null) is
     * false, so the first hide always runs a search.
     */
    private String lastNo;
    /**
     * Request code for the scan screen, matched again in onActivityResult.
     */
    private final int REQUEST_CODE_SCANCODE = 0x123;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPresent = new BigCustomerBalanceWaybillListPresent(this, this);
        initView();
        initListener();
        findViewById(R.id.app_title_left_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In "修改" mode, going back first reopens the affirm screen in the same mode with
                // the same record.
                if ("修改".equals(getIntent().getStringExtra("title"))){
                    Intent intent = new Intent(mContext, BigCustomerBalanceAffirmActivity.class);
                    intent.putExtra("bean", contentBean);
                    intent.putExtra("title", "修改");
                    startActivity(intent);
                }
                finish();

            }
        });
        findViewById(R.id.app_title_right_txt).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The popup is built once, on the first tap, and the same instance and query
                // listener are reused afterwards.
                if (popWindow == null) {
                    popWindow = new BigCoustomerBalanceWaybillPopWindow((BaseActivity) mContext)
                            .builder();
                    popWindow.setOnQueryListener(new BigCoustomerBalanceWaybillPopWindow.OnQueryListener() {
                                @Override
                                public void queryListener(BigCustomerBalanceWaybillListSearchBean bean) {
                                    // A query copies only the four date bounds into searchBean, so
                                    // the order number and the customer ids set earlier are kept.
                                    page = 0;
                                    searchBean.getPagingConfig().setPage(page);
                                    searchBean.setStartBillingDate(bean.getStartBillingDate());              //开单开始日期
                                    searchBean.setEndBillingDate(bean.getEndBillingDate());//开单结束日期
                                    searchBean.setStartSignDate(bean.getStartSignDate());               //签收开始日期
                                    searchBean.setEndSignDate(bean.getEndSignDate());                 //签收结束日期
                                    refreshlayout.autoRefresh();
                                }
                            });
                }
                popWindow.show(view);
            }
        });
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_big_customer_balance_waybill_list;
    }

    @Override
    protected void initBundleData() {
        searchBean = new BigCustomerBalanceWaybillListSearchBean();
        // The "bean" extra is required, because its getters are called at once to fill the
        // customer id, settlement id and branch code.
        contentBean = (BigCustomerBalanceListBean.ContentBean) getIntent().getSerializableExtra("bean");
        searchBean.setBigCustomerId(contentBean.getBigCustomerId());
        searchBean.setBigCustomerSettleId(contentBean.getId());
        searchBean.setTakeBranchCode(contentBean.getTakeBranchCode());

    }

    /**
     * 初始化视图
     */
    private void initView() {
        // The default range runs from the first day of this month to today, for example the 1st to
        // the 15th when opened on the 15th.
        createStartDate.set(Calendar.DATE, 1);
        searchBean.setStartBillingDate(sdf.format(createStartDate.getTime()));
        searchBean.setEndBillingDate(sdf.format(createEndDate.getTime()));
        //自动加载
        refreshlayout.autoRefresh();
        recycle.setLayoutManager(new LinearLayoutManager(this));//线性布局
        mAdapter = new BigCustomerBalanceWaybillListAdapter(this, "暂无运单");//初始化Adapter
        recycle.setAdapter(mAdapter);//设置adapter
        mAdapter.setOnItemClickListener(new BigCustomerBalanceWaybillListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Tapping a row toggles its selection, and the totals are then refreshed for that
                // one row.
                if (!mAdapter.getList().get(position).isCheck()) {
                    mAdapter.select(position, true);
                } else {
                    mAdapter.select(position, false);
                }
                calculationMoney();
                mAdapter.notifyItemChanged(position);
                try {
                    // The check-all box is ticked only when the selected count equals the loaded
                    // count, for example 10 of 10 rows; selecting 9 of 10 clears it.
                    if (mAdapter.getSelectDate().size() == mAdapter.getList().size()) {
                        mCheckAllCk.setChecked(true);
                    } else {
                        mCheckAllCk.setChecked(false);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });

        //软键盘监听
        SoftKeyBoardListener.setListener(this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {

            }

            @Override
            public void keyBoardHide(int height) {
                // Appending "" turns the field's text into a String.
                String orderNo = mNo.getText() + "";
                // A search runs only when the text changed since the last hide, so closing the
                // keyboard again without edits sends no request.
                if (!orderNo.equals(lastNo)) {
                    searchBean.setOrderNo(orderNo);
                    //自动加载
                    refreshlayout.autoRefresh();

                }
                lastNo = orderNo;
            }
        });
    }

    /**
     * Adds up the adapter's selected fees and shows the sum and the number of fees, for example
     * fees 30 and 45 give "¥75" and a count of 2; any exception is ignored.
     */
    private void calculationMoney() {
        seleceMoney = 0;
        try {
            for (Integer integer : mAdapter.getSelectFee()) {
                seleceMoney += integer;
            }
            mTotalFee.setText("¥" + seleceMoney);
            mSingular.setText(mAdapter.getSelectFee().size() + "");
        } catch (Exception e) {

        }


    }

    /**
     * 初始化监听
     */
    private void initListener() {
        refreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A pull-down always starts again from page 0, so getListSuccess replaces the
                // list.
                page = 0;
                searchBean.getPagingConfig().setPage(page);
                mPresent.getList(searchBean);
            }
        });

        refreshlayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is raised before the request; showToast lowers it again if that
                // load-more fails.
                page++;
                searchBean.getPagingConfig().setPage(page);
                mPresent.getList(searchBean);
            }
        });
    }

    /**
     * 运单列表查询
     */
    @Override
    public void getListSuccess(BigCustomerBalanceWaybillListBean bigCustomerBalanceListBean) {
        loadingDialog.dismiss();
        // The bound views may already be cleared when a late result arrives, so nothing further is
        // touched.
        if (refreshlayout == null) {
            return;
        }
        refreshlayout.finishLoadMore();
        refreshlayout.finishRefresh();

        if (bigCustomerBalanceListBean != null && bigCustomerBalanceListBean.getContent() != null) {
            // Page 0 replaces the rows and scrolls to the top; any later page appends to them.
            if (page == 0) {
                mAdapter.update(bigCustomerBalanceListBean.getContent());//下拉刷新数据更新
                recycle.scrollToPosition(0);
            } else {
                mAdapter.addData(bigCustomerBalanceListBean.getContent());//上拉加载更多数据
            }

        }
        refreshlayout.setEnableLoadMore(true);
        // Load-more stays off once the last page is reached, for example with totalPages 3 after
        // loading page 2, since 3 == 2 + 1. It is also off when the response or its content is
        // null, or when it has zero elements.
        if (bigCustomerBalanceListBean == null || bigCustomerBalanceListBean.getTotalPages() == page + 1
                || bigCustomerBalanceListBean.getContent() == null
                || bigCustomerBalanceListBean.getTotalElements() == 0) {
            refreshlayout.setEnableLoadMore(false);
        }

        // Each remembered selected id is matched against the loaded rows and marked again, so
        // earlier selections stay visible after a refresh or an appended page.
        for (Long aLong : mAdapter.mSelectDate) {
            List<BigCustomerBalanceWaybillListBean.BigCustomerSettleOrderViewsBean> list = mAdapter.getList();
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getId() == aLong) {
                    mAdapter.select(i, true);
                }
            }
        }

        // Totals are recomputed after the selections are restored, so the count and the sum match
        // the rows that are now marked.
        calculationMoney();
    }

    @Override
    public void saveSuccess() {
        loadingDialog.dismiss();
        // Turns the confirm button back on; it was turned off when the save was sent.
        bc_balance_affirm.setEnabled(true);
        Intent intent = new Intent(mContext, BigCustomerBalanceAffirmActivity.class);
        intent.putExtra("bean",contentBean);
        // The affirm screen opens in "确认" mode, and this screen closes.
        intent.putExtra("title","确认");
        startActivity(intent);
        finish();
    }

    @Override
    public void showLoading() {
        loadingDialog.show();
        bc_balance_affirm.setEnabled(true);
    }

    /**
     * 错误信息
     */
    @Override
    public void showToast(String msg) {
        loadingDialog.dismiss();
        if (refreshlayout == null) {
            return;
        }
        // Any error turns confirm back on, so a failed save can be sent again.
        bc_balance_affirm.setEnabled(true);
        // A failed load-more steps the page back, so the next load-more asks for the same page.
        if (refreshlayout.getState() == RefreshState.Loading && page > 0) {
            page--;
        }
        refreshlayout.finishLoadMore();
        refreshlayout.finishRefresh();
        Utils.shortToast(this, msg);
    }

    @OnClick({R.id.balance_waybill_scan_iv,R.id.bc_balance_affirm, R.id.bc_balance_check_all_rl})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.balance_waybill_scan_iv:
                // A quick second tap is ignored.
                if (Utils.isDoubleClick()) return;
                Intent intent=new Intent(mContext,ScanCodeActivity.class);
                startActivityForResult(intent,REQUEST_CODE_SCANCODE);
                break;
            case R.id.bc_balance_check_all_rl:
                if (Utils.isDoubleClick()) return;
                try {
                    // Check-all acts only while this activity is in front.
                    if (!Utils.isActivityOnTop(this)) return;
                    // The tap lands on the surrounding row, so the checkbox state is flipped here
                    // by hand and then decides whether all rows are selected or cleared.
                    mCheckAllCk.setChecked(!mCheckAllCk.isChecked());
                    if (mCheckAllCk.isChecked()) {
                        mAdapter.checkAll();
                    } else {
                        mAdapter.checkNotAll();
                    }
                    calculationMoney();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            case R.id.bc_balance_affirm://确认结算数据
                if (Utils.isDoubleClick()) return;
                // At least one waybill must be selected. The button is turned off until
                // saveSuccess or showToast turns it back on.
                if (mAdapter.getSelectDate().size() >= 1) {
                    bc_balance_affirm.setEnabled(false);
                    List<BigCustomerWaybillRightSaveBean> list = new ArrayList<>();
                    // Builds one save entry per selected id and sends them together with the
                    // settlement id.
                    for (Long id : mAdapter.getSelectDate()) {
                        BigCustomerWaybillRightSaveBean bigCustomerWaybillRightSaveBean = new BigCustomerWaybillRightSaveBean(id);
                        list.add(bigCustomerWaybillRightSaveBean);
                    }
                    mPresent.rightSave(contentBean.getId(),list);
                } else {
                    Utils.shortToast(mContext,"请选择运单");
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // No result data, for example when the scan screen was closed without a result, changes
        // nothing.
        if(data==null){
            return;
        }
        if(requestCode==REQUEST_CODE_SCANCODE&&resultCode==RESULT_OK){
            String codeNum = data.getStringExtra("codeNum");
            // A non-empty scanned code becomes the order number filter and starts a refresh; the
            // text field is left as it is.
            if(!TextUtils.isEmpty(codeNum)){
                searchBean.setOrderNo(codeNum);
                //自动加载
                refreshlayout.autoRefresh();
            }
        }
    }
}
