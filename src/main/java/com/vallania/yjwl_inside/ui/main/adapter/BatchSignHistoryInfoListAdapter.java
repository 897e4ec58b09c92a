/*
 * Shows the lines of one batch-sign history record in a RecyclerView, where each row gives an
 * order number and five money amounts. createView inflates the row layout and builds a
 * DetailViewHolder, whose fields ButterKnife fills once. convert then writes the item at the given
 * position of the inherited list into those fields.
 */
package com.vallania.yjwl_inside.ui.main.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallania.yjwl_inside.R;
import com.vallania.yjwl_inside.adapter.BaseAdapter;
import com.vallania.yjwl_inside.bean.BatchSignHistoryBean;
import com.vallania.yjwl_inside.bean.BatchSignHistoryInfoBean;

public class BatchSignHistoryInfoListAdapter extends BaseAdapter<BatchSignHistoryInfoBean.ContentBean> {

    private ClickItemListener clickItemListener = null;

    public BatchSignHistoryInfoListAdapter(Context context, String emptyString) {
        super(context, emptyString);
    }

    public void setClickItemListener(ClickItemListener mclickItemListener) {
        this.clickItemListener = mclickItemListener;
    }

    @Override
    protected RecyclerView.ViewHolder createView(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_batchsign_history_info, parent, false);
        DetailViewHolder viewHolder = new DetailViewHolder(v);
        return viewHolder;
    }

    @Override
    protected void convert(RecyclerView.ViewHolder holder, int position) {
        DetailViewHolder detailViewHolder = (DetailViewHolder) holder;
        final BatchSignHistoryInfoBean.ContentBean itemData = list.get(position);

        detailViewHolder.tv_item_batchhistoryinfo_orderno.setText(itemData.getOrderNo());
        // Each amount is joined to the yuan sign by plain string concatenation, so the getter's
        // value is shown as it is, e.g. 12.5 becomes ¥12.5, with no rounding or number format
        // applied.
        detailViewHolder.tv_destinationfreightSum.setText("¥" + itemData.getDestinationFreightSum());
        detailViewHolder.tv_agencyfreight.setText("¥" + itemData.getAgencyFreight());
        detailViewHolder.tv_receivabletotal.setText("¥" + itemData.getReceivableTotal());
        detailViewHolder.tv_collectamount.setText("¥" + itemData.getCollectAmount());
        detailViewHolder.tv_advancefreight.setText("¥" + itemData.getAdvanceFreight());

    }

    public class DetailViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_item_batchhistoryinfo_orderno)
        TextView tv_item_batchhistoryinfo_orderno;
        @BindView(R.id.tv_destinationfreightSum)
        TextView tv_destinationfreightSum;
        @BindView(R.id.tv_agencyfreight)
        TextView tv_agencyfreight;
        @BindView(R.id.tv_receivabletotal)
        TextView tv_receivabletotal;
        @BindView(R.id.tv_collectamount)
        TextView tv_collectamount;
        @BindView(R.id.tv_advancefreight)
        TextView tv_advancefreight;

        public DetailViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Click callback that carries a record and an int code for what was tapped.
     */
    public interface ClickItemListener {
        void onItemClick(BatchSignHistoryBean.ContentBean itemData, int type);
    }
}
