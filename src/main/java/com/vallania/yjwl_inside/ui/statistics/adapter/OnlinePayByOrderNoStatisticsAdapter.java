/*
 * Shows payment query results as a six-column RecyclerView table, one OnlinePayQueryStatisticsBean
 * per row, and lets the caller react to a tap on the amount cell. The list changes through
 * addData, update and removeAll, each followed by a full redraw. onBindViewHolder fills the cells,
 * shades odd rows, sets widths, and wires the amount cell through setTextAndColor to the listener
 * given by setClickItemListener. onViewAttachedToWindow toggles each cell's enabled state whenever
 * a row comes on screen.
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

import com.vallania.yjwl_inside.R;
import com.vallania.yjwl_inside.bean.OnlinePayQueryStatisticsBean;
import com.vallania.yjwl_inside.utils.Utils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class OnlinePayByOrderNoStatisticsAdapter extends RecyclerView.Adapter{
    /**
     * This field is read when the amount cell is tapped, not when the row is bound, so it can be
     * set or replaced after rows are shown. While it is null, taps do nothing.
     */
    private ClickItemListener clickItemListener = null;
    Context mContext;

    protected List<OnlinePayQueryStatisticsBean> list = new ArrayList<>();

    public OnlinePayByOrderNoStatisticsAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * Appends after the existing rows. A null argument throws NullPointerException from addAll.
     */
    public void addData(List<OnlinePayQueryStatisticsBean> list) {
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    public void removeAll(){
        list.clear();
        notifyDataSetChanged();
    }

    /**
     * Replaces all rows. The argument must not be the list returned by getContentList, since clear
     * runs first. The else branch covers a subclass nulling the protected list.
     */
    public void update(List<OnlinePayQueryStatisticsBean> list) {
        if (this.list != null) {
            this.list.clear();
        } else {
            this.list = new ArrayList<>();
        }
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Returns the live list, not a copy, so edits made through it need a notify before they show.
     */
    public List<OnlinePayQueryStatisticsBean> getContentList(){
        return list;
    }

    public void setClickItemListener(ClickItemListener mclickItemListener) {
        this.clickItemListener = mclickItemListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_online_pay_byorderno_content, viewGroup, false);
        // The cells are found once, in the holder's constructor, and kept there, so binding does
        // not search the view tree again.
        DetailViewHolder viewHolder = new DetailViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder detailViewHolder, int position) {
        DetailViewHolder viewHolder = (DetailViewHolder)detailViewHolder;
        OnlinePayQueryStatisticsBean itemData = list.get(position);

        // The anonymous listener captures this row's bean, so a tap reports the bean the row
        // showed when it was last bound.
        viewHolder.mContent1View.setText(setTextAndColor(itemData.getPayAmount(), viewHolder.mContent1View, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (clickItemListener != null) {clickItemListener.onItemClick(itemData);}
            }
        }));
        // The remaining cells are plain text from Utils.setString and get no click handling here.
        viewHolder.mContent2View.setText(Utils.setString(itemData.getStatus()));
        viewHolder.mContent3View.setText(Utils.setString(itemData.getBillingDate()));
        viewHolder.mContent4View.setText(Utils.setString(itemData.getSignForDate()));
        viewHolder.mContent5View.setText(Utils.setString(itemData.getTakeAmount()));
        viewHolder.mContent6View.setText(Utils.setString(itemData.getSignAmount()));


        // The background is set on every bind because holders are recycled. Position 1 gives 1 % 2
        // == 1 and the hint colour; position 2 gives white.
        if (position % 2 == 1) {
            viewHolder.itemView.setBackgroundResource(R.color.contentHintColor);
        } else {
            viewHolder.itemView.setBackgroundResource(R.color.colorWhite);
        }

        // Columns 3 and 4 are 160 dp wide before the one-dp trim; the others are 111.
        setWidth(viewHolder.mContent1View , 111);
        setWidth(viewHolder.mContent2View , 111);
        setWidth(viewHolder.mContent3View , 160);
        setWidth(viewHolder.mContent4View , 160);
        setWidth(viewHolder.mContent5View , 111);
        setWidth(viewHolder.mContent6View , 111);
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        DetailViewHolder viewHolder = (DetailViewHolder)holder;
       setViewEnabled(viewHolder.mContent1View);
       setViewEnabled(viewHolder.mContent2View);
       setViewEnabled(viewHolder.mContent3View);
       setViewEnabled(viewHolder.mContent4View);
       setViewEnabled(viewHolder.mContent5View);
       setViewEnabled(viewHolder.mContent6View);
    }

    /**
     * Disables and then re-enables the view, so every cell ends up enabled whatever its earlier
     * state, after passing through an enabled-state change.
     */
    private void setViewEnabled(TextView view){
        view.setEnabled(false);
        view.setEnabled(true);
    }

    /**
     * Formats the amount cell. The colour and click listener are reset first, so a recycled view
     * carrying an earlier row's blue text or listener loses both when this row has no amount. null
     * returns "-". Any non-null amount, zero included, turns blue and becomes clickable; for
     * example, 0.00 returns "0.00".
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
        if(listener != null) {
            textView.setOnClickListener(listener);
        }

        return text.toString();
    }

    /**
     * The cast requires the cell's parent to be a LinearLayout. For example, a width of 160
     * becomes 159, which Utils.dp2px converts before it is stored as pixels.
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
     * Holds the six cells of one row. findViewById returns null for an id missing from the layout,
     * and that cell then fails with NullPointerException when the row is bound.
     */
    public class DetailViewHolder extends RecyclerView.ViewHolder {

        private TextView mContent1View;
        private TextView mContent2View;
        private TextView mContent3View;
        private TextView mContent4View;
        private TextView mContent5View;
        private TextView mContent6View;

        public DetailViewHolder(View itemView) {
            super(itemView);

            mContent1View = (TextView) itemView.findViewById(R.id.item_online_content1);
            mContent2View = (TextView) itemView.findViewById(R.id.item_online_content2);
            mContent3View = (TextView) itemView.findViewById(R.id.item_online_content3);
            mContent4View = (TextView) itemView.findViewById(R.id.item_online_content4);
            mContent5View = (TextView) itemView.findViewById(R.id.item_online_content5);
            mContent6View = (TextView) itemView.findViewById(R.id.item_online_content6);
        }
    }

    /**
     * Receives the bean of the row whose amount cell was tapped. It is called from the click
     * handler on the main thread.
     */
    public interface ClickItemListener {
        public void onItemClick(OnlinePayQueryStatisticsBean statisticsBean);
    }

}
