/*
 * Feeds a RecyclerView table of arrival statistics details, where each ArrivalStatisticsDetailBean
 * becomes one row whose cells are filled, sized and, for long text, made clickable. Callers
 * replace or append rows through removeAll, addData and update, and each of these changes list and
 * then asks the view to redraw every row. onCreateViewHolder inflates a single row layout and
 * binds its cells into DetailViewHolder. onBindViewHolder writes one bean's fields into those
 * cells and uses freightChanges to decide which optional fee cells appear. Rows alternate between
 * two background colors by position.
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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallania.yjwl_inside.R;
import com.vallania.yjwl_inside.bean.ArrivalStatisticsDetailBean;
import com.vallania.yjwl_inside.bean.ShowPhoneType;
import com.vallania.yjwl_inside.utils.Utils;
import com.vallania.yjwl_inside.widget.StatisticsContentPopWindow;

import java.util.ArrayList;
import java.util.List;

public class ArrivalInfoContentAdapter extends RecyclerView.Adapter {

    /**
     * Backing rows. The list starts empty, is changed only through the public mutators and is read
     * by onBindViewHolder and getItemCount.
     */
    protected List<ArrivalStatisticsDetailBean> list = new ArrayList<>();
    /**
     * Used for dp conversion, for phone-cell click handling and as the Activity for popups.
     * Because showPopWindow casts it, it should be an Activity whenever a long-text cell can be
     * clicked.
     */
    private Context mContext;
    private int textColor;
    private int textSize;
    /**
     * When true, the take-freight cell is shown and the rebate-fee cell hidden. When false, the
     * rebate-fee cell is shown instead.
     */
    private boolean freightChanges;

    /**
     * 明细列表
     *
     * @param textColor 列表中的字体颜色
     * @param textSize  字体大小
     */
    public ArrivalInfoContentAdapter(Context context, int textColor, int textSize, boolean freightChanges) {
        super();
        this.textColor = textColor;
        this.textSize = textSize;

        this.mContext = context;
        this.freightChanges = freightChanges;
    }

    /**
     * Empties the table. The full data-set notification makes the RecyclerView rebind every
     * visible row from scratch.
     */
    public void removeAll() {
        this.list.clear();
        notifyDataSetChanged();
    }

    /**
     * Appends after the existing rows; for example, 10 rows plus 5 new ones gives 15. A null
     * argument makes addAll throw.
     */
    public void addData(List<ArrivalStatisticsDetailBean> list) {
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Replaces all rows with the given ones. The null branch recreates the list if the protected
     * field has been set to null, so the addAll below always has a target.
     */
    public void update(List<ArrivalStatisticsDetailBean> list) {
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
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Only one view type exists, so viewType is ignored and every row uses the same layout.
        int layoutID = R.layout.item_arrival_info_content;
        // attachToRoot is false because the RecyclerView adds the row itself. The parent is still
        // passed so the layout's root parameters are resolved against it.
        View v = LayoutInflater.from(parent.getContext())
                .inflate(layoutID, parent, false);
        DetailViewHolder viewHolder = new DetailViewHolder(v);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates DetailViewHolder instances.
        DetailViewHolder detailViewHolder = (DetailViewHolder) holder;
        ArrivalStatisticsDetailBean itemData = list.get(position);
        // Each call sets a cell's text and a fixed width in dp, so every row gets the same column
        // widths.
        setTextStr(detailViewHolder.mTv1, Utils.setString(itemData.getDestinationReceivable()), 80);//目的地应收
        setTextStr(detailViewHolder.mTv2, itemData.getBillingDate(), 140);//结算日期
        setTextStr(detailViewHolder.mTv3, itemData.getTakeOrg(), 120);//揽货网点
        setTextStr(detailViewHolder.mTv4, itemData.getArriveOrg(), 120);//到达网点
        setTextStr(detailViewHolder.mTv5, itemData.getCurrentOrg(), 120);//当前网点
        setTextStr(detailViewHolder.mTv6, itemData.getArrivedDate(), 140);//签收/到达 时间
        setTextStr(detailViewHolder.mTv7, itemData.getShipName(), 75);//发货单位
        setTextStr(detailViewHolder.mTv8, itemData.getShipPhone(), 80);//发货电话
        // The phone cells also get a click action, keyed by the order number and by a
        // ShowPhoneType that tells the shipping side from the receiving side.
        Utils.setOnclickListener(mContext, detailViewHolder.mTv8, itemData.getOrderNo(), ShowPhoneType.SHIP);
        setTextStr(detailViewHolder.mTv9, itemData.getReceiveName(), 75);//收货单位
        setTextStr(detailViewHolder.mTv10, itemData.getReceivePhone(), 80);//收货电话
        Utils.setOnclickListener(mContext, detailViewHolder.mTv10, itemData.getOrderNo(), ShowPhoneType.RECEIVE);
        // Address, goods and remark cells pass true, which adds the popup on click for long text.
        setTextStr(detailViewHolder.mTv11, itemData.getReceiveMapAddress(), 90, true);//收货地址
        setTextStr(detailViewHolder.mTv12, itemData.getReceiveDetailAddress(), 90, true);//收货详细地址
        setTextStr(detailViewHolder.mTv13, itemData.getGoodsName(), 90, true);//货物种类
        setTextStr(detailViewHolder.mTv14, Utils.setString(itemData.getNum()), 50);//件数
        setTextStr(detailViewHolder.mTv15, Utils.setString(itemData.getWeight()), 60);//总重量
        setTextStr(detailViewHolder.mTv16, Utils.setString(itemData.getVolume()), 70);//总体积
        setTextStr(detailViewHolder.mTv17, Utils.setString(itemData.getBigCustomerNo()), 80);//大客户单号

        // The take-freight cell and its divider are made visible and filled only when
        // freightChanges is true. Otherwise they keep whatever visibility the layout gives them.
        if (freightChanges) {
            detailViewHolder.tv_item_takeFreight.setVisibility(View.VISIBLE);
            detailViewHolder.v_takeFreight.setVisibility(View.VISIBLE);
            setTextStr(detailViewHolder.tv_item_takeFreight, Utils.setString(itemData.getTakeFreight()), 60);
        }
        setTextStr(detailViewHolder.mTv18, Utils.setString(itemData.getTransportCharge()), 60);

        // The rebate fee and its divider line appear only when freightChanges is false. Otherwise
        // they are set to GONE, so they take no width in the row.
        if (!freightChanges) {
            //显示
            setTextStr(detailViewHolder.mRebateFee18, Utils.setString(itemData.getRebateFee()), 60);
            detailViewHolder.mRebateFeeLine.setVisibility(View.VISIBLE);
            detailViewHolder.mRebateFee18.setVisibility(View.VISIBLE);
        } else {
            //隐藏
            detailViewHolder.mRebateFeeLine.setVisibility(View.GONE);
            detailViewHolder.mRebateFee18.setVisibility(View.GONE);
        }

        setTextStr(detailViewHolder.mTv19, Utils.setString(itemData.getSuggestFreight()), 60);//建议运费
        setTextStr(detailViewHolder.mTv20, Utils.setString(itemData.getCollectAmount()), 60);//代收款
        setTextStr(detailViewHolder.mTv21, Utils.setString(itemData.getAgencyFreight()), 60);//代收运费
        setTextStr(detailViewHolder.mTv22, Utils.setString(itemData.getAdvanceFreight()), 60);//垫付运费
        setTextStr(detailViewHolder.mTv23, Utils.setString(itemData.getDeliverFee()), 60);//送货费
        setTextStr(detailViewHolder.mTv24, Utils.setString(itemData.getReceiveFee()), 60);//收货费用
        setTextStr(detailViewHolder.mTv25, Utils.setString(itemData.getReceiptsFee()), 50);//回单费
        setTextStr(detailViewHolder.mTv26, Utils.setString(itemData.getTotalFee()), 80);//应付总计
        setTextStr(detailViewHolder.mTv27, Utils.setString(itemData.getCollectTotalFee()), 80);//代收总计
        setTextStr(detailViewHolder.mTv28, Utils.setString(itemData.getPrepaidFreight()), 60);//现付运费
        setTextStr(detailViewHolder.mTv29, Utils.setString(itemData.getDestinationFreight()), 60);//到付运费
        setTextStr(detailViewHolder.mTv30, Utils.setString(itemData.getMonthlyFreight()), 60);//月结运费
        setTextStr(detailViewHolder.mTv31, Utils.setString(itemData.getReceiptFreight()), 75);//回单运费
        setTextStr(detailViewHolder.mTv32, Utils.setString(itemData.getPrepaidDeliverFee()), 75);//现付送货费
        setTextStr(detailViewHolder.mTv33, Utils.setString(itemData.getDestinationDeliverFee()), 75);//到付送货费
        setTextStr(detailViewHolder.mTv34, Utils.setString(itemData.getMonthlyDeliverFee()), 75);//月付送货费
        setTextStr(detailViewHolder.mTv35, Utils.setString(itemData.getReceiptDeliverFee()), 90);//回单送货费
        setTextStr(detailViewHolder.mTv36, Utils.setString(itemData.getPremiumFee()), 60);//保费
        setTextStr(detailViewHolder.mTv36_1, Utils.setString(itemData.getPrepaidPremiumFee()), 75);//现付保费
        setTextStr(detailViewHolder.mTv36_2, Utils.setString(itemData.getDestinationPremiumFee()), 75);//到付保费
        setTextStr(detailViewHolder.mTv37, Utils.setString(itemData.getPremiumAmount()), 60);//保额
        setTextStr(detailViewHolder.mTv38, Utils.setString(itemData.getPrepaidReceiveFee()), 75);//现付收货费用
        setTextStr(detailViewHolder.mTv38_3, Utils.setString(itemData.getDestinationReceiveFee()), 75);//到付收货费用
        setTextStr(detailViewHolder.mTv38_1, Utils.setString(itemData.getMonthlyReceiveFee()), 75);//月付收货费用
        setTextStr(detailViewHolder.mTv38_2, Utils.setString(itemData.getReceiptReceiveFee()), 90);//回单收货费用
        setTextStr(detailViewHolder.mTv39, Utils.setString(itemData.getPrepaidReceiptsFee()), 75);//现付回单费
        setTextStr(detailViewHolder.mTv40, Utils.setString(itemData.getDestinationReceiptsFee()), 75);//到付回单费
        setTextStr(detailViewHolder.mTv41, Utils.setString(itemData.getMonthlyReceiptsFee()), 75);//月付回单费
        setTextStr(detailViewHolder.mTv42, Utils.setString(itemData.getReceiptReceiptsFee()), 90);//回单回单费
        setTextStr(detailViewHolder.mTv43, Utils.setString(itemData.getCreator()), 75);//录单员
        setTextStr(detailViewHolder.mTv44, Utils.setString(itemData.getRemark()), 90, true);//订单备注
        setTextStr(detailViewHolder.mTv45, Utils.setString(itemData.getCompanyRemark()), 90, true);
        // getReceipt is a flag, shown as one of two fixed labels for true and false.
        setTextStr(detailViewHolder.mTv46, itemData.getReceipt() ? "是" : "否", 75);//是否回单

        // Odd positions get the hint color and even positions get white; for example, position 0
        // is white, 1 is tinted and 2 is white. Both branches are needed because a recycled holder
        // keeps its last background.
        if (position % 2 == 1) {
            detailViewHolder.itemView.setBackgroundResource(R.color.contentHintColor);
        } else {
            holder.itemView.setBackgroundResource(R.color.colorWhite);
        }
    }

    /**
     * Plain cell: the text passes through Utils.setString before display, and then the width is
     * applied. No click listener is set here.
     */
    private void setTextStr(View view, String str, int width) {
        ((TextView) view).setText(Utils.setString(str));
        setWidth(view, width);
    }

    /**
     * Same as the three-argument form, plus the popup click listener when noWrap is true.
     */
    private void setTextStr(View view, String str, int width, boolean noWrap) {
        ((TextView) view).setText(Utils.setString(str));
        setWidth(view, width);
        if (noWrap) {
            // long text is shown in full in a popup on click
            view.setOnClickListener(clickedView -> {
                // The text is read from the clicked view at click time, so a recycled cell always
                // shows its current content. Appending an empty string turns the CharSequence into
                // a String.
                String textStr = ((TextView) clickedView).getText() + "";
                // Only text longer than five characters opens a popup: six characters do, five do
                // not.
                if (textStr.length() > 5) {
                    showPopWindow(textStr, clickedView);
                }
            });
        }
    }

    /**
     * Requires the cell's layout parameters to be LinearLayout.LayoutParams, so each cell must sit
     * directly in a LinearLayout. Any other parameter type makes this cast throw
     * ClassCastException.
     */
    private void setWidth(View view, int width) {
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) view.getLayoutParams();
        // One is subtracted before conversion; for example, a width of 80 passes 79 to
        // Utils.dp2px, and the result becomes the width in pixels.
        linearParams.width = Utils.dp2px(mContext, width - 1);
        // Setting the parameters again makes the view lay itself out with the new width.
        view.setLayoutParams(linearParams);
    }

    private void showPopWindow(String str, View view) {
        // Casts the context to Activity and builds a StatisticsContentPopWindow holding the full
        // text. showTop then anchors it to the clicked cell.
        new StatisticsContentPopWindow((Activity) mContext, str).builder().showTop(view, true);
    }

    @Override
    public int getItemCount() {
        // The row count follows the list, so an empty list shows no rows.
        return list.size();
    }

    /**
     * Holds every cell of one row. ButterKnife fills the fields from the annotated ids, which
     * requires the fields to be non-private.
     */
    class DetailViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_item_arrival_content_1)
        TextView mTv1;
        @BindView(R.id.tv_item_arrival_content_2)
        TextView mTv2;
        @BindView(R.id.tv_item_arrival_content_3)
        TextView mTv3;
        @BindView(R.id.tv_item_arrival_content_4)
        TextView mTv4;
        @BindView(R.id.tv_item_arrival_content_5)
        TextView mTv5;
        @BindView(R.id.tv_item_arrival_content_7)
        TextView mTv7;
        @BindView(R.id.tv_item_arrival_content_6)
        TextView mTv6;
        @BindView(R.id.tv_item_arrival_content_8)
        TextView mTv8;
        @BindView(R.id.tv_item_arrival_content_9)
        TextView mTv9;
        @BindView(R.id.tv_item_arrival_content_10)
        TextView mTv10;
        @BindView(R.id.tv_item_arrival_content_11)
        TextView mTv11;
        @BindView(R.id.tv_item_arrival_content_12)
        TextView mTv12;
        @BindView(R.id.tv_item_arrival_content_13)
        TextView mTv13;
        @BindView(R.id.tv_item_arrival_content_14)
        TextView mTv14;
        @BindView(R.id.tv_item_arrival_content_15)
        TextView mTv15;
        @BindView(R.id.tv_item_arrival_content_16)
        TextView mTv16;
        @BindView(R.id.tv_item_arrival_content_17)
        TextView mTv17;
        @BindView(R.id.tv_item_takeFreight)
        TextView tv_item_takeFreight;
        @BindView(R.id.v_takeFreight)
        View v_takeFreight;
        @BindView(R.id.tv_item_arrival_content_18)
        TextView mTv18;
        @BindView(R.id.tv_item_arrival_content_18_rebateFee)
        TextView mRebateFee18;
        @BindView(R.id.tv_item_arrival_content_18_rebateFee_line)
        View mRebateFeeLine;
        @BindView(R.id.tv_item_arrival_content_19)
        TextView mTv19;
        @BindView(R.id.tv_item_arrival_content_20)
        TextView mTv20;
        @BindView(R.id.tv_item_arrival_content_21)
        TextView mTv21;
        @BindView(R.id.tv_item_arrival_content_22)
        TextView mTv22;
        @BindView(R.id.tv_item_arrival_content_23)
        TextView mTv23;
        @BindView(R.id.tv_item_arrival_content_24)
        TextView mTv24;
        @BindView(R.id.tv_item_arrival_content_25)
        TextView mTv25;
        @BindView(R.id.tv_item_arrival_content_26)
        TextView mTv26;
        @BindView(R.id.tv_item_arrival_content_27)
        TextView mTv27;
        @BindView(R.id.tv_item_arrival_content_28)
        TextView mTv28;
        @BindView(R.id.tv_item_arrival_content_29)
        TextView mTv29;
        @BindView(R.id.tv_item_arrival_content_30)
        TextView mTv30;
        @BindView(R.id.tv_item_arrival_content_31)
        TextView mTv31;
        @BindView(R.id.tv_item_arrival_content_32)
        TextView mTv32;
        @BindView(R.id.tv_item_arrival_content_33)
        TextView mTv33;
        @BindView(R.id.tv_item_arrival_content_34)
        TextView mTv34;
        @BindView(R.id.tv_item_arrival_content_35)
        TextView mTv35;
        @BindView(R.id.tv_item_arrival_content_36)
        TextView mTv36;
        @BindView(R.id.tv_item_arrival_content_36_1)
        TextView mTv36_1;
        @BindView(R.id.tv_item_arrival_content_36_2)
        TextView mTv36_2;
        @BindView(R.id.tv_item_arrival_content_37)
        TextView mTv37;
        @BindView(R.id.tv_item_arrival_content_38)
        TextView mTv38;
        @BindView(R.id.tv_item_arrival_content_38_3)
        TextView mTv38_3;
        @BindView(R.id.tv_item_arrival_content_38_1)
        TextView mTv38_1;
        @BindView(R.id.tv_item_arrival_content_38_2)
        TextView mTv38_2;
        @BindView(R.id.tv_item_arrival_content_39)
        TextView mTv39;
        @BindView(R.id.tv_item_arrival_content_40)
        TextView mTv40;
        @BindView(R.id.tv_item_arrival_content_41)
        TextView mTv41;
        @BindView(R.id.tv_item_arrival_content_42)
        TextView mTv42;
        @BindView(R.id.tv_item_arrival_content_43)
        TextView mTv43;
        @BindView(R.id.tv_item_arrival_content_44)
        TextView mTv44;
        @BindView(R.id.tv_item_arrival_content_45)
        TextView mTv45;
        @BindView(R.id.tv_item_arrival_content_46)
        TextView mTv46;

        DetailViewHolder(View view) {
            super(view);
            // Binds all annotated fields from the row view. A missing id therefore fails here,
            // when the holder is created.
            ButterKnife.bind(this, view);
        }

    }

    /**
     * Callback type that receives the bean of a clicked row.
     */
    public interface ClickItemListener {
        void onItemClick(ArrivalStatisticsDetailBean itemBean);
    }
}
