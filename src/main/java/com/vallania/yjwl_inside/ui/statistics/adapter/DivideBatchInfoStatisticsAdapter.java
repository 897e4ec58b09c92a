/*
 * Supplies a RecyclerView with one table-like row per
 * DivideBatchInfoStatisticsListBean.ContentBean, and each row shows 24 values of that bean in
 * TextViews. Callers fill the shared list through addData, update or removeAll, and each of these
 * ends with notifyDataSetChanged so every visible row is rebound. onCreateViewHolder inflates
 * item_divide_batchinfo_content and wraps it in the ButterKnife-bound ViewHolder. onBindViewHolder
 * then writes the texts, picks a striped background from the row position and fixes each column's
 * width in dp so the columns line up.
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
import com.vallania.yjwl_inside.bean.DistributionWarehousingStatisticsBean;
import com.vallania.yjwl_inside.bean.DivideBatchInfoStatisticsListBean;
import com.vallania.yjwl_inside.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * 分成批次统计
 */
public class DivideBatchInfoStatisticsAdapter extends RecyclerView.Adapter {

    /**
     * Used to read colors and to convert dp widths to pixels, so it must stay valid while rows are
     * being bound.
     */
    Context mContext;
    /**
     * Stored by setClickItemListener and null until that method is called.
     */
    private ClickItemListener clickItemListener = null;

    /**
     * Holds the rows in display order. getItemCount and onBindViewHolder read it directly, and
     * every method here that changes it then calls notifyDataSetChanged.
     */
    protected List<DivideBatchInfoStatisticsListBean.ContentBean> list = new ArrayList<>();

    public DivideBatchInfoStatisticsAdapter(Context context) {
        mContext = context;
    }

    /**
     * Appends after the current rows, so repeated calls build up one list. A null argument makes
     * addAll throw a NullPointerException.
     */
    public void addData(List<DivideBatchInfoStatisticsListBean.ContentBean> cards){
        list.addAll(cards);
        notifyDataSetChanged();
    }

    public void removeAll(){
        list.clear();
        notifyDataSetChanged();
    }

    /**
     * Replaces the contents in place, keeping the same list object, so a reference obtained
     * earlier from getContentList sees the new rows. If contentList is null, the list is cleared
     * and addAll then throws before the adapter is notified.
     */
    public void update(List<DivideBatchInfoStatisticsListBean.ContentBean> contentList){
        if (list != null){
            list.clear();
        }else {
            list = new ArrayList<>();
        }
        list.addAll(contentList);
        notifyDataSetChanged();
    }

    /**
     * Returns the live backing list, not a copy. Changes made through it are not shown until a
     * notify method runs.
     */
    public List<DivideBatchInfoStatisticsListBean.ContentBean> getContentList(){
        return list;
    }

