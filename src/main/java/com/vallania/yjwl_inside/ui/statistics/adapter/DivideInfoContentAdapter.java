/*
 * Shows DivideProfitStatisticsListBean.ContentBean records as wide table rows in a RecyclerView,
 * one inflated item_divideinfo_content row per record. Callers change the shared list with update
 * (replace), addData (append) or removeAll (clear), and each of these calls notifyDataSetChanged.
 * The RecyclerView then asks onCreateViewHolder for DetailViewHolders, which cache the row's
 * TextViews. onBindViewHolder fills one column per bean getter, stripes the backgrounds by
 * position parity and forces fixed column widths through setWidth. The constructor's context feeds
 * the dp conversion in setWidth and the Activity cast in showPopWindow.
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

import com.vallania.yjwl_inside.R;
import com.vallania.yjwl_inside.bean.ArrivalStatisticsDetailBean;
import com.vallania.yjwl_inside.bean.DivideProfitStatisticsListBean;
import com.vallania.yjwl_inside.utils.Utils;
import com.vallania.yjwl_inside.widget.StatisticsContentPopWindow;

import java.util.ArrayList;
import java.util.List;

public class DivideInfoContentAdapter extends RecyclerView.Adapter {

    /**
     * The one backing store read by getItemCount and onBindViewHolder. It is changed in place and
     * followed by notifyDataSetChanged each time, so the RecyclerView's item count stays equal to
     * list.size() and bound positions stay in range.
     */
    protected List<DivideProfitStatisticsListBean.ContentBean> list = new ArrayList<>();
    private int textColor;
    private int textSize;
    private Context mContext;

    /**
     * mContext is used as the context for Utils.dp2px in setWidth and is cast to Activity in
     * showPopWindow, so it must be an Activity for that method to work; textColor and textSize are
     * stored as given.
     */
    public DivideInfoContentAdapter(Context context, int textColor, int textSize) {
        this.textColor = textColor;
        this.textSize = textSize;
        mContext = context;
    }

    /**
     * After the notify, getItemCount returns 0 and the RecyclerView removes every visible row.
     */
    public void removeAll() {
        list.clear();
        notifyDataSetChanged();
    }

    /**
     * Appends after the existing rows: 20 rows plus a batch of 10 gives 30. Elements are copied
     * into the adapter's own list, so later changes to the caller's list don't show until another
     * call. A null argument makes ArrayList.addAll throw NullPointerException.
     */
    public void addData(List<DivideProfitStatisticsListBean.ContentBean> list) {
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    public void update(List<DivideProfitStatisticsListBean.ContentBean> list) {
        // Replaces all rows with the given ones. The else branch rebuilds the list if the
        // protected field has been set to null, so the following addAll has a list to fill.
        if (this.list != null) {
            this.list.clear();
        } else {
            this.list = new ArrayList<>();
        }
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * viewType is ignored, so every row uses the same layout. Passing the parent with attachToRoot
     * false gives the row layout params from the RecyclerView, which attaches the view itself
     * later.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_divideinfo_content, viewGroup, false);
        DetailViewHolder viewHolder = new DetailViewHolder(v);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only returns DetailViewHolder. The position is
        // below list.size() because getItemCount reports that size.
        DetailViewHolder detailViewHolder = (DetailViewHolder) holder;
        DivideProfitStatisticsListBean.ContentBean itemData = list.get(position);

        // Each column gets its text from one bean getter passed through Utils.setString. Columns
        // 6_1 and 14_1 sit between 6 and 7 and between 14 and 15 respectively.
        detailViewHolder.tv_item_advance_content_1.setText(Utils.setString(itemData.getBatchNo()));
        detailViewHolder.tv_item_advance_content_2.setText(Utils.setString(itemData.getNodeOrgName()));
        detailViewHolder.tv_item_advance_content_3.setText(Utils.setString(itemData.getProportionStatus()));
        detailViewHolder.tv_item_advance_content_4.setText(Utils.setString(itemData.getProportionMoney()));
        detailViewHolder.tv_item_advance_content_5.setText(Utils.setString(itemData.getNodeProportion()));
        detailViewHolder.tv_item_advance_content_6.setText(Utils.setString(itemData.getProportionAmount()));
        detailViewHolder.tv_item_advance_content_6_1.setText(Utils.setString(itemData.getRebateFeeReceived()));
        detailViewHolder.tv_item_advance_content_7.setText(Utils.setString(itemData.getProportionReceiveFee()));
        detailViewHolder.tv_item_advance_content_8.setText(Utils.setString(itemData.getProportionDeliverFee()));
        detailViewHolder.tv_item_advance_content_9.setText(Utils.setString(itemData.getSumProportionTotal()));
        detailViewHolder.tv_item_advance_content_10.setText(Utils.setString(itemData.getProportionTime()));
        detailViewHolder.tv_item_advance_content_11.setText(Utils.setString(itemData.getGrantTime()));
        detailViewHolder.tv_item_advance_content_12.setText(Utils.setString(itemData.getTakeOrgName()));
        detailViewHolder.tv_item_advance_content_13.setText(Utils.setString(itemData.getArriveOrgName()));

        detailViewHolder.tv_item_advance_content_14.setText(Utils.setString(itemData.getTransportCharge()));
        detailViewHolder.tv_item_advance_content_14_1.setText(Utils.setString(itemData.getRebateFee()));
        detailViewHolder.tv_item_advance_content_15.setText(Utils.setString(itemData.getPremiumFee()));
        detailViewHolder.tv_item_advance_content_16.setText(Utils.setString(itemData.getReceiveFee()));
        detailViewHolder.tv_item_advance_content_17.setText(Utils.setString(itemData.getDeliverFee()));

        detailViewHolder.tv_item_advance_content_18.setText(Utils.setString(itemData.getTakeTime()));
        detailViewHolder.tv_item_advance_content_19.setText(Utils.setString(itemData.getSignTime()));
        detailViewHolder.tv_item_advance_content_20.setText(Utils.setString(itemData.getBigCustomSettleTime()));
        detailViewHolder.tv_item_advance_content_21.setText(Utils.setString(itemData.getPaymentType()));

        // Odd positions get contentHintColor and even ones colorWhite, so positions 0, 1, 2 show
        // white, hint, white. Both branches assign a colour because a recycled holder would
        // otherwise keep the background of the row it last showed.
        if (position % 2 == 1) {
            detailViewHolder.itemView.setBackgroundResource(R.color.contentHintColor);
        } else {
            detailViewHolder.itemView.setBackgroundResource(R.color.colorWhite);
        }

        // Widths are reapplied on every bind and override whatever the layout file sets. The
        // values are dp: 160 for columns 1, 10, 11, 18 and 19; 130 for 2, 12 and 13; 140 for 20;
        // and 111 for all the rest, including 6_1 and 14_1.
        setWidth(detailViewHolder.tv_item_advance_content_1,160);
        setWidth(detailViewHolder.tv_item_advance_content_2,130);
        setWidth(detailViewHolder.tv_item_advance_content_3,111);
        setWidth(detailViewHolder.tv_item_advance_content_4,111);
        setWidth(detailViewHolder.tv_item_advance_content_5,111);
        setWidth(detailViewHolder.tv_item_advance_content_6,111);
        setWidth(detailViewHolder.tv_item_advance_content_6_1,111);
        setWidth(detailViewHolder.tv_item_advance_content_7,111);
        setWidth(detailViewHolder.tv_item_advance_content_8,111);
        setWidth(detailViewHolder.tv_item_advance_content_9,111);
        setWidth(detailViewHolder.tv_item_advance_content_10,160);
        setWidth(detailViewHolder.tv_item_advance_content_11,160);
        setWidth(detailViewHolder.tv_item_advance_content_12,130);
        setWidth(detailViewHolder.tv_item_advance_content_13,130);
        setWidth(detailViewHolder.tv_item_advance_content_14,111);
        setWidth(detailViewHolder.tv_item_advance_content_14_1,111);
        setWidth(detailViewHolder.tv_item_advance_content_15,111);
        setWidth(detailViewHolder.tv_item_advance_content_16,111);
        setWidth(detailViewHolder.tv_item_advance_content_17,111);

        setWidth(detailViewHolder.tv_item_advance_content_18,160);
        setWidth(detailViewHolder.tv_item_advance_content_19,160);
        setWidth(detailViewHolder.tv_item_advance_content_20,140);
        setWidth(detailViewHolder.tv_item_advance_content_21,111);
    }

    private void setWidth(View view, int width) {
        // The cast needs the view's parent to be a LinearLayout, which makes its params
        // LinearLayout.LayoutParams; any other parent throws ClassCastException. One dp is taken
        // off before conversion, so 111 goes to Utils.dp2px as 110 and 160 as 159.
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) view.getLayoutParams();
        linearParams.width = Utils.dp2px(mContext, width -1);
        // Calling setLayoutParams makes the view request a new layout with the changed width;
        // changing the params object alone would not do that.
        view.setLayoutParams(linearParams);
    }

    /**
     * Builds a StatisticsContentPopWindow holding the text and shows it against the anchor view.
     * It throws ClassCastException unless mContext is an Activity.
     */
    private void showPopWindow(String text, View view) {
        StatisticsContentPopWindow popWindow = new StatisticsContentPopWindow((Activity) mContext, text).builder();
        popWindow.show(view);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    /**
     * Callback contract with one method that receives an ArrivalStatisticsDetailBean, a different
     * type from the ContentBean rows this adapter holds.
     */
    public interface ClickItemListener {
        void onItemClick(ArrivalStatisticsDetailBean detailBean);
    }

    /**
     * Holds the row's 23 TextViews, looked up once when the row is inflated, so binding during
     * scrolling only sets text, colour and widths without searching the view tree.
     */
    public class DetailViewHolder extends RecyclerView.ViewHolder {

        private TextView tv_item_advance_content_1;
        private TextView tv_item_advance_content_2;
        private TextView tv_item_advance_content_3;
        private TextView tv_item_advance_content_4;
        private TextView tv_item_advance_content_5;
        private TextView tv_item_advance_content_6;
        private TextView tv_item_advance_content_6_1;
        private TextView tv_item_advance_content_7;
        private TextView tv_item_advance_content_8;
        private TextView tv_item_advance_content_9;
        private TextView tv_item_advance_content_10;
        private TextView tv_item_advance_content_11;
        private TextView tv_item_advance_content_12;
        private TextView tv_item_advance_content_13;
        private TextView tv_item_advance_content_14;
        private TextView tv_item_advance_content_14_1;
        private TextView tv_item_advance_content_15;
        private TextView tv_item_advance_content_16;
        private TextView tv_item_advance_content_17;
        private TextView tv_item_advance_content_18;
        private TextView tv_item_advance_content_19;
        private TextView tv_item_advance_content_20;
        private TextView tv_item_advance_content_21;



        public DetailViewHolder(View itemView) {
            super(itemView);
                // Each lookup assumes the inflated layout has that id. A missing id leaves the
                // field null, and the first setText on it in onBindViewHolder throws
                // NullPointerException.
                tv_item_advance_content_1 = (TextView) itemView.findViewById(R.id.tv_item_advance_content_1);
                tv_item_advance_content_2 = (TextView) itemView.findViewById(R.id.tv_item_advance_content_2);
                tv_item_advance_content_3 = (TextView) itemView.findViewById(R.id.tv_item_advance_content_3);
                tv_item_advance_content_4 = (TextView) itemView.findViewById(R.id.tv_item_advance_content_4);
                tv_item_advance_content_5 = (TextView) itemView.findViewById(R.id.tv_item_advance_content_5);
                tv_item_advance_content_6 = (TextView) itemView.findViewById(R.id.tv_item_advance_content_6);
                tv_item_advance_content_6_1 = (TextView) itemView.findViewById(R.id.tv_item_advance_content_6_1);
                tv_item_advance_content_7 = (TextView) itemView.findViewById(R.id.tv_item_advance_content_7);
                tv_item_advance_content_8 = (TextView) itemView.findViewById(R.id.tv_item_advance_content_8);
                tv_item_advance_content_9 = (TextView) itemView.findViewById(R.id.tv_item_advance_content_9);
                tv_item_advance_content_10 = (TextView) itemView.findViewById(R.id.tv_item_advance_content_10);
                tv_item_advance_content_11 = (TextView) itemView.findViewById(R.id.tv_item_advance_content_11);
                tv_item_advance_content_12 = (TextView) itemView.findViewById(R.id.tv_item_advance_content_12);
                tv_item_advance_content_13 = (TextView) itemView.findViewById(R.id.tv_item_advance_content_13);
                tv_item_advance_content_14 = (TextView) itemView.findViewById(R.id.tv_item_advance_content_14);
                tv_item_advance_content_14_1 = (TextView) itemView.findViewById(R.id.tv_item_advance_content_14_1);
                tv_item_advance_content_15 = (TextView) itemView.findViewById(R.id.tv_item_advance_content_15);
                tv_item_advance_content_16 = (TextView) itemView.findViewById(R.id.tv_item_advance_content_16);
                tv_item_advance_content_17 = (TextView) itemView.findViewById(R.id.tv_item_advance_content_17);
                tv_item_advance_content_18 = (TextView) itemView.findViewById(R.id.tv_item_advance_content_18);
                tv_item_advance_content_19 = (TextView) itemView.findViewById(R.id.tv_item_advance_content_19);
                tv_item_advance_content_20 = (TextView) itemView.findViewById(R.id.tv_item_advance_content_20);
                tv_item_advance_content_21 = (TextView) itemView.findViewById(R.id.tv_item_advance_content_21);


        }
    }
}
