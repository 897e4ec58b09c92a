/*
 * Binds a list of ArrivalStatisticsBean records to a RecyclerView, one row per record, each row a
 * horizontal run of fixed-width text columns. Callers fill the adapter's single list through
 * addData, update or removeAll, and each of these calls notifyDataSetChanged so the RecyclerView
 * asks getItemCount again and rebinds every visible row. onCreateViewHolder inflates the row
 * layout and DetailViewHolder looks up its column views once. onBindViewHolder then writes each
 * bean field into its column through setTextStr, which also forces the column width, and it
 * applies the shared text size and a striped background. The freightChanges flag, fixed when the
 * adapter is built, chooses for every row whether the take-freight column or the rebate column is
 * shown.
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

import com.vallania.yjwl_inside.R;
import com.vallania.yjwl_inside.bean.ArrivalStatisticsBean;
import com.vallania.yjwl_inside.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import static android.util.TypedValue.COMPLEX_UNIT_DIP;

/**
 * note:组内容显示的数据
 */
public class ArrivalTakeGroupContentAdapter extends RecyclerView.Adapter{

    /**
     * Holds the rows in display order: the position given to onBindViewHolder indexes straight
     * into it, and its size is what getItemCount reports. The field is protected, so a subclass
     * works on the same instance the mutators below change.
     */
    protected List<ArrivalStatisticsBean> list = new ArrayList<>();
    /**
     * Fixed once the adapter is built; the three-argument constructor leaves it at its default of
     * false.
     */
    private boolean freightChanges;//为true时显示提货运费列并隐藏返款列
    /**
     * textSize is applied in dip on every bind, so a value of 12 gives a 12 dip font whatever size
     * the row layout declares.
     */
    private int textColor, textSize;
    /**
     * Used by setWidth to turn the dp column widths into layout widths; inflation uses the
     * parent's context instead.
     */
    private Context mContext;


    /**
     * Builds an adapter in rebate mode, because freightChanges keeps its default of false.
     */
    public ArrivalTakeGroupContentAdapter(Context context, int textColor, int textSize) {
        this.textColor = textColor;
        this.textSize = textSize;
        mContext = context;
    }
    /**
     * Same as the three-argument constructor, but lets the caller pick the mode: passing true
     * shows the take-freight column and hides the rebate column on every row.
     */
    public ArrivalTakeGroupContentAdapter(Context context, int textColor, int textSize, boolean freightChanges) {
        this.textColor = textColor;
        this.textSize = textSize;
        mContext = context;
        this.freightChanges = freightChanges;
    }


    /**
     * Appends the given records after the current rows rather than replacing them, then refreshes
     * the whole list. A null argument throws NullPointerException from addAll.
     */
    public void addData(List<ArrivalStatisticsBean> list) {
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Empties the list in place, so a reference obtained earlier from getContentList becomes empty
     * too; after the refresh getItemCount returns 0 and no rows are shown.
     */
    public void removeAll() {
        list.clear();
        notifyDataSetChanged();
    }

    /**
     * Returns the adapter's own list, not a copy. A change made through it is not shown until
     * something calls notifyDataSetChanged, for example one of the mutators here.
     */
    public List<ArrivalStatisticsBean> getContentList() {
        return list;
    }

    /**
     * Replaces all rows with the given ones and keeps the current list instance when there is one,
     * so references from getContentList stay valid.
     */
    public void update(List<ArrivalStatisticsBean> list) {
        // The null branch only matters if a subclass has set the protected field to null.
        // Otherwise the existing list is cleared, so the copy below starts from empty.
        if (this.list != null) {
            this.list.clear();
        } else {
            this.list = new ArrayList<>();
        }
        // Copies the elements, so later adds or removes on the argument list do not reach the
        // adapter, though the bean objects themselves are shared.
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Every row uses the same layout, so viewType is ignored and each holder is a
     * DetailViewHolder, which the cast in onBindViewHolder relies on.
     */
    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself; the parent is
        // still passed so the row root's layout params are built for that parent.
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_arrival_takegroup_content, parent,false);
        DetailViewHolder viewHolder = new DetailViewHolder(v);
        return viewHolder;
    }

