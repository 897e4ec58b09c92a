/*
 * Feeds a RecyclerView with one row per PickupStatisticsItemBean, laid out from
 * item_pickup_content with thirty TextViews. Count columns pass through setTextAndColor, which
 * resets the view and writes the number. For positive counts it also paints the number blue and
 * wires a click that reports the row bean and a type code to the registered ClickItemListener.
 * Amount, rate and evaluation columns go through Utils.setString and are never clickable. The
 * backing list is replaced or extended through update, addData and removeAll, each forcing a full
 * redraw, and rows alternate background colours.
 */
package com.vallania.yjwl_inside.ui.statistics.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.vallania.yjwl_inside.R;
import com.vallania.yjwl_inside.bean.PickupStatisticsItemBean;
import com.vallania.yjwl_inside.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * 取件统计
 */
public class PickupContentAdapter extends RecyclerView.Adapter {

    private Context mContext;
    /**
     * Backing rows. getContentList exposes this same instance, so changes made through it are only
     * drawn after a notify call.
     */
    protected List<PickupStatisticsItemBean> list = new ArrayList<>();
    private int textColor;
    private int textSize;

    public PickupContentAdapter(Context context, int mtextColor, int mtextSize) {
        this.textColor = mtextColor;
        this.textSize = mtextSize;
        this.mContext = context;
    }

    /**
     * The click handlers call this without a null check, so it has to be set before a positive
     * count can be tapped.
     */
    private ClickItemListener clickItemListener;

    public void setClickItemListener(ClickItemListener mclickItemListener) {
        // Also takes effect for rows that are already bound, because the handlers read this field
        // at click time rather than capturing it.
        this.clickItemListener = mclickItemListener;
    }

    public void addData(List<PickupStatisticsItemBean> mlist) {
        // Appends after the existing rows. notifyDataSetChanged rebinds every visible row, not
        // only the new ones.
        this.list.addAll(mlist);
        notifyDataSetChanged();
    }

    public void removeAll() {
        this.list.clear();
        notifyDataSetChanged();
    }

    public List<PickupStatisticsItemBean> getContentList() {
        return list;
    }

    public void update(List<PickupStatisticsItemBean> mlist) {
        // Clears in place so that a list already handed out by getContentList stays the one being
        // drawn. The else branch only matters if the protected field was set to null.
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
        // attachToRoot is false so the parent's layout params apply while the RecyclerView
        // attaches the view itself.
        View v = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_pickup_content,
                        viewGroup, false);
        DetailViewHolder viewHolder = new DetailViewHolder(v);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // The cast holds because onCreateViewHolder only ever creates DetailViewHolder instances.
        final DetailViewHolder detailViewHolder = (DetailViewHolder) holder;
        final PickupStatisticsItemBean itemData = list.get(position);

        // setTextAndColor runs before setText because it is the argument: it resets colour and
        // listener first, then returns the text. Type codes equal the TextView number: 1 to 5 for
        // the CreateTimeBEE counts and 7 to 11 for the plain counts. Each handler captures this
        // bind's itemData, so a recycled view reports the row it currently shows.
        detailViewHolder.textview_1.setText(setTextAndColor(itemData.getOrderNumCreateTimeBEE(), detailViewHolder.textview_1, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickItemListener.onItemClick(itemData, 1);
            }
        }));
        detailViewHolder.textview_2.setText(setTextAndColor(itemData.getDelieverOrderNumCreateTimeBEE(), detailViewHolder.textview_2, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickItemListener.onItemClick(itemData, 2);
            }
        }));
        detailViewHolder.textview_3.setText(setTextAndColor(itemData.getOverTimeOrderNumCreateTimeBEE(), detailViewHolder.textview_3, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickItemListener.onItemClick(itemData, 3);
            }
        }));
        detailViewHolder.textview_4.setText(setTextAndColor(itemData.getTakeOrderNumCreateTimeBEE(), detailViewHolder.textview_4, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickItemListener.onItemClick(itemData, 4);
            }
        }));
        detailViewHolder.textview_5.setText(setTextAndColor(itemData.getNotTakeOrderNumCreateTimeBEE(), detailViewHolder.textview_5, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickItemListener.onItemClick(itemData, 5);
            }
        }));
        // Conversion rate is not a count, so it skips setTextAndColor and never becomes clickable;
        // the type codes jump from 5 to 7 around it.
        detailViewHolder.textview_6.setText(Utils.setString(itemData.getConversionRateCreateTimeBEE()));
        detailViewHolder.textview_7.setText(setTextAndColor(itemData.getOrderNum(), detailViewHolder.textview_7, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickItemListener.onItemClick(itemData, 7);
            }
        }));
        detailViewHolder.textview_8.setText(setTextAndColor(itemData.getDelieverOrderNum(), detailViewHolder.textview_8, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickItemListener.onItemClick(itemData, 8);
            }
        }));
        // Columns 17 to 22 are bound from the DelieverOrder amount getters. Like every
        // Utils.setString column, they never get a listener or a colour change.
        detailViewHolder.textview_17.setText(Utils.setString(itemData.getDelieverOrderPrepaidFreight()));
        detailViewHolder.textview_18.setText(Utils.setString(itemData.getDelieverOrderDestinationFreight()));
        detailViewHolder.textview_19.setText(Utils.setString(itemData.getDelieverOrderMonthlyFreight()));
        detailViewHolder.textview_20.setText(Utils.setString(itemData.getDelieverOrderReceiptFreight()));
        detailViewHolder.textview_21.setText(Utils.setString(itemData.getDelieverOrderCollectAmount()));
        detailViewHolder.textview_22.setText(Utils.setString(itemData.getDelieverOrderGoodsNum()));
