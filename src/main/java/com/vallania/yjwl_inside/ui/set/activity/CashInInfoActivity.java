/*
 * Shows one balance-ledger entry, passed as the serializable "bean" extra, and picks one of two
 * sections by its amount type. A WITHDRAW entry shows the withdrawal section and asks the
 * presenter for full details, which getInfoSuccess fills from the first content item. Six other
 * types are shown straight from the bean in the other section, some with a remark row. A missing
 * bean, an empty reply or any presenter message finishes the screen.
 */
package com.vallania.yjwl_inside.ui.set.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.vallania.yjwl_inside.R;
import com.vallania.yjwl_inside.base.BaseActivity;
import com.vallania.yjwl_inside.bean.BalanceDetailBean;
import com.vallania.yjwl_inside.bean.BalanceInfoBean;
import com.vallania.yjwl_inside.bean.BalanceInfoListBean;
import com.vallania.yjwl_inside.bean.UserInfo;
import com.vallania.yjwl_inside.iface.set.ICashInInfoView;
import com.vallania.yjwl_inside.presenter.set.CashInInfoPresent;
import com.vallania.yjwl_inside.utils.DateUtil;
import com.vallania.yjwl_inside.utils.Utils;

/**
 * 提现详情
 */

public class CashInInfoActivity extends BaseActivity implements ICashInInfoView {
    /**
     * 收款账户
     */
    @BindView(R.id.cashin_info_account)
    TextView mAccountView;
    /**
     * 收款银行
     */
    @BindView(R.id.cashin_info_bankName)
    TextView mBankNameView;
    /**
     * 提现时间
     */
    @BindView(R.id.cashin_info_time)
    TextView mTimeView;
    /**
     * 提现金额
     */
    @BindView(R.id.cashin_info_amount)
    TextView mAmountView;
    /**
     * 提现手续费
     */
    @BindView(R.id.cashin_info_service_amount)
    TextView mServiceAmountView;
    /**
     * 交易流水号
     */
    @BindView(R.id.cash_in_trasaction_num)
    TextView mDealNoView;
    /**
     * 提现类型
     */
    @BindView(R.id.cashin_info_type)
    TextView mTypeView;
    @BindView(R.id.other_ll)
    LinearLayout mOtherItemView;
    @BindView(R.id.cash_in_ll)
    LinearLayout mCashItemView;

    @BindView(R.id.other_tag)
    TextView mOtherTypeTagView;
    @BindView(R.id.other_money)
    TextView mOtherMoneyView;
    @BindView(R.id.other_remark_ll)
    LinearLayout mOtherRemarkLl;
    @BindView(R.id.other_remark_tag)
    TextView mOtherRemarkTagView;
    @BindView(R.id.other_remark)
    TextView mOtherRemarkView;
    @BindView(R.id.other_trasaction_num)
    TextView mOtherDealNoView;
    @BindView(R.id.other_time)
    TextView mOtherTimeView;

