/*
 * Shows a list of warehouse statistics records in a RecyclerView, one wide row per record with
 * about fifty cells. Callers push data in through addData, update or removeAll, and each of these
 * triggers a full refresh. onCreateViewHolder inflates one layout for every row, and
 * onBindViewHolder fills the cells from the record at that position. While filling, it hides or
 * shows optional columns according to the type string given at construction, alternates row
 * backgrounds, and attaches tap handlers. The phone cells use a helper from Utils. Four text cells
 * open a popup with their full text when it runs past ten characters, and that popup needs the
 * stored context to be an Activity.
 */
package com.vallania.yjwl_inside.ui.statistics.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallania.yjwl_inside.R;
import com.vallania.yjwl_inside.bean.ArrivalStatisticsDetailBean;
import com.vallania.yjwl_inside.bean.EntrepotStatisticsInfoBean;
import com.vallania.yjwl_inside.bean.ShowPhoneType;
import com.vallania.yjwl_inside.utils.Utils;
import com.vallania.yjwl_inside.widget.StatisticsContentPopWindow;

import java.util.ArrayList;
import java.util.List;

/**
 * Uses a single view type, so all rows share the same layout and holder class.
 */
public class EntrepotInfoContentAdapter extends RecyclerView.Adapter {
    /**
     * The records shown, in display order. The adapter owns this list, and the mutators below
     * change it in place and then refresh every row.
     */
    protected List<EntrepotStatisticsInfoBean> list = new ArrayList<>();
    private Context mContext;
    private int textColor;
    private int textSize;
    /**
     * Compared only against two literal values in onBindViewHolder. Any other value, including
     * null, shows mTv2 and hides mTv6_1.
     */
    private String mType;

    /**
     * The context is kept for the phone click helper and for the popup. It must be an Activity,
     * because showPopWindow casts it.
     */
    public EntrepotInfoContentAdapter(Context context, int textColor, int textSize ,String type) {
        this.textColor = textColor;
        this.textSize = textSize;
        mContext=context;
        mType=type;
    }

