/*
 * Runs the withdrawal request screen. On create it asks the presenter for the organisation's
 * withdrawal details, and the success callback fills in the card, balance, fee-rate title and
 * amount hint before it attaches the amount field's watcher. Each edit that leaves text, while the
 * balance reaches the minimum, restarts a 300 ms delayed message; its handler parses the amount
 * into applyAmout and asks the presenter for the service fee, and the fee callback then decides
 * whether apply is enabled. Tapping apply checks the maximum and submits, and the success dialog
 * returns the reduced balance to the caller.
 */
package com.vallania.yjwl_inside.ui.set.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.SpannableString;
import android.text.SpannedString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.squareup.picasso.Picasso;
import com.vallania.yjwl_inside.R;
import com.vallania.yjwl_inside.app.ActivityStackManager;
import com.vallania.yjwl_inside.base.BaseActivity;
import com.vallania.yjwl_inside.bean.UserInfo;
import com.vallania.yjwl_inside.bean.WithdrawDetailBean;
import com.vallania.yjwl_inside.iface.set.ICashInView;
import com.vallania.yjwl_inside.network.exception.ApiException;
import com.vallania.yjwl_inside.presenter.set.CashInPresent;
import com.vallania.yjwl_inside.utils.Utils;
import com.vallania.yjwl_inside.widget.AlertDialog;
import com.vallania.yjwl_inside.widget.DecimalEditText;

import java.math.BigDecimal;

/**
 * 申请提现
 */