    public void setClickItemListener(ClickItemListener mclickItemListener) {
        this.clickItemListener = mclickItemListener;
    }



    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself. The parent is still
        // passed so that the layout's root params are resolved against it.
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_divide_batchinfo_content, viewGroup, false);
        ViewHolder viewHolder = new ViewHolder(v);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder detailViewHolder, final int position) {
        // This cast holds because onCreateViewHolder only ever returns this adapter's ViewHolder.
        final ViewHolder viewHolder = (ViewHolder) detailViewHolder;
        final DivideBatchInfoStatisticsListBean.ContentBean itemData = list.get(position);

        // Each bean value passes through Utils.setString before display. The column order follows
        // the tv1 to tv22 ids, with tv5_1 and tv13_1 placed right after tv5 and tv13.
        viewHolder.item_notpickup_tv1.setText(Utils.setString(itemData.getNodeOrgName()));
        viewHolder.item_notpickup_tv2.setText(Utils.setString(itemData.getProportionStatusStr()));
        viewHolder.item_notpickup_tv3.setText(Utils.setString(itemData.getProportionMoney()));
        viewHolder.item_notpickup_tv4.setText(Utils.setString(itemData.getNodeProportion()));
        viewHolder.item_notpickup_tv5.setText(Utils.setString(itemData.getProportionAmount()));
        viewHolder.item_notpickup_tv5_1.setText(Utils.setString(itemData.getRebateFeeReceived()));
        viewHolder.item_notpickup_tv6.setText(Utils.setString(itemData.getProportionReceiveFee()));
        viewHolder.item_notpickup_tv7.setText(Utils.setString(itemData.getProportionDeliverFee()));
        viewHolder.item_notpickup_tv8.setText(Utils.setString(itemData.getSumProportionTotal()));
        viewHolder.item_notpickup_tv9.setText(Utils.setString(itemData.getProportionTimeStr()));
        viewHolder.item_notpickup_tv10.setText(Utils.setString(itemData.getGrantTimeStr()));
        viewHolder.item_notpickup_tv11.setText(Utils.setString(itemData.getTakeOrgName()));
        viewHolder.item_notpickup_tv12.setText(Utils.setString(itemData.getArriveOrgName()));
        viewHolder.item_notpickup_tv13.setText(Utils.setString(itemData.getTransportCharge()));
        viewHolder.item_notpickup_tv13_1.setText(Utils.setString(itemData.getRebateFee()));
        viewHolder.item_notpickup_tv14.setText(Utils.setString(itemData.getPremiumFee()));
        viewHolder.item_notpickup_tv15.setText(Utils.setString(itemData.getReceiveFee()));
        viewHolder.item_notpickup_tv16.setText(Utils.setString(itemData.getDeliverFee()));
        viewHolder.item_notpickup_tv17.setText(Utils.setString(itemData.getTakeTimeStr()));
        viewHolder.item_notpickup_tv18.setText(Utils.setString(itemData.getSignTimeStr()));
        viewHolder.item_notpickup_tv19.setText(Utils.setString(itemData.getBigCustomSettleTimeStr()));
        viewHolder.item_notpickup_tv20.setText(Utils.setString(itemData.getTakePaymentType()));
        viewHolder.item_notpickup_tv21.setText(Utils.setString(itemData.getSignPaymentType()));
        viewHolder.item_notpickup_tv22.setText(Utils.setString(itemData.getBigCustomPaymentType()));

        // Both branches set a background because rows are recycled. Without the else branch, a
        // view first used at position 1 would keep the hint color when rebound at position 2. For
        // example, positions 0, 2 and 4 are white, while 1, 3 and 5 use the hint color.
        if (position % 2 == 1) {//余数是1的用灰色背景
            viewHolder.itemView.setBackgroundResource(R.color.contentHintColor);
        } else {
            viewHolder.itemView.setBackgroundResource(R.color.colorWhite);
        }


        // Widths are given in dp: 111 for the name, status, amount and fee columns, and 160 for
        // the time and payment-type columns (tv9, tv10 and tv17 to tv22).
        setWidth(viewHolder.item_notpickup_tv1,111);
        setWidth(viewHolder.item_notpickup_tv2,111);
        setWidth(viewHolder.item_notpickup_tv3,111);
        setWidth(viewHolder.item_notpickup_tv4,111);
        setWidth(viewHolder.item_notpickup_tv5,111);
        setWidth(viewHolder.item_notpickup_tv5_1,111);
        setWidth(viewHolder.item_notpickup_tv6,111);
        setWidth(viewHolder.item_notpickup_tv7,111);
        setWidth(viewHolder.item_notpickup_tv8,111);
        setWidth(viewHolder.item_notpickup_tv9,160);
        setWidth(viewHolder.item_notpickup_tv10,160);
        setWidth(viewHolder.item_notpickup_tv11,111);
        setWidth(viewHolder.item_notpickup_tv12,111);
        setWidth(viewHolder.item_notpickup_tv13,111);
        setWidth(viewHolder.item_notpickup_tv13_1,111);
        setWidth(viewHolder.item_notpickup_tv14,111);
        setWidth(viewHolder.item_notpickup_tv15,111);
        setWidth(viewHolder.item_notpickup_tv16,111);
        setWidth(viewHolder.item_notpickup_tv17,160);
        setWidth(viewHolder.item_notpickup_tv18,160);
        setWidth(viewHolder.item_notpickup_tv19,160);
        setWidth(viewHolder.item_notpickup_tv20,160);
        setWidth(viewHolder.item_notpickup_tv21,160);
        setWidth(viewHolder.item_notpickup_tv22,160);
    }

    /**
     * Colors textView and returns the string to show for a Long value. The color is first reset to
     * colorBlack_2 so a recycled view does not keep blue from an earlier value. null returns "-".
     * A positive value turns the text blue, attaches listener when one is given and returns its
     * digits, while zero or a negative value stays black. For example, 7L returns "7" in blue and
     * 0L returns "0" in black.
     */
    public String setTextAndColor(Long text, TextView textView, View.OnClickListener listener) {
        textView.setTextColor(mContext.getResources().getColor(R.color.colorBlack_2));
        if (text == null) {
            return "-";
        } else {
            if (TextUtils.isEmpty(text.toString())) {
                return "-";
            } else {
                if (text > 0L) {
                    textView.setTextColor(mContext.getResources().getColor(R.color.colorBlue));
                    if (listener != null) {
                        textView.setOnClickListener(listener);
                    }
                }
                return text.toString();
            }
        }
    }

    /**
     * Sets the view's width to width minus 1 dp, converted to pixels by Utils.dp2px, so 111
     * becomes 110 dp. The cast requires the view's parent to be a LinearLayout, or a
     * ClassCastException is thrown. setLayoutParams is called again so that the view requests a
     * new layout with the changed width.
     */
    private void setWidth(View view, int width) {
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) view.getLayoutParams(); //取控件textView当前的布局参数
        linearParams.width = Utils.dp2px(mContext, (width - 1));

        view.setLayoutParams(linearParams);
    }

    @Override
    public int getItemCount() {
        // The row count is the list size, so an empty list shows no rows.
        return list.size();
    }

    /**
     * Non-static inner class whose package-visible fields are filled by the binding class through
     * ButterKnife.bind.
     */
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
        @BindView(R.id.item_notpickup_tv5_1)
        TextView item_notpickup_tv5_1;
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
        @BindView(R.id.item_notpickup_tv12)
        TextView item_notpickup_tv12;
        @BindView(R.id.item_notpickup_tv13)
        TextView item_notpickup_tv13;
        @BindView(R.id.item_notpickup_tv13_1)
        TextView item_notpickup_tv13_1;
        @BindView(R.id.item_notpickup_tv14)
        TextView item_notpickup_tv14;
        @BindView(R.id.item_notpickup_tv15)
        TextView item_notpickup_tv15;
        @BindView(R.id.item_notpickup_tv16)
        TextView item_notpickup_tv16;
        @BindView(R.id.item_notpickup_tv17)
        TextView item_notpickup_tv17;
        @BindView(R.id.item_notpickup_tv18)
        TextView item_notpickup_tv18;
        @BindView(R.id.item_notpickup_tv19)
        TextView item_notpickup_tv19;
        @BindView(R.id.item_notpickup_tv20)
        TextView item_notpickup_tv20;
        @BindView(R.id.item_notpickup_tv21)
        TextView item_notpickup_tv21;
        @BindView(R.id.item_notpickup_tv22)
        TextView item_notpickup_tv22;

        ViewHolder(View view) {
            super(view);
            // Binds all 24 @BindView fields at once, so an id missing from the row layout fails
            // here, when the holder is created.
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Callback type that receives a DistributionWarehousingStatisticsBean. The clickItemListener
     * field holds one of these.
     */
    public interface ClickItemListener{
        public void onItemClick(DistributionWarehousingStatisticsBean bean);
    }

}
