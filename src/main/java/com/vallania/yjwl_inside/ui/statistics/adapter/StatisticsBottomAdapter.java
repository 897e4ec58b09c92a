/*
 * Shows one clickable title cell per StatisticsAdapterBean in a RecyclerView, with the text color
 * and size fixed at construction. update and removeAll change the shared list and redraw every
 * row. onBindViewHolder sizes each cell from its bean's width, styles it and attaches a click
 * handler. That handler passes the bean to the listener, if a listener is set when the click
 * happens.
 */
package com.vallania.yjwl_inside.ui.statistics.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallania.yjwl_inside.R;
import com.vallania.yjwl_inside.bean.StatisticsAdapterBean;
import com.vallania.yjwl_inside.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * 报表统计底部部分adapter
 */
public class StatisticsBottomAdapter extends RecyclerView.Adapter {
    /**
     * Treated as dp, because it is applied with COMPLEX_UNIT_DIP on every bind.
     */
    private int mTitleSize; // 标题字体大小
    /**
     * Passed straight to setTextColor, so it must be a resolved color value rather than a resource
     * id.
     */
    private int mTitleColor; // 标题字体颜色
    //数据源
    protected List<StatisticsAdapterBean> list = new ArrayList<>();
    Context context;
    private ClickItemListener clickItemListener = null;


    public StatisticsBottomAdapter(Context context, String emptyString, int mTitleColor, int mTitleSize) {
        this.mTitleColor = mTitleColor;
        this.mTitleSize = mTitleSize;
        this.context = context;
    }

    public void setClickItemListener(ClickItemListener mclickItemListener) {
        clickItemListener = mclickItemListener;
    }

    public void removeAll() {
        list.clear();
        notifyDataSetChanged();
    }

    /**
     * Clears and refills the existing list, then redraws all rows. A null argument throws from
     * addAll only after the old rows have already been cleared.
     */
    public void update(List<StatisticsAdapterBean> list) {
        if(this.list != null){
            this.list.clear();
        }else {
            this.list = new ArrayList<>();
        }
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_arrival_bottom, viewGroup, false);
        DetailViewHolder viewHolder = new DetailViewHolder(v);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        DetailViewHolder detailViewHolder = (DetailViewHolder) holder;
        StatisticsAdapterBean itemData = list.get(position);
        //设置宽度
        if (itemData.getWidth() != 0){
            LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) detailViewHolder.tv_item_arrival_title.getLayoutParams();
            linearParams.width = Utils.dp2px(context, itemData.getWidth());
            detailViewHolder.tv_item_arrival_title.setLayoutParams(linearParams);
        }else {
            LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) detailViewHolder.tv_item_arrival_title.getLayoutParams();
            linearParams.width = Utils.dp2px(context, 111);//默认为111，当width = 0时
            detailViewHolder.tv_item_arrival_title.setLayoutParams(linearParams);
        }
        detailViewHolder.tv_item_arrival_title.setText(itemData.getTitle());
        detailViewHolder.tv_item_arrival_title.setTextColor(mTitleColor);
        detailViewHolder.tv_item_arrival_title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, mTitleSize);
        // clickItemListener is read at click time, not at bind time, so a listener set after the
        // rows are shown still fires. The bean is the one captured when the row was bound.
        detailViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickItemListener != null) {
                    clickItemListener.onItemClick(itemData);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class DetailViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_item_arrival_title)
        TextView tv_item_arrival_title;

        public DetailViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface ClickItemListener {
        /**
         * Receives the bean of the tapped row.
         */
        void onItemClick(StatisticsAdapterBean item);
    }
}
