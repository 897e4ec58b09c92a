/*
 * Binds a list of arrival statistics beans to a RecyclerView as a grid of rows, one inflated row
 * layout per bean with one text cell per figure. Callers fill the shared backing list through
 * addData, update or removeAll, and each of these calls notifyDataSetChanged so the view rebinds.
 * onCreateViewHolder inflates a row and DetailViewHolder looks up its cells once. onBindViewHolder
 * then writes every cell's text, forces each cell to a fixed dp width through setTextStr and
 * setWidth, applies the configured dp text size, and alternates the row background. The
 * freightChanges flag, fixed at construction, decides whether the take-freight cell or the rebate
 * cell is shown.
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

public class TakeGoodsGroupContentAdapter extends RecyclerView.Adapter {

    //内容
    protected List<ArrivalStatisticsBean> list = new ArrayList<>();


    private int textColor;
    /**
     * Text size in dp units, applied through TypedValue.COMPLEX_UNIT_DIP to most cells on every
     * bind.
     */
    private int textSize;
    /**
     * When true, rows show the take-freight cell and its divider and hide the rebate cell and its
     * line; when false, the rebate cell is shown. The four-argument constructor sets it, and the
     * three-argument one leaves it false.
     */
    private boolean freightChanges;

    /**
     * Used by setWidth to convert dp widths to pixels, so it must be set before any row is bound.
     */
    private Context mContext;

    /**
     * Three-argument form; freightChanges keeps its default false, so rows use the rebate layout.
     */
    public TakeGoodsGroupContentAdapter(Context context, int textColor, int textSize) {
        this.textColor = textColor;
        this.textSize = textSize;
        this.mContext = context;
    }

    /**
     * Same as the three-argument form, but also chooses between the take-freight and rebate cells
     * for every row.
     */
    public TakeGoodsGroupContentAdapter(Context context, int textColor, int textSize, boolean freightChanges) {
        this.textColor = textColor;
        this.textSize = textSize;
        this.mContext = context;
        this.freightChanges = freightChanges;
    }

    /**
     * 添加数据集合
     *
     * @param list
     */
    public void addData(List<ArrivalStatisticsBean> list) {
        // Appends rather than replaces, so calling it twice with the same list shows each bean
        // twice; a null argument throws from ArrayList.addAll.
        this.list.addAll(list);
        // A full refresh rebinds every visible row, not just the appended range.
        notifyDataSetChanged();
    }

    /**
     * 清空集合所有数据
     */
    public void removeAll() {
        // Empties the list in place, so getItemCount drops to zero and RecyclerView removes all
        // rows on the next layout.
        list.clear();
        notifyDataSetChanged();
    }

    /**
     * @return 获取集合
     */
    public List<ArrivalStatisticsBean> getContentList() {
        // Returns the live backing list, not a copy; changes made through it appear only after one
        // of this adapter's notify calls.
        return list;
    }

    /**
     * 更新集合数据
     *
     * @param list
     */
    public void update(List<ArrivalStatisticsBean> list) {
        // Clears and refills the existing list instead of assigning the argument, so the adapter
        // never keeps the caller's list and later changes to it don't leak in. The null branch
        // recreates the list if it was ever nulled.
        if (this.list != null) {
            this.list.clear();
        } else {
            this.list = new ArrayList<>();
        }
        // The argument must not be null, because addAll throws and the list would already be empty
        // at that point.
        this.list.addAll(list);
        notifyDataSetChanged();
    }


    /**
     * Inflates with attachToRoot false, because RecyclerView attaches the row itself; the parent
     * is still passed so the row's layout params are resolved against it.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_takegoods_group_content, viewGroup, false);
        // Only one view type exists, so each holder this adapter creates is a DetailViewHolder,
        // which the cast in onBindViewHolder relies on.
        DetailViewHolder viewHolder = new DetailViewHolder(v);

        return viewHolder;

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        // Safe only because onCreateViewHolder always returns DetailViewHolder.
        DetailViewHolder holder = (DetailViewHolder) viewHolder;

        // Position comes from RecyclerView and is within 0 to list.size() minus 1, given the list
        // was changed only through methods that notify.
        ArrivalStatisticsBean itemData = list.get(position);

        //设置内容和宽度
        setTextStr(holder.tv_item_arrival_content_orderno, Utils.setString(itemData.getOrderNum()), 70);
        // Each call writes both text and width. Every bind resets both, so a recycled row never
        // keeps a value or width from the bean it showed before. The width numbers are dp per
        // column, and setWidth takes one dp off each, so 50 here becomes 49 dp.
        setTextStr(holder.tv_item_arrival_content_num, Utils.setString(itemData.getNum()), 50);
        setTextStr(holder.tv_item_arrival_content_weight, Utils.setString(itemData.getWeight()), 60);
        setTextStr(holder.tv_item_arrival_content_volume, Utils.setString(itemData.getVolume()), 70);

        // Because freightChanges is fixed per adapter, every row takes the same branch and the
        // columns stay consistent across recycled rows.
        if (freightChanges) {//修改运费
            holder.tv_item_arrival_content_takeFreight.setVisibility(View.VISIBLE);
            holder.v_takeFreight.setVisibility(View.VISIBLE);
            // Width 37 * 3 is 111 dp, which setWidth reduces to 110 dp, so this cell is wider than
            // most others. In the false case this cell's visibility is not touched, so it keeps
            // whatever the inflated layout sets.
            setTextStr(holder.tv_item_arrival_content_takeFreight, Utils.setString(itemData.getTakeFreight()), 37 * 3);
        }
        setTextStr(holder.tv_item_arrival_content_transportCharge, Utils.setString(itemData.getTransportCharge()), 60);
        // Both visibility branches are written on every bind, because a recycled row must not keep
        // a state from earlier.
        if (!freightChanges) {
            setTextStr(holder.tv_item_arrival_content_rebateFee, Utils.setString(itemData.getRebateFee()), 60);
            holder.tv_item_arrival_content_rebateFee.setVisibility(View.VISIBLE);
            holder.tv_item_arrival_content_rebateFee_line.setVisibility(View.VISIBLE);
        } else {
            // GONE rather than INVISIBLE, so the hidden cell and its line take no width and the
            // following cells shift left.
            holder.tv_item_arrival_content_rebateFee.setVisibility(View.GONE);
            holder.tv_item_arrival_content_rebateFee_line.setVisibility(View.GONE);
        }
        setTextStr(holder.tv_item_arrival_content_suggestFreight, Utils.setString(itemData.getSuggestFreight()), 60);
        setTextStr(holder.tv_item_arrival_content_freightGrowthRate, Utils.setString(itemData.getFreightGrowthRate()), 75);
        setTextStr(holder.tv_item_arrival_content_average1, Utils.setString(itemData.getAverageFreight()), 60);
        setTextStr(holder.tv_item_arrival_content_collectamount, Utils.setString(itemData.getCollectAmount()), 60);

        setTextStr(holder.tv_item_arrival_content_agencyfreight, Utils.setString(itemData.getAgencyFreight()), 60);

        // Cell 21 holds the destination receivable figure with an 80 dp width (79 dp after
        // setWidth).
        setTextStr(holder.tv_item_arrival_content_21, Utils.setString(itemData.getDestinationReceivable()), 80);
        setTextStr(holder.tv_item_arrival_content_advanceFreight, Utils.setString(itemData.getAdvanceFreight()), 60);

        // The numbered cells 1 to 21 are mapped to beans' fee fields by these calls; the name of a
        // cell doesn't tell which figure it shows, so check here before changing one.
        setTextStr(holder.tv_item_arrival_content_1, Utils.setString(itemData.getDeliverFee()), 60);

        setTextStr(holder.tv_item_arrival_content_2, Utils.setString(itemData.getReceiveFee()), 60);

        setTextStr(holder.tv_item_arrival_content_3, Utils.setString(itemData.getReceiptsFee()), 50);

        setTextStr(holder.tv_item_arrival_content_4, Utils.setString(itemData.getTotalFee()), 80);

        setTextStr(holder.tv_item_arrival_content_5, Utils.setString(itemData.getCollectTotalFee()), 80);

        setTextStr(holder.tv_item_arrival_content_6, Utils.setString(itemData.getPrepaidFreight()), 60);

        setTextStr(holder.tv_item_arrival_content_7, Utils.setString(itemData.getDestinationFreight()), 60);

        setTextStr(holder.tv_item_arrival_content_8, Utils.setString(itemData.getMonthlyFreight()), 60);

        setTextStr(holder.tv_item_arrival_content_9, Utils.setString(itemData.getReceiptFreight()), 75);

        setTextStr(holder.tv_item_arrival_content_10, Utils.setString(itemData.getPrepaidDeliverFee()), 75);

        setTextStr(holder.tv_item_arrival_content_11, Utils.setString(itemData.getDestinationDeliverFee()), 75);

        setTextStr(holder.tv_item_arrival_content_12, Utils.setString(itemData.getMonthlyDeliverFee()), 75);

        // Receipt-type columns such as this one get 90 dp (89 dp after the adjustment), the widest
        // among the fee cells.
        setTextStr(holder.tv_item_arrival_content_13, Utils.setString(itemData.getReceiptDeliverFee()), 90);

        setTextStr(holder.tv_item_arrival_content_14, Utils.setString(itemData.getPremiumFee()), 60);

        // Cells 14_1 and 14_2 get text and width here, but they are not in the text-size block
        // below.
        setTextStr(holder.tv_item_arrival_content_14_1, Utils.setString(itemData.getPrepaidPremiumFee()), 75);

        setTextStr(holder.tv_item_arrival_content_14_2, Utils.setString(itemData.getDestinationPremiumFee()), 75);
        setTextStr(holder.tv_item_arrival_content_15, Utils.setString(itemData.getPremiumAmount()), 60);

        setTextStr(holder.tv_item_arrival_content_16, Utils.setString(itemData.getPrepaidReceiveFee()), 75);

        // Cells 16_0 to 16_2, like 16, come from views found under tv_item_takegrow ids in
        // DetailViewHolder.
        setTextStr(holder.tv_item_arrival_content_16_0, Utils.setString(itemData.getDestinationReceiveFee()), 75);
        setTextStr(holder.tv_item_arrival_content_16_1, Utils.setString(itemData.getMonthlyReceiveFee()), 75);
        setTextStr(holder.tv_item_arrival_content_16_2, Utils.setString(itemData.getReceiptReceiveFee()), 90);

        setTextStr(holder.tv_item_arrival_content_17, Utils.setString(itemData.getPrepaidReceiptsFee()), 75);

        setTextStr(holder.tv_item_arrival_content_18, Utils.setString(itemData.getDestinationReceiptsFee()), 75);

        setTextStr(holder.tv_item_arrival_content_19, Utils.setString(itemData.getMonthlyReceiptsFee()), 75);

        setTextStr(holder.tv_item_arrival_content_20, Utils.setString(itemData.getReceiptReceiptsFee()), 90);

        setTextStr(holder.tv_item_arrival_content_prepaidtotalfee, Utils.setString(itemData.getPrepaidTotalFee()), 70);

        setTextStr(holder.tv_item_arrival_content_destinationtotalfee, Utils.setString(itemData.getDestinationTotalFee()), 70);


        setTextStr(holder.tv_item_arrival_content_monthlytotalfee, Utils.setString(itemData.getMonthlyTotalFee()), 70);


        setTextStr(holder.tv_item_arrival_content_receipttotalfee, Utils.setString(itemData.getReceiptTotalFee()), 75);


        //设置字体大小
        holder.tv_item_arrival_content_orderno.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
        // Text size is set on every bind in dp units, so the textSize passed to the constructor
        // applies whatever the device's font scale. The cells average1, advanceFreight,
        // takeFreight, rebateFee, 14_1 and 14_2 are not in this block and keep the layout's own
        // size.
        holder.tv_item_arrival_content_num.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
        holder.tv_item_arrival_content_weight.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
        holder.tv_item_arrival_content_volume.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
        holder.tv_item_arrival_content_collectamount.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
        holder.tv_item_arrival_content_agencyfreight.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
        holder.tv_item_arrival_content_destinationtotalfee.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);

        holder.tv_item_arrival_content_prepaidtotalfee.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);

        holder.tv_item_arrival_content_monthlytotalfee.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);

        holder.tv_item_arrival_content_receipttotalfee.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);


        holder.tv_item_arrival_content_transportCharge.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
        holder.tv_item_arrival_content_suggestFreight.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);

        holder.tv_item_arrival_content_freightGrowthRate.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);


        holder.tv_item_arrival_content_1.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);


        holder.tv_item_arrival_content_2.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);


        holder.tv_item_arrival_content_3.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
        holder.tv_item_arrival_content_4.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
        holder.tv_item_arrival_content_5.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
        holder.tv_item_arrival_content_6.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
        holder.tv_item_arrival_content_7.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
        holder.tv_item_arrival_content_8.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
        holder.tv_item_arrival_content_9.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
        holder.tv_item_arrival_content_10.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
        holder.tv_item_arrival_content_11.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
        holder.tv_item_arrival_content_12.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);

        holder.tv_item_arrival_content_13.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
        holder.tv_item_arrival_content_14.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
        holder.tv_item_arrival_content_15.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
        holder.tv_item_arrival_content_16.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
        holder.tv_item_arrival_content_16_0.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
        holder.tv_item_arrival_content_16_1.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
        holder.tv_item_arrival_content_16_2.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);


        holder.tv_item_arrival_content_17.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);

        holder.tv_item_arrival_content_18.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);

        holder.tv_item_arrival_content_19.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
        holder.tv_item_arrival_content_20.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
        holder.tv_item_arrival_content_21.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);

        //设置背景
        if (position % 2 == 1) {

            // Odd positions get the hint color and even ones white, so position 0 is white, 1
            // shaded, 2 white, and so on. Both branches are needed because a recycled row keeps
            // its last background.
            holder.itemView.setBackgroundResource(R.color.contentHintColor);

        } else {
            holder.itemView.setBackgroundResource(R.color.colorWhite);
        }


    }

    /**
     * 设置内容和宽度
     *
     * @param view
     */
    private void setTextStr(View view, String str, int width) {
        ((TextView) view).setText(Utils.setString(str));
        // The text is passed through Utils.setString here as well as by each caller, so both
        // conversions apply to every cell.
        setWidth(view, width);

    }

    /**
     * 统一设置宽度（dp）
     */
    private void setWidth(View view, int width) {
        // The cast requires every cell passed in to sit directly inside a LinearLayout; any other
        // parent's params would throw ClassCastException here.
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) view.getLayoutParams();
        // Subtracts one dp before converting, so a width of 60 becomes Utils.dp2px of 59 dp.
        linearParams.width = Utils.dp2px(mContext, width - 1);
        // Setting the params again is what makes the view request a new layout with the changed
        // width.
        view.setLayoutParams(linearParams); //使layout更改生效
    }

    @Override
    public int getItemCount() {
        // Row count follows the backing list, so an empty list shows no rows.
        return list.size();
    }

    /**
     * Callback that receives the bean of a row.
     */
    public interface ClickItemListener {
        void onItemClick(ArrivalStatisticsBean item);
    }


    /**
     * Holds the row's cell views so binding does not repeat findViewById for each cell on each
     * bind.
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
         * Plain View holding the rebate cell's divider line; it is shown and hidden together with
         * the rebate cell.
         */
        private View tv_item_arrival_content_rebateFee_line;


        private TextView tv_item_arrival_content_suggestFreight;


        private TextView tv_item_arrival_content_freightGrowthRate;
        private TextView tv_item_arrival_content_average1;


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

        private TextView tv_item_arrival_content_takeFreight;
        /**
         * Divider paired with the take-freight cell, made visible only when freightChanges is
         * true.
         */
        private View v_takeFreight;


        /**
         * All lookups run once per inflated row. An id missing from item_takegoods_group_content
         * leaves its field null, and onBindViewHolder would then throw when it touches that field.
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
            // Cells 16 to 16_2 are looked up by tv_item_takegrow ids, unlike the
            // tv_item_arrival_content ids of the other cells, so those are the names to find them
            // by in the layout.
            tv_item_arrival_content_16 = itemView.findViewById(R.id.tv_item_takegrow_16);
            tv_item_arrival_content_16_0 = itemView.findViewById(R.id.tv_item_takegrow_16_0);

            tv_item_arrival_content_16_1 = itemView.findViewById(R.id.tv_item_takegrow_16_1);
            tv_item_arrival_content_16_2 = itemView.findViewById(R.id.tv_item_takegrow_16_2);

            tv_item_arrival_content_17 = itemView.findViewById(R.id.tv_item_arrival_content_17);
            tv_item_arrival_content_18 = itemView.findViewById(R.id.tv_item_arrival_content_18);

            tv_item_arrival_content_19 = itemView.findViewById(R.id.tv_item_arrival_content_19);
            tv_item_arrival_content_20 = itemView.findViewById(R.id.tv_item_arrival_content_20);

            tv_item_arrival_content_21 = itemView.findViewById(R.id.tv_item_arrival_content_21);


            // The take-freight cell and its divider are found on every row, even when
            // freightChanges is false and the bind code leaves them as the layout sets them.
            tv_item_arrival_content_takeFreight = itemView.findViewById(R.id.tv_item_arrival_content_takeFreight);
            v_takeFreight = itemView.findViewById(R.id.v_takeFreight);
        }
    }
}
