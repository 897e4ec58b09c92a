/*
 * Shows pickup statistics records as rows in a RecyclerView, one inflated row per
 * PickupStatisticsInfoItemBean. Callers fill the shared backing list through addData, update or
 * removeAll, and each of these calls notifyDataSetChanged so the list redraws. When a row is
 * bound, the type given at construction decides whether the freight and receipt columns and the
 * packaging column appear. The fixed text size is applied to every cell, and rows alternate
 * background colors. Tapping either address cell opens a popup with the full text once it is
 * longer than ten characters.
 */
package com.vallania.yjwl_inside.ui.statistics.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.vallania.yjwl_inside.R;
import com.vallania.yjwl_inside.bean.PickupStatisticsInfoItemBean;
import com.vallania.yjwl_inside.bean.PickupStatisticsItemBean;
import com.vallania.yjwl_inside.utils.Utils;
import com.vallania.yjwl_inside.widget.StatisticsContentPopWindow;

import java.util.ArrayList;
import java.util.List;

public class PickupInfoContentAdapter extends RecyclerView.Adapter {
    /**
     * Backing rows, read by position in onBindViewHolder and sized in getItemCount. getContentList
     * hands out this same instance, so callers share it.
     */
    protected List<PickupStatisticsInfoItemBean> list = new ArrayList<>();
    private int textColor;
    /**
     * Text size in dp, applied to all eighteen cells on every bind.
     */
    private int textSize;
    /**
     * Must be an Activity by the time an address cell is tapped, because showPopWindow casts it.
     */
    private Context mContext;
    /**
     * Picks which optional columns appear; onBindViewHolder checks it against two separate sets of
     * values.
     */
    private int type;

    public PickupInfoContentAdapter(Context context, int textColor, int textSize, int type) {
        this.textColor = textColor;
        this.textSize = textSize;
        mContext = context;
        this.type = type;
    }

    /**
     * Appends after the existing rows and redraws everything; passing null makes ArrayList.addAll
     * throw a NullPointerException.
     */
    public void addData(List<PickupStatisticsInfoItemBean> lists) {
        this.list.addAll(lists);
        notifyDataSetChanged();
    }

    public void removeAll() {
        list.clear();
        notifyDataSetChanged();
    }

    /**
     * Returns the live list, not a copy. Edits made through it are not followed by
     * notifyDataSetChanged, so the view stays stale until the next notify.
     */
    public List<PickupStatisticsInfoItemBean> getContentList() {
        return list;
    }

    /**
     * Replaces all rows but keeps the same list object, so a reference obtained earlier from
     * getContentList sees the new contents.
     */
    public void update(List<PickupStatisticsInfoItemBean> lists) {
        if (this.list != null) {
            this.list.clear();
        } else {
            this.list = new ArrayList<>();
        }
        this.list.addAll(lists);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // Inflates without attaching to the parent, because RecyclerView attaches the row itself;
        // every row uses this one layout whatever the viewType.
        View v = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_pickup_info_content, viewGroup, false);
        DetailViewHolder viewHolder = new DetailViewHolder(v);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        DetailViewHolder detailViewHolder = (DetailViewHolder) holder;
        PickupStatisticsInfoItemBean itemData = list.get(position);

