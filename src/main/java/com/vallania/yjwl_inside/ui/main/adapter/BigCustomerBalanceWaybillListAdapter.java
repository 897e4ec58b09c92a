/*
 * Shows big-customer settlement waybills as checkable RecyclerView rows and keeps a running
 * selection of them. createView inflates a row and builds a ViewHolder. convert copies one bean's
 * fields into it and sends checkbox and row clicks to the registered listener with the row's
 * position. Selection lives in two places that must stay in step: each bean's check flag, which
 * convert shows in the CheckBox, and the parallel lists of selected ids and fees, which select,
 * checkAll and checkNotAll update together.
 */
package com.vallania.yjwl_inside.ui.main.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallania.yjwl_inside.R;
import com.vallania.yjwl_inside.adapter.BaseAdapter;
import com.vallania.yjwl_inside.bean.BigCustomerBalanceWaybillListBean;
import com.vallania.yjwl_inside.utils.DateUtil;

import java.util.ArrayList;
import java.util.List;

public class BigCustomerBalanceWaybillListAdapter extends BaseAdapter<BigCustomerBalanceWaybillListBean.BigCustomerSettleOrderViewsBean> {
    OnItemClickListener mItemListener;

    /**
     * Ids of the selected rows. Every method here changes this list and mSelectFee together.
     */
    public List<Long> mSelectDate = new ArrayList<>();
    /**
     * Fee of each selected row, so a caller can total the selection. Entries are matched by value,
     * not by index against mSelectDate.
     */
    public List<Integer> mSelectFee=new ArrayList<>();

    public BigCustomerBalanceWaybillListAdapter(Context context, String emptyString) {
        super(context, emptyString);
    }

    @Override
    protected RecyclerView.ViewHolder createView(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_big_customer_balance_waybill_list,parent,false);
        ViewHolder vh = new ViewHolder(v);
        return vh;
    }

    @Override
    protected void convert(final RecyclerView.ViewHolder holder, final int position) {
        if(holder instanceof ViewHolder){
            final ViewHolder viewHolder=(ViewHolder) holder;
            // The CheckBox is set from the bean on every bind, so a recycled holder never keeps
            // the previous row's tick.
            viewHolder.mCk.setChecked(list.get(position).isCheck());
            BigCustomerBalanceWaybillListBean.BigCustomerSettleOrderViewsBean data=list.get(position);
            viewHolder.mWaybillNo.setText(data.getOrderNo());
            viewHolder.mCreateTime.setText(DateUtil.formatYDateAndTime(data.getCreateTime()));

            viewHolder.mReceiptsFeeType.setText(data.getReceiptsFeeTypeStr());
            viewHolder.mSettleOrg.setText(data.getSettleOrg());
            viewHolder.mTransportCharge.setText("¥"+data.getTransportCharge());
            viewHolder.bc_balance_receiveFee.setText("¥"+data.getReceiveFee());
            viewHolder.mReceiptsFee.setText("¥"+data.getReceiptsFee());
            viewHolder.mDeliverFee.setText("¥"+data.getDeliverFee());
            viewHolder.mMoney.setText("¥"+data.getFeeNum());
            viewHolder.mReceiveName.setText(data.getReceiveName());
            viewHolder.mReceivePhone.setText(data.getReceivePhone());
            viewHolder.mShipperName.setText(data.getShipName());
            viewHolder.mShipperPhone.setText(data.getShipPhone());

            // Clicking the box or the row only notifies the listener. Neither click changes the
            // bean or the selection lists, so a change is recorded only if the listener calls
            // select.
            viewHolder.mCk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mItemListener!=null)mItemListener.onItemClick(position);
                }
            });
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mItemListener!=null)mItemListener.onItemClick(position);
                }
            });

        }
    }


    public List<Long> getSelectDate() {
        return mSelectDate;
    }
    public List<Integer> getSelectFee() {
        return mSelectFee;
    }
    /**
     * Clearing first and then adding every row keeps both lists free of duplicates. For example,
     * with three rows both lists end with three entries in list order, whatever was selected
     * before.
     */
    public void checkAll(){
        mSelectDate.clear();
        mSelectFee.clear();
        for (int i=0;i<list.size();i++){
            BigCustomerBalanceWaybillListBean.BigCustomerSettleOrderViewsBean data=list.get(i);
            data.setCheck(true);
            list.set(i,data);
            mSelectDate.add(Long.valueOf(list.get(i).getId()));
            mSelectFee.add(Integer.valueOf(list.get(i).getFeeNum()));
        }
        notifyDataSetChanged();
    }

    /**
     * Updates one row's bean flag and its selection entries but does not notify the adapter. A
     * CheckBox that was not itself clicked shows the new state only after the next rebind.
     */
    public void select(int i,boolean isChecked) {
        if (isChecked){//选择
            BigCustomerBalanceWaybillListBean.BigCustomerSettleOrderViewsBean data=list.get(i);
            data.setCheck(true);
            list.set(i,data);
            // The id check stops a row from being added twice when select(i, true) is repeated.
            if (!mSelectDate.contains(list.get(i).getId())){
                mSelectDate.add(Long.valueOf(list.get(i).getId()));
                mSelectFee.add(Integer.valueOf(list.get(i).getFeeNum()));
            }
        }else {
            BigCustomerBalanceWaybillListBean.BigCustomerSettleOrderViewsBean data=list.get(i);
            data.setCheck(false);
            list.set(i,data);
            if (mSelectDate.contains(list.get(i).getId())){
                mSelectDate.remove(Long.valueOf(list.get(i).getId()));
                // Fees are removed by value, so with two selected rows of fee 50 either entry may
                // go. The list still holds one 50, so its total is unchanged by which one went.
                mSelectFee.remove(Integer.valueOf(list.get(i).getFeeNum()));
            }
        }
    }
    /**
     * Unticks every bean, empties both selection lists, then redraws all rows so the CheckBoxes
     * match.
     */
    public void checkNotAll(){
        mSelectDate.clear();
        mSelectFee.clear();
        for (int i=0;i<list.size();i++){
            BigCustomerBalanceWaybillListBean.BigCustomerSettleOrderViewsBean data=list.get(i);
            data.setCheck(false);
            list.set(i,data);
        }
        notifyDataSetChanged();
    }
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mItemListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(int pos);
    }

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
        @BindView(R.id.bc_balance_delete)
        TextView mDelete;
        @BindView(R.id.waybill_reprint_check_rl)
        RelativeLayout  waybillReprintCheckRl;


        ViewHolder(View itemView) {
            super(itemView);
            // ButterKnife.bind fills the annotated fields below from itemView, and a missing id
            // throws at this point, when the holder is created.
            ButterKnife.bind(this, itemView);
        }
    }
}
