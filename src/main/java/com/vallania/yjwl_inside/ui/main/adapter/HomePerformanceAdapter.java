/*
 * Shows one card per HomePerformanceBean in a horizontal-style RecyclerView list, each with an
 * organisation name and four completion rates plus their previous-period values.
 * onCreateViewHolder inflates the item layout and ButterKnife fills the holder fields;
 * onBindViewHolder then sets margins, alternating colour themes, formatted percentages coloured
 * red below 100 and green otherwise, and a click handler. The same list field drives getItemCount,
 * binding and click lookup, and updateDate swaps it for a new list and redraws everything.
 */
package com.vallania.yjwl_inside.ui.main.adapter;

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
import com.vallania.yjwl_inside.bean.HomePerformanceBean;
import com.vallania.yjwl_inside.utils.Utils;

import java.math.BigDecimal;
import java.util.List;

public class HomePerformanceAdapter extends RecyclerView.Adapter {
    /**
     * Held by reference, not copied, so changes made by the caller to this list show up at the
     * next bind or count.
     */
    List<HomePerformanceBean> list;
    Context context;
    /**
     * May stay null; clicks on a card are then ignored.
     */
    OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public HomePerformanceAdapter(List<HomePerformanceBean> list, Context context) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_fragment_home_performance, parent, false);
        ViewHolder holder = new ViewHolder(v);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, final int position) {
        if (viewHolder instanceof ViewHolder) {
            ViewHolder holder = (ViewHolder) viewHolder;

            // The cast holds only while ll_parent_item is laid out directly by the RecyclerView,
            // since its params must be RecyclerView.LayoutParams.
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) holder.ll_parent_item.getLayoutParams();
            // With more than one item a fresh WRAP_CONTENT params object with a 10dp right margin
            // replaces the existing one; with a single item the existing params are edited in
            // place and keep their size.
            if(list.size()>1) {
                layoutParams = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.WRAP_CONTENT);
                layoutParams.rightMargin = Utils.dp2px(context,10f);
            }
            // Only the first card gets a 16dp left inset; later cards rely on the previous card's
            // 10dp right margin for spacing. For example, with three items, position 0 gets left
            // 16dp and right 10dp, position 1 gets left 0 and right 10dp.
            if (position == 0) {
                layoutParams.leftMargin = Utils.dp2px(context,16f);
            } else {
                layoutParams.leftMargin = 0;
            }
            // Odd positions use the yellow card with orange badges and even positions the blue
            // card with blue badges; both branches set every background because recycled holders
            // keep the previous item's look.
            if (position%2 == 1) {
                holder.itemView.setBackgroundResource(R.drawable.shape_bg_performance_yellow);
                holder.tv_percent_last_freight.setBackgroundResource(R.mipmap.icon_orange);
                holder.tv_percent_last_freight_today.setBackgroundResource(R.mipmap.icon_orange);
                holder.tv_percent_last_num.setBackgroundResource(R.mipmap.icon_orange);
                holder.tv_percent_last_num_today.setBackgroundResource(R.mipmap.icon_orange);
            } else {
                holder.itemView.setBackgroundResource(R.drawable.shape_bg_performance_blue);
                holder.tv_percent_last_freight.setBackgroundResource(R.mipmap.icon_blue);
                holder.tv_percent_last_freight_today.setBackgroundResource(R.mipmap.icon_blue);
                holder.tv_percent_last_num.setBackgroundResource(R.mipmap.icon_blue);
                holder.tv_percent_last_num_today.setBackgroundResource(R.mipmap.icon_blue);
            }
            final HomePerformanceBean homePerformanceBean = list.get(position);
            // Applied only after both margin decisions so the view is laid out with the final
            // values.
            holder.ll_parent_item.setLayoutParams(layoutParams);
            holder.tv_performance_org.setText(homePerformanceBean.getOrgName());

            //本月运费
            BigDecimal transportRate = homePerformanceBean.getTransportRate();
            // setText shows a placeholder dash for a null rate, otherwise the value with a percent
            // sign.
            holder.tv_percent_current_freight.setText(setText(transportRate));
            // A rate below 100 is red; 100 or more, and a missing rate, are green. For example
            // 99.5 gives red, 100 gives green, and null shows the dash in green.
            if (transportRate != null && transportRate.compareTo(new BigDecimal(100)) < 0) {
                holder.tv_percent_current_freight.setTextColor(context.getResources().getColor(R.color.colorRed));
            } else {
                holder.tv_percent_current_freight.setTextColor(context.getResources().getColor(R.color.colorGreen));
            }

            // The previous-month value is shown with a fixed prefix and, unlike the current value,
            // is never recoloured.
            holder.tv_percent_last_freight.setText("上月" + setText(
                    homePerformanceBean.getLastTransportRate()));
            BigDecimal avgAchievementsPointRate = homePerformanceBean.getAvgAchievementsPointRate();
            // The second pair uses the same red/green rule against 100, with yesterday's value as
            // its comparison.
            holder.tv_percent_current_freight_today.setText(setText(avgAchievementsPointRate));
            if (avgAchievementsPointRate != null && avgAchievementsPointRate.compareTo(new BigDecimal(100)) < 0) {
                holder.tv_percent_current_freight_today.setTextColor(context.getResources().getColor(R.color.colorRed));
            } else {
                holder.tv_percent_current_freight_today.setTextColor(context.getResources().getColor(R.color.colorGreen));
            }
            holder.tv_percent_last_freight_today.setText("昨日" + setText(
                    homePerformanceBean.getYesAvgAchievementsPointRate()));

            //次数完成率
            BigDecimal ticketNumRate = homePerformanceBean.getTicketNumRate();
            // The ticket-count pair repeats the same pattern: current rate coloured by the 100
            // threshold, previous month and yesterday shown with prefixes.
            holder.tv_percent_current_num.setText(setText(ticketNumRate));
            if (ticketNumRate != null && ticketNumRate.compareTo(new BigDecimal(100)) < 0) {
                holder.tv_percent_current_num.setTextColor(context.getResources().getColor(R.color.colorRed));
            } else {
                holder.tv_percent_current_num.setTextColor(context.getResources().getColor(R.color.colorGreen));
            }
            holder.tv_percent_last_num.setText("上月" + setText(
                    homePerformanceBean.getLastTicketNumRate()));
            BigDecimal avgTicketNumPointRate = homePerformanceBean.getAvgTicketNumPointRate();
            holder.tv_percent_current_num_today.setText(setText(avgTicketNumPointRate));
            if (avgTicketNumPointRate != null && avgTicketNumPointRate.compareTo(new BigDecimal(100)) < 0) {
                holder.tv_percent_current_num_today.setTextColor(context.getResources().getColor(R.color.colorRed));
            } else {
                holder.tv_percent_current_num_today.setTextColor(context.getResources().getColor(R.color.colorGreen));
            }
            holder.tv_percent_last_num_today.setText("昨日" + setText(
                    homePerformanceBean.getYesAvgTicketNumPointRate()));

            // A new listener replaces the previous one on every bind; it captures the bound
            // position and looks the bean up in the list at click time.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(list.get(position));
                    }
                }
            });
        }
    }

    /**
     * Formats any value as its toString plus "%", e.g. a BigDecimal of 85.50 becomes "85.50%";
     * null becomes a dash padded with spaces so empty cells keep some width.
     */
    public String setText(Object object) {
        if (object == null) {
            return "  － ";
        }
        return object.toString() + "%";
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Empties the previous list object, unless it is the one passed in, before adopting the new
     * one, so callers still holding the old list see it emptied. The whole list is then redrawn.
     */
    public void updateDate(List<HomePerformanceBean> list) {
        // The reference check matters: clearing when the same object is passed in would empty the
        // list the adapter is about to keep.
        if (this.list != list) {
            this.list.clear();
        }
        this.list = list;
        // Every item is rebound, since no per-item change information is available.
        notifyDataSetChanged();
    }

    /**
     * Holds the views of one card; ButterKnife.bind fills the annotated fields through the
     * generated binding when the holder is created.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ll_parent_item)
        LinearLayout ll_parent_item;
        @BindView(R.id.tv_performance_org)
        TextView tv_performance_org;
        @BindView(R.id.tv_percent_last_freight)
        TextView tv_percent_last_freight;
        @BindView(R.id.tv_percent_last_num)
        TextView tv_percent_last_num;
        @BindView(R.id.tv_percent_current_freight)
        TextView tv_percent_current_freight;
        @BindView(R.id.tv_percent_current_num)
        TextView tv_percent_current_num;
        @BindView(R.id.tv_percent_last_freight_today)
        TextView tv_percent_last_freight_today;
        @BindView(R.id.tv_percent_last_num_today)
        TextView tv_percent_last_num_today;
        @BindView(R.id.tv_percent_current_freight_today)
        TextView tv_percent_current_freight_today;
        @BindView(R.id.tv_percent_current_num_today)
        TextView tv_percent_current_num_today;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Receives the bean of the tapped card.
     */
    public interface OnItemClickListener {
        void onItemClick(HomePerformanceBean bean);
    }
}
