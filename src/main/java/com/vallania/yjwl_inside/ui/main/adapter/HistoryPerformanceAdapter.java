/*
 * Shows historical performance rows grouped by month. addData and updateData blank the month of
 * each bean that repeats the month of the bean before it, and convert then hides the month header
 * for every row but the first of each run. Each row shows two rates as percentages, red below 100
 * and green otherwise. lastMouth carries the last month seen across addData calls, so grouping
 * continues across appended pages, and updateData resets it for a fresh list.
 */
package com.vallania.yjwl_inside.ui.main.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallania.yjwl_inside.R;
import com.vallania.yjwl_inside.adapter.BaseAdapter;
import com.vallania.yjwl_inside.bean.HomePerformanceBean;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * 历史绩效
 */
public class HistoryPerformanceAdapter extends BaseAdapter<HomePerformanceBean> {
    /**
     * The month of the last bean that kept its month. It starts empty, so the first non-empty
     * month always shows.
     */
    private String lastMouth="";

    public HistoryPerformanceAdapter(Context context, String emptyString) {
        super(context, emptyString);
    }

    @Override
    protected RecyclerView.ViewHolder createView(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_history_performance, parent, false);
        return new ViewHolder(view);
    }

    @Override
    protected void convert(RecyclerView.ViewHolder viewHolder, final int position) {
        if (viewHolder instanceof ViewHolder){
            ViewHolder holder = (ViewHolder) viewHolder;
            final HomePerformanceBean item = list.get(position);

                // An empty month means the data methods blanked it as a repeat, so the row
                // continues the group above. Visibility is set both ways because holders are
                // recycled.
                if (TextUtils.isEmpty(item.getMonth())){
                    holder.tv_item_mouth.setVisibility(View.GONE);
                }else {
                    holder.tv_item_mouth.setVisibility(View.VISIBLE);
                }
                holder.tv_item_mouth.setText(item.getMonth());
            BigDecimal transportRate = item.getTransportRate();
            holder.tv_item_transportRate.setText(setText(transportRate));
                // A rate below 100 is red. A rate of 100 or more, or a null rate (shown as "-"),
                // is green. For example, 98.5 gives red "98.5%", and 100.00 gives green because
                // compareTo ignores scale.
                if (transportRate!=null&&transportRate.compareTo(new BigDecimal(100))<0){
                    holder.tv_item_transportRate.setTextColor(mContext.getResources().getColor(R.color.colorRed));
                }else {
                    holder.tv_item_transportRate.setTextColor(mContext.getResources().getColor(R.color.colorGreen));
                }
            BigDecimal ticketNumRate = item.getTicketNumRate();
            holder.ticketNumRate.setText(setText(ticketNumRate));
                if (ticketNumRate!=null&&ticketNumRate.compareTo(new BigDecimal(100))<0){
                    holder.ticketNumRate.setTextColor(mContext.getResources().getColor(R.color.colorRed));
                }else {
                    holder.ticketNumRate.setTextColor(mContext.getResources().getColor(R.color.colorGreen));
                }
                holder.tv_item_org.setText(item.getOrgName());
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onItemClickListener!=null){
                            // The item is read from the list at click time rather than captured at
                            // bind time.
                            onItemClickListener.onItemClick(list.get(position));
                        }
                    }
                });
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_item_mouth)
        TextView tv_item_mouth;
        @BindView(R.id.tv_item_transportRate)
        TextView tv_item_transportRate;
        @BindView(R.id.ticketNumRate)
        TextView ticketNumRate;
        @BindView(R.id.tv_item_org)
        TextView tv_item_org;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


    @Override
    public void addData(List<HomePerformanceBean> addList){
        // The beans are added before the loop, but the loop changes those same objects, so the
        // stored items carry the blanked months. For example, if lastMouth is M1 and the new page
        // has months M1, M1, M2, they become "", "", M2, and lastMouth ends as M2.
        list.addAll(addList);
        for (HomePerformanceBean b: addList) {
            if (TextUtils.equals(lastMouth, b.getMonth())){
                b.setMonth("");
            }else {
                lastMouth=b.getMonth();
            }
        }
        notifyDataSetChanged();
    }

    public void updateData(List<HomePerformanceBean> list){
        // An existing list is cleared in place, and a new one is created only when there is none.
        if (this.list!=null){
            this.list.clear();
        }else {
            this.list=new ArrayList<>();
        }
        this.list.addAll(list);
        // Resetting lastMouth lets the first bean of the new data keep its month header.
        lastMouth="";
        for (HomePerformanceBean b: list){
            if (TextUtils.equals(lastMouth, b.getMonth())){
                b.setMonth("");
            }else {
                lastMouth=b.getMonth();
            }
        }
        notifyDataSetChanged();
    }


        /**
         * Returns "-" for null, and otherwise the value's toString with "%" appended. For example,
         * BigDecimal 85.50 becomes "85.50%".
         */
        public String setText(Object s) {
            if (s == null) {
                return "-";
            }
            return s.toString() + "%";
        }


        /**
         * A single listener for row clicks. It is null until set, and clicks are ignored while it
         * is null.
         */
        OnItemClickListener onItemClickListener;

        public interface OnItemClickListener {
            void onItemClick(HomePerformanceBean item);
        }

        public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
            this.onItemClickListener = onItemClickListener;
        }
}
