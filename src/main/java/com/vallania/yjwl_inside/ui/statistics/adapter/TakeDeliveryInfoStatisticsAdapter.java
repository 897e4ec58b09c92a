/*
 * Shows arrival statistics in a RecyclerView as one wide row of 52 TextView columns per
 * ArrivalStatisticsDetailBean. Callers fill the shared list through addData, update or removeAll,
 * and each of these calls notifyDataSetChanged; RecyclerView then reads getItemCount and calls
 * onBindViewHolder for each visible position. Binding copies each bean value into its column,
 * fixes the column width through setWidth, and attaches tap handlers. The two phone columns get
 * Utils.setOnclickListener, and five long-text columns open a StatisticsContentPopWindow over the
 * tapped cell. Rows alternate background colour by position, and the Context passed in must be an
 * Activity for the pop-up to open.
 */
package com.vallania.yjwl_inside.ui.statistics.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallania.yjwl_inside.R;
import com.vallania.yjwl_inside.bean.ArrivalStatisticsDetailBean;
import com.vallania.yjwl_inside.bean.DistributionWarehousingStatisticsBean;
import com.vallania.yjwl_inside.bean.ShowPhoneType;
import com.vallania.yjwl_inside.utils.Utils;
import com.vallania.yjwl_inside.widget.StatisticsContentPopWindow;

import java.util.ArrayList;
import java.util.List;

/**
 * Extends the raw RecyclerView.Adapter type, so onBindViewHolder receives the base holder class
 * and casts it down. onCreateViewHolder is the only place holders are made, so that cast always
 * finds this adapter's ViewHolder.
 */
public class TakeDeliveryInfoStatisticsAdapter extends RecyclerView.Adapter {

    public interface ClickItemListener {
        void onItemClick(DistributionWarehousingStatisticsBean contentListBean);
    }

    /**
     * Used by setWidth for Utils.dp2px, by the phone tap handlers, and by showPopWindow, which
     * casts it to Activity.
     */
    Context mContext;
    /**
     * Starts null and is replaced by setClickItemListener; null is also accepted there.
     */
    private ClickItemListener clickItemListener = null;

    /**
     * Backing rows, indexed by adapter position. The list starts empty, so getItemCount returns 0
     * before any data arrives. getContentList hands out this same object.
     */
    protected List<ArrivalStatisticsDetailBean> list = new ArrayList<>();

    public TakeDeliveryInfoStatisticsAdapter(Context context) {
        mContext = context;
    }

    /**
     * Appends after the current rows and keeps them; for example, 20 rows plus a page of 20 gives
     * positions 0 to 39. A null argument throws from addAll. notifyDataSetChanged rebinds every
     * row, not only the new range.
     */
    public void addData(List<ArrivalStatisticsDetailBean> mlist) {
        this.list.addAll(mlist);
        notifyDataSetChanged();
    }

    /**
     * Empties the rows in place. The notify call is needed so RecyclerView drops the rows it is
     * still showing.
     */
    public void removeAll() {
        list.clear();
        notifyDataSetChanged();
    }

    /**
     * Replaces every row with newList. It keeps the same list object when one exists, so a
     * reference taken from getContentList stays current. The list is cleared before copying, so
     * passing the adapter's own list from getContentList leaves it empty.
     */
    public void update(List<ArrivalStatisticsDetailBean> newList) {
        if (list != null) {
            list.clear();
        } else {
            list = new ArrayList<>();
        }
        list.addAll(newList);
        notifyDataSetChanged();
    }

    /**
     * Returns the live list, not a copy. Callers that change it must notify the adapter themselves
     * before RecyclerView sees the change.
     */
    public List<ArrivalStatisticsDetailBean> getContentList() {
        return list;
    }

    public void setClickItemListener(ClickItemListener mclickItemListener) {
        this.clickItemListener = mclickItemListener;
    }

