/*
 * Shows online payment query records in a RecyclerView, as a wide table with seventeen text cells
 * per row. The backing list is filled through addData, update or removeAll, each followed by
 * notifyDataSetChanged so every visible row is rebound. onCreateViewHolder inflates the row layout
 * and DetailViewHolder caches its cells. onBindViewHolder writes one record's fields into them
 * through Utils.setString, stripes the background, fixes each cell's width and makes the whole row
 * clickable. Unlike the out-trade-number table, no single cell has its own click handler, so a tap
 * anywhere on the row reaches the ClickItemListener.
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

import com.vallania.yjwl_inside.R;
import com.vallania.yjwl_inside.bean.OnlinePayQueryStatisticsBean;
import com.vallania.yjwl_inside.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class OnlinePayQueryStatisticsAdapter extends RecyclerView.Adapter {

    /**
     * Read when a row is tapped, so a listener set after rows are bound still takes effect.
     */
    private ClickItemListener clickItemListener = null;
    /**
     * Backing data: row position n shows element n. Change it only through the methods below so
     * the view is notified.
     */
    protected List<OnlinePayQueryStatisticsBean> list = new ArrayList<>();
    /**
     * Used only to convert dp widths to pixels in setWidth.
     */
    Context mContext;

    public OnlinePayQueryStatisticsAdapter(Context context) {
        super();
        mContext = context;
    }

    /**
     * Runs on each attach and toggles every cell, so its drawable state is refreshed when the row
     * scrolls back into view. The cast holds because this adapter only creates DetailViewHolder.
     */
    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        OnlinePayQueryStatisticsAdapter.DetailViewHolder viewHolder = (OnlinePayQueryStatisticsAdapter.DetailViewHolder)holder;

        setViewEnabled(viewHolder.mContent1View_0);
        setViewEnabled(viewHolder.mContent1View);
        setViewEnabled(viewHolder.mContent2View);
        setViewEnabled(viewHolder.mContent2View_0);
        setViewEnabled(viewHolder.mContent3View);
        setViewEnabled(viewHolder.mContent4View);
        setViewEnabled(viewHolder.mContent5View);
        setViewEnabled(viewHolder.mContent5View_0);
        setViewEnabled(viewHolder.mContent6View);
        setViewEnabled(viewHolder.mContent6View_0);
        setViewEnabled(viewHolder.mContent7View);
        setViewEnabled(viewHolder.mContent8View);
        setViewEnabled(viewHolder.mContent9View_1);
        setViewEnabled(viewHolder.mContent9View_2);
        setViewEnabled(viewHolder.mContent9View);
        setViewEnabled(viewHolder.mContent10View);
        setViewEnabled(viewHolder.mContent10View);
        setViewEnabled(viewHolder.mContent11View);
    }

    /**
     * Leaves the view enabled; switching it off and back on makes Android recompute the drawable
     * state.
     */
    private void setViewEnabled(TextView view) {
        view.setEnabled(false);
        view.setEnabled(true);
    }


    /**
     * Appends to the current rows; passing null makes addAll throw NullPointerException.
     */
    public void addData(List<OnlinePayQueryStatisticsBean> list) {
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    public void removeAll() {
        this.list.clear();
        notifyDataSetChanged();
    }

    /**
     * Clears and refills the same list object, so a list obtained earlier from getContentList
     * stays live.
     */
    public void update(List<OnlinePayQueryStatisticsBean> list) {
        if (this.list != null) {
            this.list.clear();
        } else {
            this.list = new ArrayList<>();
        }
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Returns the live list, not a copy; edits made through it appear only after the adapter is
     * notified.
     */
    public List<OnlinePayQueryStatisticsBean> getContentList() {
        return list;
    }

    public void setClickItemListener(OnlinePayQueryStatisticsAdapter.ClickItemListener mclickItemListener) {
        this.clickItemListener = mclickItemListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself. viewType is ignored
        // because there is a single row type.
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_online_pay_query_content,viewGroup, false);
        OnlinePayQueryStatisticsAdapter.DetailViewHolder viewHolder = new OnlinePayQueryStatisticsAdapter.DetailViewHolder(v);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder detailViewHolder, int position) {
        OnlinePayQueryStatisticsAdapter.DetailViewHolder viewHolder = (OnlinePayQueryStatisticsAdapter.DetailViewHolder)detailViewHolder;

        // Captured by the row listener below, so a tap reports the record bound at this position.
        OnlinePayQueryStatisticsBean itemData = list.get(position);

        // Every cell goes through Utils.setString, so whatever that method returns for a missing
        // value is what all seventeen columns show.
        viewHolder.mContent1View_0.setText(Utils.setString(itemData.getBusinessTime()));

        viewHolder.mContent1View.setText(Utils.setString(itemData.getCreateDate()));

        viewHolder.mContent2View.setText(Utils.setString(itemData.getAmount()));

        viewHolder.mContent2View_0.setText(Utils.setString(itemData.getPaymentType()));

        viewHolder.mContent3View.setText(Utils.setString(itemData.getAccountingType()));

        viewHolder.mContent4View.setText(Utils.setString(itemData.getOperationType()));

        viewHolder.mContent5View.setText(Utils.setString(itemData.getOutTradeNo()));

        viewHolder.mContent5View_0.setText(Utils.setString(itemData.getChannelbrn()));

        viewHolder.mContent6View.setText(Utils.setString(itemData.getPayStatus()));

        viewHolder.mContent6View_0.setText(Utils.setString(itemData.getStatus()));

        viewHolder.mContent7View.setText(Utils.setString(itemData.getBillingDate()));

        viewHolder.mContent8View.setText(Utils.setString(itemData.getSignDate()));

        viewHolder.mContent9View_1.setText(Utils.setString(itemData.getTakeAmount()));

        viewHolder.mContent9View_2.setText(Utils.setString(itemData.getSignAmount()));

        viewHolder.mContent9View.setText(Utils.setString(itemData.getCreator()));

        viewHolder.mContent10View.setText(Utils.setString(itemData.getOperationOrg()));

        viewHolder.mContent11View.setText(Utils.setString(itemData.getFilialeName()));

        // Odd positions (1, 3, ...) get the hint color and even ones get white. Setting a color in
        // both cases keeps a recycled row from showing the wrong stripe.
        if (position % 2 == 1) {
            viewHolder.itemView.setBackgroundResource(R.color.contentHintColor);
        } else {
            viewHolder.itemView.setBackgroundResource(R.color.colorWhite);
        }

        // Replaced on every bind, so a recycled row does not report the record from its previous
        // position.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickItemListener != null) {
                    clickItemListener.onItemClick(itemData);
                }
            }
        });

        // Column widths in dp, reapplied on every bind so a recycled row keeps the same column
        // layout. The two 250 dp columns hold the out-trade number and the getChannelbrn value.
        // The 17 widths sum to 2370 dp, and the 1 dp setWidth takes from each cell leaves 2353 dp.
        int itemWidth1_0 = 160;
        int itemWidth1 = 160;
        int itemWidth2 = 111;
        int itemWidth2_0 = 111;
        int itemWidth3 = 111;
        int itemWidth4 = 111;
        int itemWidth5 = 250;
        int itemWidth5_0 = 250;
        int itemWidth6 = 111;
        int itemWidth6_0 = 111;
        int itemWidth7 = 160;
        int itemWidth8 = 160;
        int itemWidth9_1 = 111;
        int itemWidth9_2 = 111;
        int itemWidth9 = 111;
        int itemWidth10 = 120;
        int itemWidth11 = 111;

        setWidth(viewHolder.mContent1View_0,itemWidth1_0);
        setWidth(viewHolder.mContent1View,itemWidth1);
        setWidth(viewHolder.mContent2View,itemWidth2);
        setWidth(viewHolder.mContent2View_0,itemWidth2_0);
        setWidth(viewHolder.mContent3View,itemWidth3);
        setWidth(viewHolder.mContent4View,itemWidth4);
        setWidth(viewHolder.mContent5View,itemWidth5);
        setWidth(viewHolder.mContent5View_0,itemWidth5_0);
        setWidth(viewHolder.mContent6View,itemWidth6);
        setWidth(viewHolder.mContent6View_0,itemWidth6_0);
        setWidth(viewHolder.mContent7View,itemWidth7);
        setWidth(viewHolder.mContent8View,itemWidth8);
        setWidth(viewHolder.mContent9View_1,itemWidth9_1);
        setWidth(viewHolder.mContent9View_2,itemWidth9_2);
        setWidth(viewHolder.mContent9View,itemWidth9);
        setWidth(viewHolder.mContent10View,itemWidth10);
        setWidth(viewHolder.mContent11View,itemWidth11);

    }

    /**
     * The cell's parent must be a LinearLayout, or the cast throws ClassCastException. For
     * example, 250 becomes 249 dp before Utils.dp2px converts it to pixels.
     */
    private void setWidth(View view, int width) {
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) view.getLayoutParams(); //取控件当前的布局参数
        linearParams.width = Utils.dp2px(mContext, width - 1);// 控件的强制宽
        view.setLayoutParams(linearParams); //使设置好的布局参数应用到控件
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Non-static inner class that finds the seventeen cells once per inflated row. A missing id
     * leaves its field null, and binding that field then throws NullPointerException.
     */
    public class DetailViewHolder extends RecyclerView.ViewHolder {

        private TextView
                mContent1View_0,mContent1View, mContent2View, mContent2View_0,mContent3View, mContent4View, mContent5View,
                mContent5View_0,mContent6View, mContent6View_0,mContent7View,mContent8View,
                mContent9View_1, mContent9View_2, mContent9View, mContent10View,mContent11View;

        public DetailViewHolder(View itemView) {
            super(itemView);

            mContent1View_0 = itemView.findViewById(R.id.item_online_content1_0);
            mContent1View = itemView.findViewById(R.id.item_online_content1);
            mContent2View = itemView.findViewById(R.id.item_online_content2);
            mContent2View_0 = itemView.findViewById(R.id.item_online_content2_0);
            mContent3View = itemView.findViewById(R.id.item_online_content3);
            mContent4View = itemView.findViewById(R.id.item_online_content4);
            mContent5View = itemView.findViewById(R.id.item_online_content5);
            mContent5View_0 = itemView.findViewById(R.id.item_online_content5_0);
            mContent6View = itemView.findViewById(R.id.item_online_content6);
            mContent6View_0 = itemView.findViewById(R.id.item_online_content6_0);
            mContent7View = itemView.findViewById(R.id.item_online_content7);
            mContent8View = itemView.findViewById(R.id.item_online_content8);
            mContent9View = itemView.findViewById(R.id.item_online_content9);
            mContent9View_1 = itemView.findViewById(R.id.item_online_content9_1);
            mContent9View_2 = itemView.findViewById(R.id.item_online_content9_2);
            mContent10View = itemView.findViewById(R.id.item_online_content10);
            mContent11View = itemView.findViewById(R.id.item_online_content11);
        }
    }

    /**
     * Called with the record of the tapped row.
     */
    public interface ClickItemListener {
        void onItemClick(OnlinePayQueryStatisticsBean item);
    }
}