        //分别设置数据
        detailViewHolder.textview_1.setText(Utils.setString(itemData.getReceiveName()));
        detailViewHolder.textview_2.setText(Utils.setString(itemData.getStatus()));
        detailViewHolder.textview_3.setText(Utils.setString(itemData.getGoodsNum()));
        // Holders are recycled, so both branches set visibility explicitly; otherwise a row once
        // bound under another type could keep stale columns. For example, type 3 shows the freight
        // and receipt columns and type 6 hides them. The view_ companions are toggled together
        // with their text cells.
        if (type == 2 || type == 3 || type == 4 || type == 8 || type == 9 || type == 10) {//运费  回款
            detailViewHolder.textview_4.setText(Utils.setString(itemData.getTransportCharge()));
            detailViewHolder.textview_5.setText(Utils.setString(itemData.getReceiptsFee()));
            detailViewHolder.textview_4.setVisibility(View.VISIBLE);
            detailViewHolder.textview_5.setVisibility(View.VISIBLE);
            detailViewHolder.view_4.setVisibility(View.VISIBLE);
            detailViewHolder.view_5.setVisibility(View.VISIBLE);
        } else {
            detailViewHolder.textview_4.setVisibility(View.GONE);
            detailViewHolder.textview_5.setVisibility(View.GONE);
            detailViewHolder.view_4.setVisibility(View.GONE);
            detailViewHolder.view_5.setVisibility(View.GONE);
        }
        detailViewHolder.textview_6.setText(Utils.setString(itemData.getCollectionFee()));
        detailViewHolder.textview_7.setText(Utils.setString(itemData.getReceivePhone()));
        detailViewHolder.textview_8.setText(Utils.setString(itemData.getOrderNo()));
        detailViewHolder.textview_9.setText(Utils.setString(itemData.getCreateTime()));
        detailViewHolder.textview_10.setText(Utils.setString(itemData.getGoodsName()));
        detailViewHolder.textview_11.setText(Utils.setString(itemData.getShipName()));
        detailViewHolder.textview_12.setText(Utils.setString(itemData.getShipPhone()));
        // Address cells join the parts directly, with no separator, and skip null parts, so a
        // province, a null city and a district give the province followed straight by the
        // district.
        detailViewHolder.textview_13.setText(Utils.setString(joinParts(itemData.getShipProvince(), itemData.getShipCity(), itemData.getShipDistrict(), itemData.getShipTownship(), itemData.getShipDetailAddress())));
        detailViewHolder.textview_14.setText(Utils.setString(joinParts(itemData.getReceiveProvince(), itemData.getReceiveCity(), itemData.getReceiveDistrict(), itemData.getReceiveTownship(), itemData.getReceiveMapAddress(), itemData.getReceiveDetailAddress())));
        // This set differs from the freight set: type 3 shows packaging and freight, type 1 hides
        // both, and type 6 shows packaging but hides freight.
        if (type == 1 || type == 5 || type == 7 || type == 11) {//包装
            detailViewHolder.textview_15.setVisibility(View.GONE);
            detailViewHolder.view_15.setVisibility(View.GONE);
        } else {
            detailViewHolder.textview_15.setText(Utils.setString(itemData.getPackagingType()));
            detailViewHolder.textview_15.setVisibility(View.VISIBLE);
            detailViewHolder.view_15.setVisibility(View.VISIBLE);
        }
        detailViewHolder.textview_16.setText(Utils.setString(itemData.getBankAccount()));
        detailViewHolder.textview_17.setText(Utils.setString(itemData.getBankName()));
        detailViewHolder.textview_18.setText(Utils.setString(itemData.getAccountNo()));

        // Size is reapplied on every bind in dp units, so the adapter-wide value overrides
        // whatever size the layout defines.
        detailViewHolder.textview_1.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
        detailViewHolder.textview_2.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
        detailViewHolder.textview_3.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
        detailViewHolder.textview_4.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
        detailViewHolder.textview_5.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
        detailViewHolder.textview_6.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
        detailViewHolder.textview_7.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
        detailViewHolder.textview_8.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
        detailViewHolder.textview_9.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
        detailViewHolder.textview_10.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
        detailViewHolder.textview_11.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
        detailViewHolder.textview_12.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
        detailViewHolder.textview_13.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
        detailViewHolder.textview_14.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
        detailViewHolder.textview_15.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
        detailViewHolder.textview_16.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
        detailViewHolder.textview_17.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
        detailViewHolder.textview_18.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
        // Odd positions get the tinted color and even ones white, so position 0 is white and 1 is
        // tinted. Both branches are set because a recycled holder keeps its previous background.
        if (position % 2 == 1) {
            detailViewHolder.itemView.setBackgroundResource(R.color.contentHintColor);
        } else {
            detailViewHolder.itemView.setBackgroundResource(R.color.colorWhite);
        }

