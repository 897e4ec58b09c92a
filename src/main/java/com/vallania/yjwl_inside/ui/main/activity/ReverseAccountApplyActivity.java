/*
 * Collects a waybill number, typed or filled from a scan result, plus a remark, then submits a
 * reverse-sign application through ReverseAccountApplyPresent. A tap on the submit button
 * validates both fields and asks the presenter whether the waybill was paid online. The presenter
 * answers through checkSuccess, which either shows a confirmation dialog before calling apply or
 * calls apply at once. applySuccess closes the screen, and showToast is the error path. The submit
 * button is disabled when a check starts and re-enabled on each early exit, on errors and on
 * success.
 */
package com.vallania.yjwl_inside.ui.main.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.vallania.yjwl_inside.R;
import com.vallania.yjwl_inside.base.BaseActivity;
import com.vallania.yjwl_inside.bean.UserInfo;
import com.vallania.yjwl_inside.iface.main.IReverseAccountApplyView;
import com.vallania.yjwl_inside.presenter.main.ReverseAccountApplyPresent;
import com.vallania.yjwl_inside.utils.Utils;
import com.vallania.yjwl_inside.widget.AlertDialog;

public class ReverseAccountApplyActivity extends BaseActivity implements IReverseAccountApplyView {

    @BindView(R.id.reverse_apply_orderNo)
    EditText mOrderNoView;

    @BindView(R.id.reverse_apply_remark)
    EditText mRemarkView;

    @BindView(R.id.reverse_apply_btn)
    Button reverse_apply_btn;

    /**
     * Created in onCreate; its results come back through the IReverseAccountApplyView callbacks
     * below (checkSuccess, applySuccess, showLoading, showToast).
     */
    ReverseAccountApplyPresent mPresent;

    /**
     * orderNo and remark are captured at the moment of the tap and reused by checkSuccess,
     * including inside the dialog's click listener, so apply sends the values as they were at the
     * tap.
     */
    private String orderNo;
    private String remark;
    /**
     * Loaded in initBundleData; submission is refused while it is null, because apply needs its
     * org id.
     */
    private UserInfo userInfo;

    private static final int SCAN_CODE = 101;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPresent = new ReverseAccountApplyPresent(this, this);
        // Caps the remark at 200 characters.
        mRemarkView.setFilters(new InputFilter[]{new InputFilter.LengthFilter(200)});
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_reverse_account_apply;
    }

    @Override
    protected void initBundleData() {
        initTitle("反签收申请");
        userInfo = preferencesService.getUserInfo();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only resultCode and a non-null intent are checked, so the codeNum extra of any
        // successful result fills the waybill field.
        if (data != null && resultCode == RESULT_OK) {
            String waybill = data.getStringExtra("codeNum");
            mOrderNoView.setText(waybill);
        }
    }

    @OnClick({R.id.reverse_apply_btn, R.id.reverse_apply_scan})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.reverse_apply_scan:
                Intent intent = new Intent(this, ScanCodeActivity.class);
                startActivityForResult(intent, SCAN_CODE);
                break;
            case R.id.reverse_apply_btn:
                // Disabled before validation so a second tap cannot start another check; every
                // return below and every callback that ends the request enables it again.
                reverse_apply_btn.setEnabled(false);
                // String concatenation turns the Editable into a plain String for the emptiness
                // checks.
                remark = "" + mRemarkView.getText();
                orderNo = "" + mOrderNoView.getText();
                if (TextUtils.isEmpty(orderNo)) {
                    Utils.shortToast(mContext, "请输入运单号");
                    reverse_apply_btn.setEnabled(true);
                    return;
                } else if (TextUtils.isEmpty(remark)) {
                    reverse_apply_btn.setEnabled(true);
                    Utils.shortToast(mContext, "请输入备注");
                    return;
                }
                if (userInfo != null) {
                    //查询该运单有没有线上支付过费用
                    mPresent.orderIsPay(orderNo);
                } else {
                    reverse_apply_btn.setEnabled(true);
                    Utils.shortToast(mContext, "操作失败");
                }
        }
    }

    @Override
    public void checkSuccess(boolean hasOnlinePay) {
        // Dismisses the loading dialog that the presenter opens through showLoading.
        loadingDialog.dismiss();
        // Paid online: the user must confirm before apply is called, since confirming triggers the
        // refund described in the message. Cancelling only closes the dialog.
        if (hasOnlinePay) {
            //该单已经线上支付过
            new AlertDialog(mContext).builder().setNegativeButton("取消").setPositiveButton("确认", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //提交申请
                    mPresent.apply(orderNo,userInfo.getOrgId(),remark);
                }
            }).setMsg("该单中的提货应收费用已通过线上支付，反签收后该费用将自动退款至客户的付款账户中（微信/支付宝）。是否确认保存？").setCancelable(false).show();
            // Enabled right after the dialog opens, so the user can cancel and submit again.
            reverse_apply_btn.setEnabled(true);
        } else {
            //再提交申请信息
            mPresent.apply(orderNo,userInfo.getOrgId(),remark);
        }

    }

    @Override
    public void applySuccess() {
        loadingDialog.dismiss();
        reverse_apply_btn.setEnabled(true);
        Utils.shortToast(mContext, "申请成功");
        finish();
    }

    @Override
    public void showLoading() {
        loadingDialog.show();
    }

    @Override
    public void showToast(String msg) {
        // Error path: closes the loading dialog and re-enables submission, so the user can retry.
        loadingDialog.dismiss();
        reverse_apply_btn.setEnabled(true);
        Utils.shortToast(mContext, msg);
    }
}
