/*
 * Adapts a list of BalanceDetailBean records into RecyclerView rows through BaseAdapter's
 * createView/convert hooks. Each row shows the amount type label, a signed and colour-coded
 * amount, the balance, and a formatted creation time. The row's bean is passed to an optional
 * click listener. The holder remembers the amount view's original colours so that rows with an
 * unlisted type can be restored after recycling.
 */
package com.vallania.yjwl_inside.ui.set.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallania.yjwl_inside.R;
import com.vallania.yjwl_inside.adapter.BaseAdapter;
import com.vallania.yjwl_inside.bean.BalanceDetailBean;
import com.vallania.yjwl_inside.utils.DateUtil;

public class BalanceDetailListAdapter extends BaseAdapter<BalanceDetailBean> {

    /**
     * This field may stay null. The click handler checks it at click time, so a listener set after
     * rows are bound still takes effect.
     */
    OnItemClickListener mItemListener;

    public void setOnItemClickListener(OnItemClickListener keyValueListener) {
        this.mItemListener = keyValueListener;
    }

    public BalanceDetailListAdapter(Context context, String emptyString) {
        super(context, emptyString);
    }

    @Override
    protected RecyclerView.ViewHolder createView(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.item_balance_detail, parent, false);
        return new ViewHolder(view);
    }

    @Override
    protected void convert(RecyclerView.ViewHolder holder, int position) {
        // Only holders created by createView are filled in. Any other holder type that BaseAdapter
        // supplies is left untouched.
        if (holder instanceof ViewHolder) {
            final ViewHolder viewHolder = (ViewHolder) holder;
            final BalanceDetailBean bean = list.get(position);
            viewHolder.mAmountTypeStrView.setText(bean.getAmountTypeStr());
            StringBuilder amountStr = new StringBuilder();
            // The amount type chooses the sign and the colour. Debit types (WITHDRAW,
            // SYSTEM_DEDUCTION, WITHDRAW_MONTHLY, ADVANCE_PREPAID) get "-" in black. Credit types
            // (ADVANCE, DISTRIBUTION, WITHDRAW_FAIL, SYSTEM_DEDUCTION_CANCEL, ADVANCE_BACK) get
            // "+" in blue. Any other type, or null, gets no sign.
            if ("WITHDRAW".equals(bean.getAmountType())) {
                amountStr.append("-");
                viewHolder.mAmountView.setTextColor(mContext.getResources().getColor(R.color.colorBlack));
            }else if ("SYSTEM_DEDUCTION".equals(bean.getAmountType())|| "WITHDRAW_MONTHLY".equals(bean.getAmountType())||"ADVANCE_PREPAID".equals(bean.getAmountType())) {
                amountStr.append("-");
                viewHolder.mAmountView.setTextColor(mContext.getResources().getColor(R.color.colorBlack));
            }else if("ADVANCE".equals(bean.getAmountType())||"DISTRIBUTION".equals(bean.getAmountType())||"WITHDRAW_FAIL".equals(bean.getAmountType())
                    ||"SYSTEM_DEDUCTION_CANCEL".equals(bean.getAmountType())||"ADVANCE_BACK".equals(bean.getAmountType())){
                amountStr.append("+");
                viewHolder.mAmountView.setTextColor(mContext.getResources().getColor(R.color.colorBlue));
            }else {
                viewHolder.mAmountView.setTextColor(viewHolder.mDefaultAmountColors);
            }
            // The result is the sign, then a space, then ¥ and the amount. For example, WITHDRAW
            // with amount 12.5 shows "- ¥12.5", and an unlisted type shows " ¥12.5".
            amountStr.append(" ¥"+bean.getAmount());
            viewHolder.mAmountView.setText(amountStr.toString());

            viewHolder.mBalanceView.setText("余额 "+bean.getBalance());
            // An empty or null time sets blank text rather than skipping the call, so a recycled
            // row never keeps an older row's date.
            if (!TextUtils.isEmpty(bean.getCreateTime()))
                viewHolder.mCreateTimeView.setText(DateUtil.formatDateAndTime(bean.getCreateTime()));
            else
                viewHolder.mCreateTimeView.setText("");
            // A new listener is attached on every bind. It captures this position's bean, so a
            // recycled row reports its current record, not the one it first showed.
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mItemListener != null){
                        mItemListener.onItemClick(bean);
                    }
                }
            });
        }
    }

    /**
     * Receives the bean of the clicked row.
     */
    public interface OnItemClickListener {
        void onItemClick(BalanceDetailBean search);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_balance_detail_amountTypeStr)
        TextView mAmountTypeStrView;
        @BindView(R.id.item_balance_detail_right)
        ImageView mRightView;
        @BindView(R.id.item_balance_detail_amount)
        TextView mAmountView;
        @BindView(R.id.item_balance_detail_createTime)
        TextView mCreateTimeView;
        @BindView(R.id.item_balance_detail_balance)
        TextView mBalanceView;
        @BindView(R.id.balance_detail_ll1)
        LinearLayout balanceDetailLl1;
        /**
         * These are the amount view's colours as inflated from the layout. They are captured
         * before convert changes anything.
         */
        ColorStateList mDefaultAmountColors;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // This read must follow ButterKnife.bind, because mAmountView is null until the
            // binding fills it.
            mDefaultAmountColors = mAmountView.getTextColors();
        }
    }

}
