/*
 * Shows collection-batch statistics rows in a RecyclerView, one row per ContentBean in list.
 * addData appends, update replaces and removeAll clears, and each call redraws every row.
 * onCreateViewHolder inflates a single row layout, and DetailViewHolder finds its eleven TextViews
 * once with findViewById. onBindViewHolder writes the item's fields into those views, shades
 * alternate rows, and applies fixed dp column widths. showPopWindow opens a
 * StatisticsContentPopWindow anchored at a view and needs an Activity context.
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
import com.vallania.yjwl_inside.bean.CollectionBatchStatisticsListBean;
import com.vallania.yjwl_inside.utils.Utils;
import com.vallania.yjwl_inside.widget.StatisticsContentPopWindow;

import java.util.ArrayList;
import java.util.List;

/**
 * 代收款批次
 */

public class CollectionBatchContentAdapter extends RecyclerView.Adapter {

    private int textColor;
    private int textSize;
    private ClickItemListener mClickItemListener;
    /**
     * Used for dp conversion in setWidth. In showPopWindow it is cast to Activity.
     */
    private Context mContext;

    public void setOnClickItemListener(ClickItemListener clickItemListener) {
        mClickItemListener = clickItemListener;
    }

    /**
     * @param context 上下文
     */
    public CollectionBatchContentAdapter(Context context, int textColor, int textSize) {
        this.textColor = textColor;
        this.textSize = textSize;
        this.mContext = context;
    }

    /**
     * Backing rows: adapter position n shows list.get(n).
     */
    protected List<CollectionBatchStatisticsListBean.ContentBean> list = new ArrayList<>();

    public void removeAll() {
        this.list.clear();
        notifyDataSetChanged();
    }

    /**
     * Appends to the current rows. A null argument throws NullPointerException from addAll.
     */
    public void addData(List<CollectionBatchStatisticsListBean.ContentBean> list) {
        this.list.addAll(list);
        notifyDataSetChanged();
    }


    /**
     * Returns the live list, not a copy. Edits through it are not drawn until a notify call.
     */
    public List<CollectionBatchStatisticsListBean.ContentBean> getContentList() {
        return list;
    }

