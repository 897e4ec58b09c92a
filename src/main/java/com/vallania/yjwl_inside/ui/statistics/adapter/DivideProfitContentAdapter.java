/*
 * Turns DivideProfitStatisticsListBean.ContentBean entries into RecyclerView table rows inflated
 * from item_divideprofit_content. The list field is the shared state: update swaps its contents,
 * addData extends it and removeAll empties it, and each refreshes the view with
 * notifyDataSetChanged. Each row gets a DetailViewHolder that caches its TextViews. On bind, every
 * TextView is given text from one bean getter, the rows alternate background colours, and setWidth
 * pins the widths of the columns it is called for in dp. The context given to the constructor
 * serves the width conversion and the popup's Activity cast.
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

public class DivideProfitContentAdapter extends RecyclerView.Adapter {

    /**
     * Rows live only here; getItemCount returns its size and onBindViewHolder indexes into it.
     * Changes go through the three mutators so that notifyDataSetChanged always follows and the
     * view never binds a position past the end.
     */
    protected List<DivideProfitStatisticsListBean.ContentBean> list = new ArrayList<>();
    private int textColor;
    private int textSize;
    private Context mContext;

    /**
     * The context is handed to Utils.dp2px when widths are set and cast to Activity by
     * showPopWindow, which fails unless it really is one. The colour and size arguments are simply
     * stored.
     */
    public DivideProfitContentAdapter(Context context, int textColor, int textSize) {
        this.textColor = textColor;
        this.textSize = textSize;
        mContext = context;
    }

    /**
     * Leaves zero rows; the following notify makes the RecyclerView clear what it shows.
     */
    public void removeAll() {
        list.clear();
        notifyDataSetChanged();
    }

    /**
     * New entries go after the current ones, so 15 rows plus 5 gives 20. The adapter keeps its own
     * list and copies the elements in, and passing null throws NullPointerException from
     * ArrayList.addAll.
     */
    public void addData(List<DivideProfitStatisticsListBean.ContentBean> list) {
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Swaps in a new set of rows, for example on a fresh query. If a subclass has nulled the
     * protected list, a new one is made first so addAll has a target.
     */
    public void update(List<DivideProfitStatisticsListBean.ContentBean> list) {
        if (this.list != null) {
            this.list.clear();
        } else {
            this.list = new ArrayList<>();
        }
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * There is only one row type, so viewType is unused. Inflating against the parent without
     * attaching gives the row proper layout params while leaving attachment to the RecyclerView.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_divideprofit_content, viewGroup, false);
        DetailViewHolder viewHolder = new DetailViewHolder(v);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Only DetailViewHolder instances come from onCreateViewHolder, so the cast succeeds.
        // getItemCount bounds position by list.size(), so list.get stays in range.
        DetailViewHolder detailViewHolder = (DetailViewHolder) holder;
        DivideProfitStatisticsListBean.ContentBean itemData = list.get(position);

        // One getter feeds each TextView through Utils.setString. The 6_1 and 14_1 views fall
        // between 6 and 7 and between 14 and 15.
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

        // Rows alternate by parity, with position 3 shown in contentHintColor and position 4 in
        // colorWhite. Setting a colour in both branches stops a recycled holder from carrying over
        // the previous row's background.
        if (position % 2 == 1) {
            detailViewHolder.itemView.setBackgroundResource(R.color.contentHintColor);
        } else {
            detailViewHolder.itemView.setBackgroundResource(R.color.colorWhite);
        }

        // Widths in dp are set again on each bind, replacing the layout file's values: 160 for
        // columns 1, 10, 11, 18 and 19; 130 for 2, 12 and 13; 140 for 20; and 111 for the others
        // listed.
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
        setWidth(detailViewHolder.tv_item_advance_content_15,111);
        setWidth(detailViewHolder.tv_item_advance_content_16,111);
        setWidth(detailViewHolder.tv_item_advance_content_17,111);

        setWidth(detailViewHolder.tv_item_advance_content_18,160);
        setWidth(detailViewHolder.tv_item_advance_content_19,160);
        setWidth(detailViewHolder.tv_item_advance_content_20,140);
        setWidth(detailViewHolder.tv_item_advance_content_21,111);
    }

    private void setWidth(View view, int width) {
        // The parent must be a LinearLayout, because the params are cast to
        // LinearLayout.LayoutParams and a different parent type throws ClassCastException. The
        // width is reduced by one dp before conversion, so 130 becomes 129 and 140 becomes 139.
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) view.getLayoutParams();
        linearParams.width = Utils.dp2px(mContext, width -1);
        // Reassigning the params triggers a layout request so the new width takes effect; changing
        // the field alone would not.
        view.setLayoutParams(linearParams);
    }

    /**
     * Creates a StatisticsContentPopWindow with the given text, builds it and shows it anchored to
     * the view. It requires mContext to be an Activity, otherwise the cast throws.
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
     * Declares a single callback that receives an ArrivalStatisticsDetailBean, not the ContentBean
     * type held in list.
     */
    public interface ClickItemListener {
        void onItemClick(ArrivalStatisticsDetailBean detailBean);
    }

    /**
     * Finds the 23 TextViews once per inflated row and keeps them, so rebinding a recycled row
     * needs no further view lookups.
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
                // Every id must exist in item_divideprofit_content. Otherwise the field stays null
                // and onBindViewHolder throws NullPointerException on its first setText.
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