//        超时单
        detailViewHolder.textview_9.setText(setTextAndColor(itemData.getOverTimeOrderNum(), detailViewHolder.textview_9, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickItemListener.onItemClick(itemData, 9);
            }
        }));
        //        已取件单数
        detailViewHolder.textview_10.setText(setTextAndColor(itemData.getTakeOrderNum(), detailViewHolder.textview_10, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickItemListener.onItemClick(itemData, 10);
            }
        }));
        // Columns 23 to 28 follow the same pattern as 17 to 22, using the TakeOrder getters.
        detailViewHolder.textview_23.setText(Utils.setString(itemData.getTakeOrderPrepaidFreight()));
        detailViewHolder.textview_24.setText(Utils.setString(itemData.getTakeOrderDestinationFreight()));
        detailViewHolder.textview_25.setText(Utils.setString(itemData.getTakeOrderMonthlyFreight()));
        detailViewHolder.textview_26.setText(Utils.setString(itemData.getTakeOrderReceiptFreight()));
        detailViewHolder.textview_27.setText(Utils.setString(itemData.getTakeOrderCollectAmount()));
        detailViewHolder.textview_28.setText(Utils.setString(itemData.getTakeOrderGoodsNum()));
        // Column 29 takes the BEE-suffixed overtime rate and column 30 the plain one, mirroring
        // the split between codes 1 to 5 and 7 to 11.
        detailViewHolder.textview_29.setText(Utils.setString(itemData.getOverTimeOrderRateBEE()));
        detailViewHolder.textview_30.setText(Utils.setString(itemData.getOverTimeOrderRate()));
        //未取件单数
        detailViewHolder.textview_11.setText(setTextAndColor(itemData.getNotTakeOrderNum(), detailViewHolder.textview_11, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickItemListener.onItemClick(itemData, 11);
            }
        }));
        // Columns 12 to 16 carry conversion and evaluation figures, and none of them is clickable.
        detailViewHolder.textview_12.setText(Utils.setString(itemData.getConversionRate()));
        detailViewHolder.textview_13.setText(Utils.setString(itemData.getEvaluate()));
        detailViewHolder.textview_14.setText(Utils.setString(itemData.getGoodEvaluate()));
        detailViewHolder.textview_15.setText(Utils.setString(itemData.getBadEvaluate()));
        detailViewHolder.textview_16.setText(Utils.setString(itemData.getEvaluationRate()));

        // Zero-based striping: row 0 is white, row 1 is tinted, row 2 is white again.
        if (position % 2 == 1) {
            detailViewHolder.itemView.setBackgroundResource(R.color.contentHintColor);
        } else {
            detailViewHolder.itemView.setBackgroundResource(R.color.colorWhite);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Returns the display text for a count and restyles the given view as a side effect, so
     * callers must pass the same view whose text they set. Traced cases: null gives "-", black and
     * not clickable; 0 gives "0", black and not clickable; 3 gives "3", blue and clickable.
     */
    public String setTextAndColor(Integer text, TextView textView, View.OnClickListener onClickListener) {
        // Black is the baseline that missing or non-positive values keep after recycling.
        textView.setTextColor(mContext.getResources().getColor(R.color.colorBlack_2));
        // recycled views must not keep the previous row's click handler
        textView.setOnClickListener(null);
        if (text == null) {
            return "-";
        }
        if (TextUtils.isEmpty(text.toString())) {
            return "-";
        }
        // Only strictly positive counts link onward; a negative value still shows its number, in
        // black and without a listener.
        if (text > 0) {
            textView.setTextColor(mContext.getResources().getColor(R.color.colorBlue));
            // A null listener would leave a positive count blue but not clickable.
            if (onClickListener != null) {
                textView.setOnClickListener(onClickListener);
            }
        }
        return text.toString();
    }

    /**
     * type carries the column code chosen in onBindViewHolder, either 1 to 5 or 7 to 11.
     */
    public interface ClickItemListener {
        void onItemClick(PickupStatisticsItemBean itemData, int type);
    }

    /**
     * Resolves all thirty TextViews once per inflated row, with each field bound to the id of the
     * same name, so binds avoid repeated findViewById calls.
     */
    public class DetailViewHolder extends RecyclerView.ViewHolder {
        private TextView textview_1;
        private TextView textview_2;
        private TextView textview_3;
        private TextView textview_4;
        private TextView textview_5;
        private TextView textview_6;

        private TextView textview_7;
        private TextView textview_8;
        private TextView textview_9;
        private TextView textview_10;
        private TextView textview_11;
        private TextView textview_12;

        private TextView textview_13;
        private TextView textview_14;
        private TextView textview_15;
        private TextView textview_16;

        private TextView textview_17;
        private TextView textview_18;
        private TextView textview_19;
        private TextView textview_20;
        private TextView textview_21;
        private TextView textview_22;

        private TextView textview_23;
        private TextView textview_24;
        private TextView textview_25;
        private TextView textview_26;
        private TextView textview_27;
        private TextView textview_28;

        private TextView textview_29;
        private TextView textview_30;

        public DetailViewHolder(View itemView) {
            super(itemView);

            textview_1 = (TextView) itemView.findViewById(R.id.textview_1);
            textview_2 = (TextView) itemView.findViewById(R.id.textview_2);
            textview_3 = (TextView) itemView.findViewById(R.id.textview_3);
            textview_4 = (TextView) itemView.findViewById(R.id.textview_4);
            textview_5 = (TextView) itemView.findViewById(R.id.textview_5);
            textview_6 = (TextView) itemView.findViewById(R.id.textview_6);

            textview_7 = (TextView) itemView.findViewById(R.id.textview_7);
            textview_8 = (TextView) itemView.findViewById(R.id.textview_8);
            textview_9 = (TextView) itemView.findViewById(R.id.textview_9);
            textview_10 = (TextView) itemView.findViewById(R.id.textview_10);
            textview_11 = (TextView) itemView.findViewById(R.id.textview_11);
            textview_12 = (TextView) itemView.findViewById(R.id.textview_12);

            textview_13 = (TextView) itemView.findViewById(R.id.textview_13);
            textview_14 = (TextView) itemView.findViewById(R.id.textview_14);
            textview_15 = (TextView) itemView.findViewById(R.id.textview_15);
            textview_16 = (TextView) itemView.findViewById(R.id.textview_16);

            textview_17 = (TextView) itemView.findViewById(R.id.textview_17);
            textview_18 = (TextView) itemView.findViewById(R.id.textview_18);
            textview_19 = (TextView) itemView.findViewById(R.id.textview_19);
            textview_20 = (TextView) itemView.findViewById(R.id.textview_20);
            textview_21 = (TextView) itemView.findViewById(R.id.textview_21);
            textview_22 = (TextView) itemView.findViewById(R.id.textview_22);

            textview_23 = (TextView) itemView.findViewById(R.id.textview_23);
            textview_24 = (TextView) itemView.findViewById(R.id.textview_24);
            textview_25 = (TextView) itemView.findViewById(R.id.textview_25);
            textview_26 = (TextView) itemView.findViewById(R.id.textview_26);
            textview_27 = (TextView) itemView.findViewById(R.id.textview_27);
            textview_28 = (TextView) itemView.findViewById(R.id.textview_28);

            textview_29 = (TextView) itemView.findViewById(R.id.textview_29);
            textview_30 = (TextView) itemView.findViewById(R.id.textview_30);

        }
    }
}
