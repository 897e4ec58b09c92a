/*
 * Shows one row per branch settlement record in a RecyclerView, with five fixed-width text
 * columns. Callers feed rows through addData, update or removeAll; each changes the backing list
 * and then asks for a full redraw. onCreateViewHolder inflates a row and binds its cells, and
 * onBindViewHolder fills them from the record at that position. It also stripes the background and
 * makes the total-settle column tappable when its amount is positive. The listener set through
 * setClickItemListener receives the tapped record.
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
import com.vallania.yjwl_inside.bean.CollectionSettleStatisticsListBean;
import com.vallania.yjwl_inside.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class CollectionSettleStatisticsAdapter extends RecyclerView.Adapter {

    Context mContext;
    /**
     * Rows in display order. getItemCount and onBindViewHolder read this list directly, so it
     * should only change together with a notify call.
     */
    protected List<CollectionSettleStatisticsListBean.ContentBean> list = new ArrayList<>();


    public CollectionSettleStatisticsAdapter(Context context) {
        mContext = context;
    }

    /**
     * Appends the given rows to the end. A null argument makes addAll throw before any redraw is
     * requested.
     */
    public void addData(List<CollectionSettleStatisticsListBean.ContentBean> list) {
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    public void removeAll() {
        list.clear();
        notifyDataSetChanged();
    }

    /**
     * Clears and refills the same list object, so a reference taken earlier from getContentList
     * sees the new rows.
     */
    public void update(List<CollectionSettleStatisticsListBean.ContentBean> list) {
        if (this.list != null)
            this.list.clear();
        else
            this.list = new ArrayList<CollectionSettleStatisticsListBean.ContentBean>();
        this.list.addAll(list);
        notifyDataSetChanged();
    }


    /**
     * Returns the live list, not a copy, and changes made through it appear only after a notify
     * call.
     */
    public List<CollectionSettleStatisticsListBean.ContentBean> getContentList() {
        return list;
    }

    public interface ClickItemListener {
        void onItemClick(CollectionSettleStatisticsListBean.ContentBean item);
    }

    private ClickItemListener clickItemListener = null;

    public void setClickItemListener(ClickItemListener mclickItemListener) {
        clickItemListener = mclickItemListener;
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_divide_collection_statistics, viewGroup, false);
        ViewHolder viewHolder = new ViewHolder(v);
        return viewHolder;
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder detailViewHolder, int position) {
        final ViewHolder viewHolder = (ViewHolder) detailViewHolder;
        // itemData is final so that the click listener below captures this row's record, not
        // whatever the holder shows after it is recycled.
        final CollectionSettleStatisticsListBean.ContentBean itemData = list.get(position);
        viewHolder.mContent1View.setText(Utils.setString(itemData.getInBranchOrg()));
        // Only this column reacts to taps, and only when setTextAndColor finds the total above
        // zero.
        viewHolder.mContent2View.setText(setTextAndColor(itemData.getTotalSettleAmount(), viewHolder.mContent2View, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickItemListener != null) {
                    clickItemListener.onItemClick(itemData);
                }
            }
        }));
        viewHolder.mContent3View.setText(Utils.setString(itemData.getSettleCollectAmount()));
        viewHolder.mContent4View.setText(Utils.setString(itemData.getSettleAgencyAmount()));
        viewHolder.mContent5View.setText(Utils.setString(itemData.getSettleAdvanceAmount()));
        // Odd positions get the hint color and even ones white, so positions 0, 1 and 2 give
        // white, hint, white. Both branches are needed because a recycled holder keeps its last
        // background.
        if ((position % 2) == 1) {
            viewHolder.itemView.setBackgroundResource(R.color.contentHintColor);
        } else {
            viewHolder.itemView.setBackgroundResource(R.color.colorWhite);
        }
        // Widths are set again on every bind. setWidth turns each 140 into 139 dp before
        // converting it.
        setWidth(viewHolder.mContent1View, 140);
        setWidth(viewHolder.mContent2View, 140);
        setWidth(viewHolder.mContent3View, 140);
        setWidth(viewHolder.mContent4View, 140);
        setWidth(viewHolder.mContent5View, 140);
    }

    /**
     * Resets the cell to black with no click handler and returns "-" for null. A value above zero
     * turns the text blue and attaches the listener. For example, 5 gives a blue, tappable "5",
     * while 0 gives a black "0" that ignores taps.
     */
    public String setTextAndColor(Integer s, TextView contentView, View.OnClickListener listener) {
        contentView.setTextColor(mContext.getResources().getColor(R.color.colorBlack_2));
        // Clear any listener left over from a recycled row
        contentView.setOnClickListener(null);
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
     * The cast requires the view's parent to be a LinearLayout, or it throws ClassCastException.
     * One dp is taken off the requested width before Utils.dp2px converts it.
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
        @BindView(R.id.item_divide_settle_content1)
        TextView mContent1View;
        @BindView(R.id.item_divide_settle_content2)
        TextView mContent2View;
        @BindView(R.id.item_divide_settle_content3)
        TextView mContent3View;
        @BindView(R.id.item_divide_settle_content4)
        TextView mContent4View;
        @BindView(R.id.item_divide_settle_content5)
        TextView mContent5View;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

        }
    }
}
