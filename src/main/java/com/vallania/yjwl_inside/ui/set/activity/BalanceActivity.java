/*
 * Shows the organisation's account balance with a withdraw button, and under it a paged list of
 * balance entries filtered by start date, end date and entry type. Each resume asks the presenter
 * for the balance and restarts the list at page 0. The date pickers and the type menu also reset
 * mPage to 0 and reload through getData, which reads the filters back from the three TextViews and
 * their tags. Results come back through the IBalanceView callbacks, which fill or extend the
 * adapter, set hasNextPage and mPage for the next load-more, and close the loading dialog and the
 * refresh indicators. Tapping an entry opens one of two detail screens, chosen by the entry's
 * amount type.
 */
package com.vallania.yjwl_inside.ui.set.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.vallania.yjwl_inside.R;
import com.vallania.yjwl_inside.base.BaseActivity;
import com.vallania.yjwl_inside.bean.BalanceBean;
import com.vallania.yjwl_inside.bean.BalanceListBean;
import com.vallania.yjwl_inside.bean.CategoryBean;
import com.vallania.yjwl_inside.bean.UserInfo;
import com.vallania.yjwl_inside.iface.set.IBalanceView;
import com.vallania.yjwl_inside.network.exception.ApiException;
import com.vallania.yjwl_inside.presenter.set.BalancePresent;
import com.vallania.yjwl_inside.ui.set.adapter.BalanceDetailListAdapter;
import com.vallania.yjwl_inside.utils.Utils;
import com.vallania.yjwl_inside.widget.MeunPopWindow;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 账户余额
 */

public class BalanceActivity extends BaseActivity implements IBalanceView {

    @BindView(R.id.balance_value)
    TextView mBalanceValueView;
    @BindView(R.id.balance_withdraw)
    Button mWithdrawView;
    @BindView(R.id.recycle_detail_list)
    RecyclerView mRecycle;
    @BindView(R.id.refresh_detail_list)
    SmartRefreshLayout mRefreshlayout;
    @BindView(R.id.tv_start_date)
    TextView tv_start_date;//开始日期
    @BindView(R.id.tv_end_date)
    TextView tv_end_date;//结束日期
    @BindView(R.id.tv_balance_type)
    TextView tv_balance_type;//余额类型
    /**
     * Set by getListSuccess; load-more fetches again only while this is true, and otherwise shows
     * a toast and closes the indicator.
     */
    private boolean hasNextPage = false;
    /**
     * Filter choices for the type menu. The first entry has a null identification, so picking it
     * sets a null tag and getData passes null as the type.
     */
    List<CategoryBean> balanceTypes = new ArrayList<>();

    BalanceDetailListAdapter mAdapter;

    /**
     * Zero-based page that the next getData call asks for. Each filter change and onResume reset
     * it to 0, so a page-0 result replaces the adapter contents and any later page is appended.
     */
    private int mPage = 0;
    /**
     * Set to true after an error with code tms001; from then on infoError no longer shows toasts
     * while the screen finishes.
     */
    private boolean showLog = false;
    /**
     * One format serves both the date labels and the picker round-trip, and getData sends the
     * label text in this form.
     */
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Both calendars start at the current time. onCreate moves only the begin calendar to day 1,
     * so the default range runs from the first of this month to today.
     */
    private Calendar selectedDateBegin = Calendar.getInstance();
    private Calendar selectedDateEnd = Calendar.getInstance();

