/*
 * Shows CheckArrivalBean.ContentBean records as item_check_arrival rows, keeping the data in this
 * adapter rather than in BaseAdapter. setDatas replaces the list and addDatas appends to it, and
 * both then refresh every row. onBindViewHolder fills a CheckArrivalViewHolder from the item at
 * the position. Taps are passed with that item to the OnItemClickLitener.
 */
package com.vallania.yjwl_inside.ui.main.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallania.yjwl_inside.R;
import com.vallania.yjwl_inside.bean.CheckArrivalBean;

import java.util.ArrayList;
import java.util.List;

public class CheckArrivalAdapter extends RecyclerView.Adapter {
    private OnItemClickLitener mOnItemClickLitener;
    /**
     * Starts empty, so getItemCount returns 0 before any data arrives. setDatas stores the
     * caller's list reference itself, and later addDatas calls add into that same list, so the
     * list passed to setDatas must be non-null and modifiable.
     */
    private List<CheckArrivalBean.ContentBean> datas = new ArrayList<>();
    private Context mContext;

    public CheckArrivalAdapter(Context mContext) {
        this.mContext = mContext;
    }

    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    public void setDatas(List<CheckArrivalBean.ContentBean> datas) {
        this.datas = datas;
        // notifyDataSetChanged redraws every visible row, since no changed positions are tracked.
        notifyDataSetChanged();
    }

    public void addDatas(List<CheckArrivalBean.ContentBean> datas) {
        // New items go after the current ones: 20 loaded rows plus 10 more gives 30. The argument
        // must not be null.
        this.datas.addAll(datas);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_check_arrival, parent, false);
        CheckArrivalViewHolder viewHolder = new CheckArrivalViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof CheckArrivalViewHolder) {
            CheckArrivalViewHolder viewHolder = (CheckArrivalViewHolder) holder;
            final CheckArrivalBean.ContentBean itemData = datas.get(position);
            viewHolder.tv_item_orderno.setText(itemData.getOrderNo());
            viewHolder.tv_item_date.setText("盘点日期：" + itemData.getCreateTime());
            // TextUtils.isEmpty is true for both null and empty names, so either case shows 无
            // instead of a blank field.
            if (!TextUtils.isEmpty(itemData.getGoodsName())) {
                viewHolder.tv_item_goods_name.setText(itemData.getGoodsName());
            } else {
                viewHolder.tv_item_goods_name.setText("无");
            }
            // Prefixing an empty string turns each value into text, so setText receives a
            // CharSequence; a count of 5 shows as 5.
            viewHolder.tv_item_goods_num.setText("" + itemData.getNum());
            viewHolder.tv_item_arrival_num.setText("" + itemData.getInventoryNum());
            viewHolder.tv_item_check_num.setText("" + itemData.getStockCheckNum());

            // The row listener is attached only if one is set at bind time. setOnItemClickLitener
            // must therefore be called before rows are bound; rows already shown stay unclickable
            // until they are bound again.
            if (mOnItemClickLitener != null) {
                viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mOnItemClickLitener.onItemClick(itemData);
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
        void onItemClick(CheckArrivalBean.ContentBean item);
    }

    /**
     * Package-private inner holder. ButterKnife.bind in its constructor fills the six fields
     * through CheckArrivalAdapter$CheckArrivalViewHolder_ViewBinding.
     */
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

        public CheckArrivalViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
