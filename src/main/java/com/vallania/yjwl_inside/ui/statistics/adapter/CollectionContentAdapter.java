/*
 * Shows collection statistics records in a RecyclerView, one row per ContentBean with 24 text
 * columns. Rows are appended by addData, replaced by update and cleared by removeAll, and each of
 * these redraws the whole list. onCreateViewHolder inflates item_collection_content and wraps it
 * in a DetailViewHolder that caches its 24 TextViews with findViewById. onBindViewHolder copies
 * the bean fields into those views, gives the receiver and shipper phone columns a handler keyed
 * by order number, stripes alternate rows and reapplies fixed widths. A popup helper and a click
 * callback interface are also declared here.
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
import com.vallania.yjwl_inside.bean.CollectionStatisticsListBean;
import com.vallania.yjwl_inside.bean.ShowPhoneType;
import com.vallania.yjwl_inside.utils.Utils;
import com.vallania.yjwl_inside.widget.StatisticsContentPopWindow;

import java.util.ArrayList;
import java.util.List;

public class CollectionContentAdapter extends RecyclerView.Adapter {

    /**
     * Color and size passed in through the constructor and kept for this adapter instance.
     */
    private int textColor;
    private int textSize;
    /**
     * Row data: onBindViewHolder reads it by position and getItemCount returns its size, so both
     * must read the same list.
     */
    protected List<CollectionStatisticsListBean.ContentBean> list = new ArrayList<>();
    private Context mContext;

    public CollectionContentAdapter(Context context, int textColor, int textSize) {
        this.textColor = textColor;
        this.textSize = textSize;
        mContext = context;
    }

    /**
     * After this, getItemCount returns 0 and no rows are bound until data is added again.
     */
    public void removeAll() {
        list.clear();
        notifyDataSetChanged();
    }

    /**
     * Appends after the existing rows, so 30 rows plus a page of 10 gives 40. A null argument
     * makes addAll throw NullPointerException.
     */
    public void addData(List<CollectionStatisticsListBean.ContentBean> list) {
        this.list.addAll(list);
        notifyDataSetChanged();
    }
    /**
     * Refills the existing list object in place. The else branch runs only if the field has been
     * set to null, and a null argument still throws from addAll.
     */
    public void update(List<CollectionStatisticsListBean.ContentBean> list) {
        if (this.list != null) {
            this.list.clear();
        } else {
            this.list = new ArrayList<>();
        }
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView adds the row itself, while viewGroup still
        // supplies layout params for the row's root view.
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_collection_content, viewGroup, false);
        DetailViewHolder viewHolder = new DetailViewHolder(v);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever returns DetailViewHolder instances.
        DetailViewHolder detailViewHolder = (DetailViewHolder) holder;
        CollectionStatisticsListBean.ContentBean itemData = list.get(position);
        // Every column text passes through Utils.setString before display, so all 24 columns
        // handle the bean values in the same way.
        detailViewHolder.tv_item_advance_content_1.setText(Utils.setString(itemData.getBatchNo()));
        detailViewHolder.tv_item_advance_content_2.setText(Utils.setString(itemData.getTakeOrg()));
        detailViewHolder.tv_item_advance_content_3.setText(Utils.setString(itemData.getArriveOrg()));
        detailViewHolder.tv_item_advance_content_4.setText(Utils.setString(itemData.getOrderCollectStatus()));
        detailViewHolder.tv_item_advance_content_5.setText(Utils.setString(itemData.getIssueType()));
        detailViewHolder.tv_item_advance_content_6.setText(Utils.setString(itemData.getIssueStatus()));
        detailViewHolder.tv_item_advance_content_7.setText(Utils.setString(itemData.getReceiveName()));
        detailViewHolder.tv_item_advance_content_8.setText(Utils.setString(itemData.getReceivePhone()));
        // Two phone columns get handlers: column 8 with ShowPhoneType.RECEIVE and column 18 with
        // ShowPhoneType.SHIP. Both use this row's order number.
        Utils.setOnclickListener(mContext,detailViewHolder.tv_item_advance_content_8, itemData.getOrderNo(), ShowPhoneType.RECEIVE);
        detailViewHolder.tv_item_advance_content_9.setText(Utils.setString(itemData.getPayee()));
        detailViewHolder.tv_item_advance_content_10.setText(Utils.setString(itemData.getBankName()));
        detailViewHolder.tv_item_advance_content_11.setText(Utils.setString(itemData.getBankCode()));
        detailViewHolder.tv_item_advance_content_12.setText(Utils.setString(itemData.getCollectAmount()));
        detailViewHolder.tv_item_advance_content_13.setText(Utils.setString(itemData.getCollectServiceCharge()));
        detailViewHolder.tv_item_advance_content_14.setText(Utils.setString(itemData.getAgencyFreight()));
        detailViewHolder.tv_item_advance_content_15.setText(Utils.setString(itemData.getCollectAmountSum()));
        detailViewHolder.tv_item_advance_content_16.setText(Utils.setString(itemData.getCollectAmountRelity()));
        detailViewHolder.tv_item_advance_content_17.setText(Utils.setString(itemData.getAccount()));
        detailViewHolder.tv_item_advance_content_18.setText(Utils.setString(itemData.getShipPhone()));
        Utils.setOnclickListener(mContext,detailViewHolder.tv_item_advance_content_18, itemData.getOrderNo(), ShowPhoneType.SHIP);
        detailViewHolder.tv_item_advance_content_19.setText(Utils.setString(itemData.getBillingDate()));
        detailViewHolder.tv_item_advance_content_20.setText(Utils.setString(itemData.getSignForDate()));
        detailViewHolder.tv_item_advance_content_21.setText(Utils.setString(itemData.getCollectAmountPayDate()));
        detailViewHolder.tv_item_advance_content_22.setText(Utils.setString(itemData.getPayStall()));
        detailViewHolder.tv_item_advance_content_23.setText(Utils.setString(itemData.getPayOrg()));
        detailViewHolder.tv_item_advance_content_24.setText(Utils.setString(itemData.getSendMessage()));
        // Both branches set a background, so a recycled row drops the stripe of its previous
        // position: odd positions such as 1 and 3 get contentHintColor, and even positions get
        // white.
        if (position % 2 == 1) {
            detailViewHolder.itemView.setBackgroundResource(R.color.contentHintColor);
        } else {
            detailViewHolder.itemView.setBackgroundResource(R.color.colorWhite);
        }

        // Widths in dp are reapplied on every bind. Columns 1 and 11 get 160; 10, 19, 20 and 21
        // get 140; 24 gets 120; all others get 111.
        setWidth(detailViewHolder.tv_item_advance_content_1, 160);
        setWidth(detailViewHolder.tv_item_advance_content_2, 111);
        setWidth(detailViewHolder.tv_item_advance_content_3, 111);
        setWidth(detailViewHolder.tv_item_advance_content_4, 111);
        setWidth(detailViewHolder.tv_item_advance_content_5, 111);
        setWidth(detailViewHolder.tv_item_advance_content_6, 111);
        setWidth(detailViewHolder.tv_item_advance_content_7, 111);
        setWidth(detailViewHolder.tv_item_advance_content_8, 111);
        setWidth(detailViewHolder.tv_item_advance_content_9, 111);
        setWidth(detailViewHolder.tv_item_advance_content_10, 140);
        setWidth(detailViewHolder.tv_item_advance_content_11, 160);
        setWidth(detailViewHolder.tv_item_advance_content_12, 111);
        setWidth(detailViewHolder.tv_item_advance_content_13, 111);
        setWidth(detailViewHolder.tv_item_advance_content_14, 111);
        setWidth(detailViewHolder.tv_item_advance_content_15, 111);
        setWidth(detailViewHolder.tv_item_advance_content_16, 111);
        setWidth(detailViewHolder.tv_item_advance_content_17, 111);
        setWidth(detailViewHolder.tv_item_advance_content_18, 111);
        setWidth(detailViewHolder.tv_item_advance_content_19, 140);
        setWidth(detailViewHolder.tv_item_advance_content_20, 140);
        setWidth(detailViewHolder.tv_item_advance_content_21, 140);
        setWidth(detailViewHolder.tv_item_advance_content_22, 111);
        setWidth(detailViewHolder.tv_item_advance_content_23, 111);
        setWidth(detailViewHolder.tv_item_advance_content_24, 120);
    }

    /**
     * The view's parent must be a LinearLayout, or the cast throws ClassCastException. One dp is
     * subtracted first, so 140 becomes 139 before Utils.dp2px converts it for the width.
     */
    private void setWidth(View view, int width) {
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) view.getLayoutParams(); //取控件textView当前的布局参数
        linearParams.width = Utils.dp2px(mContext, width - 1);
        view.setLayoutParams(linearParams);
    }

    /**
     * mContext must be an Activity, or the cast throws ClassCastException. The popup is created
     * with text, finished through builder(), and shown against view.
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
     * Looks up the 24 column views once per inflated row, so each bind only sets text and size on
     * cached references.
     */
    public class DetailViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_item_advance_content_1;
        private TextView tv_item_advance_content_2;
        private TextView tv_item_advance_content_3;
        private TextView tv_item_advance_content_4;
        private TextView tv_item_advance_content_5;
        private TextView tv_item_advance_content_6;
        private TextView tv_item_advance_content_7;
        private TextView tv_item_advance_content_8;
        private TextView tv_item_advance_content_9;
        private TextView tv_item_advance_content_10;
        private TextView tv_item_advance_content_11;
        private TextView tv_item_advance_content_12;
        private TextView tv_item_advance_content_13;
        private TextView tv_item_advance_content_14;
        private TextView tv_item_advance_content_15;
        private TextView tv_item_advance_content_16;
        private TextView tv_item_advance_content_17;
        private TextView tv_item_advance_content_18;
        private TextView tv_item_advance_content_19;
        private TextView tv_item_advance_content_20;
        private TextView tv_item_advance_content_21;
        private TextView tv_item_advance_content_22;
        private TextView tv_item_advance_content_23;
        private TextView tv_item_advance_content_24;

        public DetailViewHolder(View itemView) {
            super(itemView);
            // findViewById returns null when the layout lacks an id, and the later setText in
            // onBindViewHolder would then throw NullPointerException. item_collection_content must
            // therefore define all 24 ids as TextViews.
            tv_item_advance_content_1 = itemView.findViewById(R.id.tv_item_advance_content_1);
            tv_item_advance_content_2 = itemView.findViewById(R.id.tv_item_advance_content_2);
            tv_item_advance_content_3 = itemView.findViewById(R.id.tv_item_advance_content_3);
            tv_item_advance_content_4 = itemView.findViewById(R.id.tv_item_advance_content_4);
            tv_item_advance_content_5 = itemView.findViewById(R.id.tv_item_advance_content_5);
            tv_item_advance_content_6 = itemView.findViewById(R.id.tv_item_advance_content_6);
            tv_item_advance_content_7 = itemView.findViewById(R.id.tv_item_advance_content_7);
            tv_item_advance_content_8 = itemView.findViewById(R.id.tv_item_advance_content_8);
            tv_item_advance_content_9 = itemView.findViewById(R.id.tv_item_advance_content_9);
            tv_item_advance_content_10 = itemView.findViewById(R.id.tv_item_advance_content_10);
            tv_item_advance_content_11 = itemView.findViewById(R.id.tv_item_advance_content_11);
            tv_item_advance_content_12 = itemView.findViewById(R.id.tv_item_advance_content_12);
            tv_item_advance_content_13 = itemView.findViewById(R.id.tv_item_advance_content_13);
            tv_item_advance_content_14 = itemView.findViewById(R.id.tv_item_advance_content_14);
            tv_item_advance_content_15 = itemView.findViewById(R.id.tv_item_advance_content_15);
            tv_item_advance_content_16 = itemView.findViewById(R.id.tv_item_advance_content_16);
            tv_item_advance_content_17 = itemView.findViewById(R.id.tv_item_advance_content_17);
            tv_item_advance_content_18 = itemView.findViewById(R.id.tv_item_advance_content_18);
            tv_item_advance_content_19 = itemView.findViewById(R.id.tv_item_advance_content_19);
            tv_item_advance_content_20 = itemView.findViewById(R.id.tv_item_advance_content_20);
            tv_item_advance_content_21 = itemView.findViewById(R.id.tv_item_advance_content_21);
            tv_item_advance_content_22 = itemView.findViewById(R.id.tv_item_advance_content_22);
            tv_item_advance_content_23 = itemView.findViewById(R.id.tv_item_advance_content_23);
            tv_item_advance_content_24 = itemView.findViewById(R.id.tv_item_advance_content_24);
        }
    }

    /**
     * Callback type declaring onItemClick, which receives an ArrivalStatisticsDetailBean.
     */
    public interface ClickItemListener {
        void onItemClick(ArrivalStatisticsDetailBean dashboardCount);
    }
}
