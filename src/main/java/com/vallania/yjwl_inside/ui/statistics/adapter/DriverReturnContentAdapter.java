/*
 * Shows driver receipt rows in a RecyclerView, one row per DriverReturnBean.ContentBean, with six
 * text columns. Callers load data through addData (append), update (replace) or removeAll (clear),
 * and each of these calls notifyDataSetChanged so every visible row is bound again.
 * onCreateViewHolder inflates the row, and DetailViewHolder keeps its six TextViews.
 * onBindViewHolder fills those views, alternates the row background and forces each column to a
 * fixed dp width. The fifth column goes through setTextAndColor, which turns a non-null value blue
 * and clickable and passes the row bean to the listener set by setClickItemListener.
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
import com.vallania.yjwl_inside.bean.DriverReturnBean;
import com.vallania.yjwl_inside.utils.Utils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

//司机回单内容
public class DriverReturnContentAdapter extends RecyclerView.Adapter {
    private Context mContext;
    /**
     * Optional tap callback for the fifth column; while it is null, a tap on a blue value does
     * nothing because the click handler checks it first.
     */
    private ClickItemListener clickItemListener;
    public interface ClickItemListener{
        void onItemClick(DriverReturnBean.ContentBean bean,String header);
    }
    public void setClickItemListener(ClickItemListener mclickItemListener){
        clickItemListener=mclickItemListener;
    }

    public DriverReturnContentAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * Appends to the current rows rather than replacing them; a null list makes ArrayList.addAll
     * throw a NullPointerException.
     */
    public void addData(List<DriverReturnBean.ContentBean> newData) {
        list.addAll(newData);
        notifyDataSetChanged();
    }

    public void removeAll() {
        list.clear();
        notifyDataSetChanged();
    }

    /**
     * The list returned by getContentList is this same object, not a copy.
     */
    protected List<DriverReturnBean.ContentBean> list = new ArrayList<>();//总数据

    public List<DriverReturnBean.ContentBean> getContentList() {
        return list;
    }

    /**
     * Clears and refills the existing list object instead of assigning the argument, so a list the
     * caller changes later is not shared with the adapter.
     */
    public void update(List<DriverReturnBean.ContentBean> list) {
        if (this.list != null) {
            this.list.clear();
        } else {
            this.list = new ArrayList<>();
        }
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int type) {
        View v = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_deiver_return, viewGroup, false);
        DetailViewHolder viewHolder = new DetailViewHolder(v);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever returns a DetailViewHolder.
        DetailViewHolder detailViewHolder = (DetailViewHolder) holder;
        DriverReturnBean.ContentBean itemData = list.get(position);

        detailViewHolder.tv_item_arrival_content_1.setText(Utils.setString(itemData.getCreateTime()));//卸车时间
        detailViewHolder.tv_item_arrival_content_2.setText(Utils.setString(itemData.getPhone()));//送货人
        detailViewHolder.tv_item_arrival_content_3.setText(Utils.setString(itemData.getDepartmentOrg()));//所属子单位
        detailViewHolder.tv_item_arrival_content_4.setText(Utils.setString(itemData.getBranchOrgName()));//所属分支组织
        // setTextAndColor returns the text to show and also sets this view's colour and click
        // listener as a side effect.
        detailViewHolder.tv_item_arrival_content_5.setText(setTextAndColor(itemData.getOnlineDayAmount(), detailViewHolder.tv_item_arrival_content_5, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(clickItemListener!=null){
                    // The fixed header string passed with the bean tells the listener which column
                    // was tapped.
                    clickItemListener.onItemClick(itemData,"当日线上已回");
                }
            }
        }));//当日线上已回
        detailViewHolder.tv_item_arrival_content_6.setText(Utils.setString(itemData.getOnlineAmount()));//线上回单单量（票）
        // Odd positions get the hint colour and even positions white; for example rows 0, 1, 2 are
        // white, hint, white.
        if (position % 2 == 1)
            detailViewHolder.itemView.setBackgroundResource(R.color.contentHintColor);
        else
            detailViewHolder.itemView.setBackgroundResource(R.color.colorWhite);
        // The first column is 140 and the rest 111; setWidth subtracts 1 before converting, so
        // they end up 139dp and 110dp.
        setWidth(detailViewHolder.tv_item_arrival_content_1, 140);
        setWidth(detailViewHolder.tv_item_arrival_content_2, 111);
        setWidth(detailViewHolder.tv_item_arrival_content_3, 111);
        setWidth(detailViewHolder.tv_item_arrival_content_4, 111);
        setWidth(detailViewHolder.tv_item_arrival_content_5, 111);
        setWidth(detailViewHolder.tv_item_arrival_content_6, 111);
    }

    private void setWidth(View view, int width) {
        // The cast requires the row's parent layout to be a LinearLayout; any other parent throws
        // a ClassCastException.
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) view.getLayoutParams();//取控件textView当前的布局参数
        linearParams.width = Utils.dp2px(mContext, width - 1);// 控件的宽强制设成xxdp
        view.setLayoutParams(linearParams);
    }

    public String setTextAndColor(BigDecimal text, TextView textView, View.OnClickListener listener) {
        // The colour and listener are reset before the branches because a recycled row may still
        // carry the blue style and click handler from another item.
        textView.setTextColor(mContext.getResources().getColor(R.color.colorBlack_2));
        // a recycled view must not keep the listener of a previously bound item
        textView.setOnClickListener(null);
        if (text==null) {
            // A missing amount shows "-" in black and is not clickable.
            return "-";
        } else {
            if (TextUtils.isEmpty(text.toString())) {
               return "-";
            } else {
                // A value such as 3 is shown as "3" in blue, with the listener attached only when
                // one was passed.
                textView.setTextColor(mContext.getResources().getColor(R.color.colorBlue));
                if (listener != null) {
                    textView.setOnClickListener(listener);
                }
                return  text.toString();
            }

        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Looks up the six row views once, when the row is created, so binding does not search the
     * view tree again.
     */
    public class DetailViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_item_arrival_content_1;//卸车时间
        private TextView tv_item_arrival_content_2;//送货人
        private TextView tv_item_arrival_content_3;//所属子单位
        private TextView tv_item_arrival_content_4;//所属分支组织
        private TextView tv_item_arrival_content_5;//当日线上已回
        private TextView tv_item_arrival_content_6;//线上回单单量（票）

        public DetailViewHolder(View itemView) {
            super(itemView);
            tv_item_arrival_content_1 = itemView.findViewById(R.id.tv_item_arrival_content_1);
            tv_item_arrival_content_2 = itemView.findViewById(R.id.tv_item_arrival_content_2);
            tv_item_arrival_content_3 = itemView.findViewById(R.id.tv_item_arrival_content_3);
            tv_item_arrival_content_4 = itemView.findViewById(R.id.tv_item_arrival_content_4);
            tv_item_arrival_content_5 = itemView.findViewById(R.id.tv_item_arrival_content_5);
            tv_item_arrival_content_6 = itemView.findViewById(R.id.tv_item_arrival_content_6);
        }
    }

}
