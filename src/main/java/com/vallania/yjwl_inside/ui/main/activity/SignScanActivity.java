/*
 * Runs a batch-signing screen: waybills are added by hardware scan, by the camera scan activity or
 * by typed search, and the pending list is capped at 50 rows. Each request goes through
 * SignScanPresent, and results come back through the ISignScanView callbacks in this class. When a
 * batch sign returns a payment, a QR dialog shows the amount and can switch to advance payment.
 * Completion is detected by manual refresh, the dialog's poll, a SignSuccessEvent, or a socket
 * event that triggers a status query. Every success path checks the reported trade number against
 * outTradeNo, then closes the payment and reloads the list.
 */
package com.vallania.yjwl_inside.ui.main.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.vallania.yjwl_inside.R;
import com.vallania.yjwl_inside.base.BaseActivity;
import com.vallania.yjwl_inside.base.CommonParamsCallback;
import com.vallania.yjwl_inside.base.GetPaymentStatusCallback;
import com.vallania.yjwl_inside.bean.ClientSignBean;
import com.vallania.yjwl_inside.bean.CommonParamsBean;
import com.vallania.yjwl_inside.bean.PaymentBaseView;
import com.vallania.yjwl_inside.bean.PaymentStatusBean;
import com.vallania.yjwl_inside.bean.ScanSignBean;
import com.vallania.yjwl_inside.bean.event.SignSuccessEvent;
import com.vallania.yjwl_inside.bean.event.SocketGetDataEvent;
import com.vallania.yjwl_inside.iface.main.ISignScanView;
import com.vallania.yjwl_inside.presenter.main.SignScanPresent;
import com.vallania.yjwl_inside.ui.main.adapter.SignScanListAdapter;
import com.vallania.yjwl_inside.utils.KeyBoardUtils;
import com.vallania.yjwl_inside.utils.LogUtils;
import com.vallania.yjwl_inside.utils.Utils;
import com.vallania.yjwl_inside.widget.AlertDialog;
import com.vallania.yjwl_inside.widget.MyQrcodeDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SignScanActivity extends BaseActivity implements ISignScanView {
    @BindView(R.id.tv_btn_history_sign)
    TextView tv_btn_history_sign;
    @BindView(R.id.ed_orderno)
    EditText ed_orderno;
    @BindView(R.id.tv_unload_num)
    TextView tv_unload_num;
    @BindView(R.id.tv_install_piece)
    TextView tv_install_piece;
    @BindView(R.id.tv_bottom_text)
    TextView tv_bottom_text;
    @BindView(R.id.recycle_clientsign)
    RecyclerView recycle_clientsign;
    /**
     * Request code for ScanCodeActivity, matched again in onActivityResult.
     */
    private static final int SCAN_CODE = 0x66;

    private SignScanPresent signScanPresent;
    private SignScanListAdapter signScanListAdapter;
    private MyQrcodeDialog myQrcodeDialog;
    /**
     * Starts as an empty list and is replaced when the common-params callback arrives.
     */
    private List<String> onlinePayDateArray = new ArrayList<>();
    /**
     * Replaced on each batch sign and on each pay-type switch. Success handlers compare against
     * it, so a result for an older trade number is ignored.
     */
    private String outTradeNo;//当前支付二维码接口返回唯一id

    /**
     * 扫码添加签收运单
     */
    @Override
    public void ScanSuccess() {
        // Does nothing when no scan manager exists or the scan produced no text.
        if (mScanManager != null && !TextUtils.isEmpty(mScanManager.getScanResult())) {
            String result = Utils.replaceBlank(mScanManager.getScanResult());
            // The cap counts rows already listed: with 49 rows a scan is still searched, with 50
            // it is refused.
            if (signScanListAdapter.getList().size() >= 50) {
                showToast("批量签收最多50单");
            } else {
                signScanPresent.searchSignOrder(result);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Creates the adapter that the 50-row checks and list callbacks depend on. signScanPresent
        // must already be set by initBundleData at this point.
        initView();

        //历史签收入口
        boolean signHistory = getIntent().getBooleanExtra("signHistory", false);
        // The extra defaults to false, so callers that don't pass it get no history button.
        if (signHistory) {
            tv_btn_history_sign.setVisibility(View.VISIBLE);
        } else {
            tv_btn_history_sign.setVisibility(View.GONE);
        }
        //获取支付相关配置
        signScanPresent.getCommonParams(new CommonParamsCallback() {
            @Override
            public void callback(CommonParamsBean bean) {
                onlinePayDateArray = bean.getOnlinePayDateArray();
            }
        }, false);
        // Loads the current pending list on open. The result lands in getScanSignListSuccess.
        signScanPresent.sweepCodeSignsPageList();
    }

    private void initView() {
        ed_orderno.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard search action is handled. It returns true even for empty text,
                // so the action is consumed; other actions return false for default handling.
                switch (actionId) {
                    case EditorInfo.IME_ACTION_SEARCH:
                        String orderNo = ed_orderno.getText().toString().trim();
                        if (!TextUtils.isEmpty(orderNo)) {
                            // Focus and keyboard are dropped before the search so the list is
                            // visible when results arrive.
                            ed_orderno.clearFocus();
                            KeyBoardUtils.closeKeybord(ed_orderno, mContext);
                            if (signScanListAdapter.getList().size() >= 50) {
                                showToast("批量签收最多50单");
                            } else {
                                signScanPresent.searchSignOrder(orderNo);
                            }
                        }
                        return true;
                    default:
                        break;
                }
                return false;
            }

        });

        recycle_clientsign.setLayoutManager(new LinearLayoutManager(this));
        signScanListAdapter = new SignScanListAdapter(this, "暂无运单", false, false);
        recycle_clientsign.setAdapter(signScanListAdapter);
        signScanListAdapter.setClickItemListener(new SignScanListAdapter.ClickItemListener() {
            @Override
            public void onItemClick(ScanSignBean.ContentBean itemData) {
                // Ignores rapid repeat taps so one row does not trigger several delete requests.
                if (Utils.isDoubleClick()) return;
                signScanPresent.deleteSign(itemData.getId());
            }
        });
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_sign_scan;
    }

    @Override
    protected void initBundleData() {
        signScanPresent = new SignScanPresent(this, SignScanActivity.this);
    }

    @Override
    public void emptySuccess() {
        // Reuses the list callback with empty content and no totals. Content size 0 takes the else
        // branch, hiding the summary and showing "0" and "¥ 0".
        loadingDialog.dismiss();
        //直接将list置空
        ScanSignBean scanSignBean = new ScanSignBean();
        scanSignBean.setContent(new ArrayList<ScanSignBean.ContentBean>());
        getScanSignListSuccess(scanSignBean);
    }

    @Override
    public void batchSignsSuccess(PaymentBaseView paymentBaseView) {
        loadingDialog.dismiss();
        // A null payment view means nothing is due, so signing is complete and only the list is
        // reloaded.
        if (paymentBaseView != null) {
            outTradeNo = paymentBaseView.getOutTradeNo();
            //批量签收
            if (myQrcodeDialog == null) {
                myQrcodeDialog = new MyQrcodeDialog(SignScanActivity.this).builder()
                        .setOnClickCancel(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                myQrcodeDialog.dismiss();
                                signScanPresent.sweepCodeSignsPageList();//刷新列表
                            }
                        }).setTitleText("提货应收").setHintTextGone();
            }
            // Concatenating with an empty string turns the amount into title text.
            myQrcodeDialog.setTitle(paymentBaseView.getAmount() + "");
            myQrcodeDialog.setQrCode(paymentBaseView.getQrCode());
            myQrcodeDialog.setRefreshListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Manual refresh queries this batch's status. The callback always dismisses
                    // the loading dialog and asks the user to pay if it has not succeeded.
                    signScanPresent.getPaymentV2Status("SIGN_BATCH", outTradeNo, new GetPaymentStatusCallback() {
                        @Override
                        public void callback(PaymentStatusBean bean) {
                            loadingDialog.dismiss();
                            if (bean != null && bean.isSuccess()) {
                                // Matching outTradeNo ignores a status for a trade number replaced
                                // by a pay-type switch.
                                if (myQrcodeDialog != null && outTradeNo.equals(bean.getOutTradeNo())) {
                                    myQrcodeDialog.paySuccess();
                                    showToast("签收成功");
                                    signScanPresent.sweepCodeSignsPageList();//刷新列表
                                }
                            } else {
                                showToast("请支付后操作");
                            }
                        }
                    }, true);
                }
            });
            myQrcodeDialog.setEnable(false, paymentBaseView.isAdvance(), paymentBaseView.getBalance(), false);
            myQrcodeDialog.setTypeChangeListener(new MyQrcodeDialog.OnTypeChangeListener() {
                @Override
                public void onTypeChange(boolean isQrcodePay, String mQrcodeStr) {
                    // The flag gives the dialog's current mode and the request asks for the other
                    // one. The dialog only changes mode once getSwitchPayTypeSuccess confirms it.
                    if (isQrcodePay) {//二维码支付
                        signScanPresent.switchPayType(outTradeNo, "ADVANCE");//切换支付类型为预付款请求
                    } else {//预付款支付
                        signScanPresent.switchPayType(outTradeNo, "ONLINE");//切回在线支付请求
                    }
                }
            });
            myQrcodeDialog.setAdvancePayListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    signScanPresent.submitAdvancePay(outTradeNo);
                }
            });
            // The poll starts with the current trade number; getSwitchPayTypeSuccess updates it
            // when a switch issues a new one.
            myQrcodeDialog.setCreatePollListener(new MyQrcodeDialog.OnPollListener() {
                @Override
                public void getStatusSuccess(PaymentStatusBean bean) {
                    if (bean != null && bean.isSuccess()) {
                        if (myQrcodeDialog != null && outTradeNo.equals(bean.getOutTradeNo())) {
                            myQrcodeDialog.paySuccess();
                            showToast("签收成功");
                            signScanPresent.sweepCodeSignsPageList();//刷新列表
                        }
                    }
                }

            }, "SIGN_BATCH", outTradeNo);
            // Shown after every setter so the dialog opens with this batch's amount, code and
            // listeners.
            myQrcodeDialog.show();
        } else {
            showToast("签收成功");
            signScanPresent.sweepCodeSignsPageList();//刷新列表
        }
    }

    @Override
    public void getSwitchPayTypeSuccess(PaymentBaseView paymentBaseView, String type) {
        loadingDialog.dismiss();
        if (paymentBaseView != null) {
            // A switch result arriving after the dialog was closed is dropped.
            if (myQrcodeDialog != null && myQrcodeDialog.isShowing()) {
                // A switch issues a new trade number. Both this field and the poll move to it so
                // later status checks match.
                outTradeNo = paymentBaseView.getOutTradeNo();
                myQrcodeDialog.setCreatePollOutTradeNo(outTradeNo);
                if ("ADVANCE".equals(type)) {//预付款
                    myQrcodeDialog.setEnable(false, paymentBaseView.isAdvance(), paymentBaseView.getBalance(), false);
                    myQrcodeDialog.setIsQrcodePay(false);//确认切换为预付款控件
                } else {//在线支付
                    // If the online switch returns no QR code, the dialog stays in its current
                    // mode.
                    if (!TextUtils.isEmpty(paymentBaseView.getQrCode())) {
                        myQrcodeDialog.setQrCode(paymentBaseView.getQrCode());
                        myQrcodeDialog.setIsQrcodePay(true);//确认切换为二维码控件
                    }
                }
            }
        }
    }

    @Override
    public void submitAdvancePaySuccess(List<ClientSignBean.ContentBean> list) {
        loadingDialog.dismiss();
        // The dialog may already be closed, but the toast and list reload still happen.
        if (myQrcodeDialog != null && myQrcodeDialog.isShowing()) {
            myQrcodeDialog.paySuccess();
        }
        showToast("签收成功");
        signScanPresent.sweepCodeSignsPageList();//刷新列表
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void paySuccess(SignSuccessEvent event) {
        // Events for other trade numbers are ignored. With outTradeNo null, equals returns false
        // and nothing happens.
        if (event != null && event.getOutTradeNo().equals(outTradeNo) && myQrcodeDialog != null) {
            //当前支付单的支付结果
            myQrcodeDialog.paySuccess();
            showToast("签收成功");
            signScanPresent.sweepCodeSignsPageList();//刷新列表
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void socketGetData(SocketGetDataEvent event) {
        // Socket messages only matter while a payment dialog is open. They prompt a status check
        // instead of being trusted directly.
        if (myQrcodeDialog != null && myQrcodeDialog.isShowing()) {
            LogUtils.d("qqqqqqqq socket异常 开单 收到消息刷新数据= ");
            signScanPresent.getPaymentV2Status("SIGN_BATCH", outTradeNo, new GetPaymentStatusCallback() {
                @Override
                public void callback(PaymentStatusBean bean) {
                    // Same three checks as the other paths: success, matching trade number, and a
                    // dialog to close.
                    if (bean != null && bean.isSuccess() && outTradeNo.equals(bean.getOutTradeNo())) {
                        if (myQrcodeDialog != null) {
                            myQrcodeDialog.paySuccess();
                            showToast("签收成功");
                            signScanPresent.sweepCodeSignsPageList();//刷新列表
                        }
                    }
                }
            }, false);

        }
    }

    @OnClick({R.id.app_title_left_btn, R.id.tv_btn_sign, R.id.tv_btn_cancel, R.id.iv_scan, R.id.tv_btn_history_sign, R.id.tv_btn_refresh})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.app_title_left_btn:
                onBackPressed();
                break;
            case R.id.tv_btn_refresh:
                signScanPresent.sweepCodeSignsPageList();
                break;
            case R.id.tv_btn_sign:
                // Batch signing needs at least one listed waybill.
                if (signScanListAdapter.getList().size() > 0) {
                    signScanPresent.batchSigns();
                } else {
                    showToast("请先扫码添加运单");
                }
                break;
            case R.id.tv_btn_cancel:
                if (signScanListAdapter.getList().size() > 0) {
                    // Emptying the list fails all listed waybills, so the user must confirm. Only
                    // the positive button calls emptySign.
                    new AlertDialog(mContext).builder().setMsg("取消后，当前列表的运单会签收失败，是否确认取消？")
                            .setPositiveButton("是",
                                    new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            signScanPresent.emptySign();//清空列表
                                        }
                                    }).setNegativeButton("否").show();
                } else {
                    showToast("请先扫码添加运单");
                }
                break;
            case R.id.iv_scan://扫码添加运单
                // Same 50-row cap as hardware and typed input, checked before the camera opens.
                if (signScanListAdapter.getList().size() >= 50) {
                    showToast("批量签收最多50单");
                } else {
                    Intent intent = new Intent(SignScanActivity.this, ScanCodeActivity.class);
                    startActivityForResult(intent, SCAN_CODE);
                }
                break;
            case R.id.tv_btn_history_sign://历史签收
                startActivity(new Intent(SignScanActivity.this, BatchSignHistoryActivity.class));
                break;
        }
    }


    @Override
    public void onBackPressed() {
        // Back always returns RESULT_OK with an empty intent, whatever was signed.
        Intent intent = new Intent();
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled scan returns no intent and stops here. Only RESULT_OK for SCAN_CODE starts a
        // search.
        if (data == null) return;
        switch (resultCode) {
            case RESULT_OK:
                if (requestCode == SCAN_CODE) {
                    String codeNum = data.getStringExtra("codeNum");
                    signScanPresent.searchSignOrder(codeNum);
                }
                break;
        }
    }


    /**
     * 查询成功
     */
    @Override
    public void getScanSignListSuccess(ScanSignBean contentBean) {
        loadingDialog.dismiss();
        if (contentBean != null) {
            signScanListAdapter.update(contentBean.getContent());
            ScanSignBean.TotalObjectBean totalObject = contentBean.getTotalObject();
            // The summary appears only when totals exist and the list is non-empty. Otherwise
            // counts and amount reset to zero.
            if (totalObject != null && contentBean.getContent() != null && contentBean.getContent().size() > 0) {
                tv_unload_num.setText(totalObject.getOrderNum() + "");
                tv_install_piece.setText("¥ " + totalObject.getReceivableTotal());

                // Colored amounts use font tags that Html.fromHtml renders. For example, 120
                // online over 2 orders, 30 offline over 1 and 1 free reads "¥120（2单）…
                // ¥30（1单）…无需支付费用1单。".
                String text = "需预付款或扫码支付金额：<font color='#E98D1A'>¥"
                        + totalObject.getReceivableOnlineTotal()
                        + "</font>（"
                        + totalObject.getOrderNumOnline()
                        + "单）, 需线下收取金额：<font color='#E98D1A'>¥"
                        + totalObject.getReceivableOfflineTotal()
                        + "</font>（"
                        + totalObject.getOrderNumOffline()
                        + "单）"
                        + "，无需支付费用"
                        + totalObject.getNeedNotPay()
                        + "单。";
                tv_bottom_text.setText(Html.fromHtml(text));
                tv_bottom_text.setVisibility(View.VISIBLE);
            } else {
                tv_bottom_text.setVisibility(View.GONE);
                tv_unload_num.setText("0");
                tv_install_piece.setText("¥ 0");
            }
        }
    }

    @Override
    public void showLoading() {
        loadingDialog.show();
    }

    @Override
    public void showToast(String msg) {
        // Dismissing first means every toast, including error ones, also ends a pending loading
        // dialog.
        loadingDialog.dismiss();
        Utils.shortToast(mContext, msg);
    }

}
