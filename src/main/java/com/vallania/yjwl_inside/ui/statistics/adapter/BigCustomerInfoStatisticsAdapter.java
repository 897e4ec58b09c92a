/*
 * Shows big-customer statistics rows in a RecyclerView, one row per ContentBean in list. Callers
 * fill list through addData (append), update (replace) or removeAll, and each call triggers a full
 * redraw. onCreateViewHolder inflates one fixed row layout, and ViewHolder gets its 21 TextViews
 * from ButterKnife. onBindViewHolder then writes 21 fields of the item into them, shades alternate
 * rows, and forces each column to a fixed dp width through setWidth. setTextAndColor is a separate
 * helper that formats a Long and colours or enables a TextView by sign.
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
import com.vallania.yjwl_inside.bean.BigCustomerInfoStatisticsListBean;
import com.vallania.yjwl_inside.bean.DistributionWarehousingStatisticsBean;
import com.vallania.yjwl_inside.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * 大客户统计
 */

public class BigCustomerInfoStatisticsAdapter extends RecyclerView.Adapter {
    /**
     * Needed by setWidth for dp-to-pixel conversion and by setTextAndColor for colour lookup.
     */
    Context mContext;
    /**
     * Set through setClickItemListener and null until then.
     */
    private ClickItemListener clickItemListener = null;

