/*
 * Lists order and deliverer pairs in a RecyclerView, one row per OrderDelivererBean showing its
 * order number and deliverer name; setDatas replaces the whole list and redraws it.
 */
package com.vallania.yjwl_inside.ui.main.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.vallania.yjwl_inside.R;
import com.vallania.yjwl_inside.bean.OrderDelivererBean;

import java.util.ArrayList;
import java.util.List;

public class SignDelivererActivityAdapter extends RecyclerView.Adapter{

    List<OrderDelivererBean> datas = new ArrayList<>();

    /**
     * A null list becomes an empty one, so getItemCount and onBindViewHolder never work on null; a
     * non-null list is kept by reference and not copied.
     */
    public void setDatas(List<OrderDelivererBean> datas) {
        if (datas == null){
            this.datas = new ArrayList<>();
        }else {
            this.datas = datas;
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // The row is inflated against the parent but not attached to it (false), because
        // RecyclerView attaches rows itself.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(com.vallania.yjwl_inside.R.layout.item_sign_assign_deliverer, viewGroup, false);
        DetailViewHolder viewHolder = new DetailViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        // onCreateViewHolder creates only DetailViewHolder, so every row bound here passes this
        // check.
        if (viewHolder instanceof DetailViewHolder){
            final DetailViewHolder detailViewHolder = (DetailViewHolder) viewHolder;
            final OrderDelivererBean bean = datas.get(i);
            detailViewHolder.tv_orderno.setText(bean.getOrderNo());
            detailViewHolder.tv_deliverer.setText(bean.getDelivererName());
        }
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    public class DetailViewHolder extends RecyclerView.ViewHolder {
        public TextView tv_orderno;
        public TextView tv_deliverer;

        public DetailViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_orderno = (TextView) itemView.findViewById(R.id.tv_orderno);
            tv_deliverer = (TextView) itemView.findViewById(R.id.tv_deliverer);
        }
    }
}