    /**
     * Rewrites every column of a holder that may be recycled from another position. Each column is
     * set from the bean at position, so no value from the previous row survives.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        DetailViewHolder detailViewHolder = (DetailViewHolder)holder;
        // position stays within 0 to list.size() - 1 as long as every change to the list is
        // followed by a refresh.
        ArrivalStatisticsBean itemData = list.get(position);

        // The third argument is the column width in dp. Here 70 goes through setWidth and becomes
        // a width of 69 dp.
        setTextStr(detailViewHolder.tv_item_arrival_content_orderno, Utils.setString(itemData.getOrderNum()),70);
        setTextStr(detailViewHolder.tv_item_arrival_content_num, Utils.setString(itemData.getNum()),50);
        setTextStr(detailViewHolder.tv_item_arrival_content_weight, Utils.setString(itemData.getWeight()),60);
        setTextStr(detailViewHolder.tv_item_arrival_content_volume, Utils.setString(itemData.getVolume()),70);
        // In take-freight mode the column and its divider are made visible before the column is
        // filled. When the flag is false this block is skipped, and both keep the visibility set
        // in the row layout.
        if (freightChanges){
            detailViewHolder.tv_item_takeFreight.setVisibility(View.VISIBLE);
            detailViewHolder.v_takeFreight.setVisibility(View.VISIBLE);
            setTextStr(detailViewHolder.tv_item_takeFreight, Utils.setString(itemData.getTakeFreight()),111);
        }
        setTextStr(detailViewHolder.tv_item_arrival_content_transportCharge,Utils.setString(itemData.getTransportCharge()),60);
        // Both branches set the visibility of the rebate column and its divider line, so those
        // views always match the flag whatever the row layout declares.
        if (!freightChanges) {
            setTextStr(detailViewHolder.tv_item_arrival_content_rebateFee,Utils.setString(itemData.getRebateFee()),60);
            detailViewHolder.tv_item_arrival_content_rebateFee.setVisibility(View.VISIBLE);
            detailViewHolder.tv_item_arrival_content_rebateFee_line.setVisibility(View.VISIBLE);
        } else {
            detailViewHolder.tv_item_arrival_content_rebateFee.setVisibility(View.GONE);
            detailViewHolder.tv_item_arrival_content_rebateFee_line.setVisibility(View.GONE);
        }
        setTextStr(detailViewHolder.tv_item_arrival_content_suggestFreight,Utils.setString(itemData.getSuggestFreight()),60);
        setTextStr(detailViewHolder.tv_item_arrival_content_freightGrowthRate,Utils.setString(itemData.getFreightGrowthRate()),75);
        setTextStr(detailViewHolder.tv_item_arrival_content_collectamount, Utils.setString(itemData.getCollectAmount()),60);
        setTextStr(detailViewHolder.tv_item_arrival_content_agencyfreight, Utils.setString(itemData.getAgencyFreight()),60);
        setTextStr(detailViewHolder.tv_item_arrival_content_advanceFreight, Utils.setString(itemData.getAdvanceFreight()),60);
        // The numbered tv columns are filled with one fee field each. Widths range from 50 to 90
        // dp, and each row uses the same numbers, so the columns line up down the list.
        setTextStr(detailViewHolder.tv_item_arrival_content_tv1, Utils.setString(itemData.getDestinationReceivable()),80);
        setTextStr(detailViewHolder.tv_item_arrival_content_tv3, Utils.setString(itemData.getDeliverFee()),60);
        setTextStr(detailViewHolder.tv_item_arrival_content_tv4, Utils.setString(itemData.getReceiveFee()),60);
        setTextStr(detailViewHolder.tv_item_arrival_content_tv5, Utils.setString(itemData.getReceiptsFee()),50);
        setTextStr(detailViewHolder.tv_item_arrival_content_tv6, Utils.setString(itemData.getTotalFee()),80);
        setTextStr(detailViewHolder.tv_item_arrival_content_tv7, Utils.setString(itemData.getCollectTotalFee()),80);
        setTextStr(detailViewHolder.tv_item_arrival_content_tv8, Utils.setString(itemData.getPrepaidFreight()),60);
        setTextStr(detailViewHolder.tv_item_arrival_content_tv9, Utils.setString(itemData.getDestinationFreight()),60);
        setTextStr(detailViewHolder.tv_item_arrival_content_tv10, Utils.setString(itemData.getMonthlyFreight()),60);
        setTextStr(detailViewHolder.tv_item_arrival_content_tv11, Utils.setString(itemData.getReceiptFreight()),75);
        setTextStr(detailViewHolder.tv_item_arrival_content_tv12, Utils.setString(itemData.getPrepaidDeliverFee()),75);
        setTextStr(detailViewHolder.tv_item_arrival_content_tv13, Utils.setString(itemData.getDestinationDeliverFee()),75);
        setTextStr(detailViewHolder.tv_item_arrival_content_tv14, Utils.setString(itemData.getMonthlyDeliverFee()),75);
        setTextStr(detailViewHolder.tv_item_arrival_content_tv15, Utils.setString(itemData.getReceiptDeliverFee()),90);
        setTextStr(detailViewHolder.tv_item_arrival_content_tv16, Utils.setString(itemData.getPremiumFee()),60);
        setTextStr(detailViewHolder.tv_item_arrival_content_tv16_1, Utils.setString(itemData.getPrepaidPremiumFee()),75);
        setTextStr(detailViewHolder.tv_item_arrival_content_tv16_2, Utils.setString(itemData.getDestinationPremiumFee()),75);
        setTextStr(detailViewHolder.tv_item_arrival_content_tv17, Utils.setString(itemData.getPremiumAmount()),60);
        setTextStr(detailViewHolder.tv_item_arrival_content_tv18, Utils.setString(itemData.getPrepaidReceiveFee()),75);
        setTextStr(detailViewHolder.tv_item_arrival_content_tv18_0, Utils.setString(itemData.getDestinationReceiveFee()),75);
        setTextStr(detailViewHolder.tv_item_arrival_content_tv18_1, Utils.setString(itemData.getMonthlyReceiveFee()),75);
        setTextStr(detailViewHolder.tv_item_arrival_content_tv18_2, Utils.setString(itemData.getReceiptReceiveFee()),90);
        setTextStr(detailViewHolder.tv_item_arrival_content_tv19, Utils.setString(itemData.getPrepaidReceiptsFee()),75);
        setTextStr(detailViewHolder.tv_item_arrival_content_tv20, Utils.setString(itemData.getDestinationReceiptsFee()),75);
        setTextStr(detailViewHolder.tv_item_arrival_content_tv21, Utils.setString(itemData.getMonthlyReceiptsFee()),75);
        setTextStr(detailViewHolder.tv_item_arrival_content_tv22, Utils.setString(itemData.getReceiptReceiptsFee()),90);


        // Totals split by payment type, each given its width the same way as the columns above.
        setTextStr(detailViewHolder.tv_item_arrival_content_prepaidtotalfee, Utils.setString(itemData.getPrepaidTotalFee()),70);
        setTextStr(detailViewHolder.tv_item_arrival_content_destinationtotalfee, Utils.setString(itemData.getDestinationTotalFee()),70);
        setTextStr(detailViewHolder.tv_item_arrival_content_monthlytotalfee, Utils.setString(itemData.getMonthlyTotalFee()),70);
        setTextStr(detailViewHolder.tv_item_arrival_content_receipttotalfee, Utils.setString(itemData.getReceiptTotalFee()),75);




        // The font size is set again on each bind, in dip, so rows that are reused keep the same
        // size as fresh ones.
        detailViewHolder.tv_item_arrival_content_orderno.setTextSize(COMPLEX_UNIT_DIP,textSize);
        detailViewHolder.tv_item_arrival_content_num.setTextSize(COMPLEX_UNIT_DIP,textSize);
        detailViewHolder.tv_item_arrival_content_weight.setTextSize(COMPLEX_UNIT_DIP,textSize);
        detailViewHolder.tv_item_arrival_content_volume.setTextSize(COMPLEX_UNIT_DIP,textSize);
        detailViewHolder.tv_item_arrival_content_collectamount.setTextSize(COMPLEX_UNIT_DIP,textSize);
        detailViewHolder.tv_item_arrival_content_agencyfreight.setTextSize(COMPLEX_UNIT_DIP,textSize);
        detailViewHolder.tv_item_arrival_content_destinationtotalfee.setTextSize(COMPLEX_UNIT_DIP,textSize);
        detailViewHolder.tv_item_arrival_content_prepaidtotalfee.setTextSize(COMPLEX_UNIT_DIP,textSize);
        detailViewHolder.tv_item_arrival_content_monthlytotalfee.setTextSize(COMPLEX_UNIT_DIP,textSize);
        detailViewHolder.tv_item_arrival_content_receipttotalfee.setTextSize(COMPLEX_UNIT_DIP,textSize);


        detailViewHolder.tv_item_arrival_content_transportCharge.setTextSize(COMPLEX_UNIT_DIP,textSize);
        detailViewHolder.tv_item_arrival_content_suggestFreight.setTextSize(COMPLEX_UNIT_DIP,textSize);
        detailViewHolder.tv_item_arrival_content_freightGrowthRate.setTextSize(COMPLEX_UNIT_DIP,textSize);
        detailViewHolder.tv_item_arrival_content_tv1.setTextSize(COMPLEX_UNIT_DIP,textSize);
        detailViewHolder.tv_item_arrival_content_tv3.setTextSize(COMPLEX_UNIT_DIP,textSize);
        detailViewHolder.tv_item_arrival_content_tv4.setTextSize(COMPLEX_UNIT_DIP,textSize);
        detailViewHolder.tv_item_arrival_content_tv5.setTextSize(COMPLEX_UNIT_DIP,textSize);
        detailViewHolder.tv_item_arrival_content_tv6.setTextSize(COMPLEX_UNIT_DIP,textSize);
        detailViewHolder.tv_item_arrival_content_tv7.setTextSize(COMPLEX_UNIT_DIP,textSize);




        detailViewHolder.tv_item_arrival_content_tv8.setTextSize(COMPLEX_UNIT_DIP, textSize);
        detailViewHolder.tv_item_arrival_content_tv9.setTextSize(COMPLEX_UNIT_DIP, textSize);
        detailViewHolder.tv_item_arrival_content_tv10.setTextSize(COMPLEX_UNIT_DIP, textSize);
        detailViewHolder.tv_item_arrival_content_tv11.setTextSize(COMPLEX_UNIT_DIP, textSize);
        detailViewHolder.tv_item_arrival_content_tv12.setTextSize(COMPLEX_UNIT_DIP, textSize);
        detailViewHolder.tv_item_arrival_content_tv13.setTextSize(COMPLEX_UNIT_DIP, textSize);
        detailViewHolder.tv_item_arrival_content_tv14.setTextSize(COMPLEX_UNIT_DIP, textSize);
        detailViewHolder.tv_item_arrival_content_tv15.setTextSize(COMPLEX_UNIT_DIP, textSize);
        detailViewHolder.tv_item_arrival_content_tv16.setTextSize(COMPLEX_UNIT_DIP, textSize);
        detailViewHolder.tv_item_arrival_content_tv17.setTextSize(COMPLEX_UNIT_DIP, textSize);
        detailViewHolder.tv_item_arrival_content_tv18.setTextSize(COMPLEX_UNIT_DIP, textSize);
        detailViewHolder.tv_item_arrival_content_tv19.setTextSize(COMPLEX_UNIT_DIP, textSize);
        detailViewHolder.tv_item_arrival_content_tv20.setTextSize(COMPLEX_UNIT_DIP, textSize);
        detailViewHolder.tv_item_arrival_content_tv21.setTextSize(COMPLEX_UNIT_DIP, textSize);
        detailViewHolder.tv_item_arrival_content_tv22.setTextSize(COMPLEX_UNIT_DIP, textSize);

        // Stripes the rows: odd positions such as 1 and 3 get contentHintColor, even ones such as
        // 0 and 2 get white. Both branches are needed because a recycled holder would otherwise
        // keep the background from its previous position.
        if (position % 2 == 1) {
            detailViewHolder.itemView.setBackgroundResource(R.color.contentHintColor);
        } else {
            detailViewHolder.itemView.setBackgroundResource(R.color.colorWhite);
        }
    }

    /**
     * Sets the text and the fixed width in one call, so each column gets the same dp width on
     * every row. The text passes through Utils.setString once more here, although the callers
     * already pass that method's result.
     */
    private void setTextStr(View v, String text, int width) {
        ((TextView)v).setText(Utils.setString(text));
        setWidth(v,width);
    }
    /**
     * The cast needs the view's layout params to be LinearLayout.LayoutParams, that is, a
     * LinearLayout parent; with any other parent the bind throws ClassCastException. For example,
     * a width of 60 leads to Utils.dp2px(mContext, 59).
     */
    private void setWidth(View view,int width){
        LinearLayout.LayoutParams linearParams =(LinearLayout.LayoutParams) view.getLayoutParams(); //取控件textView当前的布局参数
        linearParams.width = Utils.dp2px(mContext,width-1);// 控件的宽强制设成指定的dp值减1
        view.setLayoutParams(linearParams); //使设置好的布局参数应用到控件上
    }