    CashInInfoPresent mPresent;
    @Override
    protected int getContentViewId() {
        return R.layout.activity_cash_in_info;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPresent = new CashInInfoPresent(this, this);
        String title="";
        UserInfo userInfo = preferencesService.getUserInfo();
        // Null when the screen is started without the extra; the else branch then shows a toast
        // and finishes.
        BalanceDetailBean mBean = (BalanceDetailBean) getIntent().getSerializableExtra("bean");
        if(mBean!=null){
            // Only this type needs a request; its fields stay as the layout sets them until
            // getInfoSuccess.
            if ("WITHDRAW".equals(mBean.getAmountType())) {
                mPresent.getInfo("WITHDRAW", mBean.getId(), userInfo.getOrgId());
                mCashItemView.setVisibility(View.VISIBLE);
                mOtherItemView.setVisibility(View.GONE);
                title="详情";
            }else if("SYSTEM_DEDUCTION".equals(mBean.getAmountType())
                    ||"WITHDRAW_MONTHLY".equals(mBean.getAmountType())
                    ||"ADVANCE_BACK".equals(mBean.getAmountType())
                    ||"ADVANCE_PREPAID".equals(mBean.getAmountType())
                    ||"SYSTEM_DEDUCTION_CANCEL".equals(mBean.getAmountType())
                    ||"WITHDRAW_FAIL".equals(mBean.getAmountType())
                    ){
                mCashItemView.setVisibility(View.GONE);
                mOtherItemView.setVisibility(View.VISIBLE);
                // The remark row is hidden by default and shown again below for system deduction,
                // advance refund, deduction cancel and withdraw fail.
                mOtherRemarkLl.setVisibility(View.GONE);
                mOtherTypeTagView.setText(mBean.getAmountTypeShow());
                mOtherMoneyView.setText(mBean.getAmount() + "元");
                mOtherDealNoView.setText(mBean.getDealNo());
                if (!TextUtils.isEmpty(mBean.getCreateTime())) {
                    mOtherTimeView.setText(DateUtil.formatYearDateAndTime(mBean.getCreateTime()));
                }
                // This default title remains for WITHDRAW_MONTHLY; the branches below replace it
                // for the other five types.
                title="提付月结冲抵";
                if("SYSTEM_DEDUCTION".equals(mBean.getAmountType())){
                    mOtherRemarkLl.setVisibility(View.VISIBLE);
                    mOtherRemarkView.setText(mBean.getRemark());
                    title="系统扣减";
                }else if("ADVANCE_BACK".equals(mBean.getAmountType())){
                    title="预付款退款";
                    mOtherRemarkLl.setVisibility(View.VISIBLE);
                    // Only the refund type relabels the remark tag; the other types keep the
                    // layout's label.
                    mOtherRemarkTagView.setText("退款原因");
                    mOtherRemarkView.setText(mBean.getRemark());
                }else if("ADVANCE_PREPAID".equals(mBean.getAmountType())){
                    title="预付款充值";
                }else if("SYSTEM_DEDUCTION_CANCEL".equals(mBean.getAmountType())){
                    mOtherRemarkLl.setVisibility(View.VISIBLE);
                    mOtherRemarkView.setText(mBean.getRemark());
                    title="系统扣减撤销";
                }else if("WITHDRAW_FAIL".equals(mBean.getAmountType())){
                    mOtherRemarkLl.setVisibility(View.VISIBLE);
                    mOtherRemarkView.setText(mBean.getRemark());
                    title="提现失败冲抵";
                }
            }
            // An amount type outside the seven listed leaves both sections as the layout sets
            // them, with an empty title.
            initTitle(title);
        }else{
            Utils.shortToast(mContext,"获取数据失败，请重试");
            finish();
        }

    }

    @Override
    protected void initBundleData() {

    }


    @Override
    public void getInfoSuccess(BalanceInfoListBean listBean) {
        loadingDialog.dismiss();
        // A null list, null content and empty content all count as failure and close the screen;
        // items after the first are ignored.
        if (listBean != null && listBean.getContent()!=null && listBean.getContent().size() > 0) {
            BalanceInfoBean infoBean = listBean.getContent().get(0);
            mTypeView.setText(infoBean.getAmountTypeStr());
            mAmountView.setText(infoBean.getAmount() + "元");
            mServiceAmountView.setText(infoBean.getServiceCharges() + "元");
            mBankNameView.setText(infoBean.getBankStr());
            mAccountView.setText(infoBean.getNameStr());
            mDealNoView.setText(infoBean.getDealNo());
            // When createTime is empty the time view keeps the layout's text; otherwise DateUtil
            // formats it.
            if (!TextUtils.isEmpty(infoBean.getCreateTime())) {
                mTimeView.setText(DateUtil.formatYearDateAndTime(infoBean.getCreateTime()));
            }
        }else{
            Utils.shortToast(mContext, "获取数据失败");
            finish();
        }
    }

    @Override
    public void showLoading() {
        loadingDialog.show();
    }

    @Override
    public void showToast(String msg) {
        loadingDialog.dismiss();
        Utils.shortToast(mContext, msg);
        finish();
    }


}
