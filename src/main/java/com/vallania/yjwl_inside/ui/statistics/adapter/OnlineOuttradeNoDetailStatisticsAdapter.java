/*
 * Shows a six-column RecyclerView table of ContentBean rows, using the same bean type as the order
 * detail list. Rows live in an in-memory list that addData appends to, update replaces and
 * removeAll empties, and each change is followed by a full redraw. Binding writes six bean values
 * into six cells, shades odd rows and fixes the column widths.
 */
package com.vallania.yjwl_inside.ui.statistics.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallania.yjwl_inside.R;
import com.vallania.yjwl_inside.bean.DistributionWarehousingStatisticsBean;
import com.vallania.yjwl_inside.bean.OnlineOrderNoDetailStatisticsListBean;
import com.vallania.yjwl_inside.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class OnlineOuttradeNoDetailStatisticsAdapter extends RecyclerView.Adapter {
    private ClickItemListener clickItemListener = null;
    Context mContext;

    /**
     * Backing rows; position n of the RecyclerView shows list.get(n).
     */
    protected List<OnlineOrderNoDetailStatisticsListBean.ContentBean> list = new ArrayList<>();

    public OnlineOuttradeNoDetailStatisticsAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * Appends after the existing rows. A null argument throws NullPointerException from addAll.
     */
    public void addData(List<OnlineOrderNoDetailStatisticsListBean.ContentBean> list) {
        this.list.addAll(list);
        this.notifyDataSetChanged();
    }

    public void removeAll(){
        list.clear();
        notifyDataSetChanged();
    }

    /**
     * Replaces all rows. Because clear runs first, the argument must not be the list from
     * getContentList. The else branch covers a subclass having nulled the protected list.
     */
    public void update(List<OnlineOrderNoDetailStatisticsListBean.ContentBean> list) {
        if (this.list != null) {
            this.list.clear();
        } else {
            this.list = new ArrayList<>();
        }
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Returns the live list, not a copy. Edits made through it need a notify before they show.
     */
    public List<OnlineOrderNoDetailStatisticsListBean.ContentBean> getContentList(){
        return list;
    }

    public void setClickItemListener(ClickItemListener mclickItemListener) {
        this.clickItemListener = mclickItemListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // The row layout must contain the ids tv1 to tv6, each inside a LinearLayout, as the
        // holder binding and setWidth require.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_online_outtradeno_detail_content, viewGroup, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder detailViewHolder, int position) {
        ViewHolder viewHolder = (ViewHolder)detailViewHolder;
        OnlineOrderNoDetailStatisticsListBean.ContentBean itemData = list.get(position);

        // Cells tv1 to tv6 take getPayAmount, getStatus, getBillingDate, getSignForDate,
        // getTakeAmount and getSignAmount in that order, each turned into text by Utils.setString.
        viewHolder.item_notpickup_tv1.setText(Utils.setString(itemData.getPayAmount()));
        viewHolder.item_notpickup_tv2.setText(Utils.setString(itemData.getStatus()));
        viewHolder.item_notpickup_tv3.setText(Utils.setString(itemData.getBillingDate()));
        viewHolder.item_notpickup_tv4.setText(Utils.setString(itemData.getSignForDate()));
        viewHolder.item_notpickup_tv5.setText(Utils.setString(itemData.getTakeAmount()));
        viewHolder.item_notpickup_tv6.setText(Utils.setString(itemData.getSignAmount()));



        // The background is set on every bind because holders are recycled. Odd positions such as
        // 1 or 5 get the hint colour; even ones get white.
        if (position % 2 == 1) {
            viewHolder.itemView.setBackgroundResource(R.color.contentHintColor);
        } else {
            viewHolder.itemView.setBackgroundResource(R.color.colorWhite);
        }

        // Columns tv3 and tv4 are 160 dp wide before the one-dp trim; the others are 111.
        setWidth(viewHolder.item_notpickup_tv1 , 111);
        setWidth(viewHolder.item_notpickup_tv2 , 111);
        setWidth(viewHolder.item_notpickup_tv3 , 160);
        setWidth(viewHolder.item_notpickup_tv4 , 160);
        setWidth(viewHolder.item_notpickup_tv5 , 111);
        setWidth(viewHolder.item_notpickup_tv6 , 111);
    }

    /**
     * Formats a count for a cell. It resets the colour to colorBlack_2 and returns "-" for null. A
     * positive value such as 12 turns blue, gets the listener if one is given, and returns "12".
     * Zero or negative values keep the dark colour.
     */
    public String setTextAndColor(Long text, TextView textView, View.OnClickListener listener) {
        textView.setTextColor(mContext.getResources().getColor(R.color.colorBlack_2));

        if (text == null) {
            return "-";
        }
        if (TextUtils.isEmpty(text.toString())) {
            return "-";
        }
        if (text > 0) {
            textView.setTextColor(mContext.getResources().getColor(R.color.colorBlue));
            if(listener != null) {
                textView.setOnClickListener(listener);
            }
        }
        return text.toString();
    }

    /**
     * The cast requires LinearLayout.LayoutParams. For example, a width of 111 becomes 110, which
     * Utils.dp2px converts before it is stored as pixels.
     */
    private void setWidth(View view , int width){
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) view.getLayoutParams();
        linearParams.width = Utils.dp2px(mContext , width-1);
        view.setLayoutParams(linearParams);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Holds the six cells of one row, filled by ButterKnife.bind in the constructor.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_notpickup_tv1)
        TextView item_notpickup_tv1;
        @BindView(R.id.item_notpickup_tv2)
        TextView item_notpickup_tv2;
        @BindView(R.id.item_notpickup_tv3)
        TextView item_notpickup_tv3;
        @BindView(R.id.item_notpickup_tv4)
        TextView item_notpickup_tv4;
        @BindView(R.id.item_notpickup_tv5)
        TextView item_notpickup_tv5;
        @BindView(R.id.item_notpickup_tv6)
        TextView item_notpickup_tv6;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public interface ClickItemListener {
        public void onItemClick(DistributionWarehousingStatisticsBean statisticsBean);
    }

}
