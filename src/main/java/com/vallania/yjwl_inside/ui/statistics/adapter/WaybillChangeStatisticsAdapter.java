/*
 * A RecyclerView adapter that shows waybill change statistics as a striped table, one row per
 * bean, with fourteen fixed-width text columns. Callers fill the backing list with addData, update
 * or removeAll, and each call redraws the whole list. onBindViewHolder copies the bean's fields
 * into the columns and alternates the row background. It also makes columns 7 and 8 clickable so
 * long values open in a popup. The popup casts the stored context to Activity, so the adapter must
 * be built with an Activity.
 */
package com.vallania.yjwl_inside.ui.statistics.adapter;

import android.app.Activity;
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
import com.vallania.yjwl_inside.bean.WaybillChangeStatisticsBean;
import com.vallania.yjwl_inside.utils.Utils;
import com.vallania.yjwl_inside.widget.StatisticsContentPopWindow;

import java.util.ArrayList;
import java.util.List;

/**
 * 运单变更分析xq Adapter
 */
public class WaybillChangeStatisticsAdapter extends RecyclerView.Adapter {
    private ClickItemListener clickItemListener = null;
    /**
     * The rows shown, in order. The adapter position is the index into this list.
     */
    protected List<WaybillChangeStatisticsBean> list = new ArrayList<WaybillChangeStatisticsBean>();
    /**
     * Used for color resources and dp conversion, and it is cast to Activity when a popup is
     * shown.
     */
    Context mContext;


    public WaybillChangeStatisticsAdapter(Context context) {
        mContext = context;
    }


