/*
 * Fills a side column of a statistics table with one text cell per string. Text color, size,
 * width, selectability and single-line mode are all fixed in the constructor. update and removeAll
 * change the list and redraw every row. onBindViewHolder applies the styling, stripes the rows and
 * makes each cell report its position to the click listener.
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
import com.vallania.yjwl_inside.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * 报表统计左侧部分adapter
 */
public class StatisticsLeftAdapter extends RecyclerView.Adapter {
    //数据源
    protected List<String> list = new ArrayList<>();
    /**
     * textSize is applied as dp. mLeftWidth is a dp width that is reduced by 1 before conversion.
     */
    private int textColor, textSize, mLeftWidth;
    /**
     * The initial true is always replaced by the constructor argument.
     */
    private boolean textIsSelectable, isSingleLine = true;
    private Context mContext;
    private ClickItemListener clickItemListener = null;

    public StatisticsLeftAdapter(Context context, int textColor, int textSize, int leftWidth, boolean textIsSelectable, boolean isSingleLine) {
        this.textColor = textColor;
        this.textSize = textSize;
        this.mContext = context;
        this.mLeftWidth = leftWidth;
        this.textIsSelectable = textIsSelectable;
        this.isSingleLine = isSingleLine;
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
     * addAll after the old rows are already gone.
     */
    public void update(List<String> list) {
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
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_arrival_left, viewGroup, false);
        DetailViewHolder viewHolder = new DetailViewHolder(v);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        DetailViewHolder detailViewHolder = (DetailViewHolder) holder;
        String itemData = list.get(position);
        // Each string passes through Utils.setString before display.
        detailViewHolder.tv_item_arrival_title.setText(Utils.setString(itemData));
        detailViewHolder.tv_item_arrival_title.setTextColor(textColor);
        detailViewHolder.tv_item_arrival_title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
        detailViewHolder.tv_item_arrival_title.setTextIsSelectable(textIsSelectable);

        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) detailViewHolder.tv_item_arrival_title.getLayoutParams();
        // For a leftWidth of 100, the cell gets dp2px(mContext, 99) pixels. The cast requires a
        // LinearLayout parent.
        linearParams.width = Utils.dp2px(mContext, mLeftWidth - 1);
        detailViewHolder.tv_item_arrival_title.setLayoutParams(linearParams);

        // When the flag is false, the view is not touched and keeps the line setting from the row
        // layout.
        if (isSingleLine) {
            detailViewHolder.tv_item_arrival_title.setSingleLine();
        }

        // Odd positions are tinted and even ones white, and both branches run so that recycled
        // views get the right stripe.
        if (position % 2 == 1) {
            detailViewHolder.itemView.setBackgroundResource(R.color.contentHintColor);
        } else {
            detailViewHolder.itemView.setBackgroundResource(R.color.colorWhite);
        }
        // Reports the position captured at bind time. The listener is checked when the click
        // happens, so a listener set later still fires.
        detailViewHolder.tv_item_arrival_title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickItemListener != null) {
                    clickItemListener.onItemClick(position);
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
         * Receives the adapter position of the tapped cell.
         */
        void onItemClick(int position);
    }
}