    /**
     * Backing rows: adapter position n shows list.get(n).
     */
    protected List<BigCustomerInfoStatisticsListBean.ContentBean> list = new ArrayList<>();
    public BigCustomerInfoStatisticsAdapter(Context context){
        this.mContext=context;
    }
    /**
     * Appends to the current rows, so successive loads accumulate. A null argument throws
     * NullPointerException from addAll.
     */
    public void addData(List<BigCustomerInfoStatisticsListBean.ContentBean> list){
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    public void removeAll(){
        this.list.clear();
        notifyDataSetChanged();
    }

    /**
     * Replaces all rows, unlike addData. For example, 10 rows followed by update with 3 leaves 3
     * rows. A null argument throws at addAll after the old rows are already cleared.
     */
    public void update(List<BigCustomerInfoStatisticsListBean.ContentBean> list) {
        if (this.list != null) {
            this.list.clear();
        } else {
            this.list = new ArrayList<>();
        }
        this.list.addAll(list);
        notifyDataSetChanged();
    }
    /**
     * Returns the live list, not a copy. Changes made through it are not drawn until one of the
     * notify methods runs.
     */
    public List<BigCustomerInfoStatisticsListBean.ContentBean> getContentList() {
        return list;
    }

    public void setClickItemListener(ClickItemListener mclickItemListener) {
        clickItemListener = mclickItemListener;
    }

    /**
     * The view type i is ignored, so every row uses the same layout. attachToRoot is false so that
     * RecyclerView adds the row itself, while viewGroup still supplies the layout params.
     */
    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_big_customer_info_content, viewGroup, false);
        ViewHolder viewHolder = new ViewHolder(v);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder detailViewHolder, int position) {
        // The cast holds because onCreateViewHolder creates only this ViewHolder type.
        ViewHolder viewHolder = (ViewHolder) detailViewHolder;
        BigCustomerInfoStatisticsListBean.ContentBean itemData = list.get(position);
        // Column n of the row gets the nth value below. Every value passes through Utils.setString
        // before display.
        viewHolder.item_big_customer_info_tv1.setText(Utils.setString(itemData.getAmount()));
        viewHolder.item_big_customer_info_tv2.setText(Utils.setString(itemData.getBalance()));
        viewHolder.item_big_customer_info_tv3.setText(Utils.setString(itemData.getDeductType()));
        viewHolder.item_big_customer_info_tv4.setText(Utils.setString(itemData.getFreightTypeAsString()));
        viewHolder.item_big_customer_info_tv5.setText(Utils.setString(itemData.getCreateTime()));
        viewHolder.item_big_customer_info_tv6.setText(Utils.setString(itemData.getTakeOrg()));
        viewHolder.item_big_customer_info_tv7.setText(Utils.setString(itemData.getArriveOrg()));
        viewHolder.item_big_customer_info_tv8.setText(Utils.setString(itemData.getCreateOrderTime()));
        viewHolder.item_big_customer_info_tv9.setText(Utils.setString(itemData.getSignOrderTime()));
        viewHolder.item_big_customer_info_tv10.setText(Utils.setString(itemData.getNullifyOrderTime()));
        viewHolder.item_big_customer_info_tv11.setText(Utils.setString(itemData.getModifyOrderTime()));
        viewHolder.item_big_customer_info_tv12.setText(Utils.setString(itemData.getMonthlyFreight()));
        viewHolder.item_big_customer_info_tv13.setText(Utils.setString(itemData.getReceiptFreight()));
        viewHolder.item_big_customer_info_tv14.setText(Utils.setString(itemData.getMonthlyReceiveFreight()));
        viewHolder.item_big_customer_info_tv15.setText(Utils.setString(itemData.getReceiptReceiveFreight()));
        viewHolder.item_big_customer_info_tv16.setText(Utils.setString(itemData.getMonthlyDeliverFreight()));
        viewHolder.item_big_customer_info_tv17.setText(Utils.setString(itemData.getReceiptDeliverFreight()));
        viewHolder.item_big_customer_info_tv18.setText(Utils.setString(itemData.getMonthlyLabelFreight()));
        viewHolder.item_big_customer_info_tv19.setText(Utils.setString(itemData.getReceiptLabelFreight()));
        viewHolder.item_big_customer_info_tv20.setText(Utils.setString(itemData.getMonthlyTotal()));
        viewHolder.item_big_customer_info_tv21.setText(Utils.setString(itemData.getReceiptTotal()));

        // Positions 0, 2, 4 get white and positions 1, 3 get the hint colour. Both branches set a
        // colour, so a recycled row never keeps the previous row's shade.
        if (position % 2 == 1) {
            //odd
            viewHolder.itemView.setBackgroundResource(R.color.contentHintColor);
        } else {
            //not odd
            viewHolder.itemView.setBackgroundResource(R.color.colorWhite);

        }
        // Widths are given in dp and reapplied on every bind. setWidth subtracts 1, so 111 becomes
        // 110 dp and 160 becomes 159 dp.
        setWidth(viewHolder.item_big_customer_info_tv1, 111);
        setWidth(viewHolder.item_big_customer_info_tv2, 111);
        setWidth(viewHolder.item_big_customer_info_tv3, 111);
        setWidth(viewHolder.item_big_customer_info_tv4, 111);
        setWidth(viewHolder.item_big_customer_info_tv5, 160);
        setWidth(viewHolder.item_big_customer_info_tv6, 120);
        setWidth(viewHolder.item_big_customer_info_tv7, 120);
        setWidth(viewHolder.item_big_customer_info_tv8, 160);
        setWidth(viewHolder.item_big_customer_info_tv9, 160);
        setWidth(viewHolder.item_big_customer_info_tv10, 160);
        setWidth(viewHolder.item_big_customer_info_tv11, 160);
        setWidth(viewHolder.item_big_customer_info_tv12, 111);
        setWidth(viewHolder.item_big_customer_info_tv13, 111);
        setWidth(viewHolder.item_big_customer_info_tv14, 111);
        setWidth(viewHolder.item_big_customer_info_tv15, 120);
        setWidth(viewHolder.item_big_customer_info_tv16, 111);
        setWidth(viewHolder.item_big_customer_info_tv17, 120);
        setWidth(viewHolder.item_big_customer_info_tv18, 111);
        setWidth(viewHolder.item_big_customer_info_tv19, 120);
        setWidth(viewHolder.item_big_customer_info_tv20, 111);
        setWidth(viewHolder.item_big_customer_info_tv21, 111);
    }

    /**
     * Returns the display text for a Long count and styles textView to match. Null gives "-". A
     * value above zero turns the view blue and, if listener is given, makes it clickable.
     */
    public String setTextAndColor(Long text, TextView textView, View.OnClickListener listener) {
        // Resets the colour first, so a recycled view that was blue returns to the default when
        // its value is not positive.
        textView.setTextColor(mContext.getResources().getColor(R.color.colorBlack_2));
        if (text == null) {
            return "-";
        } else if (TextUtils.isEmpty(text.toString())) {
            return "-";
        } else {
            // For example, 5 gives a blue "5" with the listener attached, while 0 or -3 stay in
            // the default colour and return "0" or "-3".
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
     * The view's parent must be a LinearLayout, because the params are cast to
     * LinearLayout.LayoutParams and the cast throws ClassCastException otherwise. The width is
     * converted to pixels with Utils.dp2px after subtracting 1 dp.
     */
    private void setWidth(View view, int width) {
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) view.getLayoutParams();
        linearParams.width = Utils.dp2px(mContext, width - 1);
        view.setLayoutParams(linearParams); //使设置好的布局参数应用到控件
    }
    @Override
    public int getItemCount() {
        // The row count follows list directly, so it changes as soon as list is modified.
        return list.size();
    }
    class ViewHolder extends  RecyclerView.ViewHolder {
        @BindView(R.id.item_big_customer_info_tv1)
        TextView item_big_customer_info_tv1;
        @BindView(R.id.item_big_customer_info_tv2)
        TextView item_big_customer_info_tv2;
        @BindView(R.id.item_big_customer_info_tv3)
        TextView item_big_customer_info_tv3;
        @BindView(R.id.item_big_customer_info_tv4)
        TextView item_big_customer_info_tv4;
        @BindView(R.id.item_big_customer_info_tv5)
        TextView item_big_customer_info_tv5;
        @BindView(R.id.item_big_customer_info_tv6)
        TextView item_big_customer_info_tv6;
        @BindView(R.id.item_big_customer_info_tv7)
        TextView item_big_customer_info_tv7;
        @BindView(R.id.item_big_customer_info_tv8)
        TextView item_big_customer_info_tv8;
        @BindView(R.id.item_big_customer_info_tv9)
        TextView item_big_customer_info_tv9;
        @BindView(R.id.item_big_customer_info_tv10)
        TextView item_big_customer_info_tv10;
        @BindView(R.id.item_big_customer_info_tv11)
        TextView item_big_customer_info_tv11;
        @BindView(R.id.item_big_customer_info_tv12)
        TextView item_big_customer_info_tv12;
        @BindView(R.id.item_big_customer_info_tv13)
        TextView item_big_customer_info_tv13;
        @BindView(R.id.item_big_customer_info_tv14)
        TextView item_big_customer_info_tv14;
        @BindView(R.id.item_big_customer_info_tv15)
        TextView item_big_customer_info_tv15;
        @BindView(R.id.item_big_customer_info_tv16)
        TextView item_big_customer_info_tv16;
        @BindView(R.id.item_big_customer_info_tv17)
        TextView item_big_customer_info_tv17;
        @BindView(R.id.item_big_customer_info_tv18)
        TextView item_big_customer_info_tv18;
        @BindView(R.id.item_big_customer_info_tv19)
        TextView item_big_customer_info_tv19;
        @BindView(R.id.item_big_customer_info_tv20)
        TextView item_big_customer_info_tv20;
        @BindView(R.id.item_big_customer_info_tv21)
        TextView item_big_customer_info_tv21;



        ViewHolder(View view) {
            super(view);
            // Binding runs in the constructor, so all 21 fields are set before any
            // onBindViewHolder call.
            ButterKnife.bind(this, view);
        }

    }

    /**
     * Item-click callback. Its parameter is DistributionWarehousingStatisticsBean, not this
     * adapter's ContentBean.
     */
    public interface ClickItemListener {
        void onItemClick(DistributionWarehousingStatisticsBean item);
    }
}
