/*
 * Lists waiting orders fetched page by page through OrderUnpaidPresent, lets the user select
 * orders and then pay for them, cancel one of them, or print a waybill. Selection lives in three
 * lists: choiceOrderNoList holds order numbers, choiceOrderList holds the matching beans newest
 * first, and searchChoiceOrderList holds the subset whose ship phone ends with the search text.
 * refreshChoiceAdapter rebuilds the selected-orders list, count and fee from those lists, and
 * refreshCheckAll syncs the select-all box. Presenter callbacks and EventBus events (payment
 * success or error, cancellation, printing) remove finished orders from the page list and the
 * selection lists, then call refreshChoiceAdapter. After getStayPayViewSuccess, outTradeNo ties
 * payment events to the payment dialog that is open.
 */
package com.vallania.yjwl_inside.ui.main.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.vallania.yjwl_inside.R;
import com.vallania.yjwl_inside.app.YJApplication;
import com.vallania.yjwl_inside.base.BaseFragment;
import com.vallania.yjwl_inside.base.BaseFragmentActivity;
import com.vallania.yjwl_inside.base.GetPaymentStatusCallback;
import com.vallania.yjwl_inside.bean.OrderUnpaidBean;
import com.vallania.yjwl_inside.bean.OrderUnpaidItemBean;
import com.vallania.yjwl_inside.bean.PaymentBaseView;
import com.vallania.yjwl_inside.bean.PaymentStatusBean;
import com.vallania.yjwl_inside.bean.PaymentWayType;
import com.vallania.yjwl_inside.bean.event.BatchTakeSuccessEvent;
import com.vallania.yjwl_inside.bean.event.OrderCancelEvent;
import com.vallania.yjwl_inside.bean.event.PayErrorEvent;
import com.vallania.yjwl_inside.bean.event.PrintLableSuccessEvent;
import com.vallania.yjwl_inside.bean.event.RefreshUnpaidEvent;
import com.vallania.yjwl_inside.bean.event.SocketGetDataEvent;
import com.vallania.yjwl_inside.bean.event.SocketGetDataPrintEvent;
import com.vallania.yjwl_inside.bean.event.TakeSuccessEvent;
import com.vallania.yjwl_inside.iface.main.IOrderUnpaidView;
import com.vallania.yjwl_inside.network.exception.ApiException;
import com.vallania.yjwl_inside.presenter.main.OrderUnpaidPresent;
import com.vallania.yjwl_inside.print.WayBillPrintManager;
import com.vallania.yjwl_inside.print.WaybillPrint;
import com.vallania.yjwl_inside.ui.main.activity.BatchUnpaidActivity;
import com.vallania.yjwl_inside.ui.main.activity.ErrorOrderActivity;
import com.vallania.yjwl_inside.ui.main.activity.WaybillInfoActivity;
import com.vallania.yjwl_inside.ui.main.adapter.OrderUnpaidAdapter;
import com.vallania.yjwl_inside.utils.LogUtils;
import com.vallania.yjwl_inside.utils.Utils;
import com.vallania.yjwl_inside.widget.AlertDialog;
import com.vallania.yjwl_inside.widget.NewPaymentDialog;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UnpaidUnprintFragment extends BaseFragment implements IOrderUnpaidView {

    /**
     * Waybill parsed in getDetailSuccess and handed to print; it is replaced on each detail
     * response.
     */
    WaybillPrint mBean;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshlayout;
    @BindView(R.id.recycle_order_extract)
    RecyclerView mRecycle;
    @BindView(R.id.tv_total_orderfee)
    TextView tv_total_orderfee;
    @BindView(R.id.tv_total_ordernum)
    TextView tv_total_ordernum;
    @BindView(R.id.tv_btn_all)
    TextView tv_btn_all;
    @BindView(R.id.tv_btn_choice)
    TextView tv_btn_choice;
    @BindView(R.id.recycle_order_choice)
    RecyclerView recycle_order_choice;
    @BindView(R.id.btn_unpaid_pay)
    Button btn_unpaid_pay;
    @BindView(R.id.btn_unpaid_cancel)
    Button btn_unpaid_cancel;
    @BindView(R.id.checkbox_all)
    CheckBox checkbox_all;
    @BindView(R.id.rl_checkall_layout)
    RelativeLayout rl_checkall_layout;
    @BindView(R.id.edit_search)
    EditText mSearchView;
    @BindView(R.id.waybill_input_total_cv)
    CardView waybill_input_total_cv;

    OrderUnpaidAdapter mAdapter;
    OrderUnpaidAdapter mChoiceAdapter;
    OrderUnpaidPresent mPresent;
    private NewPaymentDialog newPaymentDialog;
    private String outTradeNo;
    /**
     * Selected order numbers; the same list object is handed to mAdapter's constructor, and every
     * selection path adds or removes here together with choiceOrderList.
     */
    List<String> choiceOrderNoList = new ArrayList<>();
    /**
     * Selected order beans kept parallel to choiceOrderNoList, inserted at index 0 so the newest
     * selection shows first; count and fee totals are summed from this list.
     */
    List<OrderUnpaidItemBean> choiceOrderList = new ArrayList<>();//选单完成的 对应choiceOrderNoList
    /**
     * Rebuilt by refreshChoiceAdapter only while phone is non-empty; it holds the selected orders
     * whose ship phone ends with phone, and is what the selected-orders list shows during a
     * search.
     */
    List<OrderUnpaidItemBean> searchChoiceOrderList = new ArrayList<>();  //搜索选中单后的集合
    /**
     * Zero-based page index: refresh resets it to 0, load-more increments it, and showToast steps
     * it back when a load-more ends there.
     */
    private int mPage = 0;

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Skips the search when another screen covers this one, so no refresh starts in the
            // background.
            if (!Utils.isActivityOnTop(getActivity()))
                return;
            super.handleMessage(msg);
            mRefreshlayout.autoRefresh();
            refreshChoiceAdapter();
        }
    };

    /**
     * Pay and cancel are turned off together while a request runs; showToast, the success
     * callbacks and getStayPayViewError turn them back on.
     */
    public void setBtnEnable(boolean isEnable) {
        btn_unpaid_pay.setEnabled(isEnable);
        btn_unpaid_cancel.setEnabled(isEnable);
    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_order_unpaid;
    }

    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {
        // Presenter needs the hosting activity as a BaseFragmentActivity; the cast fails if the
        // fragment sits in any other activity type.
        mPresent = new OrderUnpaidPresent(this, (BaseFragmentActivity) getActivity());
        initView();
        // Empties the shared set of order numbers being printed, so print's duplicate guard starts
        // clean for this fragment.
        YJApplication.orderPrintList.clear();
    }

    /**
     * Stores the resources string under the "resources" argument key.
     */
    public static UnpaidUnprintFragment newInstance(String resources) {
        UnpaidUnprintFragment fragment = new UnpaidUnprintFragment();
        Bundle args = new Bundle();
        args.putString("resources", resources);
        fragment.setArguments(args);
        return fragment;
    }

    public void refresh() {
        mRefreshlayout.autoRefresh();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads page 0 each time the fragment becomes visible, so orders paid or cancelled on
        // other screens drop out.
        mRefreshlayout.autoRefresh();
    }

    @OnClick({R.id.tv_btn_all, R.id.tv_btn_choice, R.id.tv_batch_unpaid, R.id.btn_unpaid_pay, R.id.btn_unpaid_cancel, R.id.rl_checkall, R.id.tv_batch_open_error})
    public void onClick(View view) {
        switch (view.getId()) {
            // "All" tab: shows the paged order list and the select-all row, and hides the
            // selected-orders list.
            case R.id.tv_btn_all:
                tv_btn_all.setTextColor(getResources().getColor(R.color.colorWhite));
                tv_btn_all.setBackground(getResources().getDrawable(R.drawable.shape_btn_left_blue));
                tv_btn_choice.setTextColor(getResources().getColor(R.color.colorGrey));
                tv_btn_choice.setBackground(getResources().getDrawable(R.drawable.shape_btn_right_grey));
                mRefreshlayout.setVisibility(View.VISIBLE);
                recycle_order_choice.setVisibility(View.GONE);
                rl_checkall_layout.setVisibility(View.VISIBLE);
                break;
            // "Selected" tab: shows only the selected-orders list; the select-all row is hidden
            // because it applies to the paged list.
            case R.id.tv_btn_choice:
                tv_btn_all.setTextColor(getResources().getColor(R.color.colorGrey));
                tv_btn_all.setBackground(getResources().getDrawable(R.drawable.shape_btn_left_grey));
                tv_btn_choice.setTextColor(getResources().getColor(R.color.colorWhite));
                tv_btn_choice.setBackground(getResources().getDrawable(R.drawable.shape_btn_right_blue));
                mRefreshlayout.setVisibility(View.GONE);
                recycle_order_choice.setVisibility(View.VISIBLE);
                rl_checkall_layout.setVisibility(View.GONE);
                break;
            case R.id.btn_unpaid_pay:
                if (Utils.isDoubleClick())
                    return;
                // Buttons are disabled before validation; each early return goes through
                // showToast, which enables them again.
                setBtnEnable(false);
                // At most 30 orders per payment; for example, 31 selected orders stop here with a
                // toast and no request.
                if (choiceOrderNoList.size() > 30) {
                    showToast("支付不能超过30单");
                    return;
                }
                if (choiceOrderNoList.size() > 0) {
                    // Hands the presenter a copy, so the clears of choiceOrderNoList after payment
                    // cannot change the list the request was built from.
                    List<String> noList = new ArrayList<>();
                    for (String no : choiceOrderNoList) {
                        noList.add(no);
                    }
                    mPresent.getStayPayView(noList);
                } else {
                    showToast("请选择订单支付");
                }
                break;

            case R.id.btn_unpaid_cancel:
                if (Utils.isDoubleClick())
                    return;
                setBtnEnable(false);
                // Cancel needs exactly one selected order: none or two or more give a toast, and
                // only a single order number reaches cancelOrder.
                if (choiceOrderNoList.size() <= 0) {
                    showToast("请选择订单取消");
                    return;
                } else if (choiceOrderNoList.size() > 1) {
                    showToast("只允许取消一单");
                    return;
                } else if (choiceOrderNoList.size() == 1) {
                    mPresent.cancelOrder(choiceOrderNoList.get(0));
                }
                break;

            case R.id.rl_checkall:

                // Select-all only touches the rows now in mAdapter; selected orders that are not
                // on screen (for example from an earlier search) stay selected when it is
                // unticked.
                List<OrderUnpaidItemBean> list = mAdapter.getList();
                // Toggles from the box's current state: unticked adds each row not yet selected,
                // ticked removes each row that is selected; contains keeps duplicates out.
                if (!checkbox_all.isChecked()) {
                    checkbox_all.setChecked(true);
                    for (OrderUnpaidItemBean bean : list) {
                        if (!choiceOrderNoList.contains(bean.getOrderNo())) {
                            choiceOrderNoList.add(bean.getOrderNo());
                            choiceOrderList.add(0, bean);//直接添加进订单对象
                        }
                    }
                } else {
                    checkbox_all.setChecked(false);
                    for (OrderUnpaidItemBean bean : list) {
                        if (choiceOrderNoList.contains(bean.getOrderNo())) {
                            choiceOrderNoList.remove(bean.getOrderNo());
                            removeOrder(bean.getOrderNo());
                        }
                    }
                }
                // Row checkboxes get their state from the selection list, so the whole list is
                // redrawn after a bulk change.
                mAdapter.notifyDataSetChanged();
                refreshChoiceAdapter();
                break;
            case R.id.tv_batch_unpaid:
                if (Utils.isDoubleClick())
                    return;
                startActivity(new Intent(getActivity(), BatchUnpaidActivity.class));
                break;
            case R.id.tv_batch_open_error:
                if (Utils.isDoubleClick())
                    return;
                startActivity(new Intent(getActivity(),ErrorOrderActivity.class));
                break;
            default:
                break;
        }
    }

    @Override
    public void cancelOrderSuccess() {
        setBtnEnable(true);
        loadingDialog.dismiss();
        searchChoiceOrderList.clear();
        choiceOrderList.clear();
        if (choiceOrderNoList != null && choiceOrderNoList.size() > 0) {
            // Cancel only proceeds with exactly one selection, so index 0 is the cancelled order;
            // the loop removes the first row with that number.
            String cancelOrderNo = choiceOrderNoList.get(0);
            List<OrderUnpaidItemBean> list = mAdapter.getList();
            for (int i = 0; i < list.size(); i++) {
                if (cancelOrderNo.equals(list.get(i).getOrderNo())) {
                    mAdapter.remove(i);
                    break;
                }
            }
        }
        choiceOrderNoList.clear();
        refreshChoiceAdapter();
    }

    private void initView() {
        mRecycle.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Main list adapter gets choiceOrderNoList so rows can show whether they are selected; the
        // selected-orders adapter below is built with false instead.
        mAdapter = new OrderUnpaidAdapter(getActivity(), "暂无数据", choiceOrderNoList);
        mRecycle.setAdapter(mAdapter);

        recycle_order_choice.setLayoutManager(new LinearLayoutManager(getActivity()));
        mChoiceAdapter = new OrderUnpaidAdapter(getActivity(), "暂无数据", false);
        recycle_order_choice.setAdapter(mChoiceAdapter);

        mAdapter.setOnItemClickListener(new OrderUnpaidAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(OrderUnpaidItemBean orderBean, String type, boolean isChoice) {
                // "choice" toggles selection of the tapped row and "orderDetail" opens the waybill
                // screen; other type strings are ignored.
                switch (type) {
                    case "choice":
                        String orderNo = orderBean.getOrderNo();
                        if (isChoice) {
                            // Ticking an order already in the list does nothing, so the two
                            // selection lists never hold duplicates.
                            if (!choiceOrderNoList.contains(orderNo)) {
                                choiceOrderNoList.add(orderNo);
                                choiceOrderList.add(0, orderBean);
                            }
                        } else {
                            if (choiceOrderNoList.contains(orderNo)) {
                                choiceOrderNoList.remove(orderNo);
                                //根据orderNo再去相对应的OrderUnpaidItemBean对象并删除
                                removeOrder(orderNo);
                            }
                        }
                        refreshChoiceAdapter();
                        // Select-all is recomputed because one toggle can complete or break the
                        // set of all rows being selected.
                        refreshCheckAll();
                        break;
                    case "orderDetail":
                        Intent intent = new Intent(getActivity(), WaybillInfoActivity.class);
                        intent.putExtra("order", orderBean);
                        intent.putExtra("orderNo", orderBean.getOrderNo());
                        intent.putExtra("isUnprintOrUnpaid",true);
                        intent.putExtra("tempOrder",true);
                        startActivity(intent);
                        break;
                }

            }
        });

        mChoiceAdapter.setOnItemClickListener(new OrderUnpaidAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(OrderUnpaidItemBean orderBean, String data, boolean isChoice) {
                // In the selected-orders list "cancel" means deselect only; the order itself is
                // not cancelled.
                switch (data) {
                    case "orderDetail":
                        Intent intent = new Intent(getActivity(), WaybillInfoActivity.class);
                        intent.putExtra("order", orderBean);
                        intent.putExtra("orderNo", orderBean.getOrderNo());
                        intent.putExtra("isUnprintOrUnpaid",true);
                        intent.putExtra("tempOrder",true);
                        startActivity(intent);
                        break;
                    case "cancel":
                        String orderNo = orderBean.getOrderNo();
                        if (choiceOrderNoList.contains(orderNo)) {
                            choiceOrderNoList.remove(orderNo);
                            //根据orderNo再去相对应的OrderUnpaidItemBean对象并删除
                            removeOrder(orderNo);
                        }
                        // Main list is redrawn so the deselected row's checkbox clears.
                        mAdapter.notifyDataSetChanged();
                        refreshChoiceAdapter();
                        refreshCheckAll();
                        break;
                }
            }
        });

        mSearchView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // Search runs on the IME search key only when the text has 6 or more
                    // characters or is empty; 1 to 5 characters do nothing, but the key is still
                    // consumed by returning true.
                    phone = v.getText() + "";
                    if (phone.length() >= 6) {
                        Utils.hideKeyboard(getActivity());
                        mRefreshlayout.autoRefresh();
                        refreshChoiceAdapter();
                    }
                    if (phone.length() == 0) {
                        mRefreshlayout.autoRefresh();
                        refreshChoiceAdapter();
                    }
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
                // Each change stores the text in phone at once, cancels any pending delayed
                // search, and schedules a new one only at 6 or more characters.
                phone = s.toString();
                if (mHandler != null) {
                    mHandler.removeMessages(0);
                }
                if (s.toString().length() >= 6) {
                    mHandler.sendEmptyMessageDelayed(0, 500);
                }

                // Clearing the field reloads at once without the delay, so the full list and the
                // full selected list come back.
                if (phone.length() == 0) {
                    mRefreshlayout.autoRefresh();
                    refreshChoiceAdapter();
                }
            }
        });

        // Load-more starts off; getListSuccess turns it on only while more pages remain.
        mRefreshlayout.setEnableLoadMore(false);
        mRefreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-to-refresh always restarts at page 0 with the current search text, so
                // getListSuccess replaces the rows instead of appending.
                mPage = 0;
                mPresent.getWaitOrder(mPage, phone);
            }
        });
        mRefreshlayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                mPage++;
                mPresent.getWaitOrder(mPage, phone);
            }
        });
    }

    @Override
    public void getListSuccess(OrderUnpaidBean orderUnpaidBean) {
        // The loading dialog is dismissed before the on-top check, so it never stays open. The
        // refresh indicators are finished on both sides of that check.
        loadingDialog.dismiss();
        if (!Utils.isActivityOnTop(getActivity())) {
            // Refresh indicators are finished even when another screen covers this one, so the
            // spinner does not stay up.
            mRefreshlayout.finishRefresh();
            mRefreshlayout.finishLoadMore();
            return;
        }
        Utils.hideKeyboard(getActivity());

        if (orderUnpaidBean != null) {
            // A null content list is replaced with an empty one, so the size checks and adapter
            // calls below always get a list.
            if (orderUnpaidBean.getContent() == null) {
                orderUnpaidBean.setContent(new ArrayList<>());
            }
            if (orderUnpaidBean.getContent().size() > 0) {
                waybill_input_total_cv.setVisibility(View.VISIBLE);
            } else {
                waybill_input_total_cv.setVisibility(View.GONE);
            }
            // Page 0 replaces the rows; later pages append to them.
            if (mPage == 0) {
                mAdapter.update(orderUnpaidBean.getContent());
            } else {
                mAdapter.addData(orderUnpaidBean.getContent());
            }
            // Load-more turns off on the last page: with totalPages 3, page 2 meets 2 >= 2; with
            // totalPages 0 the bound is -1, so page 0 also turns it off.
            if (mPage >= orderUnpaidBean.getTotalPages() - 1) {
                mRefreshlayout.setEnableLoadMore(false);
            } else {
                mRefreshlayout.setEnableLoadMore(true);
            }

            // Newly loaded rows may not be selected, so the select-all box is recomputed.
            refreshCheckAll();
        } else {
            waybill_input_total_cv.setVisibility(View.GONE);
        }
        mRefreshlayout.finishRefresh();
        mRefreshlayout.finishLoadMore();
    }

    @Override
    public void showLoading() {
        loadingDialog.show();
    }

    /**
     * 刷新全选多选框状态
     */
    public void refreshCheckAll() {
        List<OrderUnpaidItemBean> list = mAdapter.getList();
        // No selections or no rows means unticked; otherwise the box is ticked only if every row's
        // order number is selected.
        if (choiceOrderNoList.size() == 0 || list.size() == 0) {
            checkbox_all.setChecked(false);
            return;
        }

        for (OrderUnpaidItemBean aList : list) {
            if (!choiceOrderNoList.contains(aList.getOrderNo())) {
                checkbox_all.setChecked(false);
                return;
            }
        }
        checkbox_all.setChecked(true);
    }

    /**
     * Current search text; it is read by the refresh and load-more listeners and by
     * refreshChoiceAdapter's phone suffix filter.
     */
    private String phone;

    /**
     * 刷新已选择单adapter 更新底部选择数量和价格
     */
    public void refreshChoiceAdapter() {
        // Fee and count cover every selected order, even while a search shows only part of them.
        int cashPayTotal = 0;

        if (!TextUtils.isEmpty(phone))//存在查询时才初始化
            searchChoiceOrderList.clear();
        String orderNo;
        // Ship phones are matched by suffix: with phone "123456" and a ship phone "13800123456",
        // the last 6 characters are "123456", so the order joins the search list; ship phones
        // shorter than phone are skipped.
        for (OrderUnpaidItemBean bean : choiceOrderList) {
            orderNo = bean.getShipPhone();
            if (!TextUtils.isEmpty(phone) && phone.length() <= orderNo.length()) {//如果输入框有数据 查询单添加到集合中
                String last4digit = orderNo.substring(orderNo.length() - phone.length(), orderNo.length());
                if (phone.equals(last4digit))
                    searchChoiceOrderList.add(0, bean);
            }
            cashPayTotal = cashPayTotal + bean.getCashPayTotal();
        }

        if (!TextUtils.isEmpty(phone)) {//输入框存在数据 刷新查询后已选的单adapter
            mChoiceAdapter.update(searchChoiceOrderList);
        } else {//输入框无数据 刷新已选的单adapter
            mChoiceAdapter.update(choiceOrderList);
        }

        tv_total_ordernum.setText(choiceOrderList.size() + "");
        tv_total_orderfee.setText("¥ " + cashPayTotal);

        // Total card shows only while the page list has rows, even if some selections remain.
        if (mAdapter.getList().size() > 0) {
            waybill_input_total_cv.setVisibility(View.VISIBLE);
        } else {
            waybill_input_total_cv.setVisibility(View.GONE);
        }

    }

    /**
     * Also called on success paths, so besides the toast it dismisses loading, enables the buttons
     * and finishes both refresh indicators.
     */
    @Override
    public void showToast(String msg) {
        loadingDialog.dismiss();
        Utils.shortToast(getActivity(), msg);
        setBtnEnable(true);
        // If the toast ends a load-more, the page counter steps back: page 3 becomes 2, so the
        // next load-more asks for 3 again.
        if (mRefreshlayout.getState() == RefreshState.Loading && mPage > 0) {
            mPage--;
        }
        mRefreshlayout.finishRefresh();
        mRefreshlayout.finishLoadMore();
    }

    @Override
    public void getStayPayViewError(ApiException e) {
        setBtnEnable(true);
        loadingDialog.dismiss();
        // For error code "payment001" the message is shown in a dialog and e.getData() is parsed
        // as a JSON list of order numbers; those orders are removed from the page list and the
        // selection.
        if ("payment001".equals(e.getCode())) {
            new AlertDialog(getContext()).builder()
                    .setMsg(e.getMsg())
                    .setPositiveButton("知道了")
                    .show();
            List<String> list = new Gson().fromJson(e.getData(), new TypeToken<List<String>>() {
            }.getType());
            refreshUnpaid(new RefreshUnpaidEvent(list));
        } else {
            showToast(e.getMsg());
        }
    }

    @Override
    public void getStayPayViewSuccess(PaymentBaseView paymentBaseView, List<String> orderNoList) {
        setBtnEnable(true);
        loadingDialog.dismiss();
        if (paymentBaseView != null) {
            // Order numbers being paid are merged into the application-wide list without
            // duplicates.
            for (String s : orderNoList) {
                if (!YJApplication.orderNoList.contains(s)) {
                    YJApplication.orderNoList.add(s);
                }
            }
            // outTradeNo is replaced on each new payment, so later events are matched against the
            // latest trade only.
            outTradeNo = paymentBaseView.getOutTradeNo();
            // One payment dialog is built and reused; each call sets its title, QR code,
            // advance-pay state and listeners again.
            if (newPaymentDialog == null)
                newPaymentDialog = new NewPaymentDialog(getActivity(), PaymentWayType.TAKE_BATCH)
                        .builder()//提货
                        .setOnClickCancel();
            newPaymentDialog.setTitle(paymentBaseView.getAmount() + "");
            newPaymentDialog.setQrCode(paymentBaseView.getQrCode());
            newPaymentDialog.setEnable(paymentBaseView.isAdvance(), paymentBaseView.getBalance());
            newPaymentDialog.setAdvancePayListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (Utils.isDoubleClick())
                        return;
                    // Advance payment settles the trade stored in outTradeNo when the button is
                    // pressed.
                    mPresent.submitAdvancePay(outTradeNo);
                }
            });
            newPaymentDialog.setCreatePollListener(new NewPaymentDialog.OnPollListener() {
                @Override
                public void getStatusSuccess(PaymentStatusBean paymentStatusBean) {
                    if (paymentStatusBean == null)
                        return;
                    // A successful status posts the print data at once; if the status belongs to
                    // the current trade the selection is cleared and the list reloads, otherwise
                    // only the printed orders are removed.
                    if (paymentStatusBean.isSuccess()) {
                        //直接打印
                        EventBus.getDefault().post(new SocketGetDataPrintEvent(paymentStatusBean.getPrintDatas()));
                        if (paymentStatusBean.getOutTradeNo().equals(outTradeNo)) {
                            mRefreshlayout.autoRefresh();
                            choiceOrderNoList.clear();
                            choiceOrderList.clear();
                            searchChoiceOrderList.clear();
                            refreshChoiceAdapter();
                            if (newPaymentDialog != null) {
                                newPaymentDialog.paySuccess();
                                showToast("开单成功");
                            }
                        } else {
                            List<String> list = new ArrayList<>();
                            for (WaybillPrint print : paymentStatusBean.getPrintDatas()) {
                                list.add(print.orderNo);
                            }
                            refreshUnpaid(new RefreshUnpaidEvent(list));
                        }
                    }
                }
            }, outTradeNo);
            newPaymentDialog.show();
            // For more than one order the paid orders leave the page list and the selection as
            // soon as the dialog opens; a single order stays selected until payment finishes.
            if (orderNoList.size() > 1) {
                choiceOrderList.clear();
                searchChoiceOrderList.clear();

                List<OrderUnpaidItemBean> list = mAdapter.getList();
                for (int i = 0; i < list.size(); i++) {
                    for (String orderNo : choiceOrderNoList) {
                        if (orderNo.equals(list.get(i).getOrderNo())) {
                            mAdapter.remove(i);
                            // After remove(i) the next row shifts into index i, so i steps back to
                            // check that row too.
                            i--;
                            break;
                        }
                    }
                }
                choiceOrderNoList.clear();
                refreshChoiceAdapter();
            }
        }
    }

    @Override
    public void submitAdvancePaySuccess(List<WaybillPrint> list) {
        // Advance payment finished: print data is posted, the list reloads, and all three
        // selection lists are emptied.
        loadingDialog.dismiss();
        EventBus.getDefault().post(new SocketGetDataPrintEvent(list));
        mRefreshlayout.autoRefresh();
        choiceOrderNoList.clear();
        choiceOrderList.clear();
        searchChoiceOrderList.clear();
        refreshChoiceAdapter();
        if (newPaymentDialog != null) {
            newPaymentDialog.paySuccess();
            showToast("开单成功");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void payError(PayErrorEvent event) {
        // Only an error for the current trade closes the dialog; errors for other trades are
        // ignored.
        if (event != null && event.getOutTradeNo().equals(outTradeNo) && newPaymentDialog != null) {
            //支付失败
            newPaymentDialog.dismiss();
            showToast(event.getErrorMsg());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void paySuccess(TakeSuccessEvent event) {
        if (event != null) {
            // Success for the current trade clears everything and reloads; a success for another
            // trade removes only that waybill's order.
            if (event.getOutTradeNo().equals(outTradeNo)) {
                mRefreshlayout.autoRefresh();
                choiceOrderNoList.clear();
                choiceOrderList.clear();
                searchChoiceOrderList.clear();
                refreshChoiceAdapter();
                if (newPaymentDialog != null) {
                    newPaymentDialog.paySuccess();
                    showToast("开单成功");
                }
            } else {
                List<String> list = new ArrayList<>();
                list.add(event.getWaybillPrint().orderNo);
                refreshUnpaid(new RefreshUnpaidEvent(list));
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void socketGetData(SocketGetDataEvent event) {
        // Socket data only matters while the payment dialog is visible; the status of the current
        // trade is then queried for "TAKE_BATCH".
        if (newPaymentDialog != null && newPaymentDialog.isShowing()) {
            mPresent.getPaymentV2Status("TAKE_BATCH", outTradeNo, new GetPaymentStatusCallback() {
                @Override
                public void callback(PaymentStatusBean bean) {
                    // Only a successful status for the current trade is handled: print data is
                    // posted, the selection is cleared and the list reloads.
                    if (bean != null && bean.isSuccess() && outTradeNo.equals(bean.getOutTradeNo())) {
                        //直接打印
                        EventBus.getDefault().post(new SocketGetDataPrintEvent(bean.getPrintDatas()));
                        if (bean.getOutTradeNo().equals(outTradeNo)) {
                            mRefreshlayout.autoRefresh();
                            choiceOrderNoList.clear();
                            choiceOrderList.clear();
                            searchChoiceOrderList.clear();
                            refreshChoiceAdapter();
                            if (newPaymentDialog != null) {
                                newPaymentDialog.paySuccess();
                                showToast("开单成功");
                            }
                        } else {
                            List<String> list = new ArrayList<>();
                            for (WaybillPrint b : bean.getPrintDatas()) {
                                list.add(b.orderNo);
                            }
                            refreshUnpaid(new RefreshUnpaidEvent(list));
                        }
                    }
                }
            }, false);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void payBatchSuccess(BatchTakeSuccessEvent event) {
        if (event != null) {
            // Batch success for the current trade clears the selection and reloads; a batch for
            // another trade removes each of its waybills' orders.
            if (event.getOutTradeNo().equals(outTradeNo)) {
                mRefreshlayout.autoRefresh();
                choiceOrderNoList.clear();
                choiceOrderList.clear();
                searchChoiceOrderList.clear();
                refreshChoiceAdapter();
                if (newPaymentDialog != null) {
                    newPaymentDialog.paySuccess();
                    showToast("开单成功");
                }
            } else {
                List<String> list = new ArrayList<>();
                for (WaybillPrint b : event.getList()) {
                    list.add(b.orderNo);
                }
                refreshUnpaid(new RefreshUnpaidEvent(list));
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void orderCancel(OrderCancelEvent event) {
        if (event != null) {
            // Payment dialog closes only if the cancellation belongs to its trade, but the order
            // is removed from all four lists either way.
            if (event.getOutTradeNo().equals(outTradeNo)) {
                if (newPaymentDialog != null && newPaymentDialog.isShowing()) {
                    newPaymentDialog.dismiss();
                }
            }
            // Each loop removes the first match and stops, since one order number appears at most
            // once per list.
            for (int i = 0; i < mAdapter.getList().size(); i++) {
                if (mAdapter.getList().get(i).getOrderNo().equals(event.getOrderNo())) {
                    mAdapter.remove(i);
                    break;
                }
            }

            for (int i = 0; i < choiceOrderList.size(); i++) {
                if (choiceOrderList.get(i).getOrderNo().equals(event.getOrderNo())) {
                    choiceOrderList.remove(i);
                    break;
                }
            }

            for (int i = 0; i < searchChoiceOrderList.size(); i++) {
                if (searchChoiceOrderList.get(i).getOrderNo().equals(event.getOrderNo())) {
                    searchChoiceOrderList.remove(i);
                    break;
                }
            }

            // Removing inside the for-each is followed straight away by break, so the iterator is
            // never advanced after the change.
            for (String orderNo : choiceOrderNoList) {
                if (orderNo.equals(event.getOrderNo())) {
                    choiceOrderNoList.remove(orderNo);
                    break;
                }
            }
            refreshChoiceAdapter();
        }
    }

    /**
     * 打印完成后 打单页面移除相应的单
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void upChangeTab(PrintLableSuccessEvent event) {
        // Printed order leaves the page list, choiceOrderList and searchChoiceOrderList, first
        // match in each.
        List<OrderUnpaidItemBean> list = mAdapter.getList();

        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getOrderNo().equals(event.getOrderNo())) {
                mAdapter.remove(i);
                break;
            }
        }

        for (int i = 0; i < choiceOrderList.size(); i++) {
            if (choiceOrderList.get(i).getOrderNo().equals(event.getOrderNo())) {
                choiceOrderList.remove(i);
                break;
            }
        }

        for (int i = 0; i < searchChoiceOrderList.size(); i++) {
            if (searchChoiceOrderList.get(i).getOrderNo().equals(event.getOrderNo())) {
                searchChoiceOrderList.remove(i);
                break;
            }
        }
        refreshChoiceAdapter();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshUnpaid(RefreshUnpaidEvent event) {
        List<OrderUnpaidItemBean> list = mAdapter.getList();
        // For each order number in the event, the first matching entry is removed from the page
        // list and each selection list; then totals are rebuilt once.
        for (String otn : event.getOrderList()) {
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getOrderNo().equals(otn)) {
                    mAdapter.remove(i);
                    break;
                }
            }

            for (int i = 0; i < choiceOrderList.size(); i++) {
                if (choiceOrderList.get(i).getOrderNo().equals(otn)) {
                    choiceOrderList.remove(i);
                    break;
                }
            }

            for (int i = 0; i < searchChoiceOrderList.size(); i++) {
                if (searchChoiceOrderList.get(i).getOrderNo().equals(otn)) {
                    searchChoiceOrderList.remove(i);
                    break;
                }
            }

            if (choiceOrderNoList.contains(otn)) {
                choiceOrderNoList.remove(otn);
            }
        }
        refreshChoiceAdapter();
    }


    @Override
    public void getDetailSuccess(String response, int numInt) {
        loadingDialog.dismiss();
        // Response JSON becomes the waybill; numInt becomes tagPrintNum, which sets how many
        // labels print.
        mBean = new Gson().fromJson(response, WaybillPrint.class);
        showToast("打印中.....");
        mBean.tagPrintNum = numInt;
        print(mBean);
    }

    private void print(WaybillPrint bean) {
        // An order number already in the application-wide print list is skipped, so the same
        // waybill is not sent twice while a print is running.
        if (YJApplication.orderPrintList.contains(bean.orderNo)) {
            LogUtils.e("正在打印");
            return;
        }
        YJApplication.orderPrintList.add(bean.orderNo);
        bean.isPrintLabel = true;
        bean.isPrintCustomer = true;
        bean.reprint = "";
        if (bean.receipt) {
            bean.hdModeValue = "是";
        } else {
            bean.hdModeValue = "否";
        }
        // Labels print from 1 to tagPrintNum, or to the sub-item count when tagPrintNum is 0 or
        // less: with 3 subs and tagPrintNum 0, labels 1 to 3 print.
        bean.startPrintLabel = 1;
        if (bean.tagPrintNum > 0) {
            bean.endPrintLabel = bean.tagPrintNum;
        } else {
            bean.endPrintLabel = bean.subs.size();
        }

        // Router type "LYLX_TCLY" also turns on the three-part, stub and delivery prints.
        if ("LYLX_TCLY".equals(bean.routerTypeCode)) {
            bean.isThreeUnite = true;
            bean.isPrintStub = true;
            bean.isPrintDelivery = true;
        }

        // A printer exception is logged, the order number leaves orderPrintList and the user is told.
        try {
            WayBillPrintManager.getIntence(getActivity()).print(bean);
        } catch (Exception e) {
            e.printStackTrace();
            // On failure the order number leaves the print list, so the same order can be printed
            // again.
            YJApplication.orderPrintList.remove(bean.orderNo);
            Utils.shortToast(getActivity(), "打印失败");
        }
    }

    /**
     * 根据orderNo从choiceOrderList中删除
     *
     * @param orderNo
     */
    private void removeOrder(String orderNo) {
        //移除已选单
        Iterator<OrderUnpaidItemBean> iterator = choiceOrderList.iterator();
        // Removes only the first bean with that order number, which is enough because selection
        // paths never add duplicates.
        while (iterator.hasNext()) {
            OrderUnpaidItemBean itemBean = iterator.next();
            if (orderNo.equals(itemBean.getOrderNo())) {
                iterator.remove();
                break;
            }
        }
    }

    /**
     * Empty or null text gives 0; any other text goes to Integer.parseInt, which throws
     * NumberFormatException for text that is not a number.
     */
    private int toIntForString(String str) {
        if (TextUtils.isEmpty(str)) {
            return 0;
        } else {
            return Integer.parseInt(str);
        }
    }
}
