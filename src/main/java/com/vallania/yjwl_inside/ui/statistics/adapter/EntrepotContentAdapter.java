/*
 * Shows one warehouse statistics row per EntrepotStatisticsBean in a RecyclerView, with about
 * forty text columns of amounts, fees and counts. The row list changes only through addData,
 * update or removeAll, and each of them refreshes the whole list with notifyDataSetChanged.
 * onCreateViewHolder inflates the row layout, and DetailViewHolder gets its views through
 * ButterKnife annotations. onBindViewHolder passes each getter through Utils.setString into its
 * column and alternates the row background. The type string given to the constructor decides for
 * the whole adapter whether the second column is shown.
 */
package com.vallania.yjwl_inside.ui.statistics.adapter;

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
import com.vallania.yjwl_inside.bean.ArrivalStatisticsBean;
import com.vallania.yjwl_inside.bean.EntrepotStatisticsBean;
import com.vallania.yjwl_inside.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class EntrepotContentAdapter extends RecyclerView.Adapter {
    Context mContext;
    protected List<EntrepotStatisticsBean> list = new ArrayList<>();//总数据
    /**
     * Fixed at construction and only compared with "TAKE_STOCK_COUNT"; a null type still shows
     * column two, because equals is called on the literal.
     */
    private String mType;

    public EntrepotContentAdapter(Context context, String type) {
        this.mContext = context;
        this.mType = type;
    }

    /**
     * Adds rows after the existing ones; passing null throws from ArrayList.addAll.
     */
    public void addData(List<EntrepotStatisticsBean> newData) {
        list.addAll(newData);
        notifyDataSetChanged();
    }

    public void removeAll() {
        list.clear();
        notifyDataSetChanged();
    }

    /**
     * Empties and refills the same list object, so a list from an earlier getContentList call sees
     * the new rows.
     */
    public void update(List<EntrepotStatisticsBean> list) {
        if (this.list != null) {
            this.list.clear();
        } else {
            this.list = new ArrayList<>();
        }
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Returns the adapter's own list; changing it directly is not followed by a notify call.
     */
    public List<EntrepotStatisticsBean> getContentList() {
        return list;
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int type) {
        // Inflating with the parent but attachToRoot false gives the row the parent's layout
        // params while leaving it to RecyclerView to add the row.
        View v = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_entrepot_content, viewGroup, false);
        DetailViewHolder viewHolder = new DetailViewHolder(v);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder dHolder, int position) {
        // The cast holds because onCreateViewHolder creates only DetailViewHolder instances.
        DetailViewHolder holder = (DetailViewHolder) dHolder;
        EntrepotStatisticsBean itemData = list.get(position);

        holder.mTv1.setText(Utils.setString(itemData.getOrderNum()));//运单号
        // mType never changes, so every row takes the same branch; GONE takes the second column
        // and its divider v_tv2 out of the layout instead of leaving a blank gap.
        if (!"TAKE_STOCK_COUNT".equals(mType)) {
            holder.mTv2.setText(Utils.setString(itemData.getDestinationReceivable()));//目的地应收合计
            holder.mTv2.setVisibility(View.VISIBLE);
            holder.v_tv2.setVisibility(View.VISIBLE);
        } else {
            // In this branch mTv2's text is not set, which has no effect because the view is not
            // shown.
            holder.mTv2.setVisibility(View.GONE);
            holder.v_tv2.setVisibility(View.GONE);
        }
        holder.mTv3.setText(Utils.setString(itemData.getAdvanceFreight()));//预付运费
        holder.mTv4.setText(Utils.setString(itemData.getNum()));//总件数
        holder.mTv5.setText(Utils.setString(itemData.getWeight()));//总重量（kg）
        holder.mTv6.setText(Utils.setString(itemData.getVolume()));//总体积（m³）
        holder.mTv7.setText(Utils.setString(itemData.getTransportCharge()));//到达部运费合计
        holder.mTv8.setText(Utils.setString(itemData.getSuggestFreight()));//建议运费
        holder.mTv9.setText(Utils.setString(itemData.getFreightGrowthRate()));//运费增长率
        holder.mTv10.setText(Utils.setString(itemData.getCollectAmount()));//代收款
        holder.mTv11.setText(Utils.setString(itemData.getAgencyFreight()));//代收运费
        holder.mTv12.setText(Utils.setString(itemData.getDeliverFee()));//送货费
        // Column 13 and its sub-columns are filled further down next to each other; because every
        // view is set on each bind, the order of these calls does not change the result.
        holder.mTv14.setText(Utils.setString(itemData.getReceiveFee()));//接货费
        holder.mTv15.setText(Utils.setString(itemData.getReceiptsFee()));//回单费
        holder.mTv16.setText(Utils.setString(itemData.getTotalFee()));//到达部调车费合计
        holder.mTv17.setText(Utils.setString(itemData.getCollectTotalFee()));//代收调车费合计

        // Columns 18 to 21 and 22 to 25 use the same four payment labels, for freight and for
        // delivery fee respectively.
        holder.mTv18.setText(Utils.setString(itemData.getPrepaidFreight()));//预付
        holder.mTv19.setText(Utils.setString(itemData.getDestinationFreight()));//到付
        holder.mTv20.setText(Utils.setString(itemData.getMonthlyFreight()));//月结
        holder.mTv21.setText(Utils.setString(itemData.getReceiptFreight()));//回单
        holder.mTv22.setText(Utils.setString(itemData.getPrepaidDeliverFee()));//预付
        holder.mTv23.setText(Utils.setString(itemData.getDestinationDeliverFee()));//到付
        holder.mTv24.setText(Utils.setString(itemData.getMonthlyDeliverFee()));//月结
        holder.mTv25.setText(Utils.setString(itemData.getReceiptDeliverFee()));//回单
        // Column 13 is the total premium fee, with 13_1 and 13_2 splitting it into prepaid and
        // pay-on-delivery.
        holder.mTv13.setText(Utils.setString(itemData.getPremiumFee()));//保价费
        holder.mTv13_1.setText(Utils.setString(itemData.getPrepaidPremiumFee()));//预付
        holder.mTv13_2.setText(Utils.setString(itemData.getDestinationPremiumFee()));//到付

        holder.mTv26.setText(Utils.setString(itemData.getPremiumAmount()));//保价金额
        // Columns 27, 27_1 and 27_2 split the receive fee of column 14 by payment method; the
        // split has no pay-on-delivery part.
        holder.mTv27.setText(Utils.setString(itemData.getPrepaidReceiveFee()));//预付接货费
        holder.mTv27_1.setText(Utils.setString(itemData.getMonthlyReceiveFee()));//月结接货费
        holder.mTv27_2.setText(Utils.setString(itemData.getReceiptReceiveFee()));//回单接货费

        holder.mTv28.setText(Utils.setString(itemData.getPrepaidReceiptsFee()));//预付回单费
        holder.mTv29.setText(Utils.setString(itemData.getDestinationReceiptsFee()));//到付回单费
        holder.mTv30.setText(Utils.setString(itemData.getMonthlyReceiptsFee()));//月结回单费
        holder.mTv31.setText(Utils.setString(itemData.getReceiptReceiptsFee()));//回单 回单费
        holder.mTv32.setText(Utils.setString(itemData.getPrepaidTotalFee()));//预付合计
        holder.mTv33.setText(Utils.setString(itemData.getDestinationTotalFee()));//到付合计
        holder.mTv34.setText(Utils.setString(itemData.getMonthlyTotalFee()));//月结合计
        holder.mTv35.setText(Utils.setString(itemData.getReceiptTotalFee()));//回单合计
        // Position parity picks the background, e.g. position 3 gets the hint colour and position
        // 4 white; it is set on each bind because holders are reused.
        if (position % 2 == 1) {
            dHolder.itemView.setBackgroundResource(R.color.contentHintColor);
        } else {
            dHolder.itemView.setBackgroundResource(R.color.colorWhite);
        }

    }


    @Override
    public int getItemCount() {
        return list.size();
    }

    public interface ClickItemListener {
        void onItemClick(ArrivalStatisticsBean bean);
    }

    /**
     * Fields are package-private rather than private because ButterKnife's binding class in this
     * package assigns them directly.
     */
    class DetailViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_entrepot_content_tv1)
        TextView mTv1;
        @BindView(R.id.item_entrepot_content_tv2)
        TextView mTv2;
        @BindView(R.id.v_tv2)
        View v_tv2;
        @BindView(R.id.item_entrepot_content_tv3)
        TextView mTv3;
        @BindView(R.id.item_entrepot_content_tv4)
        TextView mTv4;
        @BindView(R.id.item_entrepot_content_tv5)
        TextView mTv5;
        @BindView(R.id.item_entrepot_content_tv6)
        TextView mTv6;
        @BindView(R.id.item_entrepot_content_tv7)
        TextView mTv7;
        @BindView(R.id.item_entrepot_content_tv8)
        TextView mTv8;
        @BindView(R.id.item_entrepot_content_tv9)
        TextView mTv9;
        @BindView(R.id.item_entrepot_content_tv10)
        TextView mTv10;
        @BindView(R.id.item_entrepot_content_tv11)
        TextView mTv11;
        @BindView(R.id.item_entrepot_content_tv12)
        TextView mTv12;
        /**
         * Fields are declared out of numeric order (14 before 13), which does not matter because
         * each is bound by its id.
         */
        @BindView(R.id.item_entrepot_content_tv14)
        TextView mTv14;
        @BindView(R.id.item_entrepot_content_tv15)
        TextView mTv15;
        @BindView(R.id.item_entrepot_content_tv16)
        TextView mTv16;
        @BindView(R.id.item_entrepot_content_tv17)
        TextView mTv17;
        @BindView(R.id.item_entrepot_content_tv13)
        TextView mTv13;
        @BindView(R.id.item_entrepot_content_tv13_1)
        TextView mTv13_1;
        @BindView(R.id.item_entrepot_content_tv13_2)
        TextView mTv13_2;
        @BindView(R.id.item_entrepot_content_tv18)
        TextView mTv18;
        @BindView(R.id.item_entrepot_content_tv19)
        TextView mTv19;
        @BindView(R.id.item_entrepot_content_tv20)
        TextView mTv20;
        @BindView(R.id.item_entrepot_content_tv21)
        TextView mTv21;
        @BindView(R.id.item_entrepot_content_tv22)
        TextView mTv22;
        @BindView(R.id.item_entrepot_content_tv23)
        TextView mTv23;
        @BindView(R.id.item_entrepot_content_tv24)
        TextView mTv24;
        @BindView(R.id.item_entrepot_content_tv25)
        TextView mTv25;
        @BindView(R.id.item_entrepot_content_tv26)
        TextView mTv26;
        @BindView(R.id.item_entrepot_content_tv27)
        TextView mTv27;
        @BindView(R.id.item_entrepot_content_tv27_1)
        TextView mTv27_1;
        @BindView(R.id.item_entrepot_content_tv27_2)
        TextView mTv27_2;
        @BindView(R.id.item_entrepot_content_tv28)
        TextView mTv28;
        @BindView(R.id.item_entrepot_content_tv29)
        TextView mTv29;
        @BindView(R.id.item_entrepot_content_tv30)
        TextView mTv30;
        @BindView(R.id.item_entrepot_content_tv31)
        TextView mTv31;
        @BindView(R.id.item_entrepot_content_tv32)
        TextView mTv32;
        @BindView(R.id.item_entrepot_content_tv33)
        TextView mTv33;
        @BindView(R.id.item_entrepot_content_tv34)
        TextView mTv34;
        @BindView(R.id.item_entrepot_content_tv35)
        TextView mTv35;

        DetailViewHolder(View view) {
            super(view);
            // Fills every @BindView field from the inflated row; it throws if the layout lacks one
            // of the ids.
            ButterKnife.bind(this, view);
        }
    }
}
