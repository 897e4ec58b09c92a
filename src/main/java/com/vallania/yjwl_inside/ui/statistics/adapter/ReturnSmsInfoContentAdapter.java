/*
 * Shows SMS records as striped rows in a RecyclerView, one row per ContentBean. The list methods
 * follow the rebate adapter: addData appends, update replaces, removeAll empties, and each calls
 * notifyDataSetChanged. Each row inflates item_smsinfo_return. DetailViewHolder looks up its four
 * text views once, so onBindViewHolder only writes the amount, the creation time and the two
 * branch fields into them.
 */
package com.vallania.yjwl_inside.ui.statistics.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.vallania.yjwl_inside.R;
import com.vallania.yjwl_inside.bean.ReturnSmsInfoBean;
import com.vallania.yjwl_inside.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class ReturnSmsInfoContentAdapter extends RecyclerView.Adapter {
    protected List<ReturnSmsInfoBean.ContentBean> list = new ArrayList<>();
    private Context mContext;
    private int textColor;
    private int textSize;

    public ReturnSmsInfoContentAdapter(Context context, int textColor, int textSize) {
        this.textColor = textColor;
        this.textSize = textSize;
        this.mContext = context;
    }

    public void addData(List<ReturnSmsInfoBean.ContentBean> list) {
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    public void removeAll() {
        list.clear();
        notifyDataSetChanged();
    }

    public List<ReturnSmsInfoBean.ContentBean> getContentList() {
        return list;
    }

    /**
     * The null branch matters only if a subclass has set the protected list to null. Passing a
     * null list still throws NullPointerException from addAll.
     */
    public void update(List<ReturnSmsInfoBean.ContentBean> list) {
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
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {

        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_smsinfo_return, viewGroup, false);
        DetailViewHolder viewHolder = new DetailViewHolder(v);

        return viewHolder;
    }

    /**
     * Both branches set a background so a recycled holder never keeps the previous row's color.
     * Odd positions get contentHintColor and even ones get white, so position 3 is hint-colored.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int i) {
        DetailViewHolder detailViewHolder = (DetailViewHolder) holder;
        final ReturnSmsInfoBean.ContentBean itemData = list.get(i);
        detailViewHolder.tv_item_sms_content_1.setText(Utils.setString(itemData.getAmount()));
        detailViewHolder.tv_item_sms_content_2.setText(Utils.setString(itemData.getCreateTime()));
        detailViewHolder.tv_item_sms_content_3.setText(Utils.setString(itemData.getTakeBranch()));
        detailViewHolder.tv_item_sms_content_4.setText(Utils.setString(itemData.getArriveBranch()));
        if (i % 2 == 1) {
            detailViewHolder.itemView.setBackgroundResource(R.color.contentHintColor);
        } else {
            detailViewHolder.itemView.setBackgroundResource(R.color.colorWhite);
        }

    }


    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * The enclosing adapter reads these private fields directly, which Java permits for members of
     * a nested class.
     */
    public class DetailViewHolder extends RecyclerView.ViewHolder {

        private TextView tv_item_sms_content_1;
        private TextView tv_item_sms_content_2;
        private TextView tv_item_sms_content_3;
        private TextView tv_item_sms_content_4;


        public DetailViewHolder(View itemView) {
            super(itemView);

            // findViewById returns null when an id is absent from the layout. A missing id
            // therefore shows up later as a NullPointerException in onBindViewHolder rather than
            // here.
            tv_item_sms_content_1 = (TextView) itemView.findViewById(R.id.tv_item_sms_content_1);
            tv_item_sms_content_2 = (TextView) itemView.findViewById(R.id.tv_item_sms_content_2);
            tv_item_sms_content_3 = (TextView) itemView.findViewById(R.id.tv_item_sms_content_3);
            tv_item_sms_content_4 = (TextView) itemView.findViewById(R.id.tv_item_sms_content_4);
        }
    }
}
