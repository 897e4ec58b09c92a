/*
 * Lists balance entries, one BalanceInfoBean per row, by implementing BaseAdapter's createView and
 * convert hooks over the list it inherits. Each row shows the order number after a fixed label and
 * the amount after a yuan sign. ButterKnife binds the views in the holder's constructor.
 */
package com.vallania.yjwl_inside.ui.statistics.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallania.yjwl_inside.R;
import com.vallania.yjwl_inside.adapter.BaseAdapter;
import com.vallania.yjwl_inside.bean.BalanceInfoBean;

public class LtsBalanceInfolListAdapter extends BaseAdapter<BalanceInfoBean> {

    public LtsBalanceInfolListAdapter(Context context, String emptyString) {
        super(context, emptyString);
    }

    @Override
    protected RecyclerView.ViewHolder createView(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_balance_info, parent, false);
        return new LtsBalanceInfolListAdapter.ViewHolder(view);
    }

    @Override
    public void convert(RecyclerView.ViewHolder holder, int position) {
        // Holders of any other type are left unchanged.
        if (holder instanceof LtsBalanceInfolListAdapter.ViewHolder) {
            LtsBalanceInfolListAdapter.ViewHolder viewHolder = (LtsBalanceInfolListAdapter.ViewHolder) holder;
            viewHolder.mOrderNoView.setText("运单号：" + list.get(position).getOrderNo());
            // The amount gets no formatting and is joined exactly as the getter returns it.
            viewHolder.mAmountView.setText("¥" + list.get(position).getAmount());

        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.balance_info_orderNo)
        TextView mOrderNoView;
        @BindView(R.id.balance_info_amount)
        TextView mAmountView;
        @BindView(R.id.balance_detail_ll1)
        LinearLayout balanceDetailLl1;

        ViewHolder(View view) {
            super(view);
            // Fills the @BindView fields through
            // LtsBalanceInfolListAdapter$ViewHolder_ViewBinding.
            ButterKnife.bind(this, view);
        }
    }
}
