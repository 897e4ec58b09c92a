/*
 * Shows one organization's deposit credit line and lets the user either enter a new amount or mark
 * the line as unlimited. On creation it builds a presenter and asks it for the record named by the
 * "orgId" extra. The presenter answers through the view callbacks: showLoading, showToast for
 * messages, getInfoSuccess to fill the screen, and updateSuccess after a save. Submitting packs
 * the checkbox state and the typed amount into a DepositMoneyUpdateCmd. A successful save returns
 * the updated bean and the caller's list "position" as the activity result, then finishes.
 */
package com.vallania.yjwl_inside.ui.main.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.vallania.yjwl_inside.R;
import com.vallania.yjwl_inside.base.BaseActivity;
import com.vallania.yjwl_inside.bean.DepositMoneyItemBean;
import com.vallania.yjwl_inside.iface.main.IDepositMoneyUpdateView;
import com.vallania.yjwl_inside.network.cmd.main.DepositMoneyUpdateCmd;
import com.vallania.yjwl_inside.presenter.main.DepositMoneyUpdatePresent;
import com.vallania.yjwl_inside.utils.Utils;

public class DepositMoneyUpdateActivity extends BaseActivity implements IDepositMoneyUpdateView {


    @BindView(R.id.deposit_money_update_name)
    TextView mNameView;
    @BindView(R.id.deposit_money_update_creditLineStr)
    TextView mCreditLineStrView;
    @BindView(R.id.deposit_money_update_useAmount)
    TextView mUseAmountView;
    @BindView(R.id.deposit_money_update_useAmount_line)
    View mUseAmountLineView;
    @BindView(R.id.deposit_money_update_useAmount_Ll)
    LinearLayout mUseAmountLl;
    @BindView(R.id.deposit_money_update_creditBalance)
    TextView mCreditBalanceView;
    @BindView(R.id.deposit_money_update_creditBalance_line)
    View mCreditBalanceLineView;
    @BindView(R.id.deposit_money_update_creditBalance_Ll)
    LinearLayout mCreditBalanceLl;
    @BindView(R.id.deposit_money_update_updateBalance)
    EditText mUpdateBalanceView;
    @BindView(R.id.deposit_money_update_update)
    CheckBox mUpdateView;
    @BindView(R.id.deposit_money_update_updateLl)
    LinearLayout mUpdateLlView;
    @BindView(R.id.deposit_money_update_btn)
    Button mBtnView;
    /**
     * Organization id taken from the "orgId" extra; it is 0 when the extra is absent, and that 0
     * is then sent to both getInfo and update.
     */
    private int mId;

    DepositMoneyUpdatePresent mPresent;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_deposit_money_update;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initTitle("修改额度");

        mPresent = new DepositMoneyUpdatePresent(this, this);

        // Caps the typed amount at 7 characters; this is the only limit put on the field here, so
        // its content is not otherwise checked before submission.
        mUpdateBalanceView.setFilters(new InputFilter[]{new InputFilter.LengthFilter(7)});
        // Reads mId, so initBundleData must already have run; the result comes back through
        // getInfoSuccess or showToast.
        mPresent.getInfo(mId);

        // Tapping anywhere in the row toggles the checkbox, which in turn fires the checked-change
        // listener below.
        mUpdateLlView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mUpdateView.setChecked(!mUpdateView.isChecked());
            }
        });

        mUpdateView.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checked means no limit: the amount is cleared and locked with a hint-colour
                // background so a stale number cannot be submitted; unchecking only re-enables the
                // field and does not restore the old text.
                if (isChecked) {
                    mUpdateBalanceView.setText("");
                    mUpdateBalanceView.setEnabled(false);
                    mUpdateBalanceView.setBackgroundColor(getResources().getColor(R.color.contentHintColor));
                } else {
                    mUpdateBalanceView.setEnabled(true);
                    mUpdateBalanceView.setBackgroundColor(getResources().getColor(R.color.colorWhite));
                }
            }
        });
    }

    @Override
    protected void initBundleData() {
        mId = getIntent().getIntExtra("orgId", 0);
    }

    @OnClick({R.id.deposit_money_update_btn, R.id.app_title_left_btn})
    public void onViewClicked(View view) {
        int id = view.getId();
        switch (id) {
            case R.id.deposit_money_update_btn:
                String newCreditLine = mUpdateBalanceView.getText().toString();
                boolean creditLimit = mUpdateView.isChecked();

                // An empty amount is rejected only when the box is unchecked; with it checked, an
                // empty string is sent as the new line.
                if (!creditLimit && TextUtils.isEmpty(newCreditLine)){
                    Utils.shortToast(mContext, "请输入保证金额度");
                    return;
                }

                DepositMoneyUpdateCmd updateCmd = new DepositMoneyUpdateCmd();
                // The flag is inverted: a checked box with an empty field sends
                // (creditLimit=false, ""), while an unchecked box with "5000" sends (true,
                // "5000").
                updateCmd.setCreditLimit(!creditLimit);
                updateCmd.setNewCreditLine(newCreditLine);
                updateCmd.setOrgId(mId);
                mPresent.update(updateCmd);
                break;
            case R.id.app_title_left_btn:
                finish();
                break;
        }
    }

    @Override
    public void showLoading() {
        loadingDialog.show();
    }

    @Override
    public void showToast(String msg) {
        // Every presenter message also closes the loading dialog, so a failed request does not
        // leave the dialog showing.
        loadingDialog.dismiss();
        Utils.shortToast(mContext, msg);
    }

    @Override
    public void getInfoSuccess(DepositMoneyItemBean bean) {
        loadingDialog.dismiss();
        mNameView.setText(bean.getName());
        // A limited record shows its line, balance and used amount with their divider rows; an
        // unlimited one gets the text label and has those two rows and two dividers hidden.
        if (bean.isCreditLimit()) {
            mCreditLineStrView.setText("" + bean.getCreditLine());
            mCreditBalanceLl.setVisibility(View.VISIBLE);
            mUseAmountLl.setVisibility(View.VISIBLE);
            mUseAmountLineView.setVisibility(View.VISIBLE);
            mCreditBalanceLineView.setVisibility(View.VISIBLE);
            mCreditBalanceView.setText("" + bean.getCreditBalance());
            mUseAmountView.setText("" + bean.getUseAmount());
        } else {
            mCreditLineStrView.setText("不限");
            mCreditBalanceLl.setVisibility(View.GONE);
            mUseAmountLl.setVisibility(View.GONE);
            mUseAmountLineView.setVisibility(View.GONE);
            mCreditBalanceLineView.setVisibility(View.GONE);
        }
    }

    @Override
    public void updateSuccess(DepositMoneyItemBean bean) {
        loadingDialog.dismiss();
        // Stamps the bean with mId before returning it, so the caller receives the record's id
        // together with its new values.
        bean.setId(mId);
        Utils.shortToast(mContext, "修改成功");
        // Echoes whatever position the launcher passed, or -1 if none was given, back with
        // RESULT_OK.
        int position = getIntent().getIntExtra("position", -1);
        Intent intent = new Intent();
        intent.putExtra("position", position);
        intent.putExtra("bean",bean);
        setResult(Activity.RESULT_OK,intent);
        finish();
    }
}
