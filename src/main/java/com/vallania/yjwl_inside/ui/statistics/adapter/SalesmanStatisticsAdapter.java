/*
 * Shows one row per SalesmanStatisticsBean in a RecyclerView, each row made of fixed-width text
 * cells. Callers change the data through addData, update or removeAll; each edits the shared list
 * and then calls notifyDataSetChanged so every row is rebound. onCreateViewHolder inflates a row,
 * and its ViewHolder binds the cell fields with ButterKnife. onBindViewHolder then copies 29 bean
 * values into those cells, stripes the row background by position and resets each cell's width.
 * setTextAndColor is a separate helper that formats a Long and colors its TextView.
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
import com.vallania.yjwl_inside.bean.SalesmanStatisticsBean;
import com.vallania.yjwl_inside.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class SalesmanStatisticsAdapter extends RecyclerView.Adapter {

    /**
     * Callback for a row, receiving that row's bean and a voucher string.
     */
    public interface ClickItemListener {
        void onItemClick(SalesmanStatisticsBean itemData, String voucher);
    }

    /**
     * Null until setClickItemListener is called; the setter replaces any earlier listener and also
     * accepts null.
     */
    private ClickItemListener mclickItemListener = null;

    /**
     * The single source of rows: getItemCount and onBindViewHolder both read it. Any change to it
     * must be followed by a notify call.
     */
    protected List<SalesmanStatisticsBean> list = new ArrayList<>();

    /**
     * Appends after the existing rows; a null argument throws from addAll before any notification.
     */
    public void addData(List<SalesmanStatisticsBean> list) {
        this.list.addAll(list);
        this.notifyDataSetChanged();
    }

    public void removeAll() {
        list.clear();
        this.notifyDataSetChanged();
    }

    /**
     * Refills the same list object instead of swapping it, so a reference taken from
     * getContentList stays current. The elements are copied across, so later edits to the caller's
     * list are not reflected here.
     */
    public void update(List<SalesmanStatisticsBean> list) {
        if (this.list != null) {
            this.list.clear();
        } else {
            this.list = new ArrayList<>();
        }
        this.list.addAll(list);
        this.notifyDataSetChanged();
    }

    /**
     * Returns the adapter's own list, not a copy; editing it directly does not notify the
     * RecyclerView, so call notifyDataSetChanged afterwards.
     */
    public List<SalesmanStatisticsBean> getContentList() {
        return list;
    }

    public void setClickItemListener(ClickItemListener mclickItemListener) {
        this.mclickItemListener = mclickItemListener;
    }

    /**
     * Supplies the color resources in setTextAndColor and the dp conversion in setWidth.
     */
    Context mContext;
    public SalesmanStatisticsAdapter(Context context) {
        mContext = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // attachToRoot is false because the RecyclerView adds the row itself; passing the parent
        // still lets the row layout's own layout params apply.
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_salesman_content, viewGroup, false);
        RecyclerView.ViewHolder viewHolder = new ViewHolder(v);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder detailViewHolder, int i) {
        // The cast holds because onCreateViewHolder only ever creates this ViewHolder type.
        ViewHolder viewHolder = (ViewHolder) detailViewHolder;
        // i lies in 0..list.size()-1 because getItemCount reports list.size().
        SalesmanStatisticsBean itemData = list.get(i);
        viewHolder.mContent1View.setText(Utils.setString(itemData.getBranchOrg()));
        viewHolder.mContent2View.setText(Utils.setString(itemData.getOrgName()));
        viewHolder.mContent3View.setText(Utils.setString(itemData.getTotalMoney()));
        viewHolder.mContent4View.setText(Utils.setString(itemData.getLoginName()));
        viewHolder.mContent5View.setText(Utils.setString(itemData.getDeliveryCollectionSum()));
        viewHolder.mContent6View.setText(Utils.setString(itemData.getDestinationFreight()));
        viewHolder.mContent7View.setText(Utils.setString(itemData.getDestinationReceiptsFee()));
        viewHolder.mContent8View.setText(Utils.setString(itemData.getDestinationDeliverFee()));
        viewHolder.mContent9View.setText(Utils.setString(itemData.getCollectAmount()));
        viewHolder.mContent10View.setText(Utils.setString(itemData.getAgencyFreight()));
        viewHolder.mContent11View.setText(Utils.setString(itemData.getAdvanceFreight()));
        viewHolder.mContent12View.setText(Utils.setString(itemData.getDestinationFreightSum()));
        viewHolder.mContent13View.setText(Utils.setString(itemData.getCollectionSum()));
        viewHolder.mContent14View.setText(Utils.setString(itemData.getPrepaidFreightSum()));
        viewHolder.mContent15View.setText(Utils.setString(itemData.getPrepaidFreight()));
        viewHolder.mContent16View.setText(Utils.setString(itemData.getPrepaidReceiptsFee()));
        viewHolder.mContent17View.setText(Utils.setString(itemData.getPrepaidDeliverFee()));
        viewHolder.mContent18View.setText(Utils.setString(itemData.getPrepaidReceiveFee()));
        viewHolder.mContent18View_1.setText(Utils.setString(itemData.getMonthlyReceiveFee()));
        viewHolder.mContent18View_2.setText(Utils.setString(itemData.getReceiptReceiveFee()));
        viewHolder.mContent19View.setText(Utils.setString(itemData.getPrepaidPremiumFee()));
        viewHolder.mContent20View.setText(Utils.setString(itemData.getMonthlyFreightSum()));
        viewHolder.mContent21View.setText(Utils.setString(itemData.getMonthlyFreight()));
        viewHolder.mContent22View.setText(Utils.setString(itemData.getMonthlyReceiptsFee()));
        viewHolder.mContent23View.setText(Utils.setString(itemData.getMonthlyDeliverFee()));
        viewHolder.mContent24View.setText(Utils.setString(itemData.getReceiptFreightSum()));
        viewHolder.mContent25View.setText(Utils.setString(itemData.getReceiptFreight()));
        viewHolder.mContent26View.setText(Utils.setString(itemData.getReceiptReceipts()));
        viewHolder.mContent27View.setText(Utils.setString(itemData.getReceiptDeliver()));

        // Odd positions get the hint color and even ones white, e.g. position 0 white, 1 hint, 2
        // white. Both branches set a value, so a recycled row never keeps its previous stripe.
        if (i % 2 == 1) {
            viewHolder.itemView.setBackgroundResource(R.color.contentHintColor);
        } else {
            viewHolder.itemView.setBackgroundResource(R.color.colorWhite);
        }
        // Widths are given in dp and are reapplied on every bind. setWidth takes one dp off each
        // value before converting it.
        setWidth(viewHolder.mContent1View, 111);
        setWidth(viewHolder.mContent2View, 120);
        setWidth(viewHolder.mContent3View, 111);
        setWidth(viewHolder.mContent4View, 120);
        setWidth(viewHolder.mContent5View, 140);
        setWidth(viewHolder.mContent6View, 140);
        setWidth(viewHolder.mContent7View, 140);
        setWidth(viewHolder.mContent8View, 140);
        setWidth(viewHolder.mContent9View, 120);
        setWidth(viewHolder.mContent10View, 140);
        setWidth(viewHolder.mContent11View, 111);
        setWidth(viewHolder.mContent12View, 160);
        setWidth(viewHolder.mContent13View, 160);
        setWidth(viewHolder.mContent14View, 160);
        setWidth(viewHolder.mContent15View, 140);
        setWidth(viewHolder.mContent16View, 160);
        setWidth(viewHolder.mContent17View, 160);
        setWidth(viewHolder.mContent18View, 160);
        setWidth(viewHolder.mContent18View_1, 160);
        setWidth(viewHolder.mContent18View_2, 160);
        setWidth(viewHolder.mContent19View, 160);
        setWidth(viewHolder.mContent20View, 160);
        setWidth(viewHolder.mContent21View, 111);
        setWidth(viewHolder.mContent22View, 111);
        setWidth(viewHolder.mContent23View, 111);
        setWidth(viewHolder.mContent24View, 160);
        setWidth(viewHolder.mContent25View, 140);
        setWidth(viewHolder.mContent26View, 140);
        setWidth(viewHolder.mContent27View, 140);
    }

    /**
     * 设置金额显示
     * @param text              数值
     * @param textView          textView
     * @param onClickListener   点击事件
     */
    public String setTextAndColor(Long text, TextView textView, View.OnClickListener onClickListener) {
        // The color is reset first so a recycled TextView that turned blue for a positive value
        // goes back to the default. For example, null gives "-", 0 gives "0" in black, and 5 gives
        // "5" in blue with the listener attached. The returned string is not set on the TextView
        // here; the caller does that.
        textView.setTextColor(mContext.getResources().getColor(R.color.colorBlack_2));
        if (text == null) {
            return "-";
        }
        if (TextUtils.isEmpty(text.toString())) {
            return "-";
        }
        // Only strictly positive values turn blue and become clickable, and only when a listener
        // is supplied.
        if (text > 0) {
            textView.setTextColor(mContext.getResources().getColor(R.color.colorBlue));
            if (onClickListener != null) {
                textView.setOnClickListener(onClickListener);
            }
        }
        return text.toString();
    }

    /**
     * 设置VIew宽度
     * @param view      view
     * @param width     宽度（dp）
     */
    private void setWidth(View view, int width) {
        // The cast requires the cell's parent in the row layout to be a LinearLayout; any other
        // parent throws a ClassCastException here.
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) view.getLayoutParams();
        // One dp is subtracted before conversion, e.g. a width of 111 becomes 110 passed to
        // Utils.dp2px.
        linearParams.width = Utils.dp2px(mContext, width-1);
        // Setting the params again makes the view request a new layout with the changed width.
        view.setLayoutParams(linearParams);
    }


    /**
     * An empty list gives zero rows, so onBindViewHolder is never called.
     */
    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Holds the row's 29 cells; ButterKnife.bind fills the fields in the constructor, so they are
     * null until construction finishes.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_waybill_change_content1)
        TextView mContent1View;
        @BindView(R.id.item_waybill_change_content2)
        TextView mContent2View;
        @BindView(R.id.item_waybill_change_content3)
        TextView mContent3View;
        @BindView(R.id.item_waybill_change_content4)
        TextView mContent4View;
        @BindView(R.id.item_waybill_change_content5)
        TextView mContent5View;
        @BindView(R.id.item_waybill_change_content6)
        TextView mContent6View;
        @BindView(R.id.item_waybill_change_content7)
        TextView mContent7View;
        @BindView(R.id.item_waybill_change_content8)
        TextView mContent8View;
        @BindView(R.id.item_waybill_change_content9)
        TextView mContent9View;
        @BindView(R.id.item_waybill_change_content10)
        TextView mContent10View;
        @BindView(R.id.item_waybill_change_content11)
        TextView mContent11View;
        @BindView(R.id.item_waybill_change_content12)
        TextView mContent12View;
        @BindView(R.id.item_waybill_change_content13)
        TextView mContent13View;
        @BindView(R.id.item_waybill_change_content14)
        TextView mContent14View;
        @BindView(R.id.item_waybill_change_content15)
        TextView mContent15View;
        @BindView(R.id.item_waybill_change_content16)
        TextView mContent16View;
        @BindView(R.id.item_waybill_change_content17)
        TextView mContent17View;
        @BindView(R.id.item_waybill_change_content18)
        TextView mContent18View;
        @BindView(R.id.item_waybill_change_content18_1)
        TextView mContent18View_1;
        @BindView(R.id.item_waybill_change_content18_2)
        TextView mContent18View_2;
        @BindView(R.id.item_waybill_change_content19)
        TextView mContent19View;
        @BindView(R.id.item_waybill_change_content20)
        TextView mContent20View;
        @BindView(R.id.item_waybill_change_content21)
        TextView mContent21View;
        @BindView(R.id.item_waybill_change_content22)
        TextView mContent22View;
        @BindView(R.id.item_waybill_change_content23)
        TextView mContent23View;
        @BindView(R.id.item_waybill_change_content24)
        TextView mContent24View;
        @BindView(R.id.item_waybill_change_content25)
        TextView mContent25View;
        @BindView(R.id.item_waybill_change_content26)
        TextView mContent26View;
        @BindView(R.id.item_waybill_change_content27)
        TextView mContent27View;

        ViewHolder(View view) {
            super(view);
            // Must follow super so itemView is set; it fills every @BindView field from view.
            ButterKnife.bind(this, view);
        }
    }
}
