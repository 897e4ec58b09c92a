/*
 * Feeds a RecyclerView with one row per PerformanceStatisticsBean, showing rate, volume, points
 * and level columns. Callers replace or extend the backing list through update, addData or
 * removeAll, and each of these forces a full redraw. onCreateViewHolder inflates item_performance,
 * and onBindViewHolder fills it. Rates get a percent suffix and turn red below 100.
 * Average-finished values turn red when they fall below their average point target, and rows
 * alternate background colours. The isSign flag, fixed at construction, decides whether the
 * sixteenth column appears.
 */
package com.vallania.yjwl_inside.ui.statistics.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.vallania.yjwl_inside.R;
import com.vallania.yjwl_inside.bean.ArrivalStatisticsBean;
import com.vallania.yjwl_inside.bean.PerformanceStatisticsBean;
import com.vallania.yjwl_inside.utils.Utils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class PerformanceContentAdapter extends RecyclerView.Adapter {

    private Context mContext;
    /**
     * Backing rows for the table. getContentList returns this same instance, so changes made
     * through it are only drawn after a notify call.
     */
    protected List<PerformanceStatisticsBean> list = new ArrayList<>();
    private int textColor;
    /**
     * Read as a dip value and applied to every column on each bind.
     */
    private int textSize;
    /**
     * Fixed for the adapter's lifetime. When false, onBindViewHolder hides tv_item_performance_16
     * in every row.
     */
    private boolean isSign;

    /**
     * @param isSign 是否显示签收字段
     */
    public PerformanceContentAdapter(Context context, int mtextColor, int mtextSize,boolean isSign) {
        this.textColor = mtextColor;
        this.textSize = mtextSize;
        this.mContext = context;
        this.isSign = isSign;
    }

    public void addData(List<PerformanceStatisticsBean> mlist) {
        // Appends after the existing rows. notifyDataSetChanged then rebinds every visible row,
        // not only the new ones.
        this.list.addAll(mlist);
        notifyDataSetChanged();
    }

    public void removeAll() {
        this.list.clear();
        notifyDataSetChanged();
    }

    public List<PerformanceStatisticsBean> getContentList() {
        return list;
    }

    public void update(List<PerformanceStatisticsBean> mlist) {
        // Clears in place so that a list already handed out by getContentList stays the one being
        // drawn. The else branch only matters if the protected field was set to null, for example
        // by a subclass.
        if (this.list != null) {
            this.list.clear();
        } else {
            this.list = new ArrayList<>();
        }
        this.list.addAll(mlist);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflating with attachToRoot false lets the parent's layout params apply while the
        // RecyclerView attaches the view itself.
        View v = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_performance,
                        viewGroup, false);

        DetailViewHolder viewHolder = new DetailViewHolder(v);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // The cast holds because onCreateViewHolder only ever creates DetailViewHolder instances.
        final DetailViewHolder detailViewHolder = (DetailViewHolder) holder;
        final PerformanceStatisticsBean itemData = list.get(position);
        detailViewHolder.tv_item_takegrow_1.setText(Utils.setString(itemData.getMonth()));
        BigDecimal transportRate = itemData.getTransportRate();
        detailViewHolder.tv_item_takegrow_2.setText(setText(transportRate));
        // compareTo ignores scale, so 100.00 counts as 100 and stays black, while 98.5 turns red
        // and null stays black. Both branches set a colour because a recycled holder would
        // otherwise keep the previous row's red.
        if (transportRate != null && transportRate.compareTo(new BigDecimal(100)) < 0) {
            detailViewHolder.tv_item_takegrow_2.setTextColor(mContext.getResources().getColor(R.color.colorRed));
        } else {
            detailViewHolder.tv_item_takegrow_2.setTextColor(mContext.getResources().getColor(R.color.colorBlack_2));
        }
        detailViewHolder.tv_item_takegrow_3.setText(Utils.setString(itemData.getTransport()));
        // Column 16 gets its text size only in the visible branch, since a GONE view needs none.
        if(isSign) {
            detailViewHolder.tv_item_performance_16.setText(Utils.setString(itemData.getArrivalFreight()));
            detailViewHolder.tv_item_performance_16.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
            detailViewHolder.tv_item_performance_16.setVisibility(View.VISIBLE);
        }else{
            detailViewHolder.tv_item_performance_16.setVisibility(View.GONE);
        }
        // Point columns go through the local setString, so zero or negative points show as a dash.
        // Columns formatted by Utils.setString do not go through that rule.
        detailViewHolder.tv_item_takegrow_4.setText(setString(itemData.getAchievementsPoint()));
        BigDecimal avgFinishAchievements = itemData.getAvgFinishAchievements();
        BigDecimal avgAchievementsPoint = itemData.getAvgAchievementsPoint();
        detailViewHolder.tv_item_takegrow_5.setText(Utils.setString(avgFinishAchievements));
        // Red only when both values exist and the finished average trails its target. For example,
        // 80 against 90 turns red; 90 against 90, or a missing value on either side, leaves it
        // black.
        if(avgFinishAchievements != null && avgAchievementsPoint != null && avgFinishAchievements.compareTo(avgAchievementsPoint)<0) {
            detailViewHolder.tv_item_takegrow_5.setTextColor(mContext.getResources().getColor(R.color.colorRed));
        }else{
            detailViewHolder.tv_item_takegrow_5.setTextColor(mContext.getResources().getColor(R.color.colorBlack_2));
        }
        detailViewHolder.tv_item_takegrow_6.setText(setString(avgAchievementsPoint));
        detailViewHolder.tv_item_takegrow_7.setText(Utils.setString(itemData.getAchievementsNum()));
        detailViewHolder.tv_item_takegrow_8.setText(Utils.setString(itemData.getAvgTransport()));
        detailViewHolder.tv_item_takegrow_9.setText(Utils.setString(itemData.getAchievementsLevel()));
        BigDecimal ticketNumRate = itemData.getTicketNumRate();
        detailViewHolder.tv_item_takegrow_10.setText(setText(ticketNumRate));

        // Same rule as the transport rate: below 100 is red, and 100 or more, or null, is black.
        if (ticketNumRate != null && ticketNumRate.compareTo(new BigDecimal(100)) < 0) {
            detailViewHolder.tv_item_takegrow_10.setTextColor(mContext.getResources().getColor(R.color.colorRed));
        } else {
            detailViewHolder.tv_item_takegrow_10.setTextColor(mContext.getResources().getColor(R.color.colorBlack_2));
        }

        detailViewHolder.tv_item_takegrow_11.setText(Utils.setString(itemData.getTicketNum()));
        detailViewHolder.tv_item_takegrow_12.setText(setString(itemData.getTicketNumPoint()));
        BigDecimal avgFinishTicketNum = itemData.getAvgFinishTicketNum();
        BigDecimal avgTicketNumPoint = itemData.getAvgTicketNumPoint();
        detailViewHolder.tv_item_takegrow_13.setText(Utils.setString(avgFinishTicketNum));
        // Same comparison as column 5, applied to the ticket-count averages.
        if(avgFinishTicketNum != null && avgTicketNumPoint != null && avgFinishTicketNum.compareTo(avgTicketNumPoint)<0) {
            detailViewHolder.tv_item_takegrow_13.setTextColor(mContext.getResources().getColor(R.color.colorRed));
        }else{
            detailViewHolder.tv_item_takegrow_13.setTextColor(mContext.getResources().getColor(R.color.colorBlack_2));
        }
        detailViewHolder.tv_item_takegrow_14.setText(setString(avgTicketNumPoint));
        detailViewHolder.tv_item_takegrow_15.setText(Utils.setString(itemData.getTicketNumLevel()));

        // Sizes use TypedValue.COMPLEX_UNIT_DIP, so the constructor's value is treated as dip
        // rather than pixels, and it is reapplied on every bind.
        detailViewHolder.tv_item_takegrow_1.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
        detailViewHolder.tv_item_takegrow_2.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
        detailViewHolder.tv_item_takegrow_3.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
        detailViewHolder.tv_item_takegrow_4.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
        detailViewHolder.tv_item_takegrow_5.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
        detailViewHolder.tv_item_takegrow_6.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
        detailViewHolder.tv_item_takegrow_7.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
        detailViewHolder.tv_item_takegrow_8.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
        detailViewHolder.tv_item_takegrow_9.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
        detailViewHolder.tv_item_takegrow_10.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
        detailViewHolder.tv_item_takegrow_11.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
        detailViewHolder.tv_item_takegrow_12.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
        detailViewHolder.tv_item_takegrow_13.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
        detailViewHolder.tv_item_takegrow_14.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
        detailViewHolder.tv_item_takegrow_15.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);

        // Zero-based striping: row 0 is white, row 1 is tinted, row 2 is white again.
        if (position % 2 == 1) {
            detailViewHolder.itemView.setBackgroundResource(R.color.contentHintColor);
        } else {
            detailViewHolder.itemView.setBackgroundResource(R.color.colorWhite);
        }
    }

    /**
     * 百分比显示，null则返回-
     */
    public String setText(Object object) {
        // Relies on the value's toString, so a BigDecimal of 98.50 renders as "98.50%" with its
        // scale kept.
        if (object == null) {
            return "-";
        }
        return (object.toString() + "%");
    }

    /**
     * 转成String，null或不大于0则返回-
     */
    public static String setString(BigDecimal text) {
        if (text == null) {
            return "-";
        }
        // Zero and negatives both collapse to a dash, for example 0 gives "-", -3 gives "-", and
        // 12.5 gives "12.5".
        if (text.compareTo(BigDecimal.ZERO) <= 0) {
            return "-";
        }
        // BigDecimal.toString can use exponent notation for some scales, for example a value built
        // from "1E+3" prints as "1E+3".
        return text.toString();

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public interface ClickItemListener {
        void onItemClick(ArrivalStatisticsBean itemData);
    }

    /**
     * Looks up the sixteen TextViews once per inflated row so that binds avoid repeated
     * findViewById calls. Field names use takegrow while the ids use tv_item_performance with the
     * same numbers.
     */
    public class DetailViewHolder extends RecyclerView.ViewHolder {

        private TextView tv_item_takegrow_1;
        private TextView tv_item_takegrow_2;
        private TextView tv_item_takegrow_3;
        private TextView tv_item_takegrow_4;
        private TextView tv_item_takegrow_5;
        private TextView tv_item_takegrow_6;
        private TextView tv_item_takegrow_7;
        private TextView tv_item_takegrow_8;
        private TextView tv_item_takegrow_9;

        private TextView tv_item_takegrow_10;
        private TextView tv_item_takegrow_11;
        private TextView tv_item_takegrow_12;
        private TextView tv_item_takegrow_13;
        private TextView tv_item_takegrow_14;
        private TextView tv_item_takegrow_15;

        private TextView tv_item_performance_16;

        public DetailViewHolder(View itemView) {
            super(itemView);

            tv_item_takegrow_1 = (TextView) itemView.findViewById(R.id.tv_item_performance_1);
            tv_item_takegrow_2 = (TextView) itemView.findViewById(R.id.tv_item_performance_2);
            tv_item_takegrow_3 = (TextView) itemView.findViewById(R.id.tv_item_performance_3);
            tv_item_takegrow_4 = (TextView) itemView.findViewById(R.id.tv_item_performance_4);
            tv_item_takegrow_5 = (TextView) itemView.findViewById(R.id.tv_item_performance_5);
            tv_item_takegrow_6 = (TextView) itemView.findViewById(R.id.tv_item_performance_6);
            tv_item_takegrow_7 = (TextView) itemView.findViewById(R.id.tv_item_performance_7);
            tv_item_takegrow_8 = (TextView) itemView.findViewById(R.id.tv_item_performance_8);
            tv_item_takegrow_9 = (TextView) itemView.findViewById(R.id.tv_item_performance_9);

            tv_item_takegrow_10 = (TextView) itemView.findViewById(R.id.tv_item_performance_10);
            tv_item_takegrow_11 = (TextView) itemView.findViewById(R.id.tv_item_performance_11);
            tv_item_takegrow_12 = (TextView) itemView.findViewById(R.id.tv_item_performance_12);
            tv_item_takegrow_13 = (TextView) itemView.findViewById(R.id.tv_item_performance_13);
            tv_item_takegrow_14 = (TextView) itemView.findViewById(R.id.tv_item_performance_14);
            tv_item_takegrow_15 = (TextView) itemView.findViewById(R.id.tv_item_performance_15);

            tv_item_performance_16 = (TextView) itemView.findViewById(R.id.tv_item_performance_16);
        }
    }
}
