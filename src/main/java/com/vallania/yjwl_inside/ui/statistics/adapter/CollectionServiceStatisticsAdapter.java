/*
 * Shows collection-on-delivery service statistics as a six-column striped table. Rows come in
 * through update, addData or removeAll, each of which redraws the whole list. onBindViewHolder
 * copies the amounts, order count, branch and order type of each ContentBean into fixed-width
 * cells through Utils.setString. The row list is shared by reference with callers through
 * getContentList.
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

public class CollectionServiceStatisticsAdapter extends RecyclerView.Adapter {

    /**
     * Needed by setWidth to turn dp widths into pixels.
     */
    Context mContext;
    private ClickItemListener clickItemListener = null;
    /**
     * list - 获取订单服务详情列表
     */
    protected List<CollectionServiceStatisticsBean.ContentBean> list = new ArrayList<>();

    public CollectionServiceStatisticsAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * 追加数据
     *
     * @param list
     */
    public void addData(List<CollectionServiceStatisticsBean.ContentBean> list) {
        // Appends rows and refreshes every row rather than only the new range.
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
        // Clears in place, so references handed out by getContentList keep pointing at the
        // displayed list.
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
        // attachToRoot is false because RecyclerView adds the row view itself.
        final View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_collection_service_statistics,
                viewGroup, false);
        final ViewHolder viewHolder = new ViewHolder(v);

        return viewHolder;
    }



    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder detailViewHolder, int position) {
        // Only this ViewHolder type is created by onCreateViewHolder, so the cast holds.
        ViewHolder viewHolder = (ViewHolder) detailViewHolder;

        // position always lies between 0 and getItemCount() - 1.
        CollectionServiceStatisticsBean.ContentBean itemData = list.get(position);
        //代收货款
        viewHolder.mContent1View.setText(Utils.setString(itemData.getCollectAmount()));
        //代收货款费用
        viewHolder.mContent2View.setText(Utils.setString(itemData.getAgencyFreight()));
        //代收服务费
        viewHolder.mContent3View.setText(Utils.setString(itemData.getCollectServiceCharge()));
        //业务订单量
        viewHolder.mContent4View.setText(Utils.setString(itemData.getOrderNum()));
        //所属分公司
        viewHolder.mContent5View.setText(Utils.setString(itemData.getFgsName()));
        //订单类型
        viewHolder.mContent6View.setText(Utils.setString(itemData.getType()));

        //item背景色
        if (position % 2 == 1) {
            // Position 3 gets the hint colour and position 4 gets white. Setting a colour in both
            // branches keeps recycled rows from showing a stale stripe.
            viewHolder.itemView.setBackgroundResource(R.color.contentHintColor);
        } else {
            viewHolder.itemView.setBackgroundResource(R.color.colorWhite);
        }

        //列宽
        setWidth(viewHolder.mContent1View, 111);
        // Column widths in dp are 111, 120, 160, 111, 111, 111. They differ from the order used by
        // the info adapter because the columns here differ.
        setWidth(viewHolder.mContent2View, 120);
        setWidth(viewHolder.mContent3View, 160);
        setWidth(viewHolder.mContent4View, 111);
        setWidth(viewHolder.mContent5View, 111);
        setWidth(viewHolder.mContent6View, 111);
    }

    /**
     * The cell's params must be LinearLayout.LayoutParams or the cast throws. A width of 160 is
     * stored as dp2px(159), one dp less than given.
     */
    private void setWidth(View view, int width) {
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) view.getLayoutParams();
        linearParams.width = Utils.dp2px(mContext, width - 1);
        view.setLayoutParams(linearParams);
    }

    @Override
    public int getItemCount() {
        // An empty list yields zero rows.
        return list.size();
    }

    /**
     * Six cells per row, bound by id in the constructor.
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
            // Fields are non-null after this call. No Unbinder is kept, so they stay set for the
            // holder's lifetime.
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Passes the ContentBean of a row to the receiver.
     */
    public interface ClickItemListener {
        void onItemClick(CollectionServiceStatisticsBean.ContentBean item);
    }
}
