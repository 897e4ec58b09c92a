/*
 * Shows a list of batch-sign history records, one row per record, with the sign time, the signer
 * and organization, four order counts and receivable totals. convert fills a row and passes each
 * count through setTextAndColor, which colors the count, makes it clickable only when it is above
 * zero, and returns its text. Taps on a clickable count go to the ClickItemListener with the
 * record and a code from 1 to 4 that names which count was tapped. The listener may be set or
 * changed at any time, because each click reads the current field.
 */
package com.vallania.yjwl_inside.ui.main.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallania.yjwl_inside.R;
import com.vallania.yjwl_inside.adapter.BaseAdapter;
import com.vallania.yjwl_inside.bean.BatchSignHistoryBean;
import com.vallania.yjwl_inside.utils.Utils;

public class BatchSignHistoryListAdapter extends BaseAdapter<BatchSignHistoryBean.ContentBean> {

    /**
     * Read at click time, not at bind time, so a listener set after rows are bound still receives
     * their taps. Null means taps are ignored.
     */
    private ClickItemListener clickItemListener = null;

    public BatchSignHistoryListAdapter(Context context, String emptyString) {
        super(context, emptyString);
    }

    public void setClickItemListener(ClickItemListener mclickItemListener) {
        this.clickItemListener = mclickItemListener;
    }

    @Override
    protected RecyclerView.ViewHolder createView(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_batchsign_history, parent, false);
        DetailViewHolder viewHolder = new DetailViewHolder(v);
        return viewHolder;
    }

    @Override
    protected void convert(RecyclerView.ViewHolder holder, int position) {
        DetailViewHolder detailViewHolder = (DetailViewHolder) holder;
        // Final so that the anonymous click handlers below can capture the record for this
        // position.
        final BatchSignHistoryBean.ContentBean itemData = list.get(position);

        detailViewHolder.tv_item_batchhistory_date.setText(Utils.StringToDataFormat(itemData.getSignTime()));
        detailViewHolder.tv_item_batchhistory_name.setText("签单员："+ itemData.getCreator() + " "+ itemData.getOrgName());
        // setTextAndColor runs as the argument to setText, so it styles the view and sets its
        // listener before the text is written. The codes are 1 for the order sum, 2 for online, 3
        // for offline and 4 for needs-no-payment.
        detailViewHolder.tv_item_batchhistory_total.setText(setTextAndColor(itemData.getOrderSum(), detailViewHolder.tv_item_batchhistory_total, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(clickItemListener != null){
                    clickItemListener.onItemClick(itemData, 1);
                }

            }
        }));
        detailViewHolder.tv_item_batchhistory_total_online.setText(setTextAndColor(itemData.getOrderNumOnline(), detailViewHolder.tv_item_batchhistory_total_online, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(clickItemListener != null){
                    clickItemListener.onItemClick(itemData, 2);
                }
            }
        }));
        detailViewHolder.tv_item_batchhistory_total_offline.setText(setTextAndColor(itemData.getOrderNumOffline(), detailViewHolder.tv_item_batchhistory_total_offline, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(clickItemListener != null){
                    clickItemListener.onItemClick(itemData, 3);
                }
            }
        }));
        detailViewHolder.tv_item_batchhistory_total_nopay.setText(setTextAndColor(itemData.getNeedNotPay(), detailViewHolder.tv_item_batchhistory_total_nopay, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(clickItemListener != null){
                    clickItemListener.onItemClick(itemData, 4);
                }
            }
        }));

        detailViewHolder.tv_receivabletotal.setText("¥" + itemData.getReceivableTotal());
        // Built as HTML so that Html.fromHtml can show the online and offline amounts in the
        // orange font color, while the rest of the text keeps the view's own color.
        String textReceivableOnlineTotal="（包含线上支付<font color='#E98D1A'>"+itemData.getReceivableOnlineTotal()+"</font>"+
                "元，线下支付<font color='#E98D1A'>"+itemData.getReceivableOfflineTotal()+"</font>元）";
        detailViewHolder.tv_receivableonlinetotal.setText(Html.fromHtml(textReceivableOnlineTotal));

    }

    public class DetailViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_item_batchhistory_date)
        TextView tv_item_batchhistory_date;
        @BindView(R.id.tv_item_batchhistory_name)
        TextView tv_item_batchhistory_name;
        @BindView(R.id.tv_item_batchhistory_total)
        TextView tv_item_batchhistory_total;
        @BindView(R.id.tv_item_batchhistory_total_online)
        TextView tv_item_batchhistory_total_online;
        @BindView(R.id.tv_item_batchhistory_total_offline)
        TextView tv_item_batchhistory_total_offline;
        @BindView(R.id.tv_item_batchhistory_total_nopay)
        TextView tv_item_batchhistory_total_nopay;
        @BindView(R.id.tv_receivabletotal)
        TextView tv_receivabletotal;
        @BindView(R.id.tv_receivableonlinetotal)
        TextView tv_receivableonlinetotal;

        public DetailViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface ClickItemListener {
        void onItemClick(BatchSignHistoryBean.ContentBean itemData, int type);
    }

    /**
     * Returns the count as a string. As a side effect it resets tv to the plain color with no
     * listener, then makes it blue and clickable only when the count is positive. For example, 0
     * gives "0" in colorBlack_2 with no click, while 3 gives "3" in colorBlue with onClickListener
     * attached. A negative count is treated like zero.
     */
    public String setTextAndColor(int text, TextView tv, View.OnClickListener onClickListener) {
        tv.setTextColor(mContext.getResources().getColor(R.color.colorBlack_2));
        // drop a listener left over from a recycled row
        tv.setOnClickListener(null);
        if (text > 0) {
            tv.setTextColor(mContext.getResources().getColor(R.color.colorBlue));
            if (onClickListener != null) {
                tv.setOnClickListener(onClickListener);
            }
        }
        return text + "";
    }

}
