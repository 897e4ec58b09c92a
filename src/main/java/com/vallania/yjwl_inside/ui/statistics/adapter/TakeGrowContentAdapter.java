/*
 * Shows a list of TakeGrowStatisticsBean records in a RecyclerView, one row per record, with each
 * row made of 40 text cells. The cells come in eight groups of five: current value, mom value, mom
 * growth rate, yoy value and yoy growth rate, for order number, num, weight, volume, transport
 * charge, receipts fee, premium fee and collect amount. Callers fill the backing list through
 * addData, update or removeAll, and each of these calls notifyDataSetChanged so the RecyclerView
 * rebinds every visible row. onCreateViewHolder inflates the row and looks up the cells once.
 * onBindViewHolder then copies the record's values into those cells, applies the text size and
 * color given at construction, and sets the row's background from the parity of its position.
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
import com.vallania.yjwl_inside.bean.TakeGrowStatisticsBean;
import com.vallania.yjwl_inside.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * Extends the raw RecyclerView.Adapter type rather than a typed one, so the framework hands
 * onBindViewHolder a plain RecyclerView.ViewHolder that has to be cast back to DetailViewHolder.
 */
public class TakeGrowContentAdapter extends RecyclerView.Adapter {

    /**
     * Backing store for the rows, read by getItemCount and onBindViewHolder and changed only in
     * place by the data methods. getContentList hands out this same object, so anyone who changes
     * it directly must also call a notify method, or the RecyclerView will show stale rows or
     * index past the end.
     */
    protected List<TakeGrowStatisticsBean> list;
    private Context mContext;
    /**
     * textColor is passed directly to TextView.setTextColor(int), so it must be a resolved ARGB
     * color value and not a color resource id. textSize is read as density-independent pixels when
     * each row is bound.
     */
    private int textColor, textSize;

    public interface ClickItemListener {
        void onItemClick(ArrivalStatisticsBean bean);
    }

    /**
     * The list starts empty, so getItemCount reports 0 and no rows are drawn until addData or
     * update is called. The size and color are fixed for the life of the adapter because no setter
     * changes them.
     */
    public TakeGrowContentAdapter(Context context, int textColor, int textSize) {
        list = new ArrayList<>();
        this.textColor = textColor;
        this.textSize = textSize;
        mContext = context;
    }

    /**
     * Appends to the current rows without removing duplicates, so passing the same records twice
     * shows them twice. A null argument makes addAll throw a NullPointerException before any
     * notification is sent.
     */
    public void addData(List<TakeGrowStatisticsBean> list) {
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Empties the shared list in place, so a reference obtained earlier from getContentList is
     * emptied as well.
     */
    public void removeAll() {
        list.clear();
        notifyDataSetChanged();
    }

    /**
     * Returns the live backing list, not a copy.
     */
    public List<TakeGrowStatisticsBean> getContentList(){
        return list;
    }

    /**
     * Replaces every row while keeping the same list object. The null branch only matters if a
     * subclass has set the protected field to null. Because the list is cleared before the
     * incoming records are copied, passing in the list returned by getContentList empties the
     * adapter: the clear also empties the argument, so addAll adds nothing.
     */
    public void update(List<TakeGrowStatisticsBean> list) {
        if (this.list != null) {
            this.list.clear();
        }else {
            this.list = new ArrayList<>();
        }
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Only one row layout exists, so the view-type argument i is not read.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflating with the parent but attachToRoot false lets the row pick up layout params from
        // the RecyclerView without being added to it. The RecyclerView adds the row itself later.
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_takegrow_content, viewGroup, false);
        DetailViewHolder viewHolder = new DetailViewHolder(v);
        return viewHolder;
    }

