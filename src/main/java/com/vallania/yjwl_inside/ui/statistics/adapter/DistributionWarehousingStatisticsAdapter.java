/*
 * Shows DistributionWarehousingStatisticsBean records as striped table rows of fifteen cells, and
 * reports taps on four count cells. Callers load rows through addData, update or removeAll, and
 * each is followed by notifyDataSetChanged. onCreateViewHolder inflates the row layout into a
 * ViewHolder. onBindViewHolder fills the cells, chooses a background by row parity and fixes every
 * cell width. Four counts go through setTextAndColor, which turns a positive value blue and
 * attaches a click handler. That handler passes the row's bean and a type key to the listener
 * registered with setClickItemListener.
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
import com.vallania.yjwl_inside.bean.DistributionWarehousingStatisticsBean;
import com.vallania.yjwl_inside.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class DistributionWarehousingStatisticsAdapter extends RecyclerView.Adapter {

    /**
     * Receives taps on the four count cells; it is null until setClickItemListener is called. The
     * click handlers read it at tap time, not at bind time.
     */
    private DistributionWarehousingStatisticsAdapter.ClickItemListener clickItemListener = null;
    /**
     * Backing rows in display order; position in onBindViewHolder indexes straight into it.
     */
    protected List<DistributionWarehousingStatisticsBean> list = new ArrayList<>();

    Context mContext;

    public DistributionWarehousingStatisticsAdapter(Context context) {
        mContext = context;
    }

    public void addData(List<DistributionWarehousingStatisticsBean> datas) {
        // Appends after the current rows; a null list makes ArrayList.addAll throw
        // NullPointerException.
        list.addAll(datas);
        notifyDataSetChanged();
    }

    public void removeAll() {
        list.clear();
        notifyDataSetChanged();
    }

    public void update(List<DistributionWarehousingStatisticsBean> datas) {
        // Clears before adding, so update replaces the table, and passing an empty list leaves it
        // empty.
        if (null != list)
            list.clear();
        else
            list = new ArrayList<>();

        list.addAll(datas);

        notifyDataSetChanged();
    }

    public List<DistributionWarehousingStatisticsBean> getContentList() {
        // Returns the live list, so external edits show on screen only after a later notify call.
        return list;
    }

    public void setClickItemListener(DistributionWarehousingStatisticsAdapter.ClickItemListener mclickItemListener) {
        this.clickItemListener = mclickItemListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext()).
                inflate(R.layout.item_distribution_warehousing_content, viewGroup, false);
        ViewHolder viewHolder = new ViewHolder(v);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder detailViewHolder, int position) {
        ViewHolder viewHolder = ((ViewHolder) detailViewHolder);
        // itemData is captured by the four click handlers below, so each tap reports this row's
        // bean. The four setTextAndColor calls also set their cell's color and click handler as a
        // side effect, so they must run on every bind.
        DistributionWarehousingStatisticsBean itemData = list.get(position);
        //出库点名称
        viewHolder.mContent1View.setText(Utils.setString(itemData.getStorehouseOut()));
        //订单竖件数
        viewHolder.mContent2View.setText(Utils.setString(itemData.getOrderOddNum()));
        //扫描订单竖件数
        viewHolder.mContent3View.setText(Utils.setString(itemData.getScanOrderOddNum()));
        //订单竖件扫描率
        viewHolder.mContent4View.setText(Utils.setString(itemData.getOrderOddScanRate()));
        //分包总数
        viewHolder.mContent5View.setText(Utils.setString(itemData.getSubPackageNum()));
        //扫描分包总数
        viewHolder.mContent6View.setText(Utils.setString(itemData.getScanSubPackageNum()));
        //分包竖扫描率
        viewHolder.mContent7View.setText(Utils.setString(itemData.getSubOddScanRate()));
        //仓库订单人工录入单号
        viewHolder.mContent8View_1.setText(Utils.setString(itemData.getStorageManualOrderNum()));
        //仓库人工录入单号
        viewHolder.mContent8View.setText(setTextAndColor(itemData.getStorageManualNum(), viewHolder.mContent8View, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The string is the type key the listener uses to tell the four tappable counts
                // apart.
                clickItemListener.onItemClick(itemData, "storageManualNum");
            }
        }));
        //漏扫分拨订单竖件数
        viewHolder.mContent9View_1.setText(Utils.setString(itemData.getSweepLeakageOrderNum()));
        //漏扫件数
        viewHolder.mContent9View.setText(setTextAndColor(itemData.getSweepLeakageNum(), viewHolder.mContent9View, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickItemListener.onItemClick(itemData, "sweepLeakageNum");
            }
        }));
        //漏扫收据号
        viewHolder.mContent9View_2.setText(setTextAndColor(itemData.getSweepLeakageReceiptNum(), viewHolder.mContent9View_2, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickItemListener.onItemClick(itemData, "sweepLeakageReceiptNum");
            }
        }));
        //配装订单人工录入竖件数
        viewHolder.mContent10View_1.setText(Utils.setString(itemData.getPieceManuaOrderlNum()));
        //配装人工录入收据号
        viewHolder.mContent10View.setText(setTextAndColor(itemData.getPieceManualNum(), viewHolder.mContent10View, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickItemListener.onItemClick(itemData, "pieceManualNum");
            }
        }));
        //无效件数
        viewHolder.mContent11View.setText(Utils.setString(itemData.getVoidOrder()));


        // Odd positions get contentHintColor and even positions get white, so position 3 is
        // tinted. Setting a color in both branches keeps a recycled row from carrying an old
        // stripe.
        if (position % 2 == 1) {
            viewHolder.itemView.setBackgroundResource(R.color.contentHintColor);
        } else {
            viewHolder.itemView.setBackgroundResource(R.color.colorWhite);
        }

        // Each width is reduced by one inside setWidth before conversion, so 120 becomes 119.
        setWidth(viewHolder.mContent1View, 120);
        setWidth(viewHolder.mContent2View, 111);
        setWidth(viewHolder.mContent3View, 111);
        setWidth(viewHolder.mContent4View, 140);
        setWidth(viewHolder.mContent5View, 111);
        setWidth(viewHolder.mContent6View, 111);
        setWidth(viewHolder.mContent7View, 140);
        setWidth(viewHolder.mContent8View_1, 140);
        setWidth(viewHolder.mContent8View, 140);
        setWidth(viewHolder.mContent9View_1, 111);
        setWidth(viewHolder.mContent9View, 111);
        setWidth(viewHolder.mContent9View_2, 140);
        setWidth(viewHolder.mContent10View_1, 140);
        setWidth(viewHolder.mContent10View, 140);
        setWidth(viewHolder.mContent11View, 111);
    }

    /**
     * 数值大于0时显示为蓝色并可点击，否则显示为默认颜色；空值显示为"-"
     */
    public String setTextAndColor(Long data, TextView view, View.OnClickListener listener) {
        // Color and click handler are reset before any early return. A recycled cell that showed a
        // positive count for another row therefore reverts to black and stops responding to taps
        // when it now shows a null or non-positive value.
        view.setTextColor(mContext.getResources().getColor(R.color.colorBlack_2));
        // 复用的控件不保留上一条数据的点击事件
        view.setOnClickListener(null);
        if (data == null) {
            return "-";
        }

        if (TextUtils.isEmpty(data.toString())) {
            return "-";
        }

        // Only strictly positive counts are tappable. A value of 5 gives blue text "5" with the
        // handler attached, 0 or -2 give plain "0" or "-2" with no handler, and null gives "-".
        if (data > 0) {
            view.setTextColor(mContext.getResources().getColor(R.color.colorBlue));
            if (listener != null)
                view.setOnClickListener(listener);
        }

        return data.toString();

    }

    private void setWidth(View view, int width) {
        // The cast requires each cell to sit directly in a LinearLayout; any other parent type
        // throws ClassCastException.
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) view.getLayoutParams(); //取控件当前的布局参数
        // Width minus one is passed to Utils.dp2px, so 140 becomes 139 before conversion, and the
        // result replaces whatever width the layout declared.
        linearParams.width = Utils.dp2px(mContext, width - 1);// 控件的宽强制设成
        view.setLayoutParams(linearParams); //使设置好的布局参数应用到控件
    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_distribution_warehousing_content1)
        TextView mContent1View;
        @BindView(R.id.item_distribution_warehousing_content2)
        TextView mContent2View;
        @BindView(R.id.item_distribution_warehousing_content3)
        TextView mContent3View;
        @BindView(R.id.item_distribution_warehousing_content4)
        TextView mContent4View;
        @BindView(R.id.item_distribution_warehousing_content5)
        TextView mContent5View;
        @BindView(R.id.item_distribution_warehousing_content6)
        TextView mContent6View;
        @BindView(R.id.item_distribution_warehousing_content7)
        TextView mContent7View;
        @BindView(R.id.item_distribution_warehousing_content8)
        TextView mContent8View;
        @BindView(R.id.item_distribution_warehousing_content8_1)
        TextView mContent8View_1;
        @BindView(R.id.item_distribution_warehousing_content9)
        TextView mContent9View;
        @BindView(R.id.item_distribution_warehousing_content9_1)
        TextView mContent9View_1;
        @BindView(R.id.item_distribution_warehousing_content9_2)
        TextView mContent9View_2;
        @BindView(R.id.item_distribution_warehousing_content10)
        TextView mContent10View;
        @BindView(R.id.item_distribution_warehousing_content10_1)
        TextView mContent10View_1;
        @BindView(R.id.item_distribution_warehousing_content11)
        TextView mContent11View;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public interface ClickItemListener {
        /**
         * type is one of storageManualNum, sweepLeakageNum, sweepLeakageReceiptNum or
         * pieceManualNum, matching the cell that was tapped.
         */
        void onItemClick(DistributionWarehousingStatisticsBean data, String type);
    }
}