    /**
     * Row count is the size of the list, so an empty list shows no rows.
     */
    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Looks up every column view once, when a row is inflated, so each later bind only sets values
     * and does not search the view tree again.
     */
    public class DetailViewHolder extends RecyclerView.ViewHolder {

        /**
         * Kept as plain Views because the adapter only changes their visibility.
         */
        private View v_takeFreight;
        private View tv_item_arrival_content_rebateFee_line;
        private TextView
                tv_item_arrival_content_orderno,
                tv_item_arrival_content_weight,
                tv_item_arrival_content_volume,
                tv_item_arrival_content_num,
                tv_item_arrival_content_collectamount,
                tv_item_arrival_content_agencyfreight,
                tv_item_arrival_content_destinationtotalfee,
                tv_item_arrival_content_advanceFreight,
                tv_item_arrival_content_prepaidtotalfee,
                tv_item_arrival_content_monthlytotalfee,
                tv_item_arrival_content_receipttotalfee,

                tv_item_arrival_content_transportCharge,
                tv_item_arrival_content_rebateFee,
                tv_item_arrival_content_suggestFreight,
                tv_item_arrival_content_freightGrowthRate,
                tv_item_arrival_content_tv1,
                tv_item_arrival_content_tv3,
                tv_item_arrival_content_tv4,
                tv_item_arrival_content_tv5,
                tv_item_arrival_content_tv6,
                tv_item_arrival_content_tv7,
                tv_item_arrival_content_tv8,
                tv_item_arrival_content_tv9,
                tv_item_arrival_content_tv10,
                tv_item_arrival_content_tv11,
                tv_item_arrival_content_tv12,
                tv_item_arrival_content_tv13,
                tv_item_arrival_content_tv14,
                tv_item_arrival_content_tv15,
                tv_item_arrival_content_tv16,
                tv_item_arrival_content_tv16_1,
                tv_item_arrival_content_tv16_2,
                tv_item_arrival_content_tv17,
                tv_item_arrival_content_tv18,
                tv_item_arrival_content_tv18_0,
                tv_item_arrival_content_tv18_1,
                tv_item_arrival_content_tv18_2,
                tv_item_arrival_content_tv19,
                tv_item_arrival_content_tv20,
                tv_item_arrival_content_tv21,
                tv_item_arrival_content_tv22;
        /**
         * Take-freight column; the adapter sets its text only in freightChanges mode.
         */
        private TextView tv_item_takeFreight;