    /**
     * Runs for every row that scrolls into view, including recycled ones, so every cell's text,
     * size and color and the row's background are reset here. Otherwise a reused view would keep
     * values from the record it showed before.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder is the only source of holders for this adapter
        // and it only ever creates DetailViewHolder.
        DetailViewHolder detailViewHolder = (DetailViewHolder) holder;
        // position lies between 0 and getItemCount() - 1, so this lookup stays in bounds as long
        // as the list is not changed without a notify call.
        TakeGrowStatisticsBean itemData = list.get(position);

        // Each block of five consecutive cells follows the same order: value, mom value, mom
        // growth rate, yoy value, yoy growth rate. For example, cells 1 to 5 hold the order
        // figures and cells 36 to 40 hold the collect amount figures. Every value goes through
        // Utils.setString before it is shown.
        detailViewHolder.tv_item_takegrow_1.setText(Utils.setString(itemData.getOrderNum()));
        detailViewHolder.tv_item_takegrow_2.setText(Utils.setString(itemData.getMomOrderNum()));
        detailViewHolder.tv_item_takegrow_3.setText(Utils.setString(itemData.getMomOrderNumGrowthRate()));
        detailViewHolder.tv_item_takegrow_4.setText(Utils.setString(itemData.getYoyOrderNum()));
        detailViewHolder.tv_item_takegrow_5.setText(Utils.setString(itemData.getYoyOrderNumGrowthRate()));

        detailViewHolder.tv_item_takegrow_6.setText(Utils.setString(itemData.getNum()));
        detailViewHolder.tv_item_takegrow_7.setText(Utils.setString(itemData.getMomNum()));
        detailViewHolder.tv_item_takegrow_8.setText(Utils.setString(itemData.getMomNumGrowthRate()));
        detailViewHolder.tv_item_takegrow_9.setText(Utils.setString(itemData.getYoyNum()));
        detailViewHolder.tv_item_takegrow_10.setText(Utils.setString(itemData.getYoyNumGrowthRate()));

        detailViewHolder.tv_item_takegrow_11.setText(Utils.setString(itemData.getWeight()));
        detailViewHolder.tv_item_takegrow_12.setText(Utils.setString(itemData.getMomWeight()));
        detailViewHolder.tv_item_takegrow_13.setText(Utils.setString(itemData.getMomWeightGrowthRate()));
        detailViewHolder.tv_item_takegrow_14.setText(Utils.setString(itemData.getYoyWeight()));
        detailViewHolder.tv_item_takegrow_15.setText(Utils.setString(itemData.getYoyWeightGrowthRate()));

        detailViewHolder.tv_item_takegrow_16.setText(Utils.setString(itemData.getVolume()));
        detailViewHolder.tv_item_takegrow_17.setText(Utils.setString(itemData.getMomVolume()));
        detailViewHolder.tv_item_takegrow_18.setText(Utils.setString(itemData.getMomVolumeGrowthRate()));
        detailViewHolder.tv_item_takegrow_19.setText(Utils.setString(itemData.getYoyVolume()));
        detailViewHolder.tv_item_takegrow_20.setText(Utils.setString(itemData.getYoyVolumeGrowthRate()));

        detailViewHolder.tv_item_takegrow_21.setText(Utils.setString(itemData.getTransportCharge()));
        detailViewHolder.tv_item_takegrow_22.setText(Utils.setString(itemData.getMomTransportCharge()));
        detailViewHolder.tv_item_takegrow_23.setText(Utils.setString(itemData.getMomTransportChargeGrowthRate()));
        detailViewHolder.tv_item_takegrow_24.setText(Utils.setString(itemData.getYoyTransportCharge()));
        detailViewHolder.tv_item_takegrow_25.setText(Utils.setString(itemData.getYoyTransportChargeGrowthRate()));

        detailViewHolder.tv_item_takegrow_26.setText(Utils.setString(itemData.getReceiptsFee()));
        detailViewHolder.tv_item_takegrow_27.setText(Utils.setString(itemData.getMomReceiptsFee()));
        detailViewHolder.tv_item_takegrow_28.setText(Utils.setString(itemData.getMomReceiptsFeeGrowthRate()));
        detailViewHolder.tv_item_takegrow_29.setText(Utils.setString(itemData.getYoyReceiptsFee()));
        detailViewHolder.tv_item_takegrow_30.setText(Utils.setString(itemData.getYoyReceiptsFeeGrowthRate()));

        detailViewHolder.tv_item_takegrow_31.setText(Utils.setString(itemData.getPremiumFee()));
        detailViewHolder.tv_item_takegrow_32.setText(Utils.setString(itemData.getMomPremiumFee()));
        detailViewHolder.tv_item_takegrow_33.setText(Utils.setString(itemData.getMomPremiumFeeGrowthRate()));
        detailViewHolder.tv_item_takegrow_34.setText(Utils.setString(itemData.getYoyPremiumFee()));
        detailViewHolder.tv_item_takegrow_35.setText(Utils.setString(itemData.getYoyPremiumFeeGrowthRate()));

        detailViewHolder.tv_item_takegrow_36.setText(Utils.setString(itemData.getCollectAmount()));
        detailViewHolder.tv_item_takegrow_37.setText(Utils.setString(itemData.getMomCollectAmount()));
        detailViewHolder.tv_item_takegrow_38.setText(Utils.setString(itemData.getMomCollectAmountGrowthRate()));
        detailViewHolder.tv_item_takegrow_39.setText(Utils.setString(itemData.getYoyCollectAmount()));
        detailViewHolder.tv_item_takegrow_40.setText(Utils.setString(itemData.getYoyCollectAmountGrowthRate()));

        // The unit COMPLEX_UNIT_DIP scales textSize by the screen density. For example, a textSize
        // of 12 becomes 24 physical pixels on a screen with density 2.0.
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
        detailViewHolder.tv_item_takegrow_16.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
        detailViewHolder.tv_item_takegrow_17.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
        detailViewHolder.tv_item_takegrow_18.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
        detailViewHolder.tv_item_takegrow_19.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
        detailViewHolder.tv_item_takegrow_20.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
        detailViewHolder.tv_item_takegrow_21.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
        detailViewHolder.tv_item_takegrow_22.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
        detailViewHolder.tv_item_takegrow_23.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
        detailViewHolder.tv_item_takegrow_24.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
        detailViewHolder.tv_item_takegrow_25.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
        detailViewHolder.tv_item_takegrow_26.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
        detailViewHolder.tv_item_takegrow_27.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
        detailViewHolder.tv_item_takegrow_28.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
        detailViewHolder.tv_item_takegrow_29.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
        detailViewHolder.tv_item_takegrow_30.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
        detailViewHolder.tv_item_takegrow_31.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
        detailViewHolder.tv_item_takegrow_32.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
        detailViewHolder.tv_item_takegrow_33.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
        detailViewHolder.tv_item_takegrow_34.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
        detailViewHolder.tv_item_takegrow_35.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
        detailViewHolder.tv_item_takegrow_36.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
        detailViewHolder.tv_item_takegrow_37.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
        detailViewHolder.tv_item_takegrow_38.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
        detailViewHolder.tv_item_takegrow_39.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
        detailViewHolder.tv_item_takegrow_40.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);

        // All 40 cells get the same color. A row cannot tint a single value, such as a growth
        // rate, differently from the others.
        detailViewHolder.tv_item_takegrow_1.setTextColor(textColor);
        detailViewHolder.tv_item_takegrow_2.setTextColor(textColor);
        detailViewHolder.tv_item_takegrow_3.setTextColor(textColor);
        detailViewHolder.tv_item_takegrow_4.setTextColor(textColor);
        detailViewHolder.tv_item_takegrow_5.setTextColor(textColor);
        detailViewHolder.tv_item_takegrow_6.setTextColor(textColor);
        detailViewHolder.tv_item_takegrow_7.setTextColor(textColor);
        detailViewHolder.tv_item_takegrow_8.setTextColor(textColor);
        detailViewHolder.tv_item_takegrow_9.setTextColor(textColor);
        detailViewHolder.tv_item_takegrow_10.setTextColor(textColor);
        detailViewHolder.tv_item_takegrow_11.setTextColor(textColor);
        detailViewHolder.tv_item_takegrow_12.setTextColor(textColor);
        detailViewHolder.tv_item_takegrow_13.setTextColor(textColor);
        detailViewHolder.tv_item_takegrow_14.setTextColor(textColor);
        detailViewHolder.tv_item_takegrow_15.setTextColor(textColor);
        detailViewHolder.tv_item_takegrow_16.setTextColor(textColor);
        detailViewHolder.tv_item_takegrow_17.setTextColor(textColor);
        detailViewHolder.tv_item_takegrow_18.setTextColor(textColor);
        detailViewHolder.tv_item_takegrow_19.setTextColor(textColor);
        detailViewHolder.tv_item_takegrow_20.setTextColor(textColor);
        detailViewHolder.tv_item_takegrow_21.setTextColor(textColor);
        detailViewHolder.tv_item_takegrow_22.setTextColor(textColor);
        detailViewHolder.tv_item_takegrow_23.setTextColor(textColor);
        detailViewHolder.tv_item_takegrow_24.setTextColor(textColor);
        detailViewHolder.tv_item_takegrow_25.setTextColor(textColor);
        detailViewHolder.tv_item_takegrow_26.setTextColor(textColor);
        detailViewHolder.tv_item_takegrow_27.setTextColor(textColor);
        detailViewHolder.tv_item_takegrow_28.setTextColor(textColor);
        detailViewHolder.tv_item_takegrow_29.setTextColor(textColor);
        detailViewHolder.tv_item_takegrow_30.setTextColor(textColor);
        detailViewHolder.tv_item_takegrow_31.setTextColor(textColor);
        detailViewHolder.tv_item_takegrow_32.setTextColor(textColor);
        detailViewHolder.tv_item_takegrow_33.setTextColor(textColor);
        detailViewHolder.tv_item_takegrow_34.setTextColor(textColor);
        detailViewHolder.tv_item_takegrow_35.setTextColor(textColor);
        detailViewHolder.tv_item_takegrow_36.setTextColor(textColor);
        detailViewHolder.tv_item_takegrow_37.setTextColor(textColor);
        detailViewHolder.tv_item_takegrow_38.setTextColor(textColor);
        detailViewHolder.tv_item_takegrow_39.setTextColor(textColor);
        detailViewHolder.tv_item_takegrow_40.setTextColor(textColor);

        // Stripes the rows by index: positions 0, 2, 4 get colorWhite and positions 1, 3, 5 get
        // contentHintColor. Both branches are needed because a recycled view keeps its last
        // background. Without the else branch, a view that first showed an odd row would stay
        // tinted when reused for an even row.
        if (position % 2 == 1) {
            detailViewHolder.itemView.setBackgroundResource(R.color.contentHintColor);
        } else {
            detailViewHolder.itemView.setBackgroundResource(R.color.colorWhite);
        }
    }


    /**
     * Follows the current size of the shared list, which is why every change to the list has to be
     * followed by a notify call.
     */
    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * ViewHolder
     */
    public class DetailViewHolder extends RecyclerView.ViewHolder{

