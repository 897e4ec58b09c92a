/*
 * Lists categories as checkable rows and keeps each row's checked state in a map keyed by list
 * position. The caller supplies and shares that map. Binding reads each row's state from it, and a
 * tap on a row flips both the map entry and the checkbox, so the caller sees the selection in its
 * own map without any callback.
 */
package com.vallania.yjwl_inside.ui.main.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import com.vallania.yjwl_inside.R;
import com.vallania.yjwl_inside.bean.CategoryBean;

import java.util.HashMap;
import java.util.List;

/**
 * 多选列表适配器
 */
public class BasicCodingMultipleListAdapter extends RecyclerView.Adapter {
    private Context mContext;
    private List<CategoryBean> orgList;
    /**
     * Must hold an entry for every position in orgList; a missing key makes the Boolean unboxing
     * in onBindViewHolder throw NullPointerException.
     */
    private HashMap<Integer, Boolean> orgIsSelected;
    private ClickItemListener clickItemListener = null;

    public BasicCodingMultipleListAdapter(Context context, List<CategoryBean> orgList, HashMap<Integer, Boolean> orgIsSelected) {
        mContext = context;
        this.orgList = orgList;
        this.orgIsSelected = orgIsSelected;
    }

    public interface ClickItemListener {
        public void onItemClick(HashMap<Integer, Boolean> selected);
    }

    public void setClickItemListener(ClickItemListener mclickItemListener) {
        this.clickItemListener = mclickItemListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_orgcheck_popmenu, parent, false);
        DetailViewHolder viewHolder = new DetailViewHolder(v);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        final DetailViewHolder detailViewHolder = (DetailViewHolder) holder;

        final CategoryBean itemData = orgList.get(position);
        detailViewHolder.checkbox_org.setText(itemData.getName());
        // The checkbox is set from the map on every bind, so a recycled row shows the state of its
        // new position.
        detailViewHolder.checkbox_org.setChecked(orgIsSelected.get(position));
        detailViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //修改数据
                if (orgIsSelected.get(position)) {
                    // The map entry and the checkbox are flipped together, which keeps them in
                    // step without rebinding; the key is the position captured at bind time.
                    orgIsSelected.put(position, false);
                    detailViewHolder.checkbox_org.setChecked(false);
                } else {
                    orgIsSelected.put(position, true);
                    detailViewHolder.checkbox_org.setChecked(true);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        // One row per category; the size of the selection map is not consulted.
        return orgList.size();
    }

    public class DetailViewHolder extends RecyclerView.ViewHolder {
        CheckBox checkbox_org;

        public DetailViewHolder(View itemView) {
            super(itemView);
            checkbox_org = (CheckBox) itemView.findViewById(R.id.checkbox_org);
        }
    }
}
