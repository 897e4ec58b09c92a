/*
 * Shows big-customer settlement orders as rows in a RecyclerView, filling each row from a bean in
 * the inherited list and reporting delete and remark clicks through two listener interfaces.
 * createView inflates the row layout and wraps it in ViewHolder, whose constructor binds its
 * fields; convert then fills those fields for one position. Two flags shared by every row,
 * hideDelete and isSellet, decide whether the delete and remark buttons appear, and their setters
 * redraw all rows so callers can change them at any time. refreshOne swaps in one bean and also
 * redraws everything.
 */
package com.vallania.yjwl_inside.ui.main.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallania.yjwl_inside.R;
import com.vallania.yjwl_inside.adapter.BaseAdapter;
import com.vallania.yjwl_inside.bean.BigCustomerBalanceWaybillListBean;
import com.vallania.yjwl_inside.utils.DateUtil;

public class BigCustomerBalanceAffirmAdapter extends BaseAdapter<BigCustomerBalanceWaybillListBean.BigCustomerSettleOrderViewsBean> {

    /**
     * Set from the constructor and setHideDelete; true makes the delete button INVISIBLE, which
     * keeps its space in the row, rather than GONE.
     */
    boolean hideDelete;

    /**
     * Starts false, so remark buttons stay hidden until setisSellet(true) is called.
     */
    boolean isSellet;

    public BigCustomerBalanceAffirmAdapter(Context context, String emptyText, boolean hideDelete) {
        super(context, emptyText);
        this.hideDelete = hideDelete;
    }

