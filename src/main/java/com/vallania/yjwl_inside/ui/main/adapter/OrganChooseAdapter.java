package com.vallania.yjwl_inside.ui.main.adapter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.vallania.yjwl_inside.R;
import com.vallania.yjwl_inside.base.OrganItemBean;
import com.vallania.yjwl_inside.ui.main.activity.OrganChooseActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The columns of the org picker, side by side: column 0 holds the top orgs, and opening an org
 * puts its children in the column after it (the columns behind that are dropped first). Each
 * column is a list of OrganChooseItemAdapter rows; taps in any column are handed on with the
 * column's index.
 */
public class OrganChooseAdapter extends RecyclerView.Adapter<OrganChooseAdapter.ViewHolder> {

    private final OrganChooseActivity mActivity;
    /**
     * Org code to the column adapter that holds its ticked row; shared with the columns.
     */
    private final HashMap<String, OrganChooseItemAdapter> adapters;
    private final List<List<OrganItemBean>> columns = new ArrayList<>();
    private OnItemClickListener mListener;

    public OrganChooseAdapter(OrganChooseActivity activity, HashMap<String, OrganChooseItemAdapter> adapters) {
        this.mActivity = activity;
        this.adapters = adapters;
    }

    /**
     * Shows list as the only column.
     */
    public void update(List<OrganItemBean> list) {
        columns.clear();
        columns.add(list);
        notifyDataSetChanged();
    }

    /**
     * Drops every column after the given one.
     */
    public void removeData(int position) {
        while (columns.size() > position + 1) {
            columns.remove(columns.size() - 1);
        }
        notifyDataSetChanged();
    }

    /**
     * Puts list in the column after the given one.
     */
    public void addData(List<OrganItemBean> list, int position) {
        columns.add(position + 1, list);
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_organ_choose_column, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final int column = holder.getAdapterPosition();
        final OrganChooseItemAdapter itemAdapter = new OrganChooseItemAdapter(mActivity, "", adapters);
        itemAdapter.setOnItemClickListener(new OrganChooseItemAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int itemPosition, boolean isCheckBox, OrganItemBean itemBean) {
                if (mListener != null) {
                    mListener.onItemClick(itemPosition, column, isCheckBox, itemBean, itemAdapter);
                }
            }
        });
        holder.recyclerView.setAdapter(itemAdapter);
        itemAdapter.update(columns.get(position));
    }

    @Override
    public int getItemCount() {
        return columns.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        RecyclerView recyclerView;

        ViewHolder(View view) {
            super(view);
            recyclerView = view.findViewById(R.id.recycle_organ_column);
            recyclerView.setLayoutManager(new LinearLayoutManager(view.getContext()));
        }
    }

    /**
     * itemPosition is the row within its column, position the column's index; isCk is true for a
     * tap on the tick box, false for a tap that opens the org.
     */
    public interface OnItemClickListener {
        void onItemClick(int itemPosition, int position, boolean isCk, OrganItemBean itemBean, OrganChooseItemAdapter itemAdapter);
    }
}
