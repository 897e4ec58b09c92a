/*
 * Shows AdvanceStatisticsBean records as three-column RecyclerView rows: organisation type name,
 * branch organisation name and balance. Data enters through addData (append), update (replace) or
 * removeAll, and each is followed by notifyDataSetChanged. onBindViewHolder fills a row, stripes
 * it by position and sets the column widths in dp. A non-null balance is shown in blue and is
 * clickable; a click passes the row's bean, with the tag "advance", to the ClickItemListener set
 * by setClickItemListener.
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
import com.vallania.yjwl_inside.bean.AdvanceStatisticsBean;
import com.vallania.yjwl_inside.utils.Utils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class AdvanceStatisticsAdapter extends RecyclerView.Adapter {
    Context mContext;
    private ClickItemListener clickItemListener = null;
    /**
     * Shared by getItemCount and onBindViewHolder; getContentList hands out this same list.
     */
    protected List<AdvanceStatisticsBean> list = new ArrayList<>();

    public AdvanceStatisticsAdapter(Context context) {
        this.mContext = context;
    }

    public void addData(List<AdvanceStatisticsBean> list) {
        this.list.addAll(list);
        notifyDataSetChanged();

    }

    public void removeAll() {
        list.clear();
        notifyDataSetChanged();
    }

    /**
     * Clears and refills the same list object, so a list obtained earlier from getContentList sees
     * the new rows.
     */
    public void update(List<AdvanceStatisticsBean> list) {
        if (this.list != null) {
            this.list.clear();
        } else {
            this.list = new ArrayList<>();
        }
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    public List<AdvanceStatisticsBean> getContentList() {
        return list;

    }

    public void setClickItemListener(ClickItemListener mclickItemListener) {
        this.clickItemListener = mclickItemListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_advance_content, viewGroup, false);
        ViewHolder viewHolder = new ViewHolder(v);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder detailViewHolder, int position) {
        ViewHolder viewHolder = (ViewHolder) detailViewHolder;
        final AdvanceStatisticsBean itemData = list.get(position);

        viewHolder.mContent1View.setText(Utils.setString(itemData.getOrgTypeName()));
        viewHolder.mContent2View.setText(Utils.setString(itemData.getBranchOrgName()));
        // The click listener captures this position's bean; it calls clickItemListener directly,
        // so setClickItemListener must come before the first tap.
        viewHolder.mContent3View.setText(setTextAndColor(itemData.getBalance(), viewHolder.mContent3View, new View
                .OnClickListener() {
            @Override
            public void onClick(View v) {
                clickItemListener.onItemClick(itemData, "advance");
            }
        }));
        //奇数行背景颜色
        if (position % 2 == 1) {
            viewHolder.itemView.setBackgroundResource(R.color.contentHintColor);
        } else {
            viewHolder.itemView.setBackgroundResource(R.color.colorWhite);
        }

        // Each bind resets the widths; 111 is passed to dp2px as 110.
        setWidth(viewHolder.mContent1View, 111);
        setWidth(viewHolder.mContent2View, 120);
        setWidth(viewHolder.mContent3View, 120);

    }

    /**
     * Resets the colour and the click listener first, so a recycled cell never keeps a previous
     * row's blue link. Null gives "-"; otherwise the value's toString is shown, so a BigDecimal of
     * 12.50 shows "12.50" in blue.
     */
    public String setTextAndColor(BigDecimal text, TextView textView, View.OnClickListener listener) {
        textView.setTextColor(mContext.getResources().getColor(R.color.colorBlack_2));
        textView.setOnClickListener(null);
        if (text == null) {
            return "-";
        }
        if (TextUtils.isEmpty(text.toString())) {
            return "-";
        }
        textView.setTextColor(mContext.getResources().getColor(R.color.colorBlue));
        if (listener != null)
            textView.setOnClickListener(listener);
        return text.toString();
    }

    private void setWidth(View view, int width) {
        // The cast needs the row's TextViews to sit in a LinearLayout, or binding throws
        // ClassCastException.
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) view.getLayoutParams();
        linearParams.width = Utils.dp2px(mContext, width - 1);
        view.setLayoutParams(linearParams);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * ButterKnife.bind in the constructor fills the three fields from item_advance_content.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_advance_content1)
        TextView mContent1View;
        @BindView(R.id.item_advance_content2)
        TextView mContent2View;
        @BindView(R.id.item_advance_content3)
        TextView mContent3View;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public interface ClickItemListener {
        void onItemClick(AdvanceStatisticsBean item, String source);

    }
}
