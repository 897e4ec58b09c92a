/*
 * Shows rows of order data, one row per ContentBean, where each column is a TextView in the
 * item_not_picket_into_content layout. Callers change the data through addData (append), update
 * (replace) or removeAll (clear). Each of these calls notifyDataSetChanged afterwards so
 * RecyclerView rebinds the visible rows; this must happen on the main thread. RecyclerView gets
 * rows from onCreateViewHolder, where the ViewHolder constructor has ButterKnife fill the TextView
 * fields. It then calls onBindViewHolder, which copies the bean at that position into those
 * fields, wires the phone click handlers, picks the stripe colour and forces column widths. The
 * list field is the one piece of shared state: every method reads or changes it, and
 * getContentList hands out that same object.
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
import com.vallania.yjwl_inside.bean.NotTakeDeliveryInfoStatisticsListBean;
import com.vallania.yjwl_inside.bean.ShowPhoneType;
import com.vallania.yjwl_inside.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * Extends the raw RecyclerView.Adapter type, so onBindViewHolder receives the base holder type and
 * has to cast it. The cast holds because onCreateViewHolder returns this class's ViewHolder for
 * every view type.
 */
public class NotTakeDeliveryInfoStatisticsAdapter extends RecyclerView.Adapter {

    /**
     * Stored by setClickItemListener; it stays null until that is called.
     */
    private ClickItemListener clickItemListener = null;
    /**
     * Backing list for every row. Its size is the item count, and onBindViewHolder indexes it
     * directly by position, so each change to it must be followed by a notify call.
     */
    protected List<NotTakeDeliveryInfoStatisticsListBean.ContentBean> list = new ArrayList();
    /**
     * Context passed to the constructor. It is used for colour lookups, for the dp conversion in
     * setWidth and for the phone click handlers.
     */
    Context mContext;

    //添加数据
    public void addData(List<NotTakeDeliveryInfoStatisticsListBean.ContentBean> mList) {
        // ArrayList.addAll throws a NullPointerException when mList is null. An empty mList still
        // triggers a full rebind.
        list.addAll(mList);
        notifyDataSetChanged();
    }

    //移除所有
    public void removeAll() {
        list.clear();
        notifyDataSetChanged();
    }

    /**
     * Copies mList into the adapter's existing list instead of keeping mList itself. Later changes
     * to the caller's list therefore do not reach the rows, and a list obtained earlier from
     * getContentList is still the same object.
     */
    public void update(List<NotTakeDeliveryInfoStatisticsListBean.ContentBean> mList) {
        if (list != null){
            list.clear();
        }else{
            list = new ArrayList<>();
        }
        list.addAll(mList);
        notifyDataSetChanged();
    }

    /**
     * Returns the adapter's own list, not a copy. Changing it alters what the rows show but sends
     * no notify call, so the caller must notify the adapter itself.
     */
    public List<NotTakeDeliveryInfoStatisticsListBean.ContentBean> getContentList(){
        return list ;
    }



    public NotTakeDeliveryInfoStatisticsAdapter(Context context) {
        mContext = context;
    }

