/*
 * Shows sub-order records as RecyclerView rows by filling in the createView and convert methods of
 * BaseAdapter, and reads items from the inherited list. Each row shows the order number, current
 * organisation and stowage text. The status text is red for three status codes or two stowage
 * values and black otherwise. The divider is hidden on the first row only. Tapping a row passes
 * its bean to the listener, if one is set.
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
import com.vallania.yjwl_inside.bean.SubInfoBean;

/**
 * 子订单适配器
 */
public class SubOrderListAdapter extends BaseAdapter<SubInfoBean>{

    /**
     * Stays null until setClickItemListener is called, and taps are ignored while it is null.
     */
    private ClickItemListener clickItemListener = null;

    public SubOrderListAdapter(Context context, String emptyString) {
        super(context, emptyString);
    }

    public void setClickItemListener(ClickItemListener mclickItemListener){
        this.clickItemListener = mclickItemListener;
    }

    @Override
    protected RecyclerView.ViewHolder createView(ViewGroup parent, int viewType) {
        // With attachToRoot set to false, the parent only supplies layout params and the
        // RecyclerView adds the view itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sub_order, parent, false);
        DetailViewHolder viewHolder = new DetailViewHolder(v);
        return viewHolder;
    }

    @Override
    protected void convert(RecyclerView.ViewHolder holder, int position) {
        DetailViewHolder detailViewHolder = (DetailViewHolder) holder;
        // list and mContext are inherited from BaseAdapter.
        SubInfoBean itemData = list.get(position);
        detailViewHolder.tv_item_sub_orderno.setText(itemData.getSubOrderNo());
        detailViewHolder.tv_item_sub_name.setText(itemData.getCurrentOrg());
        detailViewHolder.tv_item_sub_status.setText(itemData.getStowage());

        // The divider only separates rows, so the top row has none. The else branch restores it on
        // a recycled holder that last showed row 0.
        if (position == 0){
            detailViewHolder.tv_item_sub_line.setVisibility(View.GONE);
        }else {
            detailViewHolder.tv_item_sub_line.setVisibility(View.VISIBLE);
        }

        // The status code is checked first, so a row with any of these three codes is red whatever
        // its stowage text is.
        if (itemData.getSubStatusNo().equals("YDZT_WDSH") || itemData.getSubStatusNo().equals("YDZT_WDFC") || itemData.getSubStatusNo().equals("YDZT_ZZFC")){
            detailViewHolder.tv_item_sub_status.setTextColor(mContext.getResources().getColor(R.color.colorRed));
        }
        // Otherwise, a null stowage value falls through to black. Because the else branch resets the colour,
        // a recycled holder never keeps red from an earlier row.
        else if (itemData.getStowage()!=null && (itemData.getStowage().equals("未装") || itemData.getStowage().equals("未卸货"))){
            //如果子订单状态是未装或未卸货，状态文字显示为红色
            detailViewHolder.tv_item_sub_status.setTextColor(mContext.getResources().getColor(R.color.colorRed));
        }else {
            detailViewHolder.tv_item_sub_status.setTextColor(mContext.getResources().getColor(R.color.colorBlack));
        }

        // A new listener is set on every bind, so a tap reports the bean bound now and not one
        // from a row this holder showed earlier.
        detailViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickItemListener != null){
                    clickItemListener.onItemClick(itemData);
                }
            }
        });
    }

    /**
     * 详细界面的ViewHolder
     */
    public class DetailViewHolder extends RecyclerView.ViewHolder {
        /**
         * The fields are package-private so the generated binding class in this package can assign
         * them directly.
         */
        @BindView(R.id.tv_item_sub_name)
        TextView tv_item_sub_name;
        @BindView(R.id.tv_item_sub_status)
        TextView tv_item_sub_status;
        @BindView(R.id.tv_item_sub_orderno)
        TextView tv_item_sub_orderno;
        @BindView(R.id.tv_item_sub_line)
        View tv_item_sub_line;

        public DetailViewHolder(View itemView) {
            super(itemView);
            // ButterKnife finds SubOrderListAdapter$DetailViewHolder_ViewBinding and fills all
            // four fields from itemView.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Receives the bean of the tapped row.
     */
    public interface ClickItemListener {
        void onItemClick(SubInfoBean itemData);
    }
}
