/*
 * Shows a list of DistributionWarehouseStatisticsBean records as striped table rows of six text
 * cells. Callers fill or replace the backing list with addData, update or removeAll, and each of
 * these ends with notifyDataSetChanged so the RecyclerView redraws. onCreateViewHolder inflates a
 * row layout and wraps it in a ViewHolder. onBindViewHolder copies six bean fields into the cells,
 * picks a background by row parity and forces each cell's width. The context given at construction
 * is kept for the width conversion.
 */
package com.vallania.yjwl_inside.ui.statistics.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallania.yjwl_inside.R;
import com.vallania.yjwl_inside.bean.DistributionWarehouseStatisticsBean;
import com.vallania.yjwl_inside.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class DistributionWarehouseStatisticsInfoAdapter_PieceManualNum extends RecyclerView.Adapter {

    /**
     * Backing rows in display order; getItemCount and onBindViewHolder both read it, so position
     * indexes straight into it.
     */
    protected List<DistributionWarehouseStatisticsBean> list = new ArrayList<>();

    Context mContext;

    public DistributionWarehouseStatisticsInfoAdapter_PieceManualNum(Context context) {
        mContext = context;
    }

    public void addData(List<DistributionWarehouseStatisticsBean> datas) {
        // Appends after the existing rows; a null argument makes ArrayList.addAll throw
        // NullPointerException.
        list.addAll(datas);
        notifyDataSetChanged();
    }

    public void removeAll() {
        list.clear();
        notifyDataSetChanged();
    }

    public void update(List<DistributionWarehouseStatisticsBean> datas) {
        // Replaces rather than appends: the current rows are cleared first, so passing an empty
        // list empties the table.
        if (null != list)
            list.clear();
        else
            list = new ArrayList<>();

        list.addAll(datas);


        notifyDataSetChanged();
    }

    public List<DistributionWarehouseStatisticsBean> getContentList() {
        // Returns the live list, not a copy; changes made through it reach the screen only after a
        // later notify call.
        return list;
    }
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext()).
                inflate(R.layout.item_distribution_warehouse_info_content_piece_manual_num, viewGroup, false);
        ViewHolder viewHolder = new ViewHolder(v);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder detailViewHolder, int position) {
        ViewHolder viewHolder = ((ViewHolder) detailViewHolder);
        DistributionWarehouseStatisticsBean itemData = list.get(position);

        viewHolder.mContent1View.setText(Utils.setString(itemData.getBillingDate()));
        viewHolder.mContent2View.setText(Utils.setString(itemData.getScanType()));
        viewHolder.mContent3View.setText(Utils.setString(itemData.getScanName()));
        viewHolder.mContent4View.setText(Utils.setString(itemData.getCreateTime()));
        viewHolder.mContent5View.setText(Utils.setString(itemData.getTakeOrg()));
        viewHolder.mContent6View.setText(Utils.setString(itemData.getArriveOrg()));

        // Alternating stripes: positions 1, 3 and 5 get contentHintColor, and positions 0, 2 and 4
        // get white. Both branches set a color, so a recycled row never keeps the stripe of its
        // previous position.
        if (position % 2 == 1) {
            viewHolder.itemView.setBackgroundResource(R.color.contentHintColor);
        } else {
            viewHolder.itemView.setBackgroundResource(R.color.colorWhite);
        }

        setWidth(viewHolder.mContent1View,160);
        setWidth(viewHolder.mContent2View,111);
        setWidth(viewHolder.mContent3View,111);
        setWidth(viewHolder.mContent4View,160);
        setWidth(viewHolder.mContent5View,120);
        setWidth(viewHolder.mContent6View,120);

    }

    /**
     * Overwrites the cell's width with Utils.dp2px applied to width minus one, so 160 becomes 159
     * before conversion. The cast requires the cell's parent to be a LinearLayout; otherwise it
     * throws ClassCastException.
     */
    private void setWidth(View view, int width) {
        LinearLayout.LayoutParams linearParams =(LinearLayout.LayoutParams) view.getLayoutParams(); //取控件当前的布局参数
        linearParams.width = Utils.dp2px(mContext,width-1);// 控件的宽强制设成
        view.setLayoutParams(linearParams); //使设置好的布局参数应用到控件
    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_distribution_warehousing_info_content1)
        TextView mContent1View;
        @BindView(R.id.item_distribution_warehousing_info_content2)
        TextView mContent2View;
        @BindView(R.id.item_distribution_warehousing_info_content3)
        TextView mContent3View;
        @BindView(R.id.item_distribution_warehousing_info_content4)
        TextView mContent4View;
        @BindView(R.id.item_distribution_warehousing_info_content5)
        TextView mContent5View;
        @BindView(R.id.item_distribution_warehousing_info_content6)
        TextView mContent6View;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public interface ClickItemListener {
        void onItemClick(DistributionWarehouseStatisticsBean data);
    }
}
