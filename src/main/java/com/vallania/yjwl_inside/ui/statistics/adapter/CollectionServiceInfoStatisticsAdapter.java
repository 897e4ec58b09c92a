/*
 * Shows collection-on-delivery service statistics as a six-column striped table in a RecyclerView.
 * Callers feed rows with update (replace), addData (append) or removeAll, and each of these
 * redraws the whole list. onBindViewHolder fills the cells from a ContentBean through
 * Utils.setString. The first column comes from the take or arrive organization, chosen by the
 * isTake flag. The method then colours odd rows and fixes every column's width in dp, so each cell
 * lines up with the same column in other rows.
 */
package com.vallania.yjwl_inside.ui.statistics.adapter;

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
import com.vallania.yjwl_inside.bean.CollectionServiceStatisticsBean;
import com.vallania.yjwl_inside.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class CollectionServiceInfoStatisticsAdapter extends RecyclerView.Adapter {

    /**
     * Used only to convert column widths from dp to pixels in setWidth.
     */
    Context mContext;
    private ClickItemListener clickItemListener = null;
    /**
     * list - 获取订单服务详情列表
     */
    protected List<CollectionServiceStatisticsBean.ContentBean> list = new ArrayList<>();

    /**
     * true 取件数据
     */
    private boolean isTake;

    /**
     * isTake is fixed for the adapter's life. When true, column one shows getTakeOrg; when false,
     * it shows getArriveOrg.
     */
    public CollectionServiceInfoStatisticsAdapter(Context context, boolean isTake) {
        this.mContext = context;
        this.isTake = isTake;
    }

    /**
     * 追加数据
     *
     * @param list
     */
    public void addData(List<CollectionServiceStatisticsBean.ContentBean> list) {
        // Appends to the end and then refreshes every row, not just the inserted range.
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    public void removeAll() {
        list.clear();
        notifyDataSetChanged();
    }

    /**
     * 更新数据
     *
     * @param list
     */
    public void update(List<CollectionServiceStatisticsBean.ContentBean> list) {
        // Clears in place instead of swapping in the caller's list, so a list obtained earlier
        // from getContentList stays the one being displayed.
        if (this.list != null) {
            this.list.clear();
        } else {
            this.list = new ArrayList<>();
        }

        this.list.addAll(list);
        notifyDataSetChanged();
    }

    public List<CollectionServiceStatisticsBean.ContentBean> getContentList() {
        return list;
    }

    public void setClickItemListener(ClickItemListener mclickItemListener) {
        this.clickItemListener = mclickItemListener;
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // Inflated with the parent for correct layout params but not attached, because
        // RecyclerView attaches the row itself.
        final View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_collection_service_info_statistics,
                viewGroup, false);
        final ViewHolder viewHolder = new ViewHolder(v);

        return viewHolder;
    }



    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder detailViewHolder, int position) {
        // The cast holds because onCreateViewHolder creates only this ViewHolder type.
        ViewHolder viewHolder = (ViewHolder) detailViewHolder;

        CollectionServiceStatisticsBean.ContentBean itemData = list.get(position);
        //取件
        if(isTake) {
            // Utils.setString turns each bean value into the text shown in the cell.
            viewHolder.mContent1View.setText(Utils.setString(itemData.getTakeOrg()));
        }
        //派件
        else {
            viewHolder.mContent1View.setText(Utils.setString(itemData.getArriveOrg()));
        }
        //代收货款
        viewHolder.mContent2View.setText(Utils.setString(itemData.getCollectAmount()));
        //代收货款费用
        viewHolder.mContent3View.setText(Utils.setString(itemData.getAgencyFreight()));
        //代收服务费
        viewHolder.mContent4View.setText(Utils.setString(itemData.getCollectServiceCharge()));
        //所属分公司
        viewHolder.mContent5View.setText(Utils.setString(itemData.getFgsName()));
        //订单类型
        viewHolder.mContent6View.setText(Utils.setString(itemData.getType()));

        //item背景色
        if (position % 2 == 1) {
            // Odd positions (1, 3, 5) get the hint colour and even ones get white. Both branches
            // set a colour, so a recycled row never keeps the previous row's background.
            viewHolder.itemView.setBackgroundResource(R.color.contentHintColor);
        } else {
            viewHolder.itemView.setBackgroundResource(R.color.colorWhite);
        }

        //列宽
        setWidth(viewHolder.mContent1View, 120);
        // Widths are given per column in dp: 120, 111, 120, 160, 111, 111. They are reapplied on
        // every bind.
        setWidth(viewHolder.mContent2View, 111);
        setWidth(viewHolder.mContent3View, 120);
        setWidth(viewHolder.mContent4View, 160);
        setWidth(viewHolder.mContent5View, 111);
        setWidth(viewHolder.mContent6View, 111);
    }

    /**
     * Needs the cell's current params to be LinearLayout.LayoutParams, so the cell must sit
     * directly in a LinearLayout. Otherwise the cast throws. One dp is taken off before
     * conversion, so a width of 120 becomes dp2px(119).
     */
    private void setWidth(View view, int width) {
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) view.getLayoutParams();
        linearParams.width = Utils.dp2px(mContext, width - 1);
        view.setLayoutParams(linearParams);
    }

    @Override
    public int getItemCount() {
        // Zero when the list is empty, so nothing is bound.
        return list.size();
    }

    /**
     * Holds the six cells of one row, named in the order onBindViewHolder fills them.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_collection_service_content1)
        TextView mContent1View;//1
        @BindView(R.id.item_collection_service_content2)
        TextView mContent2View;//2
        @BindView(R.id.item_collection_service_content3)
        TextView mContent3View;//3
        @BindView(R.id.item_collection_service_content4)
        TextView mContent4View;//4
        @BindView(R.id.item_collection_service_content5)
        TextView mContent5View;//5
        @BindView(R.id.item_collection_service_content6)
        TextView mContent6View;//6

        ViewHolder(View view) {
            super(view);
            // Fills the six fields through the matching _ViewBinding class. The returned Unbinder
            // is not kept, so the fields stay bound for the holder's whole life.
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Callback that receives the ContentBean of a row.
     */
    public interface ClickItemListener {
        void onItemClick(CollectionServiceStatisticsBean.ContentBean item);
    }
}
