/*
 * Shows one table row per arrival-statistics record, one fixed-width text column per field, inside
 * a RecyclerView. Callers fill or replace the backing list through removeAll, addData or update,
 * each of which calls notifyDataSetChanged. The RecyclerView then calls onCreateViewHolder to
 * inflate item_take_info_content and onBindViewHolder to fill each row. Binding goes through
 * setTextStr, which sets the text and width of a cell and can attach a click that opens a pop
 * window with the full text. Two constructor flags, isChangeOrg and freightChanges, decide which
 * optional columns each row shows.
 */
package com.vallania.yjwl_inside.ui.statistics.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vallania.yjwl_inside.R;
import com.vallania.yjwl_inside.bean.ArrivalStatisticsDetailBean;
import com.vallania.yjwl_inside.bean.ShowPhoneType;
import com.vallania.yjwl_inside.utils.Utils;
import com.vallania.yjwl_inside.widget.StatisticsContentPopWindow;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter whose rows are all DetailViewHolder instances; the flags and text size are
 * fixed at construction and apply to every row.
 */
public class TakeInfoContentAdapter extends RecyclerView.Adapter{

    /**
     * Backing rows, indexed by adapter position; getItemCount returns its size and
     * onBindViewHolder reads from it, so any change must be followed by a notify call.
     */
    protected List<ArrivalStatisticsDetailBean> list = new ArrayList<>();
    private int textColor;
    /**
     * Applied in dip units to the text cells on every bind, so all rows share one text size.
     */
    private int textSize;
    private Context mContext;
    /**
     * When true, rows show the take-freight column and hide the rebate column; when false, they
     * show the rebate column instead.
     */
    private boolean freightChanges;
    /**
     * Drives the change-name and change-org cells and their separator views, which are shown or
     * hidden as a group.
     */
    private boolean isChangeOrg;//是否为变更公司


    /**
     * The context is used for unit conversion and phone click handling, and it is cast to Activity
     * when a pop window opens, so it must be an Activity whenever a clickable cell can be tapped.
     */
    public TakeInfoContentAdapter( Context context,int textColor,int textSize,boolean freightChanges,boolean isChangeOrg){
        this.textColor = textColor;
        this.textSize = textSize;
        mContext = context;
        this.freightChanges = freightChanges;
        this.isChangeOrg = isChangeOrg;
    }
    /**
     * Empties the table; getItemCount becomes 0 after the refresh.
     */
    public void removeAll(){
        list.clear();
        notifyDataSetChanged();
    }