        // A new listener is attached on every bind and replaces the previous one on the recycled
        // view; it reads the cell's current text, not the bean.
        detailViewHolder.textview_13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String content = "" + ((TextView) v).getText();
                // 文字较长时弹出完整内容
                if (content.length() > 10) {
                    showPopWindow(content, v);
                }
            }
        });
        detailViewHolder.textview_14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String content = "" + ((TextView) v).getText();
                // Same threshold as the shipping address: a 10-character text opens nothing, while
                // an 11-character one opens the popup.
                if (content.length() > 10) {
                    showPopWindow(content, v);
                }
            }
        });
    }

    /**
     * Builds a fresh popup for each tap and anchors it to the tapped cell; a Context that is not
     * an Activity throws ClassCastException here.
     */
    private void showPopWindow(String content, View view) {
        StatisticsContentPopWindow popWindow = new StatisticsContentPopWindow((Activity) mContext, content).builder();
        popWindow.show(view);
    }

    /**
     * Concatenates the non-null parts in argument order, using each part's string form. All nulls,
     * or no arguments, give an empty string, never null.
     */
    private static String joinParts(Object... parts) {
        StringBuilder sb = new StringBuilder();
        for (Object part : parts) {
            if (part != null) {
                sb.append(part);
            }
        }
        return sb.toString();
    }

    @Override
    public int getItemCount() {
        // Row count follows the backing list directly, so changes to the list need a notify call
        // to stay in step with the view.
        return list.size();
    }

    public interface ClickItemListener {
        void onItemClick(PickupStatisticsItemBean item, int type);
    }

    /**
     * Caches each row's cells once per inflated view, so binds avoid repeated findViewById
     * lookups. view_4, view_5 and view_15 are the companion views that are hidden and shown with
     * cells 4, 5 and 15.
     */
    public class DetailViewHolder extends RecyclerView.ViewHolder {
        private TextView textview_1;
        private TextView textview_2;
        private TextView textview_3;
        private TextView textview_4;
        private View view_4;
        private TextView textview_5;
        private View view_5;
        private TextView textview_6;
        private TextView textview_7;
        private TextView textview_8;
        private TextView textview_9;
        private TextView textview_10;
        private TextView textview_11;
        private TextView textview_12;
        private TextView textview_13;
        private TextView textview_14;
        private TextView textview_15;
        private View view_15;
        private TextView textview_16;
        private TextView textview_17;
        private TextView textview_18;

        public DetailViewHolder(View itemView) {
            super(itemView);
            textview_1 = itemView.findViewById(R.id.textview_1);
            textview_2 = itemView.findViewById(R.id.textview_2);
            textview_3 = itemView.findViewById(R.id.textview_3);
            textview_4 = itemView.findViewById(R.id.textview_4);
            view_4 = itemView.findViewById(R.id.view_4);
            textview_5 = itemView.findViewById(R.id.textview_5);
            view_5 = itemView.findViewById(R.id.view_5);
            textview_6 = itemView.findViewById(R.id.textview_6);
            textview_7 = itemView.findViewById(R.id.textview_7);
            textview_8 = itemView.findViewById(R.id.textview_8);
            textview_9 = itemView.findViewById(R.id.textview_9);
            textview_10 = itemView.findViewById(R.id.textview_10);
            textview_11 = itemView.findViewById(R.id.textview_11);
            textview_12 = itemView.findViewById(R.id.textview_12);
            textview_13 = itemView.findViewById(R.id.textview_13);
            textview_14 = itemView.findViewById(R.id.textview_14);
            textview_15 = itemView.findViewById(R.id.textview_15);
            view_15 = itemView.findViewById(R.id.view_15);
            textview_16 = itemView.findViewById(R.id.textview_16);
            textview_17 = itemView.findViewById(R.id.textview_17);
            textview_18 = itemView.findViewById(R.id.textview_18);

        }
    }
}
