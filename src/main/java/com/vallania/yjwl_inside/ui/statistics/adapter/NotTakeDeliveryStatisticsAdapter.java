/*
 * Shows one row of order freight and fee figures per ContentBean in a RecyclerView, with each row
 * filling forty TextViews. The list field is the only data store: addData appends, removeAll
 * clears and update replaces, and each then calls notifyDataSetChanged so every visible row is
 * rebound. onCreateViewHolder inflates item_not_picket_content and lets ButterKnife wire the
 * holder's fields. onBindViewHolder then reads the bean at that position, writes each value
 * through Utils.setString, stripes the background by position and reapplies fixed column widths
 * through setWidth, which uses mContext for the unit conversion.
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
import com.vallania.yjwl_inside.bean.NotTakeDeliveryStatisticsListBean;
import com.vallania.yjwl_inside.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * Extends the raw RecyclerView.Adapter type, so onBindViewHolder must cast the holder it receives.
 */
public class NotTakeDeliveryStatisticsAdapter extends RecyclerView.Adapter {

    /**
     * Stays null until setClickItemListener is called.
     */
    private ClickItemListener clickItemListener = null;
    /**
     * Used for colour resources in setTextAndColor and for the width conversion in setWidth, so it
     * must be non-null before any row is bound.
     */
    Context mContext;
    /**
     * Starts as an empty list, so getItemCount returns 0 before any data arrives. Rows are
     * addressed by their index in this list.
     */
    protected List<NotTakeDeliveryStatisticsListBean.ContentBean> list = new ArrayList<>();

    public NotTakeDeliveryStatisticsAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * Appends after the existing rows without checking for duplicates; for example, 20 rows plus a
     * page of 20 gives 40. A null argument makes addAll throw NullPointerException.
     */
    public void addData(List<NotTakeDeliveryStatisticsListBean.ContentBean> list) {
        this.list.addAll(list);
        // This is a full refresh, so every visible row is rebound, not only the appended ones.
        notifyDataSetChanged();
    }

    /**
     * After this, getItemCount is 0 and the RecyclerView shows no rows.
     */
    public void removeAll() {
        list.clear();
        notifyDataSetChanged();
    }

