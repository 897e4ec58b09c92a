/*
 * Shows salesman performance records as rows of a RecyclerView, one row per ContentBean, each row
 * being a strip of 48 text cells. The adapter owns a single list: addData appends to it, update
 * replaces its contents, removeAll empties it and getContentList exposes it. Each of the three
 * changing methods ends in notifyDataSetChanged, so every visible row is rebound.
 * onCreateViewHolder inflates a row layout and the nested ViewHolder binds its 48 TextViews
 * through ButterKnife. onBindViewHolder then fills the cells from the bean at that position,
 * stripes the row background by parity and forces each cell to a fixed width.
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
import com.vallania.yjwl_inside.bean.SalesmanPerformanceInfoStatisticsListBean;
import com.vallania.yjwl_inside.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * Extends the raw RecyclerView.Adapter type. Framework callbacks therefore receive the base
 * RecyclerView.ViewHolder, and onBindViewHolder has to cast it back.
 */
public class SalesmanPerformanceInfoStatisticsAdapter extends RecyclerView.Adapter {
    /**
     * Backing data for every row: position n in the RecyclerView is element n of this list. It is
     * created up front, so getItemCount works before any data arrives and returns 0.
     */
    protected List<SalesmanPerformanceInfoStatisticsListBean.ContentBean> list = new ArrayList<>();
    /**
     * Used for resources in setTextAndColor and for the dp conversion in setWidth. Inflation uses
     * the parent's context instead.
     */
    Context mContext;
    public SalesmanPerformanceInfoStatisticsAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * Appends to the end and keeps existing rows. The argument's elements are copied into the
     * adapter's own list, so later changes to the caller's list do not show up. A null argument
     * makes addAll throw NullPointerException.
     */
    public void addData(List<SalesmanPerformanceInfoStatisticsListBean.ContentBean> list) {
        this.list.addAll(list);
        // Rebinds all rows, not only the appended range.
        notifyDataSetChanged();
    }

    /**
     * Empties the list in place, so a reference obtained earlier from getContentList sees the
     * empty list too.
     */
    public void removeAll() {
        list.clear();
        notifyDataSetChanged();
    }

    /**
     * Replaces the content: for example, with 20 rows shown and a list of 5 passed, the adapter
     * ends with exactly those 5. The existing list object is reused rather than swapped, so
     * references from getContentList stay live.
     */
    public void update(List<SalesmanPerformanceInfoStatisticsListBean.ContentBean> list) {
        // this.list is protected, so a subclass could have set it to null; this branch recreates
        // the list instead of failing.
        if(this.list != null){
            this.list.clear();
        }else{
            this.list = new ArrayList<>();
        }
        // Copies the elements as addData does. If the argument is this adapter's own list, it was
        // just cleared, so the result is empty.
        this.list.addAll(list);
        notifyDataSetChanged();
    }
    /**
     * Returns the live backing list, not a copy. Changes made through it are not followed by
     * notifyDataSetChanged, so the caller must notify the adapter itself.
     */
    public List<SalesmanPerformanceInfoStatisticsListBean.ContentBean> getContentList() {
        return list;
    }

