/*
 * Shows place search results from an AMap PoiItem list in a RecyclerView, one row per result with
 * a title line and a second line made of city, district and snippet. updateData swaps in a new
 * list and removeData empties the current one, and both redraw every row. getmData returns that
 * same list, so a caller can turn a clicked position back into its PoiItem. Row clicks go to the
 * OnItemClickListener with the row layout and the row's position.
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
import java.util.List;

public class SearchAddressAdapter extends RecyclerView.Adapter {

    /**
     * Starts empty, so getItemCount returns 0 before any data arrives; updateData replaces this
     * reference with the caller's list and does not copy it.
     */
    private List<PoiItem> mData = new ArrayList<>();
    private Context mcontext;

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public SearchAddressAdapter(Context context){
        mcontext = context;
    }

    public void updateData(List<PoiItem> data){
        mData = data;
        notifyDataSetChanged();
    }

    /**
     * Clears the list in place, so after updateData the list object the caller passed in is
     * emptied as well.
     */
    public void removeData(){
        mData.clear();
        notifyDataSetChanged();
    }

    public List<PoiItem> getmData(){
        return mData;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.search_address_list_item,parent,false);
        RecyclerView.ViewHolder viewHolder = new ViewHolder(v);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        SearchAddressAdapter adapter = this;
        // Position is captured when the row is bound, but the listener field is read on each
        // click, so a listener set after binding still receives the click.
        viewHolder.addresslist_item_layout.setOnClickListener(v -> {
            if (adapter.onItemClickListener != null)
                adapter.onItemClickListener.onItemClick(viewHolder.addresslist_item_layout, position);
        });
        PoiItem itemData = mData.get(position);

        viewHolder.addresslist_item_txt.setText(itemData.getTitle());
        // The three parts are joined with no separator: city "X", district "Y" and snippet "Z"
        // show as "XYZ".
        viewHolder.addresslist_sucitem_txt.setText(itemData.getCityName()+itemData.getAdName()+itemData.getSnippet());

        // Hides addresslist_item_view on the last row only; the else branch is needed because a
        // recycled holder may come from a row where it was hidden.
        if (position == mData.size()-1)
            viewHolder.addresslist_item_view.setVisibility(View.GONE);
        else
            viewHolder.addresslist_item_view.setVisibility(View.VISIBLE);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder{

        LinearLayout addresslist_item_layout;
        TextView addresslist_item_txt;
        TextView addresslist_sucitem_txt;
        View addresslist_item_view;

        public ViewHolder(View itemView) {
            super(itemView);

            addresslist_item_layout = (LinearLayout) itemView.findViewById(R.id.addresslist_item_layout);
            addresslist_item_txt = (TextView) itemView.findViewById(R.id.addresslist_item_txt);
            addresslist_sucitem_txt = (TextView) itemView.findViewById(R.id.addresslist_sucitem_txt);
            addresslist_item_view = itemView.findViewById(R.id.addresslist_item_view);
        }
    }
}
