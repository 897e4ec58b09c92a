/*
 * Lists delivery address rate records in a RecyclerView, one row per record with eight fixed-width
 * text columns. addData appends, update replaces and removeAll empties the backing list, and each
 * ends with a full redraw request. onCreateViewHolder inflates a row and binds its cells.
 * onBindViewHolder copies eight record fields into those cells, stripes the row by position and
 * sets the column widths. A click listener can be registered through setClickItemListener.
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
import com.vallania.yjwl_inside.bean.DeliveryAddressRateStatisticsListBean;
import com.vallania.yjwl_inside.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class DeliveryAddressRateStatisticsAdapter extends RecyclerView.Adapter {

    Context mContext;
    /**
     * Rows in display order. Binding and getItemCount read this list directly, so edits must be
     * followed by a notify call.
     */
    protected List<DeliveryAddressRateStatisticsListBean.ContentBean> list = new ArrayList<>();


    public DeliveryAddressRateStatisticsAdapter(Context context) {
        mContext = context;
    }

    /**
     * Appends without copying. A null argument makes addAll throw before the redraw is requested.
     */
    public void addData(List<DeliveryAddressRateStatisticsListBean.ContentBean> list) {
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    public void removeAll() {
        list.clear();
        notifyDataSetChanged();
    }

    /**
     * Empties and refills the same list object instead of swapping it, so references from
     * getContentList stay current.
     */
    public void update(List<DeliveryAddressRateStatisticsListBean.ContentBean> list) {
        if (this.list != null)
            this.list.clear();
        else
            this.list = new ArrayList<DeliveryAddressRateStatisticsListBean.ContentBean>();
        this.list.addAll(list);
        notifyDataSetChanged();
    }


    /**
     * Returns the live list, not a copy, so outside changes need a notify call on this adapter.
     */
    public List<DeliveryAddressRateStatisticsListBean.ContentBean> getContentList() {
        return list;
    }

    public interface ClickItemListener {
        /**
         * Callbacks receive a status code string along with the record.
         */
        void onItemClick(DeliveryAddressRateStatisticsListBean.ContentBean item, String statusCode);
    }

    private ClickItemListener clickItemListener = null;

    public void setClickItemListener(ClickItemListener mclickItemListener) {
        clickItemListener = mclickItemListener;
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_delivery_address_rate_content, viewGroup, false);
        ViewHolder viewHolder = new ViewHolder(v);
        return viewHolder;
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder detailViewHolder, int position) {
        final ViewHolder viewHolder = (ViewHolder) detailViewHolder;
        // position must be below list.size(), the count that getItemCount reports.
        final DeliveryAddressRateStatisticsListBean.ContentBean itemData = list.get(position);
        viewHolder.mContent1View.setText(Utils.setString(itemData.getCreateTime()));
        viewHolder.mContent2View.setText(Utils.setString(itemData.getBranchOrgName()));
        viewHolder.mContent3View.setText(Utils.setString(itemData.getArriveNum()));
        viewHolder.mContent4View.setText(Utils.setString(itemData.getArriveNumStick()));
        viewHolder.mContent5View.setText(Utils.setString(itemData.getArriveStickRate()));
        viewHolder.mContent6View.setText(Utils.setString(itemData.getSignNum()));
        viewHolder.mContent7View.setText(Utils.setString(itemData.getSignNumStick()));
        viewHolder.mContent8View.setText(Utils.setString(itemData.getSignStickRate()));

        // Alternates the row color: even positions are white and odd ones use the hint color. Both
        // cases are set because recycled holders keep their old background.
        if ((position % 2) == 1) {
            viewHolder.itemView.setBackgroundResource(R.color.contentHintColor);
        } else {
            viewHolder.itemView.setBackgroundResource(R.color.colorWhite);
        }

        // Widths are given in dp before adjustment: 160 for the first column and 111 or 120 for
        // the rest. setWidth lowers each by one, so 160 becomes 159.
        setWidth(viewHolder.mContent1View, 160);
        setWidth(viewHolder.mContent2View, 111);
        setWidth(viewHolder.mContent3View, 111);
        setWidth(viewHolder.mContent4View, 120);
        setWidth(viewHolder.mContent5View, 111);
        setWidth(viewHolder.mContent6View, 111);
        setWidth(viewHolder.mContent7View, 120);
        setWidth(viewHolder.mContent8View, 111);
    }

    /**
     * Starts the cell in black and returns "-" for null. A value above zero turns the text blue
     * and attaches the listener if one is given. For example, 12 gives a blue "12", while 0 stays
     * a black "0".
     */
    public String setTextAndColor(Long s, TextView contentView, View.OnClickListener listener) {
        contentView.setTextColor(mContext.getResources().getColor(R.color.colorBlack_2));
        if (s == null) {
            return "-";
        }
        if (TextUtils.isEmpty(s.toString())) {
            return "-";
        }
        if (s > 0) {
            contentView.setTextColor(mContext.getResources().getColor(R.color.colorBlue));
            if (listener != null) {
                contentView.setOnClickListener(listener);
            }
        }
        return s.toString();
    }

    /**
     * Throws ClassCastException unless the parent lays the view out as a LinearLayout. The
     * requested width is reduced by one dp before Utils.dp2px converts it.
     */
    private void setWidth(View recViews, int width) {
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) recViews.getLayoutParams();
        linearParams.width = Utils.dp2px(mContext, width - 1);
        recViews.setLayoutParams(linearParams);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_delivery_address_rate_content1)
        TextView mContent1View;
        @BindView(R.id.item_delivery_address_rate_content2)
        TextView mContent2View;
        @BindView(R.id.item_delivery_address_rate_content3)
        TextView mContent3View;
        @BindView(R.id.item_delivery_address_rate_content4)
        TextView mContent4View;
        @BindView(R.id.item_delivery_address_rate_content5)
        TextView mContent5View;
        @BindView(R.id.item_delivery_address_rate_content6)
        TextView mContent6View;
        @BindView(R.id.item_delivery_address_rate_content7)
        TextView mContent7View;
        @BindView(R.id.item_delivery_address_rate_content8)
        TextView mContent8View;

        /**
         * ButterKnife.bind fills all eight cell fields from the row view, and this must happen
         * before onBindViewHolder reads them.
         */
        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

        }
    }
}
