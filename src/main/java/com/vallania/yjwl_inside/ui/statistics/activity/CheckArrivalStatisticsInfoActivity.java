/*
 * Lists the waybill rows behind one cell of the arrival-check statistics list, with six totals
 * fields above them. The screen type, the row, the list screen's filter and the branch code arrive
 * as intent extras. The type chooses the title and whether a date range (NOT_ARRIVE) or an
 * order-number search box is shown. Every request goes through getData, which reads the row's org
 * id and check date, the type, the typed order number, the two date fields' text and the branch
 * code. Typing and date picks post a Handler message that reloads from page 0, with typing
 * debounced by one second. Results either replace or append rows and refresh the totals.
 */
package com.vallania.yjwl_inside.ui.statistics.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.vallania.yjwl_inside.R;
import com.vallania.yjwl_inside.base.BaseActivity;
import com.vallania.yjwl_inside.bean.CheckArrivalStatisticsBean;
import com.vallania.yjwl_inside.bean.CheckArrivalStatisticsInfoBean;
import com.vallania.yjwl_inside.bean.CheckArrivalStatisticsPopBean;
import com.vallania.yjwl_inside.iface.statistics.ICheckArrivalStatisticsInfoView;
import com.vallania.yjwl_inside.presenter.statistics.CheckArrivalStatisticsInfoPresent;
import com.vallania.yjwl_inside.ui.main.activity.WaybillInfoActivity;
import com.vallania.yjwl_inside.ui.main.adapter.CheckArrivalStatisticsInfoAdapter;
import com.vallania.yjwl_inside.utils.Utils;
import com.vallania.yjwl_inside.widget.LoginInputView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class CheckArrivalStatisticsInfoActivity extends BaseActivity implements ICheckArrivalStatisticsInfoView {
    @BindView(R.id.refreshlayout_carnumlist)
    SmartRefreshLayout refreshlayout_carnumlist;
    @BindView(R.id.check_info_recycler)
    RecyclerView check_info_recycler;
    private CheckArrivalStatisticsInfoAdapter checkArrivalStatisticsInfoAdapter;
    private int page = 0;
    private CheckArrivalStatisticsInfoPresent checkArrivalStatisticsInfoPresent;
    @BindView(R.id.tv_order_thys)
    TextView tv_order_thys;
    @BindView(R.id.tv_order_dsk)
    TextView tv_order_dsk;
    @BindView(R.id.tv_check_tf)
    TextView tv_check_tf;
    @BindView(R.id.tv_check_ds)
    TextView tv_check_ds;
    @BindView(R.id.tv_check_order_receipts)
    TextView tv_check_order_receipts;
    @BindView(R.id.tv_check_account)
    TextView tv_check_account;
    private String type;
    private CheckArrivalStatisticsBean.ContentBean contentBean;

    @BindView(R.id.ll_select_date)
    LinearLayout ll_select_date;
    @BindView(R.id.ll_search)
    LinearLayout ll_search;

    @BindView(R.id.pop_start_time)
    LoginInputView pop_start_time;
    @BindView(R.id.pop_end_time)
    LoginInputView pop_end_time;


    @BindView(R.id.edit_search)
    EditText edit_search;
    private Calendar startTakeDate = Calendar.getInstance();
    private Calendar endTakeDate = Calendar.getInstance();
    private String orderNo;

    /**
     * Every message, whatever its content, resets to page 0 and reloads with the loading dialog.
     * The search debounce and the date picker both use it.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            page = 0;
            getData(true);
        }
    };
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        // The initial load shows the dialog and starts from page 0.
        getData(true);
    }

    @Override
    protected void onDestroy() {
        // Drops any pending debounced reload so that it cannot run after the screen is gone.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * The date range is read from the fields' displayed text on each call, so the request always
     * matches what is on screen. The branch code is read from the intent each time.
     */
    private void getData(boolean isShow) {
        String branchCode = getIntent().getStringExtra("branchCode");
        checkArrivalStatisticsInfoPresent.getCheckArrivalStatisticsInfoList(page, isShow, contentBean.getCheckOrgId(), contentBean.getCheckDate(), type, orderNo, pop_start_time.getContentTv().getText().toString(), pop_end_time.getContentTv().getText().toString(), branchCode);
    }

    private void initView() {
        refreshlayout_carnumlist.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 0;
                // 刷新
                getData(false);

            }
        });
        refreshlayout_carnumlist.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Incremented before the request. showToast rolls it back if the request fails
                // while the layout is still loading.
                page++;
                // 加载更多
                getData(false);
            }
        });

        check_info_recycler.setLayoutManager(new LinearLayoutManager(this));
        checkArrivalStatisticsInfoAdapter = new CheckArrivalStatisticsInfoAdapter(this, type);
        check_info_recycler.setAdapter(checkArrivalStatisticsInfoAdapter);

        checkArrivalStatisticsInfoAdapter.setOnItemClickLitener(new CheckArrivalStatisticsInfoAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(CheckArrivalStatisticsInfoBean.ContentBean itemData, String type) {
                Intent intent = new Intent(mContext, WaybillInfoActivity.class);
                intent.putExtra("orderNo", itemData.getOrderNo());
                // NOT_ARRIVE rows open the waybill screen with only the order number. Other types
                // also pass the row itself.
                if (!"NOT_ARRIVE".equals(type))
                    intent.putExtra("CheckArrivalStatisticsInfoBean", itemData);
                startActivity(intent);
            }
        });
        edit_search.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Debounce: each keystroke cancels the pending reload and schedules a new one one
                // second later. Three quick keystrokes half a second apart therefore produce a
                // single request, one second after the last key.
                if (mHandler != null) {
                    mHandler.removeMessages(0);
                }

                // Stored as typed. Clearing the box sends an empty string on the next reload.
                orderNo = s.toString();
                mHandler.sendEmptyMessageDelayed(0, 1000);
            }
        });

    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_check_arrival_statistics_info;
    }

    @Override
    protected void initBundleData() {
        checkArrivalStatisticsInfoPresent = new CheckArrivalStatisticsInfoPresent(this, this);
        type = getIntent().getStringExtra("type");
        contentBean = (CheckArrivalStatisticsBean.ContentBean) getIntent().getSerializableExtra("contentBean");
        CheckArrivalStatisticsPopBean checkArrivalStatisticsPopBean = (CheckArrivalStatisticsPopBean) getIntent().getSerializableExtra("checkArrivalStatisticsPopBean");
        // By default the search box is shown and the date row is hidden, and only NOT_ARRIVE swaps
        // them. A type other than the four listed gets no title here.
        ll_select_date.setVisibility(View.GONE);
        ll_search.setVisibility(View.VISIBLE);
        if ("NO_POINTS".equals(type)) {
            initTitle("未盘点");
        } else if ("REPLENISHMENT_POINTS".equals(type)) {
            initTitle("补标盘点");
        } else if ("STOCK".equals(type)) {
            initTitle("库存");
        } else if ("NOT_ARRIVE".equals(type)) {
            initTitle("未到货");
            ll_select_date.setVisibility(View.VISIBLE);
            ll_search.setVisibility(View.GONE);
        }
        // Both date fields are prefilled from the list screen's billing-date range. getData sends
        // them for every type, even when the date row is hidden.
        pop_start_time.setText(checkArrivalStatisticsPopBean.getBillingDateStart());
        pop_end_time.setText(checkArrivalStatisticsPopBean.getBillingDateEnd());
    }

    @OnClick({R.id.pop_start_time, R.id.pop_end_time})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.pop_start_time:
                // Each field edits its own Calendar, which also keeps the last pick as the
                // picker's starting date.
                showCalendar((LoginInputView) view, startTakeDate);
                break;
            case R.id.pop_end_time:
                showCalendar((LoginInputView) view, endTakeDate);
                break;
        }
    }

    @Override
    public void getListSuccess(CheckArrivalStatisticsInfoBean checkArrivalStatisticsInfoBean) {
        loadingDialog.dismiss();
        if (checkArrivalStatisticsInfoBean != null) {
            if (checkArrivalStatisticsInfoBean.getContent() != null && checkArrivalStatisticsInfoAdapter != null) {
                if (page == 0) {
                    checkArrivalStatisticsInfoAdapter.setDatas(checkArrivalStatisticsInfoBean.getContent());
                    check_info_recycler.scrollToPosition(0);
                } else {
                    checkArrivalStatisticsInfoAdapter.addDatas(checkArrivalStatisticsInfoBean.getContent());
                }

            }
            // Same last-page rule as the list screen: load-more stays enabled while page is below
            // totalPages - 1.
            if (page >= checkArrivalStatisticsInfoBean.getTotalPages() - 1) {
                refreshlayout_carnumlist.setEnableLoadMore(false);
            } else {
                refreshlayout_carnumlist.setEnableLoadMore(true);
            }

            // The totals are rewritten on every successful response, including appended pages, so
            // they follow the latest server answer.
            CheckArrivalStatisticsInfoBean.TotalObject totalObject = checkArrivalStatisticsInfoBean.getTotalObject();
            if (totalObject != null) {
                setText(tv_order_thys, totalObject.getReceivable());
                setText(tv_order_dsk, totalObject.getCollectAmount());

                setText(tv_check_tf, totalObject.getDestinationFreight());
                setText(tv_check_ds, totalObject.getAgencyFreight());

                setText(tv_check_order_receipts, totalObject.getDestinationReceiptsFee());
                setText(tv_check_account, totalObject.getAdvanceFreight());

            }

        }
        refreshlayout_carnumlist.finishRefresh();
        refreshlayout_carnumlist.finishLoadMore();
    }

    /**
     * Shows the number in decimal, or "--" when the server sent no value.
     */
    public void setText(TextView textView, Long text) {
        if (text != null) {
            textView.setText(String.valueOf(text));
        } else {
            textView.setText("--");
        }
    }


    @Override
    public void showLoading() {
        loadingDialog.show();
    }

    @Override
    public void showToast(String msg) {
        loadingDialog.dismiss();
        // The page is rolled back only when the failure came from load-more, meaning the layout is
        // in the Loading state and page is above 0. For example, a failed load of page 3 leaves
        // page at 2.
        if (page > 0 && refreshlayout_carnumlist.getState() == RefreshState.Loading) {
            page--;
        }
        refreshlayout_carnumlist.finishRefresh();
        refreshlayout_carnumlist.finishLoadMore();
        Utils.shortToast(mContext, msg);
    }


    private void showCalendar(final LoginInputView view, final Calendar selectedDate) {
        Utils.hideKeyboard(this);
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();

        // The picker allows dates from 1 January 2019 (Calendar months are zero-based) to one year
        // after now.
        startDate.set(2019, 0, 1);
        endDate.add(Calendar.YEAR, 1);

        TimePickerBuilder builder = new TimePickerBuilder(mContext, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                view.setText(sdf.format(date));
                try {
                    view.setTag(sdf.format(date));
                    // Formatting then parsing drops the time of day, so the Calendar holds
                    // midnight of the chosen date. The message that follows reloads from page 0
                    // with the new range.
                    selectedDate.setTime(sdf.parse(sdf.format(date)));
                    mHandler.sendEmptyMessage(0);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        }).isDialog(true).setDate(selectedDate).setRangDate(startDate, endDate);

        builder.build().show();

    }
}
