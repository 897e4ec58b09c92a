/*
 * Feeds a RecyclerView with one wide table row per ArrivalStatisticsBean, filling several dozen
 * fixed-width text cells with the bean's counts and fee amounts. Callers fill the backing list
 * through addData, update or removeAll, each of which appends or clears and then asks for a full
 * redraw. onCreateViewHolder inflates a row, DetailViewHolder looks up its cells once, and
 * onBindViewHolder writes every cell through setTextStr, which sets the text and the column width
 * together. A flag fixed at construction chooses between two column sets: with it, a take-freight
 * column and its divider are shown and the rebate column is hidden; without it, the rebate column
 * is shown. Rows alternate between two background colours by position.
 */
package com.vallania.yjwl_inside.ui.statistics.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vallania.yjwl_inside.R;
import com.vallania.yjwl_inside.bean.ArrivalStatisticsBean;
import com.vallania.yjwl_inside.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * Uses a single view type, so every row shares one layout and one holder class; the cast to
 * DetailViewHolder in onBindViewHolder depends on that.
 */
public class TakeGoodsContentAdapter extends RecyclerView.Adapter {
    /**
     * Backing rows in display order. It starts empty, so getItemCount is zero until data arrives.
     * getContentList hands out this same list, so edits made through that reference show only
     * after the next notify call.
     */
    protected List<ArrivalStatisticsBean> list = new ArrayList<>();
    /**
     * Set only by the four-argument constructor and never changed afterwards, so the column set
     * chosen here holds for every row this adapter binds; the three-argument constructor leaves it
     * false.
     */
    private boolean freightChanges;


    private int textColor;
    /**
     * Applied in dip units (TypedValue.COMPLEX_UNIT_DIP) to most cells on every bind, so the same
     * value gives the same physical size across screen densities.
     */
    private int textSize;
    /**
     * Needed by setWidth to turn the per-column dp widths into pixels; it is kept for the
     * adapter's whole lifetime.
     */
    private Context mContext;


    /**
     * Builds the plain variant: freightChanges stays false, so rows show the rebate column and
     * leave the take-freight cell as the layout declares it.
     */
    public TakeGoodsContentAdapter(Context context, int textColor, int textSize) {
        this.textColor = textColor;
        this.textSize = textSize;
        this.mContext = context;
    }

//    运费变动
    public TakeGoodsContentAdapter(Context context, int textColor, int textSize,boolean freightChanges) {
        // Passing true selects the freight-change column set for every row, trading the rebate
        // column for the take-freight column; there is no setter to switch it later.
        this.textColor = textColor;
        this.textSize = textSize;
        this.mContext = context;
        this.freightChanges = freightChanges;
    }

    /**
     * Appends after the existing rows, keeping their order. Duplicates are not filtered, so adding
     * the same page twice shows it twice. A null argument makes addAll throw before the redraw is
     * requested.
     */
    public void addData(List<ArrivalStatisticsBean> list) {
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Empties the table while keeping the same list object, so any reference taken earlier from
     * getContentList sees it empty too.
     */
    public void removeAll() {
        list.clear();
        notifyDataSetChanged();
    }

    /**
     * Returns the live backing list, not a copy; changing it does not notify the RecyclerView, so
     * callers must trigger a redraw themselves.
     */
    public List<ArrivalStatisticsBean> getContentList() {
        return list;
    }

    /**
     * Replaces the whole content in three steps: clear, copy the new rows in, then one full
     * redraw. Because clearing comes first, passing the list returned by getContentList empties it
     * before addAll reads it, leaving the table blank.
     */
    public void update(List<ArrivalStatisticsBean> list) {
        // The null branch matters only if a subclass sets the protected field to null; the field
        // starts as an empty list here.
        if (this.list != null) {
            this.list.clear();
        } else {
            this.list = new ArrayList<>();
        }
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Inflates item_takegoods_content with attachToRoot false, since the RecyclerView adds the row
     * itself; passing the parent still lets the inflater build layout params suited to it.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_takegoods_content, viewGroup, false);
        DetailViewHolder viewHolder = new DetailViewHolder(v);
        return viewHolder;
    }