    /**
     * Every row uses the same layout whatever the viewType. attachToRoot is false because
     * RecyclerView adds the row itself, but parent is still passed so the root gets layout params
     * suited to it.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_picket_into_content, parent, false);
        // The ViewHolder constructor fills its view fields immediately, so the holder is ready for
        // onBindViewHolder.
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder detailViewHolder, int position) {
        ViewHolder viewHolder = (ViewHolder) detailViewHolder;
        // position stays within 0..size-1 as long as the list is changed only through the methods
        // above, which notify the adapter.
        ArrivalStatisticsDetailBean itemData = list.get(position);
        // Each setTextStr call writes one column and fixes its width; the last argument is the
        // width in dp, for example 60 here and 140 for the date columns.
        setTextStr(viewHolder.item_notpickup_tv1, Utils.setString(itemData.getDestinationReceivable()), 60);
        setTextStr(viewHolder.item_notpickup_tv2, Utils.setString(itemData.getBillingDate()), 140);
        setTextStr(viewHolder.item_notpickup_tv3, Utils.setString(itemData.getSignForDate()), 140);
        setTextStr(viewHolder.item_notpickup_tv4, Utils.setString(itemData.getTakeOrg()), 120);
        setTextStr(viewHolder.item_notpickup_tv5, Utils.setString(itemData.getArriveOrg()), 120);
        setTextStr(viewHolder.item_notpickup_tv6, Utils.setString(itemData.getCurrentOrg()), 120);
        setTextStr(viewHolder.item_notpickup_tv7, Utils.setString(itemData.getArrivedDate()), 140);
        setTextStr(viewHolder.item_notpickup_tv8, Utils.setString(itemData.getReceiveName()), 75);
        setTextStr(viewHolder.item_notpickup_tv9, Utils.setString(itemData.getReceivePhone()), 80);
        // After its text is set, the receiver phone column gets a tap handler from
        // Utils.setOnclickListener, keyed by the order number and ShowPhoneType.RECEIVE; the
        // shipper column two lines down uses ShowPhoneType.SHIP.
        Utils.setOnclickListener(mContext, viewHolder.item_notpickup_tv9, itemData.getOrderNo(), ShowPhoneType.RECEIVE);
        setTextStr(viewHolder.item_notpickup_tv10, Utils.setString(itemData.getShipName()), 75);
        setTextStr(viewHolder.item_notpickup_tv11, Utils.setString(itemData.getShipPhone()), 80);
        Utils.setOnclickListener(mContext, viewHolder.item_notpickup_tv11, itemData.getOrderNo(), ShowPhoneType.SHIP);

        // Passing true selects the four-argument overload, which makes the column tappable to show
        // its full text in a pop-up. The two remark columns near the end work the same way.
        setTextStr(viewHolder.item_notpickup_tv12, Utils.setString(itemData.getReceiveMapAddress()), 90, true);
        setTextStr(viewHolder.item_notpickup_tv13, Utils.setString(itemData.getReceiveDetailAddress()), 90, true);
        setTextStr(viewHolder.item_notpickup_tv14, Utils.setString(itemData.getGoodsName()), 90, true);

        setTextStr(viewHolder.item_notpickup_tv15, Utils.setString(itemData.getNum()), 50);
        setTextStr(viewHolder.item_notpickup_tv16, Utils.setString(itemData.getWeight()), 60);
        setTextStr(viewHolder.item_notpickup_tv17, Utils.setString(itemData.getVolume()), 70);
        setTextStr(viewHolder.item_notpickup_tv18, Utils.setString(itemData.getBigCustomerNo()), 80);
        setTextStr(viewHolder.item_notpickup_tv19, Utils.setString(itemData.getTransportCharge()), 60);
        setTextStr(viewHolder.item_notpickup_tv20, Utils.setString(itemData.getSuggestFreight()), 60);
        setTextStr(viewHolder.item_notpickup_tv21, Utils.setString(itemData.getCollectAmount()), 60);
        setTextStr(viewHolder.item_notpickup_tv22, Utils.setString(itemData.getAgencyFreight()), 60);
        setTextStr(viewHolder.item_notpickup_tv23, Utils.setString(itemData.getAdvanceFreight()), 60);
        setTextStr(viewHolder.item_notpickup_tv24, Utils.setString(itemData.getDeliverFee()), 60);
        // Widget numbers do not follow field order. tv26 comes right after tv24 here, and tv25 is
        // filled further down with the destination receive fee.
        setTextStr(viewHolder.item_notpickup_tv26, Utils.setString(itemData.getReceiveFee()), 60);
        setTextStr(viewHolder.item_notpickup_tv27, Utils.setString(itemData.getReceiptsFee()), 60);
        setTextStr(viewHolder.item_notpickup_tv28, Utils.setString(itemData.getTotalFee()), 80);
        setTextStr(viewHolder.item_notpickup_tv29, Utils.setString(itemData.getCollectTotalFee()), 80);
        setTextStr(viewHolder.item_notpickup_tv30, Utils.setString(itemData.getPrepaidFreight()), 60);
        setTextStr(viewHolder.item_notpickup_tv31, Utils.setString(itemData.getDestinationFreight()), 60);
        setTextStr(viewHolder.item_notpickup_tv32, Utils.setString(itemData.getMonthlyFreight()), 60);
        setTextStr(viewHolder.item_notpickup_tv33, Utils.setString(itemData.getReceiptFreight()), 75);
        setTextStr(viewHolder.item_notpickup_tv34, Utils.setString(itemData.getPrepaidDeliverFee()), 75);
        setTextStr(viewHolder.item_notpickup_tv35, Utils.setString(itemData.getDestinationDeliverFee()), 75);
        setTextStr(viewHolder.item_notpickup_tv36, Utils.setString(itemData.getMonthlyDeliverFee()), 75);
        setTextStr(viewHolder.item_notpickup_tv37, Utils.setString(itemData.getReceiptDeliverFee()), 90);
        setTextStr(viewHolder.item_notpickup_tv38, Utils.setString(itemData.getPremiumFee()), 60);
        setTextStr(viewHolder.item_notpickup_tv38_1, Utils.setString(itemData.getPrepaidPremiumFee()), 75);
        setTextStr(viewHolder.item_notpickup_tv38_2, Utils.setString(itemData.getDestinationPremiumFee()), 75);
        setTextStr(viewHolder.item_notpickup_tv39, Utils.setString(itemData.getPremiumAmount()), 60);
        setTextStr(viewHolder.item_notpickup_tv40, Utils.setString(itemData.getPrepaidReceiveFee()), 75);
        // tv25 is set here, between tv40 and tv40_1.
        setTextStr(viewHolder.item_notpickup_tv25, Utils.setString(itemData.getDestinationReceiveFee()), 75);
        setTextStr(viewHolder.item_notpickup_tv40_1, Utils.setString(itemData.getMonthlyReceiveFee()), 75);
        setTextStr(viewHolder.item_notpickup_tv40_2, Utils.setString(itemData.getReceiptReceiveFee()), 90);
        setTextStr(viewHolder.item_notpickup_tv41, Utils.setString(itemData.getPrepaidReceiptsFee()), 75);
        setTextStr(viewHolder.item_notpickup_tv42, Utils.setString(itemData.getDestinationReceiptsFee()), 75);
        setTextStr(viewHolder.item_notpickup_tv43, Utils.setString(itemData.getMonthlyReceiptsFee()), 75);
        setTextStr(viewHolder.item_notpickup_tv44, Utils.setString(itemData.getReceiptReceiptsFee()), 90);
        setTextStr(viewHolder.item_notpickup_tv45, Utils.setString(itemData.getCreator()), 75);
        setTextStr(viewHolder.item_notpickup_tv46, Utils.setString(itemData.getRemark()), 90, true);
        setTextStr(viewHolder.item_notpickup_tv47, Utils.setString(itemData.getCompanyRemark()), 90, true);
        // The receipt flag is shown as a literal: 是 (yes) when true and 否 (no) otherwise.
        if (itemData.getReceipt()){
            setTextStr(viewHolder.item_notpickup_tv48,"是",75);
        }else{
            setTextStr(viewHolder.item_notpickup_tv48,"否",75);
        }
        // Stripes rows by position: 0 gets white, 1 gets contentHintColor, 2 gets white again.
        // Both branches set a colour because holders are reused, and setting only one would leave
        // a recycled holder with the previous row's colour.
        if (position % 2 == 1) {
            viewHolder.itemView.setBackgroundResource(R.color.contentHintColor);
        } else {
            viewHolder.itemView.setBackgroundResource(R.color.colorWhite);
        }
    }

    /**
     * view must be a TextView, otherwise the cast throws ClassCastException.
     */
    private void setTextStr(View view, String text, int width) {
        ((TextView) view).setText(Utils.setString(text));
        setWidth(view, width);
    }

