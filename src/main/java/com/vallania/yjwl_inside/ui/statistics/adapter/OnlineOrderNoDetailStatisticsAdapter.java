/*
 * Shows order detail statistics as rows of a RecyclerView table, one row per ContentBean kept in
 * an in-memory list. Callers append with addData, replace with update and empty with removeAll,
 * and each call asks the RecyclerView to redraw every row. For each row, onBindViewHolder writes
 * ten bean values as text into ten cells, shades odd rows and sets fixed column widths so the
 * cells of all rows line up.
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

public class OnlineOrderNoDetailStatisticsAdapter extends RecyclerView.Adapter {
    private ClickItemListener clickItemListener = null;
    Context mContext;

    /**
     * Backing rows for getItemCount and onBindViewHolder; position n shows list.get(n).
     */
    protected List<OnlineOrderNoDetailStatisticsListBean.ContentBean> list = new ArrayList<>();

    public OnlineOrderNoDetailStatisticsAdapter(Context context) {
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
     * Replaces all rows with the given ones. The argument must not be the list returned by
     * getContentList, because clear runs first and would empty it before it is copied.
     */
    public void update(List<OnlineOrderNoDetailStatisticsListBean.ContentBean> list) {
        // The else branch covers a subclass having set the protected list to null.
        if (this.list != null) {
            this.list.clear();
        } else {
            this.list = new ArrayList<>();
        }
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Returns the live backing list, not a copy. Changes made through it do not show until the
     * adapter is notified.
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
        // Inflated against the parent so its layout params apply, but not attached to it, since
        // RecyclerView attaches the row itself.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_online_orderno_detail_content, viewGroup, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder detailViewHolder, int position) {
        ViewHolder viewHolder = (ViewHolder)detailViewHolder;
        // position comes from RecyclerView and stays below getItemCount, so this get is within
        // range.
        OnlineOrderNoDetailStatisticsListBean.ContentBean itemData = list.get(position);

        // Utils.setString turns each bean value into cell text. The cells do not follow the field
        // order: tv0 holds getChannelbrn and tv1 holds getBusinessTime.
        viewHolder.item_notpickup_tv0.setText(Utils.setString(itemData.getChannelbrn()));
        viewHolder.item_notpickup_tv1.setText(Utils.setString(itemData.getBusinessTime()));
        viewHolder.item_notpickup_tv2.setText(Utils.setString(itemData.getCreateTime()));
        viewHolder.item_notpickup_tv3.setText(Utils.setString(itemData.getPayAmount()));
        viewHolder.item_notpickup_tv4.setText(Utils.setString(itemData.getAccountingType()));
        viewHolder.item_notpickup_tv5.setText(Utils.setString(itemData.getOperationType()));
        viewHolder.item_notpickup_tv6.setText(Utils.setString(itemData.getPayStatus()));
        viewHolder.item_notpickup_tv7.setText(Utils.setString(itemData.getCreator()));
        viewHolder.item_notpickup_tv8.setText(Utils.setString(itemData.getOperationOrg()));
        viewHolder.item_notpickup_tv9.setText(Utils.setString(itemData.getFilialeName()));

        // The background is set on every bind because recycled holders keep the colour of the last
        // row they showed. For example, position 3 gives 3 % 2 == 1 and the hint colour, while
        // position 4 gives white.
        if (position % 2 == 1) {
            viewHolder.itemView.setBackgroundResource(R.color.contentHintColor);
        } else {
            viewHolder.itemView.setBackgroundResource(R.color.colorWhite);
        }

        // Widths are given in dp before conversion: tv0 to tv2 get 160, tv8 gets 120 and the rest
        // get 111.
        setWidth(viewHolder.item_notpickup_tv0 , 160);
        setWidth(viewHolder.item_notpickup_tv1 , 160);
        setWidth(viewHolder.item_notpickup_tv2 , 160);
        setWidth(viewHolder.item_notpickup_tv3 , 111);
        setWidth(viewHolder.item_notpickup_tv4 , 111);
        setWidth(viewHolder.item_notpickup_tv5 , 111);
        setWidth(viewHolder.item_notpickup_tv6 , 111);
        setWidth(viewHolder.item_notpickup_tv7 , 111);
        setWidth(viewHolder.item_notpickup_tv8 , 120);
        setWidth(viewHolder.item_notpickup_tv9 , 111);
    }

    /**
     * Formats a count for a cell and colours it. The colour is reset to colorBlack_2 first so a
     * recycled view does not keep blue. null returns "-". A positive value such as 5 turns blue,
     * gets the listener when one is given, and returns "5". Values of 0 or -3 keep the dark colour
     * and return "0" or "-3".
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
     * The view's layout params must be LinearLayout.LayoutParams, so the cell's parent has to be a
     * LinearLayout or the cast throws. One dp is taken off before conversion: 160 becomes 159,
     * that number is passed to Utils.dp2px, and the result is stored as the width in pixels.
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
     * Holds the ten cells of one row; ButterKnife.bind fills the annotated fields in the
     * constructor.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_notpickup_tv0)
        TextView item_notpickup_tv0;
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
        @BindView(R.id.item_notpickup_tv7)
        TextView item_notpickup_tv7;
        @BindView(R.id.item_notpickup_tv8)
        TextView item_notpickup_tv8;
        @BindView(R.id.item_notpickup_tv9)
        TextView item_notpickup_tv9;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public interface ClickItemListener {
        public void onItemClick(DistributionWarehousingStatisticsBean statisticsBean);
    }

}
