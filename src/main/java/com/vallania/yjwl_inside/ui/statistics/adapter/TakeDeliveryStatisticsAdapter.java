/*
 * Shows ArrivalStatisticsBean records in a RecyclerView, one bean per row, each row a horizontal
 * set of 44 text cells. Callers supply data through addData, update or removeAll; each changes the
 * shared list and then calls notifyDataSetChanged, so every row is redrawn. onCreateViewHolder
 * inflates the row layout and the holder binds its TextViews through ButterKnife. onBindViewHolder
 * then copies each bean value into its cell, sets that cell's width in dp and shades alternate
 * rows. The list is the adapter's only data source: getItemCount and onBindViewHolder both read it
 * directly.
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
import com.vallania.yjwl_inside.bean.ArrivalStatisticsBean;
import com.vallania.yjwl_inside.bean.DistributionWarehousingStatisticsBean;
import com.vallania.yjwl_inside.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * Extends the raw RecyclerView.Adapter, so onCreateViewHolder and onBindViewHolder work with
 * RecyclerView.ViewHolder and the bind method casts back to the inner ViewHolder.
 */
public class TakeDeliveryStatisticsAdapter extends RecyclerView.Adapter {

    /**
     * Used for color lookups and for converting dp to pixels when sizing cells. It must stay valid
     * while the adapter is in use.
     */
    Context mContext;
    private ClickItemListener clickItemListener = null;
    /**
     * Starts empty, so getItemCount returns 0 until data arrives. Every mutating method here ends
     * with notifyDataSetChanged; changes made to this list elsewhere without that call leave the
     * shown rows stale.
     */
    protected List<ArrivalStatisticsBean> list = new ArrayList<>();

    public TakeDeliveryStatisticsAdapter(Context context) {
        mContext = context;
    }

