/*
 * Feeds rows of warehouse distribution statistics into a RecyclerView, one
 * DistributionWarehouseStatisticsBean per row. Callers load data through addData, update or
 * removeAll, and each of these notifies the whole list. onBindViewHolder then fills up to eighteen
 * text cells, hides the first column unless the adapter was built with isArrive, stripes the rows
 * and forces each cell's width. Four count cells go through setTextAndColor, which turns positive
 * values blue and clickable and forwards a tap to the ClickItemListener with the row's bean and a
 * key naming the column.
 */
package com.vallania.yjwl_inside.ui.statistics.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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

public class DistributionWarehouseStatisticsAdapter extends RecyclerView.Adapter {
    Context mContext;
    /**
     * Fixed at construction. When true, each row shows the first column and its divider; when
     * false, both are GONE.
     */
    private boolean isArrive;
    /**
     * Receives taps on the clickable count cells. It is read only when a tap happens, so it must
     * be set before a positive count is tapped.
     */
    private ClickItemListener clickItemListener = null;

    public DistributionWarehouseStatisticsAdapter(Context context, boolean isArrive) {
        this.mContext = context;
        this.isArrive = isArrive;
    }

    /**
     * Backing rows; a RecyclerView position is the index in this list. The field is protected and
     * non-final, and update creates a new list if it finds null.
     */
    protected List<DistributionWarehouseStatisticsBean> list = new ArrayList<>();

