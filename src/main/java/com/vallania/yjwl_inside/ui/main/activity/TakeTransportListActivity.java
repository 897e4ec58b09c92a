/*
 * Shows a paged list of received transport records, filtered by a begin date, an end date and
 * search text, with totals from the server. Every refresh path (first creation, pull, the search
 * key, a one-second typing pause, a date pick, or return from the scan screen) goes through
 * autoRefresh into onRefresh, which resets to page 0. Load-more asks for the page in mPage. The
 * presenter replies through getListSuccess, which replaces or appends rows and decides whether
 * more pages exist, or through showToast on failure. The date text fields, the two Calendars and
 * mPage are the state shared across these paths.
 */
package com.vallania.yjwl_inside.ui.main.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.vallania.yjwl_inside.R;
import com.vallania.yjwl_inside.base.BaseActivity;
import com.vallania.yjwl_inside.bean.NoticebBean;
import com.vallania.yjwl_inside.bean.TakeTransportBean;
import com.vallania.yjwl_inside.bean.TakeTransportListBean;
import com.vallania.yjwl_inside.iface.main.TakeTransportListView;
import com.vallania.yjwl_inside.presenter.main.TakeTransportListPresent;
import com.vallania.yjwl_inside.ui.main.adapter.TakeTransportListAdapter;
import com.vallania.yjwl_inside.utils.Utils;
import com.vallania.yjwl_inside.widget.LoginInputView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 收到转运列表
 */
public class TakeTransportListActivity extends BaseActivity implements TakeTransportListView {

    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshlayout;
    @BindView(R.id.recycle_take_transport)
    RecyclerView recycle_take_transport;
    @BindView(R.id.waybill_query_dateBegin)
    LoginInputView waybill_query_dateBegin;
    @BindView(R.id.waybill_query_dateEnd)
    LoginInputView waybill_query_dateEnd;
    @BindView(R.id.home_orderNo)
    EditText mSearchView;
    @BindView(R.id.tv_takesportlist_order_num)
    TextView tv_takesportlist_order_num;
    @BindView(R.id.tv_takesportlist_num)
    TextView tv_takesportlist_num;
    @BindView(R.id.tv_takesportlist_arrive_num)
    TextView tv_takesportlist_arrive_num;

    private TakeTransportListAdapter takeTransportListAdapter;
    private TakeTransportListPresent takeTransportListPresent;

    List<NoticebBean> list = new ArrayList<>();
    /**
     * Both dates start at today; each Calendar seeds its picker and is updated when a date is
     * chosen.
     */
    private Calendar startTakeDate = Calendar.getInstance();
    private Calendar endTakeDate = Calendar.getInstance();


