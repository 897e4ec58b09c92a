/*
 * Lists the user's evaluations, one row per MyEvaluateBean.ContentBean, and relies on BaseAdapter
 * for the empty-state row. Each row shows an icon chosen from the satisfaction code, the creation
 * time, and the extra suggestions text, which is hidden when it is empty. Row views are looked up
 * through Butter Knife when each holder is built.
 */
package com.vallania.yjwl_inside.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallania.yjwl_inside.R;
import com.vallania.yjwl_inside.bean.MyEvaluateBean;

public class MyEvaluateAdapter extends BaseAdapter<MyEvaluateBean.ContentBean> {
    /**
     * The string is the text shown in the empty-state row when there are no evaluations.
     */
    public MyEvaluateAdapter(Context mContext, String string) {
        super(mContext, string);
    }

    @Override
    protected RecyclerView.ViewHolder createView(ViewGroup parent, int viewType) {
        // Inflating with attachToRoot false lets RecyclerView add the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_evaluate, parent, false);
        return new EvaluateViewHolder(view);
    }

    @Override
    protected void convert(RecyclerView.ViewHolder viewHolder, int position) {
        // Other holders, such as the placeholders, are skipped.
        if (viewHolder instanceof EvaluateViewHolder) {
            EvaluateViewHolder holder = (EvaluateViewHolder) viewHolder;
            MyEvaluateBean.ContentBean item = list.get(position);
            // A null code is taken as unknown. An unknown code sets no image, so a recycled row
            // keeps its previous icon.
            switch (item.getSatisfactionCode() == null ? "" : item.getSatisfactionCode()){
                case "PJNR_MY":
                    holder.iv_item_evaluate.setImageResource(R.mipmap.icon_manyi_a);
                    break;
                case "PJNR_YB":
                    holder.iv_item_evaluate.setImageResource(R.mipmap.icon_yiban_a);
                    break;
                case "PJNR_BMY":
                    holder.iv_item_evaluate.setImageResource(R.mipmap.icon_bumanyi_a);
                    break;
            }
            holder.tv_item_evaluate_time.setText(item.getCreateTime());
            // Visibility is set in both branches because rows are recycled. A row hidden for an
            // empty suggestion must be shown again when it is reused for one with text.
            if (!TextUtils.isEmpty(item.getOtherSuggestions())) {
                holder.tv_item_evaluate.setVisibility(View.VISIBLE);
                holder.tv_item_evaluate.setText(item.getOtherSuggestions());
            } else {
                holder.tv_item_evaluate.setVisibility(View.GONE);
            }
        }
    }

    class EvaluateViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_item_evaluate)
        ImageView iv_item_evaluate;
        @BindView(R.id.tv_item_evaluate)
        TextView tv_item_evaluate;
        @BindView(R.id.tv_item_evaluate_time)
        TextView tv_item_evaluate_time;

        EvaluateViewHolder(View view) {
            super(view);
            // Fills the @BindView fields below through the generated
            // MyEvaluateAdapter$EvaluateViewHolder_ViewBinding.
            ButterKnife.bind(this, view);
        }
    }
}