    /**
     * Appends to the current rows rather than replacing them. Passing null makes ArrayList.addAll
     * throw.
     */
    public void addData(List<WaybillChangeStatisticsBean> list) {
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    public void removeAll() {
        list.clear();
        notifyDataSetChanged();
    }

    /**
     * Replaces all rows with the given ones. The else branch only runs if the list field was set
     * to null, and it then rebuilds an empty list first.
     */
    public void update(List<WaybillChangeStatisticsBean> list) {
        if (this.list != null) {
            this.list.clear();
        } else {
            this.list = new ArrayList<WaybillChangeStatisticsBean>();
        }
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * @return 当前的list集合
     */
    public List<WaybillChangeStatisticsBean> getContentList() {
        // Returns the live backing list, not a copy. Changes made through it are not shown until a
        // notify call.
        return list;
    }


    public void setClickItemListener(ClickItemListener mclickItemListener) {
        clickItemListener = mclickItemListener;
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Passing the parent with attachToRoot false gives the row the parent's layout params, but
        // RecyclerView still does the attaching. The view type argument is ignored, since every
        // row uses the same layout.
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_waybill_change_content, viewGroup, false);
        ViewHolder viewHolder = new ViewHolder(v);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder detailViewHolder, final int position) {
        final ViewHolder viewHolder = (ViewHolder) detailViewHolder;
        final WaybillChangeStatisticsBean itemData = list.get(position);

        viewHolder.mContent1View.setText(Utils.setString(itemData.getEditType()));
        viewHolder.mContent2View.setText(Utils.setString(itemData.getCreator()));
        viewHolder.mContent3View.setText(Utils.setString(itemData.getEditOrg()));
        viewHolder.mContent4View.setText(Utils.setString(itemData.getTakeTime()));
        viewHolder.mContent5View.setText(Utils.setString(itemData.getTakeOrg()));
        viewHolder.mContent6View.setText(Utils.setString(itemData.getDestinationOrg()));

        viewHolder.mContent7View.setText(Utils.setString(itemData.getPreValue()));
        viewHolder.mContent8View.setText(Utils.setString(itemData.getNowValue()));
        viewHolder.mContent9View.setText(Utils.setString(itemData.getChangeAmount()));
        viewHolder.mContent10View.setText(Utils.setString(itemData.getDescription()));
        viewHolder.mContent11View.setText(Utils.setString(itemData.getCreateTime()));
        viewHolder.mContent12View.setText(Utils.setString(itemData.getShipName()));
        viewHolder.mContent13View.setText(Utils.setString(itemData.getReceiveName()));
        viewHolder.mContent14View.setText(Utils.setString(itemData.getGoodsName()));

        // Both branches are needed because holders are recycled and keep their old background. Odd
        // positions (1, 3, …) get contentHintColor and even ones get white.
        if (position % 2 == 1) {
            viewHolder.itemView.setBackgroundResource(R.color.contentHintColor);
        } else {
            viewHolder.itemView.setBackgroundResource(R.color.colorWhite);
        }

        // Widths are reapplied on every bind, in dp minus one. For example, 111 becomes 110 dp and
        // 140 becomes 139 dp after conversion.
        setWidth(viewHolder.mContent1View, 111);
        setWidth(viewHolder.mContent2View, 111);
        setWidth(viewHolder.mContent3View, 120);
        setWidth(viewHolder.mContent4View, 140);
        setWidth(viewHolder.mContent5View, 160);
        setWidth(viewHolder.mContent6View, 120);
        setWidth(viewHolder.mContent7View, 111);
        setWidth(viewHolder.mContent8View, 111);
        setWidth(viewHolder.mContent9View, 111);
        setWidth(viewHolder.mContent10View, 120);
        setWidth(viewHolder.mContent11View, 140);
        setWidth(viewHolder.mContent12View, 111);
        setWidth(viewHolder.mContent13View, 111);
        setWidth(viewHolder.mContent14View, 111);
        // Column 7 (previous value) opens a popup only when its text is longer than 8 characters.
        // A 9-character value pops up; an 8-character one does not.
        viewHolder.mContent7View.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String value = "" + ((TextView) v).getText();
                if (value.length() > 8) {
                    showPopWindow(value,v);
                }
            }
        });
        // Column 8 (current value) uses the same rule as column 7.
        viewHolder.mContent8View.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String value = "" + ((TextView) v).getText();
                if (value.length() > 8) {
                    showPopWindow(value,v);
                }
            }
        });

    }

    //显示
    private void showPopWindow(String value ,View view ) {
        // The cast throws ClassCastException if the adapter was given a context that is not an
        // Activity.
        StatisticsContentPopWindow surePopWindow = new StatisticsContentPopWindow((Activity) mContext,value).builder();
        surePopWindow.show(view);
    }

    //需要点击事件的设置字体颜色和监听
    public String setTextAndColor(Long value, TextView view, View.OnClickListener listener) {
        view.setTextColor(mContext.getResources().getColor(R.color.colorBlack_2));
        if (value == null) {
            return "-";
        } else if (TextUtils.isEmpty(value.toString())) {
            return "-";
        } else {
            if (value > 0) {
                view.setTextColor(mContext.getResources().getColor(R.color.colorBlue));
                if (listener != null) {
                    view.setOnClickListener(listener);
                }
            }
            return value.toString();
        }
    }


    private void setWidth(View view, int s) {
        // The cast requires each column's parent in the row layout to be a LinearLayout, otherwise
        // it throws.
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) view.getLayoutParams();
        linearParams.width = Utils.dp2px(mContext, s - 1);
        view.setLayoutParams(linearParams);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    /**
     * Its fields are filled by ButterKnife.bind through the generated binding class, so every
     * annotated id must exist in item_waybill_change_content.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_waybill_change_content1)
        TextView mContent1View;
        @BindView(R.id.item_waybill_change_content2)
        TextView mContent2View;
        @BindView(R.id.item_waybill_change_content3)
        TextView mContent3View;
        @BindView(R.id.item_waybill_change_content4)
        TextView mContent4View;
        @BindView(R.id.item_waybill_change_content5)
        TextView mContent5View;
        @BindView(R.id.item_waybill_change_content6)
        TextView mContent6View;
        @BindView(R.id.item_waybill_change_content7)
        TextView mContent7View;
        @BindView(R.id.item_waybill_change_content8)
        TextView mContent8View;
        @BindView(R.id.item_waybill_change_content9)
        TextView mContent9View;
        @BindView(R.id.item_waybill_change_content10)
        TextView mContent10View;
        @BindView(R.id.item_waybill_change_content11)
        TextView mContent11View;
        @BindView(R.id.item_waybill_change_content12)
        TextView mContent12View;
        @BindView(R.id.item_waybill_change_content13)
        TextView mContent13View;
        @BindView(R.id.item_waybill_change_content14)
        TextView mContent14View;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

        }
    }


    /**
     * The callback stored through setClickItemListener, taking a row bean and a string value.
     */
    public interface ClickItemListener {
        void onItemClick(WaybillChangeStatisticsBean waybillChangeStatisticsBean, String value);
    }


}
