/*
 * Moves an amount into the advance-fund balance after the user confirms with their login password.
 * onCreate loads the available balance through the presenter and watches the amount field. The
 * apply button is enabled only while the amount is positive and no more than that balance.
 * Applying disables the apply button and the "all" link, and it asks for the password in a dialog
 * whose dismissal enables both again. Confirming sends advanceRecharge and disables the confirm
 * button until the presenter reports success or a message.
 */
package com.vallania.yjwl_inside.ui.set.activity;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.vallania.yjwl_inside.R;
import com.vallania.yjwl_inside.base.BaseActivity;
import com.vallania.yjwl_inside.bean.BalanceBean;
import com.vallania.yjwl_inside.bean.UserInfo;
import com.vallania.yjwl_inside.iface.set.IAdvanceBalanceRechargeView;
import com.vallania.yjwl_inside.network.exception.ApiException;
import com.vallania.yjwl_inside.presenter.set.AdvanceBalanceRechargePresent;
import com.vallania.yjwl_inside.utils.KeyBoardUtils;
import com.vallania.yjwl_inside.utils.Utils;
import com.vallania.yjwl_inside.widget.DecimalEditText;

import java.math.BigDecimal;

public class AdvanceBalanceRechargeActivity extends BaseActivity implements IAdvanceBalanceRechargeView {
    @BindView(R.id.advance_balance_txt)
    TextView mBalanceView;
    @BindView(R.id.advance_num_edit)
    DecimalEditText mNumView;
    @BindView(R.id.advance_apply_btn)
    Button mBtn;
    @BindView(R.id.advance_all_txt)
    TextView mAdvanceAllView;
    AdvanceBalanceRechargePresent mPresent;
    UserInfo userInfo;
    /**
     * Stays null until findBalanceSuccess runs; while it is null the watcher keeps the apply
     * button disabled.
     */
    BigDecimal balance;
    TextView tv_btn_affirm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initTitle("余额充值");
        mPresent = new AdvanceBalanceRechargePresent(this, this);

        userInfo = preferencesService.getUserInfo();
        // Without stored user info, the method returns before the balance query and before the
        // amount watcher is registered.
        if (userInfo == null) {
            Utils.shortToast(mContext, "登录信息错误，请重新登录");
            return;
        }
        mPresent.findBalance(userInfo.getOrgId());

