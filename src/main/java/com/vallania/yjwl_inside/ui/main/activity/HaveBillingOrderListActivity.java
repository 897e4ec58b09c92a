/*
 * Shows the list of issued waybills, filtered by an order number and a start/end date, with
 * pull-to-refresh and paging. onCreate wires the listeners, builds the adapter from the
 * "resources" JSON extra, fills both date fields with today and loads the first page. Typing,
 * scanning, picking a date or pulling down resets the shared page index to 0 and goes through
 * getData to the presenter, which answers through getListSuccess, showToast or deleteSuccess. Row
 * clicks open the void dialog, reprint, detail or edit screens; detail and edit results come back
 * through onActivityResult and replace or remove that row in place.
 */
package com.vallania.yjwl_inside.ui.main.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.vallania.yjwl_inside.R;
import com.vallania.yjwl_inside.base.BaseActivity;
import com.vallania.yjwl_inside.bean.OrderUnpaidBean;
import com.vallania.yjwl_inside.bean.OrderUnpaidItemBean;
import com.vallania.yjwl_inside.bean.ResourcesBean;
import com.vallania.yjwl_inside.iface.main.IHaveBillingOrderListView;
import com.vallania.yjwl_inside.presenter.main.HaveBillingOrderListPresent;
import com.vallania.yjwl_inside.print.WaybillPrint;
import com.vallania.yjwl_inside.ui.main.adapter.OrderBillingAdapter;
import com.vallania.yjwl_inside.utils.Utils;
import com.vallania.yjwl_inside.widget.LoginInputView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class HaveBillingOrderListActivity extends BaseActivity implements IHaveBillingOrderListView {

    @BindView(R.id.edit_search)
    EditText edit_search;
    @BindView(R.id.pop_start_time)
    LoginInputView pop_start_time;
    @BindView(R.id.pop_end_time)
    LoginInputView pop_end_time;
    @BindView(R.id.recycle_order_billing)
    RecyclerView recycle_order_billing;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refresh_layout;

    private HaveBillingOrderListPresent haveBillingOrderListPresent;

    /**
     * Both calendars start at the current moment, so the first load covers today only; each also
     * becomes the picker's preselected date.
     */
    private Calendar selectedDateBegin = Calendar.getInstance();
    private Calendar selectedDateEnd = Calendar.getInstance();
    /**
     * One pattern with no time part, used both to show dates in the two fields and to build the
     * date strings sent with each request.
     */
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

    private OrderBillingAdapter orderBillingAdapter;
    private static final int SCAN_CODE = 0x0065;
    /**
     * Current order-number filter, null until text is typed or a scan returns, and passed to the
     * presenter as it is.
     */
    private String orderNo;
    /**
     * Zero-based page index shared by every request path: 0 makes getListSuccess replace the list,
     * above 0 makes it append, and a rejected or failed load-more steps it back.
     */
    private int page = 0;
    /**
     * Set just before a scan result is written into the search box, so that the debounced reload
     * this text change causes is dropped; onActivityResult has already started the load.
     */
    private boolean isScanBack = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        listener();
        recycle_order_billing.setLayoutManager(new LinearLayoutManager(this));

        // Kept as the raw JSON string so it can be passed unchanged to the reprint and edit
        // screens, and parsed only here for the adapter.
        String resources = getIntent().getStringExtra("resources");
        List<ResourcesBean> resourceList = gson.fromJson(resources, new TypeToken<List<ResourcesBean>>() {
        }.getType());
        orderBillingAdapter = new OrderBillingAdapter(mContext, "暂无数据", resourceList);
        recycle_order_billing.setAdapter(orderBillingAdapter);

        pop_start_time.setText(sdf.format(selectedDateBegin.getTime()));
        pop_end_time.setText(sdf.format(selectedDateEnd.getTime()));

        // parenType picks the action: 0 or 3 opens the void dialog, 1 opens reprint, 4 opens
        // details (result 1101), and any other value opens the edit screen (result 1000).
        orderBillingAdapter.setOnItemClickListener((orderUnpaidItemBean, parenType, position) -> {
            if (parenType == 0 || parenType == 3) {//删除
                showDeleteDialog(orderUnpaidItemBean, position, parenType);
            } else if (parenType == 1) {//打印(补打)
                Intent intent = new Intent(mContext, WaybillReprintActivity.class);
                intent.putExtra("orderNo", orderUnpaidItemBean.getOrderNo());
                intent.putExtra("resources", resources);
                startActivity(intent);
            } else if (parenType == 4) {
                Intent intent = new Intent(mContext, WaybillInfoActivity.class);
                intent.putExtra("orderNo", orderUnpaidItemBean.getOrderNo());
                intent.putExtra("position", position);
                startActivityForResult(intent, 1101);
            } else {//修改
                Intent intent = new Intent(mContext, WaybillChangeActivity.class);
                intent.putExtra("orderNo", orderUnpaidItemBean.getOrderNo());
                intent.putExtra("resources", resources);
                intent.putExtra("index", position);
                intent.putExtra("flag", "update");
                intent.putExtra("enterInto", "haveBillingList");
                startActivityForResult(intent, 1000);
            }
        });
        getData(true);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_have_billing_order_list;
    }

    @Override
    protected void initBundleData() {
        initTitle("已开运单");
        haveBillingOrderListPresent = new HaveBillingOrderListPresent(this, this);
    }

    @OnClick({R.id.pop_start_time, R.id.pop_end_time, R.id.iv_scan})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.pop_start_time://开始时间
                showCalendar(pop_start_time, selectedDateBegin);
                break;
            case R.id.pop_end_time://结束时间
                showCalendar(pop_end_time, selectedDateEnd);
                break;
            case R.id.iv_scan://扫码
                Intent intent = new Intent(this, ScanCodeActivity.class);
                startActivityForResult(intent, SCAN_CODE);
                break;
        }
    }

    private void listener() {
        edit_search.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            // Debounce: each edit removes the pending message 0 and posts it again 500 ms later,
            // so only the last change within half a second reaches the handler.
            public void afterTextChanged(Editable s) {
                orderNo = s.toString();
                if (mHandler != null) {
                    mHandler.removeMessages(0);
                }
                mHandler.sendEmptyMessageDelayed(0, 500);
            }
        });

        // Load-more stays off until getListSuccess sees that more pages exist.
        refresh_layout.setEnableLoadMore(false);
        refresh_layout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-down restarts from the first page and relies on the refresh header instead
                // of the loading dialog.
                page = 0;
                getData(false);
            }
        });
        refresh_layout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is advanced before the request, so getData and showToast step it back
                // if this load does not succeed.
                page++;
                getData(false);
            }
        });
    }

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            //状态检查
            if (!Utils.isActivityOnTop(HaveBillingOrderListActivity.this)) {
                return;
            }
            super.handleMessage(msg);
            // The flag is cleared here so only the one message caused by the scan's setText is
            // skipped.
            if (isScanBack) {
                isScanBack = false;
                return;
            }
            page = 0;
            // autoRefresh runs the refresh listener, which repeats page = 0 and calls
            // getData(false).
            refresh_layout.autoRefresh();
        }
    };

    private void getData(boolean isShow) {
        String beginTime = pop_start_time.getText().trim();
        String endTime = pop_end_time.getText().trim();
        // When Utils.checkTime returns true for these two dates and 31, no request is sent; the
        // page bump from a load-more is undone and both spinners are stopped so the layout does
        // not stay busy.
        if (Utils.checkTime(mContext, beginTime, endTime, 31)) {
            if (page > 0) page--;
            refresh_layout.finishLoadMore();
            refresh_layout.finishRefresh();
            return;
        }
        // The presenter needs haveBillingOrderListPresent, which is created in initBundleData.
        haveBillingOrderListPresent.getAvailableOrder(isShow, page, orderNo, beginTime, endTime);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled child screen, or one that returns no data, leaves the list untouched.
        if (data != null && resultCode == Activity.RESULT_OK) {
            // The detail screen returns "type" and the row index: "cancel" removes the row, and
            // "update" rebuilds it from the returned WaybillPrint.
            if (requestCode == 1101) {
                String event = data.getStringExtra("type");
                int position = data.getIntExtra("position", -1);
                if (position != -1) {
                    switch (event) {
                        case "cancel":
                            orderBillingAdapter.remove(position);
                            break;
                        case "update":
                            WaybillPrint bean = (WaybillPrint) data.getSerializableExtra("WaybillPrint");
                            // Field-by-field copy into the list's item type; the weight and count
                            // totals are cast to int, which drops any fraction (12.7 becomes 12).
                            OrderUnpaidItemBean orderUnpaidItemBean = new OrderUnpaidItemBean();
                            if (bean != null) {
                                orderUnpaidItemBean.setId(bean.id);
                                orderUnpaidItemBean.setOrderNo(bean.orderNo);
                                orderUnpaidItemBean.setShipName(bean.shipName);
                                orderUnpaidItemBean.setShipPhone(bean.shipPhone);
                                orderUnpaidItemBean.setShipProvince(bean.shipProvince);
                                orderUnpaidItemBean.setShipCity(bean.shipCity);
                                orderUnpaidItemBean.setShipDistrict(bean.shipDistrict);
                                orderUnpaidItemBean.setShipSubAddress(bean.shipSubAddress);
                                orderUnpaidItemBean.setShipMapAddress(bean.shipMapAddress);
                                orderUnpaidItemBean.setShipDetailAddress(bean.shipDetailAddress);
                                orderUnpaidItemBean.setReceiveName(bean.receiveName);
                                orderUnpaidItemBean.setReceivePhone(bean.receivePhone);
                                orderUnpaidItemBean.setReceiveProvince(bean.receiveProvince);
                                orderUnpaidItemBean.setReceiveCity(bean.receiveCity);
                                orderUnpaidItemBean.setReceiveDistrict(bean.receiveDistrict);
                                orderUnpaidItemBean.setReceiveSubAddress(bean.receiveSubAddress);
                                orderUnpaidItemBean.setReceiveMapAddress(bean.receiveMapAddress);
                                orderUnpaidItemBean.setReceiveDetailAddress(bean.receiveDetailAddress);
                                orderUnpaidItemBean.setTransportCharge(bean.transportCharge);
                                orderUnpaidItemBean.setGoodsName(bean.goodsNameTotal);
                                orderUnpaidItemBean.setWeight((int) bean.weightTotal);
                                orderUnpaidItemBean.setVolume(bean.volumeTotal);
                                orderUnpaidItemBean.setNum((int) bean.numTotal);
                                orderUnpaidItemBean.setArriveOrg(bean.arriveOrg);
                                orderUnpaidItemBean.setStatusCode(bean.statusCode);
                                orderUnpaidItemBean.setStatus(bean.status);
                                orderUnpaidItemBean.setCollectAmount(bean.collectAmount);
                            }
                            orderBillingAdapter.notifyItem(position, orderUnpaidItemBean);
                            break;
                    }
                }
            } else if (requestCode == 1000) {
                // The edit screen sends back the finished item and the index it was opened with,
                // so only that row is redrawn.
                OrderUnpaidItemBean bean = (OrderUnpaidItemBean) data.getSerializableExtra("orderUnpaidItemBean");
                int position = data.getIntExtra("index", -1);
                if (position != -1) {
                    orderBillingAdapter.notifyItem(position, bean);
                }
            } else if (requestCode == SCAN_CODE) {
                // Must be set before setText, because setText fires afterTextChanged, which posts
                // the delayed reload.
                isScanBack = true;
                String result = data.getStringExtra("codeNum");
                orderNo = result;
                edit_search.setText(result);
                // The scanned number becomes the filter, and the list reloads from page 0 with the
                // loading dialog.
                page = 0;
                getData(true);
            }
        }
    }

    private void showCalendar(LoginInputView view, Calendar selectedDate) {
        Utils.hideKeyboard(this);
        // The picker allows dates from the fixed start set on startDate up to one year after now.
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        startDate.set(2019, 0, 1);
        endDate.add(Calendar.YEAR, 1);
        TimePickerBuilder builder = new TimePickerBuilder(mContext, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                view.setText(sdf.format(date));
                try {
                    view.setTag(sdf.format(date));
                    // Formatting and then parsing drops the time of day, so the calendar holds
                    // midnight of the chosen day when the picker next opens.
                    selectedDate.setTime(sdf.parse(sdf.format(date)));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                // Any date choice reloads from the first page, even if the date did not change.
                page = 0;
                getData(true);
            }
        }).addOnCancelClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        }).isDialog(true).setDate(selectedDate).setRangDate(startDate, endDate);
        builder.build().show();
    }

    /******************************************网络请求局部***************************************/
    @Override
    public void getListSuccess(OrderUnpaidBean orderUnpaidBean) {
        loadingDialog.dismiss();
        if (page == 0) {
            orderBillingAdapter.update(orderUnpaidBean.getContent());
        } else {
            orderBillingAdapter.addData(orderUnpaidBean.getContent());
        }
        // The server's page count decides if more can load: with 3 pages, page 2 gives 2 >= 2 and
        // turns load-more off, while page 1 turns it on; with 0 pages, 0 >= -1 also turns it off.
        if (page >= orderUnpaidBean.getTotalPages() - 1) {
            refresh_layout.setEnableLoadMore(false);
        } else {
            refresh_layout.setEnableLoadMore(true);
        }
        refresh_layout.finishRefresh();
        refresh_layout.finishLoadMore();
    }

    @Override
    public void showLoading() {
        loadingDialog.show();
    }

    @Override
    public void showToast(String msg) {
        loadingDialog.dismiss();
        Utils.shortToast(mContext, msg);
        // Only a failed load-more gives back its page; a failed refresh keeps page at 0.
        if (refresh_layout.getState() == RefreshState.Loading && page > 0) page--;
        refresh_layout.finishRefresh();
        refresh_layout.finishLoadMore();
    }

    private void showDeleteDialog(OrderUnpaidItemBean bean, int position, int parenType) {
        final Dialog dialog = new Dialog(mContext, R.style.waybill_dialog_style);
        View view = LayoutInflater.from(mContext).inflate(R.layout.view_waybill_list_delete, null);
        TextView title = view.findViewById(R.id.title);
        // The extra title line is shown only for orders whose void needs a refund.
        if (bean.isToVoidNeedRefund()) {
            title.setVisibility(View.VISIBLE);
        } else {
            title.setVisibility(View.GONE);
        }
        view.findViewById(R.id.tv_btn_affirm).setOnClickListener(v -> {
            String note = ((EditText) view.findViewById(R.id.et_content)).getText().toString().trim();
            // A reason is required; blank input keeps the dialog open and shows a toast.
            if (!TextUtils.isEmpty(note)) {
                dialog.dismiss();
                // position and parenType go through the presenter, which hands position back to
                // deleteSuccess to remove the row.
                haveBillingOrderListPresent.delete(note, bean.getId(), position, parenType);
            } else {
                Utils.shortToast(mContext, "请输入作废原因");
            }
        });
        view.findViewById(R.id.tv_btn_cancel).setOnClickListener(v -> dialog.dismiss());
        dialog.setContentView(view);
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom(dialog.getWindow().getAttributes());
        // The dialog is 80% of the screen width and wraps its content height; the new attributes
        // are set after show().
        layoutParams.width = (int) (getWindowManager().getDefaultDisplay().getWidth() * 0.8);
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.show();
        dialog.getWindow().setAttributes(layoutParams);
    }

    @Override
    public void deleteSuccess(int position) {
        Utils.shortToast(mContext, "作废成功");
        loadingDialog.dismiss();
        // Removes the row at the index that was captured when the dialog was opened.
        orderBillingAdapter.remove(position);
    }

    @Override
    public void getDetailSuccess(String re, int index) {
        loadingDialog.dismiss();
    }
}
