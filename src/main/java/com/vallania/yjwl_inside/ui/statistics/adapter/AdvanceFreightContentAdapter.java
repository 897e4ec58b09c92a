/*
 * Renders advance-freight content beans as striped twenty-column table rows in a RecyclerView.
 * Callers manage the backing list with addData (append), update (replace) and removeAll, and each
 * of these triggers a full notifyDataSetChanged. onCreateViewHolder inflates a row and
 * DetailViewHolder looks up its twenty TextViews by id once. onBindViewHolder then copies the bean
 * fields into them in column order, makes the receiver phone cell clickable by order number,
 * colours odd rows and fixes every column width in dp. The context passed in is used for dp
 * conversion and phone clicks, and showPopWindow requires it to be an Activity.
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
import com.vallania.yjwl_inside.bean.AdvanceFreightStatisticsListBean;
import com.vallania.yjwl_inside.bean.ArrivalStatisticsDetailBean;
import com.vallania.yjwl_inside.bean.ShowPhoneType;
import com.vallania.yjwl_inside.utils.Utils;
import com.vallania.yjwl_inside.widget.StatisticsContentPopWindow;

import java.util.ArrayList;
import java.util.List;

public class AdvanceFreightContentAdapter extends RecyclerView.Adapter {

    /**
     * Rows on display, in the order passed in. getItemCount and onBindViewHolder read positions
     * straight from this list.
     */
    protected List<AdvanceFreightStatisticsListBean.ContentBean> list = new ArrayList<>();
    private Context mContext;

    /**
     * Stores the colour, size and context. The two int fields are declared below the constructor
     * but get their values here.
     */
    public AdvanceFreightContentAdapter(Context contex, int textcolor, int textSize) {

        this.textColor = textcolor;
        this.textSize = textSize;
        mContext = contex;
    }

    private int textColor;
    private int textSize;

    /**
     * Empties the table, for example before a fresh query, and redraws.
     */
    public void removeAll() {
        list.clear();

        notifyDataSetChanged();
    }

    /**
     * Appends rows to the end of the list. A null argument throws from addAll before any notify
     * call.
     */
    public void addData(List<AdvanceFreightStatisticsListBean.ContentBean> list) {
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Replaces all rows, keeping the same list object and clearing it before copying in the new
     * items.
     */
    public void update(List<AdvanceFreightStatisticsListBean.ContentBean> list) {
        if (this.list != null) {
            this.list.clear();
        } else {
            this.list = new ArrayList<>();
        }
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    public interface ClickItemListener {
        void onItemClick(ArrivalStatisticsDetailBean item);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // Inflates the row with the parent but without attaching it, so the row gets the parent's
        // LayoutParams and RecyclerView adds it itself.
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_advancefreight_content, viewGroup, false);
        DetailViewHolder viewHolder = new DetailViewHolder(v);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int i) {

        // This cast matches because onCreateViewHolder only returns DetailViewHolder instances.
        DetailViewHolder detailViewHolder = (DetailViewHolder) holder;
        final AdvanceFreightStatisticsListBean.ContentBean itemData = list.get(i);
        detailViewHolder.tv_item_advance_content_1.setText(Utils.setString(itemData.getBatchNo()));
        detailViewHolder.tv_item_advance_content_2.setText(Utils.setString(itemData.getTakeOrg()));
        detailViewHolder.tv_item_advance_content_3.setText(Utils.setString(itemData.getArriveOrg()));
        detailViewHolder.tv_item_advance_content_4.setText(Utils.setString(itemData.getAdvanceAmountStatus()));
        detailViewHolder.tv_item_advance_content_5.setText(Utils.setString(itemData.getIssueType()));
        detailViewHolder.tv_item_advance_content_6.setText(Utils.setString(itemData.getIssueStatus()));
        detailViewHolder.tv_item_advance_content_7.setText(Utils.setString(itemData.getReceiveName()));
        detailViewHolder.tv_item_advance_content_8.setText(Utils.setString(itemData.getReceivePhone()));
        // Cell 8 holds the receiver's phone. Its click action is bound to this row's order number
        // with the SHIP type and is redone on each bind because holders are recycled.
        Utils.setOnclickListener(mContext, detailViewHolder.tv_item_advance_content_8, itemData.getOrderNo(), ShowPhoneType.SHIP);
        detailViewHolder.tv_item_advance_content_9.setText(Utils.setString(itemData.getAdvanceFreightPayeeName()));
        detailViewHolder.tv_item_advance_content_10.setText(Utils.setString(itemData.getAdvanceFreightBankName()));
        detailViewHolder.tv_item_advance_content_11.setText(Utils.setString(itemData.getAdvanceFreightBankAccount()));
        detailViewHolder.tv_item_advance_content_12.setText(Utils.setString(itemData.getReceiveOrg()));
        detailViewHolder.tv_item_advance_content_13.setText(Utils.setString(itemData.getAdvanceFreight()));
        detailViewHolder.tv_item_advance_content_14.setText(Utils.setString(itemData.getAdvanceServiceCharge()));
        detailViewHolder.tv_item_advance_content_15.setText(Utils.setString(itemData.getPracticalAdvanceFreight()));
        detailViewHolder.tv_item_advance_content_16.setText(Utils.setString(itemData.getBillingDate()));
        detailViewHolder.tv_item_advance_content_17.setText(Utils.setString(itemData.getSignForDate()));
        detailViewHolder.tv_item_advance_content_18.setText(Utils.setString(itemData.getPayTime()));
        detailViewHolder.tv_item_advance_content_19.setText(Utils.setString(itemData.getPayStall()));
        detailViewHolder.tv_item_advance_content_20.setText(Utils.setString(itemData.getPayOrg()));
        // Odd positions get the hint colour and even ones white. Setting it in both branches
        // clears any stripe left from a recycled row.
        if (i % 2 == 1) {
            //奇偶行变色实现
            detailViewHolder.itemView.setBackgroundResource(R.color.contentHintColor);
        } else {
            detailViewHolder.itemView.setBackgroundResource(R.color.colorWhite);
        }

        // Batch number, bank account and the three date and time columns (16 to 18) are 160 dp
        // wide. The two stations and the paying stall's branch are 120 dp, and all others are 111
        // dp. Each loses 1 dp in setWidth.
        setWidth(detailViewHolder.tv_item_advance_content_1, 160);
        setWidth(detailViewHolder.tv_item_advance_content_2, 120);
        setWidth(detailViewHolder.tv_item_advance_content_3, 120);
        setWidth(detailViewHolder.tv_item_advance_content_4, 111);
        setWidth(detailViewHolder.tv_item_advance_content_5, 111);
        setWidth(detailViewHolder.tv_item_advance_content_6, 111);
        setWidth(detailViewHolder.tv_item_advance_content_7, 111);
        setWidth(detailViewHolder.tv_item_advance_content_8, 111);
        setWidth(detailViewHolder.tv_item_advance_content_9, 111);
        setWidth(detailViewHolder.tv_item_advance_content_10, 111);
        setWidth(detailViewHolder.tv_item_advance_content_11, 160);
        setWidth(detailViewHolder.tv_item_advance_content_12, 111);
        setWidth(detailViewHolder.tv_item_advance_content_13, 111);
        setWidth(detailViewHolder.tv_item_advance_content_14, 111);
        setWidth(detailViewHolder.tv_item_advance_content_15, 111);
        setWidth(detailViewHolder.tv_item_advance_content_16, 160);
        setWidth(detailViewHolder.tv_item_advance_content_17, 160);
        setWidth(detailViewHolder.tv_item_advance_content_18, 160);
        setWidth(detailViewHolder.tv_item_advance_content_19, 111);
        setWidth(detailViewHolder.tv_item_advance_content_20, 120);

    }

    /**
     * Casts to LinearLayout.LayoutParams, so each cell must sit directly in a LinearLayout. The
     * pixel width comes from w - 1 dp, for example 160 gives 159 dp.
     */
    private void setWidth(View v, int w) {
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) v.getLayoutParams();
        linearParams.width = Utils.dp2px(mContext, w - 1);
        v.setLayoutParams(linearParams);
    }

    /**
     * Casts the stored context to Activity, so this throws if the adapter was created with any
     * other context. The popup is built, then shown anchored to the given view.
     */
    private void showPopWindow(String text, View view) {
        StatisticsContentPopWindow popWindow = new StatisticsContentPopWindow((Activity) mContext, text).builder();
        popWindow.show(view);
    }

    @Override
    public int getItemCount() {

        // Row count is the backing list size, so an empty list shows no rows.
        return list.size();
    }

    /**
     * Holds the twenty cell views of one row, found once per inflated row rather than on every
     * bind.
     */
    public class DetailViewHolder extends RecyclerView.ViewHolder {

        private TextView tv_item_advance_content_1,//票批号
        tv_item_advance_content_2,//起运站
        tv_item_advance_content_3,//到达站
        tv_item_advance_content_4,//垫款处理进度
        tv_item_advance_content_5,
                tv_item_advance_content_6,
                tv_item_advance_content_7,
                tv_item_advance_content_8,
                tv_item_advance_content_9,
                tv_item_advance_content_10,
                tv_item_advance_content_11,
                tv_item_advance_content_12,
                tv_item_advance_content_13,
                tv_item_advance_content_14,
                tv_item_advance_content_15,
                tv_item_advance_content_16,
                tv_item_advance_content_17,
                tv_item_advance_content_18,
                tv_item_advance_content_19,
                tv_item_advance_content_20;

        /**
         * Each view is looked up by id. An id missing from the layout leaves its field null, and
         * the matching setText call in onBindViewHolder then throws.
         */
        public DetailViewHolder(View itemView) {
            super(itemView);
            tv_item_advance_content_1 = (TextView) itemView.findViewById(R.id.tv_item_advance_content_1);//票批号
            tv_item_advance_content_2 = (TextView) itemView.findViewById(R.id.tv_item_advance_content_2);//起运站
            tv_item_advance_content_3 = (TextView) itemView.findViewById(R.id.tv_item_advance_content_3);//到达站
            tv_item_advance_content_4 = (TextView) itemView.findViewById(R.id.tv_item_advance_content_4);//垫款处理进度
            tv_item_advance_content_5 = (TextView) itemView.findViewById(R.id.tv_item_advance_content_5);//提付方式
            tv_item_advance_content_6 = (TextView) itemView.findViewById(R.id.tv_item_advance_content_6);//提付签发状态
            tv_item_advance_content_7 = (TextView) itemView.findViewById(R.id.tv_item_advance_content_7);//提付收货人
            tv_item_advance_content_8 = (TextView) itemView.findViewById(R.id.tv_item_advance_content_8);//提付人联系电话
            tv_item_advance_content_9 = (TextView) itemView.findViewById(R.id.tv_item_advance_content_9);//垫付货款收款户名
            tv_item_advance_content_10 = (TextView) itemView.findViewById(R.id.tv_item_advance_content_10);//垫付货款银行名称
            tv_item_advance_content_11 = (TextView) itemView.findViewById(R.id.tv_item_advance_content_11);//垫付货款银行账号
            tv_item_advance_content_12 = (TextView) itemView.findViewById(R.id.tv_item_advance_content_12);//提货站所属分公司
            tv_item_advance_content_13 = (TextView) itemView.findViewById(R.id.tv_item_advance_content_13);//垫付货款金额
            tv_item_advance_content_14 = (TextView) itemView.findViewById(R.id.tv_item_advance_content_14);//垫付货物金额
            tv_item_advance_content_15 = (TextView) itemView.findViewById(R.id.tv_item_advance_content_15);//实际垫付货物金额
            tv_item_advance_content_16 = (TextView) itemView.findViewById(R.id.tv_item_advance_content_16);//开单日期
            tv_item_advance_content_17 = (TextView) itemView.findViewById(R.id.tv_item_advance_content_17);//提付货物实际签收日期
            tv_item_advance_content_18 = (TextView) itemView.findViewById(R.id.tv_item_advance_content_18);//付款时间
            tv_item_advance_content_19 = (TextView) itemView.findViewById(R.id.tv_item_advance_content_19);//付款档口
            tv_item_advance_content_20 = (TextView) itemView.findViewById(R.id.tv_item_advance_content_20);//付款档口所属分公司
        }
    }
}