    /**
     * Appends after the existing rows. Passing null makes addAll throw a NullPointerException
     * before any refresh happens.
     */
    public void addData(List<EntrepotStatisticsInfoBean> data) {
        list.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * Empties the list and refreshes, after which getItemCount returns 0.
     */
    public void removeAll() {
        list.clear();
        notifyDataSetChanged();
    }


    /**
     * Replaces the contents rather than appending. For example, with 3 rows shown, calling update
     * with 2 records leaves exactly those 2. The same list object is kept whenever one exists.
     */
    public void update(List<EntrepotStatisticsInfoBean> data) {
        if (list != null) {
            list.clear();
        } else {
            list = new ArrayList<>();
        }
        list.addAll(data);
        notifyDataSetChanged();
    }



    /**
     * The view type parameter is ignored, since only one layout is used. The attachToRoot argument
     * is false because RecyclerView adds the row view itself.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int unuse) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_entrepot_info_content, parent, false);
        DetailViewHolder viewHolder = new DetailViewHolder(view);
        return viewHolder;

    }

    /**
     * Holders are recycled, so every conditional below sets both states, such as VISIBLE and GONE
     * or both background colours. Otherwise a row would keep settings left over from a previous
     * record. The click listeners are also replaced on every bind.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        final DetailViewHolder vh = (DetailViewHolder) holder;

        // RecyclerView passes a position in the range 0 to getItemCount() minus 1, so this get
        // stays within the list.
        final EntrepotStatisticsInfoBean data = this.list.get(position);

        // Every value shown goes through Utils.setString before being set as text.
        vh.mTv1.setText(Utils.setString(data.getRelevanceOrderNo()));
        // For TAKE_STOCK_COUNT, the receivable cell and its separator v_2 are hidden together. For
        // any other type, both are shown.
        if (!"TAKE_STOCK_COUNT".equals(mType)){
            vh.mTv2.setText(Utils.setString(data.getDestinationReceivable()));
            vh.mTv2.setVisibility(View.VISIBLE);
            vh.v_2.setVisibility(View.VISIBLE);
        }else{
            vh.mTv2.setVisibility(View.GONE);
            vh.v_2.setVisibility(View.GONE);
        }

        vh.mTv3.setText(Utils.setString(data.getBillingDate()));
        vh.mTv4.setText(Utils.setString(data.getTakeOrg()));
        vh.mTv5.setText(Utils.setString(data.getArriveOrg()));
        vh.mTv6.setText(Utils.setString(data.getCurrentOrg()));
        // Only ARRIVE_STOCK_COUNT shows the arrival date cell and its separator v_6_1. Every other
        // type hides them.
        if ("ARRIVE_STOCK_COUNT".equals(mType)){
            vh.mTv6_1.setText(Utils.setString(data.getArrivedDate()));
            vh.mTv6_1.setVisibility(View.VISIBLE);
            vh.v_6_1.setVisibility(View.VISIBLE);
        }else{
            vh.mTv6_1.setVisibility(View.GONE);
            vh.v_6_1.setVisibility(View.GONE);
        }

        // The phone cells get their tap behaviour from Utils.setOnclickListener, keyed by the
        // order number and a ShowPhoneType telling the shipper apart from the receiver.
        vh.mTv7.setText(Utils.setString(data.getShipPhone()));
        Utils.setOnclickListener(mContext,vh.mTv7,data.getOrderNo(), ShowPhoneType.SHIP);
        vh.mTv8.setText(Utils.setString(data.getShipName()));

        // Same as the shipper phone cell, but passing ShowPhoneType.RECEIVE.
        vh.mTv9.setText(Utils.setString(data.getReceivePhone()));
        Utils.setOnclickListener(mContext,vh.mTv9,data.getOrderNo(), ShowPhoneType.RECEIVE);
        vh.mTv10.setText(Utils.setString(data.getReceiveName()));
        vh.mTv11.setText(Utils.setString(data.getReceiveMapAddress()));
        vh.mTv12.setText(Utils.setString(data.getReceiveDetailAddress()));

        vh.mTv13.setText(Utils.setString(data.getGoodsName()));
        vh.mTv14.setText(Utils.setString(data.getNum()));
        vh.mTv15.setText(Utils.setString(data.getWeight()));
        vh.mTv16.setText(Utils.setString(data.getVolume()));

        vh.mTv17.setText(Utils.setString(data.getBigCustomerNo()));

        //金额
        vh.mTv18.setText(Utils.setString(data.getTransportCharge()));//运费
        vh.mTv19.setText(Utils.setString(data.getSuggestFreight()));//建议运费
        vh.mTv20.setText(Utils.setString(data.getCollectAmount()));//代收金额
        vh.mTv21.setText(Utils.setString(data.getAgencyFreight()));//代收运费
        vh.mTv22.setText(Utils.setString(data.getAdvanceFreight()));//垫付运费
        vh.mTv23.setText(Utils.setString(data.getDeliverFee()));//送货费
        vh.mTv24.setText(Utils.setString(data.getReceiveFee()));//提货费
        vh.mTv25.setText(Utils.setString(data.getReceiptsFee()));//回单费
        vh.mTv26.setText(Utils.setString(data.getTotalFee()));//总费用
        vh.mTv27.setText(Utils.setString(data.getCollectTotalFee()));//合计代收款
        vh.mTv28.setText(Utils.setString(data.getPrepaidFreight()));//预付运费
        vh.mTv29.setText(Utils.setString(data.getDestinationFreight()));//到付运费
        vh.mTv30.setText(Utils.setString(data.getMonthlyFreight()));//月结运费
        vh.mTv31.setText(Utils.setString(data.getReceiptFreight()));//回单运费
        vh.mTv32.setText(Utils.setString(data.getPrepaidDeliverFee()));//预付送货费
        vh.mTv33.setText(Utils.setString(data.getDestinationDeliverFee()));//到付送货费
        vh.mTv34.setText(Utils.setString(data.getMonthlyDeliverFee()));//月结送货费
        vh.mTv35.setText(Utils.setString(data.getReceiptDeliverFee()));//回单送货费
        vh.mTv36.setText(Utils.setString(data.getPremiumFee()));//保费
        vh.mTv36_1.setText(Utils.setString(data.getPrepaidPremiumFee()));//预付保费
        vh.mTv36_2.setText(Utils.setString(data.getDestinationPremiumFee()));//到付保费
        vh.mTv37.setText(Utils.setString(data.getPremiumAmount()));//保险金额

        vh.mTv38.setText(Utils.setString(data.getPrepaidReceiveFee()));//预付提货费
        vh.mTv38_1.setText(Utils.setString(data.getMonthlyReceiveFee()));//月结提货费
        vh.mTv38_2.setText(Utils.setString(data.getReceiptReceiveFee()));//回单提货费
        vh.mTv39.setText(Utils.setString(data.getPrepaidReceiptsFee()));//预付回单费
        vh.mTv40.setText(Utils.setString(data.getDestinationReceiptsFee()));//到付回单费
        vh.mTv41.setText(Utils.setString(data.getMonthlyReceiptsFee()));//月结回单费
        vh.mTv42.setText(Utils.setString(data.getReceiptReceiptsFee()));//回单费

        vh.mTv43.setText(Utils.setString(data.getCreator()));
        vh.mTv44.setText(Utils.setString(data.getRemark()));
        vh.mTv45.setText(Utils.setString(data.getCompanyRemark()));


        // The receipt flag is shown as the literal text 是 when true and 否 when false.
        if (data.getReceipt()) {
            vh.mTv46.setText("是");
        } else {
            vh.mTv46.setText("否");
        }


        // Rows alternate backgrounds: odd positions such as 1 and 3 use contentHintColor, and even
        // positions such as 0 and 2 use white.
        if (position % 2 == 1) {
            holder.itemView.setBackgroundResource(R.color.contentHintColor);
        } else {
            holder.itemView.setBackgroundResource(R.color.colorWhite);
        }


        // Long texts are shown in full in a popup when tapped
        vh.mTv12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Concatenating with an empty string turns the displayed CharSequence into a
                // String. Because the text is read at tap time, the check reflects whatever record
                // is bound now.
                String temp=""+((TextView)v).getText();
                // Only text longer than 10 characters opens the popup. A 12-character address
                // opens it, while one of exactly 10 characters does nothing.
                if (temp.length()>10) {
                    showPopWindow(temp, v);
                }
            }
        });

        // The remark cell follows the same more-than-10-characters rule.
        vh.mTv44.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String temp=""+((TextView)v).getText();
                if (temp.length()>10) {
                    showPopWindow(temp, v);
                }
            }
        });

        // The company remark cell follows the same rule.
        vh.mTv45.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String temp=""+((TextView)v).getText();
                if (temp.length()>10) {
                    showPopWindow(temp, v);
                }
            }
        });

        // The map address cell follows the same rule.
        vh.mTv11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String temp=""+((TextView)v).getText();
                if (temp.length()>10) {
                    showPopWindow(temp, v);
                }
            }
        });

    }


    /**
     * Creates a new popup on every qualifying tap and anchors it at the tapped view. The cast
     * throws ClassCastException if the adapter was built with a context that is not an Activity.
     */
    private void showPopWindow(String content, View v) {
        StatisticsContentPopWindow addDeliveryPhonePopWindow = new StatisticsContentPopWindow((Activity) mContext, content).builder();
        addDeliveryPhonePopWindow.show(v);
    }

    /**
     * Follows the backing list directly, so it returns 0 after removeAll or after an update with
     * an empty list.
     */
    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * The fields are package-private so the generated binding class can assign them. They are
     * filled by ButterKnife.bind in the constructor, and onBindViewHolder assumes every one of
     * them is non-null.
     */
    class DetailViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_item_entrepot_content_1)
        TextView mTv1;
        @BindView(R.id.tv_item_entrepot_content_2)
        TextView mTv2;
        @BindView(R.id.v_2)
        View v_2;
        @BindView(R.id.tv_item_entrepot_content_3)
        TextView mTv3;
        @BindView(R.id.tv_item_entrepot_content_4)
        TextView mTv4;
        @BindView(R.id.tv_item_entrepot_content_5)
        TextView mTv5;
        @BindView(R.id.tv_item_entrepot_content_7)
        TextView mTv7;
        @BindView(R.id.tv_item_entrepot_content_6)
        TextView mTv6;
        @BindView(R.id.tv_item_entrepot_content_6_1)
        TextView mTv6_1;
        @BindView(R.id.v_6_1)
        View v_6_1;
        @BindView(R.id.tv_item_entrepot_content_8)
        TextView mTv8;
        @BindView(R.id.tv_item_entrepot_content_9)
        TextView mTv9;
        @BindView(R.id.tv_item_entrepot_content_10)
        TextView mTv10;
        @BindView(R.id.tv_item_entrepot_content_11)
        TextView mTv11;
        @BindView(R.id.tv_item_entrepot_content_12)
        TextView mTv12;
        @BindView(R.id.tv_item_entrepot_content_13)
        TextView mTv13;
        @BindView(R.id.tv_item_entrepot_content_14)
        TextView mTv14;
        @BindView(R.id.tv_item_entrepot_content_15)
        TextView mTv15;
        @BindView(R.id.tv_item_entrepot_content_16)
        TextView mTv16;
        @BindView(R.id.tv_item_entrepot_content_17)
        TextView mTv17;
        @BindView(R.id.tv_item_entrepot_content_18)
        TextView mTv18;
        @BindView(R.id.tv_item_entrepot_content_19)
        TextView mTv19;
        @BindView(R.id.tv_item_entrepot_content_20)
        TextView mTv20;
        @BindView(R.id.tv_item_entrepot_content_21)
        TextView mTv21;
        @BindView(R.id.tv_item_entrepot_content_22)
        TextView mTv22;
        @BindView(R.id.tv_item_entrepot_content_23)
        TextView mTv23;
        @BindView(R.id.tv_item_entrepot_content_24)
        TextView mTv24;
        @BindView(R.id.tv_item_entrepot_content_25)
        TextView mTv25;
        @BindView(R.id.tv_item_entrepot_content_26)
        TextView mTv26;
        @BindView(R.id.tv_item_entrepot_content_27)
        TextView mTv27;
        @BindView(R.id.tv_item_entrepot_content_28)
        TextView mTv28;
        @BindView(R.id.tv_item_entrepot_content_29)
        TextView mTv29;
        @BindView(R.id.tv_item_entrepot_content_30)
        TextView mTv30;
        @BindView(R.id.tv_item_entrepot_content_31)
        TextView mTv31;
        @BindView(R.id.tv_item_entrepot_content_32)
        TextView mTv32;
        @BindView(R.id.tv_item_entrepot_content_33)
        TextView mTv33;
        @BindView(R.id.tv_item_entrepot_content_34)
        TextView mTv34;
        @BindView(R.id.tv_item_entrepot_content_35)
        TextView mTv35;
        @BindView(R.id.tv_item_entrepot_content_36)
        TextView mTv36;
        @BindView(R.id.tv_item_entrepot_content_36_1)
        TextView mTv36_1;
        @BindView(R.id.tv_item_entrepot_content_36_2)
        TextView mTv36_2;
        @BindView(R.id.tv_item_entrepot_content_37)
        TextView mTv37;
        @BindView(R.id.tv_item_entrepot_content_38)
        TextView mTv38;
        @BindView(R.id.tv_item_entrepot_content_38_1)
        TextView mTv38_1;
        @BindView(R.id.tv_item_entrepot_content_38_2)
        TextView mTv38_2;
        @BindView(R.id.tv_item_entrepot_content_39)
        TextView mTv39;
        @BindView(R.id.tv_item_entrepot_content_40)
        TextView mTv40;
        @BindView(R.id.tv_item_entrepot_content_41)
        TextView mTv41;
        @BindView(R.id.tv_item_entrepot_content_42)
        TextView mTv42;
        @BindView(R.id.tv_item_entrepot_content_43)
        TextView mTv43;
        @BindView(R.id.tv_item_entrepot_content_44)
        TextView mTv44;
        @BindView(R.id.tv_item_entrepot_content_45)
        TextView mTv45;
        @BindView(R.id.tv_item_entrepot_content_46)
        TextView mTv46;

        /**
         * bind must run after super so itemView is set, and before the holder reaches
         * onBindViewHolder. The Unbinder it returns is not kept.
         */
        DetailViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Callback shape for an item click, taking an ArrivalStatisticsDetailBean.
     */
    public interface ClickItemListener {
        void onItemClick(ArrivalStatisticsDetailBean bean);
    }

}
