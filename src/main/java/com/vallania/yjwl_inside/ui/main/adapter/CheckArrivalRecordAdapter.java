/*
 * Shows check-arrival records as a list of rows, one CheckArrivalRecordBean.ContentBean per row,
 * read from the inherited list. createView inflates item_check_arrival_record into a
 * CheckArrivalViewHolder, whose views ButterKnife binds. convert fills that holder for a position
 * and attaches a click handler, which forwards the row's bean to the listener registered through
 * setOnItemClickLitener. The isFromCheckArrival flag is fixed at construction and decides whether
 * the checking-organization line is shown.
 */
package com.vallania.yjwl_inside.ui.main.adapter;

import android.app.Activity;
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
import com.vallania.yjwl_inside.bean.CheckArrivalRecordBean;

/**
 * 盘点到达记录适配器
 *
 */
public class CheckArrivalRecordAdapter extends BaseAdapter<CheckArrivalRecordBean.ContentBean> {

    private Activity mContext;
    private OnItemClickLitener mOnItemClickLitener;
    private boolean isFromCheckArrival;//为 true 时不展示盘点部门

    /**
     * emptyString is passed to BaseAdapter unchanged. The display flag cannot change after
     * construction.
     */
    public CheckArrivalRecordAdapter(Activity context, String emptyString, boolean isFromCheckArrival) {
        super(context, emptyString);
        this.mContext = context;
        this.isFromCheckArrival = isFromCheckArrival;
    }

    /**
     * This may be called before or after rows are bound, because the click handlers read the field
     * only when a tap happens. The latest listener receives clicks, and while it is null, taps are
     * ignored.
     */
    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    @Override
    protected RecyclerView.ViewHolder createView(ViewGroup parent, int viewType) {
        // Inflating against parent with attachToRoot false gives the row the RecyclerView's layout
        // params without adding it to the RecyclerView yet.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_check_arrival_record, parent, false);
        return new CheckArrivalViewHolder(view);
    }

    @Override
    protected void convert(RecyclerView.ViewHolder holder, int position) {
        // Holders of any other type are left untouched.
        if (holder instanceof CheckArrivalViewHolder) {
            CheckArrivalViewHolder viewHolder = (CheckArrivalViewHolder) holder;
            // The bean is final so the click handler can capture it. Each bind replaces the
            // handler, so a recycled row reports the bean it currently shows.
            final CheckArrivalRecordBean.ContentBean itemData = list.get(position);
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickLitener != null) {
                        // This adapter always sends an empty itemType.
                        mOnItemClickLitener.onItemClick(itemData, "");
                    }
                }
            });
            viewHolder.tv_checkrecord_orderno.setText(itemData.getOrderNo());
            // The date is prefixed with the fixed label 盘点日期：.
            viewHolder.tv_checkrecord_date.setText("盘点日期：" + itemData.getStockDate());
            viewHolder.tv_checkrecord_suborder.setText(itemData.getOrderSubNo());
            viewHolder.tv_checkrecord_checkname.setText(itemData.getStockCreator());
            // Visibility is set in both branches. When the line is hidden, tv_checkrecord_checkorg
            // keeps whatever text it last had.
            if(isFromCheckArrival){
                viewHolder.ll_checkorg.setVisibility(View.GONE);
            }else{
                viewHolder.ll_checkorg.setVisibility(View.VISIBLE);
                viewHolder.tv_checkrecord_checkorg.setText(itemData.getStockOrgName());
            }
            viewHolder.tv_checkrecord_takeorg.setText(itemData.getTakeOrgName());
            viewHolder.tv_checkrecord_arriveorg.setText(itemData.getArriveOrgName());
        }
    }

    /**
     * An inner (non-static) class, so each holder keeps a reference to its adapter.
     */
    class CheckArrivalViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_checkrecord_orderno)
        TextView tv_checkrecord_orderno;

        @BindView(R.id.tv_checkrecord_date)
        TextView tv_checkrecord_date;

        @BindView(R.id.tv_checkrecord_suborder)
        TextView tv_checkrecord_suborder;

        @BindView(R.id.tv_checkrecord_checkname)
        TextView tv_checkrecord_checkname;

        @BindView(R.id.ll_checkorg)
        LinearLayout ll_checkorg;

        @BindView(R.id.tv_checkrecord_checkorg)
        TextView tv_checkrecord_checkorg;

        @BindView(R.id.tv_checkrecord_takeorg)
        TextView tv_checkrecord_takeorg;

        @BindView(R.id.tv_checkrecord_arriveorg)
        TextView tv_checkrecord_arriveorg;

        public CheckArrivalViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields from itemView. Every listed id must exist in
            // item_check_arrival_record, or binding throws.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Receives the tapped row's bean and a type tag. Here the tag is always empty.
     */
    public interface OnItemClickLitener {
        void onItemClick(CheckArrivalRecordBean.ContentBean itemData, String itemType);
    }
}
