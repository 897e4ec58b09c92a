/*
 * Shows a table of statistics in a RecyclerView, with one row per ContentBean and 38 text cells
 * per row. Callers fill the backing list through addData, update or removeAll, and each of these
 * calls notifyDataSetChanged so all rows are rebound. onCreateViewHolder inflates the row layout
 * and DetailViewHolder binds its 38 cells once. onBindViewHolder then writes each bean's values
 * into the cells, shades alternate rows and sets every cell's width. The third cell is the only
 * one with a click path: when its order count is above zero it turns blue and passes the row's
 * bean to the ClickItemListener, if one is set.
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
import com.vallania.yjwl_inside.bean.SalesmanPerformanceStatisticsListBean;
import com.vallania.yjwl_inside.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * 业务员业绩统计_内容
 */
public class SalesmanPerformanceContentAdapter extends RecyclerView.Adapter {
    /**
     * Context used for colors in setTextAndColor and for the width conversion in setWidth; held
     * for the adapter's whole life.
     */
    private Context mContext;
    /**
     * Receiver of order-count clicks and may stay null. It is read when a click happens, not when
     * a row is bound, so setting it after rows are shown still takes effect.
     */
    private ClickItemListener clickItemListener;
    //item 点击监听的接口
    public void setClickItemListener(ClickItemListener mclickItemListener) {
        // Replaces any earlier listener; passing null turns click forwarding off.
        this.clickItemListener = mclickItemListener;
    }
    /**
     * Backing rows: element i is shown at RecyclerView position i. It starts empty, so
     * getItemCount is 0 until data arrives.
     */
    protected List<SalesmanPerformanceStatisticsListBean.ContentBean>  list = new ArrayList<>();
    public SalesmanPerformanceContentAdapter(Context context) {
        mContext = context;
    }

    /**
     * Appends to the rows already shown. A null argument makes addAll throw NullPointerException,
     * and duplicates are not filtered, so adding the same beans twice shows them twice.
     */
    public void addData(List<SalesmanPerformanceStatisticsListBean.ContentBean> list) {
        this.list.addAll(list);
        // A full-change notify rebinds every visible row, not only the appended range.
        notifyDataSetChanged();
    }

    /**
     * Empties the table; getItemCount returns 0 afterwards.
     */
    public void removeAll() {
        this.list.clear();
        notifyDataSetChanged();
    }

    /**
     * Returns the backing list itself, not a copy. Changes made through it show on screen only
     * after one of the notify calls here runs.
     */
    public List<SalesmanPerformanceStatisticsListBean.ContentBean> getContentList() {
        return this.list;
    }

    /**
     * Replaces all rows with the given ones while keeping the same list object. A null argument
     * throws from addAll after the old rows have already been cleared.
     */
    public void update(List<SalesmanPerformanceStatisticsListBean.ContentBean> list) {
        if (this.list != null) {
            this.list.clear();
        } else {
            // Recreates the list if the protected field was set to null.
            this.list = new ArrayList<>();
        }
        this.list.addAll(list);
        // Notifies after the replacement so the RecyclerView reads the new size from getItemCount.
        notifyDataSetChanged();
    }

