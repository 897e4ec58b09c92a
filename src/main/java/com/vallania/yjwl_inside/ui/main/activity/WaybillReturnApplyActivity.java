/*
 * Collects a return application for one waybill: the waybill number (typed or scanned), the
 * customer's contact name and phone, and a reason capped at 200 characters. The submit button
 * checks all four fields, shows a warning that a completed return cannot be undone, and calls the
 * presenter's applyFor only if the user confirms. The presenter answers through applySuccess,
 * which closes the screen, or through showToast, which re-enables the button.
 */
package com.vallania.yjwl_inside.ui.main.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.vallania.yjwl_inside.R;
import com.vallania.yjwl_inside.base.BaseActivity;
import com.vallania.yjwl_inside.iface.main.IWaybillReturnApplyView;
import com.vallania.yjwl_inside.presenter.main.WaybillReturnApplyPresent;
import com.vallania.yjwl_inside.utils.Utils;
import com.vallania.yjwl_inside.widget.AlertDialog;

/**
 * desc   : 运单退货申请
 */
public class WaybillReturnApplyActivity extends BaseActivity implements IWaybillReturnApplyView {
    @BindView(R.id.reverse_apply_remark)
    EditText mRemarkView;
    @BindView(R.id.reverse_apply_btn)
    Button mBtnView;
    @BindView(R.id.reverse_apply_orderNo)
    EditText mOrderNoView;
    @BindView(R.id.reverse_apply_link)
    EditText reverse_apply_link;
    @BindView(R.id.reverse_apply_link_phone)
    EditText reverse_apply_link_phone;

    WaybillReturnApplyPresent mPresent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPresent=new WaybillReturnApplyPresent(this,this);
        // Caps the reason at 200 characters as it is typed.
        mRemarkView.setFilters(new InputFilter[]{new InputFilter.LengthFilter(200)});
        // Both fields share one watcher type, so a change to either re-checks the pair.
        mRemarkView.addTextChangedListener(new MyTextChangedListener());
        mOrderNoView.addTextChangedListener(new MyTextChangedListener());
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_waybill_return_apply;
    }

    @Override
    protected void initBundleData() {
        initTitle("退货申请");
    }

    /**
     * Request code for the scanner; onActivityResult does not compare against it.
     */
    private static final int SCAN_CODE = 101;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any OK result that carries data fills the waybill field from its "codeNum" extra.
        if (data!=null) {
            if (resultCode == Activity.RESULT_OK) {
                String waybill = data.getStringExtra("codeNum");
                mOrderNoView.setText(waybill);
            }
        }
    }
    @OnClick({R.id.reverse_apply_btn,R.id.reverse_apply_scan})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.reverse_apply_btn:
                // Disabled while the fields are checked; every early return turns it back on, so a
                // failed check never leaves it stuck.
                mBtnView.setEnabled(false);
                final String remark = mRemarkView.getText().toString().trim();
                final String orderNo = mOrderNoView.getText().toString().trim();
                String link = reverse_apply_link.getText().toString().trim();
                String linkPhone = reverse_apply_link_phone.getText().toString().trim();
                // Fields are checked in a fixed order (waybill number, contact name, phone,
                // reason), and only the first empty one is reported.
                if (TextUtils.isEmpty(orderNo)) {
                    Utils.shortToast(mContext,"请输入运单号");
                    mBtnView.setEnabled(true);
                    return;
                }
                if (TextUtils.isEmpty(link)) {
                    Utils.shortToast(mContext,"请输入沟通的客户姓名");
                    mBtnView.setEnabled(true);
                    return;
                }
                if (TextUtils.isEmpty(linkPhone)) {
                    Utils.shortToast(mContext,"请输入沟通的客户电话");
                    mBtnView.setEnabled(true);
                    return;
                }
                if (TextUtils.isEmpty(remark)) {
                    Utils.shortToast(mContext,"请输入退货原因");
                    mBtnView.setEnabled(true);
                    return;
                }
                // The request is sent only from the dialog's positive button; "取消" just closes the
                // dialog.
                new AlertDialog(mContext).builder()
                        .setMsg("注意：退货成功后无法回退，请再次与收货人确认是否要退货。")
                        .setPositiveButton("确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // link and linkPhone are never reassigned, so the anonymous
                                // listener can capture them.
                                mPresent.applyFor(orderNo,remark, link, linkPhone);
                            }
                        }).setNegativeButton("取消").show();
                // Re-enabled as soon as the dialog opens, not when the request finishes.
                mBtnView.setEnabled(true);
                break;
            case R.id.reverse_apply_scan:
                Intent intent = new Intent(this, ScanCodeActivity.class);
                startActivityForResult(intent, SCAN_CODE);
                break;
        }
    }

    @Override
    public void applySuccess() {
        // On success, closes the loading dialog, confirms with a toast and leaves the screen.
        loadingDialog.dismiss();
        mBtnView.setEnabled(true);
        Utils.shortToast(mContext,"申请成功");
        finish();
    }

    @Override
    public void showLoading() {
        loadingDialog.show();
    }

    @Override
    public void showToast(String msg) {
        // The error path also re-enables the button so the user can try again.
        loadingDialog.dismiss();
        mBtnView.setEnabled(true);
        Utils.shortToast(mContext,msg);
    }

    private class MyTextChangedListener implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Reads both fields whichever one changed, and enables the button only when both hold
            // text; it never disables it.
            String remark = mRemarkView.getText() + "";
            String orderNo = mOrderNoView.getText() + "";
            if (TextUtils.isEmpty(remark) || TextUtils.isEmpty(orderNo)) {
                return;
            }
            mBtnView.setEnabled(true);
        }
    }


}
