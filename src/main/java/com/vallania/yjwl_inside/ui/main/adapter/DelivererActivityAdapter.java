/*
 * Shows deliverers as a single-choice list of checkboxes. The choice is kept twice, in each bean's
 * selected flag and in mSelectedPos. The click handler keeps both in step by clearing the old bean
 * and row before marking the new one. Every tap is reported to the optional listener with the
 * tapped bean.
 */
package com.vallania.yjwl_inside.ui.main.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import com.vallania.yjwl_inside.R;
import com.vallania.yjwl_inside.bean.DelivererBean;

import java.util.ArrayList;
import java.util.List;

public class DelivererActivityAdapter extends RecyclerView.Adapter {
    /**
     * setDatas stores the caller's list itself, so selection changes made by taps are written into
     * the caller's beans.
     */
    List<DelivererBean> datas = new ArrayList<>();

    /**
     * -1 means no row is selected.
     */
    private int mSelectedPos = -1;

    public void setDatas(List<DelivererBean> datas) {
        if (datas == null) {
            this.datas = new ArrayList<>();
        } else {
            this.datas = datas;
        }
        // If several beans arrive selected, only the first is tracked. With flags on rows 1 and 3,
        // mSelectedPos becomes 1, though binding row 3 later resets it to 3.
        mSelectedPos = -1;
        for (int i = 0; i < this.datas.size(); i++) {
            if (this.datas.get(i).isSelected()) {
                mSelectedPos = i;
                break;
            }
        }
        notifyDataSetChanged();
    }

    private OnItemClickLitener onItemClickLitener;

    public void setOnItemClickLitener(OnItemClickLitener onItemClickLitener) {
        this.onItemClickLitener = onItemClickLitener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_assign_deliverer, viewGroup, false);
        DetailViewHolder viewHolder = new DetailViewHolder(v);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, final int position) {
        if (viewHolder instanceof DetailViewHolder) {

            DetailViewHolder holder = (DetailViewHolder) viewHolder;
            final DelivererBean delivererBean = datas.get(position);
            // Text and check state both come from the bean on every bind, so a recycled checkbox
            // never keeps another row's state.
            holder.checkbox_deliverer.setText(delivererBean.getName());
            holder.checkbox_deliverer.setChecked(delivererBean.isSelected());
            // The selection index is also learned while a selected row is being bound.
            if(delivererBean.isSelected()){
                mSelectedPos = position;
            }
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping the row that is already selected changes nothing, and no tap can
                    // clear the choice; the listener is still called below.
                    if (mSelectedPos != position) {
                        // The old bean is unflagged and its row redrawn first, so at most one
                        // checkbox shows as checked after the new row is marked.
                        if (mSelectedPos >= 0) {
                            datas.get(mSelectedPos).setSelected(false);
                            notifyItemChanged(mSelectedPos);
                        }

                        mSelectedPos = position;

                        datas.get(mSelectedPos).setSelected(true);
                        notifyItemChanged(mSelectedPos);
                    }

                    if (onItemClickLitener != null) {
                        // Called on every tap, including a repeat tap on the selected row.
                        onItemClickLitener.onItemClick(delivererBean);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }


    public interface OnItemClickLitener {
        void onItemClick(DelivererBean deliverer);
    }

    public class DetailViewHolder extends RecyclerView.ViewHolder {
        public CheckBox checkbox_deliverer;

        public DetailViewHolder(View itemView) {
            super(itemView);
            checkbox_deliverer = (CheckBox) itemView.findViewById(R.id.checkbox_deliverer);
        }
    }
}