        /**
         * Each id must exist in item_arrival_takegroup_content. findViewById returns null for an
         * id it cannot find, and the bind would then throw NullPointerException when it first uses
         * that view.
         */
        public DetailViewHolder(View itemView) {
            super(itemView);

            v_takeFreight = itemView.findViewById(R.id.v_takeFreight);
            tv_item_takeFreight = (TextView) itemView.findViewById(R.id.tv_item_takeFreight);

            tv_item_arrival_content_orderno = (TextView) itemView.findViewById(R.id.tv_item_arrival_content_orderno);
            tv_item_arrival_content_num = (TextView) itemView.findViewById(R.id.tv_item_arrival_content_num);
            tv_item_arrival_content_weight = (TextView) itemView.findViewById(R.id.tv_item_arrival_content_weight);
            tv_item_arrival_content_volume = (TextView) itemView.findViewById(R.id.tv_item_arrival_content_volume);
            tv_item_arrival_content_collectamount = (TextView) itemView.findViewById(R.id.tv_item_arrival_content_collectamount);
            tv_item_arrival_content_agencyfreight = (TextView) itemView.findViewById(R.id.tv_item_arrival_content_agencyfreight);
            tv_item_arrival_content_destinationtotalfee = (TextView) itemView.findViewById(R.id.tv_item_arrival_content_destinationtotalfee);
            tv_item_arrival_content_advanceFreight = (TextView) itemView.findViewById(R.id.tv_item_arrival_content_advanceFreight);
            tv_item_arrival_content_prepaidtotalfee = (TextView) itemView.findViewById(R.id.tv_item_arrival_content_prepaidtotalfee);
            tv_item_arrival_content_monthlytotalfee = (TextView) itemView.findViewById(R.id.tv_item_arrival_content_monthlytotalfee);
            tv_item_arrival_content_receipttotalfee = (TextView) itemView.findViewById(R.id.tv_item_arrival_content_receipttotalfee);
            tv_item_arrival_content_transportCharge = (TextView) itemView.findViewById(R.id.tv_item_arrival_content_transportCharge);

            tv_item_arrival_content_rebateFee = (TextView) itemView.findViewById(R.id.tv_item_arrival_content_rebateFee);
            tv_item_arrival_content_rebateFee_line = itemView.findViewById(R.id.tv_item_arrival_content_rebateFee_line);
            tv_item_arrival_content_suggestFreight = (TextView) itemView.findViewById(R.id.tv_item_arrival_content_suggestFreight);
            tv_item_arrival_content_freightGrowthRate = (TextView) itemView.findViewById(R.id.tv_item_arrival_content_freightGrowthRate);
            tv_item_arrival_content_tv1 = (TextView) itemView.findViewById(R.id.tv_item_arrival_content_tv1);
            tv_item_arrival_content_tv3 = (TextView) itemView.findViewById(R.id.tv_item_arrival_content_tv3);
            tv_item_arrival_content_tv4 = (TextView) itemView.findViewById(R.id.tv_item_arrival_content_tv4);
            tv_item_arrival_content_tv5 = (TextView) itemView.findViewById(R.id.tv_item_arrival_content_tv5);
            tv_item_arrival_content_tv6 = (TextView) itemView.findViewById(R.id.tv_item_arrival_content_tv6);
            tv_item_arrival_content_tv7 = (TextView) itemView.findViewById(R.id.tv_item_arrival_content_tv7);
            tv_item_arrival_content_tv8 = (TextView) itemView.findViewById(R.id.tv_item_arrival_content_tv8);
            tv_item_arrival_content_tv9 = (TextView) itemView.findViewById(R.id.tv_item_arrival_content_tv9);
            tv_item_arrival_content_tv10 = (TextView) itemView.findViewById(R.id.tv_item_arrival_content_tv10);
            tv_item_arrival_content_tv11 = (TextView) itemView.findViewById(R.id.tv_item_arrival_content_tv11);
            tv_item_arrival_content_tv12 = (TextView) itemView.findViewById(R.id.tv_item_arrival_content_tv12);
            tv_item_arrival_content_tv13 = (TextView) itemView.findViewById(R.id.tv_item_arrival_content_tv13);
            tv_item_arrival_content_tv14 = (TextView) itemView.findViewById(R.id.tv_item_arrival_content_tv14);
            tv_item_arrival_content_tv15 = (TextView) itemView.findViewById(R.id.tv_item_arrival_content_tv15);
            tv_item_arrival_content_tv16 = (TextView) itemView.findViewById(R.id.tv_item_arrival_content_tv16);
            tv_item_arrival_content_tv16_1 = (TextView) itemView.findViewById(R.id.tv_item_arrival_content_tv16_1);
            tv_item_arrival_content_tv16_2 = (TextView) itemView.findViewById(R.id.tv_item_arrival_content_tv16_2);
            tv_item_arrival_content_tv17 = (TextView) itemView.findViewById(R.id.tv_item_arrival_content_tv17);
            tv_item_arrival_content_tv18 = (TextView) itemView.findViewById(R.id.tv_item_arrival_content_tv18);
            tv_item_arrival_content_tv18_0 = (TextView) itemView.findViewById(R.id.tv_item_arrival_content_tv18_0);
            tv_item_arrival_content_tv18_1 = (TextView) itemView.findViewById(R.id.tv_item_arrival_content_tv18_1);
            tv_item_arrival_content_tv18_2 = (TextView) itemView.findViewById(R.id.tv_item_arrival_content_tv18_2);
            tv_item_arrival_content_tv19 = (TextView) itemView.findViewById(R.id.tv_item_arrival_content_tv19);
            tv_item_arrival_content_tv20 = (TextView) itemView.findViewById(R.id.tv_item_arrival_content_tv20);
            tv_item_arrival_content_tv21 = (TextView) itemView.findViewById(R.id.tv_item_arrival_content_tv21);
            tv_item_arrival_content_tv22 = (TextView) itemView.findViewById(R.id.tv_item_arrival_content_tv22);
        }
    }

    /**
     * Callback shape that passes the bean of a clicked row to whoever implements it.
     */
    public interface ClickItemListener {
        void onItemClick(ArrivalStatisticsBean item);
    }
}
