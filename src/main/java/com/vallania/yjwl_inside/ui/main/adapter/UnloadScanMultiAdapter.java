/*
 * Displays a caller-supplied list of orders as RecyclerView rows and keeps a map of check states
 * by position. init rebuilds that map with one false entry per current item and resets
 * isSelectAll. The constructor and updata both call init, so after changing the list a caller
 * should use updata to resize the map and redraw. onBindViewHolder fills each row's labels, counts
 * and checkbox, and colours the processed count by rules that depend on isShowMulti. It also wires
 * three optional callbacks: a row tap gets the position, and the info and report buttons get the
 * order number.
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

/**
 * 扫描订单列表适配器
 */
public class UnloadScanMultiAdapter extends RecyclerView.Adapter {

    /**
     * Fixed at construction, and it also selects which comparison colours the processed count.
     */
    private boolean isShowMulti;//判断是否显示多选框
    /**
     * The adapter reads the list it was given. If the caller changes its size, updata keeps
     * isSelected keyed to each position.
     */
    private List<VehicleOrderBean.OrdersBean> datas;
    private OnItemClickLitener mOnItemClickLitener;
    private OnItemInfoClickLitener mOnItemInfoClickLitener;
    private OnItemUnloadClickLitener mOnItemUnloadClickLitener;
    private boolean isSelectAll = false;
    /**
     * Each instance keeps its own map, so a second adapter's init leaves this one's rows alone.
     */
    public HashMap<Integer, Boolean> isSelected;
    private Context mContext;
    /**
     * The checkbox is made visible only when both this flag and isShowMulti are true.
     */
    private boolean hasSingle;

    public UnloadScanMultiAdapter(Context context, List<VehicleOrderBean.OrdersBean> datas,boolean isShowMulti,boolean hasSingle) {
        super();
        this.datas = datas;
        this.mContext = context;
        this.hasSingle = hasSingle;
        this.isShowMulti = isShowMulti;
        // init must run after datas is assigned because it reads datas.size().
        init();
    }

    /**
     * Every check state goes back to false before all rows are redrawn.
     */
    public void updata(){
        init();
        this.notifyDataSetChanged();
    }

    public void init(){
        // A new map is built instead of the old one being cleared. For example, if the list
        // shrinks from 5 items to 3, only keys 0 to 2 remain.
        isSelected = new HashMap<>();
        for (int i=0;i<datas.size();i++){
            isSelected.put(i,false);
        }
        isSelectAll = false;
    }

    /**
     * 条目点击监听
     */
    public interface OnItemClickLitener {
        void onItemClick(int position);
    }

    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    public interface OnHeaderClickLitener {
        void onHeaderClick(boolean isChecked);
    }

    public interface OnHeaderLoadClickLitener{
        void onHeaderLoadClick();
    }

    /**
     * 点击详情的方法监听接口
     */
    public interface OnItemInfoClickLitener{
        void onItemInfoClick(String orderNo);
    }

    public void setOnItemInfoClickLitener(OnItemInfoClickLitener mOnItemInfoClickLitener) {
        this.mOnItemInfoClickLitener = mOnItemInfoClickLitener;
    }

    /**
     * 点击异常上报按钮的监听接口
     */
    public interface OnItemUnloadClickLitener{
        void onItemUnloadClick(String orderNo);
    }