        /**
         * Cell references are resolved once per inflated row and then reused on every bind, so
         * scrolling does not repeat the findViewById searches.
         */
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
        private TextView tv_item_takegrow_16;
        private TextView tv_item_takegrow_17;
        private TextView tv_item_takegrow_18;
        private TextView tv_item_takegrow_19;
        private TextView tv_item_takegrow_20;
        private TextView tv_item_takegrow_21;
        private TextView tv_item_takegrow_22;
        private TextView tv_item_takegrow_23;
        private TextView tv_item_takegrow_24;
        private TextView tv_item_takegrow_25;
        private TextView tv_item_takegrow_26;
        private TextView tv_item_takegrow_27;
        private TextView tv_item_takegrow_28;
        private TextView tv_item_takegrow_29;
        private TextView tv_item_takegrow_30;
        private TextView tv_item_takegrow_31;
        private TextView tv_item_takegrow_32;
        private TextView tv_item_takegrow_33;
        private TextView tv_item_takegrow_34;
        private TextView tv_item_takegrow_35;
        private TextView tv_item_takegrow_36;
        private TextView tv_item_takegrow_37;
        private TextView tv_item_takegrow_38;
        private TextView tv_item_takegrow_39;
        private TextView tv_item_takegrow_40;


        /**
         * Each field is looked up by the id with the matching number in item_takegrow_content. If
         * the layout lacks one of these ids, findViewById returns null for it, and the first bind
         * that touches that cell throws a NullPointerException.
         */
        public DetailViewHolder(View itemView) {
            super(itemView);

            tv_item_takegrow_1 = itemView.findViewById(R.id.tv_item_takegrow_1);
            tv_item_takegrow_2 = itemView.findViewById(R.id.tv_item_takegrow_2);
            tv_item_takegrow_3 = itemView.findViewById(R.id.tv_item_takegrow_3);
            tv_item_takegrow_4 = itemView.findViewById(R.id.tv_item_takegrow_4);
            tv_item_takegrow_5 = itemView.findViewById(R.id.tv_item_takegrow_5);

            tv_item_takegrow_6 = itemView.findViewById(R.id.tv_item_takegrow_6);
            tv_item_takegrow_7 = itemView.findViewById(R.id.tv_item_takegrow_7);
            tv_item_takegrow_8 = itemView.findViewById(R.id.tv_item_takegrow_8);
            tv_item_takegrow_9 = itemView.findViewById(R.id.tv_item_takegrow_9);
            tv_item_takegrow_10 = itemView.findViewById(R.id.tv_item_takegrow_10);

            tv_item_takegrow_11 = itemView.findViewById(R.id.tv_item_takegrow_11);
            tv_item_takegrow_12 = itemView.findViewById(R.id.tv_item_takegrow_12);
            tv_item_takegrow_13 = itemView.findViewById(R.id.tv_item_takegrow_13);
            tv_item_takegrow_14 = itemView.findViewById(R.id.tv_item_takegrow_14);
            tv_item_takegrow_15 = itemView.findViewById(R.id.tv_item_takegrow_15);

            tv_item_takegrow_16 = itemView.findViewById(R.id.tv_item_takegrow_16);
            tv_item_takegrow_17 = itemView.findViewById(R.id.tv_item_takegrow_17);
            tv_item_takegrow_18 = itemView.findViewById(R.id.tv_item_takegrow_18);
            tv_item_takegrow_19 = itemView.findViewById(R.id.tv_item_takegrow_19);
            tv_item_takegrow_20 = itemView.findViewById(R.id.tv_item_takegrow_20);

            tv_item_takegrow_21 = itemView.findViewById(R.id.tv_item_takegrow_21);
            tv_item_takegrow_22 = itemView.findViewById(R.id.tv_item_takegrow_22);
            tv_item_takegrow_23 = itemView.findViewById(R.id.tv_item_takegrow_23);
            tv_item_takegrow_24 = itemView.findViewById(R.id.tv_item_takegrow_24);
            tv_item_takegrow_25 = itemView.findViewById(R.id.tv_item_takegrow_25);

            tv_item_takegrow_26 = itemView.findViewById(R.id.tv_item_takegrow_26);
            tv_item_takegrow_27 = itemView.findViewById(R.id.tv_item_takegrow_27);
            tv_item_takegrow_28 = itemView.findViewById(R.id.tv_item_takegrow_28);
            tv_item_takegrow_29 = itemView.findViewById(R.id.tv_item_takegrow_29);
            tv_item_takegrow_30 = itemView.findViewById(R.id.tv_item_takegrow_30);

            tv_item_takegrow_31 = itemView.findViewById(R.id.tv_item_takegrow_31);
            tv_item_takegrow_32 = itemView.findViewById(R.id.tv_item_takegrow_32);
            tv_item_takegrow_33 = itemView.findViewById(R.id.tv_item_takegrow_33);
            tv_item_takegrow_34 = itemView.findViewById(R.id.tv_item_takegrow_34);
            tv_item_takegrow_35 = itemView.findViewById(R.id.tv_item_takegrow_35);

            tv_item_takegrow_36 = itemView.findViewById(R.id.tv_item_takegrow_36);
            tv_item_takegrow_37 = itemView.findViewById(R.id.tv_item_takegrow_37);
            tv_item_takegrow_38 = itemView.findViewById(R.id.tv_item_takegrow_38);
            tv_item_takegrow_39 = itemView.findViewById(R.id.tv_item_takegrow_39);
            tv_item_takegrow_40 = itemView.findViewById(R.id.tv_item_takegrow_40);
        }
    }
}