    @Override
    public int getItemCount() {
        // Row count equals list size. For an empty list it is 0, and onBindViewHolder is then
        // never asked for a position.
        return list.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated against parent with attachToRoot false. The parent supplies layout params for
        // the row root, while RecyclerView attaches the view itself when it places the row.
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_salesman_performance_info_content, parent, false);
        // Every holder is the nested ViewHolder type, which is what makes the cast in
        // onBindViewHolder hold. viewType is ignored because all rows share one layout.
        ViewHolder viewHolder = new ViewHolder(v);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder detailViewHolder, int position) {
        // Holds only because onCreateViewHolder never returns any other holder type.
        ViewHolder viewHolder = (ViewHolder) detailViewHolder;
        // position runs from 0 to getItemCount minus one. get therefore stays in range as long as
        // the list was changed only through the methods that notify.
        SalesmanPerformanceInfoStatisticsListBean.ContentBean itemData = list.get(position);
        // Each cell shows one getter's value passed through Utils.setString. All cells are written
        // on every bind, because a recycled holder still carries the text of the row it showed
        // before.
        viewHolder.item_salesman_info_tv1.setText(Utils.setString(itemData.getDestinationReceivable()));
        viewHolder.item_salesman_info_tv2.setText(Utils.setString(itemData.getDeliveryman()));//接单员
        viewHolder.item_salesman_info_tv3.setText(Utils.setString(itemData.getCreator())); //开单员工
        viewHolder.item_salesman_info_tv4.setText(Utils.setString(itemData.getStatus()));
        viewHolder.item_salesman_info_tv5.setText(Utils.setString(itemData.getBillingDate())); //开单时间
        viewHolder.item_salesman_info_tv6.setText(Utils.setString(itemData.getArrivedDate())); //到达时间
        viewHolder.item_salesman_info_tv7.setText(Utils.setString(itemData.getSignForDate()));  //签收时间
        viewHolder.item_salesman_info_tv8.setText(Utils.setString(itemData.getTakeOrg()));
        viewHolder.item_salesman_info_tv9.setText(Utils.setString(itemData.getArriveOrg()));
        viewHolder.item_salesman_info_tv10.setText(Utils.setString(itemData.getReceiveName()));
        viewHolder.item_salesman_info_tv11.setText(Utils.setString(itemData.getReceivePhone()));
        viewHolder.item_salesman_info_tv12.setText(Utils.setString(itemData.getReceiveAddress()));
        viewHolder.item_salesman_info_tv13.setText(Utils.setString(itemData.getDetailAddress()));
        viewHolder.item_salesman_info_tv14.setText(Utils.setString(itemData.getSubNum()));//运单数
        viewHolder.item_salesman_info_tv15.setText(Utils.setString(itemData.getWeight()));//重量
        viewHolder.item_salesman_info_tv16.setText(Utils.setString(itemData.getVolume()));//体积
        viewHolder.item_salesman_info_tv17.setText(Utils.setString(itemData.getTransportCharge()));
        viewHolder.item_salesman_info_tv18.setText(Utils.setString(itemData.getReceiptsFee()));//回单费
        viewHolder.item_salesman_info_tv19.setText(Utils.setString(itemData.getReceiveFee()));//提货费
        viewHolder.item_salesman_info_tv20.setText(Utils.setString(itemData.getDeliverFee()));//送货费
        viewHolder.item_salesman_info_tv21.setText(Utils.setString(itemData.getPremiumFee()));//保价费
        viewHolder.item_salesman_info_tv22.setText(Utils.setString(itemData.getCollectAmount()));//代收货款
        viewHolder.item_salesman_info_tv23.setText(Utils.setString(itemData.getAgencyFreight()));//代理运费
        viewHolder.item_salesman_info_tv24.setText(Utils.setString(itemData.getAdvanceFreight()));//垫付运费
        viewHolder.item_salesman_info_tv25.setText(Utils.setString(itemData.getPrepaidTotalFee()));//付运费小计
        viewHolder.item_salesman_info_tv26.setText(Utils.setString(itemData.getDestinationTotalFee()));//到达付运费小计
        viewHolder.item_salesman_info_tv27.setText(Utils.setString(itemData.getMonthlyFreight()));//月结运费
        viewHolder.item_salesman_info_tv28.setText(Utils.setString(itemData.getReceiptFreight()));//回单运费
        viewHolder.item_salesman_info_tv29.setText(Utils.setString(itemData.getCollectTotalFee()));//收费用小计
        viewHolder.item_salesman_info_tv30.setText(Utils.setString(itemData.getTotalFee()));  //合计
        viewHolder.item_salesman_info_tv31.setText(Utils.setString(itemData.getPrepaidFreight()));//付运费
        viewHolder.item_salesman_info_tv32.setText(Utils.setString(itemData.getDestinationFreight()));//到达付运费
        viewHolder.item_salesman_info_tv33.setText(Utils.setString(itemData.getMonthlyFreight()));//月结运费
        viewHolder.item_salesman_info_tv34.setText(Utils.setString(itemData.getReceiptFreight()));//回单运费
        viewHolder.item_salesman_info_tv35.setText(Utils.setString(itemData.getPrepaidReceiptsFee()));//付回单费
        viewHolder.item_salesman_info_tv36.setText(Utils.setString(itemData.getDestinationReceiptsFee()));//到达付回单费
        viewHolder.item_salesman_info_tv37.setText(Utils.setString(itemData.getMonthlyReceiptsFee()));//月结回单费
        viewHolder.item_salesman_info_tv38.setText(Utils.setString(itemData.getReceiptReceiptsFee()));//回单回单费
        viewHolder.item_salesman_info_tv39.setText(Utils.setString(itemData.getPrepaidReceiveFee()));//付提货费
        viewHolder.item_salesman_info_tv40.setText(Utils.setString(itemData.getDestinationReceiveFee()));//到达付提货费
        viewHolder.item_salesman_info_tv41.setText(Utils.setString(itemData.getMonthlyReceiveFee()));//月结提货费
        viewHolder.item_salesman_info_tv42.setText(Utils.setString(itemData.getReceiptReceiveFee()));//回单提货费
        viewHolder.item_salesman_info_tv43.setText(Utils.setString(itemData.getPrepaidDeliverFee()));//付送货费
        viewHolder.item_salesman_info_tv44.setText(Utils.setString(itemData.getDestinationDeliverFee()));//到达付送货费
        viewHolder.item_salesman_info_tv45.setText(Utils.setString(itemData.getMonthlyDeliverFee()));//月结送货费
        viewHolder.item_salesman_info_tv46.setText(Utils.setString(itemData.getReceiptDeliverFee()));//回单送货费
        viewHolder.item_salesman_info_tv47.setText(Utils.setString(itemData.getPrepaidPremiumFee()));//付保价费
        viewHolder.item_salesman_info_tv48.setText(Utils.setString(itemData.getDestinationPremiumFee()));//到达付保价费

        // Stripes rows by position: row 0 is white, row 1 uses the hint color, row 2 is white
        // again. Both branches set a color because a recycled holder would otherwise keep the
        // stripe of its previous position.
        if (position % 2 == 1) {
            viewHolder.itemView.setBackgroundResource(R.color.contentHintColor);
        } else {
            viewHolder.itemView.setBackgroundResource(R.color.colorWhite);
        }

        // Widths are in dp and are applied again on every bind, so each cell of a column gets the
        // same width in every row and the columns line up. tv5 to tv7 use 160, tv8 and tv9 use
        // 120, tv12 and tv13 use 220, and the rest use 111.
        setWidth(viewHolder.item_salesman_info_tv1, 111);
        setWidth(viewHolder.item_salesman_info_tv2, 111);
        setWidth(viewHolder.item_salesman_info_tv3, 111);
        setWidth(viewHolder.item_salesman_info_tv4, 111);
        setWidth(viewHolder.item_salesman_info_tv5, 160);
        setWidth(viewHolder.item_salesman_info_tv6, 160);
        setWidth(viewHolder.item_salesman_info_tv7, 160);
        setWidth(viewHolder.item_salesman_info_tv8, 120);
        setWidth(viewHolder.item_salesman_info_tv9, 120);
        setWidth(viewHolder.item_salesman_info_tv10, 111);
        setWidth(viewHolder.item_salesman_info_tv11, 111);
        setWidth(viewHolder.item_salesman_info_tv12, 220);
        setWidth(viewHolder.item_salesman_info_tv13, 220);
        setWidth(viewHolder.item_salesman_info_tv14, 111);
        setWidth(viewHolder.item_salesman_info_tv15, 111);
        setWidth(viewHolder.item_salesman_info_tv16, 111);
        setWidth(viewHolder.item_salesman_info_tv17, 111);
        setWidth(viewHolder.item_salesman_info_tv18, 111);
        setWidth(viewHolder.item_salesman_info_tv19, 111);
        setWidth(viewHolder.item_salesman_info_tv20, 111);
        setWidth(viewHolder.item_salesman_info_tv21, 111);
        setWidth(viewHolder.item_salesman_info_tv22, 111);
        setWidth(viewHolder.item_salesman_info_tv23, 111);
        setWidth(viewHolder.item_salesman_info_tv24, 111);
        setWidth(viewHolder.item_salesman_info_tv25, 111);
        setWidth(viewHolder.item_salesman_info_tv26, 111);
        setWidth(viewHolder.item_salesman_info_tv27, 111);
        setWidth(viewHolder.item_salesman_info_tv28, 111);
        setWidth(viewHolder.item_salesman_info_tv29, 111);
        setWidth(viewHolder.item_salesman_info_tv30, 111);
        setWidth(viewHolder.item_salesman_info_tv31, 111);
        setWidth(viewHolder.item_salesman_info_tv32, 111);
        setWidth(viewHolder.item_salesman_info_tv33, 111);
        setWidth(viewHolder.item_salesman_info_tv34, 111);
        setWidth(viewHolder.item_salesman_info_tv35, 111);
        setWidth(viewHolder.item_salesman_info_tv36, 111);
        setWidth(viewHolder.item_salesman_info_tv37, 111);
        setWidth(viewHolder.item_salesman_info_tv38, 111);
        setWidth(viewHolder.item_salesman_info_tv39, 111);
        setWidth(viewHolder.item_salesman_info_tv40, 111);
        setWidth(viewHolder.item_salesman_info_tv41, 111);
        setWidth(viewHolder.item_salesman_info_tv42, 111);
        setWidth(viewHolder.item_salesman_info_tv43, 111);
        setWidth(viewHolder.item_salesman_info_tv44, 111);
        setWidth(viewHolder.item_salesman_info_tv45, 111);
        setWidth(viewHolder.item_salesman_info_tv46, 111);
        setWidth(viewHolder.item_salesman_info_tv47, 111);
        setWidth(viewHolder.item_salesman_info_tv48, 111);
    }

    //设置文字颜色
    public String setTextAndColor(Long text, TextView textView, View.OnClickListener onClickListener) {
        // Sets the text color of textView and returns the text to show, which the caller still has
        // to pass to setText. For example, null gives "-" in black, 0 or -3 give "0" or "-3" in
        // black, and 7 gives "7" in blue and attaches the listener when one is passed. Black is
        // set before any return, so a reused view that last showed a positive value does not stay
        // blue.
        textView.setTextColor(mContext.getResources().getColor(R.color.colorBlack_2));
        if (text == null)
            return "-";
        if (TextUtils.isEmpty(text.toString()))
            return "-";
        // Only strictly positive counts get the highlight color and the click listener.
        if (text > 0) {
            textView.setTextColor(mContext.getResources().getColor(R.color.colorBlue));
            if (onClickListener != null) {
                textView.setOnClickListener(onClickListener);
            }
        }
        return text.toString();
    }

    /**
     * Overrides one cell's width. The current params are cast to LinearLayout.LayoutParams, so
     * every cell must sit directly inside a LinearLayout in the row layout, or this throws
     * ClassCastException. One dp is taken off before conversion: 111 goes to Utils.dp2px as 110,
     * and 220 as 219.
     */
    private void setWidth(View view, int width) {
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) view.getLayoutParams();
        linearParams.width = Utils.dp2px(mContext, width - 1);// 控件的宽强制设成dp
        // Assigning the params again is what requests a new layout; changing the width field alone
        // does not make the view measure again.
        view.setLayoutParams(linearParams);
    }

    /**
     * Non-static inner class, so each holder keeps a reference to its adapter. Its 48 fields have
     * package access, so the ViewHolder_ViewBinding class in the same package can assign and clear
     * them.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_salesman_info_tv1)
        TextView item_salesman_info_tv1;
        @BindView(R.id.item_salesman_info_tv2)
        TextView item_salesman_info_tv2;
        @BindView(R.id.item_salesman_info_tv3)
        TextView item_salesman_info_tv3;
        @BindView(R.id.item_salesman_info_tv4)
        TextView item_salesman_info_tv4;
        @BindView(R.id.item_salesman_info_tv5)
        TextView item_salesman_info_tv5;
        @BindView(R.id.item_salesman_info_tv6)
        TextView item_salesman_info_tv6;
        @BindView(R.id.item_salesman_info_tv7)
        TextView item_salesman_info_tv7;
        @BindView(R.id.item_salesman_info_tv8)
        TextView item_salesman_info_tv8;
        @BindView(R.id.item_salesman_info_tv9)
        TextView item_salesman_info_tv9;
        @BindView(R.id.item_salesman_info_tv10)
        TextView item_salesman_info_tv10;
        @BindView(R.id.item_salesman_info_tv11)
        TextView item_salesman_info_tv11;
        @BindView(R.id.item_salesman_info_tv12)
        TextView item_salesman_info_tv12;
        @BindView(R.id.item_salesman_info_tv13)
        TextView item_salesman_info_tv13;
        @BindView(R.id.item_salesman_info_tv14)
        TextView item_salesman_info_tv14;
        @BindView(R.id.item_salesman_info_tv15)
        TextView item_salesman_info_tv15;
        @BindView(R.id.item_salesman_info_tv16)
        TextView item_salesman_info_tv16;
        @BindView(R.id.item_salesman_info_tv17)
        TextView item_salesman_info_tv17;
        @BindView(R.id.item_salesman_info_tv18)
        TextView item_salesman_info_tv18;
        @BindView(R.id.item_salesman_info_tv19)
        TextView item_salesman_info_tv19;
        @BindView(R.id.item_salesman_info_tv20)
        TextView item_salesman_info_tv20;
        @BindView(R.id.item_salesman_info_tv21)
        TextView item_salesman_info_tv21;
        @BindView(R.id.item_salesman_info_tv22)
        TextView item_salesman_info_tv22;
        @BindView(R.id.item_salesman_info_tv23)
        TextView item_salesman_info_tv23;
        @BindView(R.id.item_salesman_info_tv24)
        TextView item_salesman_info_tv24;
        @BindView(R.id.item_salesman_info_tv25)
        TextView item_salesman_info_tv25;
        @BindView(R.id.item_salesman_info_tv26)
        TextView item_salesman_info_tv26;
        @BindView(R.id.item_salesman_info_tv27)
        TextView item_salesman_info_tv27;
        @BindView(R.id.item_salesman_info_tv28)
        TextView item_salesman_info_tv28;
        @BindView(R.id.item_salesman_info_tv29)
        TextView item_salesman_info_tv29;
        @BindView(R.id.item_salesman_info_tv30)
        TextView item_salesman_info_tv30;
        @BindView(R.id.item_salesman_info_tv31)
        TextView item_salesman_info_tv31;
        @BindView(R.id.item_salesman_info_tv32)
        TextView item_salesman_info_tv32;
        @BindView(R.id.item_salesman_info_tv33)
        TextView item_salesman_info_tv33;
        @BindView(R.id.item_salesman_info_tv34)
        TextView item_salesman_info_tv34;
        @BindView(R.id.item_salesman_info_tv35)
        TextView item_salesman_info_tv35;
        @BindView(R.id.item_salesman_info_tv36)
        TextView item_salesman_info_tv36;
        @BindView(R.id.item_salesman_info_tv37)
        TextView item_salesman_info_tv37;
        @BindView(R.id.item_salesman_info_tv38)
        TextView item_salesman_info_tv38;
        @BindView(R.id.item_salesman_info_tv39)
        TextView item_salesman_info_tv39;
        @BindView(R.id.item_salesman_info_tv40)
        TextView item_salesman_info_tv40;
        @BindView(R.id.item_salesman_info_tv41)
        TextView item_salesman_info_tv41;
        @BindView(R.id.item_salesman_info_tv42)
        TextView item_salesman_info_tv42;
        @BindView(R.id.item_salesman_info_tv43)
        TextView item_salesman_info_tv43;
        @BindView(R.id.item_salesman_info_tv44)
        TextView item_salesman_info_tv44;
        @BindView(R.id.item_salesman_info_tv45)
        TextView item_salesman_info_tv45;
        @BindView(R.id.item_salesman_info_tv46)
        TextView item_salesman_info_tv46;
        @BindView(R.id.item_salesman_info_tv47)
        TextView item_salesman_info_tv47;
        @BindView(R.id.item_salesman_info_tv48)
        TextView item_salesman_info_tv48;

        ViewHolder(View view) {
            super(view);
            // Fills all 48 fields during construction, so they are non-null before
            // onBindViewHolder first uses the holder. The Unbinder that bind returns is discarded.
            ButterKnife.bind(this, view);
        }
    }
}