    /**
     * 更新列表
     *
     * @param data
     */
    public void update(List<NotTakeDeliveryStatisticsListBean.ContentBean> data) {
        // list is protected and not final, so code in this package or in a subclass can reassign
        // it. The null branch builds a fresh list before the copy.
        if (list != null) {
            list.clear();
        } else {
            list = new ArrayList<>();
        }
        // Copies the elements rather than keeping data itself, so later changes to the caller's
        // list do not reach the adapter without another call. A null data throws here, after the
        // old rows have already been cleared.
        list.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * Returns the live backing list, not a copy. Edits made through it change what rows show, but
     * nothing is redrawn until notifyDataSetChanged runs.
     */
    public List<NotTakeDeliveryStatisticsListBean.ContentBean> getContentList() {
        return list;
    }

    /**
     * Replaces any earlier listener; null is stored as is.
     */
    public void setClickItemListener(ClickItemListener mclickItemListener) {
        clickItemListener = mclickItemListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Passing the parent lets the row's root layout params be resolved against the
        // RecyclerView, and attachToRoot is false because the RecyclerView attaches rows itself.
        // The view type i is ignored, so every row uses the same layout.
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_not_picket_content, viewGroup, false);
        ViewHolder viewHolder = new ViewHolder(v);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder detailViewHolder, int i) {
        // The cast holds because onCreateViewHolder only ever returns this adapter's ViewHolder.
        ViewHolder viewHolder = (ViewHolder) detailViewHolder;
        // i is the adapter position. It stays below list.size() because getItemCount reports
        // exactly that size.
        final NotTakeDeliveryStatisticsListBean.ContentBean itemData = list.get(i);
        // Every field is written on every bind, because a recycled holder still shows the previous
        // row's text.
        viewHolder.item_notpickup_tv1.setText(Utils.setString(itemData.getOrderNum()));
        viewHolder.item_notpickup_tv2.setText(Utils.setString(itemData.getDestinationReceivable()));
        viewHolder.item_notpickup_tv3.setText(Utils.setString(itemData.getAdvanceFreight()));
        viewHolder.item_notpickup_tv4.setText(Utils.setString(itemData.getNum()));
        viewHolder.item_notpickup_tv5.setText(Utils.setString(itemData.getWeight()));
        viewHolder.item_notpickup_tv6.setText(Utils.setString(itemData.getVolume()));
        viewHolder.item_notpickup_tv7.setText(Utils.setString(itemData.getTransportCharge()));
        viewHolder.item_notpickup_tv8.setText(Utils.setString(itemData.getSuggestFreight()));
        viewHolder.item_notpickup_tv9.setText(Utils.setString(itemData.getFreightGrowthRate()));
        viewHolder.item_notpickup_tv10.setText(Utils.setString(itemData.getCollectAmount()));
        viewHolder.item_notpickup_tv11.setText(Utils.setString(itemData.getAgencyFreight()));
        viewHolder.item_notpickup_tv12.setText(Utils.setString(itemData.getDeliverFee()));
        viewHolder.item_notpickup_tv13.setText(Utils.setString(itemData.getReceiveFee()));
        viewHolder.item_notpickup_tv14.setText(Utils.setString(itemData.getReceiptsFee()));
        viewHolder.item_notpickup_tv15.setText(Utils.setString(itemData.getTotalFee()));
        viewHolder.item_notpickup_tv16.setText(Utils.setString(itemData.getCollectTotalFee()));
        viewHolder.item_notpickup_tv17.setText(Utils.setString(itemData.getBillingDate()));
        viewHolder.item_notpickup_tv18.setText(Utils.setString(itemData.getPrepaidFreight()));
        viewHolder.item_notpickup_tv19.setText(Utils.setString(itemData.getDestinationFreight()));
        viewHolder.item_notpickup_tv20.setText(Utils.setString(itemData.getMonthlyFreight()));
        viewHolder.item_notpickup_tv21.setText(Utils.setString(itemData.getReceiptFreight()));
        viewHolder.item_notpickup_tv22.setText(Utils.setString(itemData.getPrepaidDeliverFee()));
        viewHolder.item_notpickup_tv23.setText(Utils.setString(itemData.getDestinationDeliverFee()));
        viewHolder.item_notpickup_tv24.setText(Utils.setString(itemData.getMonthlyDeliverFee()));
        viewHolder.item_notpickup_tv25.setText(Utils.setString(itemData.getReceiptDeliverFee()));
        viewHolder.item_notpickup_tv26.setText(Utils.setString(itemData.getPremiumFee()));
        viewHolder.item_notpickup_tv26_1.setText(Utils.setString(itemData.getPrepaidPremiumFee()));
        viewHolder.item_notpickup_tv26_2.setText(Utils.setString(itemData.getDestinationPremiumFee()));
        viewHolder.item_notpickup_tv27.setText(Utils.setString(itemData.getPremiumAmount()));
        viewHolder.item_notpickup_tv28.setText(Utils.setString(itemData.getPrepaidReceiveFee()));
        viewHolder.item_notpickup_tv28_1.setText(Utils.setString(itemData.getMonthlyReceiveFee()));
        viewHolder.item_notpickup_tv28_2.setText(Utils.setString(itemData.getReceiptReceiveFee()));
        viewHolder.item_notpickup_tv29.setText(Utils.setString(itemData.getPrepaidReceiptsFee()));
        viewHolder.item_notpickup_tv30.setText(Utils.setString(itemData.getDestinationReceiptsFee()));
        viewHolder.item_notpickup_tv31.setText(Utils.setString(itemData.getMonthlyReceiptsFee()));
        viewHolder.item_notpickup_tv32.setText(Utils.setString(itemData.getReceiptReceiptsFee()));
        viewHolder.item_notpickup_tv33.setText(Utils.setString(itemData.getPrepaidTotalFee()));
        viewHolder.item_notpickup_tv34.setText(Utils.setString(itemData.getDestinationTotalFee()));
        viewHolder.item_notpickup_tv35.setText(Utils.setString(itemData.getMonthlyTotalFee()));
        viewHolder.item_notpickup_tv36.setText(Utils.setString(itemData.getReceiptTotalFee()));

        // Stripes rows by position: 0 is white, 1 is contentHintColor, 2 is white, and so on. Both
        // branches set a colour because a holder recycled from an odd row would otherwise keep its
        // tint at an even row.
        if (i % 2 == 1) {
            viewHolder.itemView.setBackgroundResource(R.color.contentHintColor);
        } else {
            viewHolder.itemView.setBackgroundResource(R.color.colorWhite);
        }


        // Widths are reapplied on every bind. All columns get 111 except tv17, which gets 140;
        // setWidth subtracts one before converting, so 111 becomes 110 and 140 becomes 139.
        setWidth(viewHolder.item_notpickup_tv1, 111);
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
        setWidth(viewHolder.item_notpickup_tv17, 140);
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
        setWidth(viewHolder.item_notpickup_tv28, 111);
        setWidth(viewHolder.item_notpickup_tv28_1, 111);
        setWidth(viewHolder.item_notpickup_tv28_2, 111);
        setWidth(viewHolder.item_notpickup_tv29, 111);
        setWidth(viewHolder.item_notpickup_tv30, 111);
        setWidth(viewHolder.item_notpickup_tv31, 111);
        setWidth(viewHolder.item_notpickup_tv32, 111);
        setWidth(viewHolder.item_notpickup_tv33, 111);
        setWidth(viewHolder.item_notpickup_tv34, 111);
        setWidth(viewHolder.item_notpickup_tv35, 111);
        setWidth(viewHolder.item_notpickup_tv36, 111);

    }

