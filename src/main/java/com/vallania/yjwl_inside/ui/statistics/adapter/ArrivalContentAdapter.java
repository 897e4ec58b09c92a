/*
 * Shows arrival statistics as a scrolling table, one ArrivalStatisticsBean per row, each row being
 * a strip of TextViews inflated from item_arrival_content. Callers fill the backing list with
 * addData (append), update (replace) or removeAll (clear), and each of these calls
 * notifyDataSetChanged so every visible row is rebound. onCreateViewHolder inflates a row and
 * wraps it in DetailViewHolder, which looks up every cell once. onBindViewHolder then writes each
 * bean value into its cell through setTextStr and setWidth, which also fix the column width,
 * applies the constructor's text size to most cells and stripes rows by position. The list is the
 * only data state, and getContentList hands out that same object.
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

public class ArrivalContentAdapter extends RecyclerView.Adapter {
    /**
     * Backing rows: adapter position i shows list.get(i), and getItemCount reports its size. It is
     * protected, so subclasses share and may replace it, which is why update checks it for null.
     */
    protected List<ArrivalStatisticsBean> list = new ArrayList<>();
    /**
     * textSize is treated as a dip value in onBindViewHolder; textColor is only stored by the
     * constructor.
     */
    private int textColor, textSize;
    /**
     * Needed by setWidth to turn the per-column dp widths into pixels through Utils.dp2px.
     */
    private Context mContext;

    /**
     * The context supplied here, not the parent's, is the one used for dp conversion, so it must
     * be non-null before the first bind.
     */
    public ArrivalContentAdapter(Context mContext, int textColor, int textSize) {
        this.textColor = textColor;
        this.textSize = textSize;
        this.mContext = mContext;
    }

    /**
     * Appends after the existing rows, so earlier rows keep their positions. A null argument makes
     * ArrayList.addAll throw a NullPointerException before any notify happens.
     */
    public void addData(List<ArrivalStatisticsBean> list) {
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Empties the list in place, so getItemCount becomes 0 and the RecyclerView drops all rows on
     * the next layout.
     */
    public void removeAll() {
        list.clear();
        notifyDataSetChanged();
    }

    /**
     * Returns the live backing list, not a copy; anyone who changes it must notify the adapter
     * themselves, or the screen and getItemCount drift apart.
     */
    public List<ArrivalStatisticsBean> getContentList() {
        return list;
    }

    /**
     * Replaces all rows but keeps the same list object when one exists, so references from
     * getContentList stay valid. Because clear runs before addAll, passing the very list that
     * getContentList returned leaves the adapter empty.
     */
    public void update(List<ArrivalStatisticsBean> list) {
        if (this.list != null)
            this.list.clear();
        else
            this.list = new ArrayList<>();
        this.list.addAll(list);
        notifyDataSetChanged();
    }


    /**
     * The view type i is ignored: every row uses the same layout and holder. attachToRoot is false
     * because RecyclerView attaches the row itself, while the parent is still passed so the
     * layout's root params are resolved.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_arrival_content,
                viewGroup, false);
        ArrivalContentAdapter.DetailViewHolder viewHolder = new ArrivalContentAdapter.DetailViewHolder(v);
        return viewHolder;
    }

    /**
     * Runs on first display and again on every rebind of a recycled holder, so every cell must be
     * rewritten here or stale values from another row would show.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        // The cast holds because onCreateViewHolder only ever returns DetailViewHolder.
        ArrivalContentAdapter.DetailViewHolder detailViewHolder = (ArrivalContentAdapter.DetailViewHolder) viewHolder;

        ArrivalStatisticsBean itemData = list.get(i);
        // Each call writes one bean value and a fixed column width in dp; for example 70 here
        // becomes a 69 dp request in setWidth. The widths range from 50 to 90, so changing one
        // changes only that column's width.
        setTextStr(detailViewHolder.tv_item_arrival_content_orderno, Utils.setString(itemData.getOrderNum()), 70);
        setTextStr(detailViewHolder.tv_item_arrival_content_num, Utils.setString(itemData.getNum()), 50);
        setTextStr(detailViewHolder.tv_item_arrival_content_transportCharge, Utils.setString(itemData.getTransportCharge()), 60);
        setTextStr(detailViewHolder.tv_item_arrival_content_rebateFee, Utils.setString(itemData.getRebateFee()), 60);
        setTextStr(detailViewHolder.tv_item_arrival_content_suggestFreight, Utils.setString(itemData.getSuggestFreight()), 60);
        setTextStr(detailViewHolder.tv_item_arrival_content_freightGrowthRate, Utils.setString(itemData.getFreightGrowthRate()), 75);
        setTextStr(detailViewHolder.tv_item_arrival_content_average1, Utils.setString(itemData.getAverageFreight()), 60);
        setTextStr(detailViewHolder.tv_item_arrival_content_average2, Utils.setString(itemData.getAverageNum()), 60);
        setTextStr(detailViewHolder.tv_item_arrival_content_collectamount, Utils.setString(itemData.getCollectAmount()), 60);
        setTextStr(detailViewHolder.tv_item_arrival_content_agencyfreight, Utils.setString(itemData.getAgencyFreight()), 60);
        setTextStr(detailViewHolder.tv_item_arrival_content_tv1, Utils.setString(itemData.getDestinationReceivable()), 80);
        setTextStr(detailViewHolder.tv_item_arrival_content_tv23, Utils.setString(itemData.getDestinationReceivableOffline()), 90);
        setTextStr(detailViewHolder.tv_item_arrival_content_tv24, Utils.setString(itemData.getDestinationReceivableOnline()), 90);
        setTextStr(detailViewHolder.tv_item_arrival_content_advanceFreight, Utils.setString(itemData.getAdvanceFreight()), 60);
        setTextStr(detailViewHolder.tv_item_arrival_content_tv3, Utils.setString(itemData.getDeliverFee()), 60);
        setTextStr(detailViewHolder.tv_item_arrival_content_tv4, Utils.setString(itemData.getReceiveFee()), 60);
        setTextStr(detailViewHolder.tv_item_arrival_content_tv5, Utils.setString(itemData.getReceiptsFee()), 50);
        setTextStr(detailViewHolder.tv_item_arrival_content_weight, Utils.setString(itemData.getWeight()), 60);
        setTextStr(detailViewHolder.tv_item_arrival_content_volume, Utils.setString(itemData.getVolume()), 70);
        setTextStr(detailViewHolder.tv_item_arrival_content_tv6, Utils.setString(itemData.getTotalFee()), 80);
        setTextStr(detailViewHolder.tv_item_arrival_content_tv7, Utils.setString(itemData.getCollectTotalFee()), 80);
        setTextStr(detailViewHolder.tv_item_arrival_content_tv8, Utils.setString(itemData.getPrepaidFreight()), 60);
        setTextStr(detailViewHolder.tv_item_arrival_content_tv9, Utils.setString(itemData.getDestinationFreight()), 60);
        setTextStr(detailViewHolder.tv_item_arrival_content_tv10, Utils.setString(itemData.getMonthlyFreight()), 60);
        setTextStr(detailViewHolder.tv_item_arrival_content_tv11, Utils.setString(itemData.getReceiptFreight()), 75);
        setTextStr(detailViewHolder.tv_item_arrival_content_tv12, Utils.setString(itemData.getPrepaidDeliverFee()), 75);
        setTextStr(detailViewHolder.tv_item_arrival_content_tv13, Utils.setString(itemData.getDestinationDeliverFee()), 75);
        setTextStr(detailViewHolder.tv_item_arrival_content_tv14, Utils.setString(itemData.getMonthlyDeliverFee()), 75);
        setTextStr(detailViewHolder.tv_item_arrival_content_tv15, Utils.setString(itemData.getReceiptDeliverFee()), 90);
        setTextStr(detailViewHolder.tv_item_arrival_content_tv16, Utils.setString(itemData.getPremiumFee()), 60);
        setTextStr(detailViewHolder.tv_item_arrival_content_tv16_1, Utils.setString(itemData.getPrepaidPremiumFee()), 75);
        setTextStr(detailViewHolder.tv_item_arrival_content_tv16_2, Utils.setString(itemData.getDestinationPremiumFee()), 75);
        setTextStr(detailViewHolder.tv_item_arrival_content_tv17, Utils.setString(itemData.getPremiumAmount()), 60);
        setTextStr(detailViewHolder.tv_item_arrival_content_tv18, Utils.setString(itemData.getPrepaidReceiveFee()), 75);
        setTextStr(detailViewHolder.tv_item_arrival_content_tv18_0, Utils.setString(itemData.getDestinationReceiveFee()), 75);
        setTextStr(detailViewHolder.tv_item_arrival_content_tv18_1, Utils.setString(itemData.getMonthlyReceiveFee()), 75);
        setTextStr(detailViewHolder.tv_item_arrival_content_tv18_2, Utils.setString(itemData.getReceiptReceiveFee()), 90);
        setTextStr(detailViewHolder.tv_item_arrival_content_tv19, Utils.setString(itemData.getPrepaidReceiptsFee()), 75);
        setTextStr(detailViewHolder.tv_item_arrival_content_tv20, Utils.setString(itemData.getDestinationReceiptsFee()), 75);
        setTextStr(detailViewHolder.tv_item_arrival_content_tv21, Utils.setString(itemData.getMonthlyReceiptsFee()), 75);
        setTextStr(detailViewHolder.tv_item_arrival_content_tv22, Utils.setString(itemData.getReceiptReceiptsFee()), 90);
        setTextStr(detailViewHolder.tv_item_arrival_content_prepaidtotalfee, Utils.setString(itemData.getPrepaidTotalFee()), 70);
        setTextStr(detailViewHolder.tv_item_arrival_content_destinationtotalfee, Utils.setString(itemData.getDestinationTotalFee()), 70);
        setTextStr(detailViewHolder.tv_item_arrival_content_monthlytotalfee, Utils.setString(itemData.getMonthlyTotalFee()), 70);
        setTextStr(detailViewHolder.tv_item_arrival_content_receipttotalfee, Utils.setString(itemData.getReceiptTotalFee()), 75);

        // Applied in dip units, so a textSize of 14 scales with screen density but not with the
        // user's font scale as sp would. Cells left out of this block (advanceFreight, rebateFee,
        // average1, average2, tv16_1, tv16_2, tv18_0, tv18_1, tv18_2) keep the size set in the
        // layout.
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
        detailViewHolder.tv_item_arrival_content_tv1.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
        detailViewHolder.tv_item_arrival_content_tv3.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
        detailViewHolder.tv_item_arrival_content_tv4.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
        detailViewHolder.tv_item_arrival_content_tv5.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
        detailViewHolder.tv_item_arrival_content_tv6.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
        detailViewHolder.tv_item_arrival_content_tv7.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
        detailViewHolder.tv_item_arrival_content_tv8.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
        detailViewHolder.tv_item_arrival_content_tv9.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
        detailViewHolder.tv_item_arrival_content_tv10.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
        detailViewHolder.tv_item_arrival_content_tv11.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
        detailViewHolder.tv_item_arrival_content_tv12.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
        detailViewHolder.tv_item_arrival_content_tv13.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
        detailViewHolder.tv_item_arrival_content_tv14.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
        detailViewHolder.tv_item_arrival_content_tv15.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
        detailViewHolder.tv_item_arrival_content_tv16.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
        detailViewHolder.tv_item_arrival_content_tv17.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
        detailViewHolder.tv_item_arrival_content_tv18.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
        detailViewHolder.tv_item_arrival_content_tv19.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
        detailViewHolder.tv_item_arrival_content_tv20.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
        detailViewHolder.tv_item_arrival_content_tv21.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
        detailViewHolder.tv_item_arrival_content_tv22.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
        detailViewHolder.tv_item_arrival_content_tv23.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
        detailViewHolder.tv_item_arrival_content_tv24.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);

        // Stripes by adapter position: positions 1, 3, 5 get contentHintColor and 0, 2, 4 get
        // white. Both branches are needed because a recycled holder may still carry the other
        // color. Since every data change goes through notifyDataSetChanged, all rows are rebound
        // and the stripes stay in order.
        if (i % 2 == 1) {
            detailViewHolder.itemView.setBackgroundResource(R.color.contentHintColor);
        } else {
            detailViewHolder.itemView.setBackgroundResource(R.color.colorWhite);
        }
    }

    /**
     * Casts to TextView, which holds for every caller here because all holder fields are
     * TextViews. The value passes through Utils.setString a second time, after onBindViewHolder
     * has already converted it once, then the width is applied.
     */
    private void setTextStr(View view, String data, int dp) {
        ((TextView) view).setText(Utils.setString(data));
        setWidth(view, dp);
    }

    /**
     * Assumes the cell's parent is a LinearLayout; any other parent makes the cast throw a
     * ClassCastException. One dp is taken off before conversion, so a width of 60 requests 59 dp.
     * setLayoutParams is called after the params are changed in place so the view asks for a new
     * layout pass.
     */
    private void setWidth(final View view, int width) {
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) view.getLayoutParams();
        linearParams.width = Utils.dp2px(mContext, width - 1);
        view.setLayoutParams(linearParams);
    }

    /**
     * Reads the live list, so it matches what onBindViewHolder can fetch as long as changes go
     * through the adapter's own methods.
     */
    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Single-method callback type that receives one ArrivalStatisticsBean; the adapter itself
     * keeps no instance of it.
     */
    public interface ClickItemListener {
        void onItemClick(ArrivalStatisticsBean bean);
    }

    /**
     * A non-static inner class, so each holder is tied to the adapter instance that created it;
     * onCreateViewHolder builds it through that instance. It caches all cell views once per
     * inflated row so that binding never repeats findViewById.
     */
    public class DetailViewHolder extends RecyclerView.ViewHolder {

        /**
         * The fields are private, but the enclosing adapter can still read them, since Java lets
         * an outer class access its inner class's private members.
         */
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
        private TextView tv_item_arrival_content_suggestFreight;
        private TextView tv_item_arrival_content_freightGrowthRate;
        private TextView tv_item_arrival_content_average1;
        private TextView tv_item_arrival_content_average2;
        private TextView tv_item_arrival_content_tv1;
        private TextView tv_item_arrival_content_tv3;
        private TextView tv_item_arrival_content_tv4;
        private TextView tv_item_arrival_content_tv5;
        private TextView tv_item_arrival_content_tv6;
        private TextView tv_item_arrival_content_tv7;
        private TextView tv_item_arrival_content_tv8;
        private TextView tv_item_arrival_content_tv9;
        private TextView tv_item_arrival_content_tv10;
        private TextView tv_item_arrival_content_tv11;
        private TextView tv_item_arrival_content_tv12;
        private TextView tv_item_arrival_content_tv13;
        private TextView tv_item_arrival_content_tv14;
        private TextView tv_item_arrival_content_tv15;
        private TextView tv_item_arrival_content_tv16;
        private TextView tv_item_arrival_content_tv16_1;
        private TextView tv_item_arrival_content_tv16_2;
        private TextView tv_item_arrival_content_tv17;
        private TextView tv_item_arrival_content_tv18;
        private TextView tv_item_arrival_content_tv18_0;
        private TextView tv_item_arrival_content_tv18_1;
        private TextView tv_item_arrival_content_tv18_2;
        private TextView tv_item_arrival_content_tv19;
        private TextView tv_item_arrival_content_tv20;
        private TextView tv_item_arrival_content_tv21;
        private TextView tv_item_arrival_content_tv22;
        private TextView tv_item_arrival_content_tv23;
        private TextView tv_item_arrival_content_tv24;

        /**
         * Resolves every cell by its id in item_arrival_content. If the layout lacks one of these
         * ids, findViewById returns null and the first bind fails at that cell.
         */
        public DetailViewHolder(final View itemView) {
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
            tv_item_arrival_content_suggestFreight = itemView.findViewById(R.id.tv_item_arrival_content_suggestFreight);
            tv_item_arrival_content_freightGrowthRate = itemView.findViewById(R.id.tv_item_arrival_content_freightGrowthRate);
            tv_item_arrival_content_average1 = itemView.findViewById(R.id.tv_item_arrival_content_average1);
            tv_item_arrival_content_average2 = itemView.findViewById(R.id.tv_item_arrival_content_average2);
            tv_item_arrival_content_tv1 = itemView.findViewById(R.id.tv_item_arrival_content_tv1);
            tv_item_arrival_content_tv3 = itemView.findViewById(R.id.tv_item_arrival_content_tv3);
            tv_item_arrival_content_tv4 = itemView.findViewById(R.id.tv_item_arrival_content_tv4);
            tv_item_arrival_content_tv5 = itemView.findViewById(R.id.tv_item_arrival_content_tv5);
            tv_item_arrival_content_tv6 = itemView.findViewById(R.id.tv_item_arrival_content_tv6);
            tv_item_arrival_content_tv7 = itemView.findViewById(R.id.tv_item_arrival_content_tv7);
            tv_item_arrival_content_tv8 = itemView.findViewById(R.id.tv_item_arrival_content_tv8);
            tv_item_arrival_content_tv9 = itemView.findViewById(R.id.tv_item_arrival_content_tv9);
            tv_item_arrival_content_tv10 = itemView.findViewById(R.id.tv_item_arrival_content_tv10);
            tv_item_arrival_content_tv11 = itemView.findViewById(R.id.tv_item_arrival_content_tv11);
            tv_item_arrival_content_tv12 = itemView.findViewById(R.id.tv_item_arrival_content_tv12);
            tv_item_arrival_content_tv13 = itemView.findViewById(R.id.tv_item_arrival_content_tv13);
            tv_item_arrival_content_tv14 = itemView.findViewById(R.id.tv_item_arrival_content_tv14);
            tv_item_arrival_content_tv15 = itemView.findViewById(R.id.tv_item_arrival_content_tv15);
            tv_item_arrival_content_tv16 = itemView.findViewById(R.id.tv_item_arrival_content_tv16);
            tv_item_arrival_content_tv16_1 = itemView.findViewById(R.id.tv_item_arrival_content_tv16_1);
            tv_item_arrival_content_tv16_2 = itemView.findViewById(R.id.tv_item_arrival_content_tv16_2);
            tv_item_arrival_content_tv17 = itemView.findViewById(R.id.tv_item_arrival_content_tv17);
            tv_item_arrival_content_tv18 = itemView.findViewById(R.id.tv_item_arrival_content_tv18);
            tv_item_arrival_content_tv18_0 = itemView.findViewById(R.id.tv_item_arrival_content_tv18_0);
            tv_item_arrival_content_tv18_1 = itemView.findViewById(R.id.tv_item_arrival_content_tv18_1);
            tv_item_arrival_content_tv18_2 = itemView.findViewById(R.id.tv_item_arrival_content_tv18_2);
            tv_item_arrival_content_tv19 = itemView.findViewById(R.id.tv_item_arrival_content_tv19);
            tv_item_arrival_content_tv20 = itemView.findViewById(R.id.tv_item_arrival_content_tv20);
            tv_item_arrival_content_tv21 = itemView.findViewById(R.id.tv_item_arrival_content_tv21);
            tv_item_arrival_content_tv22 = itemView.findViewById(R.id.tv_item_arrival_content_tv22);
            tv_item_arrival_content_tv23 = itemView.findViewById(R.id.tv_item_arrival_content_tv23);
            tv_item_arrival_content_tv24 = itemView.findViewById(R.id.tv_item_arrival_content_tv24);
        }
    }

}