    /**
     * Does the same as the three-argument form, plus a tap handler when isFull is true. Nothing
     * removes a listener when isFull is false, but every call site passes a fixed flag for each
     * column, so a recycled view keeps the same kind of handler.
     */
    private void setTextStr(View view, String text, int width, boolean isFull) {
        ((TextView) view).setText(Utils.setString(text));
        setWidth(view, width);
        if (isFull) {
            // Reads the text at tap time rather than capturing it, so after rebinding the pop-up
            // shows the view's current text.
            view.setOnClickListener((View v) -> {
                String txt = ((TextView) v).getText() + "";
                // Only text longer than five characters opens the pop-up: "abcdef" (6 characters)
                // does, "abcde" (5) does nothing.
                if (txt.length() > 5) {
                    showPopWindow(txt, v);
                }
            });

        }

    }

    /**
     * The cast requires the view's layout params to be LinearLayout.LayoutParams, which means a
     * LinearLayout parent; any other params type throws ClassCastException.
     */
    private void setWidth(View view, int width) {
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) view.getLayoutParams();
        // One is subtracted before conversion, so a width of 60 is passed to Utils.dp2px as 59.
        linearParams.width = Utils.dp2px(mContext, width - 1);
        // setLayoutParams requests a new layout. Changing the width field alone would not take
        // effect until something else relaid out the view.
        view.setLayoutParams(linearParams);
    }

    /**
     * A non-static inner class, so each holder keeps a reference to the adapter. Its fields are
     * package-visible so the binding class in the same package can assign them directly.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_notpickup_tv1)
        TextView item_notpickup_tv1;
        @BindView(R.id.item_notpickup_tv2)
        TextView item_notpickup_tv2;
        @BindView(R.id.item_notpickup_tv3)
        TextView item_notpickup_tv3;
        @BindView(R.id.item_notpickup_tv4)
        TextView item_notpickup_tv4;
        @BindView(R.id.item_notpickup_tv5)
        TextView item_notpickup_tv5;
        @BindView(R.id.item_notpickup_tv6)
        TextView item_notpickup_tv6;
        @BindView(R.id.item_notpickup_tv7)
        TextView item_notpickup_tv7;
        @BindView(R.id.item_notpickup_tv8)
        TextView item_notpickup_tv8;
        @BindView(R.id.item_notpickup_tv9)
        TextView item_notpickup_tv9;
        @BindView(R.id.item_notpickup_tv10)
        TextView item_notpickup_tv10;
        @BindView(R.id.item_notpickup_tv11)
        TextView item_notpickup_tv11;
        @BindView(R.id.item_notpickup_tv12)
        TextView item_notpickup_tv12;
        @BindView(R.id.item_notpickup_tv13)
        TextView item_notpickup_tv13;
        @BindView(R.id.item_notpickup_tv14)
        TextView item_notpickup_tv14;
        @BindView(R.id.item_notpickup_tv15)
        TextView item_notpickup_tv15;
        @BindView(R.id.item_notpickup_tv16)
        TextView item_notpickup_tv16;
        @BindView(R.id.item_notpickup_tv17)
        TextView item_notpickup_tv17;
        @BindView(R.id.item_notpickup_tv18)
        TextView item_notpickup_tv18;
        @BindView(R.id.item_notpickup_tv19)
        TextView item_notpickup_tv19;
        @BindView(R.id.item_notpickup_tv20)
        TextView item_notpickup_tv20;
        @BindView(R.id.item_notpickup_tv21)
        TextView item_notpickup_tv21;
        @BindView(R.id.item_notpickup_tv22)
        TextView item_notpickup_tv22;
        @BindView(R.id.item_notpickup_tv23)
        TextView item_notpickup_tv23;
        @BindView(R.id.item_notpickup_tv24)
        TextView item_notpickup_tv24;
        @BindView(R.id.item_notpickup_tv25)
        TextView item_notpickup_tv25;
        @BindView(R.id.item_notpickup_tv26)
        TextView item_notpickup_tv26;
        @BindView(R.id.item_notpickup_tv27)
        TextView item_notpickup_tv27;
        @BindView(R.id.item_notpickup_tv28)
        TextView item_notpickup_tv28;
        @BindView(R.id.item_notpickup_tv29)
        TextView item_notpickup_tv29;
        @BindView(R.id.item_notpickup_tv30)
        TextView item_notpickup_tv30;
        @BindView(R.id.item_notpickup_tv31)
        TextView item_notpickup_tv31;
        @BindView(R.id.item_notpickup_tv32)
        TextView item_notpickup_tv32;
        @BindView(R.id.item_notpickup_tv33)
        TextView item_notpickup_tv33;
        @BindView(R.id.item_notpickup_tv34)
        TextView item_notpickup_tv34;
        @BindView(R.id.item_notpickup_tv35)
        TextView item_notpickup_tv35;
        @BindView(R.id.item_notpickup_tv36)
        TextView item_notpickup_tv36;
        @BindView(R.id.item_notpickup_tv37)
        TextView item_notpickup_tv37;
        @BindView(R.id.item_notpickup_tv38)
        TextView item_notpickup_tv38;
        @BindView(R.id.item_notpickup_tv39)
        TextView item_notpickup_tv39;
        @BindView(R.id.item_notpickup_tv40)
        TextView item_notpickup_tv40;
        @BindView(R.id.item_notpickup_tv41)
        TextView item_notpickup_tv41;
        @BindView(R.id.item_notpickup_tv42)
        TextView item_notpickup_tv42;
        @BindView(R.id.item_notpickup_tv43)
        TextView item_notpickup_tv43;
        @BindView(R.id.item_notpickup_tv44)
        TextView item_notpickup_tv44;
        @BindView(R.id.item_notpickup_tv45)
        TextView item_notpickup_tv45;
        @BindView(R.id.item_notpickup_tv46)
        TextView item_notpickup_tv46;
        @BindView(R.id.item_notpickup_tv47)
        TextView item_notpickup_tv47;
        @BindView(R.id.item_notpickup_tv38_1)
        TextView item_notpickup_tv38_1;
        @BindView(R.id.item_notpickup_tv38_2)
        TextView item_notpickup_tv38_2;
        @BindView(R.id.item_notpickup_tv40_1)
        TextView item_notpickup_tv40_1;
        @BindView(R.id.item_notpickup_tv40_2)
        TextView item_notpickup_tv40_2;
        @BindView(R.id.item_notpickup_tv48)
        TextView item_notpickup_tv48;

        /**
         * ButterKnife.bind fills every annotated field from view before the constructor returns. A
         * view id missing from the layout throws here, when the holder is created.
         */
        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }

    /**
     * Reads the shared list directly, so the count changes as soon as the list does, even before a
     * notify call.
     */
    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Casting mContext to Activity throws ClassCastException if the adapter was built with a
     * non-Activity context. A new pop-up is created on each qualifying tap.
     */
    private void showPopWindow(String txt, View view) {
        new StatisticsContentPopWindow((Activity) mContext, txt).builder().showTop(view, true);
    }


}
