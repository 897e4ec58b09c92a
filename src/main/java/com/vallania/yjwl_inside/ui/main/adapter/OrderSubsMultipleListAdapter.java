/*
 * Shows a list of WaybillSubsBean rows as checkable items and keeps a caller-supplied list of
 * picked beans in step with each bean's own check flag. update replaces the shown rows and redraws
 * them. Tapping a row flips the bean's flag, the box and the bean's membership in the shared list.
 * It then tells the listener whether the number of picks has reached the row count.
 */
package com.vallania.yjwl_inside.ui.main.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import com.vallania.yjwl_inside.R;
import com.vallania.yjwl_inside.bean.WaybillSubsBean;

import java.util.ArrayList;
import java.util.List;

 public
 class OrderSubsMultipleListAdapter extends RecyclerView.Adapter {
     /**
      * Null until the first update call; getItemCount reports zero rows while it is null.
      */
     private List<WaybillSubsBean> orderSubs;
     /**
      * The caller's own list object, changed in place, so the caller sees every pick without a
      * callback; update never clears it.
      */
     private List<WaybillSubsBean> hasSelected;
     private ItemCheckChangeListener itemCheckChangeListener;

     public
     void setItemCheckChangeListener(ItemCheckChangeListener itemCheckChangeListener) {
         this.itemCheckChangeListener = itemCheckChangeListener;
     }

     public
     OrderSubsMultipleListAdapter(List<WaybillSubsBean> hasSelected) {
         this.hasSelected = hasSelected;
     }

     /**
      * Copies the items into orderSubs instead of keeping the argument, so later changes to the
      * argument show only after another update call.
      */
     public
     void update(List list) {
         if (orderSubs != null){
             orderSubs.clear();
         }else {
             orderSubs = new ArrayList<>();
         }
         orderSubs.addAll(list);
         notifyDataSetChanged();
     }

     @NonNull
     @Override
     public
     RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
         View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_subscheck_popmenu, viewGroup, false);
         DetailViewHolder viewHolder = new DetailViewHolder(v);
         return viewHolder;
     }

     @Override
     public
     void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
         final DetailViewHolder detailViewHolder = (DetailViewHolder) viewHolder;
         final WaybillSubsBean itemData = orderSubs.get(i);
         // The label is a plain concatenation with no separator: order number "A1" and num 3 give
         // "A13".
         detailViewHolder.checkbox_org.setText(itemData.getOrderNo()
                 + itemData.getNum());
         // The box state is read from the bean on every bind, so a recycled holder never keeps
         // another row's tick.
         detailViewHolder.checkbox_org.setChecked(itemData.isCheck());
         detailViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
             @Override
             public
             void onClick(View view) {
                 if (itemData.isCheck()) {
                     itemData.setCheck(false);
                     detailViewHolder.checkbox_org.setChecked(false);
                     // The contains checks (by the bean's equals) keep hasSelected free of
                     // duplicates when a row is toggled repeatedly.
                     if (hasSelected.contains(itemData)) {
                         hasSelected.remove(itemData);
                     }
                 } else {
                     itemData.setCheck(true);
                     detailViewHolder.checkbox_org.setChecked(true);
                     if (!hasSelected.contains(itemData)) {
                         hasSelected.add(itemData);
                     }

                 }
                 if (itemCheckChangeListener != null) {
                     // True once picks reach the row count: 3 rows and 3 picks give true, 3 rows
                     // and 2 picks give false; picks left from an earlier update still count.
                     itemCheckChangeListener.checkChange(hasSelected.size() >= getItemCount());
                 }
             }
         });
     }

     @Override
     public
     int getItemCount() {
         // Zero until update has run.
         return orderSubs == null ? 0 : orderSubs.size();
     }

     public
     class DetailViewHolder extends RecyclerView.ViewHolder {
         CheckBox checkbox_org;

         public
         DetailViewHolder(View itemView) {
             super(itemView);
             checkbox_org = (CheckBox) itemView.findViewById(R.id.checkbox_org);
         }
     }

     public
     interface ItemCheckChangeListener {
         /**
          * b is true when the picked count is at least the row count.
          */
         void checkChange(boolean b);
     }

}