    /**
     * Returns display text for a count and styles the view, but the caller must still call setText
     * with the result. The colour is reset to colorBlack_2 first, so a recycled view does not keep
     * the blue from an earlier positive value.
     */
    public String setTextAndColor(Long text, TextView textView, View.OnClickListener listener) {
        textView.setTextColor(mContext.getResources().getColor(R.color.colorBlack_2));
        // A null value yields "-" in black, with no listener attached.
        if (text == null) {
            return "-";
        }

        if (TextUtils.isEmpty(text.toString())) {
            return "-";
        } else {
            // Only positive values turn blue and get the listener. For example, 5 returns "5" in
            // blue, while 0 or -3 return "0" or "-3" in black.
            if (text > 0) {
                textView.setTextColor(mContext.getResources().getColor(R.color.colorBlue));
                if (listener != null) {
                    textView.setOnClickListener(listener);
                }
            }
        }
        return text.toString();
    }

    /**
     * Casts the view's existing params, so each view passed in must sit directly inside a
     * LinearLayout or this throws ClassCastException. A view with no params gives null here and
     * then a NullPointerException on the next line.
     */
    private void setWidth(View view, int width) {
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) view.getLayoutParams();
        // Passes width minus one to Utils.dp2px with the context; for example, 111 becomes
        // dp2px(mContext, 110).
        linearParams.width = Utils.dp2px(mContext, (width - 1));
        // Setting the params back is what makes the view request a new layout. Changing the width
        // field alone would not re-measure it.
        view.setLayoutParams(linearParams);
    }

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

        @BindView(R.id.item_notpickup_tv26_1)
        TextView item_notpickup_tv26_1;
        @BindView(R.id.item_notpickup_tv26_2)
        TextView item_notpickup_tv26_2;
        @BindView(R.id.item_notpickup_tv27)
        TextView item_notpickup_tv27;
        @BindView(R.id.item_notpickup_tv28)
        TextView item_notpickup_tv28;
        @BindView(R.id.item_notpickup_tv28_1)
        TextView item_notpickup_tv28_1;
        @BindView(R.id.item_notpickup_tv28_2)
        TextView item_notpickup_tv28_2;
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

        ViewHolder(View view) {
            super(view);
            // Runs the matching _ViewBinding constructor, which fills all forty fields or throws
            // if an id is missing. The returned Unbinder is discarded here.
            ButterKnife.bind(this, view);

        }
    }


    /**
     * The row count is exactly the list size, so every position passed to onBindViewHolder is a
     * valid index into list.
     */
    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Callback type stored by setClickItemListener; it receives a
     * DistributionWarehousingStatisticsBean.
     */
    public interface ClickItemListener {
        void onItemClick(DistributionWarehousingStatisticsBean data);
    }
}