    /**
     * Appends to the current rows rather than replacing them; passing null makes addAll throw a
     * NullPointerException before any refresh.
     */
    public void addData(List<ArrivalStatisticsDetailBean> list){
        this.list.addAll(list);
        notifyDataSetChanged();
    }
    /**
     * Replaces all rows with the given ones, recreating the backing list if a subclass has set it
     * to null; the argument's elements are copied into the adapter's own list.
     */
    public void update(List<ArrivalStatisticsDetailBean> list){
        if (this.list!=null)
            this.list.clear();
        else
            this.list = new ArrayList<>();
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * There is only one row layout, so the view type argument is ignored; attachToRoot is false
     * because RecyclerView adds the view to the parent itself.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_take_info_content, viewGroup, false);
        DetailViewHolder viewHolder = new DetailViewHolder(v);
        return viewHolder;
    }

    /**
     * Recycled holders keep whatever an earlier row set, so every cell whose visibility can change
     * is given an explicit state here before text is filled in.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever returns DetailViewHolder.
        DetailViewHolder detailViewHolder = (DetailViewHolder) holder;
        final ArrivalStatisticsDetailBean itemData = list.get(position);
        // Both branches set all four change views, so a recycled holder never keeps the state left
        // by another row.
        if (isChangeOrg){
            setTextStr(detailViewHolder.tv_item_arrival_content_changename,itemData.getChangeName(),75);
            setTextStr(detailViewHolder.tv_item_arrival_content_changeorg,itemData.getChangeOrg(),120);
            detailViewHolder.tv_item_arrival_content_changename.setVisibility(View.VISIBLE);
            detailViewHolder.tv_item_arrival_content_changeorg.setVisibility(View.VISIBLE);
            detailViewHolder.v_item_arrival_content_changename.setVisibility(View.VISIBLE);
            detailViewHolder.v_item_arrival_content_changeorg.setVisibility(View.VISIBLE);
        }else {
            detailViewHolder.tv_item_arrival_content_changename.setVisibility(View.GONE);
            detailViewHolder.tv_item_arrival_content_changeorg.setVisibility(View.GONE);
            detailViewHolder.v_item_arrival_content_changename.setVisibility(View.GONE);
            detailViewHolder.v_item_arrival_content_changeorg.setVisibility(View.GONE);

        }

        // Each call fixes the cell width in dp as well as its text, and every row uses the same
        // width for a column, so cells in one column line up from row to row.
        setTextStr(detailViewHolder.tv_item_arrival_content_2, itemData.getBillingDate(),140);
        setTextStr(detailViewHolder.tv_item_arrival_content_3, itemData.getArrivedDate(),140);
        setTextStr(detailViewHolder.tv_item_arrival_content_4, itemData.getTakeOrg(),120);
        setTextStr(detailViewHolder.tv_item_arrival_content_5, itemData.getArriveOrg(),120);
        setTextStr(detailViewHolder.tv_item_arrival_content_6, itemData.getCurrentOrg(),120);
        setTextStr(detailViewHolder.tv_item_arrival_content_7, itemData.getShipName(),75);
        setTextStr(detailViewHolder.tv_item_arrival_content_8, itemData.getShipPhone(),80);
        // After the shipper phone text is set, the cell is handed to Utils.setOnclickListener
        // together with the order number and the SHIP phone type.
        Utils.setOnclickListener(mContext, detailViewHolder.tv_item_arrival_content_8, itemData.getOrderNo(), ShowPhoneType.SHIP);
        setTextStr(detailViewHolder.tv_item_arrival_content_9, itemData.getReceiveName(),75);
        setTextStr(detailViewHolder.tv_item_arrival_content_10, itemData.getReceivePhone(),80);
        // Same wiring as the shipper phone, but with the RECEIVE phone type for the receiver's
        // number.
        Utils.setOnclickListener(mContext, detailViewHolder.tv_item_arrival_content_10, itemData.getOrderNo(), ShowPhoneType.RECEIVE);
        // Addresses, goods name and both remarks use the clickable variant, so tapping a cell
        // whose text is longer than 5 characters opens the pop window with the whole text.
        setTextStr(detailViewHolder.tv_item_arrival_content_11, itemData.getReceiveMapAddress(),90,true);
        setTextStr(detailViewHolder.tv_item_arrival_content_12, itemData.getReceiveDetailAddress(),90,true);
        setTextStr(detailViewHolder.tv_item_arrival_content_13, itemData.getGoodsName(),90,true);
        // Numeric and other non-string values pass through Utils.setString before reaching
        // setTextStr, which applies Utils.setString once more to its argument.
        setTextStr(detailViewHolder.tv_item_arrival_content_14, Utils.setString(itemData.getNum()),50);
        setTextStr(detailViewHolder.tv_item_arrival_content_15, Utils.setString(itemData.getWeight()),60);
        setTextStr(detailViewHolder.tv_item_arrival_content_16, Utils.setString(itemData.getVolume()),70);
        setTextStr(detailViewHolder.tv_item_arrival_content_17, Utils.setString(itemData.getBigCustomerNo()),80);
        // When freightChanges is true, the take-freight cell and its separator become visible and
        // are filled in. When it is false, this method does not touch their visibility, so the
        // layout's own state applies.
        if (freightChanges){
            detailViewHolder.tv_item_arrival_content_18_takeFreight.setVisibility(View.VISIBLE);
            detailViewHolder.v_takeFreight.setVisibility(View.VISIBLE);
            setTextStr(detailViewHolder.tv_item_arrival_content_18_takeFreight, Utils.setString(itemData.getTakeFreight()),60);
        }
        setTextStr(detailViewHolder.tv_item_arrival_content_18, Utils.setString(itemData.getTransportCharge()),60);
        // This pairs with the block above: the rebate cell and its separator line are shown only
        // when the take-freight column is not.
        if (!freightChanges){
            detailViewHolder.tv_item_arrival_content_18_1.setVisibility(View.VISIBLE);
            detailViewHolder.tv_item_arrival_content_18_1_line.setVisibility(View.VISIBLE);
            setTextStr(detailViewHolder.tv_item_arrival_content_18_1, Utils.setString(itemData.getRebateFee()),60);
        }else {
            detailViewHolder.tv_item_arrival_content_18_1.setVisibility(View.GONE);
            detailViewHolder.tv_item_arrival_content_18_1_line.setVisibility(View.GONE);
        }
        setTextStr(detailViewHolder.tv_item_arrival_content_19, Utils.setString(itemData.getSuggestFreight()),60);
        setTextStr(detailViewHolder.tv_item_arrival_content_20, Utils.setString(itemData.getCollectAmount()),60);
        setTextStr(detailViewHolder.tv_item_arrival_content_21, Utils.setString(itemData.getAgencyFreight()),60);
        setTextStr(detailViewHolder.tv_item_arrival_content_22, Utils.setString(itemData.getAdvanceFreight()),60);
        setTextStr(detailViewHolder.tv_item_arrival_content_23, Utils.setString(itemData.getDeliverFee()),60);
        setTextStr(detailViewHolder.tv_item_arrival_content_25, Utils.setString(itemData.getReceiveFee()),60);
        setTextStr(detailViewHolder.tv_item_arrival_content_26, Utils.setString(itemData.getReceiptsFee()),50);
        setTextStr(detailViewHolder.tv_item_arrival_content_27, Utils.setString(itemData.getTotalFee()),80);
        setTextStr(detailViewHolder.tv_item_arrival_content_28, Utils.setString(itemData.getCollectTotalFee()),80);
        setTextStr(detailViewHolder.tv_item_arrival_content_29, Utils.setString(itemData.getPrepaidFreight()),60);
        setTextStr(detailViewHolder.tv_item_arrival_content_30, Utils.setString(itemData.getDestinationFreight()),60);
        setTextStr(detailViewHolder.tv_item_arrival_content_31, Utils.setString(itemData.getMonthlyFreight()),60);
        setTextStr(detailViewHolder.tv_item_arrival_content_32, Utils.setString(itemData.getReceiptFreight()),75);
        setTextStr(detailViewHolder.tv_item_arrival_content_33, Utils.setString(itemData.getPrepaidDeliverFee()),75);
        setTextStr(detailViewHolder.tv_item_arrival_content_34, Utils.setString(itemData.getDestinationDeliverFee()),75);
        setTextStr(detailViewHolder.tv_item_arrival_content_35, Utils.setString(itemData.getMonthlyDeliverFee()),75);
        setTextStr(detailViewHolder.tv_item_arrival_content_36, Utils.setString(itemData.getReceiptDeliverFee()),90);
        setTextStr(detailViewHolder.tv_item_arrival_content_37, Utils.setString(itemData.getPremiumFee()),60);
        setTextStr(detailViewHolder.tv_item_arrival_content_37_1, Utils.setString(itemData.getPrepaidPremiumFee()),75);
        setTextStr(detailViewHolder.tv_item_arrival_content_37_2, Utils.setString(itemData.getDestinationPremiumFee()),75);
        setTextStr(detailViewHolder.tv_item_arrival_content_38, Utils.setString(itemData.getPremiumAmount()),60);
        setTextStr(detailViewHolder.tv_item_arrival_content_39, Utils.setString(itemData.getPrepaidReceiveFee()),75);
        setTextStr(detailViewHolder.tv_item_arrival_content_39_0, Utils.setString(itemData.getDestinationReceiveFee()),75);
        setTextStr(detailViewHolder.tv_item_arrival_content_39_1, Utils.setString(itemData.getMonthlyReceiveFee()),75);
        setTextStr(detailViewHolder.tv_item_arrival_content_39_2, Utils.setString(itemData.getReceiptReceiveFee()),90);
        setTextStr(detailViewHolder.tv_item_arrival_content_40, Utils.setString(itemData.getPrepaidReceiptsFee()),75);
        setTextStr(detailViewHolder.tv_item_arrival_content_41, Utils.setString(itemData.getDestinationReceiptsFee()),75);
        setTextStr(detailViewHolder.tv_item_arrival_content_42, Utils.setString(itemData.getMonthlyReceiptsFee()),75);
        setTextStr(detailViewHolder.tv_item_arrival_content_43, Utils.setString(itemData.getReceiptReceiptsFee()),90);
        setTextStr(detailViewHolder.tv_item_arrival_content_44, Utils.setString(itemData.getCreator()),75);
        setTextStr(detailViewHolder.tv_item_arrival_content_45, Utils.setString(itemData.getRemark()),90,true);
        setTextStr(detailViewHolder.tv_item_arrival_content_46, Utils.setString(itemData.getCompanyRemark()),90,true);
        // The receipt flag is shown as text: true gives 是 and false gives 否.
        setTextStr(detailViewHolder.tv_item_arrival_content_47, itemData.getReceipt() ? "是" : "否",75);
        // The related order number is bound last but goes into the first column cell.
        setTextStr(detailViewHolder.tv_item_arrival_content_1,itemData.getRelationOrderNo(),120);


        // Sizes use COMPLEX_UNIT_DIP, so a textSize of 12 becomes 12 dp scaled by the screen
        // density; the cells are listed one by one because the holder keeps them as separate
        // fields.
        detailViewHolder.tv_item_arrival_content_1.setTextSize(TypedValue.COMPLEX_UNIT_DIP,textSize);
        detailViewHolder.tv_item_arrival_content_2.setTextSize(TypedValue.COMPLEX_UNIT_DIP,textSize);
        detailViewHolder.tv_item_arrival_content_3.setTextSize(TypedValue.COMPLEX_UNIT_DIP,textSize);
        detailViewHolder.tv_item_arrival_content_4.setTextSize(TypedValue.COMPLEX_UNIT_DIP,textSize);
        detailViewHolder.tv_item_arrival_content_5.setTextSize(TypedValue.COMPLEX_UNIT_DIP,textSize);
        detailViewHolder.tv_item_arrival_content_6.setTextSize(TypedValue.COMPLEX_UNIT_DIP,textSize);
        detailViewHolder.tv_item_arrival_content_7.setTextSize(TypedValue.COMPLEX_UNIT_DIP,textSize);
        detailViewHolder.tv_item_arrival_content_8.setTextSize(TypedValue.COMPLEX_UNIT_DIP,textSize);
        detailViewHolder.tv_item_arrival_content_9.setTextSize(TypedValue.COMPLEX_UNIT_DIP,textSize);
        detailViewHolder.tv_item_arrival_content_10.setTextSize(TypedValue.COMPLEX_UNIT_DIP,textSize);
        detailViewHolder.tv_item_arrival_content_11.setTextSize(TypedValue.COMPLEX_UNIT_DIP,textSize);
        detailViewHolder.tv_item_arrival_content_12.setTextSize(TypedValue.COMPLEX_UNIT_DIP,textSize);
        detailViewHolder.tv_item_arrival_content_13.setTextSize(TypedValue.COMPLEX_UNIT_DIP,textSize);
        detailViewHolder.tv_item_arrival_content_14.setTextSize(TypedValue.COMPLEX_UNIT_DIP,textSize);
        detailViewHolder.tv_item_arrival_content_15.setTextSize(TypedValue.COMPLEX_UNIT_DIP,textSize);
        detailViewHolder.tv_item_arrival_content_16.setTextSize(TypedValue.COMPLEX_UNIT_DIP,textSize);
        detailViewHolder.tv_item_arrival_content_17.setTextSize(TypedValue.COMPLEX_UNIT_DIP,textSize);
        detailViewHolder.tv_item_arrival_content_18.setTextSize(TypedValue.COMPLEX_UNIT_DIP,textSize);
        detailViewHolder.tv_item_arrival_content_19.setTextSize(TypedValue.COMPLEX_UNIT_DIP,textSize);
        detailViewHolder.tv_item_arrival_content_20.setTextSize(TypedValue.COMPLEX_UNIT_DIP,textSize);
        detailViewHolder.tv_item_arrival_content_21.setTextSize(TypedValue.COMPLEX_UNIT_DIP,textSize);
        detailViewHolder.tv_item_arrival_content_22.setTextSize(TypedValue.COMPLEX_UNIT_DIP,textSize);
        detailViewHolder.tv_item_arrival_content_23.setTextSize(TypedValue.COMPLEX_UNIT_DIP,textSize);
        detailViewHolder.tv_item_arrival_content_25.setTextSize(TypedValue.COMPLEX_UNIT_DIP,textSize);
        detailViewHolder.tv_item_arrival_content_26.setTextSize(TypedValue.COMPLEX_UNIT_DIP,textSize);
        detailViewHolder.tv_item_arrival_content_27.setTextSize(TypedValue.COMPLEX_UNIT_DIP,textSize);
        detailViewHolder.tv_item_arrival_content_28.setTextSize(TypedValue.COMPLEX_UNIT_DIP,textSize);
        detailViewHolder.tv_item_arrival_content_29.setTextSize(TypedValue.COMPLEX_UNIT_DIP,textSize);
        detailViewHolder.tv_item_arrival_content_30.setTextSize(TypedValue.COMPLEX_UNIT_DIP,textSize);
        detailViewHolder.tv_item_arrival_content_31.setTextSize(TypedValue.COMPLEX_UNIT_DIP,textSize);
        detailViewHolder.tv_item_arrival_content_32.setTextSize(TypedValue.COMPLEX_UNIT_DIP,textSize);
        detailViewHolder.tv_item_arrival_content_33.setTextSize(TypedValue.COMPLEX_UNIT_DIP,textSize);
        detailViewHolder.tv_item_arrival_content_34.setTextSize(TypedValue.COMPLEX_UNIT_DIP,textSize);
        detailViewHolder.tv_item_arrival_content_35.setTextSize(TypedValue.COMPLEX_UNIT_DIP,textSize);
        detailViewHolder.tv_item_arrival_content_36.setTextSize(TypedValue.COMPLEX_UNIT_DIP,textSize);
        detailViewHolder.tv_item_arrival_content_37.setTextSize(TypedValue.COMPLEX_UNIT_DIP,textSize);
        detailViewHolder.tv_item_arrival_content_38.setTextSize(TypedValue.COMPLEX_UNIT_DIP,textSize);
        detailViewHolder.tv_item_arrival_content_39.setTextSize(TypedValue.COMPLEX_UNIT_DIP,textSize);
        detailViewHolder.tv_item_arrival_content_39_0.setTextSize(TypedValue.COMPLEX_UNIT_DIP,textSize);
        detailViewHolder.tv_item_arrival_content_39_1.setTextSize(TypedValue.COMPLEX_UNIT_DIP,textSize);
        detailViewHolder.tv_item_arrival_content_39_2.setTextSize(TypedValue.COMPLEX_UNIT_DIP,textSize);
        detailViewHolder.tv_item_arrival_content_40.setTextSize(TypedValue.COMPLEX_UNIT_DIP,textSize);
        detailViewHolder.tv_item_arrival_content_41.setTextSize(TypedValue.COMPLEX_UNIT_DIP,textSize);
        detailViewHolder.tv_item_arrival_content_42.setTextSize(TypedValue.COMPLEX_UNIT_DIP,textSize);
        detailViewHolder.tv_item_arrival_content_43.setTextSize(TypedValue.COMPLEX_UNIT_DIP,textSize);
        detailViewHolder.tv_item_arrival_content_44.setTextSize(TypedValue.COMPLEX_UNIT_DIP,textSize);
        detailViewHolder.tv_item_arrival_content_45.setTextSize(TypedValue.COMPLEX_UNIT_DIP,textSize);
        detailViewHolder.tv_item_arrival_content_46.setTextSize(TypedValue.COMPLEX_UNIT_DIP,textSize);

        detailViewHolder.tv_item_arrival_content_47.setTextSize(TypedValue.COMPLEX_UNIT_DIP,textSize);


        // Alternating background: positions 0, 2, 4 get colorWhite and positions 1, 3, 5 get
        // contentHintColor. The else branch is needed because recycled views keep their old
        // background.
        if (position%2==1){
            detailViewHolder.itemView.setBackgroundResource(R.color.contentHintColor);
        }else {

            detailViewHolder.itemView.setBackgroundResource(R.color.colorWhite);
        }
    }

    /**
     * Plain cell: sets the text through Utils.setString and then the width; it adds no click
     * handling.
     */
    private void setTextStr(View v, String s,int widthDp) {
        ((TextView)v).setText(Utils.setString(s));
        setWidth(v,widthDp);
    }

    /**
     * When canClick is false, this works like the three-argument version and any listener set
     * earlier stays in place. When it is true, each bind replaces the listener.
     */
    private void setTextStr(View v, String s, int widthDp, boolean canClick){

        ((TextView) v).setText(Utils.setString(s));
        setWidth(v, widthDp);
        if (canClick){
            // long texts are shown in full in a pop window on click
            v.setOnClickListener(clickedView -> {
                // The text is read from the clicked view at click time, not captured at bind time,
                // so it always matches what the recycled cell shows now; the empty-string
                // concatenation turns the CharSequence into a String.
                String text = "" + ((TextView) clickedView).getText();
                // Short texts are ignored: "Beijing" (7 characters) opens the pop window, while
                // "Wuhan" (5 characters) does not.
                if (text.length() > 5) {
                    showPopWindow(text, clickedView);
                }
            });
        }


    }

    /**
     * Assumes the cell's parent is a LinearLayout, because the layout params are cast to
     * LinearLayout.LayoutParams. The width passed to Utils.dp2px is one less than requested, so
     * 120 becomes 119 before conversion.
     */
    private void setWidth(View view,int widthDp){
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) view.getLayoutParams();
        linearParams.width = Utils.dp2px(mContext,(widthDp-1));
        // Setting the params again makes the view request a new layout with the new width.
        view.setLayoutParams(linearParams);
    }

    /**
     * Builds a new StatisticsContentPopWindow for each click and shows it anchored to the tapped
     * view through showTop; the cast needs mContext to be an Activity.
     */
    private void showPopWindow(String s, View v){
        new StatisticsContentPopWindow((Activity) mContext,s).builder().showTop(v, true);
    }




    /**
     * Row count comes straight from the backing list, so it is 0 after removeAll.
     */
    @Override
    public int getItemCount() {
        return list.size();
    }


    /**
     * Callback shape that receives the clicked row's bean.
     */
    public interface ClickItemListener{
        void onItemClick(ArrivalStatisticsDetailBean item);
    }



    /**
     * Looks up every cell of one inflated row once, so binding a recycled row needs no further
     * view lookups.
     */
    public class DetailViewHolder extends RecyclerView.ViewHolder{
        private TextView
                tv_item_arrival_content_changename,//变更人
                tv_item_arrival_content_changeorg,//变更公司
                tv_item_arrival_content_1,//关联单号
                tv_item_arrival_content_2,//开单日期
                tv_item_arrival_content_3,//到达日期

                tv_item_arrival_content_4,
                tv_item_arrival_content_5,//目的地
                tv_item_arrival_content_6,//所在地
                tv_item_arrival_content_7,//发货人
                tv_item_arrival_content_8,//发货人电话

                tv_item_arrival_content_9,//收货人
                tv_item_arrival_content_10,//收货人电话
                tv_item_arrival_content_11,//收货地点
                tv_item_arrival_content_12,//收货详细地址
                tv_item_arrival_content_13,//货物名称
                tv_item_arrival_content_14,//件数
                tv_item_arrival_content_15,//重量
                tv_item_arrival_content_16,//体积
                tv_item_arrival_content_17,//大客户编号
                tv_item_arrival_content_18,//运费
                tv_item_arrival_content_18_1,//返点
                tv_item_arrival_content_19,//建议运费
                tv_item_arrival_content_20,//代收金额
                tv_item_arrival_content_21,//代理费
                tv_item_arrival_content_22,//垫付费
                tv_item_arrival_content_23,//送货费
                tv_item_arrival_content_25,//接货费
                tv_item_arrival_content_26,//回扣费
                tv_item_arrival_content_27,//金额总计
                tv_item_arrival_content_28,//代收金额总计
                tv_item_arrival_content_29,//运费预付
                tv_item_arrival_content_30,//运费到付
                tv_item_arrival_content_31,//运费月结
                tv_item_arrival_content_32,//运费回单
                tv_item_arrival_content_33,//送货费预付
                tv_item_arrival_content_34,//送货费到付
                tv_item_arrival_content_35,//送货费月结
                tv_item_arrival_content_36,//送货费回单
                tv_item_arrival_content_37,//保价费
                tv_item_arrival_content_38,//保价金额
                tv_item_arrival_content_39,//接货费预付
                tv_item_arrival_content_39_0,//接货费到付
                tv_item_arrival_content_39_1,//接货费月结
                tv_item_arrival_content_39_2,//接货费回单
                tv_item_arrival_content_40,//回扣费预付
                tv_item_arrival_content_41,//回扣费到付
                tv_item_arrival_content_42,//回扣费月结
                tv_item_arrival_content_43,//回扣费回单
                tv_item_arrival_content_44, //开单人
                tv_item_arrival_content_45, //备注
                tv_item_arrival_content_46,//公司备注
                tv_item_arrival_content_47;//是否回单
        /**
         * Prepaid and on-arrival insurance cells, bound with widths of 75 dp each.
         */
        private TextView
                tv_item_arrival_content_37_1,//保价费预付
                tv_item_arrival_content_37_2;//保价费到付
        /**
         * Plain separator views; the first one pairs with the rebate cell and the other two pair
         * with the change-org and change-name cells, and they are toggled together with those
         * cells.
         */
        private View
                tv_item_arrival_content_18_1_line,//由返点分割
                v_item_arrival_content_changeorg,
                v_item_arrival_content_changename;
        /**
         * Take-freight cell, shown only in freightChanges mode.
         */
        private TextView
                tv_item_arrival_content_18_takeFreight;//接货运费
        /**
         * Separator that goes with the take-freight cell.
         */
        private View
                v_takeFreight;


        /**
         * Each findViewById result is cast to TextView, or kept as a View for separators. A
         * missing id leaves the field null, and binding that field later would throw.
         */
        public DetailViewHolder(View itemView) {
            super(itemView);
            tv_item_arrival_content_changename = (TextView) itemView.findViewById(R.id.tv_item_arrival_content_changename);
            tv_item_arrival_content_changeorg = (TextView) itemView.findViewById(R.id.tv_item_arrival_content_changeorg);
            v_item_arrival_content_changename = itemView.findViewById(R.id.v_item_arrival_content_changename);
            v_item_arrival_content_changeorg = itemView.findViewById(R.id.v_item_arrival_content_changeorg);
            tv_item_arrival_content_1 = (TextView) itemView.findViewById(R.id.tv_item_arrival_content_1);
            tv_item_arrival_content_2 = (TextView) itemView.findViewById(R.id.tv_item_arrival_content_2);
            tv_item_arrival_content_3 = (TextView) itemView.findViewById(R.id.tv_item_arrival_content_3);
            tv_item_arrival_content_4 = (TextView) itemView.findViewById(R.id.tv_item_arrival_content_4);
            tv_item_arrival_content_5 = (TextView) itemView.findViewById(R.id.tv_item_arrival_content_5);
            tv_item_arrival_content_6 = (TextView) itemView.findViewById(R.id.tv_item_arrival_content_6);
            tv_item_arrival_content_7 = (TextView) itemView.findViewById(R.id.tv_item_arrival_content_7);
            tv_item_arrival_content_8 = (TextView) itemView.findViewById(R.id.tv_item_arrival_content_8);
            tv_item_arrival_content_9 = (TextView) itemView.findViewById(R.id.tv_item_arrival_content_9);
            tv_item_arrival_content_10 = (TextView) itemView.findViewById(R.id.tv_item_arrival_content_10);
            tv_item_arrival_content_11 = (TextView) itemView.findViewById(R.id.tv_item_arrival_content_11);
            tv_item_arrival_content_12 = (TextView) itemView.findViewById(R.id.tv_item_arrival_content_12);
            tv_item_arrival_content_13 = (TextView) itemView.findViewById(R.id.tv_item_arrival_content_13);
            tv_item_arrival_content_14 = (TextView) itemView.findViewById(R.id.tv_item_arrival_content_14);
            tv_item_arrival_content_15 = (TextView) itemView.findViewById(R.id.tv_item_arrival_content_15);
            tv_item_arrival_content_16 = (TextView) itemView.findViewById(R.id.tv_item_takegrow_16);
            tv_item_arrival_content_17 = (TextView) itemView.findViewById(R.id.tv_item_arrival_content_17);
            v_takeFreight = itemView.findViewById(R.id.v_takeFreight);
            tv_item_arrival_content_18_takeFreight = (TextView) itemView.findViewById(R.id.tv_item_arrival_content_18_takeFreight);
            tv_item_arrival_content_18 = (TextView) itemView.findViewById(R.id.tv_item_arrival_content_18);
            tv_item_arrival_content_18_1 = (TextView) itemView.findViewById(R.id.tv_item_arrival_content_18_1);
            tv_item_arrival_content_18_1_line = itemView.findViewById(R.id.tv_item_arrival_content_18_1_line);
            tv_item_arrival_content_19 = (TextView) itemView.findViewById(R.id.tv_item_arrival_content_19);
            tv_item_arrival_content_20 = (TextView) itemView.findViewById(R.id.tv_item_arrival_content_20);
            tv_item_arrival_content_21 = (TextView) itemView.findViewById(R.id.tv_item_arrival_content_21);
            tv_item_arrival_content_22 = (TextView) itemView.findViewById(R.id.tv_item_arrival_content_22);
            tv_item_arrival_content_23 = (TextView) itemView.findViewById(R.id.tv_item_arrival_content_23);
            tv_item_arrival_content_25 = (TextView) itemView.findViewById(R.id.tv_item_arrival_content_25);
            tv_item_arrival_content_26 = (TextView) itemView.findViewById(R.id.tv_item_arrival_content_26);
            tv_item_arrival_content_27 = (TextView) itemView.findViewById(R.id.tv_item_arrival_content_27);
            tv_item_arrival_content_28 = (TextView) itemView.findViewById(R.id.tv_item_arrival_content_28);
            tv_item_arrival_content_29 = (TextView) itemView.findViewById(R.id.tv_item_arrival_content_29);
            tv_item_arrival_content_30 = (TextView) itemView.findViewById(R.id.tv_item_arrival_content_30);
            tv_item_arrival_content_31 = (TextView) itemView.findViewById(R.id.tv_item_arrival_content_31);
            tv_item_arrival_content_32 = (TextView) itemView.findViewById(R.id.tv_item_arrival_content_32);
            tv_item_arrival_content_33 = (TextView) itemView.findViewById(R.id.tv_item_arrival_content_33);
            tv_item_arrival_content_34 = (TextView) itemView.findViewById(R.id.tv_item_arrival_content_34);
            tv_item_arrival_content_35 = (TextView) itemView.findViewById(R.id.tv_item_arrival_content_35);
            tv_item_arrival_content_36 = (TextView) itemView.findViewById(R.id.tv_item_arrival_content_36);
            tv_item_arrival_content_37 = (TextView) itemView.findViewById(R.id.tv_item_arrival_content_37);
            tv_item_arrival_content_37_1 = (TextView) itemView.findViewById(R.id.tv_item_arrival_content_37_1);
            tv_item_arrival_content_37_2 = (TextView) itemView.findViewById(R.id.tv_item_arrival_content_37_2);
            tv_item_arrival_content_38 = (TextView) itemView.findViewById(R.id.tv_item_arrival_content_38);
            tv_item_arrival_content_39 = (TextView) itemView.findViewById(R.id.tv_item_arrival_content_39);
            tv_item_arrival_content_39_0 = (TextView) itemView.findViewById(R.id.tv_item_arrival_content_39_0);
            tv_item_arrival_content_39_1 = (TextView) itemView.findViewById(R.id.tv_item_arrival_content_39_1);
            tv_item_arrival_content_39_2 = (TextView) itemView.findViewById(R.id.tv_item_arrival_content_39_2);
            tv_item_arrival_content_40 = (TextView) itemView.findViewById(R.id.tv_item_arrival_content_40);
            tv_item_arrival_content_41 = (TextView) itemView.findViewById(R.id.tv_item_arrival_content_41);
            tv_item_arrival_content_42 = (TextView) itemView.findViewById(R.id.tv_item_arrival_content_42);
            tv_item_arrival_content_43 = (TextView) itemView.findViewById(R.id.tv_item_arrival_content_43);
            tv_item_arrival_content_44 = (TextView) itemView.findViewById(R.id.tv_item_arrival_content_44);
            tv_item_arrival_content_45 = (TextView) itemView.findViewById(R.id.tv_item_arrival_content_45);
            tv_item_arrival_content_46 = (TextView) itemView.findViewById(R.id.tv_item_arrival_content_46);
            tv_item_arrival_content_47= (TextView) itemView.findViewById(R.id.tv_item_arrival_content_47);

        }
    }


}