        mNumView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if(!TextUtils.isEmpty(s.toString())) {
                    BigDecimal applyAmout = new BigDecimal(s.toString());
                    if (applyAmout.compareTo(BigDecimal.ZERO) <= 0) {
                        mBtn.setEnabled(false);
                    } else if (balance != null && applyAmout.compareTo(balance) <= 0) {
                        mBtn.setEnabled(true);
                    } else {
                        mBtn.setEnabled(false);
                    }
                }else{
                    mBtn.setEnabled(false);
                }
            }
        });
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_advance_balance_recharge;
    }

    @Override
    protected void initBundleData() {

    }

    @OnClick({R.id.advance_apply_btn, R.id.advance_all_txt})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.advance_apply_btn:
                if (Utils.isDoubleClick()) return;
                // Both controls are disabled before the dialog opens; the dialog's dismiss
                // listener enables them again.
                mBtn.setEnabled(false);
                mAdvanceAllView.setEnabled(false);
                String amount = mNumView.getText().toString();
                // The amount is fixed at click time and captured by the dialog, so edits made
                // after this point are not sent.
                BigDecimal applyAmout = new BigDecimal(amount);
                showPasswordDialog(applyAmout);
                break;
            case R.id.advance_all_txt:
                if (Utils.isDoubleClick()) return;
                // Fills the field with the full balance and puts the cursor at the end. The
                // setText call runs the watcher, which enables the button again when the balance
                // is positive; with a null balance the button stays disabled.
                mBtn.setEnabled(false);
                if (balance != null) {
                    mNumView.setText(balance + "");
                    mNumView.setSelection(balance.toString().length());
                }
                break;
            default:
                break;
        }
    }

    private void showPasswordDialog(BigDecimal applyAmout) {
        Dialog dialog = new Dialog(mContext, R.style.waybill_dialog_style);
        View view = LayoutInflater.from(mContext).inflate(R.layout.view_advance_pwd, null);
        EditText pwdView = (EditText) view.findViewById(R.id.et_content);
        pwdView.setTransformationMethod(PasswordTransformationMethod.getInstance());
        // Characters in the given range are deleted from the editable in place as they are typed.
        pwdView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // 过滤掉输入的汉字
                if (editable.length() > 0) {
                    for (int k = 0; k < editable.length(); k++) {
                        char c = editable.charAt(k);
                        if (c >= 0x4E00 && c <= 0x9FFF) {
                            editable.delete(k, k + 1);
                        }
                    }
                }

            }
        });
        tv_btn_affirm = (TextView) view.findViewById(R.id.tv_btn_affirm);
        // With a non-empty trimmed password, the dialog is dismissed (which enables the apply
        // controls again), the confirm button is disabled, and the recharge is sent with the
        // captured amount.
        tv_btn_affirm.setOnClickListener(v -> {
            String password = pwdView.getText().toString().trim();
            if (!TextUtils.isEmpty(password)) {
                dialog.dismiss();
                tv_btn_affirm.setEnabled(false);
                mPresent.advanceRecharge(applyAmout, password);
            } else {
                Utils.shortToast(mContext, "请输入登录密码");
                return;
            }
        });
        view.findViewById(R.id.tv_btn_cancel).setOnClickListener(v -> {
            dialog.dismiss();
        });
        // Runs on every dismissal, whether the user confirms or cancels.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                mBtn.setEnabled(true);
                mAdvanceAllView.setEnabled(true);
            }
        });
        dialog.setContentView(view);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialog.getWindow().getAttributes());
        // The dialog is 80% of the display width; for example 1080 px gives 864 px.
        lp.width = (int) (getWindowManager().getDefaultDisplay().getWidth() * 0.8);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.show();
        dialog.getWindow().setAttributes(lp);
        // Brings up the soft keyboard on the password field as soon as the dialog is shown.
        KeyBoardUtils.showSoftInput(mContext, pwdView);
    }

    @Override
    public void findBalanceSuccess(BalanceBean balanceBean) {
        loadingDialog.dismiss();
        balance = balanceBean.getBalance();
        // The balance is wrapped in an HTML font tag, so Html.fromHtml renders it in a different
        // colour from the label.
        String html = "当前可用余额：<font color='#E98D1A'>" + balanceBean.getBalance() + "</font>";
        mBalanceView.setText(Html.fromHtml(html));
    }

    @Override
    public void findBalanceError(ApiException apiException) {
        loadingDialog.dismiss();
        Utils.shortToast(mContext, apiException.getMsg());
        // Only the error code tms001 closes the screen; any other error just shows its message.
        if ("tms001".equals(apiException.getCode())) {
            finish();
        }
    }

    @Override
    public void advanceRechargeSuccess() {
        loadingDialog.dismiss();
        // The field is cleared and the confirm button enabled again before the activity finishes.
        mNumView.setText("");
        if(tv_btn_affirm!=null){
            tv_btn_affirm.setEnabled(true);
        }
        Utils.shortToast(mContext, "充值成功");
        finish();
    }

    @Override
    public void showLoading() {
        loadingDialog.show();
    }

    @Override
    public void showToast(String msg) {
        loadingDialog.dismiss();
        // Enables the confirm button of the most recently created dialog again, so another confirm
        // is possible after an error message.
        if(tv_btn_affirm!=null){
            tv_btn_affirm.setEnabled(true);
        }
        Utils.shortToast(mContext, msg);
    }
}
