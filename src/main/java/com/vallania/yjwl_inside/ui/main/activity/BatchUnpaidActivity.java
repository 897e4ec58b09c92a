/*
 * Lists batches that are still awaiting payment and lets the user cancel a batch, pay it through a
 * payment dialog, or open its details. Paging is load-more only, and a page number is committed
 * only when its response arrives. Choosing "pay" saves batchNo and, once the payment view arrives,
 * outTradeNo. Four paths then report success: the dialog's poll, balance payment, a
 * BatchTakeSuccessEvent, and a socket event that sets off a status query. Each path removes the
 * matching batch from the adapter, and the activity finishes when the list becomes empty.
 */
package com.vallania.yjwl_inside.ui.main.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.vallania.yjwl_inside.R;
import com.vallania.yjwl_inside.app.YJApplication;
import com.vallania.yjwl_inside.base.BaseActivity;
import com.vallania.yjwl_inside.base.GetPaymentStatusCallback;
import com.vallania.yjwl_inside.bean.BatchUnpaidBean;
import com.vallania.yjwl_inside.bean.BatchUnpaidListBean;
import com.vallania.yjwl_inside.bean.PaymentBaseView;
import com.vallania.yjwl_inside.bean.PaymentStatusBean;
import com.vallania.yjwl_inside.bean.PaymentWayType;
import com.vallania.yjwl_inside.bean.event.BatchTakeSuccessEvent;
import com.vallania.yjwl_inside.bean.event.SocketGetDataEvent;
import com.vallania.yjwl_inside.bean.event.SocketGetDataPrintEvent;
import com.vallania.yjwl_inside.iface.main.IBatchUnpaidView;
import com.vallania.yjwl_inside.presenter.main.BatchUnpaidPresent;
import com.vallania.yjwl_inside.print.WaybillPrint;
import com.vallania.yjwl_inside.ui.main.adapter.BatchUnpaidAdapter;
import com.vallania.yjwl_inside.utils.Utils;
import com.vallania.yjwl_inside.widget.NewPaymentDialog;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BatchUnpaidActivity extends BaseActivity implements IBatchUnpaidView {
    @BindView(R.id.refreshlayout_batch_unpaid)
    SmartRefreshLayout refreshlayout_batch_unpaid;
    @BindView(R.id.recycle_batch_unpaid)
    RecyclerView recycle_batch_unpaid;
    private BatchUnpaidPresent batchUnpaidPresent;
    private BatchUnpaidAdapter batchUnpaidAdapter;
    /**
     * Last page that loaded successfully.
     */
    private int page = 0;
    /**
     * Page currently being requested. It is copied into page only on success, so after a failed
     * load-more the next attempt asks for the same page again: page 0, loadingPage 1, failure, and
     * the retry is still 1.
     */
    private int loadingPage = 0;
    private String outTradeNo;
    private String batchNo;
    private NewPaymentDialog newPaymentDialog;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }



    private void initView() {
        // Pull-to-refresh is off, so the only way to reload is load-more. The first page comes
        // from initBundleData.
        refreshlayout_batch_unpaid.setEnableRefresh(false);
        refreshlayout_batch_unpaid.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadingPage = page + 1;
                batchUnpaidPresent.getBatchWaitPayList(loadingPage);
            }
        });
        recycle_batch_unpaid.setLayoutManager(new LinearLayoutManager(mContext));
        batchUnpaidAdapter = new BatchUnpaidAdapter(mContext,"暂无数据");
        recycle_batch_unpaid.setAdapter(batchUnpaidAdapter);
        batchUnpaidAdapter.setOnItemClickListener(new BatchUnpaidAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BatchUnpaidBean itemData, String type) {
                // The adapter reports which button was tapped as a string, and a string with no
                // matching case does nothing.
                switch (type) {
                    case "cancel"://取消批量支付
                        batchUnpaidPresent.cancelBatchPay(itemData.getBatchNo());
                        break;
                    case "pay":
                        batchNo=itemData.getBatchNo();
                        // batchNo is saved now because submitAdvancePaySuccess later uses it to
                        // find the row to remove.
                        batchUnpaidPresent.getStayPayView(itemData.getOrderNolist());
                        break;
                    case "detail"://详情
                        Intent intent=new Intent(mContext,BatchUnpaidDetailActivity.class);
                        intent.putExtra("itemdata",itemData);
                        // Any RESULT_OK return is handled in onActivityResult, whatever its
                        // request code.
                        startActivityForResult(intent,111);
                        break;
                }
            }
        });
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_batch_unpaid;
    }

    @Override
    protected void initBundleData() {
        initTitle("批量待支付");
        batchUnpaidPresent=new BatchUnpaidPresent(this,this);
        // page and loadingPage are both 0 here, so the first success keeps page at 0 and fills the
        // list through update.
        batchUnpaidPresent.getBatchWaitPayList(page);

    }

    @Override
    public void getStayPayViewSuccess(PaymentBaseView paymentBaseView, List<String> orderNoList) {
        loadingDialog.dismiss();
        if (paymentBaseView!=null){
            // Adds the batch's order numbers to the shared application list, skipping ones already
            // present, so paying a batch twice adds no duplicates.
            for (String s:orderNoList){
                if (!YJApplication.orderNoList.contains(s)){
                    YJApplication.orderNoList.add(s);
                }
            }
            // Saved for matching later: the poll, the balance payment, the event handlers and the
            // socket status query all refer to this payment by outTradeNo.
            outTradeNo=paymentBaseView.getOutTradeNo();
            // The dialog is built once and reused for each batch. Its amount, QR code and balance
            // state are reset below on every call.
            if (newPaymentDialog == null) {
                newPaymentDialog = new NewPaymentDialog(
                        this,
                        PaymentWayType.TAKE_BATCH
                ).builder().setOnClickCancel();
            }
            newPaymentDialog.setTitle(paymentBaseView.getAmount() + "");
            newPaymentDialog.setQrCode(paymentBaseView.getQrCode());
            // Balance payment is set from the advance flag and the balance in the server's view.
            newPaymentDialog.setEnable(
                    paymentBaseView.isAdvance(),
                    paymentBaseView.getBalance()
            );
            newPaymentDialog.setAdvancePayListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    batchUnpaidPresent.submitAdvancePay(
                            outTradeNo
                    );
                }
            });

            newPaymentDialog.setCreatePollListener(new NewPaymentDialog.OnPollListener() {
                @Override
                public void getStatusSuccess(PaymentStatusBean bean) {
                    // Only a successful status for the current outTradeNo counts, so a poll reply
                    // for an earlier payment is ignored.
                    if (bean != null && bean.isSuccess() && outTradeNo.equals(bean.getOutTradeNo())) {
                        // 支付成功

                        EventBus.getDefault().post(
                                new SocketGetDataPrintEvent(bean.getPrintDatas())
                        );
                        if (newPaymentDialog != null) {
                            newPaymentDialog.paySuccess();
                        }
                        showToast("开单成功");
                        // Removes the first row whose batch number equals the one in the status,
                        // then finishes the activity if no rows remain.
                        List<BatchUnpaidBean> list = batchUnpaidAdapter.getList();
                        for (int i = 0; i < list.size(); i++) {
                            if (!TextUtils.isEmpty(bean.getBatchNo()) && bean.getBatchNo().equals(list.get(i).getBatchNo())) {
                                batchUnpaidAdapter.remove(i);
                                break;
                            }
                        }
                        if (batchUnpaidAdapter.getList().size()<=0){
                            finish();
                        }
                    }
                }
            }, outTradeNo);
            newPaymentDialog.show();
        }


    }

    @Override
    public void submitAdvancePaySuccess(List<WaybillPrint> list) {
        loadingDialog.dismiss();
        // 余额支付成功

        EventBus.getDefault().post(new SocketGetDataPrintEvent(list));
        if (newPaymentDialog != null) {
            newPaymentDialog.paySuccess();
            showToast("开单成功");
        }

        // Uses the batchNo field saved at the "pay" tap, because the balance-payment response
        // carries only print data.
        List<BatchUnpaidBean> listBatch = batchUnpaidAdapter.getList();
        for (int i = 0; i < listBatch.size(); i++) {
            if (!TextUtils.isEmpty(batchNo) && batchNo.equals(listBatch.get(i).getBatchNo())) {
                batchUnpaidAdapter.remove(i);
                break;
            }
        }
        if (batchUnpaidAdapter.getList().size()<=0){
            finish();
        }

    }

    @Override
    public void getBatchListSuccess(BatchUnpaidListBean batchUnpaidListBean) {
        loadingDialog.dismiss();
        // A successful response commits the requested page, even when its body is null.
        page = loadingPage;
        refreshlayout_batch_unpaid.finishLoadMore();
        refreshlayout_batch_unpaid.finishRefresh();
        if (batchUnpaidListBean == null) {
            refreshlayout_batch_unpaid.setEnableLoadMore(false);
            return;
        }
        if (page==0){
            batchUnpaidAdapter.update(batchUnpaidListBean.getContent());
        }else {
            batchUnpaidAdapter.addData(batchUnpaidListBean.getContent());
        }
        // More pages are allowed only when this was not the last one and content is present. For
        // example, with totalPages 4 and page 3, page+1 equals 4 and load-more is turned off.
        if (batchUnpaidListBean!=null&&
                batchUnpaidListBean.getTotalPages()!=page+1&&
                batchUnpaidListBean.getContent()!=null&&
                batchUnpaidListBean.getTotalElements()!=0){
            refreshlayout_batch_unpaid.setEnableLoadMore(true);
        }else {
            refreshlayout_batch_unpaid.setEnableLoadMore(false);
        }
    }

    @Override
    public void cancelBatchSuccess(String batchNo) {
        showToast("取消成功");
        loadingDialog.dismiss();
        // Matches on the batchNo parameter returned for the cancel call, not on the field set by
        // "pay".
        List<BatchUnpaidBean> list=batchUnpaidAdapter.getList();
        for (int i=0;i<list.size();i++){
            if (!TextUtils.isEmpty(batchNo)&&batchNo.equals(list.get(i).getBatchNo())){
                batchUnpaidAdapter.remove(i);
                break;
            }
        }
        if (batchUnpaidAdapter.getList().size()<=0){
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled. The returned item is matched by outTradeNo, and only the
        // first equal row is removed.
        if (resultCode==RESULT_OK){
            BatchUnpaidBean itemData=(BatchUnpaidBean) data.getSerializableExtra("itemdata");
            List<BatchUnpaidBean> list=batchUnpaidAdapter.getList();
            for (int i=0;i<list.size();i++){
                if (itemData.getOutTradeNo().equals(list.get(i).getOutTradeNo())){
                    batchUnpaidAdapter.remove(i);
                    break;
                }
            }
            if (batchUnpaidAdapter.getList().size()<=0){
                finish();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void payBatchSuccess(BatchTakeSuccessEvent bean){
        // The dialog is closed only when the event's outTradeNo is the payment now shown, but the
        // matching row is removed for any non-null event.
        if (bean!=null&&bean.getOutTradeNo().equals(outTradeNo)){
            if (newPaymentDialog!=null){
                newPaymentDialog.paySuccess();
            }
            showToast("开单成功");
        }
        if (bean!=null){
            List<BatchUnpaidBean> list=batchUnpaidAdapter.getList();
            for (int i=0;i<list.size();i++){
                if (bean.getOutTradeNo().equals(list.get(i).getOutTradeNo())){
                    batchUnpaidAdapter.remove(i);
                    break;
                }
            }
            if (batchUnpaidAdapter.getList().size()<=0){
                finish();
            }
        }


    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void socketGetData(SocketGetDataEvent bean) {
        // A status query is sent only while the payment dialog is open, so socket events at other
        // times are ignored.
        if (newPaymentDialog != null && newPaymentDialog.isShowing()) {

            batchUnpaidPresent.getPaymentV2Status(
                    "TAKE_BATCH",
                    outTradeNo,
                    new GetPaymentStatusCallback() {
                        @Override
                        public void callback(PaymentStatusBean bean) {
                            if (bean != null && bean.isSuccess() && outTradeNo.equals(bean.getOutTradeNo())) {
                                // 支付成功

                                EventBus.getDefault().post(
                                        new SocketGetDataPrintEvent(bean.getPrintDatas())
                                );
                                if (newPaymentDialog != null) {
                                    newPaymentDialog.paySuccess();
                                }
                                showToast("开单成功");
                                List<BatchUnpaidBean> list = batchUnpaidAdapter.getList();
                                for (int i = 0; i < list.size(); i++) {
                                    // Unlike the poll listener, this path finds the row by the
                                    // status's outTradeNo rather than by its batch number.
                                    if (bean.getOutTradeNo().equals(list.get(i).getOutTradeNo())) {
                                        batchUnpaidAdapter.remove(i);
                                        break;
                                    }
                                }
                                if (batchUnpaidAdapter.getList().size()<=0){
                                    finish();
                                }
                            }
                        }
                    },
                    false
            );
        }
    }

    @Override
    public void showLoading() {
        loadingDialog.show();
    }

    @Override
    public void showToast(String msg) {
        loadingDialog.dismiss();
        refreshlayout_batch_unpaid.finishLoadMore();
        refreshlayout_batch_unpaid.finishRefresh();
        Utils.shortToast(mContext, msg);
    }
}
