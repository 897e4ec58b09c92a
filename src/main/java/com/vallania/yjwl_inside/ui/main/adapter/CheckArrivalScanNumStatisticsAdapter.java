/*
 * Lists scan-count entries, each a CheckArrivalScanOrderNumListBean.ContentBean, as rows of
 * item_check_arrival_scannum. The adapter owns its datas list: setDatas replaces the contents and
 * addDatas appends to them. Both call notifyDataSetChanged, so the RecyclerView redraws every row.
 * onCreateViewHolder builds the holders, onBindViewHolder copies one bean's fields into a holder's
 * text views, and getItemCount reports the list size.
 */
package com.vallania.yjwl_inside.ui.main.adapter;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallania.yjwl_inside.R;
import com.vallania.yjwl_inside.bean.CheckArrivalScanOrderNumListBean;
import com.vallania.yjwl_inside.bean.CheckArrivalStatisticsBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 扫描次数统计
 */
public class CheckArrivalScanNumStatisticsAdapter extends RecyclerView.Adapter {

    private Activity mContext;
    /**
     * Starts empty, so getItemCount returns 0 before any data arrives.
     */
    private List<CheckArrivalScanOrderNumListBean.ContentBean> datas = new ArrayList<>();
    private OnItemClickLitener mOnItemClickLitener;

    public CheckArrivalScanNumStatisticsAdapter(Activity context) {
        this.mContext = context;
    }

    /**
     * The argument's elements are added to the adapter's own list, so later changes to the
     * caller's list only show after another setDatas or addDatas call. A null argument makes
     * addAll throw NullPointerException.
     */
    public void setDatas(List<CheckArrivalScanOrderNumListBean.ContentBean> datas) {
        if (this.datas != null) {
            this.datas.clear();
        } else {
            this.datas = new ArrayList<>();
        }
        this.datas.addAll(datas);
        notifyDataSetChanged();
    }

    /**
     * Appends after the current rows; for example, 20 rows plus a batch of 10 gives 30. The whole
     * list is refreshed, not just the new range.
     */
    public void addDatas(List<CheckArrivalScanOrderNumListBean.ContentBean> datas) {
        this.datas.addAll(datas);
        notifyDataSetChanged();
    }

    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_check_arrival_scannum, parent, false);
        return new CheckArrivalViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof CheckArrivalViewHolder) {
            CheckArrivalViewHolder viewHolder = (CheckArrivalViewHolder) holder;
            // position must be below datas.size(). The bean is read afresh on every bind.
            CheckArrivalScanOrderNumListBean.ContentBean itemData = datas.get(position);
            viewHolder.tv_item_orderno.setText(itemData.getOrderSubNo());
            // The scan time is prefixed with the fixed label 扫描日期：.
            viewHolder.tv_item_date.setText("扫描日期：" + itemData.getCheckTime());
            viewHolder.tv_billing_time.setText(itemData.getBillingDate());
            viewHolder.tv_takeorg.setText(itemData.getTakeOrg());
            viewHolder.tv_arriveorg.setText(itemData.getArriveOrg());
            viewHolder.tv_currentorg.setText(itemData.getCurrentOrg());
        }
    }

    @Override
    public int getItemCount() {
        // This count bounds every position passed to onBindViewHolder.
        return datas.size();
    }

    class CheckArrivalViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_item_orderno)
        TextView tv_item_orderno;

        @BindView(R.id.tv_item_date)
        TextView tv_item_date;

        @BindView(R.id.tv_billing_time)
        TextView tv_billing_time;

        @BindView(R.id.tv_takeorg)
        TextView tv_takeorg;

        @BindView(R.id.tv_arriveorg)
        TextView tv_arriveorg;

        @BindView(R.id.tv_currentorg)
        TextView tv_currentorg;

        public CheckArrivalViewHolder(View itemView) {
            super(itemView);
            // Fills the six @BindView fields. Every id must exist in item_check_arrival_scannum.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * The callback's parameter is a CheckArrivalStatisticsBean.ContentBean, not the scan-order
     * bean this adapter holds.
     */
    public interface OnItemClickLitener {
        void onItemClick(CheckArrivalStatisticsBean.ContentBean itemData, String itemType);
    }

}