    /**
     * The same pattern formats the field text that is sent to the presenter as the query dates.
     */
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Index of the next page to request; refresh sets it to 0 and getListSuccess advances it only
     * after a full page.
     */
    private int mPage = 0;
    private String phone;
    /**
     * True when the last response was full; it drives setEnableLoadMore.
     */
    private boolean hasNextPage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initView();
        // Must follow initView, because autoRefresh fires the refresh listener set there, which
        // makes the first request.
        mRefreshlayout.autoRefresh();
    }

    private void initView() {
        recycle_take_transport.setLayoutManager(new LinearLayoutManager(this));

        takeTransportListAdapter = new TakeTransportListAdapter(this, "", false);
        recycle_take_transport.setAdapter(takeTransportListAdapter);

        waybill_query_dateBegin.setText(sdf.format(startTakeDate.getTime()));
        waybill_query_dateEnd.setText(sdf.format(endTakeDate.getTime()));

        takeTransportListAdapter.setOnItemClickListener(new TakeTransportListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(TakeTransportBean item) {
                {
                    Intent intent = new Intent(mContext, WaybillInfoActivity.class);
                    intent.putExtra("orderNo", item.getOrderNo());
                    intent.putExtra("TakeTransportBean", item);
                    startActivity(intent);
                }
            }
        });
        //搜索编辑监听
        mSearchView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // The search key takes the current text, hides the keyboard and reloads from
                    // the first page; returning true consumes the action.
                    phone = textView.getText() + "";
                    Utils.hideKeyboard(TakeTransportListActivity.this);
                    mRefreshlayout.autoRefresh();
                    return true;
                }
                return false;
            }
        });
        mSearchView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Debounce: each edit cancels the pending message 0 and posts a new one 1000 ms
                // later. Typing "138" quickly leaves only the last message, which refreshes one
                // second after the final key.
                phone = s.toString();
                if (mHandler != null) {
                    mHandler.removeMessages(0);
                }
                mHandler.sendEmptyMessageDelayed(0, 1000);
            }
        });

        mRefreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // When Utils.checkTime returns true for the two date texts and the limit 31, no
                // request is made and both indicators are stopped so the layout does not keep
                // spinning.
                if (Utils.checkTime(mContext, waybill_query_dateBegin.getText(), waybill_query_dateEnd.getText(), 31)) {
                    mRefreshlayout.finishRefresh();
                    mRefreshlayout.finishLoadMore();
                    return;
                }

                // The search text is reread here, so a refresh always uses what is on screen.
                phone = mSearchView.getText() + "";

                // Page 0 tells getListSuccess to replace the adapter contents instead of
                // appending.
                mPage = 0;
                takeTransportListPresent.getList(mPage, waybill_query_dateBegin.getText(), waybill_query_dateEnd.getText(), phone);

            }
        });
        mRefreshlayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                if (Utils.checkTime(mContext, waybill_query_dateBegin.getText(), waybill_query_dateEnd.getText(), 31)) {
                    mRefreshlayout.finishRefresh();
                    mRefreshlayout.finishLoadMore();
                    return;
                }

                phone = mSearchView.getText() + "";

                // mPage was already advanced by the previous full response, so this asks for the
                // following page.
                takeTransportListPresent.getList(mPage, waybill_query_dateBegin.getText(), waybill_query_dateEnd.getText(), phone);
            }
        });


    }

    @OnClick({R.id.btn_scan, R.id.waybill_query_dateBegin, R.id.waybill_query_dateEnd})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.waybill_query_dateBegin:
                showCalendar((LoginInputView) v, startTakeDate);
                break;
            case R.id.waybill_query_dateEnd:
                showCalendar((LoginInputView) v, endTakeDate);
                break;
            case R.id.btn_scan://去扫描
                Intent intent = new Intent(mContext, TakeTransportActivity.class);
                // Request code 111 is what onActivityResult checks to reload after scanning.
                startActivityForResult(intent, 111);
                break;
        }
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_take_transport_list;
    }

    @Override
    protected void initBundleData() {
        initTitle("收货转运");
        takeTransportListPresent = new TakeTransportListPresent(this, this);
    }

    @Override
    public void getListSuccess(TakeTransportListBean transportListBean) {
        // Both indicators are stopped whichever action started the request.
        mRefreshlayout.finishRefresh();
        mRefreshlayout.finishLoadMore();
        Utils.hideKeyboard(this);

        if (transportListBean == null) {
            return;
        }

        TakeTransportListBean.TotalObject totalObject = transportListBean.getTotalObject();
        if (totalObject != null) {
            // These totals come from the server's summary object, not from the rows loaded so far.
            tv_takesportlist_order_num.setText(totalObject.getTotalOrderNum()+"");
            tv_takesportlist_num.setText(totalObject.getTotalNum()+"");
            tv_takesportlist_arrive_num.setText(totalObject.getTotalOrderSubNum()+"");
        }

        List<TakeTransportBean> content = transportListBean.getContent();

        // mPage is read when the response arrives, so a page-0 response replaces the list and any
        // later page is appended.
        if (mPage == 0) {
            takeTransportListAdapter.update(content);
        } else {
            takeTransportListAdapter.addData(content);
        }
        // Ten rows are treated as a full page. Ten rows move mPage from 0 to 1 and keep load-more
        // enabled; seven rows disable it and leave mPage unchanged.
        if (content != null && content.size() >= 10) {
            mPage++;
            hasNextPage = true;
        } else {
            hasNextPage = false;
        }
        mRefreshlayout.setEnableLoadMore(hasNextPage);
    }

    /**
     * Left empty, so requests from this screen open no loading dialog.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK return from the scan screen reloads; other request codes are ignored.
        if (resultCode == Activity.RESULT_OK && requestCode == 111) {
            mRefreshlayout.autoRefresh();
        }
    }

    @Override
    public void showToast(String msg) {
        // Failures stop both indicators as well, so the list can be pulled again.
        mRefreshlayout.finishRefresh();
        mRefreshlayout.finishLoadMore();
        loadingDialog.dismiss();
        Utils.shortToast(mContext, msg);
    }

    /**
     * 输入停止1秒后再刷新列表
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {

        // Any message reloads the list; only what 0 is posted, by the text watcher.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            mRefreshlayout.autoRefresh();
        }
    };

    @Override
    protected void onDestroy() {
        // Pending debounce messages are dropped so no refresh runs after the activity is gone.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * Opens a date picker preset to selectedDate and limited to a fixed earliest day up to one
     * year after now. A pick writes the text and tag of the field, updates the Calendar, and
     * reloads the list.
     */
    private void showCalendar(final LoginInputView view, final Calendar selectedDate) {
        Utils.hideKeyboard(this);
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        // Calendar months start at 0, so month 0 here is January.
        startDate.set(2019, 0, 1);
        endDate.add(Calendar.YEAR, 1);

        TimePickerBuilder builder = new TimePickerBuilder(mContext, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                view.setText(sdf.format(date));
                try {
                    view.setTag(sdf.format(date));
                    // Formatting and parsing back drops the time of day, so the Calendar holds
                    // midnight of the chosen day.
                    selectedDate.setTime(sdf.parse(sdf.format(date)));

                    mRefreshlayout.autoRefresh();
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        })
                .isDialog(true)
                .setDate(selectedDate)
                .setRangDate(startDate, endDate);
        TimePickerView pvTime = builder.build();
        pvTime.show();
    }
}