    public void setOnItemUnloadClickLitener(OnItemUnloadClickLitener mOnItemUnloadClickLitener) {
        this.mOnItemUnloadClickLitener = mOnItemUnloadClickLitener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // With attachToRoot set to false, the RecyclerView adds the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_departsure, parent, false);
        MultiViewHolder viewHolder = new MultiViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        // onCreateViewHolder only creates MultiViewHolder, so this check just guards the cast.
        if (holder instanceof MultiViewHolder) {
            final MultiViewHolder viewHolder = (MultiViewHolder) holder;
            final VehicleOrderBean.OrdersBean itemData = datas.get(position);
            viewHolder.tv_item_arrive_tag.setText("到货");
            viewHolder.tv_item_arrive_unloadtag.setText("入库");
            viewHolder.tv_btn_order_unload.setText("异常\n上报");
            // Visibility is set only when both flags are true, and otherwise the layout's own
            // setting for the checkbox stays as it is.
            if (isShowMulti){
                if (hasSingle){
                    viewHolder.checkbox_item.setVisibility(View.VISIBLE);
                }
            }
            viewHolder.tv_item_orderno.setText(itemData.getOrderNo());
            viewHolder.tv_item_goodname.setText(itemData.getGoodsName());

            // isSelected is a public field, so a caller may have cleared it, and init then
            // rebuilds it with every entry false.
            if (isSelected == null){
                init();
            }
            // A position with no entry in the map is shown unchecked.
            Boolean checked = isSelected.get(position);
            // The null check avoids unboxing a missing key. For example, if the list grew from 3
            // to 5 items without updata, positions 3 and 4 have no entry and show unchecked.
            viewHolder.checkbox_item.setChecked(checked != null && checked);
            // Appending "" makes the counts text, so setText never reads a number as a resource
            // id.
            viewHolder.tv_item_total_quantity.setText(""+itemData.getTotalNum());
            viewHolder.tv_item_unload.setText(""+itemData.getRemainingNum());
            viewHolder.tv_item_hasload.setText(""+itemData.getAlreadyNum());
            //已处理件数为0显示黑色，等于剩余件数显示蓝色，否则显示红色
            if (isShowMulti){
                // Example with isShowMulti true: already 0 gives black, already 4 with remaining 4
                // gives blue, and already 2 with remaining 4 gives red.
                if (itemData.getAlreadyNum() == 0){
                    viewHolder.tv_item_hasload.setTextColor(mContext.getResources().getColor(R.color.colorBlack));
                }else if(itemData.getRemainingNum() == itemData.getAlreadyNum()){
                    viewHolder.tv_item_hasload.setTextColor(mContext.getResources().getColor(R.color.colorBlue));
                }else {
                    viewHolder.tv_item_hasload.setTextColor(mContext.getResources().getColor(R.color.colorRed));
                }
            }else {//已处理件数为0显示黑色，剩余件数等于总件数显示蓝色，否则显示红色
                if (itemData.getAlreadyNum() == 0){
                    viewHolder.tv_item_hasload.setTextColor(mContext.getResources().getColor(R.color.colorBlack));
                }else if(itemData.getRemainingNum() == itemData.getTotalNum()){
                    viewHolder.tv_item_hasload.setTextColor(mContext.getResources().getColor(R.color.colorBlue));
                }else {
                    viewHolder.tv_item_hasload.setTextColor(mContext.getResources().getColor(R.color.colorRed));
                }
            }

            // 如果设置了回调，则设置点击事件
            if (mOnItemClickLitener != null) {
                // This is the position at bind time, and the next bind of this holder replaces the
                // listener.
                final int finalPosition = position;
                viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mOnItemClickLitener.onItemClick(finalPosition);
                    }
                });
            }

            if (mOnItemInfoClickLitener != null){
                viewHolder.tv_btn_orderinfo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Passes the order number, not the position, so the callback does not
                        // depend on the current list order.
                        mOnItemInfoClickLitener.onItemInfoClick(itemData.getOrderNo());
                    }
                });
            }

            if (mOnItemUnloadClickLitener != null){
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
        // Returns the default, so all rows share one view type, which matches the single holder
        // made in onCreateViewHolder.
        return super.getItemViewType(position);
    }

    class MultiViewHolder extends RecyclerView.ViewHolder {
        TextView tv_item_orderno;
        CheckBox checkbox_item;
        TextView tv_item_goodname;
        TextView tv_item_total_quantity;
        TextView tv_item_hasload;
        TextView tv_item_unload;
        TextView tv_btn_orderinfo;
        TextView tv_btn_order_unload;
        TextView tv_item_arrive_tag;
        TextView tv_item_arrive_unloadtag;

        /**
         * Every view is looked up once when the holder is created.
         */
        public MultiViewHolder(View itemView) {
            super(itemView);
            tv_item_orderno = itemView.findViewById(R.id.tv_item_orderno);
            checkbox_item = itemView.findViewById(R.id.checkbox_item);
            tv_item_goodname = itemView.findViewById(R.id.tv_item_goodname);
            tv_item_total_quantity = itemView.findViewById(R.id.tv_item_total_quantity);
            tv_item_hasload = itemView.findViewById(R.id.tv_item_hasload);
            tv_item_unload = itemView.findViewById(R.id.tv_item_unload);
            tv_btn_orderinfo = itemView.findViewById(R.id.tv_btn_orderinfo);
            tv_btn_order_unload = itemView.findViewById(R.id.tv_btn_order_unload);
            tv_item_arrive_tag = itemView.findViewById(R.id.tv_item_arrive_tag);
            tv_item_arrive_unloadtag = itemView.findViewById(R.id.tv_item_arrive_unloadtag);
        }
    }

    @Override
    public int getItemCount() {
        // The count follows datas directly, and isSelected plays no part in it.
        return datas.size();
    }

}
