/*
 * Fills a RecyclerView with one row per settlement content record, each row a strip of fixed-width
 * text cells. Callers replace, extend or empty the backing list through update, addData or
 * removeAll, and each of these triggers a full redraw. onBindViewHolder writes a record's figures
 * into the cells. It routes the two count cells through setTextAndColor, which turns positive
 * counts blue and clickable. It also fills and shows the extra void columns only when the adapter
 * was built with isSettled true. Taps on a count are passed to the ClickItemListener with code 1
 * or 2 to tell which count was tapped.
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
import com.vallania.yjwl_inside.bean.BigCustomerAccountBean;
import com.vallania.yjwl_inside.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * 大客户结算 列表单内容
 */
public class BigCustomerAccountContentAdapter extends RecyclerView.Adapter {

    /**
     * Used to resolve colours in setTextAndColor and passed to Utils.dp2px in setWidth.
     */
    private Context mContext;
    /* 是否已结算 */
    private boolean isSettled;
    /**
     * Backing list, which starts empty, so getItemCount returns 0 until data arrives;
     * onBindViewHolder indexes it by adapter position.
     */
    protected List<BigCustomerAccountBean.ContentBean> list = new ArrayList<>();
    /**
     * Stays null until setClickItemListener is called. The click handlers call it without a check,
     * and they are attached only to counts greater than 0.
     */
    private ClickItemListener clickItemListener;

    /**
     * isSettled is fixed for the adapter's life and decides on every bind whether the void columns
     * are filled and ll_more is shown.
     */
    public BigCustomerAccountContentAdapter(Context context, boolean isSettled) {
        this.mContext = context;
        this.isSettled = isSettled;
    }


    public void setClickItemListener(ClickItemListener mclickItemListener) {
        this.clickItemListener = mclickItemListener;
    }

    public void removeAll() {
        this.list.clear();
        notifyDataSetChanged();
    }