    /**
     * Appends to the current rows; for example, 10 rows plus a batch of 5 gives 15, and all 15 are
     * rebound. A null argument makes ArrayList.addAll throw NullPointerException before any
     * notify.
     */
    public void addData(List<ArrivalStatisticsBean> list) {
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Empties the list, so the RecyclerView shows no rows after the notify.
     */
    public void removeAll() {
        list.clear();
        notifyDataSetChanged();
    }

    /**
     * Replaces the rows. The old contents are cleared in place rather than the list object being
     * swapped, so a reference taken earlier from getContentList sees the new rows.
     */
    public void update(List<ArrivalStatisticsBean> list) {
        // Covers a subclass having set the protected list to null; the list created at
        // construction is not null.
        if (this.list != null) {
            this.list.clear();
        } else {
            this.list = new ArrayList<>();
        }
        // If the argument is null, addAll throws after the clear above, leaving the adapter empty
        // and with no notify.
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Returns the adapter's own list, not a copy. Editing it changes what gets bound but does not
     * trigger a notify.
     */
    public List<ArrivalStatisticsBean> getContentList() {
        return list;
    }

    /**
     * Replaces any earlier listener; passing null removes it.
     */
    public void setClickItemListener(ClickItemListener mclickItemListener) {
        this.clickItemListener = mclickItemListener;
    }

    /**
     * Ignores viewType, so every row uses the same layout and holder. Inflating with attachToRoot
     * false gives the view its parent's layout params without adding it, since RecyclerView adds
     * the view itself.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        //提货统计
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_picket_content, viewGroup, false);
        ViewHolder viewHolder = new ViewHolder(v);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder detailViewHolder, int position) {

        // The cast holds because onCreateViewHolder only ever returns this ViewHolder type.
        ViewHolder viewHolder = (ViewHolder) detailViewHolder;
        // RecyclerView passes a position below getItemCount, which is list.size().
        ArrivalStatisticsBean itemData = list.get(position);

        // Each call writes one bean value and fixes that cell's width in dp. The same width goes
        // to the same column in every row, so these numbers are what keep the columns lined up
        // from row to row.
        setTextStr(viewHolder.item_notpickup_tv1, Utils.setString(itemData.getOrderNum()), 70);
        setTextStr(viewHolder.item_notpickup_tv2, Utils.setString(itemData.getNum()), 50);
        setTextStr(viewHolder.item_notpickup_tv3, Utils.setString(itemData.getTransportCharge()), 60);
        setTextStr(viewHolder.item_notpickup_tv4, Utils.setString(itemData.getSuggestFreight()), 60);
        setTextStr(viewHolder.item_notpickup_tv5, Utils.setString(itemData.getFreightGrowthRate()), 75);
        setTextStr(viewHolder.item_notpickup_tv5_1, Utils.setString(itemData.getAverageFreight()), 60);
        setTextStr(viewHolder.item_notpickup_tv5_2, Utils.setString(itemData.getAverageNum()), 60);
        setTextStr(viewHolder.item_notpickup_tv6, Utils.setString(itemData.getCollectAmount()), 60);
        setTextStr(viewHolder.item_notpickup_tv7, Utils.setString(itemData.getAgencyFreight()), 60);

        //应收
        setTextStr(viewHolder.item_notpickup_tv8, Utils.setString(itemData.getDestinationReceivable()), 80);
        setTextStr(viewHolder.item_notpickup_tv9, Utils.setString(itemData.getDestinationReceivableOffline()), 90);
        setTextStr(viewHolder.item_notpickup_tv10, Utils.setString(itemData.getDestinationReceivableOnline()), 90);
        setTextStr(viewHolder.item_notpickup_tv11, Utils.setString(itemData.getAdvanceFreight()), 60);
        setTextStr(viewHolder.item_notpickup_tv12, Utils.setString(itemData.getDeliverFee()), 60);
        setTextStr(viewHolder.item_notpickup_tv13, Utils.setString(itemData.getReceiveFee()), 60);
        setTextStr(viewHolder.item_notpickup_tv14, Utils.setString(itemData.getReceiptsFee()), 50);

        setTextStr(viewHolder.item_notpickup_tv15, Utils.setString(itemData.getWeight()), 60);
        setTextStr(viewHolder.item_notpickup_tv16, Utils.setString(itemData.getVolume()), 70);
        setTextStr(viewHolder.item_notpickup_tv17, Utils.setString(itemData.getTotalFee()), 80);
        setTextStr(viewHolder.item_notpickup_tv18, Utils.setString(itemData.getCollectTotalFee()), 80);

        setTextStr(viewHolder.item_notpickup_tv19, Utils.setString(itemData.getPrepaidFreight()), 60);
        setTextStr(viewHolder.item_notpickup_tv20, Utils.setString(itemData.getDestinationFreight()), 60);
        setTextStr(viewHolder.item_notpickup_tv21, Utils.setString(itemData.getMonthlyFreight()), 60);
        setTextStr(viewHolder.item_notpickup_tv22, Utils.setString(itemData.getReceiptFreight()), 75);

        setTextStr(viewHolder.item_notpickup_tv23, Utils.setString(itemData.getPrepaidDeliverFee()), 75);
        setTextStr(viewHolder.item_notpickup_tv24, Utils.setString(itemData.getDestinationDeliverFee()), 75);
        setTextStr(viewHolder.item_notpickup_tv25, Utils.setString(itemData.getMonthlyDeliverFee()), 75);
        setTextStr(viewHolder.item_notpickup_tv26, Utils.setString(itemData.getReceiptDeliverFee()), 90);

        setTextStr(viewHolder.item_notpickup_tv27, Utils.setString(itemData.getPremiumFee()), 60);
        setTextStr(viewHolder.item_notpickup_tv28, Utils.setString(itemData.getPrepaidPremiumFee()), 75);
        setTextStr(viewHolder.item_notpickup_tv29, Utils.setString(itemData.getDestinationPremiumFee()), 75);
        setTextStr(viewHolder.item_notpickup_tv30, Utils.setString(itemData.getPremiumAmount()), 60);

        setTextStr(viewHolder.item_notpickup_tv31, Utils.setString(itemData.getPrepaidReceiveFee()), 75);
        setTextStr(viewHolder.item_notpickup_tv32, Utils.setString(itemData.getDestinationReceiveFee()), 75);
        setTextStr(viewHolder.item_notpickup_tv33, Utils.setString(itemData.getMonthlyReceiveFee()), 75);
        setTextStr(viewHolder.item_notpickup_tv34, Utils.setString(itemData.getReceiptReceiveFee()), 90);

        setTextStr(viewHolder.item_notpickup_tv35, Utils.setString(itemData.getPrepaidReceiptsFee()), 75);
        setTextStr(viewHolder.item_notpickup_tv36, Utils.setString(itemData.getDestinationReceiptsFee()), 75);
        setTextStr(viewHolder.item_notpickup_tv37, Utils.setString(itemData.getMonthlyReceiptsFee()), 75);
        setTextStr(viewHolder.item_notpickup_tv38, Utils.setString(itemData.getReceiptReceiptsFee()), 90);

        setTextStr(viewHolder.item_notpickup_tv39, Utils.setString(itemData.getPrepaidTotalFee()), 70);
        setTextStr(viewHolder.item_notpickup_tv40, Utils.setString(itemData.getDestinationTotalFee()), 70);
        setTextStr(viewHolder.item_notpickup_tv41, Utils.setString(itemData.getMonthlyTotalFee()), 70);
        setTextStr(viewHolder.item_notpickup_tv42, Utils.setString(itemData.getReceiptTotalFee()), 75);

        // Alternates row shading: position 0 is white, 1 the hint color, 2 white, 3 the hint
        // color. Both branches set a background, so a recycled row never keeps the shade of its
        // previous position.
        if (position % 2 == 1) {
            viewHolder.itemView.setBackgroundResource(R.color.contentHintColor);
        } else {
            viewHolder.itemView.setBackgroundResource(R.color.colorWhite);
        }
    }

    /**
     * Formats a count for display and colors its TextView. null gives "-" in colorBlack_2. A
     * positive value such as 5 gives "5" in colorBlue and attaches listener when it is non-null.
     * Zero or a negative value gives its digits in colorBlack_2.
     */
    public String setTextAndColor(Long text, TextView textView, View.OnClickListener listener) {
        // Resets to the default color first, so a recycled TextView that was blue for an earlier
        // positive value turns back.
        textView.setTextColor(mContext.getResources().getColor(R.color.colorBlack_2));
        if (text == null) {
            return "-";
        } else {
            if (TextUtils.isEmpty(text.toString())) {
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
    }

    /**
     * Passes text through Utils.setString before setting it, then sizes the view. v must be a
     * TextView, or the cast throws ClassCastException.
     */
    private void setTextStr(View v, String text, int width) {
        ((TextView) v).setText(Utils.setString(text));
        setWidth(v, width);
    }

    /**
     * Sets the view's width to the given width minus one dp, converted to pixels; a width of 70
     * becomes 69 dp. The cast succeeds only when the params are LinearLayout.LayoutParams, as they
     * are for a child of a LinearLayout, and throws ClassCastException otherwise.
     */
    private void setWidth(View view, int width) {
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) view.getLayoutParams(); //取控件textView当前的布局参数
        linearParams.width = Utils.dp2px(mContext, width - 1);
        // Changing the params object alone does not schedule a new layout; setting it back makes
        // the new width take effect.
        view.setLayoutParams(linearParams); //使设置好的布局参数应用到控件上
    }

    /**
     * Reads the same list that onBindViewHolder indexes, so the count and the positions stay in
     * step.
     */
    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Callback that takes a DistributionWarehousingStatisticsBean; the adapter stores it through
     * setClickItemListener.
     */
    public interface ClickItemListener {
        void onItemClick(DistributionWarehousingStatisticsBean item);
    }


    /**
     * Holds the 44 cells of one row. The fields are package-private so the binding class in this
     * package can assign and clear them.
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
        @BindView(R.id.item_notpickup_tv5_1)
        TextView item_notpickup_tv5_1;
        @BindView(R.id.item_notpickup_tv5_2)
        TextView item_notpickup_tv5_2;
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

        ViewHolder(View view) {
            super(view);
            // Must run here, before the holder is returned, because onBindViewHolder reads the
            // fields directly. It fills them through the companion binding class and returns an
            // Unbinder, which this constructor does not keep.
            ButterKnife.bind(this, view);
        }
    }
}
