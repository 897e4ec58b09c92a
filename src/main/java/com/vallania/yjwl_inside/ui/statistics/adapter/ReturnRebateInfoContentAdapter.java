/*
 * Shows rebate records as table rows in a RecyclerView, one row per ContentBean. Callers fill or
 * replace the backing list through addData, update or removeAll, and each of these ends with
 * notifyDataSetChanged so the whole list is redrawn. Each row inflates item_rebate_return, and its
 * seven cells are bound into DetailViewHolder. onBindViewHolder writes seven bean fields into
 * those cells, fixes each cell's width and stripes the background by position.
 */
package com.vallania.yjwl_inside.ui.statistics.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallania.yjwl_inside.R;
import com.vallania.yjwl_inside.bean.ReturnRebateInfoBean;
import com.vallania.yjwl_inside.utils.Utils;
import com.vallania.yjwl_inside.widget.CustomTextView;

import java.util.ArrayList;
import java.util.List;

public class ReturnRebateInfoContentAdapter extends RecyclerView.Adapter {

    /**
     * Backing store read by getItemCount and onBindViewHolder. getContentList hands out this same
     * object, so edits made through it appear only after one of the notifying methods runs.
     */
    protected List<ReturnRebateInfoBean.ContentBean> list = new ArrayList<>();
    private Context mContext;
    private int textColor;
    private int textSize;
    public ReturnRebateInfoContentAdapter(Context context, int textColor, int textSize) {
        this.textColor = textColor;
        this.textSize = textSize;
        this.mContext = context;
    }

    /**
     * Appends to the existing rows rather than replacing them. A null argument throws
     * NullPointerException from addAll.
     */
    public void addData(List<ReturnRebateInfoBean.ContentBean> list) {
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    public void removeAll() {
        list.clear();
        notifyDataSetChanged();
    }

    public List<ReturnRebateInfoBean.ContentBean> getContentList() {
        return list;
    }

    /**
     * Replaces all rows with the given ones. The null branch rebuilds the list in case a subclass
     * has set the protected field to null.
     */
    public void update(List<ReturnRebateInfoBean.ContentBean> list) {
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

        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_rebate_return, viewGroup, false);
        DetailViewHolder viewHolder = new DetailViewHolder(v);

        return viewHolder;
    }

    /**
     * The else branch matters because holders are recycled: a holder last used at an odd position
     * and reused at an even one must be reset to white. Position 0 is white, 1 is hint-colored, 2
     * is white again.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder detailViewHolder, int i) {
        DetailViewHolder holder = (DetailViewHolder) detailViewHolder;
        final ReturnRebateInfoBean.ContentBean itemData = list.get(i);
        setTextStr(holder.mContent1View, Utils.setString(itemData.getRouterType()), 80);
        setTextStr(holder.mContent2View, Utils.setString(itemData.getSumAmount()), 60);
        setTextStr(holder.mContent3View, Utils.setString(itemData.getRebateFee()), 90);
        setTextStr(holder.mContent4View, Utils.setString(itemData.getBillingDate()), 140);
        setTextStr(holder.mContent5View, Utils.setString(itemData.getTakeOrg()), 120);
        setTextStr(holder.mContent6View, Utils.setString(itemData.getTakeBranchOrg()), 90);
        setTextStr(holder.mContent7View, Utils.setString(itemData.getArriveBranchOrg()), 90);
        if (i % 2 == 1) {
            detailViewHolder.itemView.setBackgroundResource(R.color.contentHintColor);
        } else {
            detailViewHolder.itemView.setBackgroundResource(R.color.colorWhite);
        }

    }

    /**
     * Width is a dp figure for Utils.dp2px, reduced by one before conversion, so the 80 passed for
     * the first column becomes 79.
     */
    private void setTextStr(View v, String text, int width) {
        ((TextView) v).setText(Utils.setString(text));
        setWidth(v, width);
    }

    private void setWidth(View view, int width) {
        // The cast requires each cell's parent in item_rebate_return to be a LinearLayout. Any
        // other parent type throws ClassCastException here.
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) view.getLayoutParams();
        linearParams.width = Utils.dp2px(mContext, width - 1);
        view.setLayoutParams(linearParams);
    }


    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * The fields are package-private because the binding class writes them directly.
     * ButterKnife.bind in the constructor fills them.
     */
    class DetailViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_rebate_content_1)
        CustomTextView mContent1View;
        @BindView(R.id.item_rebate_content_2)
        CustomTextView mContent2View;
        @BindView(R.id.item_rebate_content_3)
        CustomTextView mContent3View;
        @BindView(R.id.item_rebate_content_4)
        CustomTextView mContent4View;
        @BindView(R.id.item_rebate_content_5)
        CustomTextView mContent5View;
        @BindView(R.id.item_rebate_content_6)
        CustomTextView mContent6View;
        @BindView(R.id.item_rebate_content_7)
        CustomTextView mContent7View;
        DetailViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


}
