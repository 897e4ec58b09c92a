/*
 * Shows one batch of unpaid orders taken from the "itemdata" intent extra and loads that batch's
 * order list through the presenter. The user can cancel the batch, or pay for it. Paying asks the
 * presenter for a payment view and then opens a NewPaymentDialog with a QR code and an advance-pay
 * option. Success can arrive by four routes: the advance-pay result, the dialog's poll, a
 * BatchTakeSuccessEvent, or a status query started by a socket event. Every route checks against
 * the shared outTradeNo or comes from a request sent with it, and ends by returning RESULT_OK and
 * finishing.
 */
package com.vallania.yjwl_inside.ui.main.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.vallania.yjwl_inside.R;
import com.vallania.yjwl_inside.app.YJApplication;
import com.vallania.yjwl_inside.base.BaseActivity;
import com.vallania.yjwl_inside.base.GetPaymentStatusCallback;
import com.vallania.yjwl_inside.bean.BatchUnpaidBean;
import com.vallania.yjwl_inside.bean.OrderUnpaidItemBean;
import com.vallania.yjwl_inside.bean.PaymentBaseView;
import com.vallania.yjwl_inside.bean.PaymentStatusBean;
import com.vallania.yjwl_inside.bean.PaymentWayType;
import com.vallania.yjwl_inside.bean.event.BatchTakeSuccessEvent;
import com.vallania.yjwl_inside.bean.event.SocketGetDataEvent;
import com.vallania.yjwl_inside.bean.event.SocketGetDataPrintEvent;
import com.vallania.yjwl_inside.iface.main.IBatchUnpaidDetailView;
import com.vallania.yjwl_inside.presenter.main.BatchUnpaidDetailPresent;
import com.vallania.yjwl_inside.print.WaybillPrint;
import com.vallania.yjwl_inside.ui.main.adapter.OrderUnpaidAdapter;
import com.vallania.yjwl_inside.utils.Utils;
import com.vallania.yjwl_inside.widget.NewPaymentDialog;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BatchUnpaidDetailActivity extends BaseActivity implements IBatchUnpaidDetailView {

    @BindView(R.id.recycle_batch_unpaid_detail)
    RecyclerView recycle_batch_unpaid_detail;
    /**
     * Created in initView with no rows; getListSuccess fills it.
     */
    OrderUnpaidAdapter mAdapter;
    /**
     * Both buttons dereference this without a null check, so they assume the extra was present.
     */
    BatchUnpaidBean batchUnpaidBean;
    // 批量待支付
    @BindView(R.id.tv_batch_time)
    TextView tv_batch_time;       //批量时间
    @BindView(R.id.tv_batch_ordernum)
    TextView tv_batch_ordernum;  //包含订单数量
    @BindView(R.id.tv_total_ordernum)
    TextView tv_total_ordernum;  //批量订单总数量
    @BindView(R.id.tv_total_orderfee)
    TextView tv_total_orderfee; //批量订单总费用

    private BatchUnpaidDetailPresent batchUnpaidDetailPresent;

    /**
     * Starts as the batch's own trade number and is replaced by the one returned with the payment
     * view. Every success route compares against, or was requested with, the current value.
     */
    private String outTradeNo;
    /**
     * Built on the first payment view, then reused and refreshed on later ones.
     */
    private NewPaymentDialog newPaymentDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView uses the bound RecyclerView, so it runs after super.onCreate.
        initView();
    }

    private void initView() {
        recycle_batch_unpaid_detail.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new OrderUnpaidAdapter(this, "暂无数据", false, false);
        recycle_batch_unpaid_detail.setAdapter(mAdapter);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_batch_unpaid_detail;
    }


    @OnClick({R.id.btn_unpaid_cancel, R.id.btn_unpaid_pay})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_unpaid_cancel:    //取消自己的批量支付状态
                // A true result from Utils.isDoubleClick drops the tap, so only one request is
                // sent.
                if (Utils.isDoubleClick()) return;
                batchUnpaidDetailPresent.cancelBatchPay(batchUnpaidBean.getBatchNo());
                break;
            case R.id.btn_unpaid_pay:       //去收银台
                if (Utils.isDoubleClick()) return;
                // The same list comes back as orderNoList in getStayPayViewSuccess.
                batchUnpaidDetailPresent.getStayPayView(batchUnpaidBean.getOrderNolist());
                break;
        }
    }


    @Override
    protected void initBundleData() {
        initTitle("详情");
        batchUnpaidDetailPresent = new BatchUnpaidDetailPresent(this, this);
        // This is null if the extra is missing. In that case no view is filled and no list request
        // is made.
        batchUnpaidBean = (BatchUnpaidBean) getIntent().getSerializableExtra("itemdata");
        if (batchUnpaidBean != null) {
            outTradeNo = batchUnpaidBean.getOutTradeNo();
            batchUnpaidDetailPresent.getBatchWaitPayListDetails(batchUnpaidBean.getBatchNo());
            // toString requires a non-null count, unlike the concatenation below, which would show
            // "null".
            tv_batch_ordernum.setText(batchUnpaidBean.getOrderNum().toString());
            tv_batch_time.setText(batchUnpaidBean.getCreateTime());
            //批量拼加
            tv_total_ordernum.setText("" + batchUnpaidBean.getOrderNum());
            // For example, a total of 12.5 shows as "¥ 12.5".
            tv_total_orderfee.setText("¥ " + batchUnpaidBean.getTotal());
        }
    }

    /**
     * 返回批量订单列表
     */
    @Override
    public void getListSuccess(List<OrderUnpaidItemBean> item) {
        loadingDialog.dismiss();
        mAdapter.update(item);
    }

    @Override
    public void showLoading() {
        loadingDialog.show();
    }

    @Override
    public void showToast(String string) {
        // Error and success messages alike end the loading spinner here.
        loadingDialog.dismiss();
        Utils.shortToast(mContext, string);
    }


    // 获取待支付状态
    @Override
    public void getStayPayViewSuccess(PaymentBaseView paymentBaseView, List<String> orderNoList) {
        loadingDialog.dismiss();
        // A null view only dismisses the spinner; no dialog opens.
        if (paymentBaseView != null) {
            // Adds each order number to the app-wide list once, skipping any already present.
            for (String str : orderNoList) {
                if (!YJApplication.orderNoList.contains(str)) {
                    YJApplication.orderNoList.add(str);
                }
            }
            // Later matches, the poll and advance pay all use this new number.
            outTradeNo = paymentBaseView.getOutTradeNo();
            if (newPaymentDialog == null) {
                newPaymentDialog = new NewPaymentDialog(this, PaymentWayType.TAKE_BATCH).builder().setOnClickCancel();
            }
            newPaymentDialog.setTitle(paymentBaseView.getAmount() + "");
            newPaymentDialog.setQrCode(paymentBaseView.getQrCode());
            newPaymentDialog.setEnable(paymentBaseView.isAdvance(), paymentBaseView.getBalance());
            // Reads the outTradeNo field at click time, not a value captured here.
            newPaymentDialog.setAdvancePayListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    batchUnpaidDetailPresent.submitAdvancePay(outTradeNo);
                }
            });
            // outTradeNo is passed by value now, while the check inside reads the field when the
            // status arrives.
            newPaymentDialog.setCreatePollListener(new NewPaymentDialog.OnPollListener() {
                @Override
                public void getStatusSuccess(PaymentStatusBean paymentStatusBean) {
                    if (paymentStatusBean != null && paymentStatusBean.isSuccess()) {
                        // Statuses for any other trade number are ignored.
                        if (outTradeNo.equals(paymentStatusBean.getOutTradeNo())) {
                            // Print data goes out on the event bus to whichever subscriber handles
                            // SocketGetDataPrintEvent.
                            EventBus.getDefault().post(new SocketGetDataPrintEvent(paymentStatusBean.getPrintDatas()));
                            if (newPaymentDialog != null) {
                                newPaymentDialog.paySuccess();
                            }
                            showToast("开单成功");
                            // Hands the launching intent back with RESULT_OK so the caller knows
                            // the batch changed.
                            Intent intent = getIntent();
                            setResult(Activity.RESULT_OK, intent);
                            finish();
                        }
                    }
                }
            }, outTradeNo);
            newPaymentDialog.show();

        }
    }


    @Override
    public void submitAdvancePaySuccess(List<WaybillPrint> waybillPrint) {
        loadingDialog.dismiss();
        //打印面单回传
        EventBus.getDefault().post(new SocketGetDataPrintEvent(waybillPrint));
        if (newPaymentDialog != null) {
            newPaymentDialog.paySuccess();
        }
        showToast("开单成功");
        Intent intent = getIntent();
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    public void cancelBatchSuccess() {
        showToast("取消成功");
        loadingDialog.dismiss();
        Intent intent = getIntent();
        setResult(Activity.RESULT_OK, intent);
        finish();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void payBatchSuccess(BatchTakeSuccessEvent eventOrder) {
        if (eventOrder != null && eventOrder.getOutTradeNo().equals(outTradeNo)) {
            if (newPaymentDialog != null) {
                newPaymentDialog.paySuccess();
            }
            showToast("开单成功");
            Intent intent = getIntent();
            setResult(Activity.RESULT_OK, intent);
            finish();
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void socketGetData(SocketGetDataEvent eventPrint) {
        // A socket event only triggers a status query while the dialog is on screen; otherwise it
        // is ignored.
        if (newPaymentDialog != null && newPaymentDialog.isShowing()) {
            batchUnpaidDetailPresent.getPaymentV2Status("TAKE_BATCH", outTradeNo, new GetPaymentStatusCallback() {
                @Override
                public void callback(PaymentStatusBean paymentStatusBean) {
                    if (paymentStatusBean != null && paymentStatusBean.isSuccess()) {
                        if (outTradeNo.equals(paymentStatusBean.getOutTradeNo())) {
                            EventBus.getDefault().post(new SocketGetDataPrintEvent(paymentStatusBean.getPrintDatas()));
                            if (newPaymentDialog != null) {
                                newPaymentDialog.paySuccess();
                            }
                            showToast("开单成功");
                            Intent intent = getIntent();
                            setResult(Activity.RESULT_OK, intent);
                            finish();
                        }
                    }
                }
            }, false);

        }
    }


}