    /**
     * Fills one row in three passes: texts with per-column widths, then text sizes, then the
     * striped background. Every cell that can differ between beans is rewritten on each call,
     * which matters because holders are recycled and would otherwise keep the previous bean's
     * values.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        DetailViewHolder detailViewHolder = (DetailViewHolder) holder;
        // The position comes from the RecyclerView and stays within the size reported by
        // getItemCount, as long as the list is changed only through the notifying methods.
        ArrivalStatisticsBean itemData = list.get(position);
        // The third argument is the column width in dp before the one-dp trim in setWidth; for
        // example, 70 here becomes Utils.dp2px(mContext, 69).
        setTextStr(detailViewHolder.tv_item_arrival_content_orderno, Utils.setString(itemData.getOrderNum()), 70);
        setTextStr(detailViewHolder.tv_item_arrival_content_num, Utils.setString(itemData.getNum()), 50);
        setTextStr(detailViewHolder.tv_item_arrival_content_weight, Utils.setString(itemData.getWeight()), 60);
        setTextStr(detailViewHolder.tv_item_arrival_content_volume, Utils.setString(itemData.getVolume()), 70);
        // Visibility is forced to visible only in this branch; when the flag is false, the
        // take-freight cell and its divider keep whatever visibility the layout declares.
        if (freightChanges) {
            // 运费变动  ： 提付凭证运费显示
            detailViewHolder.tv_item_arrival_content_takeFreight.setVisibility(View.VISIBLE);
            detailViewHolder.v_takeFreight.setVisibility(View.VISIBLE);
            // This column is the widest in the row: 111 passes 110 to Utils.dp2px.
            setTextStr(detailViewHolder.tv_item_arrival_content_takeFreight, Utils.setString(itemData.getTakeFreight()), 111);
        }
        setTextStr(detailViewHolder.tv_item_arrival_content_transportCharge, Utils.setString(itemData.getTransportCharge()), 60);
        // Both branches set visibility explicitly, so the rebate cell and its divider line follow
        // the flag on every bind rather than whatever state a recycled holder last had.
        if (!freightChanges) {
            // 运费变动  ： 没有 返点
            setTextStr(detailViewHolder.tv_item_arrival_content_rebateFee, Utils.setString(itemData.getRebateFee()), 60);
            detailViewHolder.tv_item_arrival_content_rebateFee.setVisibility(View.VISIBLE);
            detailViewHolder.tv_item_arrival_content_rebateFee_line.setVisibility(View.VISIBLE);
        } else {
            detailViewHolder.tv_item_arrival_content_rebateFee.setVisibility(View.GONE);
            detailViewHolder.tv_item_arrival_content_rebateFee_line.setVisibility(View.GONE);
        }
        setTextStr(detailViewHolder.tv_item_arrival_content_suggestFreight, Utils.setString(itemData.getSuggestFreight()), 60);
        setTextStr(detailViewHolder.tv_item_arrival_content_freightGrowthRate, Utils.setString(itemData.getFreightGrowthRate()), 75);
        setTextStr(detailViewHolder.tv_item_arrival_content_average1, Utils.setString(itemData.getAverageFreight()), 60);
        setTextStr(detailViewHolder.tv_item_arrival_content_collectamount, Utils.setString(itemData.getCollectAmount()), 60);
        setTextStr(detailViewHolder.tv_item_arrival_content_average2, Utils.setString(itemData.getAverageNum()), 60);
        setTextStr(detailViewHolder.tv_item_arrival_content_agencyfreight, Utils.setString(itemData.getAgencyFreight()), 60);
        // The numbered cells do not follow the bean's getter order (cell 21 takes the destination
        // receivable, cell 1 the deliver fee), so match cells by this mapping, not by their
        // numbers.
        setTextStr(detailViewHolder.tv_item_arrival_content_21, Utils.setString(itemData.getDestinationReceivable()), 80);
        setTextStr(detailViewHolder.tv_item_arrival_content_advanceFreight, Utils.setString(itemData.getAdvanceFreight()), 60);
        setTextStr(detailViewHolder.tv_item_arrival_content_1, Utils.setString(itemData.getDeliverFee()), 60);
        setTextStr(detailViewHolder.tv_item_arrival_content_2, Utils.setString(itemData.getReceiveFee()), 60);
        setTextStr(detailViewHolder.tv_item_arrival_content_3, Utils.setString(itemData.getReceiptsFee()), 50);
        setTextStr(detailViewHolder.tv_item_arrival_content_4, Utils.setString(itemData.getTotalFee()), 80);
        setTextStr(detailViewHolder.tv_item_arrival_content_5, Utils.setString(itemData.getCollectTotalFee()), 80);
        setTextStr(detailViewHolder.tv_item_arrival_content_6, Utils.setString(itemData.getPrepaidFreight()), 60);
        setTextStr(detailViewHolder.tv_item_arrival_content_7, Utils.setString(itemData.getDestinationFreight()), 60);
        setTextStr(detailViewHolder.tv_item_arrival_content_8, Utils.setString(itemData.getMonthlyFreight()), 60);
        setTextStr(detailViewHolder.tv_item_arrival_content_9, Utils.setString(itemData.getReceiptFreight()), 75);
        setTextStr(detailViewHolder.tv_item_arrival_content_10, Utils.setString(itemData.getPrepaidDeliverFee()), 75);
        setTextStr(detailViewHolder.tv_item_arrival_content_11, Utils.setString(itemData.getDestinationDeliverFee()), 75);
        setTextStr(detailViewHolder.tv_item_arrival_content_12, Utils.setString(itemData.getMonthlyDeliverFee()), 75);
        // The receipt variants of each fee group (cells 13, 16_2 and 20) get 90 dp, wider than the
        // 75 dp of their prepaid, destination and monthly siblings.
        setTextStr(detailViewHolder.tv_item_arrival_content_13, Utils.setString(itemData.getReceiptDeliverFee()), 90);
        setTextStr(detailViewHolder.tv_item_arrival_content_14, Utils.setString(itemData.getPremiumFee()), 60);
        setTextStr(detailViewHolder.tv_item_arrival_content_14_1, Utils.setString(itemData.getPrepaidPremiumFee()), 75);
        setTextStr(detailViewHolder.tv_item_arrival_content_14_2, Utils.setString(itemData.getDestinationPremiumFee()), 75);
        setTextStr(detailViewHolder.tv_item_arrival_content_15, Utils.setString(itemData.getPremiumAmount()), 60);
        setTextStr(detailViewHolder.tv_item_arrival_content_16, Utils.setString(itemData.getPrepaidReceiveFee()), 75);
        setTextStr(detailViewHolder.tv_item_arrival_content_16_0, Utils.setString(itemData.getDestinationReceiveFee()), 75);
        setTextStr(detailViewHolder.tv_item_arrival_content_16_1, Utils.setString(itemData.getMonthlyReceiveFee()), 75);
        setTextStr(detailViewHolder.tv_item_arrival_content_16_2, Utils.setString(itemData.getReceiptReceiveFee()), 90);
        setTextStr(detailViewHolder.tv_item_arrival_content_17, Utils.setString(itemData.getPrepaidReceiptsFee()), 75);
        setTextStr(detailViewHolder.tv_item_arrival_content_18, Utils.setString(itemData.getDestinationReceiptsFee()), 75);
        setTextStr(detailViewHolder.tv_item_arrival_content_19, Utils.setString(itemData.getMonthlyReceiptsFee()), 75);
        setTextStr(detailViewHolder.tv_item_arrival_content_20, Utils.setString(itemData.getReceiptReceiptsFee()), 90);


        // The four per-payment totals come after the detail columns; receipt gets 75 dp while the
        // other three get 70.
        setTextStr(detailViewHolder.tv_item_arrival_content_prepaidtotalfee, Utils.setString(itemData.getPrepaidTotalFee()), 70);
        setTextStr(detailViewHolder.tv_item_arrival_content_destinationtotalfee, Utils.setString(itemData.getDestinationTotalFee()), 70);
        setTextStr(detailViewHolder.tv_item_arrival_content_monthlytotalfee, Utils.setString(itemData.getMonthlyTotalFee()), 70);
        setTextStr(detailViewHolder.tv_item_arrival_content_receipttotalfee, Utils.setString(itemData.getReceiptTotalFee()), 75);

        // Only the views listed from here on get textSize. advanceFreight, rebateFee, average1,
        // average2, 14_1, 14_2 and takeFreight keep the size declared in the layout.
        detailViewHolder.tv_item_arrival_content_orderno.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
        detailViewHolder.tv_item_arrival_content_num.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
        detailViewHolder.tv_item_arrival_content_weight.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
        detailViewHolder.tv_item_arrival_content_volume.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
        detailViewHolder.tv_item_arrival_content_collectamount.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
        detailViewHolder.tv_item_arrival_content_agencyfreight.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
        detailViewHolder.tv_item_arrival_content_destinationtotalfee.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
        detailViewHolder.tv_item_arrival_content_prepaidtotalfee.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
        detailViewHolder.tv_item_arrival_content_monthlytotalfee.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
        detailViewHolder.tv_item_arrival_content_receipttotalfee.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
        detailViewHolder.tv_item_arrival_content_transportCharge.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
        detailViewHolder.tv_item_arrival_content_suggestFreight.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
        detailViewHolder.tv_item_arrival_content_freightGrowthRate.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);

        detailViewHolder.tv_item_arrival_content_1.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
        detailViewHolder.tv_item_arrival_content_2.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
        detailViewHolder.tv_item_arrival_content_3.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
        detailViewHolder.tv_item_arrival_content_4.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
        detailViewHolder.tv_item_arrival_content_5.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
        detailViewHolder.tv_item_arrival_content_6.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
        detailViewHolder.tv_item_arrival_content_7.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
        detailViewHolder.tv_item_arrival_content_8.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
        detailViewHolder.tv_item_arrival_content_9.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
        detailViewHolder.tv_item_arrival_content_10.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
        detailViewHolder.tv_item_arrival_content_11.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
        detailViewHolder.tv_item_arrival_content_12.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
        detailViewHolder.tv_item_arrival_content_13.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
        detailViewHolder.tv_item_arrival_content_14.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
        detailViewHolder.tv_item_arrival_content_15.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
        detailViewHolder.tv_item_arrival_content_16.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
        detailViewHolder.tv_item_arrival_content_16_0.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
        detailViewHolder.tv_item_arrival_content_16_1.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
        detailViewHolder.tv_item_arrival_content_16_2.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
        detailViewHolder.tv_item_arrival_content_17.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
        detailViewHolder.tv_item_arrival_content_18.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
        detailViewHolder.tv_item_arrival_content_19.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
        detailViewHolder.tv_item_arrival_content_20.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
        detailViewHolder.tv_item_arrival_content_21.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);

        // Stripes by adapter position: position 3 gives 3 % 2 == 1 and the hint colour, while
        // position 4 gives white. Setting both cases every time keeps recycled rows from carrying
        // the wrong colour.
        if (position % 2 == 1) {
            // odd
            detailViewHolder.itemView.setBackgroundResource(R.color.contentHintColor);
        } else {
            // even
            detailViewHolder.itemView.setBackgroundResource(R.color.colorWhite);
        }


    }


    /**
     * Takes a plain View so any cell can be passed, but casts it to TextView, so it must only be
     * given text cells. The width is applied in the same call, so a column's text and size always
     * change together.
     */
    private void setTextStr(View v, String text, int width) {
        ((TextView) v).setText(Utils.setString(text));
        setWidth(v, width);
    }