    BalancePresent mPresent;
    UserInfo userInfo;
    MeunPopWindow mOrganPop;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_balance;
    }

    @Override
    protected void initBundleData() {
        initTitle("余额");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mRecycle.setLayoutManager(new LinearLayoutManager(this));
        mPresent = new BalancePresent(this, this);
        // Read once here; findBalance and every list request use this object's org id.
        userInfo = preferencesService.getUserInfo();
        mRefreshlayout.setEnableRefresh(false);//是否启用下拉刷新功能
        selectedDateBegin.set(Calendar.DAY_OF_MONTH, 1);
        tv_start_date.setText(sdf.format(selectedDateBegin.getTime()));
        tv_end_date.setText(sdf.format(selectedDateEnd.getTime()));

        // The menu shows names in this order, and getBasicsCodeSuccess maps the tapped position
        // straight back into this list.
        balanceTypes.add(new CategoryBean("全部", null));
        balanceTypes.add(new CategoryBean("分成发放", "DISTRIBUTION"));
        balanceTypes.add(new CategoryBean("垫付运费发放", "ADVANCE"));
        balanceTypes.add(new CategoryBean("提现", "WITHDRAW"));
        balanceTypes.add(new CategoryBean("提现失败冲抵", "WITHDRAW_FAIL"));
        balanceTypes.add(new CategoryBean("系统扣减", "SYSTEM_DEDUCTION"));
        balanceTypes.add(new CategoryBean("系统扣减撤销", "SYSTEM_DEDUCTION_CANCEL"));
        balanceTypes.add(new CategoryBean("预付款充值", "ADVANCE_PREPAID"));
        balanceTypes.add(new CategoryBean("预付款退款", "ADVANCE_BACK"));
        // The adapter and the load-more listener are set up here, before onResume sends the first
        // list request.
        initAdapter();
        listener();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mPresent.findBalance(userInfo.getOrgId());
        // The list restarts at page 0 on every resume, so coming back from a detail or withdraw
        // screen reloads the first page.
        mPage = 0;
        getData();
    }

    private void listener() {

        //上拉加载
        mRefreshlayout.setOnLoadMoreListener(refreshLayout -> {
            if (hasNextPage) {
                getData();
            } else {
                Utils.shortToast(mContext, "数据已全部加载");
                mRefreshlayout.finishLoadMore();

            }
        });
    }

    private void initAdapter() {
        if (mAdapter == null) {
            mAdapter = new BalanceDetailListAdapter(this, "暂无数据");
            mRecycle.setAdapter(mAdapter);
            mAdapter.setOnItemClickListener(bean -> {
                if (Utils.isDoubleClick()) return;
                // Only ADVANCE and DISTRIBUTION entries open BalanceInfoActivity; every other type
                // opens CashInInfoActivity. Both screens receive the entry as the "bean" extra.
                if ("ADVANCE".equals(bean.getAmountType()) || "DISTRIBUTION".equals(bean.getAmountType())) {
                    Intent intent = new Intent(mContext, BalanceInfoActivity.class);
                    intent.putExtra("bean", bean);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(mContext, CashInInfoActivity.class);
                    intent.putExtra("bean", bean);
                    startActivity(intent);
                }
            });
        }
    }

    @Override
    public void getListSuccess(BalanceListBean bean) {
        loadingDialog.dismiss();
        if (bean != null) {
            initAdapter();
            // Page 0 means a first load or a new filter, so it replaces the rows; later pages are
            // appended.
            if (mPage == 0) mAdapter.update(bean.getContent());
            else mAdapter.addData(bean.getContent());
            // mPage advances only while the next page is below the server's totalPages, and the new
            // value is the page asked for next.
            if (bean != null && mPage + 1 < bean.getTotalPages()) {
                mPage++;
                hasNextPage = true;
            } else {
                hasNextPage = false;
            }
            mRefreshlayout.setEnableLoadMore(hasNextPage);
        }
        // Both indicators are closed even when the result is null, so the spinner always stops.
        mRefreshlayout.finishRefresh();
        mRefreshlayout.finishLoadMore();
    }

    @Override
    public void findBalanceSuccess(BalanceBean balanceBean) {
        // The value is shown through plain string concatenation, with no currency formatting.
        mBalanceValueView.setText(balanceBean.getBalance() + "");
        // Withdrawal is offered only when both flags are true. Otherwise the button reads as
        // frozen and is disabled, so its click never reaches the CashInActivity branch.
        if (balanceBean.isHasAuth() && balanceBean.isCanWithdraw()) {
            mWithdrawView.setText("提现");
            mWithdrawView.setBackground(getResources().getDrawable(R.drawable.enable_btn_bg));
            mWithdrawView.setEnabled(true);
        } else {
            mWithdrawView.setText("冻结中");
            mWithdrawView.setBackground(getResources().getDrawable(R.drawable.shape_bg_red_translucence_2));
            mWithdrawView.setEnabled(false);
        }


    }

    @Override
    public void infoError(ApiException e) {
        loadingDialog.dismiss();
        mRefreshlayout.finishLoadMore();
        // The first tms001 error still shows its message, then sets showLog and closes the screen;
        // any error that arrives later is not shown.
        if (!showLog) {
            Utils.shortToast(mContext, e.getMsg());
        }
        if ("tms001".equals(e.getCode())) {
            showLog = true;
            finish();
        }
    }

    @Override
    public void showLoading() {
        loadingDialog.show();
    }

    @Override
    public void showToast(String msg) {
        loadingDialog.dismiss();
        mRefreshlayout.finishLoadMore();
        Utils.shortToast(mContext, msg);
    }

    @OnClick({R.id.balance_withdraw, R.id.tv_balance_type,R.id.tv_start_date,R.id.tv_end_date })
    public void onViewClicked(View view) {
        // Rapid repeat taps are dropped before any branch runs.
        if (Utils.isDoubleClick()) return;
        switch (view.getId()) {
            case R.id.balance_withdraw:
                Intent intent = new Intent(mContext, CashInActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_balance_type:
                // The fixed balanceTypes list is passed in the place of a response, and the tapped
                // view is the anchor that receives the chosen label and tag.
                getBasicsCodeSuccess(balanceTypes, view);
                break;
            case R.id.tv_start_date:
                showCalendar((TextView) view, selectedDateBegin);
                break;
            case R.id.tv_end_date:
                showCalendar((TextView) view, selectedDateEnd);
                break;


        }
    }




    /**
     * Filters are read from the UI, not from fields: the dates come from the label text, and the
     * type comes from the tag on tv_balance_type, which stays null until a type is picked.
     */
    private void getData() {
        String startDate = tv_start_date.getText().toString().trim();
        String endDate = tv_end_date.getText().toString().trim();
        // When Utils.checkTime returns true for the two dates and the limit of 31, no request is
        // sent and mPage keeps its value.
        if (Utils.checkTime(this,startDate, endDate, 31))return;
        mPresent.getList(mPage, userInfo.getOrgId(), startDate, endDate, setNoEmptyTag(tv_balance_type.getTag()));
    }

    private void showCalendar(TextView view, Calendar selectedDate) {
        Utils.hideKeyboard(this);
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        // Month argument 0 is January because Calendar months are zero-based; the upper bound of
        // the range is one year after today.
        startDate.set(2019, 0, 1);
        endDate.add(Calendar.YEAR, 1);
        TimePickerBuilder builder = new TimePickerBuilder(mContext, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // The label is updated first because getData reads the new date from it. The tag
                // and the backing Calendar are set only after the request has been sent.
                view.setText(sdf.format(date));
                mPage = 0;
                getData();
                try {
                    view.setTag(sdf.format(date));
                    // Formatting and then parsing drops the time of day, so the Calendar holds
                    // midnight of the chosen date and the picker reopens on that date.
                    selectedDate.setTime(sdf.parse(sdf.format(date)));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        }).isDialog(true).setDate(selectedDate).setRangDate(startDate, endDate);

        builder.build().show();
    }

    /**
     * Builds a popup from the entry names. On a pick it writes the name and identification onto
     * the anchor view and reloads from page 0. A null or empty list shows nothing.
     */
    public void getBasicsCodeSuccess(List<CategoryBean> responses, View view) {
        if (responses == null || responses.size() <= 0) return;
        try {
            int[] location = new int[2];
            view.getLocationOnScreen(location);

            List<String> list = new ArrayList<>();
            for (CategoryBean item : responses) {
                list.add(item.getName());
            }
            // Each call builds a new popup and keeps it in mOrganPop.
            mOrganPop = new MeunPopWindow(this, list).builder();
            // The popup is placed at the anchor's screen x, and at its screen y plus its bottom
            // minus 15 dp.
            mOrganPop.setOnclickListener(new MeunPopWindow.OnItemClickListener() {
                @Override
                public void onItemClick(String itemData, int position) {
                    // position indexes responses directly, which works because the name list was
                    // built in the same order.
                    CategoryBean bean = responses.get(position);
                    Utils.hideKeyboard(BalanceActivity.this);
                    ((TextView) view).setText(bean.getName());
                    view.setTag(bean.getIdentification());
                    mPage = 0;
                    getData();

                }
            }).showFiltrateLocation(view, location[0], location[1] + view.getBottom() - Utils.dp2px(mContext, 15), true);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //判断是不是不为空，如果为空则返回null
    public String setNoEmptyTag(Object object) {
        // The tag is cast to String, so any other tag type would throw ClassCastException here.
        if (object != null) {
            return (String) object;
        } else {
            return null;
        }
    }

}