    /**
     * Appends to the current rows instead of replacing them; the argument must not be null,
     * because ArrayList.addAll throws on null.
     */
    public void addData(List<BigCustomerAccountBean.ContentBean> list) {
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Replaces all rows with the given ones. The else branch covers a subclass having set the
     * protected list to null.
     */
    public void update(List<BigCustomerAccountBean.ContentBean> list) {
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
        // attachToRoot is false because RecyclerView attaches the row itself; viewGroup is still
        // passed so the row's layout params resolve against the parent.
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_bigcustomer_account_content, viewGroup, false);
        DetailViewHolder viewHolder = new DetailViewHolder(v);
        return viewHolder;
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder detailViewHolder, int i) {
        // The cast holds because onCreateViewHolder returns only DetailViewHolder instances.
        DetailViewHolder holder = (DetailViewHolder) detailViewHolder;
        // itemData is captured by the click listeners below, so each listener reports the record
        // bound at this position when it was bound.
        BigCustomerAccountBean.ContentBean itemData = list.get(i);

        holder.tv_item_big_account_2.setText(Utils.setString(itemData.getBigCustomerName()));
        // Tapping a positive total count reports this record with code 1.
        holder.tv_item_big_account_3.setText(setTextAndColor(itemData.getSumCount(), holder.tv_item_big_account_3, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickItemListener.onItemClick(itemData, 1);
            }
        }));
        holder.tv_item_big_account_4.setText(Utils.setString(itemData.getNum()));

        holder.tv_item_big_account_4_1.setText(Utils.setString(itemData.getWeight()));
        holder.tv_item_big_account_4_2.setText(Utils.setString(itemData.getVolume()));

        holder.tv_item_big_account_5.setText(Utils.setString(itemData.getTotalFee()));
        holder.tv_item_big_account_6.setText(Utils.setString(itemData.getMonthlyFreight()));
        holder.tv_item_big_account_7.setText(Utils.setString(itemData.getMonthlyReceiptsFee()));
        holder.tv_item_big_account_8.setText(Utils.setString(itemData.getMonthlyReceiveFee()));
        holder.tv_item_big_account_9.setText(Utils.setString(itemData.getMonthlyDeliverFee()));
        holder.tv_item_big_account_10.setText(Utils.setString(itemData.getReceiptFreight()));
        holder.tv_item_big_account_11.setText(Utils.setString(itemData.getReceiptReceiptsFee()));
        holder.tv_item_big_account_12.setText(Utils.setString(itemData.getReceiptReceiveFee()));
        holder.tv_item_big_account_13.setText(Utils.setString(itemData.getReceiptDeliverFee()));
        // Only a settled adapter writes the void count, number and fee cells; code 2 marks a tap
        // on the void count.
        if (isSettled) {
            holder.tv_item_big_account_14.setText(setTextAndColor(itemData.getVoidSumCount(), holder.tv_item_big_account_14, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickItemListener.onItemClick(itemData, 2);
                }
            }));
            holder.tv_item_big_account_15.setText(Utils.setString(itemData.getVoidNum()));
            holder.tv_item_big_account_16.setText(Utils.setString(itemData.getVoidTotalFee()));
            holder.ll_more.setVisibility(View.VISIBLE);
        } else {
            holder.ll_more.setVisibility(View.GONE);
        }
        // Alternating backgrounds: positions 1 and 3 get contentHintColor, positions 0 and 2 get
        // white. Both branches set a colour so a recycled row never keeps the shade of its
        // previous position.
        if (i % 2 == 1) {
            detailViewHolder.itemView.setBackgroundResource(R.color.contentHintColor);
        } else {
            detailViewHolder.itemView.setBackgroundResource(R.color.colorWhite);
        }
        // Every cell is given the same width on each bind; 111 becomes 110 inside setWidth.
        setWidth(holder.tv_item_big_account_2, 111);
        setWidth(holder.tv_item_big_account_3, 111);
        setWidth(holder.tv_item_big_account_4, 111);
        setWidth(holder.tv_item_big_account_4_1, 111);
        setWidth(holder.tv_item_big_account_4_2, 111);
        setWidth(holder.tv_item_big_account_5, 111);
        setWidth(holder.tv_item_big_account_6, 111);
        setWidth(holder.tv_item_big_account_7, 111);
        setWidth(holder.tv_item_big_account_8, 111);
        setWidth(holder.tv_item_big_account_9, 111);
        setWidth(holder.tv_item_big_account_10, 111);
        setWidth(holder.tv_item_big_account_11, 111);
        setWidth(holder.tv_item_big_account_12, 111);
        setWidth(holder.tv_item_big_account_13, 111);
        setWidth(holder.tv_item_big_account_14, 111);
        setWidth(holder.tv_item_big_account_15, 111);
        setWidth(holder.tv_item_big_account_16, 111);

    }

    /**
     * Reset first: black text and no listener, so a recycled view never keeps a previous row's
     * blue colour or click target. A null count returns "-". A count of 3 turns blue, gets l as
     * its listener if l is non-null, and returns "3". A count of 0 or below stays black and
     * unclickable and returns its digits, such as "0".
     */
    public String setTextAndColor(Integer text, TextView textView, View.OnClickListener l) {
        textView.setTextColor(mContext.getResources().getColor(R.color.colorBlack_2));
        // 复用的控件先清掉旧的点击事件
        textView.setOnClickListener(null);
        if (text == null) {
            return "-";
        }
        if (TextUtils.isEmpty(text.toString())) {
            return "-";
        }
        if (text > 0) {
            textView.setTextColor(mContext.getResources().getColor(R.color.colorBlue));
            if (l != null) {
                textView.setOnClickListener(l);
            }
        }
        return text.toString();
    }


    /**
     * The view's layout params must be LinearLayout.LayoutParams, or the cast throws. The method
     * passes minWidth - 1 to Utils.dp2px and stores the result as the width, so 111 gives
     * dp2px(mContext, 110).
     */
    private void setWidth(View view, int minWidth) {
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) view.getLayoutParams(); //取控件当前的布局参数
        linearParams.width = Utils.dp2px(mContext, minWidth - 1);
        view.setLayoutParams(linearParams); //使设置好的布局参数应用到控件
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Inner class; ButterKnife.bind in its constructor fills the annotated fields from the
     * inflated row.
     */
    class DetailViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_item_big_account_2)
        TextView tv_item_big_account_2;
        @BindView(R.id.tv_item_big_account_3)
        TextView tv_item_big_account_3;
        @BindView(R.id.tv_item_big_account_4)
        TextView tv_item_big_account_4;
        @BindView(R.id.tv_item_big_account_4_1)
        TextView tv_item_big_account_4_1;
        @BindView(R.id.tv_item_big_account_4_2)
        TextView tv_item_big_account_4_2;
        @BindView(R.id.tv_item_big_account_5)
        TextView tv_item_big_account_5;
        @BindView(R.id.tv_item_big_account_6)
        TextView tv_item_big_account_6;
        @BindView(R.id.tv_item_big_account_7)
        TextView tv_item_big_account_7;
        @BindView(R.id.tv_item_big_account_8)
        TextView tv_item_big_account_8;
        @BindView(R.id.tv_item_big_account_9)
        TextView tv_item_big_account_9;
        @BindView(R.id.tv_item_big_account_10)
        TextView tv_item_big_account_10;
        @BindView(R.id.tv_item_big_account_11)
        TextView tv_item_big_account_11;
        @BindView(R.id.tv_item_big_account_12)
        TextView tv_item_big_account_12;
        @BindView(R.id.tv_item_big_account_13)
        TextView tv_item_big_account_13;
        @BindView(R.id.tv_item_big_account_14)
        TextView tv_item_big_account_14;
        @BindView(R.id.tv_item_big_account_15)
        TextView tv_item_big_account_15;
        @BindView(R.id.tv_item_big_account_16)
        TextView tv_item_big_account_16;
        @BindView(R.id.ll_more)
        LinearLayout ll_more;

        DetailViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

        }

    }

    /**
     * identification is 1 when the total count was tapped and 2 when the void count was tapped.
     */
    public interface ClickItemListener {
        void onItemClick(BigCustomerAccountBean.ContentBean contentBean, int identification);
    }
}
