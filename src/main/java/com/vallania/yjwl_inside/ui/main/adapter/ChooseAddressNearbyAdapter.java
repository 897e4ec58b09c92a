/*
 * Lists Address entries for choosing an address, either nearby results or search matches. update
 * swaps in the list and the search key together and redraws. onBindViewHolder marks the first row
 * with the select icon, fills the map address, highlighting the key when the adapter was built
 * with isChangeColor, and fills the sub-address. Row clicks go to the ClickItemListener that is
 * set at the moment of the click.
 */
package com.vallania.yjwl_inside.ui.main.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallania.yjwl_inside.R;
import com.vallania.yjwl_inside.bean.Address;
import com.vallania.yjwl_inside.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class ChooseAddressNearbyAdapter extends RecyclerView.Adapter {

    private List<Address> list;
    private ClickItemListener clickItemListener;
    private boolean isChangeColor;//搜索匹配的颜色要变化，附近的不用变
    private String key;//搜索内容

    /**
     * isChangeColor is fixed at construction; key starts empty, so nothing is highlighted until
     * update supplies a key.
     */
    public ChooseAddressNearbyAdapter(boolean isChangeColor) {
        list = new ArrayList<>();
        clickItemListener = null;
        key = "";
        this.isChangeColor = isChangeColor;
    }

    /**
     * Stores the list object as given; an empty key turns highlighting off for every row.
     */
    public void update(List<Address> list, String key) {
        this.list = list;
        this.key = key;
        notifyDataSetChanged();
    }

    public void setClickItemListener(ClickItemListener mclickItemListener) {
        this.clickItemListener = mclickItemListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_choose_add_nearby, viewGroup, false);
        DetailViewHolder viewHolder = new DetailViewHolder(v);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates DetailViewHolder.
        DetailViewHolder detailViewHolder = (DetailViewHolder) holder;
        if (list.size() > 0) {
            // Only position 0 shows the select icon; setting GONE on the others also clears it
            // from a recycled holder that once showed the first row.
            if (position == 0) {
                detailViewHolder.choose_addr_select.setVisibility(View.VISIBLE);
            } else {
                detailViewHolder.choose_addr_select.setVisibility(View.GONE);
            }
            final Address itemData = list.get(position);
            String mapAddress = itemData.getMapAddress();
            if (isChangeColor && !TextUtils.isEmpty(mapAddress) && !TextUtils.isEmpty(key)) {//搜索的
                // String.replace swaps every literal occurrence of key, e.g. key "Road" in "North
                // Road" becomes "North <font color='#6191EC'>Road</font>", which Html.fromHtml
                // then renders in that color.
                mapAddress = mapAddress.replace(key, "<font color='#6191EC'>" + key + "</font>");
                detailViewHolder.tv_neary_item_map.setText(Html.fromHtml(mapAddress));
            } else {
                // Without a highlight the text goes through Utils.judgmentTxtValue with no markup.
                detailViewHolder.tv_neary_item_map.setText(Utils.judgmentTxtValue(mapAddress));
            }
            detailViewHolder.tv_neary_item_detail.setText(itemData.getSubAddress());
            detailViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener field is read when the click happens, so a listener set after
                    // binding still receives clicks.
                    if (clickItemListener != null) {
                        clickItemListener.onItemClick(itemData);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public interface ClickItemListener {
        void onItemClick(Address item);
    }

    public class DetailViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_neary_item_map)
        TextView tv_neary_item_map;
        @BindView(R.id.tv_neary_item_detail)
        TextView tv_neary_item_detail;
        @BindView(R.id.choose_addr_select)
        ImageView choose_addr_select;

        public DetailViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
