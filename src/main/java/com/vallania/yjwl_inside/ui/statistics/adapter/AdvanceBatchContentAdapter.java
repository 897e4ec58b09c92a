/*
 * Binds advance batch statistics rows to a RecyclerView, one row per ContentBean with twelve
 * fixed-width text columns. Callers fill the list with update for a first page and addData for
 * further pages, and clear it with removeAll; each call is followed by a full data-set refresh.
 * Every bind fills the texts through Utils.setString, stripes odd rows and reapplies column
 * widths. It also makes the twelfth column, the order number, report its bean to
 * ClickItemListener.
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
import com.vallania.yjwl_inside.bean.AdvanceBatchStatisticsListBean;
import com.vallania.yjwl_inside.utils.Utils;
import com.vallania.yjwl_inside.widget.StatisticsContentPopWindow;

import java.util.ArrayList;
import java.util.List;

public class AdvanceBatchContentAdapter extends RecyclerView.Adapter {
    /**
     * Backing rows; getContentList hands out this same list, so outside changes appear at the next
     * refresh.
     */
    protected List<AdvanceBatchStatisticsListBean.ContentBean> list = new ArrayList<>(); //内容列表
    private int textColor;
    private int textSize;
    private Context mContext;
    /**
     * Optional; taps on the order-number column do nothing while it is null.
     */
    ClickItemListener clickItemListener;

    /**
     * 构造方法
     */
    public AdvanceBatchContentAdapter(Context context, int textColor, int textSize) {
        this.textColor = textColor;
        this.textSize = textSize;
        mContext = context;
    }

    public void removeAll() {
        list.clear();
        notifyDataSetChanged();
    }

    public interface ClickItemListener{
        void onItemClick(AdvanceBatchStatisticsListBean.ContentBean itemData);
    }
    public void setClickItemListener(ClickItemListener clickItemListener){
        this.clickItemListener = clickItemListener;
    }

    /**
     * Appends without clearing, so passing the same page twice duplicates its rows; data must be
     * non-null or addAll throws.
     */
    public  void  addData(List<AdvanceBatchStatisticsListBean.ContentBean> data){
       this.list.addAll(data);
       notifyDataSetChanged();
    }

    public List<AdvanceBatchStatisticsListBean.ContentBean> getContentList() {
        return list;
    }

    public void update(List<AdvanceBatchStatisticsListBean.ContentBean> data) {
        // Reuses the existing list object when there is one, so a reference from getContentList
        // stays valid; data must be non-null.
        if (list != null) {
            list.clear();
        } else {
            list = new ArrayList<>();
        }
        list.addAll(data);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_advancebatch_content, parent, false);
        DetailViewHolder viewHolder = new DetailViewHolder(v);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only creates DetailViewHolder.
        AdvanceBatchContentAdapter.DetailViewHolder detailViewHolder = (AdvanceBatchContentAdapter.DetailViewHolder) holder;

        // itemData is final so the click listener below reports the bean bound at this position.
        final AdvanceBatchStatisticsListBean.ContentBean itemData = list.get(position);
        detailViewHolder.tv_item_advance_content_1.setText(Utils.setString(itemData.getIssueType()));
        detailViewHolder.tv_item_advance_content_2.setText(Utils.setString(itemData.getSignPerson()));
        detailViewHolder.tv_item_advance_content_3.setText(Utils.setString(itemData.getServiceFee()));
        detailViewHolder.tv_item_advance_content_4.setText(Utils.setString(itemData.getOrderCount()));
        detailViewHolder.tv_item_advance_content_5.setText(Utils.setString(itemData.getPayTime()));
        detailViewHolder.tv_item_advance_content_6.setText(Utils.setString(itemData.getAccountName()));
        detailViewHolder.tv_item_advance_content_7.setText(Utils.setString(itemData.getBankName()));
        detailViewHolder.tv_item_advance_content_8.setText(Utils.setString(itemData.getBankNum()));
        detailViewHolder.tv_item_advance_content_9.setText(Utils.setString(itemData.getReceiveOrg()));
        detailViewHolder.tv_item_advance_content_10.setText(Utils.setString(itemData.getPayStall()));
        detailViewHolder.tv_item_advance_content_11.setText(Utils.setString(itemData.getPayOrg()));
        detailViewHolder.tv_item_advance_content_12.setText(Utils.setString(itemData.getOrderNo()));


        // Odd positions, such as 1 and 3, get the hint colour and even ones get white. Both
        // branches are needed because recycled views keep their last background.
        if (position % 2 == 1) {
            detailViewHolder.itemView.setBackgroundResource(R.color.contentHintColor);
        } else {
            detailViewHolder.itemView.setBackgroundResource(R.color.colorWhite);
        }
        // A fresh listener is set on every bind, so a recycled view reports its current row and
        // not the one it showed before.
        detailViewHolder.tv_item_advance_content_12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickItemListener!=null){
                    clickItemListener.onItemClick(itemData);
                }

            }
        });

        // Widths are reapplied on every bind: 160 dp for the fifth, eighth and twelfth columns,
        // 120 for the eleventh and 111 for the rest.
        setWidth(detailViewHolder.tv_item_advance_content_1,111);
        setWidth(detailViewHolder.tv_item_advance_content_2,111);
        setWidth(detailViewHolder.tv_item_advance_content_3,111);
        setWidth(detailViewHolder.tv_item_advance_content_4,111);
        setWidth(detailViewHolder.tv_item_advance_content_5,160);
        setWidth(detailViewHolder.tv_item_advance_content_6,111);
        setWidth(detailViewHolder.tv_item_advance_content_7,111);
        setWidth(detailViewHolder.tv_item_advance_content_8,160);
        setWidth(detailViewHolder.tv_item_advance_content_9,111);
        setWidth(detailViewHolder.tv_item_advance_content_10,111);
        setWidth(detailViewHolder.tv_item_advance_content_11,120);
        setWidth(detailViewHolder.tv_item_advance_content_12,160);
    }

    /**
     * Casts to LinearLayout.LayoutParams, so each column view must sit directly in a LinearLayout,
     * or this throws ClassCastException. For 111 the width becomes Utils.dp2px of 110.
     */
    private void setWidth(View view,int dp){
        LinearLayout.LayoutParams linearParams =(LinearLayout.LayoutParams) view.getLayoutParams(); //取控件当前的布局参数
        linearParams.width = Utils.dp2px(mContext,dp-1);// 控件的宽强制设成dp-1
        view.setLayoutParams(linearParams); //使设置好的布局参数应用到控件
    }



    /**
     * Builds a new popup on each call and shows the content anchored at v; mContext must be an
     * Activity for the cast to succeed.
     */
    private void showPopWindow(String content, View v) {
        StatisticsContentPopWindow mPopWindow=new StatisticsContentPopWindow((Activity) mContext,content).builder();
        mPopWindow.show(v);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    /**
     * Looks up the twelve TextViews once per inflated row, so binding does not search the view
     * tree again.
     */
    public class DetailViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_item_advance_content_1;
        private TextView tv_item_advance_content_2;
        private TextView tv_item_advance_content_3;
        private TextView tv_item_advance_content_4;
        private TextView tv_item_advance_content_5;
        private TextView tv_item_advance_content_6;
        private TextView tv_item_advance_content_7;
        private TextView tv_item_advance_content_8;
        private TextView tv_item_advance_content_9;
        private TextView tv_item_advance_content_10;
        private TextView tv_item_advance_content_11;

        private TextView tv_item_advance_content_12;


        public DetailViewHolder(View itemView) {
            super(itemView);
            tv_item_advance_content_1 = itemView.findViewById(R.id.tv_item_advance_content_1);
            tv_item_advance_content_2 = itemView.findViewById(R.id.tv_item_advance_content_2);
            tv_item_advance_content_3 = itemView.findViewById(R.id.tv_item_advance_content_3);
            tv_item_advance_content_4 = itemView.findViewById(R.id.tv_item_advance_content_4);
            tv_item_advance_content_5 = itemView.findViewById(R.id.tv_item_advance_content_5);
            tv_item_advance_content_6 = itemView.findViewById(R.id.tv_item_advance_content_6);
            tv_item_advance_content_7 = itemView.findViewById(R.id.tv_item_advance_content_7);
            tv_item_advance_content_8 = itemView.findViewById(R.id.tv_item_advance_content_8);
            tv_item_advance_content_9 = itemView.findViewById(R.id.tv_item_advance_content_9);
            tv_item_advance_content_10 = itemView.findViewById(R.id.tv_item_advance_content_10);
            tv_item_advance_content_11 = itemView.findViewById(R.id.tv_item_advance_content_11);
            tv_item_advance_content_12 = itemView.findViewById(R.id.tv_item_advance_content_12);
        }

    }


}
