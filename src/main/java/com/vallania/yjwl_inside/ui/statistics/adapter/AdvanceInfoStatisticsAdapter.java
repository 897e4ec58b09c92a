/*
 * Shows AdvanceStatisticsBean records as RecyclerView rows with five text columns: trade number,
 * amount, balance, creation time and creator. Callers fill the data with addData, update or
 * removeAll, and each of these ends in notifyDataSetChanged so the view redraws.
 * onCreateViewHolder inflates a row and binds its TextViews. onBindViewHolder fills them, stripes
 * the background and fixes the column widths. The amount column is tinted blue when it is
 * non-empty, and a click on it passes the row's bean to the registered ClickItemListener with the
 * tag "advance_info".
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

import java.util.ArrayList;
import java.util.List;

public class AdvanceInfoStatisticsAdapter extends RecyclerView.Adapter {
    Context mContext;
    private ClickItemListener clickItemListener = null;
    /**
     * Backs getItemCount and onBindViewHolder; adding to it without a notify call leaves the
     * RecyclerView out of sync.
     */
    protected List<AdvanceStatisticsBean> list = new ArrayList<>();

    public AdvanceInfoStatisticsAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * Appends after the existing rows; update replaces them instead.
     */
    public void addData(List<AdvanceStatisticsBean> list) {
        this.list.addAll(list);
        notifyDataSetChanged();

    }

    public void removeAll() {
        list.clear();
        notifyDataSetChanged();
    }

    public void update(List<AdvanceStatisticsBean> list) {
        if (this.list != null) {
            this.list.clear();
        } else {
            this.list = new ArrayList<>();
        }
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Returns the live backing list, not a copy, so edits made through it need a notify call
     * before they show.
     */
    public List<AdvanceStatisticsBean> getContentList() {
        return list;

    }

    public void setClickItemListener(ClickItemListener mclickItemListener) {
        this.clickItemListener = mclickItemListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_advance_info_content, viewGroup, false);
        ViewHolder viewHolder = new ViewHolder(v);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder detailViewHolder, int position) {
        ViewHolder viewHolder = (ViewHolder) detailViewHolder;
        final AdvanceStatisticsBean itemData = list.get(position);

        viewHolder.mContent1View.setText(Utils.setString(itemData.getTradeNo()));
        viewHolder.mContent3View.setText(Utils.setString(itemData.getBalance()));
        viewHolder.mContent4View.setText(Utils.setString(itemData.getCreateTime()));
        viewHolder.mContent5View.setText(Utils.setString(itemData.getCreator()));
        //超链接颜色 点击
        viewHolder.mContent2View.setText(setTextAndColor(itemData.getAmount(), viewHolder.mContent2View, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickItemListener.onItemClick(itemData, "advance_info");
            }
        }));

        //奇数行背景颜色
        if (position % 2 == 1) {
            // Both branches set a colour because a recycled row may keep the stripe of its
            // previous position; positions 1, 3 and 5 get the hint colour.
            viewHolder.itemView.setBackgroundResource(R.color.contentHintColor);
        } else {
            viewHolder.itemView.setBackgroundResource(R.color.colorWhite);
        }

        // Widths are applied in code on every bind; for example, 220 goes to dp2px as 219.
        setWidth(viewHolder.mContent1View, 220);
        setWidth(viewHolder.mContent2View, 120);
        setWidth(viewHolder.mContent3View, 120);
        setWidth(viewHolder.mContent4View, 160);
        setWidth(viewHolder.mContent5View, 120);

    }

    /**
     * The text goes back to black first, because the TextView may come from a row that showed a
     * blue value. Null or empty text shows "-", stays black and has its listener cleared.
     */
    public String setTextAndColor(String text, TextView textView, View.OnClickListener listener) {
        textView.setTextColor(mContext.getResources().getColor(R.color.colorBlack_2));
        if (TextUtils.isEmpty(text)) {
            textView.setOnClickListener(null);
            return "-";
        }
        textView.setTextColor(mContext.getResources().getColor(R.color
                .colorBlue));
        if (listener != null)
            textView.setOnClickListener(listener);
        return text.toString();
    }

    private void setWidth(View view, int width) {
        // The cast requires the row layout to place these views directly in a LinearLayout.
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) view.getLayoutParams();
        linearParams.width = Utils.dp2px(mContext, width - 1);
        view.setLayoutParams(linearParams);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Its constructor binds the five fields through ButterKnife, which must find the matching ids
     * in item_advance_info_content.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_advance_info_content1)
        TextView mContent1View;
        @BindView(R.id.item_advance_info_content2)
        TextView mContent2View;
        @BindView(R.id.item_advance_info_content3)
        TextView mContent3View;
        @BindView(R.id.item_advance_info_content4)
        TextView mContent4View;
        @BindView(R.id.item_advance_info_content5)
        TextView mContent5View;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public interface ClickItemListener {
        void onItemClick(AdvanceStatisticsBean item, String source);

    }
}
