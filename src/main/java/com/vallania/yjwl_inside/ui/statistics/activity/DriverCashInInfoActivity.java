/*
 * Shows the details of one balance record, which arrives as a serializable "bean" extra on the
 * launching intent. onCreate reads the record's business type and uses it to choose the amount
 * label, the screen title and which of the optional rows (service charge, bank, remark) are
 * visible. It then fills in the amount, trade number and time. If the extra is missing, it shows a
 * toast and closes the screen. The view fields are assigned by
 * DriverCashInInfoActivity_ViewBinding.
 */
package com.vallania.yjwl_inside.ui.statistics.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.vallania.yjwl_inside.R;
import com.vallania.yjwl_inside.base.BaseActivity;
import com.vallania.yjwl_inside.bean.DriverBalanceStatisticsBean;
import com.vallania.yjwl_inside.utils.DateUtil;
import com.vallania.yjwl_inside.utils.Utils;

public class DriverCashInInfoActivity extends BaseActivity {
    @BindView(R.id.cashin_info_amount)
    TextView mAmountView;


    @BindView(R.id.cashin_info_amount_tag)
    TextView mAmountTagView;
    @BindView(R.id.cashin_info_service_amount)
    TextView mServiceAmountView;
    @BindView(R.id.cashin_info_bankName)
    TextView mBankNameView;
    @BindView(R.id.cashin_info_time)
    TextView mTimeView;
    @BindView(R.id.cashin_info_remark)
    TextView mRemarkView;
    @BindView(R.id.cash_in_trasaction_num)
    TextView mDealNoView;
    @BindView(R.id.cashin_info_service_amount_ll)
    LinearLayout mServiceAmountItemView;
    @BindView(R.id.cashin_info_bankName_ll)
    LinearLayout mBankNameItemView;
    @BindView(R.id.cashin_info_remark_ll)
    LinearLayout mRemarkItemView;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_lts_cash_in_info;
    }

    @Override
    protected void initBundleData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The bottom divider is not one of the bound fields, so it is looked up by id and shown
        // here.
        findViewById(R.id.app_bottom_line).setVisibility(View.VISIBLE);
        DriverBalanceStatisticsBean bean = (DriverBalanceStatisticsBean) getIntent().getSerializableExtra("bean");
        if (bean != null) {
            // The title stays empty for any business type not matched below. In that case the
            // optional rows keep whatever visibility the layout gives them.
            String title = "";
            // A withdrawal shows the service charge and bank rows and hides the remark row.
            if ("WITHDRAWAL".equals(bean.getBusinessType())) {
                mAmountTagView.setText("到账金额");
                mServiceAmountView.setText("" + bean.getServiceCharges() + "元");
                mBankNameView.setText(bean.getBankStr());
                mRemarkItemView.setVisibility(View.GONE);
                mServiceAmountItemView.setVisibility(View.VISIBLE);
                mBankNameItemView.setVisibility(View.VISIBLE);
                title = "提现";
            } else if ("SYSTEM_DEDUCTION".equals(bean.getBusinessType()) || "SYSTEM_DEDUCTION_CANCEL".equals(bean.getBusinessType()) || "WITHDRAW_FAIL".equals(bean.getBusinessType())) {
                mServiceAmountItemView.setVisibility(View.GONE);
                mBankNameItemView.setVisibility(View.GONE);
                if ("SYSTEM_DEDUCTION".equals(bean.getBusinessType())) {
                    mAmountTagView.setText("扣减金额");
                    title = "系统扣减";
                    mRemarkView.setText(bean.getRemark());
                    mRemarkItemView.setVisibility(View.VISIBLE);
                } else if ("SYSTEM_DEDUCTION_CANCEL".equals(bean.getBusinessType())) {
                    mAmountTagView.setText("系统扣减撤销金额");
                    title = "系统扣减撤销";
                    mRemarkView.setText(bean.getRemark());
                    mRemarkItemView.setVisibility(View.VISIBLE);
                } else if ("WITHDRAW_FAIL".equals(bean.getBusinessType())) {
                    title = "提现失败冲抵";
                    mAmountTagView.setText("冲抵金额");
                    mRemarkView.setText(bean.getRemark());
                    mRemarkItemView.setVisibility(View.VISIBLE);
                }
            }

            // The absolute value is shown so deductions read as positive. For example, an amount
            // of -12.50 is displayed as "12.50元".
            mAmountView.setText("" + bean.getAmount().abs() + "元");
            mDealNoView.setText(bean.getTradeNo());
            // The time is formatted only when present; otherwise mTimeView keeps the layout's
            // text.
            if (!TextUtils.isEmpty(bean.getCreateTime())) {
                mTimeView.setText(DateUtil.formatYearDateAndTime(bean.getCreateTime()));
            }
            // This runs after the branches because they are where the title is decided.
            initTitle(title);
        } else {
            Utils.shortToast(mContext, "获取数据失败，请重试");
            finish();
        }
    }
}
