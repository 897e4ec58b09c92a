/*
 * Shows check-arrival statistics rows in a RecyclerView, one row per ContentBean. The owner
 * creates it with a type string, fills it through setDatas or addDatas, and may register an
 * OnItemClickLitener. onBindViewHolder picks which row sections and labels appear by type:
 * "NOT_ARRIVE" shows transport status and billing date, "NO_POINTS" shows stock and check counts
 * plus receiver details, and any other value shows the counts with the check date. A click hands
 * the row's bean back to the listener together with the same type.
 */
package com.vallania.yjwl_inside.ui.main.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallania.yjwl_inside.R;
import com.vallania.yjwl_inside.bean.CheckArrivalStatisticsInfoBean;

import java.util.ArrayList;
import java.util.List;

public class CheckArrivalStatisticsInfoAdapter extends RecyclerView.Adapter {

    /**
     * Rows on screen; it starts as an empty list, setDatas replaces it and addDatas appends to it.
     */
    private List<CheckArrivalStatisticsInfoBean.ContentBean> datas;
    private Context mContext;
    private OnItemClickLitener mOnItemClickLitener;

    class CheckArrivalViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_item_orderno)
        TextView tv_item_orderno;
        @BindView(R.id.tv_item_date)
        TextView tv_item_date;
        @BindView(R.id.tv_item_goods_name)
        TextView tv_item_goods_name;
        @BindView(R.id.tv_item_goods_num)
        TextView tv_item_goods_num;
        @BindView(R.id.tv_item_arrival_num)
        TextView tv_item_arrival_num;
        @BindView(R.id.tv_item_check_num)
        TextView tv_item_check_num;
        @BindView(R.id.tv_tag)
        TextView tv_tag;
        @BindView(R.id.ll_bottom)
        LinearLayout ll_bottom;
        @BindView(R.id.ll_last)
        LinearLayout ll_last;
        @BindView(R.id.v_line)
        View v_line;
        @BindView(R.id.tv_receivable)
        TextView tv_receivable;
        @BindView(R.id.tv_receivename)
        TextView tv_receivename;

        public CheckArrivalViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * type is fixed for the adapter's lifetime, so every row goes through the same branch of
     * onBindViewHolder.
     */
    public CheckArrivalStatisticsInfoAdapter(Context context, String type) {
        datas = new ArrayList<>();
        mContext = context;
        this.type = type;
    }

    private String type;

    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    /**
     * Keeps the given list object itself rather than a copy, so later addDatas calls append into
     * that same list.
     */
    public void setDatas(List<CheckArrivalStatisticsInfoBean.ContentBean> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }

    /**
     * Appends, then redraws the whole list rather than only the inserted range.
     */
    public void addDatas(List<CheckArrivalStatisticsInfoBean.ContentBean> datas) {
        this.datas.addAll(datas);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view to the parent itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_check_arrival_statisticsinfo, parent, false);
        return new CheckArrivalViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // onCreateViewHolder only creates CheckArrivalViewHolder, so every holder it produces
        // passes this check.
        if (holder instanceof CheckArrivalViewHolder) {
            CheckArrivalViewHolder viewHolder = (CheckArrivalViewHolder) holder;
            CheckArrivalStatisticsInfoBean.ContentBean itemData = datas.get(position);
            viewHolder.tv_item_orderno.setText(itemData.getOrderNo());
            // A null or empty goods name is shown as "无" instead of a blank cell.
            if (!TextUtils.isEmpty(itemData.getGoodsName())) {
                viewHolder.tv_item_goods_name.setText(itemData.getGoodsName());
            } else {
                viewHolder.tv_item_goods_name.setText("无");
            }
            // Appending "" turns the number into a String; an int passed to setText would be taken
            // as a string resource id.
            viewHolder.tv_item_goods_num.setText(itemData.getGoodsNum() + "");
            if ("NOT_ARRIVE".equals(type)) {//未到库、运输列表没有实到、盘点、盘亏件数、没有盘点时间
                // The arrival-count view is reused here for the transport status, with the tag
                // label changed to match.
                viewHolder.v_line.setVisibility(View.GONE);
                viewHolder.ll_last.setVisibility(View.GONE);
                viewHolder.ll_bottom.setVisibility(View.GONE);

                viewHolder.tv_item_arrival_num.setText(itemData.getOrderStatus());
                viewHolder.tv_tag.setText("运输状态");
                viewHolder.tv_item_date.setText("开单日期：" + itemData.getBillingDate());
            } else if ("NO_POINTS".equals(type)) {
                // This branch shows all three sections, including the bottom one holding the
                // receivable and receiver details.
                viewHolder.v_line.setVisibility(View.VISIBLE);
                viewHolder.ll_last.setVisibility(View.VISIBLE);
                viewHolder.ll_bottom.setVisibility(View.VISIBLE);

                viewHolder.tv_item_check_num.setText(itemData.getCheckNum() + "");
                viewHolder.tv_item_arrival_num.setText(itemData.getStockNum() + "");
                viewHolder.tv_tag.setText("库存件数");

                viewHolder.tv_receivable.setText(itemData.getReceivable());
                // Name and phone are joined with no separator, e.g. name "A" and phone "123"
                // display as "A123".
                viewHolder.tv_receivename.setText(itemData.getReceiveName() + itemData.getReceivePhone());
                viewHolder.tv_item_date.setText("开单日期：" + itemData.getBillingDate());
            } else {
                // Same counts as the NO_POINTS branch, but the bottom section stays hidden and the
                // date line shows the check time.
                viewHolder.v_line.setVisibility(View.VISIBLE);
                viewHolder.ll_last.setVisibility(View.VISIBLE);
                viewHolder.ll_bottom.setVisibility(View.GONE);
                viewHolder.tv_item_check_num.setText(itemData.getCheckNum() + "");
                viewHolder.tv_item_arrival_num.setText(itemData.getStockNum() + "");
                viewHolder.tv_tag.setText("库存件数");
                if (!TextUtils.isEmpty(itemData.getCheckTimeStr())) {
                    viewHolder.tv_item_date.setText("盘点日期：" + itemData.getCheckTimeStr());
                } else {
                    // Setting an empty text matters because holders are recycled: without it the
                    // row would keep the check date of the item it showed before.
                    viewHolder.tv_item_date.setText("");
                }
            }

            // The listener is attached only if one was registered before this row was bound.
            if (mOnItemClickLitener != null) {
                viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // itemData is captured at bind time, so the click reports the bean this
                        // row was last bound to.
                        mOnItemClickLitener.onItemClick(itemData, type);
                    }
                });
            }
        }
    }


    @Override
    public int getItemCount() {
        return datas.size();
    }

    public interface OnItemClickLitener {
        void onItemClick(CheckArrivalStatisticsInfoBean.ContentBean item, String type);
    }
}
