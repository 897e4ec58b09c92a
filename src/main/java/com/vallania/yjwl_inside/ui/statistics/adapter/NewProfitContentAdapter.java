/*
 * Shows profit statistics in a RecyclerView, one NewProfitStatisticsBean per row, with nine text
 * cells filled through Utils.setString. The backing list changes only through addData (append),
 * update (replace in place) and removeAll (clear), each followed by notifyDataSetChanged.
 * getContentList exposes that same list. A tap anywhere on a row passes that row's bean to the
 * ClickItemListener set by setClickItemListener, if one is set.
 */
package com.vallania.yjwl_inside.ui.statistics.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.vallania.yjwl_inside.R;
import com.vallania.yjwl_inside.bean.NewProfitStatisticsListBean;
import com.vallania.yjwl_inside.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class NewProfitContentAdapter extends RecyclerView.Adapter {

    /**
     * Null until setClickItemListener is called; row taps are ignored while it is null.
     */
    private ClickItemListener clickItemListener = null;
    //数据源
    protected List<NewProfitStatisticsListBean.NewProfitStatisticsBean> list = new ArrayList<>();
    Context mContext;
    public NewProfitContentAdapter(Context context) {
        mContext = context;
    }

    /**
     * Appends after the current rows; a null argument throws from addAll.
     */
    public void addData(List<NewProfitStatisticsListBean.NewProfitStatisticsBean> list) {
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    public void removeAll() {
        this.list.clear();
        notifyDataSetChanged();
    }

    /**
     * Keeps the same list object, so a reference from getContentList stays valid and shows the new
     * rows.
     */
    public void update(List<NewProfitStatisticsListBean.NewProfitStatisticsBean> list) {

        if (null != this.list) {
            this.list.clear();
        } else {
            this.list = new ArrayList<>();
        }
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Returns the live list; edits made through it are not shown until a notify method runs.
     */
    public List<NewProfitStatisticsListBean.NewProfitStatisticsBean> getContentList(){
        return list;
    }

    public void setClickItemListener(ClickItemListener mclickItemListener){
        this.clickItemListener=mclickItemListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_new_profit_content, viewGroup, false);
        NewProfitContentAdapter.DetailViewHolder viewHolder = new NewProfitContentAdapter.DetailViewHolder(v);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        NewProfitContentAdapter.DetailViewHolder detailViewHolder = (NewProfitContentAdapter.DetailViewHolder) viewHolder;
        // Final so the click listener below captures this row's bean.
        final NewProfitStatisticsListBean.NewProfitStatisticsBean itemData = list.get(i);
        detailViewHolder.mContent1View.setText(Utils.setString(itemData.getpMonthStr()));
        detailViewHolder.mContent2View.setText(Utils.setString(itemData.getType()));
        detailViewHolder.mContent3View.setText(Utils.setString(itemData.getTransportCharge()));
        detailViewHolder.mContent4View.setText(Utils.setString(itemData.getPremiumFee()));
        detailViewHolder.mContent5View.setText(Utils.setString(itemData.getProportionMoney()));
        detailViewHolder.mContent6View.setText(Utils.setString(itemData.getProportionAmount()));
        detailViewHolder.mContent7View.setText(Utils.setString(itemData.getProportionReceiveFee()));
        detailViewHolder.mContent8View.setText(Utils.setString(itemData.getProportionDeliverFee()));
        detailViewHolder.mContent9View.setText(Utils.setString(itemData.getSumProportionTotal()));
        // Positions 1, 3, ... get the hint color and 0, 2, ... get white. Both branches set a
        // color so a recycled row loses its old stripe.
        if (i % 2 == 1) {
            detailViewHolder.itemView.setBackgroundResource(R.color.contentHintColor);
        } else {
            detailViewHolder.itemView.setBackgroundResource(R.color.colorWhite);
        }

        // A new listener replaces the old one on every bind, so a recycled row reports the bean it
        // shows now, not the one it showed before.
        detailViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(clickItemListener != null){
                    clickItemListener.onItemClick(itemData);
                }
            }
        });


    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Caches the nine cell views found by id in the inflated item_new_profit_content layout.
     */
    public class DetailViewHolder extends RecyclerView.ViewHolder {

        private TextView mContent1View;
        private TextView mContent2View;
        private TextView mContent3View;
        private TextView mContent4View;
        private TextView mContent5View;
        private TextView mContent6View;
        private TextView mContent7View;
        private TextView mContent8View;
        private TextView mContent9View;

        public DetailViewHolder(View itemView) {
            super(itemView);

            mContent1View = (TextView)itemView.findViewById(R.id.item_profit_content1);
            mContent2View = (TextView)itemView.findViewById(R.id.item_profit_content2);
            mContent3View = (TextView)itemView.findViewById(R.id.item_profit_content3);
            mContent4View = (TextView)itemView.findViewById(R.id.item_profit_content4);
            mContent5View = (TextView)itemView.findViewById(R.id.item_profit_content5);
            mContent6View = (TextView)itemView.findViewById(R.id.item_profit_content6);
            mContent7View = (TextView)itemView.findViewById(R.id.item_profit_content7);
            mContent8View = (TextView)itemView.findViewById(R.id.item_profit_content8);
            mContent9View = (TextView)itemView.findViewById(R.id.item_profit_content9);
        }
    }

    public interface ClickItemListener {
        void onItemClick(NewProfitStatisticsListBean.NewProfitStatisticsBean itemData);
    }

}
