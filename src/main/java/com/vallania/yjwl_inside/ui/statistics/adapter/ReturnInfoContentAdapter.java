/*
 * Lists return records, ReturnInfoBean.ContentBean items, as rows in a RecyclerView. The list is
 * filled through addData, update or removeAll, and each is followed by a full
 * notifyDataSetChanged. onBindViewHolder copies each bean's fields into cells that ButterKnife
 * attaches to the holder. The isShowAll flag chosen at construction decides whether an extra
 * operation-type column is shown, and rows alternate background colors.
 */
package com.vallania.yjwl_inside.ui.statistics.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallania.yjwl_inside.R;
import com.vallania.yjwl_inside.bean.ReturnInfoBean;
import com.vallania.yjwl_inside.utils.Utils;
import com.vallania.yjwl_inside.widget.StatisticsContentPopWindow;

import java.util.ArrayList;
import java.util.List;

public class ReturnInfoContentAdapter extends RecyclerView.Adapter {
    private Context mContext;
    /**
     * Read by onBindViewHolder and getItemCount; kept as one instance that update clears and
     * refills.
     */
    protected List<ReturnInfoBean.ContentBean> list = new ArrayList<>();
    /**
     * When true, every row shows the operation-type cell and its companion view; the value is
     * fixed for the adapter's lifetime.
     */
    private boolean isShowAll;

    public void removeAll() {
        list.clear();
        notifyDataSetChanged();
    }

    /**
     * Appends and redraws the whole list; a null argument throws from ArrayList.addAll.
     */
    public void addData(List<ReturnInfoBean.ContentBean> lists) {
        this.list.addAll(lists);
        notifyDataSetChanged();
    }

    /**
     * Unlike addData, this drops the existing rows first, so calling it with an empty list leaves
     * the adapter empty.
     */
    public void update(List<ReturnInfoBean.ContentBean> lists) {
        if (this.list != null) {
            this.list.clear();
        } else {
            this.list = new ArrayList<>();
        }
        this.list.addAll(lists);
        notifyDataSetChanged();
    }

    public ReturnInfoContentAdapter(Context context, boolean isShowAll) {
        this.mContext = context;
        this.isShowAll = isShowAll;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Every row uses one layout; it is not attached to the parent because RecyclerView
        // attaches it.
        View v = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_return_info_content, viewGroup, false);
        DetailViewHolder viewHolder = new DetailViewHolder(v);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder detailViewHolder, int position) {
        DetailViewHolder holder = (DetailViewHolder) detailViewHolder;
        ReturnInfoBean.ContentBean itemData = list.get(position);

        //分别设置数据
        holder.mTv1.setText(Utils.setString(itemData.getRouterType()));
        holder.mTv2.setText(Utils.setString(itemData.getFeeName()));
        holder.mTv3.setText(Utils.setString(itemData.getDate()));
        holder.mTv4.setText(Utils.setString(itemData.getTotalFee()));
        // The refund is read through its string getter, unlike the other cells, which pass the
        // bean's values directly.
        holder.mTv5.setText(Utils.setString(itemData.getRefundAsString()));
        // Both branches set visibility because a recycled holder would otherwise keep the previous
        // row's state. The flag is the same for all rows, so every row shows or hides the column
        // alike.
        if (isShowAll) {
            holder.tv_item_return_content_type.setText(Utils.setString(itemData.getOperationType()));
            holder.tv_item_return_content_type.setVisibility(View.VISIBLE);
            holder.v_item_return_content_type.setVisibility(View.VISIBLE);
        } else {
            holder.tv_item_return_content_type.setVisibility(View.GONE);
            holder.v_item_return_content_type.setVisibility(View.GONE);
        }
        holder.mTv6.setText(Utils.setString(itemData.getOrgName()));
        holder.mTv7.setText(Utils.setString(itemData.getBillingDate()));
        holder.mTv8.setText(Utils.setString(itemData.getCreateDate()));
        holder.mTv9.setText(Utils.setString(itemData.getCreator()));
        holder.mTv11.setText(Utils.setString(itemData.getTakeBranch()));
        holder.mTv12.setText(Utils.setString(itemData.getArriveBranch()));

        // Position 0 is white, 1 tinted, 2 white, alternating by parity; both branches are needed
        // because recycled rows keep the old background.
        if (position % 2 == 1) {
            detailViewHolder.itemView.setBackgroundResource(R.color.contentHintColor);
        } else {
            detailViewHolder.itemView.setBackgroundResource(R.color.colorWhite);
        }
    }

    /**
     * Casts the Context to Activity, so this needs an Activity context and throws
     * ClassCastException otherwise.
     */
    private void showPopWindow(String content, View view) {
        StatisticsContentPopWindow popWindow = new StatisticsContentPopWindow((Activity) mContext, content).builder();
        popWindow.show(view);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Fields are package-visible so ButterKnife's binding class can assign them. ButterKnife.bind
     * in the constructor fills every field, or throws if an id is missing from the row layout.
     */
    class DetailViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_item_return_content_1)
        TextView mTv1;
        @BindView(R.id.tv_item_return_content_2)
        TextView mTv2;
        @BindView(R.id.tv_item_return_content_3)
        TextView mTv3;
        @BindView(R.id.tv_item_return_content_4)
        TextView mTv4;
        @BindView(R.id.tv_item_return_content_5)
        TextView mTv5;
        @BindView(R.id.tv_item_return_content_type)
        TextView tv_item_return_content_type;
        @BindView(R.id.v_item_return_content_type)
        View v_item_return_content_type;
        @BindView(R.id.tv_item_return_content_7)
        TextView mTv7;
        @BindView(R.id.tv_item_return_content_6)
        TextView mTv6;
        @BindView(R.id.tv_item_return_content_8)
        TextView mTv8;
        @BindView(R.id.tv_item_return_content_9)
        TextView mTv9;
        @BindView(R.id.tv_item_return_content_11)
        TextView mTv11;
        @BindView(R.id.tv_item_return_content_12)
        TextView mTv12;

        DetailViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