    /**
     * Replaces all rows. For example, 8 rows followed by update with 2 leaves 2 rows.
     */
    public void update(List<CollectionBatchStatisticsListBean.ContentBean> list) {
        if (this.list != null) {
            this.list.clear();
        } else {
            this.list = new ArrayList<>();
        }
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // The view type is ignored, and all rows share item_collectionbatch_content.
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_collectionbatch_content, viewGroup, false);
        DetailViewHolder viewHolder = new DetailViewHolder(v);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only creates DetailViewHolder.
        DetailViewHolder detailViewHolder = (DetailViewHolder) holder;
        CollectionBatchStatisticsListBean.ContentBean itemData = list.get(position);
        // tv_item_advance_content_7_1 comes between 7 and 8, so the fields appear in the order
        // 1–7, 7_1, 8–10.
        detailViewHolder.tv_item_advance_content_1.setText(Utils.setString(itemData.getIssueType()));
        detailViewHolder.tv_item_advance_content_2.setText(Utils.setString(itemData.getSignPerson()));
        detailViewHolder.tv_item_advance_content_3.setText(Utils.setString(itemData.getOrderNum()));
        detailViewHolder.tv_item_advance_content_4.setText(Utils.setString(itemData.getPayTime()));
        detailViewHolder.tv_item_advance_content_5.setText(Utils.setString(itemData.getAccountName()));
        detailViewHolder.tv_item_advance_content_6.setText(Utils.setString(itemData.getBankName()));
        detailViewHolder.tv_item_advance_content_7.setText(Utils.setString(itemData.getBankNum()));
        detailViewHolder.tv_item_advance_content_7_1.setText(Utils.setString(itemData.getAccount()));
        detailViewHolder.tv_item_advance_content_8.setText(Utils.setString(itemData.getPayStall()));
        detailViewHolder.tv_item_advance_content_9.setText(Utils.setString(itemData.getOrgName()));
        detailViewHolder.tv_item_advance_content_10.setText(Utils.setString(itemData.getBranchOrgName()));
        // Even positions are white and odd positions shaded. Setting both colours keeps recycled
        // rows from carrying an old shade.
        if (position % 2 == 1) {
            //odd
            detailViewHolder.itemView.setBackgroundResource(R.color.contentHintColor);
        } else {
            //not odd
            detailViewHolder.itemView.setBackgroundResource(R.color.colorWhite);

        }
        // Widths are in dp minus 1, so 111 becomes 110 dp. Columns 4 and 7 use 160, which becomes
        // 159 dp.
        setWidth(detailViewHolder.tv_item_advance_content_1, 111);
        setWidth(detailViewHolder.tv_item_advance_content_2, 111);
        setWidth(detailViewHolder.tv_item_advance_content_3, 111);
        setWidth(detailViewHolder.tv_item_advance_content_4, 160);
        setWidth(detailViewHolder.tv_item_advance_content_5, 111);
        setWidth(detailViewHolder.tv_item_advance_content_6, 111);
        setWidth(detailViewHolder.tv_item_advance_content_7, 160);
        setWidth(detailViewHolder.tv_item_advance_content_7_1, 111);
        setWidth(detailViewHolder.tv_item_advance_content_8, 111);
        setWidth(detailViewHolder.tv_item_advance_content_9, 111);
        setWidth(detailViewHolder.tv_item_advance_content_10, 111);
    }


    /**
     * The parent must be a LinearLayout for the LayoutParams cast to succeed. The width is
     * converted with Utils.dp2px after subtracting 1 dp.
     */
    private void setWidth(View view, int width) {
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) view.getLayoutParams();
        linearParams.width = Utils.dp2px(mContext, width - 1);
        view.setLayoutParams(linearParams); //使设置好的布局参数应用到控件
    }

    /**
     * mContext must be an Activity, or the cast throws ClassCastException. The built popup shows
     * text and is anchored at view.
     */
    private void showPopWindow(String text, View view) {
        StatisticsContentPopWindow popWindow = new StatisticsContentPopWindow((Activity) mContext, text).builder();
        popWindow.show(view);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class DetailViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_item_advance_content_1;
        private TextView tv_item_advance_content_2;
        private TextView tv_item_advance_content_3;
        private TextView tv_item_advance_content_4;
        private TextView tv_item_advance_content_5;
        private TextView tv_item_advance_content_6;
        private TextView tv_item_advance_content_7;
        private TextView tv_item_advance_content_7_1;
        private TextView tv_item_advance_content_8;
        private TextView tv_item_advance_content_9;
        private TextView tv_item_advance_content_10;

        /**
         * Each view is looked up once per holder, and later binds reuse the stored references. A
         * missing id leaves its field null, and the setText call in onBindViewHolder then throws
         * NullPointerException.
         */
        public DetailViewHolder(View itemView) {
            super(itemView);
            tv_item_advance_content_1 = itemView.findViewById(R.id.tv_item_advance_content_1);
            tv_item_advance_content_2 = itemView.findViewById(R.id.tv_item_advance_content_2);
            tv_item_advance_content_3 = itemView.findViewById(R.id.tv_item_advance_content_3);
            tv_item_advance_content_4 = itemView.findViewById(R.id.tv_item_advance_content_4);
            tv_item_advance_content_5 = itemView.findViewById(R.id.tv_item_advance_content_5);
            tv_item_advance_content_6 = itemView.findViewById(R.id.tv_item_advance_content_6);
            tv_item_advance_content_7 = itemView.findViewById(R.id.tv_item_advance_content_7);
            tv_item_advance_content_7_1 = itemView.findViewById(R.id.tv_item_advance_content_7_1);
            tv_item_advance_content_8 = itemView.findViewById(R.id.tv_item_advance_content_8);
            tv_item_advance_content_9 = itemView.findViewById(R.id.tv_item_advance_content_9);
            tv_item_advance_content_10 = itemView.findViewById(R.id.tv_item_advance_content_10);

        }

    }

    /**
     * Item-click callback that receives the ContentBean of a row.
     */
    public interface ClickItemListener {
        void onItemClick(CollectionBatchStatisticsListBean.ContentBean item);
    }
}
