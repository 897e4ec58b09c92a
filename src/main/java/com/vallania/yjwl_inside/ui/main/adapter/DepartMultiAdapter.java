/*
 * Shows vehicle order lines as checkable rows with quantity counts, and forwards row, detail and
 * unload taps to listeners the caller registers. Checked state lives in isSelected, keyed by
 * position, which init builds all-false from the current datas size. The constructor calls init,
 * and updata rebuilds the map and redraws all rows after the data list changes. onBindViewHolder
 * reads both datas and isSelected for a position, so they must match in size when binding.
 * Listeners must be set before rows are bound, since each is attached only if present at bind
 * time.
 */
package com.vallania.yjwl_inside.ui.main.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.vallania.yjwl_inside.R;
import com.vallania.yjwl_inside.bean.VehicleOrderBean;

import java.util.HashMap;
import java.util.List;

public class DepartMultiAdapter extends RecyclerView.Adapter {
    private int TYPE_HEADER = 1001;
    private List<VehicleOrderBean.OrdersBean> datas;
    private Context mContext;
    private DepartMultiAdapter.OnItemClickLitener mOnItemClickLitener;
    private DepartMultiAdapter.OnItemInfoClickLitener mOnItemInfoClickLitener;
    private DepartMultiAdapter.OnHeaderClickLitener mOnHeaderClickLitener;
    private DepartMultiAdapter.OnHeaderLoadClickLitener mOnHeaderLoadClickLitener;
    private DepartMultiAdapter.OnItemUnloadClickLitener mOnItemUnloadClickLitener;

    /**
     * Maps a row position to its checked state, with keys 0 to size minus 1. Each adapter has its
     * own map, and every init replaces it.
     */
    public HashMap<Integer, Boolean> isSelected;
    public boolean isSelectAll = false;
    private boolean hasSingle = false;
    private boolean hasAll = false;

    /**
     * datas is kept by reference, so changes the caller makes to that list show up here after
     * updata.
     */
    public DepartMultiAdapter(Context mContext, List<VehicleOrderBean.OrdersBean> datas, boolean hasSingle, boolean hasAll) {
        this.datas = datas;
        this.mContext = mContext;
        this.hasSingle = hasSingle;
        this.hasAll = hasAll;
        init();
    }

    /**
     * Calling updata clears every checkbox as well as redrawing, because init starts the map
     * afresh.
     */
    public void updata() {
        init();
        notifyDataSetChanged();
    }

    public void init() {
        isSelected = new HashMap<Integer, Boolean>();
        // A list of three orders gives keys 0, 1 and 2, all false; an empty list gives an empty
        // map.
        for (int i = 0; i < datas.size(); i++) {
            isSelected.put(i, false);
        }
        // The all-selected flag is reset together with the map so the two agree after a rebuild.
        isSelectAll = false;
    }