    public void setClickItemListener(ClickItemListener mclickItemListener) {
        clickItemListener = mclickItemListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_not_picket_into_content, viewGroup, false);
        ViewHolder viewHolder = new ViewHolder(v);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder detailViewHolder, int i) {

        // Cannot fail while onCreateViewHolder builds only this class's ViewHolder.
        ViewHolder viewHolder = (ViewHolder) detailViewHolder;
        // Position i is in the range 0 to list.size() - 1, provided every list change was followed
        // by a notify call.
        NotTakeDeliveryInfoStatisticsListBean.ContentBean itemData =
                list.get(i);

        // Each bean value is passed through Utils.setString before setText, so each column shows
        // whatever that helper returns for the raw value.
        viewHolder.item_notpickup_tv1.setText(Utils.setString(itemData.getBillingDate()));
        viewHolder.item_notpickup_tv2.setText(Utils.setString(itemData.getDestinationReceivable()));
        viewHolder.item_notpickup_tv3.setText(Utils.setString(itemData.getCollectAmount()));
        viewHolder.item_notpickup_tv4.setText(Utils.setString(itemData.getTransportCharge()));
        viewHolder.item_notpickup_tv5.setText(Utils.setString(itemData.getSuggestFreight()));
        viewHolder.item_notpickup_tv6.setText(Utils.setString(itemData.getPrepaidFreight()));
        viewHolder.item_notpickup_tv7.setText(Utils.setString(itemData.getPrepaidReceiptsFee()));
        viewHolder.item_notpickup_tv8.setText(Utils.setString(itemData.getDestinationFreight()));
        viewHolder.item_notpickup_tv9.setText(Utils.setString(itemData.getDestinationReceiptsFee()));
        viewHolder.item_notpickup_tv10.setText(Utils.setString(itemData.getReceiveName()));
        viewHolder.item_notpickup_tv11.setText(Utils.setString(itemData.getReceivePhone()));
        // The receiver phone column gets a click handler from Utils.setOnclickListener, keyed by
        // the order number and ShowPhoneType.RECEIVE. It is set on every bind, so a recycled row
        // always carries the current row's order number.
        Utils.setOnclickListener(mContext, viewHolder.item_notpickup_tv11,
                itemData.getOrderNo(), ShowPhoneType.RECEIVE);
        viewHolder.item_notpickup_tv12.setText(Utils.setString(itemData.getShipName()));
        viewHolder.item_notpickup_tv13.setText(Utils.setString(itemData.getShipPhone()));
        // Same handler for the shipper phone column, with ShowPhoneType.SHIP.
        Utils.setOnclickListener(mContext, viewHolder.item_notpickup_tv13,
                itemData.getOrderNo(), ShowPhoneType.SHIP);
        viewHolder.item_notpickup_tv14.setText(Utils.setString(itemData.getAgencyFreight()));
        viewHolder.item_notpickup_tv15.setText(Utils.setString(itemData.getAdvanceFreight()));
        viewHolder.item_notpickup_tv16.setText(Utils.setString(itemData.getDeliverFee()));
        viewHolder.item_notpickup_tv17.setText(Utils.setString(itemData.getPremiumFee()));
        viewHolder.item_notpickup_tv18.setText(Utils.setString(itemData.getReceiveFee()));
        viewHolder.item_notpickup_tv19.setText(Utils.setString(itemData.getReceiptsFee()));
        viewHolder.item_notpickup_tv20.setText(Utils.setString(itemData.getTotalFee()));
        viewHolder.item_notpickup_tv21.setText(Utils.setString(itemData.getCollectTotalFee()));
        viewHolder.item_notpickup_tv22.setText(Utils.setString(itemData.getMonthlyFreight()));
        viewHolder.item_notpickup_tv23.setText(Utils.setString(itemData.getReceiptFreight()));
        viewHolder.item_notpickup_tv24.setText(Utils.setString(itemData.getPrepaidDeliverFee()));
        viewHolder.item_notpickup_tv25.setText(Utils.setString(itemData.getDestinationDeliverFee()));
        viewHolder.item_notpickup_tv26.setText(Utils.setString(itemData.getMonthlyDeliverFee()));
        viewHolder.item_notpickup_tv27.setText(Utils.setString(itemData.getReceiptDeliverFee()));
        viewHolder.item_notpickup_tv28_1.setText(Utils.setString(itemData.getPrepaidPremiumFee()));
        viewHolder.item_notpickup_tv28_2.setText(Utils.setString(itemData.getDestinationPremiumFee()));
        viewHolder.item_notpickup_tv29.setText(Utils.setString(itemData.getPremiumAmount()));
        viewHolder.item_notpickup_tv30.setText(Utils.setString(itemData.getPrepaidReceiveFee()));
        viewHolder.item_notpickup_tv30_1.setText(Utils.setString(itemData.getMonthlyReceiveFee()));
        viewHolder.item_notpickup_tv30_2.setText(Utils.setString(itemData.getReceiptReceiveFee()));
        viewHolder.item_notpickup_tv31.setText(Utils.setString(itemData.getMonthlyReceiptsFee()));
        viewHolder.item_notpickup_tv32.setText(Utils.setString(itemData.getReceiptReceiptsFee()));
        viewHolder.item_notpickup_tv33.setText(Utils.setString(itemData.getTakeOrg()));
        viewHolder.item_notpickup_tv34.setText(Utils.setString(itemData.getArriveOrg()));
        viewHolder.item_notpickup_tv35.setText(Utils.setString(itemData.getCurrentOrg()));
        viewHolder.item_notpickup_tv36.setText(Utils.setString(itemData.getArrivedDate()));
        viewHolder.item_notpickup_tv37.setText(Utils.setString(itemData.getReceiveMapAddress()));
        viewHolder.item_notpickup_tv38.setText(Utils.setString(itemData.getReceiveDetailAddress()));
        viewHolder.item_notpickup_tv39.setText(Utils.setString(itemData.getGoodsName()));
        viewHolder.item_notpickup_tv40.setText(Utils.setString(itemData.getNum()));
        viewHolder.item_notpickup_tv41.setText(Utils.setString(itemData.getWeight()));
        // Volume is the only value passed through Double.valueOf before Utils.setString.
        viewHolder.item_notpickup_tv42.setText(Utils.setString(Double.valueOf(itemData.getVolume())));
        viewHolder.item_notpickup_tv43.setText(Utils.setString(itemData.getBigCustomerNo()));
        viewHolder.item_notpickup_tv44.setText(Utils.setString(itemData.getCreator()));
        viewHolder.item_notpickup_tv45.setText(Utils.setString(itemData.getRemark()));
        viewHolder.item_notpickup_tv46.setText(Utils.setString(itemData.getCompanyRemark()));
        viewHolder.item_notpickup_tv47.setText(Utils.setString(itemData.getReceiptAsString()));

        // Alternating stripes: position 0 is white, 1 is contentHintColor, 2 is white, and so on.
        // Both branches must set a colour because holders are recycled; otherwise a row moving
        // from an odd to an even position would keep the other colour.
        if (i % 2 == 1){
            viewHolder.itemView.setBackgroundResource(R.color.contentHintColor);
        }else{
            viewHolder.itemView.setBackgroundResource(R.color.colorWhite);
        }

        // Widths are reapplied on every bind, given in dp before conversion. tv1 and tv36 get 160,
        // tv33 to tv35 get 120, tv37, tv38, tv45 and tv46 get 222, and every other listed view
        // gets 111. tv28_1 and tv28_2 are not passed, so they keep the width set in the layout.
        setWidth(viewHolder.item_notpickup_tv1, 160);
        setWidth(viewHolder.item_notpickup_tv2, 111);
        setWidth(viewHolder.item_notpickup_tv3, 111);
        setWidth(viewHolder.item_notpickup_tv4, 111);
        setWidth(viewHolder.item_notpickup_tv5, 111);
        setWidth(viewHolder.item_notpickup_tv6, 111);
        setWidth(viewHolder.item_notpickup_tv7, 111);
        setWidth(viewHolder.item_notpickup_tv8, 111);
        setWidth(viewHolder.item_notpickup_tv9, 111);
        setWidth(viewHolder.item_notpickup_tv10, 111);
        setWidth(viewHolder.item_notpickup_tv11, 111);
        setWidth(viewHolder.item_notpickup_tv12, 111);
        setWidth(viewHolder.item_notpickup_tv13, 111);
        setWidth(viewHolder.item_notpickup_tv14, 111);
        setWidth(viewHolder.item_notpickup_tv15, 111);
        setWidth(viewHolder.item_notpickup_tv16, 111);
        setWidth(viewHolder.item_notpickup_tv17, 111);
        setWidth(viewHolder.item_notpickup_tv18, 111);
        setWidth(viewHolder.item_notpickup_tv19, 111);
        setWidth(viewHolder.item_notpickup_tv20, 111);
        setWidth(viewHolder.item_notpickup_tv21, 111);
        setWidth(viewHolder.item_notpickup_tv22, 111);
        setWidth(viewHolder.item_notpickup_tv23, 111);
        setWidth(viewHolder.item_notpickup_tv24, 111);
        setWidth(viewHolder.item_notpickup_tv25, 111);
        setWidth(viewHolder.item_notpickup_tv26, 111);
        setWidth(viewHolder.item_notpickup_tv27, 111);
        setWidth(viewHolder.item_notpickup_tv29, 111);
        setWidth(viewHolder.item_notpickup_tv30, 111);
        setWidth(viewHolder.item_notpickup_tv30_1, 111);
        setWidth(viewHolder.item_notpickup_tv30_2, 111);
        setWidth(viewHolder.item_notpickup_tv31, 111);
        setWidth(viewHolder.item_notpickup_tv32, 111);
        setWidth(viewHolder.item_notpickup_tv33, 120);
        setWidth(viewHolder.item_notpickup_tv34, 120);
        setWidth(viewHolder.item_notpickup_tv35, 120);
        setWidth(viewHolder.item_notpickup_tv36, 160);
        setWidth(viewHolder.item_notpickup_tv37, 222);
        setWidth(viewHolder.item_notpickup_tv38, 222);
        setWidth(viewHolder.item_notpickup_tv39, 111);
        setWidth(viewHolder.item_notpickup_tv40, 111);
        setWidth(viewHolder.item_notpickup_tv41, 111);
        setWidth(viewHolder.item_notpickup_tv42, 111);
        setWidth(viewHolder.item_notpickup_tv43, 111);
        setWidth(viewHolder.item_notpickup_tv44, 111);
        setWidth(viewHolder.item_notpickup_tv45, 222);
        setWidth(viewHolder.item_notpickup_tv46, 222);
        setWidth(viewHolder.item_notpickup_tv47, 111);
    }

    /**
     * Returns the text to show for a count and colours the view. The colour is first reset to
     * colorBlack_2 so a recycled view does not keep an earlier blue. A null value returns "-". A
     * positive value turns the view colorBlue and attaches listener when it is not null. Zero and
     * negative values stay black. For example, 5 returns "5" in blue, 0 returns "0" in black, and
     * null returns "-". The caller still has to pass the result to setText.
     */
    public String setTextAndColor(Long text, TextView textView,
                                  View.OnClickListener listener) {
        textView.setTextColor(mContext.getResources().getColor(R.color.colorBlack_2));
        if (text == null) {
            return "-";
        } else if (TextUtils.isEmpty(text.toString())) {
            return "-";
        } else {
            if (text > 0) {
                textView.setTextColor(mContext.getResources().getColor(R.color.colorBlue));
                if (listener != null) {
                    textView.setOnClickListener(listener);
                }
            }
            return text.toString();
        }
    }

    /**
     * The cast needs the column's parent to be a LinearLayout; any other parent gives a
     * ClassCastException. The requested width is reduced by one before Utils.dp2px, so 111 passes
     * 110 and 160 passes 159.
     */
    private void setWidth(View view, int width) {
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) view.getLayoutParams();
        linearParams.width = Utils.dp2px(mContext, width-1);
        // The changed params are set back on the view so that it requests a new layout; editing
        // the params object alone does not trigger one.
        view.setLayoutParams(linearParams);
    }

    @Override
    public int getItemCount() {
        // Reads the list's size directly, so an empty list shows no rows.
        return list.size();
    }


    /**
     * Listener type accepted by setClickItemListener. Its method receives a
     * DistributionWarehousingStatisticsBean, not this adapter's ContentBean.
     */
    public interface ClickItemListener {
        void onItemClick(DistributionWarehousingStatisticsBean bean);
    }


    /**
     * Non-static inner class, so each holder keeps a reference to its adapter. The fields are
     * package-visible because the binding class in the same package assigns them directly;
     * ButterKnife cannot bind private fields.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        /**
         * Each BindView id is resolved in the binding class, so a field and its id must stay
         * paired there as well as here.
         */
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
        @BindView(R.id.item_notpickup_tv28_1)
        TextView item_notpickup_tv28_1;
        @BindView(R.id.item_notpickup_tv28_2)
        TextView item_notpickup_tv28_2;
        @BindView(R.id.item_notpickup_tv29)
        TextView item_notpickup_tv29;
        @BindView(R.id.item_notpickup_tv30)
        TextView item_notpickup_tv30;
        @BindView(R.id.item_notpickup_tv30_1)
        TextView item_notpickup_tv30_1;
        @BindView(R.id.item_notpickup_tv30_2)
        TextView item_notpickup_tv30_2;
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

        ViewHolder(View view) {
            super(view);
            // Binds against view, the inflated row, so the lookups search only that row. This runs
            // once per holder, at creation, not on each bind.
            ButterKnife.bind(this, view);
        }

    }
}