    /**
     * Assumes the cell's parent is a LinearLayout; the cast throws ClassCastException otherwise.
     * One is subtracted from the requested dp width before conversion, so 60 yields
     * Utils.dp2px(mContext, 59).
     */
    private void setWidth(View view, int width) {
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) view.getLayoutParams();
        linearParams.width = Utils.dp2px(mContext, width - 1);
        // Handing the params back through setLayoutParams is what requests a new layout; changing
        // the width field alone would not resize the cell.
        view.setLayoutParams(linearParams);
    }

    @Override
    public int getItemCount() {
        // Counts exactly the backing list, so an empty list shows no rows.
        return list.size();
    }

    /**
     * Callback shape that hands the caller the bean of a tapped row.
     */
    public interface ClickItemListener {
        void onItemClick(ArrivalStatisticsBean item);
    }


    /**
     * Caches every cell of one row so that binding does not repeat findViewById; the field names
     * mirror the layout ids except for the 16 family.
     */
    public class DetailViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_item_arrival_content_orderno;
        private TextView tv_item_arrival_content_num;
        private TextView tv_item_arrival_content_weight;
        private TextView tv_item_arrival_content_volume;
        private TextView tv_item_arrival_content_collectamount;
        private TextView tv_item_arrival_content_agencyfreight;
        private TextView tv_item_arrival_content_destinationtotalfee;
        private TextView tv_item_arrival_content_advanceFreight;
        private TextView tv_item_arrival_content_prepaidtotalfee;
        private TextView tv_item_arrival_content_monthlytotalfee;
        private TextView tv_item_arrival_content_receipttotalfee;
        private TextView tv_item_arrival_content_transportCharge;
        private TextView tv_item_arrival_content_rebateFee;
        /**
         * Divider beside the rebate cell, kept as a plain View because only its visibility
         * changes.
         */
        private View tv_item_arrival_content_rebateFee_line;
        private TextView tv_item_arrival_content_suggestFreight;
        private TextView tv_item_arrival_content_freightGrowthRate;
        private TextView tv_item_arrival_content_average1;
        private TextView tv_item_arrival_content_average2;

        private TextView tv_item_arrival_content_1;
        private TextView tv_item_arrival_content_2;
        private TextView tv_item_arrival_content_3;
        private TextView tv_item_arrival_content_4;
        private TextView tv_item_arrival_content_5;
        private TextView tv_item_arrival_content_6;
        private TextView tv_item_arrival_content_7;
        private TextView tv_item_arrival_content_8;
        private TextView tv_item_arrival_content_9;
        private TextView tv_item_arrival_content_10;
        private TextView tv_item_arrival_content_11;
        private TextView tv_item_arrival_content_12;
        private TextView tv_item_arrival_content_13;
        private TextView tv_item_arrival_content_14;
        private TextView tv_item_arrival_content_14_1;
        private TextView tv_item_arrival_content_14_2;
        private TextView tv_item_arrival_content_15;
        private TextView tv_item_arrival_content_16;
        private TextView tv_item_arrival_content_16_0;
        private TextView tv_item_arrival_content_16_1;
        private TextView tv_item_arrival_content_16_2;
        private TextView tv_item_arrival_content_17;
        private TextView tv_item_arrival_content_18;
        private TextView tv_item_arrival_content_19;
        private TextView tv_item_arrival_content_20;
        private TextView tv_item_arrival_content_21;
        /**
         * Take-freight cell and its divider, made visible only in freight-change mode.
         */
        private TextView tv_item_arrival_content_takeFreight;
        private View v_takeFreight;

        /**
         * Runs once per inflated row. Any id missing from item_takegoods_content leaves its field
         * null, and the first bind that touches that field then fails.
         */
        public DetailViewHolder(View itemView) {
            super(itemView);
            tv_item_arrival_content_orderno = itemView.findViewById(R.id.tv_item_arrival_content_orderno);
            tv_item_arrival_content_num = itemView.findViewById(R.id.tv_item_arrival_content_num);
            tv_item_arrival_content_weight = itemView.findViewById(R.id.tv_item_arrival_content_weight);
            tv_item_arrival_content_volume = itemView.findViewById(R.id.tv_item_arrival_content_volume);
            tv_item_arrival_content_collectamount = itemView.findViewById(R.id.tv_item_arrival_content_collectamount);
            tv_item_arrival_content_agencyfreight = itemView.findViewById(R.id.tv_item_arrival_content_agencyfreight);
            tv_item_arrival_content_destinationtotalfee = itemView.findViewById(R.id.tv_item_arrival_content_destinationtotalfee);
            tv_item_arrival_content_advanceFreight = itemView.findViewById(R.id.tv_item_arrival_content_advanceFreight);
            tv_item_arrival_content_prepaidtotalfee = itemView.findViewById(R.id.tv_item_arrival_content_prepaidtotalfee);
            tv_item_arrival_content_monthlytotalfee = itemView.findViewById(R.id.tv_item_arrival_content_monthlytotalfee);
            tv_item_arrival_content_receipttotalfee = itemView.findViewById(R.id.tv_item_arrival_content_receipttotalfee);
            tv_item_arrival_content_transportCharge = itemView.findViewById(R.id.tv_item_arrival_content_transportCharge);
            tv_item_arrival_content_rebateFee = itemView.findViewById(R.id.tv_item_arrival_content_rebateFee);
            tv_item_arrival_content_rebateFee_line = itemView.findViewById(R.id.tv_item_arrival_content_rebateFee_line);
            tv_item_arrival_content_suggestFreight = itemView.findViewById(R.id.tv_item_arrival_content_suggestFreight);
            tv_item_arrival_content_freightGrowthRate = itemView.findViewById(R.id.tv_item_arrival_content_freightGrowthRate);
            tv_item_arrival_content_average1 = itemView.findViewById(R.id.tv_item_arrival_content_average1);
            tv_item_arrival_content_average2 = itemView.findViewById(R.id.tv_item_arrival_content_average2);


            tv_item_arrival_content_1 = itemView.findViewById(R.id.tv_item_arrival_content_1);
            tv_item_arrival_content_2 = itemView.findViewById(R.id.tv_item_arrival_content_2);
            tv_item_arrival_content_3 = itemView.findViewById(R.id.tv_item_arrival_content_3);
            tv_item_arrival_content_4 = itemView.findViewById(R.id.tv_item_arrival_content_4);
            tv_item_arrival_content_5 = itemView.findViewById(R.id.tv_item_arrival_content_5);
            tv_item_arrival_content_6 = itemView.findViewById(R.id.tv_item_arrival_content_6);
            tv_item_arrival_content_7 = itemView.findViewById(R.id.tv_item_arrival_content_7);
            tv_item_arrival_content_8 = itemView.findViewById(R.id.tv_item_arrival_content_8);
            tv_item_arrival_content_9 = itemView.findViewById(R.id.tv_item_arrival_content_9);
            tv_item_arrival_content_10 = itemView.findViewById(R.id.tv_item_arrival_content_10);
            tv_item_arrival_content_11 = itemView.findViewById(R.id.tv_item_arrival_content_11);
            tv_item_arrival_content_12 = itemView.findViewById(R.id.tv_item_arrival_content_12);
            tv_item_arrival_content_13 = itemView.findViewById(R.id.tv_item_arrival_content_13);
            tv_item_arrival_content_14 = itemView.findViewById(R.id.tv_item_arrival_content_14);
            tv_item_arrival_content_14_1 = itemView.findViewById(R.id.tv_item_arrival_content_14_1);
            tv_item_arrival_content_14_2 = itemView.findViewById(R.id.tv_item_arrival_content_14_2);
            tv_item_arrival_content_15 = itemView.findViewById(R.id.tv_item_arrival_content_15);
            // The 16 family is looked up under tv_item_takegrow_* ids rather than the
            // tv_item_arrival_content_* prefix used everywhere else, so renaming these layout ids
            // must keep this spelling in step.
            tv_item_arrival_content_16 = itemView.findViewById(R.id.tv_item_takegrow_16);
            tv_item_arrival_content_16_0 = itemView.findViewById(R.id.tv_item_takegrow_16_0);
            tv_item_arrival_content_16_1 = itemView.findViewById(R.id.tv_item_takegrow_16_1);
            tv_item_arrival_content_16_2 = itemView.findViewById(R.id.tv_item_takegrow_16_2);
            tv_item_arrival_content_17 = itemView.findViewById(R.id.tv_item_arrival_content_17);
            tv_item_arrival_content_18 = itemView.findViewById(R.id.tv_item_arrival_content_18);
            tv_item_arrival_content_19 = itemView.findViewById(R.id.tv_item_arrival_content_19);
            tv_item_arrival_content_20 = itemView.findViewById(R.id.tv_item_arrival_content_20);
            tv_item_arrival_content_21 = itemView.findViewById(R.id.tv_item_arrival_content_21);
            tv_item_arrival_content_takeFreight = itemView.findViewById(R.id.tv_item_arrival_content_takeFreight);
            v_takeFreight = itemView.findViewById(R.id.v_takeFreight);
        }
    }
}