    /**
     * Appends to the current rows rather than replacing them; a null argument makes addAll throw
     * NullPointerException. notifyDataSetChanged rebinds every visible row, not just the added
     * ones.
     */
    public void addData(List<DistributionWarehouseStatisticsBean> list) {
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    public void removeAll() {
        list.clear();
        notifyDataSetChanged();
    }

    /**
     * Replaces the contents in place, keeping the same list object, so a list earlier returned by
     * getContentList sees the new rows.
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
     * Returns the live backing list, not a copy. Changes made through it appear on screen only
     * after the adapter is notified.
     */
    public List<DistributionWarehouseStatisticsBean> getContentList() {
        return list;
    }


    public void setClickItemListener(ClickItemListener mclickItemListener) {
        this.clickItemListener = mclickItemListener;
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // Every row uses the same layout whatever the viewType. Passing the parent with
        // attachToRoot false gives the row the parent's layout params and leaves attaching the row
        // to RecyclerView.
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_distribution_warehouse_content, viewGroup, false);
        ViewHolder viewHolder = new ViewHolder(v);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder detailViewHolder, int position) {
        final ViewHolder viewHolder = (ViewHolder) detailViewHolder;
        // Holders are recycled, so the steps below set visibility, text, color, listener and
        // background on every bind. Leaving one out would show values from an earlier row.
        final DistributionWarehouseStatisticsBean itemData = list.get(position);
        // GONE rather than INVISIBLE, so the column takes no space and the remaining cells shift
        // left.
        if (isArrive) {
            viewHolder.mContent0View.setVisibility(View.VISIBLE);
            viewHolder.v_content0.setVisibility(View.VISIBLE);
            viewHolder.mContent0View.setText(Utils.setString(itemData.getStorehouseInto()));
        } else {
            viewHolder.mContent0View.setVisibility(View.GONE);
            viewHolder.v_content0.setVisibility(View.GONE);
        }
        viewHolder.mContent1View.setText(Utils.setString(itemData.getStorehouseOut()));
        viewHolder.mContent2View.setText(Utils.setString(itemData.getOrderOddNum()));
        viewHolder.mContent3View.setText(Utils.setString(itemData.getIntoNumFB()));
        viewHolder.mContent4View.setText(Utils.setString(itemData.getScanOrderOddNum()));
        viewHolder.mContent5View.setText(Utils.setString(itemData.getOrderOddScanRate()));
        viewHolder.mContent6View.setText(Utils.setString(itemData.getSubPackageNum()));
        viewHolder.mContent7View.setText(Utils.setString(itemData.getIntoSubOrderFB()));
        viewHolder.mContent8View.setText(Utils.setString(itemData.getScanSubPackageNum()));
        viewHolder.mContent9View.setText(Utils.setString(itemData.getSubOddScanRate()));
        viewHolder.mContent10View_1.setText(Utils.setString(itemData.getStorageManualOrderNum()));
        // setTextAndColor returns the text to display and, as a side effect, sets the color and
        // click listener on the same cell. The key string tells the listener which count column
        // was tapped.
        viewHolder.mContent10View.setText(setTextAndColor(itemData.getStorageManualNum(), viewHolder.mContent10View, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickItemListener.onItemClick(itemData, "storageManualNum");
            }
        }));
        viewHolder.mContent11View_1.setText(Utils.setString(itemData.getSweepLeakageOrderNum()));
        viewHolder.mContent11View.setText(setTextAndColor(itemData.getSweepLeakageNum(), viewHolder.mContent11View, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickItemListener.onItemClick(itemData, "sweepLeakageNum");
            }
        }));
        viewHolder.mContent11View_2.setText(setTextAndColor(itemData.getSweepLeakageReceiptNum(), viewHolder.mContent11View_2, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickItemListener.onItemClick(itemData, "sweepLeakageReceiptNum");
            }
        }));
        viewHolder.mContent12View_1.setText(Utils.setString(itemData.getPieceManualOrderNum()));
        viewHolder.mContent12View.setText(setTextAndColor(itemData.getPieceManualNum(), viewHolder.mContent12View, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickItemListener.onItemClick(itemData, "pieceManualNum");
            }
        }));
        viewHolder.mContent13View.setText(Utils.setString(itemData.getVoidOrder()));
        // Stripes by index: position 0 is white, 1 is contentHintColor, 2 is white, and so on.
        if (position % 2 == 1) {
            viewHolder.itemView.setBackgroundResource(R.color.contentHintColor);
        } else {
            viewHolder.itemView.setBackgroundResource(R.color.colorWhite);
        }

        // 动态设置宽度
        setWidth(viewHolder.mContent0View, 120);
        // These numbers are the widths passed to setWidth. content0 is sized even when GONE, where
        // the width has no visible effect.
        setWidth(viewHolder.mContent1View, 120);
        setWidth(viewHolder.mContent2View, 111);
        setWidth(viewHolder.mContent3View, 140);
        setWidth(viewHolder.mContent4View, 111);
        setWidth(viewHolder.mContent5View, 140);
        setWidth(viewHolder.mContent6View, 111);
        setWidth(viewHolder.mContent7View, 140);
        setWidth(viewHolder.mContent8View, 111);
        setWidth(viewHolder.mContent9View, 140);
        setWidth(viewHolder.mContent10View_1, 140);
        setWidth(viewHolder.mContent10View, 140);
        setWidth(viewHolder.mContent11View_1, 111);
        setWidth(viewHolder.mContent11View, 111);
        setWidth(viewHolder.mContent11View_2, 140);
        setWidth(viewHolder.mContent12View_1, 140);
        setWidth(viewHolder.mContent12View, 140);
        setWidth(viewHolder.mContent13View, 111);
    }

    /**
     * Prepares one count cell and returns its text. It first resets the color to colorBlack_2 and
     * removes any listener, because a recycled cell may still carry them from a row with a
     * positive count. Null gives "-". A value above zero turns blue and gets onClickListener if
     * one is passed. Zero or a negative value stays black and unclickable but shows its number.
     * For example, 5 gives "5" in blue and clickable, 0 gives "0" in black, and null gives "-".
     */
    public String setTextAndColor(Long text, TextView textView, View.OnClickListener onClickListener) {
        textView.setTextColor(mContext.getResources().getColor(R.color.colorBlack_2));
        textView.setOnClickListener(null);
        if (text == null) {
            return "-";
        } else if (TextUtils.isEmpty(text.toString())) {
            return "-";
        } else if (text > 0) {
            textView.setTextColor(mContext.getResources().getColor(R.color.colorBlue));
            if (null != onClickListener)
                textView.setOnClickListener(onClickListener);
        }
        return text.toString();

    }

    /**
     * Forces a fixed width on a cell. The cast requires the cell's parent to be a LinearLayout,
     * otherwise it throws ClassCastException. One is subtracted before conversion, so 120 becomes
     * 119 passed to Utils.dp2px. setLayoutParams is what makes the new width take effect on the
     * next layout.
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
        @BindView(R.id.item_distribution_warehouse_content0)
        TextView mContent0View;
        @BindView(R.id.v_content0)
        View v_content0;
        @BindView(R.id.item_distribution_warehouse_content1)
        TextView mContent1View;
        @BindView(R.id.item_distribution_warehouse_content2)
        TextView mContent2View;
        @BindView(R.id.item_distribution_warehouse_content3)
        TextView mContent3View;
        @BindView(R.id.item_distribution_warehouse_content4)
        TextView mContent4View;
        @BindView(R.id.item_distribution_warehouse_content5)
        TextView mContent5View;
        @BindView(R.id.item_distribution_warehouse_content6)
        TextView mContent6View;
        @BindView(R.id.item_distribution_warehouse_content7)
        TextView mContent7View;
        @BindView(R.id.item_distribution_warehouse_content8)
        TextView mContent8View;
        @BindView(R.id.item_distribution_warehouse_content9)
        TextView mContent9View;
        @BindView(R.id.item_distribution_warehouse_content10_1)
        TextView mContent10View_1;
        @BindView(R.id.item_distribution_warehouse_content10)
        TextView mContent10View;
        @BindView(R.id.item_distribution_warehouse_content11_1)
        TextView mContent11View_1;
        @BindView(R.id.item_distribution_warehouse_content11)
        TextView mContent11View;
        @BindView(R.id.item_distribution_warehouse_content11_2)
        TextView mContent11View_2;
        @BindView(R.id.item_distribution_warehouse_content12_1)
        TextView mContent12View_1;
        @BindView(R.id.item_distribution_warehouse_content12)
        TextView mContent12View;
        @BindView(R.id.item_distribution_warehouse_content13)
        TextView mContent13View;


        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Callback for taps on a count cell. clickName is one of storageManualNum, sweepLeakageNum,
     * sweepLeakageReceiptNum or pieceManualNum, the keys passed from onBindViewHolder.
     */
    public interface ClickItemListener {
        void onItemClick(DistributionWarehouseStatisticsBean distributionWarehouseStatisticsBean, String clickName);
    }
}
