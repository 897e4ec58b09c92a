/*
 * Supplies a RecyclerView with one row per DivideProfitStatisticsListBean.ContentBean, showing
 * twelve values of each bean as columns of item_divide_content. The list is filled through
 * addData, update or removeAll, and each is followed by notifyDataSetChanged so every visible row
 * is rebound. onCreateViewHolder builds a DetailViewHolder, which looks up its twelve TextViews
 * once with findViewById. onBindViewHolder then writes the texts, stripes the background by
 * position and fixes each column's width in dp.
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

import com.vallania.yjwl_inside.R;
import com.vallania.yjwl_inside.bean.ArrivalStatisticsDetailBean;
import com.vallania.yjwl_inside.bean.DivideProfitStatisticsListBean;
import com.vallania.yjwl_inside.utils.Utils;
import com.vallania.yjwl_inside.widget.StatisticsContentPopWindow;

import java.util.ArrayList;
import java.util.List;

public class DivideContentAdapter extends RecyclerView.Adapter {

    /**
     * Used by setWidth to convert dp to pixels.
     */
    private Context mContext;
    private int textSize;
    private int textColor;
    /**
     * Holds the rows in display order and is read by getItemCount and onBindViewHolder.
     */
    protected List<DivideProfitStatisticsListBean.ContentBean> list = new ArrayList<>();

    public DivideContentAdapter(Context context, int textColor, int textSize) {
        this.textColor = textColor;
        this.textSize = textSize;
        mContext = context;
    }

    /**
     * 重置界面
     */
    public void removeAll() {
        list.clear();
        notifyDataSetChanged();
    }

    /**
     * Appends after the existing rows. A null argument throws from addAll.
     */
    public void addData(List<DivideProfitStatisticsListBean.ContentBean> proveCardsBeans) {
        list.addAll(proveCardsBeans);
        notifyDataSetChanged();
    }

    /**
     * Returns the live list, not a copy.
     */
    public List<DivideProfitStatisticsListBean.ContentBean> getList() {
        return list;
    }

    /**
     * Clears and refills the same list object, so references obtained from getList see the new
     * rows. A null argument leaves the list empty and throws before the adapter is notified.
     */
    public void update(List<DivideProfitStatisticsListBean.ContentBean> contentBeanList) {
        if (list != null) {
            list.clear();
        } else {
            list = new ArrayList<>();
        }
        list.addAll(contentBeanList);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself, while the parent
        // still resolves the root layout params.
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_divide_content, viewGroup, false);
        DetailViewHolder viewHolder = new DetailViewHolder(v);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position) {

        // This cast holds because onCreateViewHolder only creates DetailViewHolder.
        final DetailViewHolder detailViewHolder = (DetailViewHolder) holder;

        final DivideProfitStatisticsListBean.ContentBean itemData = list.get(position);
        // Columns follow the layout order, with each _1 view placed right after its base number (3
        // then 3_1, 7 then 7_1). Each value passes through Utils.setString first.
        detailViewHolder.tv_item_advance_content_1.setText(Utils.setString(itemData.getNodeOrgName()));
        detailViewHolder.tv_item_advance_content_2.setText(Utils.setString(itemData.getProportionMoney()));
        detailViewHolder.tv_item_advance_content_3.setText(Utils.setString(itemData.getProportionAmount()));
        detailViewHolder.tv_item_advance_content_3_1.setText(Utils.setString(itemData.getRebateFeeReceived()));
        detailViewHolder.tv_item_advance_content_4.setText(Utils.setString(itemData.getProportionReceiveFee()));
        detailViewHolder.tv_item_advance_content_5.setText(Utils.setString(itemData.getProportionDeliverFee()));
        detailViewHolder.tv_item_advance_content_6.setText(Utils.setString(itemData.getSumProportionTotal()));
        detailViewHolder.tv_item_advance_content_7.setText(Utils.setString(itemData.getTransportCharge()));
        detailViewHolder.tv_item_advance_content_7_1.setText(Utils.setString(itemData.getRebateFee()));
        detailViewHolder.tv_item_advance_content_8.setText(Utils.setString(itemData.getPremiumFee()));
        detailViewHolder.tv_item_advance_content_9.setText(Utils.setString(itemData.getReceiveFee()));
        detailViewHolder.tv_item_advance_content_10.setText(Utils.setString(itemData.getDeliverFee()));


        // Both branches set a background so that a recycled row never keeps the stripe color from
        // its previous position. For example, row 0 is white and row 1 uses the hint color.
        if (position % 2 == 1) {//余数是1的用灰色背景
            detailViewHolder.itemView.setBackgroundResource(R.color.contentHintColor);
        } else {
            detailViewHolder.itemView.setBackgroundResource(R.color.colorWhite);
        }
        // The first column is 130 dp and the other eleven are 111 dp. After setWidth subtracts 1,
        // they end up at 129 dp and 110 dp.
        setWidth(detailViewHolder.tv_item_advance_content_1, 130);
        setWidth(detailViewHolder.tv_item_advance_content_2, 111);
        setWidth(detailViewHolder.tv_item_advance_content_3, 111);
        setWidth(detailViewHolder.tv_item_advance_content_3_1, 111);
        setWidth(detailViewHolder.tv_item_advance_content_4, 111);
        setWidth(detailViewHolder.tv_item_advance_content_5, 111);
        setWidth(detailViewHolder.tv_item_advance_content_6, 111);
        setWidth(detailViewHolder.tv_item_advance_content_7, 111);
        setWidth(detailViewHolder.tv_item_advance_content_7_1, 111);
        setWidth(detailViewHolder.tv_item_advance_content_8, 111);
        setWidth(detailViewHolder.tv_item_advance_content_9, 111);
        setWidth(detailViewHolder.tv_item_advance_content_10, 111);

    }

    /**
     * Sets the width to width minus 1 dp, converted by Utils.dp2px. The cast requires a
     * LinearLayout parent, and setLayoutParams triggers the relayout.
     */
    private void setWidth(View view, int width) {
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) view.getLayoutParams(); //取控件textView当前的布局参数
        linearParams.width = Utils.dp2px(mContext, (width - 1));

        view.setLayoutParams(linearParams);
    }


    private void showPopWindow(String text, View view) {
        StatisticsContentPopWindow popWindow = new StatisticsContentPopWindow((Activity) mContext, text).builder();
        popWindow.show(view);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Callback type that receives an ArrivalStatisticsDetailBean.
     */
    public interface ClickItemListener {
        public void onItemClick(ArrivalStatisticsDetailBean bean);
    }

    /**
     * Holds the twelve column views of one row so that binding does not search the view tree each
     * time.
     */
    public class DetailViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_item_advance_content_1, tv_item_advance_content_2, tv_item_advance_content_3, tv_item_advance_content_4, tv_item_advance_content_5,tv_item_advance_content_6,
                tv_item_advance_content_7,tv_item_advance_content_8,tv_item_advance_content_9,tv_item_advance_content_10,tv_item_advance_content_3_1,tv_item_advance_content_7_1;

        public DetailViewHolder(View itemView) {
            super(itemView);

            // With plain findViewById, an id missing from item_divide_content leaves its field
            // null. The failure then surfaces later in onBindViewHolder as a NullPointerException.
            tv_item_advance_content_1 = (TextView) itemView.findViewById(R.id.tv_item_advance_content_1);
            tv_item_advance_content_2 = (TextView) itemView.findViewById(R.id.tv_item_advance_content_2);
            tv_item_advance_content_3 = (TextView) itemView.findViewById(R.id.tv_item_advance_content_3);
            tv_item_advance_content_3_1 = (TextView) itemView.findViewById(R.id.tv_item_advance_content_3_1);
            tv_item_advance_content_4 = (TextView) itemView.findViewById(R.id.tv_item_advance_content_4);
            tv_item_advance_content_5 = (TextView) itemView.findViewById(R.id.tv_item_advance_content_5);
            tv_item_advance_content_6 = (TextView) itemView.findViewById(R.id.tv_item_advance_content_6);
            tv_item_advance_content_7 = (TextView) itemView.findViewById(R.id.tv_item_advance_content_7);
            tv_item_advance_content_7_1 = (TextView) itemView.findViewById(R.id.tv_item_advance_content_7_1);
            tv_item_advance_content_8 = (TextView) itemView.findViewById(R.id.tv_item_advance_content_8);
            tv_item_advance_content_9 = (TextView) itemView.findViewById(R.id.tv_item_advance_content_9);
            tv_item_advance_content_10 = (TextView) itemView.findViewById(R.id.tv_item_advance_content_10);

        }
    }

}
