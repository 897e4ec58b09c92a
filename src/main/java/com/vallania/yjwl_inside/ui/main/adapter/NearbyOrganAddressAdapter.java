/*
 * Lists map search results (AMap PoiItem) as title and snippet rows, with a divider under every
 * row but the last. The caller supplies the list at construction or through updateData and can
 * bring an entry to the top with updateStor. Taps arrive as a view and a position through
 * OnItemClickListener. getmData returns the same list object the adapter draws from.
 */
package com.vallania.yjwl_inside.ui.main.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.amap.api.services.core.PoiItem;
import com.vallania.yjwl_inside.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 搜索地址adapter
 */

public class NearbyOrganAddressAdapter extends RecyclerView.Adapter {
    private Context mcontext;
    private List<PoiItem> mData = new ArrayList<>();
    private OnItemClickListener onItemClickListener;

    public NearbyOrganAddressAdapter(Context context, List<PoiItem> addressInfos) {
        this.mcontext = context;
        // A null list keeps the empty ArrayList, so getItemCount returns 0 instead of failing.
        if (addressInfos != null) {
            mData = addressInfos;
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView addresslist_item_txt;
        TextView addresslist_sucitem_txt;
        LinearLayout addresslist_item_layout;
        View addresslist_item_view;


        public ViewHolder(View itemView) {
            super(itemView);
            addresslist_item_layout = (LinearLayout) itemView.findViewById(R.id.addresslist_item_layout);
            addresslist_item_txt = (TextView) itemView.findViewById(R.id.addresslist_item_txt);
            addresslist_sucitem_txt = (TextView) itemView.findViewById(R.id.addresslist_sucitem_txt);
            addresslist_item_view = itemView.findViewById(R.id.addresslist_item_view);
        }

    }

    /**
     * 更新数据
     *
     * @param data
     */
    public void updateData(List<PoiItem> data) {
        // The passed list is stored as is, so later changes the caller makes to it show up on the
        // next bind.
        mData = data;
        notifyDataSetChanged();
    }

    /**
     * 更新时置顶
     *
     * @param position
     */
    public void updateStor(int position) {
        // Swaps rather than moves, so the old first item lands at position. For example,
        // updateStor(3) on A,B,C,D gives D,B,C,A. Position 0 leaves the order unchanged, and an
        // index outside the list throws IndexOutOfBoundsException.
        Collections.swap(mData, 0, position);
        notifyDataSetChanged();
    }

    public List<PoiItem> getmData() {
        return mData;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.search_address_list_item, parent, false);
        ViewHolder viewHolder = new ViewHolder(v);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        final ViewHolder viewHolder = (ViewHolder) holder;
        // The listener field is read at click time, so setting it after binding still takes
        // effect.
        viewHolder.addresslist_item_layout.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(viewHolder.addresslist_item_layout, position);
            }
        });
        viewHolder.addresslist_item_txt.setText(mData.get(position).getTitle());
        viewHolder.addresslist_sucitem_txt.setText(mData.get(position).getSnippet());
        // The divider is hidden only on the last row, so the list ends without a trailing line.
        if (position == mData.size() - 1) {
            viewHolder.addresslist_item_view.setVisibility(View.GONE);
        } else {
            viewHolder.addresslist_item_view.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

}
