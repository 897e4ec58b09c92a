/*
 * Lists unpaid batches; each row shows a creation time, an order count and a total, with cancel
 * and pay buttons. convert fills the row from the item at that position and sets three click
 * handlers. Each handler sends the item and an action string to the registered
 * OnItemClickListener: cancel, pay, or detail for a tap elsewhere on the row. The listener is
 * looked up when a click happens, so it can be set before or after rows are bound.
 */
package com.vallania.yjwl_inside.ui.main.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.vallania.yjwl_inside.R;
import com.vallania.yjwl_inside.adapter.BaseAdapter;
import com.vallania.yjwl_inside.bean.BatchUnpaidBean;

public class BatchUnpaidAdapter extends BaseAdapter<BatchUnpaidBean> {

    private OnItemClickListener onItemClickListener;

    public BatchUnpaidAdapter(Context context, String emptyString){
        super(context, emptyString);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }


    @Override
    protected RecyclerView.ViewHolder createView(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_batch_unpaid_item, parent, false);
        ViewHolder viewHolder = new ViewHolder(v);
        return viewHolder;
    }

    @Override
    protected void convert(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        final BatchUnpaidBean itemData = list.get(position);
        viewHolder.tv_item_creattime.setText(itemData.getCreateTime());
        // toString is called on the order count and the total, so both getters must return
        // non-null values for a row to bind.
        viewHolder.tv_item_ordernum.setText(itemData.getOrderNum().toString());
        viewHolder.tv_batch_unpaid_freight.setText(itemData.getTotal().toString());

        // Handlers are replaced on every bind, so a recycled row always reports the item now shown
        // in it rather than an earlier one.
        viewHolder.tv_cancel_batchunpaid.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener!=null)
                {
                    onItemClickListener.onItemClick(itemData,"cancel");
                }
            }
        });
        viewHolder.tv_pay_batchunpaid.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener!=null)
                {
                    onItemClickListener.onItemClick(itemData,"pay");
                }
            }
        });
        // This row-wide handler fires for taps outside the two buttons, since the buttons handle
        // their own clicks.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener!=null)
                {
                    onItemClickListener.onItemClick(itemData,"detail");
                }
            }
        });
    }

    /**
     * Static holder that finds its five views with findViewById once, when it is created.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_item_creattime;
        TextView tv_item_ordernum;
        TextView tv_batch_unpaid_freight;
        TextView tv_cancel_batchunpaid;
        TextView tv_pay_batchunpaid;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_item_creattime=itemView.findViewById(R.id.tv_item_creattime);
            tv_item_ordernum=itemView.findViewById(R.id.tv_item_ordernum);
            tv_batch_unpaid_freight=itemView.findViewById(R.id.tv_batch_unpaid_freight);
            tv_cancel_batchunpaid=itemView.findViewById(R.id.tv_cancel_batchunpaid);
            tv_pay_batchunpaid=itemView.findViewById(R.id.tv_pay_batchunpaid);
        }
    }

    /**
     * The action is one of the three strings passed in convert, so receivers must compare against
     * those exact values.
     */
    public interface OnItemClickListener {
        public void onItemClick(BatchUnpaidBean item, String action);
    }


}
