/*
 * Shows detail rows for warehouse distribution statistics in a RecyclerView, with one
 * DistributionWarehouseStatisticsBean per row and four text cells. Data enters through addData,
 * update or removeAll, each followed by a full notifyDataSetChanged. onBindViewHolder fills the
 * cells from the bean, stripes the rows and forces fixed cell widths.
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

public class DistributionWarehouseStatisticsInfoAdapter extends RecyclerView.Adapter {
    Context mContext;

    public DistributionWarehouseStatisticsInfoAdapter(Context context) {
        this.mContext = context;
    }

    protected List<DistributionWarehouseStatisticsBean> list = new ArrayList<>();

    public void addData(List<DistributionWarehouseStatisticsBean> list) {
        // Appends rather than replaces; a null argument makes addAll throw NullPointerException.
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    public void removeAll() {
        list.clear();
        notifyDataSetChanged();
    }

    /**
     * Replaces rows in place, keeping the same list object that getContentList hands out. The null
     * branch matters only if list has been set to null elsewhere.
     */
    public void update(List<DistributionWarehouseStatisticsBean> list) {
        if (this.list != null) {
            this.list.clear();
        } else {
            this.list = new ArrayList<>();
        }
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Returns the live backing list, not a copy; edits through it need a notify call to appear.
     */
    public List<DistributionWarehouseStatisticsBean> getContentList() {
        return list;
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // A single layout serves every row. attachToRoot is false so RecyclerView attaches the row
        // itself.
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_distribution_warehouse_info_content, viewGroup, false);
        ViewHolder viewHolder = new ViewHolder(v);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder detailViewHolder, int position) {
        final ViewHolder viewHolder = (ViewHolder) detailViewHolder;
        final DistributionWarehouseStatisticsBean itemData = list.get(position);

        // All four cells are set on every bind, so a recycled holder never keeps an earlier row's
        // text.
        viewHolder.mContent1View.setText(Utils.setString(itemData.getBillingDate()));
        viewHolder.mContent2View.setText(Utils.setString(itemData.getTakeOrg()));
        viewHolder.mContent3View.setText(Utils.setString(itemData.getArriveOrg()));
        viewHolder.mContent4View.setText(Utils.setString(itemData.getCurrentOrg()));

        // Odd positions get contentHintColor and even ones white, so row 0 is white.
        if (position % 2 == 1) {
            viewHolder.itemView.setBackgroundResource(R.color.contentHintColor);
        } else {
            viewHolder.itemView.setBackgroundResource(R.color.colorWhite);
        }

        // The first cell gets 160 and the rest 120. setWidth passes one less to Utils.dp2px, so
        // these become 159 and 119.
        setWidth(viewHolder.mContent1View, 160);
        setWidth(viewHolder.mContent2View, 120);
        setWidth(viewHolder.mContent3View, 120);
        setWidth(viewHolder.mContent4View, 120);
    }

    /**
     * The cast requires the cell's parent to be a LinearLayout. setLayoutParams applies the
     * changed width on the next layout pass.
     */
    private void setWidth(View view, int width) {
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) view.getLayoutParams();
        linearParams.width = Utils.dp2px(mContext, width - 1); // 控件的宽强制设
        view.setLayoutParams(linearParams); //使设置好的布局参数应用到控件
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_distribution_warehouse_info_content1)
        TextView mContent1View;
        @BindView(R.id.item_distribution_warehouse_info_content2)
        TextView mContent2View;
        @BindView(R.id.item_distribution_warehouse_info_content3)
        TextView mContent3View;
        @BindView(R.id.item_distribution_warehouse_info_content4)
        TextView mContent4View;


        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public interface ClickItemListener {
        public void onItemClick(DistributionWarehouseStatisticsBean deliverStatisticsBean);
    }
}