    public void setOnItemClickLitener(DepartMultiAdapter.OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    public void setOnItemInfoClickLitener(DepartMultiAdapter.OnItemInfoClickLitener mOnItemInfoClickLitener) {
        this.mOnItemInfoClickLitener = mOnItemInfoClickLitener;
    }

    public void setOnItemUnloadClickLitener(DepartMultiAdapter.OnItemUnloadClickLitener mOnItemUnloadClickLitener) {
        this.mOnItemUnloadClickLitener = mOnItemUnloadClickLitener;
    }

    public void setOnHeaderClickLitener(DepartMultiAdapter.OnHeaderClickLitener mOnHeaderClickLitener) {
        this.mOnHeaderClickLitener = mOnHeaderClickLitener;
    }

    public void setOnHeaderLoadClickLitener(DepartMultiAdapter.OnHeaderLoadClickLitener mOnHeaderLoadClickLitener) {
        this.mOnHeaderLoadClickLitener = mOnHeaderLoadClickLitener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_departsure, viewGroup, false);
        return new MultiViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof MultiViewHolder) {
            final MultiViewHolder viewHolder = (MultiViewHolder) holder;
            final VehicleOrderBean.OrdersBean itemData = datas.get(position);
            viewHolder.tv_item_orderno.setText(itemData.getOrderNo());
            viewHolder.tv_item_goodname.setText(itemData.getGoodsName());
            (viewHolder).checkbox_item.setChecked(isSelected.get(position));
            // The checkbox is made visible only when single selection was enabled; otherwise its
            // visibility is whatever the layout or an earlier bind left.
            if (hasSingle) {
                (viewHolder).checkbox_item.setVisibility(View.VISIBLE);
            }

            // Prefixing with an empty string turns each count into text; passing the int alone
            // would make setText look it up as a string resource id.
            viewHolder.tv_item_total_quantity.setText("" + itemData.getTotalNum());
            viewHolder.tv_item_unload.setText("" + itemData.getRemainingNum());
            viewHolder.tv_item_hasload.setText("" + itemData.getAlreadyNum());

            // Loaded-count colour is black when nothing is loaded, blue when nothing remains, and
            // red when partly loaded. Total 10 with 4 loaded and 6 remaining shows red, and 10
            // loaded with 0 remaining shows blue. If both counts are 0, the first test wins and
            // the colour is black.
            if(itemData.getAlreadyNum()==0){
                viewHolder.tv_item_hasload.setTextColor(mContext.getResources().getColor(R.color.colorBlack));
            }else if(itemData.getRemainingNum()==0){
                viewHolder.tv_item_hasload.setTextColor(mContext.getResources().getColor(R.color.colorBlue));
            }else{
                viewHolder.tv_item_hasload.setTextColor(mContext.getResources().getColor(R.color.colorRed));
            }

            if (mOnItemClickLitener != null) {
                viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position reported is the one captured at bind time.
                        mOnItemClickLitener.onItemClick(position);
                    }
                });
            }

            if (mOnItemInfoClickLitener != null) {
                viewHolder.tv_btn_orderinfo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Detail and unload taps pass the order number rather than the position.
                        mOnItemInfoClickLitener.onItemInfoClick(itemData.getOrderNo());
                    }
                });
            }

            if (mOnItemUnloadClickLitener != null) {
                viewHolder.tv_btn_order_unload.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mOnItemUnloadClickLitener.onItemUnloadClick(itemData.getOrderNo());
                    }
                });
            }

        }
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the default view type means every row uses the single item layout created in
        // onCreateViewHolder.
        return super.getItemViewType(position);
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    public interface OnItemUnloadClickLitener {
        void onItemUnloadClick(String orderNo);
    }

    public interface OnItemInfoClickLitener {
        void onItemInfoClick(String orderNo);
    }

    public interface OnHeaderLoadClickLitener {
        void onHeaderLoadClick();
    }

    public interface OnHeaderClickLitener {
        void onHeaderClick(boolean isChecked);
    }

    public interface OnItemClickLitener {
        void onItemClick(int position);
    }

    class MultiViewHolder extends RecyclerView.ViewHolder {

        TextView tv_item_orderno,tv_item_goodname,tv_item_total_quantity,tv_item_hasload,tv_item_unload,tv_btn_orderinfo,tv_btn_order_unload;
        CheckBox checkbox_item;

        /**
         * Views are looked up once per inflated row, so binding only sets their contents.
         */
        public MultiViewHolder(View itemView) {
            super(itemView);
            tv_item_orderno = (TextView) itemView.findViewById(R.id.tv_item_orderno);
            checkbox_item = (CheckBox) itemView.findViewById(R.id.checkbox_item);
            tv_item_goodname = (TextView)itemView.findViewById(R.id.tv_item_goodname);
            tv_item_total_quantity  = (TextView)itemView.findViewById(R.id.tv_item_total_quantity);
            tv_item_hasload  = (TextView)itemView.findViewById(R.id.tv_item_hasload);
            tv_item_unload  = (TextView)itemView.findViewById(R.id.tv_item_unload);
            tv_btn_orderinfo = (TextView)itemView.findViewById(R.id.tv_btn_orderinfo);
            tv_btn_order_unload = (TextView)itemView.findViewById(R.id.tv_btn_order_unload);
        }
    }
}