    /**
     * Inflating with attachToRoot false lets RecyclerView attach the view itself while still
     * applying the parent's layout params.
     */
    @Override
    protected RecyclerView.ViewHolder createView(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_big_customer_balance_waybill_list, parent, false);
        return new ViewHolder(view);
    }


    /**
     * 设置是否隐藏删除按钮
     *
     * @param hideDelete
     */
    public void setHideDelete(boolean hideDelete) {
        this.hideDelete = hideDelete;
        notifyDataSetChanged();
    }
    /**
     * 设置是否是已结款
     *
     */
    public void setisSellet(boolean isSellet) {
        this.isSellet = isSellet;
        notifyDataSetChanged();
    }
    /**
     * Each visibility decision sets both the shown and hidden state, because recycled holders keep
     * whatever visibility the row they last showed left behind.
     */
    @Override
    protected void convert(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ViewHolder) {
            final ViewHolder viewHolder = (ViewHolder) holder;

            // No path in this adapter shows the checkbox again.
            viewHolder.mCk.setVisibility(View.GONE);

            if (hideDelete) {
                viewHolder.mDelete.setVisibility(View.INVISIBLE);
            } else {
                viewHolder.mDelete.setVisibility(View.VISIBLE);
            }

            //已结款时显示备注按钮，否则隐藏
            if(isSellet){
                viewHolder.bc_balance_remark.setVisibility(View.VISIBLE);
            }else {
                viewHolder.bc_balance_remark.setVisibility(View.GONE);
            }
            // The bean is captured as final so the click listeners below report this row's id and
            // remark.
            final BigCustomerBalanceWaybillListBean.BigCustomerSettleOrderViewsBean bean = list.get(position);
            viewHolder.mWaybillNo.setText(bean.getOrderNo());
            viewHolder.mCreateTime.setText(DateUtil.formatYDateAndTime(bean.getCreateTime()));
            viewHolder.mReceiptsFeeType.setText(bean.getReceiptsFeeTypeStr());
            viewHolder.mSettleOrg.setText(bean.getSettleOrg());

            // Amounts are prefixed with the yuan sign and joined unformatted, so a value of 12.5
            // shows as ¥12.5.
            viewHolder.mTransportCharge.setText("¥" + bean.getTransportCharge());

            viewHolder.bc_balance_receiveFee.setText("¥" + bean.getReceiveFee());
            viewHolder.mReceiptsFee.setText("¥" + bean.getReceiptsFee());

            viewHolder.mDeliverFee.setText("¥" + bean.getDeliverFee());
            viewHolder.mMoney.setText("¥" + bean.getFeeNum());

            // Only the exact string "是" shows the online-pay marker; null or any other value hides
            // it, and calling equals on the literal needs no null check.
            if ("是".equals(bean.getOnlinePay())) {
                viewHolder.mMoneyOnlinePay.setVisibility(View.VISIBLE);
            } else {
                viewHolder.mMoneyOnlinePay.setVisibility(View.GONE);
            }

            //客户信息
            viewHolder.mReceiveName.setText(bean.getReceiveName());
            viewHolder.mReceivePhone.setText(bean.getReceivePhone());
            viewHolder.mShipperName.setText(bean.getShipName());
            viewHolder.mShipperPhone.setText(bean.getShipPhone());
            //判断是否填写作废时间
            if(TextUtils.isEmpty(bean.getVoidDate())){
                viewHolder.ll_voidtime.setVisibility(View.GONE);
            }else{
                viewHolder.ll_voidtime.setVisibility(View.VISIBLE);
                viewHolder.bc_balance_voidtime.setText(bean.getVoidDate());
            }
            //判断是否有结算备注
            if(TextUtils.isEmpty(bean.getSettleRemark())){
                viewHolder.ll_settle_remark.setVisibility(View.GONE);
            }else{
                viewHolder.ll_settle_remark.setVisibility(View.VISIBLE);
                viewHolder.bc_balance_settle_remark.setText(bean.getSettleRemark());
            }
            // The listener is replaced on every bind with this bind's position and id, so a click
            // reports the row as last drawn; nothing happens until setOnItemClickListener is
            // called.
            viewHolder.mDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mItemListener != null) {
                        mItemListener.onItemClick(position, bean.getId());
                    }
                }
            });

            // Passes the current settle remark along with the id; the button is only visible, and
            // so only clickable, when isSellet is true.
            viewHolder.bc_balance_remark.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mItemRemarkListener != null) {
                        mItemRemarkListener.onItemClick(position, bean.getSettleRemark(), bean.getId());
                    }
                }
            });

        }
    }

    /**
     * Replaces the bean at index and redraws every row rather than just one. An index above the
     * list size returns early; any exception from list.set, such as for an index equal to the size
     * or a negative one, is caught and printed, leaving the list unchanged.
     */
    public void refreshOne(BigCustomerBalanceWaybillListBean.BigCustomerSettleOrderViewsBean bean, int index) {

        try {
            if (index > list.size()) {
                return;
            }
            list.set(index, bean);
            notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Null until set; the delete click checks it each time, so without a listener the button does
     * nothing.
     */
    OnItemClickListener mItemListener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mItemListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position, long id);
    }
    /**
     * Null until set; the remark click checks it each time, so without a listener the button does
     * nothing.
     */
    OnItemRemarkClickListener mItemRemarkListener;

    public void setOnItemRemarkClickListener(OnItemRemarkClickListener listener) {
        this.mItemRemarkListener = listener;
    }

    public interface OnItemRemarkClickListener {
        void onItemClick(int position, String remark, long id);
    }

    /**
     * Fields are package-private so the binding class can assign them directly; ButterKnife.bind
     * in the constructor fills them all and throws if any id is missing from the row layout.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.bc_balance_ck)
        CheckBox mCk;
        @BindView(R.id.bc_balance_waybillNo)
        TextView mWaybillNo;
        @BindView(R.id.bc_balance_createTime)
        TextView mCreateTime;
        @BindView(R.id.bc_balance_shipperName)
        TextView mShipperName;
        @BindView(R.id.bc_balance_shipperPhone)
        TextView mShipperPhone;
        @BindView(R.id.bc_balance_receiveName)
        TextView mReceiveName;
        @BindView(R.id.bc_balance_receivePhone)
        TextView mReceivePhone;
        @BindView(R.id.bc_balance_receiptsFeeType)
        TextView mReceiptsFeeType;
        @BindView(R.id.bc_balance_settleOrg)
        TextView mSettleOrg;
        @BindView(R.id.bc_balance_transportCharge)
        TextView mTransportCharge;
        @BindView(R.id.bc_balance_receiveFee)
        TextView bc_balance_receiveFee;
        @BindView(R.id.bc_balance_deliverFee)
        TextView mDeliverFee;
        @BindView(R.id.bc_balance_receiptsFee)
        TextView mReceiptsFee;
        @BindView(R.id.bc_balance_money)
        TextView mMoney;
        @BindView(R.id.bc_balance_money_onlinePay)
        TextView mMoneyOnlinePay;
        @BindView(R.id.bc_balance_delete)
        TextView mDelete;
        @BindView(R.id.bc_balance_remark)
        TextView bc_balance_remark;
        @BindView(R.id.waybill_reprint_check_rl)
        RelativeLayout waybillReprintCheckRl;
        @BindView(R.id.ll_voidtime)
        LinearLayout ll_voidtime;
        @BindView(R.id.bc_balance_voidtime)
        TextView bc_balance_voidtime;
        @BindView(R.id.ll_settle_remark)
        LinearLayout ll_settle_remark;
        @BindView(R.id.bc_balance_settle_remark)
        TextView bc_balance_settle_remark;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