public class CashInActivity extends BaseActivity implements ICashInView {
    /**
     * Created in onCreate before the first request; it fetches the details and the fee, and
     * submits the withdrawal.
     */
    CashInPresent mPresent;
    @BindView(R.id.cashin_card_layout)
    LinearLayout cashin_card_layout;
    @BindView(R.id.cashin_bank_img)
    ImageView cashin_bank_img;
    @BindView(R.id.cashin_bankname_txt)
    TextView cashin_bankname_txt;
    @BindView(R.id.cashin_cardnum_txt)
    TextView cashin_cardnum_txt;
    @BindView(R.id.cashin_num_edit)
    DecimalEditText cashin_num_edit;
    @BindView(R.id.cashin_balance_txt)
    TextView cashin_balance_txt;
    @BindView(R.id.cashin_all_txt)
    TextView cashin_all_txt;
    @BindView(R.id.cashIn_apply_btn)
    Button cashIn_apply_btn;
    @BindView(R.id.wallet_service_fee_title)
    TextView wallet_service_fee_title;
    /**
     * Available balance from the wallet details; compared with the typed amount and reduced by it
     * on success.
     */
    private BigDecimal balance;
    /**
     * Set by the debounced handler or the all-balance link and null until then, which makes an
     * apply tap return early.
     */
    private BigDecimal applyAmout;
    /**
     * Fee from the latest fee reply; setText reads it, so a fee reply must have arrived before
     * setText runs.
     */
    private BigDecimal serviceMoney;
    private UserInfo mUserInfo;
    private WithdrawDetailBean mWalletInfo;
    /**
     * Cleared in initUi when the balance is below the minimum in whole units; while false the
     * watcher never requests a fee, so apply stays disabled whatever is typed.
     */
    private boolean isBalnce = true;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_cash_in;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initTitle("申请提现");
        mPresent = new CashInPresent(this, this);
        mUserInfo = preferencesService.getUserInfo();
        // UI setup waits for getWithdrawDetailSuccess, which stores the bean and then calls
        // initUi.
        mPresent.getWithdrawDetail(mUserInfo.getOrgId());

    }

    @Override
    protected void initBundleData() {


    }

    /**
     * Fills the screen from mWalletInfo and attaches a new text watcher on each call.
     */
    private void initUi() {
        balance = mWalletInfo.getBalance();
        cashin_balance_txt.setText("可用余额 " + balance + "元");
        cashin_bankname_txt.setText(mWalletInfo.getBankName());
        if (!TextUtils.isEmpty(mWalletInfo.getBankAccount())) {
            // Keeps the last four characters, so an account ending in 1234 shows 尾号1234; the
            // account must have at least four characters.
            String num = mWalletInfo.getBankAccount().substring(mWalletInfo.getBankAccount().length() - 4, mWalletInfo.getBankAccount().length());
            cashin_cardnum_txt.setText("尾号" + num + " 储蓄卡");
        }
        if (!TextUtils.isEmpty(mWalletInfo.getImageUri())) {
            cashin_bank_img.setVisibility(View.VISIBLE);
            Picasso.with(mContext).load(mWalletInfo.getImageUri()).into(cashin_bank_img);
        }else{
            cashin_bank_img.setVisibility(View.GONE);
        }
        //提现手续费
        if (mWalletInfo.getFeeRate() > 0) {
            // The rate is shown as a percentage as it stands, e.g. a rate of 0.6 gives
            // 收取0.6%提现手续费.
            wallet_service_fee_title.setText("提现金额（收取" + mWalletInfo.getFeeRate() + "%提现手续费）");
        } else {
            wallet_service_fee_title.setText("提现金额");
        }
        // Starts disabled until a fee reply finds the amount within the minimum and the balance.
        cashIn_apply_btn.setEnabled(false);
        SpannableString hintStr = null;
        if (mWalletInfo != null) {
            hintStr = new SpannableString("提现金额不低于" + mWalletInfo.getMin() + "元");
            // A minimum whose whole part is zero or less replaces the hint with a plain prompt,
            // e.g. a minimum of 0.5 gives 请输入提现金额.
            if (mWalletInfo.getMin().intValue() <= 0) {
                hintStr = new SpannableString("请输入提现金额");
            }
            // Whole parts are compared: a balance of 99.80 against a minimum of 100 gives 99 < 100
            // and clears isBalnce, while 100.40 against 100.90 compares 100 with 100 and keeps it
            // set.
            if (balance.intValue() < mWalletInfo.getMin().intValue()) {
                isBalnce = false;
            }
        }
        cashin_num_edit.setHint(new SpannedString(hintStr));
        cashin_num_edit.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Small text for the empty hint and large digits once anything is typed.
                if (s.length() == 0) {
                    cashin_num_edit.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                } else {
                    cashin_num_edit.setTextSize(TypedValue.COMPLEX_UNIT_SP, 34);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty text or a too-small balance resets the balance line and disables apply
                // without a request; any other text schedules a debounced fee lookup.
                if ("".equals(cashin_num_edit.getText() + "") || !isBalnce) {
                    cashin_balance_txt.setText("可用余额 " + balance + "元");
                    cashin_balance_txt.setTextColor(ContextCompat.getColor(mContext, R.color.colorGray));
                    cashIn_apply_btn.setEnabled(false);
                } else {
                    getServiceMoney();
                }
            }
        });

    }

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            String money = cashin_num_edit.getText().toString();
            if (!TextUtils.isEmpty(money)) {
                // Uses BigDecimal's string constructor, so 12.50 keeps a scale of two when it is
                // sent and compared.
                applyAmout = new BigDecimal(money);
                mPresent.getServiceMoney(applyAmout, mUserInfo.getOrgId());

            } else {
                cashin_balance_txt.setText("可用余额 " + String.valueOf(balance) + "元");
                cashin_balance_txt.setTextColor(ContextCompat.getColor(mContext, R.color.colorGray));
                cashIn_apply_btn.setEnabled(false);
            }
        }

    };


    /**
     * Removing the pending message 0 before posting a new one means that typing 1, 12 and 123
     * within 300 ms sends one request, for 123.
     */
    private void getServiceMoney() {
        if (mHandler != null) {
            mHandler.removeMessages(0);
        }
        mHandler.sendEmptyMessageDelayed(0, 300);
    }


    @OnClick({R.id.cashin_all_txt, R.id.cashIn_apply_btn})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cashIn_apply_btn:
                // Rapid repeat taps, as judged by Utils.isDoubleClick, are ignored.
                if (Utils.isDoubleClick())
                    return;
                // Nothing is submitted until the details have loaded and an amount has been parsed
                // or filled in.
                if (mWalletInfo == null || applyAmout == null)
                    return;
                // Disabled before the request so a second tap cannot submit again; the limit
                // dialog's button or showToast turns it back on.
                cashIn_apply_btn.setEnabled(false);
                // The whole amount is compared: 5000.50 against a maximum of 5000 shows the limit.
                if (applyAmout.compareTo(new BigDecimal(mWalletInfo.getMax())) > 0) {
                    String msg = "单笔提现最高限额为:<font color='#E98D1A'> " + mWalletInfo.getMax() + "</font>元";
                    new AlertDialog(mContext).builder().setMsg(msg).setPositiveButton("好的", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            cashIn_apply_btn.setEnabled(true);
                        }
                    }).show();

                } else {
                    UserInfo userInfo = preferencesService.getUserInfo();
                    mPresent.withdraw(applyAmout, mWalletInfo.getBankAccount(), userInfo.getOrgId());
                }
                break;
            case R.id.cashin_all_txt:
                // Fills the field with the full balance; setText fires the watcher, which
                // schedules a fee lookup for that amount.
                applyAmout = balance;
                cashin_num_edit.setText(applyAmout + "");
                // Puts the cursor after the inserted text, e.g. 1234.56 sets the selection to 7.
                cashin_num_edit.setSelection(applyAmout.toString().length());
                break;
        }
    }

    @Override
    public void cashInSuccess(final BigDecimal applyAmout) {
        // The dialog cannot be cancelled, so only its button leaves the screen. It returns
        // RESULT_OK with the extra "balance" set to the balance minus the amount, e.g. 500.00 -
        // 120.50 = 379.50.
        loadingDialog.dismiss();
        new AlertDialog(mContext).builder().setMsg("提现成功，具体到账时间以银行为准。").setPositiveButton("好的", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BigDecimal newBalance = balance.subtract(applyAmout);
                Intent intent = new Intent();
                intent.putExtra("balance", newBalance);
                setResult(RESULT_OK, intent);
                finish();
            }
        }).setCancelable(false).show();
    }

    @Override
    public void getWithdrawDetailSuccess(WithdrawDetailBean bean) {
        // Stored before initUi, which reads it.
        this.mWalletInfo = bean;
        loadingDialog.dismiss();
        initUi();
    }

    @Override
    public void getServiceMoneySuccess(BigDecimal bigDecimal) {
        this.serviceMoney = bigDecimal;
        // The minimum is cut to whole units, so with a minimum of 10.50 an amount of 10.20 passes
        // this check.
        BigDecimal miniMoneyDecimal = new BigDecimal(mWalletInfo.getMin().intValue());

        if (applyAmout.compareTo(BigDecimal.ZERO) <= 0) {
            cashIn_apply_btn.setEnabled(false);
            setText();
            return;
        }
        if (applyAmout.compareTo(miniMoneyDecimal) < 0) {
            cashIn_apply_btn.setEnabled(false);
            setText();
            return;
        }
        if (applyAmout.compareTo(balance) <= 0) {
            cashIn_apply_btn.setEnabled(true);
            setText();
            return;
        }
        if (applyAmout.compareTo(balance) > 0) {
            // The red over-limit message takes the place of the fee line, and setText is not
            // called in this case.
            cashin_balance_txt.setText("输入金额已超过可提现金额");
            cashin_balance_txt.setTextColor(ContextCompat.getColor(mContext, R.color.colorRed));
            cashIn_apply_btn.setEnabled(false);
            return;
        } else {
            cashIn_apply_btn.setEnabled(true);
            setText();
        }


    }

    @Override
    public void getWithdrawDetailError(ApiException e) {
        loadingDialog.dismiss();
        Utils.shortToast(mContext, e.getMsg());
        // Shows the server message. Codes balance001 and tms001 close this screen, and tms001 also
        // closes BalanceActivity from the activity stack; any other code leaves the screen open.
        if ("balance001".equals(e.getCode()) || "tms001".equals(e.getCode())) {
            if ("tms001".equals(e.getCode())) {
                ActivityStackManager.getManager().finishOneActivity(BalanceActivity.class);
            }
            finish();
            return;
        }
    }

    @Override
    public void showLoading() {
        loadingDialog.show();
    }

    @Override
    public void showToast(String msg) {
        loadingDialog.dismiss();
        cashIn_apply_btn.setEnabled(true);
        Utils.shortToast(mContext, msg);
    }

    /**
     * Shows the fee when it is above zero, e.g. 提现手续费2.00元, otherwise the available balance, in
     * gray either way.
     */
    private void setText() {
        if (serviceMoney.compareTo(BigDecimal.ZERO) > 0) {
            cashin_balance_txt.setText("提现手续费" + serviceMoney + "元");
        } else {
            cashin_balance_txt.setText("可用余额 " + balance + "元");
        }
        cashin_balance_txt.setTextColor(ContextCompat.getColor(mContext, R.color.colorGray));
    }


}
