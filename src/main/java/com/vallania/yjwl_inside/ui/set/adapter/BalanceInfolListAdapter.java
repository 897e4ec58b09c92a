/*
 * Turns BalanceInfoBean entries into RecyclerView rows through BaseAdapter's createView/convert
 * pair. Each row shows a prefixed order number and a yuan amount. The listener setter and its
 * interface are shown, but convert does not call the listener.
 */
package com.vallania.yjwl_inside.ui.set.adapter;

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
import com.vallania.yjwl_inside.bean.BalanceDetailBean;
import com.vallania.yjwl_inside.bean.BalanceInfoBean;

public class BalanceInfolListAdapter extends BaseAdapter<BalanceInfoBean> {

    OnItemClickListener mItemListener;

    public void setOnItemClickListener(OnItemClickListener keyValueListener) {
        this.mItemListener = keyValueListener;
    }

    public BalanceInfolListAdapter(Context context, String emptyString) {
        super(context, emptyString);
    }

    @Override
    protected RecyclerView.ViewHolder createView(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.item_balance_info, parent, false);
        return new ViewHolder(view);
    }

    @Override
    protected void convert(RecyclerView.ViewHolder holder, int position) {
        // Only holders produced by createView are filled in.
        if (holder instanceof ViewHolder) {
            ViewHolder viewHolder = (ViewHolder) holder;
            // Both texts are prefixes joined with the bean's value. Order number 123 gives
            // "运单号：123" and amount 8 gives "¥8". A null value prints as "null".
            viewHolder.mOrderNoView.setText("运单号："+list.get(position).getOrderNo());
            viewHolder.mAmountView.setText("¥"+list.get(position).getAmount());
        }
    }

    public interface OnItemClickListener {
        void onItemClick(BalanceDetailBean search, int position, int status);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.balance_info_amount)
        TextView mAmountView;
        @BindView(R.id.balance_info_orderNo)
        TextView mOrderNoView;
        @BindView(R.id.balance_detail_ll1)
        LinearLayout balanceDetailLl1;

        /**
         * Binding must happen in the constructor so that the fields are set before convert reads
         * them.
         */
        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