    /**
     * attachToRoot false leaves attaching the row to the RecyclerView, but the parent is still
     * used to resolve the row's layout parameters. The view-type argument i is not consulted, so
     * every row uses the same layout.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        //实例化展示的view
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_salesman_performance_content, viewGroup, false);
        //实例化viewholder
        DetailViewHolder viewHolder = new DetailViewHolder(v);
        return viewHolder;
    }

    //绑定数据
    @Override
    public void onBindViewHolder( @NonNull RecyclerView.ViewHolder holder, final int position) {
        // The cast holds because onCreateViewHolder only ever creates DetailViewHolder.
        DetailViewHolder detailViewHolder = (DetailViewHolder) holder;
        // 绑定数据
        // 到达网点
        SalesmanPerformanceStatisticsListBean.ContentBean itemData = list.get(position);
        // Each cell gets its text from Utils.setString applied to one bean getter. The pairing of
        // cell number and getter decides which value lands in which column.
        detailViewHolder.tv_item_salesman_performance_1.setText(Utils.setString(itemData.getArriveOrg()));
        //目的地应收运费
        detailViewHolder.tv_item_salesman_performance_2.setText(Utils.setString(itemData.getDestinationReceivable()));
        // 运单数量
        detailViewHolder.tv_item_salesman_performance_3.setText(Utils.setString(itemData.getOrderNum()));

        // Runs after cell 3's text is set and recolors the cell, replacing its click listener
        // based on the order count. For example, a count of 5 makes the cell blue and clickable,
        // while 0, a negative count or null leaves it black with no listener.
        setTextAndColor(itemData.getOrderNum(), detailViewHolder.tv_item_salesman_performance_3, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickItemListener != null) {
                    // itemData is the bean captured for this position at bind time, so a click
                    // reports the row the user saw. A later rebind of the same view installs a new
                    // listener with the new bean.
                    clickItemListener.onItemClick(itemData);
                }
            }
        });
        //子单数量
        detailViewHolder.tv_item_salesman_performance_4.setText(Utils.setString(itemData.getSubNum()));
        //重量
        detailViewHolder.tv_item_salesman_performance_5.setText(Utils.setString(itemData.getWeight()));
        //体积
        detailViewHolder.tv_item_salesman_performance_6.setText(Utils.setString(itemData.getVolume()));
        //运费
        detailViewHolder.tv_item_salesman_performance_7.setText(Utils.setString(itemData.getTransportCharge()));
        //单据费
        detailViewHolder.tv_item_salesman_performance_8.setText(Utils.setString(itemData.getReceiptsFee()));
        //接货费
        detailViewHolder.tv_item_salesman_performance_9.setText(Utils.setString(itemData.getReceiveFee()));
        //送货费
        detailViewHolder.tv_item_salesman_performance_10.setText(Utils.setString(itemData.getDeliverFee()));
        //保价费
        detailViewHolder.tv_item_salesman_performance_11.setText(Utils.setString(itemData.getPremiumFee()));
        //代收款
        detailViewHolder.tv_item_salesman_performance_12.setText(Utils.setString(itemData.getCollectAmount()));
        //代收运费
        detailViewHolder.tv_item_salesman_performance_13.setText(Utils.setString(itemData.getAgencyFreight()));
        //垫付运费
        detailViewHolder.tv_item_salesman_performance_14.setText(Utils.setString(itemData.getAdvanceFreight()));
        //现付合计
        detailViewHolder.tv_item_salesman_performance_15.setText(Utils.setString(itemData.getPrepaidTotalFee()));
        //目的地应收
        detailViewHolder.tv_item_salesman_performance_16.setText(Utils.setString(itemData.getDestinationTotalFee()));
        //月结收入
        detailViewHolder.tv_item_salesman_performance_17.setText(Utils.setString(itemData.getMonthlyTotalFee()));
        //回单付合计
        detailViewHolder.tv_item_salesman_performance_18.setText(Utils.setString(itemData.getReceiptTotalFee()));
        //代收合计
        detailViewHolder.tv_item_salesman_performance_19.setText(Utils.setString(itemData.getCollectTotalFee()));
        //合计
        detailViewHolder.tv_item_salesman_performance_20.setText(Utils.setString(itemData.getTotalFee()));
        //运费
        detailViewHolder.tv_item_salesman_performance_21.setText(Utils.setString(itemData.getPrepaidFreight()));
        //运费
        detailViewHolder.tv_item_salesman_performance_22.setText(Utils.setString(itemData.getDestinationFreight()));
        //运费
        detailViewHolder.tv_item_salesman_performance_23.setText(Utils.setString(itemData.getMonthlyFreight()));
        //运费
        detailViewHolder.tv_item_salesman_performance_24.setText(Utils.setString(itemData.getReceiptFreight()));
        //单据费
        detailViewHolder.tv_item_salesman_performance_25.setText(Utils.setString(itemData.getPrepaidReceiptsFee()));
        //单据费
        detailViewHolder.tv_item_salesman_performance_26.setText(Utils.setString(itemData.getDestinationReceiptsFee()));
        //单据费
        detailViewHolder.tv_item_salesman_performance_27.setText(Utils.setString(itemData.getMonthlyReceiptsFee()));
        //单据费
        detailViewHolder.tv_item_salesman_performance_28.setText(Utils.setString(itemData.getReceiptReceiptsFee()));
        //接货费
        detailViewHolder.tv_item_salesman_performance_29.setText(Utils.setString(itemData.getPrepaidReceiveFee()));
        //接货费
        detailViewHolder.tv_item_salesman_performance_30.setText(Utils.setString(itemData.getDestinationReceiveFee()));
        //接货费
        detailViewHolder.tv_item_salesman_performance_31.setText(Utils.setString(itemData.getMonthlyReceiveFee()));
        //接货费
        detailViewHolder.tv_item_salesman_performance_32.setText(Utils.setString(itemData.getReceiptReceiveFee()));
        //送货费
        detailViewHolder.tv_item_salesman_performance_33.setText(Utils.setString(itemData.getPrepaidDeliverFee()));
        //送货费
        detailViewHolder.tv_item_salesman_performance_34.setText(Utils.setString(itemData.getDestinationDeliverFee()));
        //送货费
        detailViewHolder.tv_item_salesman_performance_35.setText(Utils.setString(itemData.getMonthlyDeliverFee()));
        //送货费
        detailViewHolder.tv_item_salesman_performance_36.setText(Utils.setString(itemData.getReceiptDeliverFee()));
        //保价费
        detailViewHolder.tv_item_salesman_performance_37.setText(Utils.setString(itemData.getPrepaidPremiumFee()));
        //保价费
        detailViewHolder.tv_item_salesman_performance_38.setText(Utils.setString(itemData.getDestinationPremiumFee()));

        // Shades rows by adapter position: positions 1, 3, 5 and so on get contentHintColor, and
        // positions 0, 2, 4 get white. Both branches set a color because a recycled view would
        // otherwise keep its previous background.
        if (position % 2 == 1) {
            detailViewHolder.itemView.setBackgroundResource(com.vallania.yjwl_inside.R.color.contentHintColor);
        } else {
            detailViewHolder.itemView.setBackgroundResource(com.vallania.yjwl_inside.R.color.colorWhite);
        }

        // Widths are set on every bind, not once per holder. The first cell is given 120 and the
        // other 37 get 111 each; setWidth subtracts one before converting, so the values actually
        // passed on are 119 and 110.
        setWidth(detailViewHolder.tv_item_salesman_performance_1, 120);
        setWidth(detailViewHolder.tv_item_salesman_performance_2, 111);
        setWidth(detailViewHolder.tv_item_salesman_performance_3, 111);
        setWidth(detailViewHolder.tv_item_salesman_performance_4, 111);

        setWidth(detailViewHolder.tv_item_salesman_performance_5, 111);
        setWidth(detailViewHolder.tv_item_salesman_performance_6, 111);
        setWidth(detailViewHolder.tv_item_salesman_performance_7, 111);
        setWidth(detailViewHolder.tv_item_salesman_performance_8, 111);

        setWidth(detailViewHolder.tv_item_salesman_performance_9, 111);
        setWidth(detailViewHolder.tv_item_salesman_performance_10, 111);
        setWidth(detailViewHolder.tv_item_salesman_performance_11, 111);
        setWidth(detailViewHolder.tv_item_salesman_performance_12, 111);
        setWidth(detailViewHolder.tv_item_salesman_performance_13, 111);
        setWidth(detailViewHolder.tv_item_salesman_performance_14, 111);
        setWidth(detailViewHolder.tv_item_salesman_performance_15, 111);
        setWidth(detailViewHolder.tv_item_salesman_performance_16, 111);
        setWidth(detailViewHolder.tv_item_salesman_performance_17, 111);
        setWidth(detailViewHolder.tv_item_salesman_performance_18, 111);
        setWidth(detailViewHolder.tv_item_salesman_performance_19, 111);
        setWidth(detailViewHolder.tv_item_salesman_performance_20, 111);
        setWidth(detailViewHolder.tv_item_salesman_performance_21, 111);
        setWidth(detailViewHolder.tv_item_salesman_performance_22, 111);
        setWidth(detailViewHolder.tv_item_salesman_performance_23, 111);
        setWidth(detailViewHolder.tv_item_salesman_performance_24, 111);
        setWidth(detailViewHolder.tv_item_salesman_performance_25, 111);
        setWidth(detailViewHolder.tv_item_salesman_performance_26, 111);
        setWidth(detailViewHolder.tv_item_salesman_performance_27, 111);
        setWidth(detailViewHolder.tv_item_salesman_performance_28, 111);
        setWidth(detailViewHolder.tv_item_salesman_performance_29, 111);
        setWidth(detailViewHolder.tv_item_salesman_performance_30, 111);
        setWidth(detailViewHolder.tv_item_salesman_performance_31, 111);
        setWidth(detailViewHolder.tv_item_salesman_performance_32, 111);
        setWidth(detailViewHolder.tv_item_salesman_performance_33, 111);
        setWidth(detailViewHolder.tv_item_salesman_performance_34, 111);
        setWidth(detailViewHolder.tv_item_salesman_performance_35, 111);
        setWidth(detailViewHolder.tv_item_salesman_performance_36, 111);
        setWidth(detailViewHolder.tv_item_salesman_performance_37, 111);
        setWidth(detailViewHolder.tv_item_salesman_performance_38, 111);
    }

    /**
     * Applies a fixed width to one cell. The layout params are cast to LinearLayout.LayoutParams,
     * so each cell's parent must be a LinearLayout or a ClassCastException is thrown.
     */
    private void setWidth(View view, int width) {
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) view.getLayoutParams(); //取控件当前的布局参数
        // The requested width minus 1 (111 becomes 110) is converted with Utils.dp2px using the
        // adapter's context. Height and the other params stay as they were.
        linearParams.width = Utils.dp2px(mContext, width - 1);
        view.setLayoutParams(linearParams); //使设置好的布局参数应用到控件上
    }

    /**
     * Styles a count cell: resets it to black with no listener, then makes it blue and attaches
     * the given listener if the count is above zero. Returns "-" for a null count and the count as
     * a string otherwise.
     */
    private String setTextAndColor(Integer text, TextView textView, View.OnClickListener listener) {
        // The reset comes before the null check, so even a row with no count loses the blue color
        // and click left by an earlier row in a reused view.
        textView.setTextColor(mContext.getResources().getColor(com.vallania.yjwl_inside.R.color.colorBlack_2));
        // 复用的 view 可能还带着上一条数据的点击监听
        textView.setOnClickListener(null);
        // Null means no count; the cell keeps the default black and has no click handler.
        if (text == null) {
            return "-";
        }
        if (TextUtils.isEmpty(text + "")) {
            return "-";
        }
        // Only a strictly positive count is clickable: 1 qualifies, while 0 and negative counts do
        // not.
        if (text > 0) {
            textView.setTextColor(mContext.getResources().getColor(com.vallania.yjwl_inside.R.color.colorBlue));
            // A null listener still turns the cell blue but leaves it without a click handler.
            if (listener != null) {
                textView.setOnClickListener(listener);
            }

        }

        return text + "";
    }

    //实现类，获取元素个数
    @Override
    public int getItemCount() {
        // The row count comes straight from the backing list, so it follows whatever addData,
        // update and removeAll have done.
        return list.size();
    }

    /**
     * Inner, non-static holder for one row. Its fields are package-private so the binding class in
     * the same package can assign and clear them.
     */
    public class DetailViewHolder extends RecyclerView.ViewHolder {
        /**
         * Each annotation names the resource id of one cell. The numbering 1 to 38 matches the ids
         * used in the binding class and the columns filled in onBindViewHolder.
         */
        @BindView(com.vallania.yjwl_inside.R.id.tv_item_salesman_performance_1)
        TextView tv_item_salesman_performance_1;
        @BindView(com.vallania.yjwl_inside.R.id.tv_item_salesman_performance_2)
        TextView tv_item_salesman_performance_2;
        @BindView(com.vallania.yjwl_inside.R.id.tv_item_salesman_performance_3)
        TextView tv_item_salesman_performance_3;
        @BindView(com.vallania.yjwl_inside.R.id.tv_item_salesman_performance_4)
        TextView tv_item_salesman_performance_4;
        @BindView(com.vallania.yjwl_inside.R.id.tv_item_salesman_performance_5)
        TextView tv_item_salesman_performance_5;
        @BindView(com.vallania.yjwl_inside.R.id.tv_item_salesman_performance_6)
        TextView tv_item_salesman_performance_6;
        @BindView(com.vallania.yjwl_inside.R.id.tv_item_salesman_performance_7)
        TextView tv_item_salesman_performance_7;
        @BindView(com.vallania.yjwl_inside.R.id.tv_item_salesman_performance_8)
        TextView tv_item_salesman_performance_8;
        @BindView(com.vallania.yjwl_inside.R.id.tv_item_salesman_performance_9)
        TextView tv_item_salesman_performance_9;
        @BindView(com.vallania.yjwl_inside.R.id.tv_item_salesman_performance_10)
        TextView tv_item_salesman_performance_10;
        @BindView(com.vallania.yjwl_inside.R.id.tv_item_salesman_performance_11)
        TextView tv_item_salesman_performance_11;
        @BindView(com.vallania.yjwl_inside.R.id.tv_item_salesman_performance_12)
        TextView tv_item_salesman_performance_12;
        @BindView(com.vallania.yjwl_inside.R.id.tv_item_salesman_performance_13)
        TextView tv_item_salesman_performance_13;
        @BindView(com.vallania.yjwl_inside.R.id.tv_item_salesman_performance_14)
        TextView tv_item_salesman_performance_14;
        @BindView(com.vallania.yjwl_inside.R.id.tv_item_salesman_performance_15)
        TextView tv_item_salesman_performance_15;
        @BindView(com.vallania.yjwl_inside.R.id.tv_item_salesman_performance_16)
        TextView tv_item_salesman_performance_16;
        @BindView(com.vallania.yjwl_inside.R.id.tv_item_salesman_performance_17)
        TextView tv_item_salesman_performance_17;
        @BindView(com.vallania.yjwl_inside.R.id.tv_item_salesman_performance_18)
        TextView tv_item_salesman_performance_18;
        @BindView(com.vallania.yjwl_inside.R.id.tv_item_salesman_performance_19)
        TextView tv_item_salesman_performance_19;
        @BindView(com.vallania.yjwl_inside.R.id.tv_item_salesman_performance_20)
        TextView tv_item_salesman_performance_20;
        @BindView(com.vallania.yjwl_inside.R.id.tv_item_salesman_performance_21)
        TextView tv_item_salesman_performance_21;
        @BindView(com.vallania.yjwl_inside.R.id.tv_item_salesman_performance_22)
        TextView tv_item_salesman_performance_22;
        @BindView(com.vallania.yjwl_inside.R.id.tv_item_salesman_performance_23)
        TextView tv_item_salesman_performance_23;
        @BindView(com.vallania.yjwl_inside.R.id.tv_item_salesman_performance_24)
        TextView tv_item_salesman_performance_24;
        @BindView(com.vallania.yjwl_inside.R.id.tv_item_salesman_performance_25)
        TextView tv_item_salesman_performance_25;
        @BindView(com.vallania.yjwl_inside.R.id.tv_item_salesman_performance_26)
        TextView tv_item_salesman_performance_26;
        @BindView(com.vallania.yjwl_inside.R.id.tv_item_salesman_performance_27)
        TextView tv_item_salesman_performance_27;
        @BindView(com.vallania.yjwl_inside.R.id.tv_item_salesman_performance_28)
        TextView tv_item_salesman_performance_28;
        @BindView(com.vallania.yjwl_inside.R.id.tv_item_salesman_performance_29)
        TextView tv_item_salesman_performance_29;
        @BindView(com.vallania.yjwl_inside.R.id.tv_item_salesman_performance_30)
        TextView tv_item_salesman_performance_30;
        @BindView(com.vallania.yjwl_inside.R.id.tv_item_salesman_performance_31)
        TextView tv_item_salesman_performance_31;
        @BindView(com.vallania.yjwl_inside.R.id.tv_item_salesman_performance_32)
        TextView tv_item_salesman_performance_32;
        @BindView(com.vallania.yjwl_inside.R.id.tv_item_salesman_performance_33)
        TextView tv_item_salesman_performance_33;
        @BindView(com.vallania.yjwl_inside.R.id.tv_item_salesman_performance_34)
        TextView tv_item_salesman_performance_34;
        @BindView(com.vallania.yjwl_inside.R.id.tv_item_salesman_performance_35)
        TextView tv_item_salesman_performance_35;
        @BindView(com.vallania.yjwl_inside.R.id.tv_item_salesman_performance_36)
        TextView tv_item_salesman_performance_36;
        @BindView(com.vallania.yjwl_inside.R.id.tv_item_salesman_performance_37)
        TextView tv_item_salesman_performance_37;
        @BindView(com.vallania.yjwl_inside.R.id.tv_item_salesman_performance_38)
        TextView tv_item_salesman_performance_38;

        public DetailViewHolder(View itemView) {
            super(itemView);
            // Looks up all 38 cells once per holder, so later binds reuse them without searching
            // the view tree. An id missing from the row layout throws here.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Callback for taps on a row's order-count cell.
     */
    public interface ClickItemListener {
        /**
         * Receives the bean of the tapped row as it was when that row was last bound.
         */
        void onItemClick(SalesmanPerformanceStatisticsListBean.ContentBean itemData);
    }
}
