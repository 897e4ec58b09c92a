/*
 * Shows collection batch records in a RecyclerView, one row per ContentBean with eleven text
 * columns. Rows enter through addData, which appends, or update, which replaces. removeAll empties
 * the list, and each of these three triggers a full notifyDataSetChanged. onCreateViewHolder
 * inflates item_collection_batchinfo_content, and ButterKnife binds its ViewHolder.
 * onBindViewHolder then fills the texts, gives the phone column a handler, stripes the background
 * and fixes each column's width. getContentList hands out the live list, so edits made through it
 * bypass notification.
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
import com.vallania.yjwl_inside.bean.CollectionBatchInfoStatisticsListBean;
import com.vallania.yjwl_inside.bean.ShowPhoneType;
import com.vallania.yjwl_inside.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class CollectionBatchInfoStatisticsAdapter extends RecyclerView.Adapter {
    /**
     * Backing rows: onBindViewHolder indexes it by adapter position and getItemCount returns its
     * size.
     */
    protected List<CollectionBatchInfoStatisticsListBean.ContentBean> list = new ArrayList<>();
    Context mContext;

    public CollectionBatchInfoStatisticsAdapter(Context context) {
        mContext = context;
    }

    /**
     * Appends after the existing rows, so 20 shown rows plus a page of 20 gives 40. A null
     * argument makes addAll throw NullPointerException.
     */
    public void addData(List<CollectionBatchInfoStatisticsListBean.ContentBean> list) {
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    public void removeAll() {
        list.clear();
        notifyDataSetChanged();
    }

    /**
     * Clears and refills the same list object rather than swapping the reference, so a list
     * already obtained from getContentList shows the new rows. The else branch runs only if the
     * field has been set to null.
     */
    public void update(List<CollectionBatchInfoStatisticsListBean.ContentBean> list) {
        if (this.list != null) {
            this.list.clear();
        } else {
            this.list = new ArrayList<CollectionBatchInfoStatisticsListBean.ContentBean>();
        }
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    public List<CollectionBatchInfoStatisticsListBean.ContentBean> getContentList() {
        return list;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_collection_batchinfo_content, viewGroup, false);
        ViewHolder viewHolder = new ViewHolder(v);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder detailViewHolder, int position) {
        // The cast holds because onCreateViewHolder only ever creates ViewHolder instances.
        ViewHolder viewHolder = ((ViewHolder) detailViewHolder);
        CollectionBatchInfoStatisticsListBean.ContentBean itemData = list.get(position);

        viewHolder.item_notpickup_tv1.setText(Utils.setString(itemData.getSignForDate()));
        viewHolder.item_notpickup_tv2.setText(Utils.setString(itemData.getCollectAmount()));
        viewHolder.item_notpickup_tv3.setText(Utils.setString(itemData.getCollectServiceCharge()));
        viewHolder.item_notpickup_tv4.setText(Utils.setString(itemData.getAgencyFreight()));
        viewHolder.item_notpickup_tv5.setText(Utils.setString(itemData.getSumFee()));
        viewHolder.item_notpickup_tv6.setText(Utils.setString(itemData.getBankName()));
        viewHolder.item_notpickup_tv7.setText(Utils.setString(itemData.getBankCode()));
        viewHolder.item_notpickup_tv8.setText(Utils.setString(itemData.getConsigneePhone()));
        // Column 8 holds the consignee phone. Utils.setOnclickListener receives that view together
        // with this row's order number and ShowPhoneType.CONSIGNEE.
        Utils.setOnclickListener(mContext,viewHolder.item_notpickup_tv8, itemData.getOrderNo(), ShowPhoneType.CONSIGNEE);
        viewHolder.item_notpickup_tv9.setText(Utils.setString(itemData.getModifyTime()));
        viewHolder.item_notpickup_tv10.setText(Utils.setString(itemData.getModifier()));
        viewHolder.item_notpickup_tv11.setText(Utils.setString(itemData.getOrgName()));

        // Both branches set a background, so a recycled row never keeps the stripe of its previous
        // position: positions 1, 3 and 5 get contentHintColor, and 0, 2 and 4 get white.
        if (position % 2 == 1) {
            viewHolder.itemView.setBackgroundResource(R.color.contentHintColor);
        } else {
            viewHolder.itemView.setBackgroundResource(R.color.colorWhite);
        }
        // Widths are reapplied on every bind and are in dp. Columns 1, 7 and 9 get 160, and the
        // rest get 111.
        setWidth(viewHolder.item_notpickup_tv1, 160);
        setWidth(viewHolder.item_notpickup_tv2, 111);
        setWidth(viewHolder.item_notpickup_tv3, 111);
        setWidth(viewHolder.item_notpickup_tv4, 111);
        setWidth(viewHolder.item_notpickup_tv5, 111);
        setWidth(viewHolder.item_notpickup_tv6, 111);
        setWidth(viewHolder.item_notpickup_tv7, 160);
        setWidth(viewHolder.item_notpickup_tv8, 111);
        setWidth(viewHolder.item_notpickup_tv9, 160);
        setWidth(viewHolder.item_notpickup_tv10, 111);
        setWidth(viewHolder.item_notpickup_tv11, 111);
    }

    /**
     * The color is reset to colorBlack_2 first, so a recycled view does not stay blue. A null
     * value returns "-". A positive value such as 5 turns the text blue, attaches listener when it
     * is non-null, and returns "5". A value of 0 or below stays black and returns its digits.
     */
    public String setTextAndColor(Long text, TextView textView, View.OnClickListener listener) {
        textView.setTextColor(mContext.getResources().getColor(R.color.colorBlack_2));
        if (text == null) {
            return "-";
        }
        if (TextUtils.isEmpty(text.toString())) {
            return "-";
        }
        if (text > 0) {
            textView.setTextColor(mContext.getResources().getColor(R.color.colorBlue));
            if (listener != null) {
                textView.setOnClickListener(listener);
            }
        }
        return text.toString();
    }

    /**
     * The view's parent must be a LinearLayout, or the cast throws ClassCastException. One dp is
     * subtracted before conversion, so 160 becomes 159 and is passed to Utils.dp2px, and the
     * result becomes the width.
     */
    private void setWidth(View view, int width) {
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) view.getLayoutParams(); //取控件textView当前的布局参数
        linearParams.width = Utils.dp2px(mContext, width - 1);
        view.setLayoutParams(linearParams);
    }

    @Override
    public int getItemCount() {
        return list.size();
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

        ViewHolder(View view) {
            super(view);
            // Fills the @BindView fields through
            // CollectionBatchInfoStatisticsAdapter$ViewHolder_ViewBinding, which looks up each id
            // in view.
            ButterKnife.bind(this, view);
        }
    }
}
