/*
 * Shows a list of online payment query records in a RecyclerView, as a horizontal table with ten
 * text cells per row. Callers fill the backing list through addData, update or removeAll, and each
 * of these calls notifyDataSetChanged so every visible row is rebound. onCreateViewHolder inflates
 * one row layout and DetailViewHolder caches its ten cells. onBindViewHolder copies one record's
 * fields into those cells, stripes the background, fixes each cell's width and wires the clicks. A
 * tap on the row and a tap on the blue pay-amount cell both hand the record to the single
 * ClickItemListener, if one is set.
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

public class OnlinePayQueryByOutTradeNoStatisticsAdapter extends RecyclerView.Adapter{

    /**
     * Shared by every bound row and read when a tap happens, not when the row is bound, so a
     * listener set after binding still receives taps.
     */
    private OnlinePayQueryByOutTradeNoStatisticsAdapter.ClickItemListener clickItemListener = null;
    /**
     * Backing data in display order: position n in the RecyclerView shows element n here. Change
     * it only through the methods below so the view is told to refresh.
     */
    protected List<OnlinePayQueryStatisticsBean> list = new ArrayList<>();
    /**
     * Used to resolve colors and to convert dp widths to pixels.
     */
    Context mContext;

    public OnlinePayQueryByOutTradeNoStatisticsAdapter(Context context) {
        super();
        mContext = context;
    }

    /**
     * Appends after the existing rows; a null argument makes ArrayList.addAll throw
     * NullPointerException.
     */
    public void addData(List<OnlinePayQueryStatisticsBean> list) {
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    public void removeAll() {
        this.list.clear();
        notifyDataSetChanged();
    }

    /**
     * Clears and refills the same list object instead of replacing it, so a reference returned
     * earlier by getContentList still points at the live data.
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
     * Returns the live backing list, not a copy; changes made through it are not shown until the
     * adapter is notified.
     */
    public List<OnlinePayQueryStatisticsBean> getContentList() {
        return list;
    }

    public void setClickItemListener(OnlinePayQueryByOutTradeNoStatisticsAdapter.ClickItemListener mclickItemListener) {
        this.clickItemListener = mclickItemListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself, while passing the
        // parent still lets the row's layout parameters be created. viewType is ignored because
        // there is only one row type.
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_online_pay_byouttradeno_content,viewGroup, false);
        OnlinePayQueryByOutTradeNoStatisticsAdapter.DetailViewHolder viewHolder = new OnlinePayQueryByOutTradeNoStatisticsAdapter.DetailViewHolder(v);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder detailViewHolder, int position) {
        // The cast holds because onCreateViewHolder only ever creates DetailViewHolder.
        OnlinePayQueryByOutTradeNoStatisticsAdapter.DetailViewHolder viewHolder = (OnlinePayQueryByOutTradeNoStatisticsAdapter.DetailViewHolder)detailViewHolder;

        // itemData is captured by both click listeners below, so each listener reports the record
        // for the position it was bound at.
        OnlinePayQueryStatisticsBean itemData = list.get(position);

        viewHolder.mContent0View.setText(Utils.setString(itemData.getChannelbrn()));
        viewHolder.mContent1View.setText(Utils.setString(itemData.getBusinessTime()));
        viewHolder.mContent2View.setText(Utils.setString(itemData.getCreateTime()));
        // The amount cell uses setTextAndColor instead of Utils.setString. It turns blue and
        // clickable when an amount is present and shows "-" when the amount is null.
        viewHolder.mContent3View.setText(setTextAndColor(itemData.getPayAmount(), viewHolder.mContent3View, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickItemListener != null) {
                    clickItemListener.onItemClick(itemData);
                }
            }
        }));

        viewHolder.mContent4View.setText(Utils.setString(itemData.getAccountingType()));
        viewHolder.mContent5View.setText(Utils.setString(itemData.getOperationType()));
        viewHolder.mContent6View.setText(Utils.setString(itemData.getPayStatus()));
        viewHolder.mContent7View.setText(Utils.setString(itemData.getCreator()));
        viewHolder.mContent8View.setText(Utils.setString(itemData.getOperationOrg()));
        viewHolder.mContent9View.setText(Utils.setString(itemData.getFilialeName()));

        // Alternating stripes: positions 1, 3 and 5 get the hint color, while 0, 2 and 4 get
        // white. Both branches set a color, so a recycled row never keeps the other stripe.
        if (position % 2 == 1) {
            viewHolder.itemView.setBackgroundResource(R.color.contentHintColor);
        } else {
            viewHolder.itemView.setBackgroundResource(R.color.colorWhite);
        }

        // A new listener is set on each bind and replaces the one left from the row's previous
        // position.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickItemListener != null) {
                    clickItemListener.onItemClick(itemData);
                }
            }
        });

        // Column widths in dp, reapplied on every bind; the tenth cell reuses itemWidth7 (111).
        // setWidth takes 1 dp off each cell, so the ten cells total 1266 - 10 = 1256 dp before
        // conversion to pixels.
        int itemWidth0 = 160;
        int itemWidth1 = 160;
        int itemWidth2 = 160;
        int itemWidth3 = 111;
        int itemWidth4 = 111;
        int itemWidth5 = 111;
        int itemWidth6 = 111;
        int itemWidth7 = 111;
        int itemWidth8 = 120;

        setWidth(viewHolder.mContent0View,itemWidth0);
        setWidth(viewHolder.mContent1View,itemWidth1);
        setWidth(viewHolder.mContent2View,itemWidth2);
        setWidth(viewHolder.mContent3View,itemWidth3);
        setWidth(viewHolder.mContent4View,itemWidth4);
        setWidth(viewHolder.mContent5View,itemWidth5);
        setWidth(viewHolder.mContent6View,itemWidth6);
        setWidth(viewHolder.mContent7View,itemWidth7);
        setWidth(viewHolder.mContent8View,itemWidth8);
        setWidth(viewHolder.mContent9View,itemWidth7);
    }


    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        OnlinePayQueryByOutTradeNoStatisticsAdapter.DetailViewHolder viewHolder = (OnlinePayQueryByOutTradeNoStatisticsAdapter.DetailViewHolder)holder;

        // Runs on each attach, so every cell refreshes its enabled state when a row scrolls back
        // into view.
        setViewEnabled(viewHolder.mContent0View);
        setViewEnabled(viewHolder.mContent1View);
        setViewEnabled(viewHolder.mContent2View);
        setViewEnabled(viewHolder.mContent3View);
        setViewEnabled(viewHolder.mContent4View);
        setViewEnabled(viewHolder.mContent5View);
        setViewEnabled(viewHolder.mContent6View);
        setViewEnabled(viewHolder.mContent7View);
        setViewEnabled(viewHolder.mContent8View);
        setViewEnabled(viewHolder.mContent9View);
    }

    /**
     * Turning enabled off and then on leaves the view enabled either way; the two state changes
     * make Android recompute the view's drawable state.
     */
    private void setViewEnabled(TextView view){
        view.setEnabled(false);
        view.setEnabled(true);
    }

    /**
     * Resets the color, the listener and clickability first, then sets them again only for a
     * non-empty amount. For example, null gives "-" in colorBlack_2 with no click, while 12.50
     * gives "12.50" in colorBlue with the listener attached. setOnClickListener also makes the
     * view clickable again.
     */
    public String setTextAndColor(BigDecimal text, TextView textView, View.OnClickListener listener) {
        textView.setTextColor(mContext.getResources().getColor(R.color.colorBlack_2));
        // A recycled view must not keep the click handler of an earlier row.
        textView.setOnClickListener(null);
        textView.setClickable(false);
        if (text == null ){
            return "-";
        }else if (!TextUtils.isEmpty(text.toString())) {
            textView.setTextColor(mContext.getResources().getColor(R.color.colorBlue));
            if (listener != null) {
                textView.setOnClickListener(listener);
            }
            return text.toString();
        } else {
            return "-";
        }
    }

    /**
     * The cell's parent must be a LinearLayout, or the cast throws ClassCastException. A width of
     * 160 becomes 159 dp, which Utils.dp2px then converts to pixels.
     */
    private void setWidth(View view, int width) {
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) view.getLayoutParams(); //取控件当前的布局参数
        linearParams.width = Utils.dp2px(mContext, width - 1);// 控件的强制宽
        view.setLayoutParams(linearParams); //使设置好的布局参数应用到控件
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Non-static inner class that looks up the ten cells once per inflated row, so binding avoids
     * repeated findViewById calls. An id missing from the layout leaves its field null, and the
     * first setText on it throws.
     */
    public class DetailViewHolder extends RecyclerView.ViewHolder {

        private TextView
                mContent0View, mContent1View, mContent2View, mContent3View, mContent4View, mContent5View,
                mContent6View, mContent7View, mContent8View, mContent9View;

        public DetailViewHolder(View itemView) {
            super(itemView);
            mContent0View = itemView.findViewById(R.id.item_online_content0);
            mContent1View = itemView.findViewById(R.id.item_online_content1);
            mContent2View = itemView.findViewById(R.id.item_online_content2);
            mContent3View = itemView.findViewById(R.id.item_online_content3);
            mContent4View = itemView.findViewById(R.id.item_online_content4);
            mContent5View = itemView.findViewById(R.id.item_online_content5);
            mContent6View = itemView.findViewById(R.id.item_online_content6);
            mContent7View = itemView.findViewById(R.id.item_online_content7);
            mContent8View = itemView.findViewById(R.id.item_online_content8);
            mContent9View = itemView.findViewById(R.id.item_online_content9);
        }
    }

    /**
     * Receives the record of the tapped row, whether the tap landed on the row or on its amount
     * cell.
     */
    public interface ClickItemListener {
        void onItemClick(OnlinePayQueryStatisticsBean item);
    }
}
