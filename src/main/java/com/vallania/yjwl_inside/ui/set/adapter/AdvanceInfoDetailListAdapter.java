/*
 * Lists the InfoBean entries of an advance record, with each row showing an order number and an
 * amount. BaseAdapter drives the two overrides: createView inflates item_advance_info_detail once
 * per holder, and convert reads the entry at the position from the inherited list and writes both
 * texts into that holder.
 */
package com.vallania.yjwl_inside.ui.set.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallania.yjwl_inside.R;
import com.vallania.yjwl_inside.adapter.BaseAdapter;
import com.vallania.yjwl_inside.bean.AdvanceInfoListItemBean;

public class AdvanceInfoDetailListAdapter extends BaseAdapter<AdvanceInfoListItemBean.InfoBean> {
    private ClickItemListener clickItemListener = null;

    public AdvanceInfoDetailListAdapter(Context mContext, String emptyString) {
        super(mContext, emptyString);
    }

    public void setClickItemListener(ClickItemListener mclickItemListener) {
        clickItemListener = mclickItemListener;
    }

    @Override
    protected RecyclerView.ViewHolder createView(ViewGroup parent, int viewType) {
        // With attachToRoot false, the RecyclerView attaches the row itself while the parent's
        // layout params still apply.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_advance_info_detail, parent, false);
        DetailViewHolder viewHolder = new DetailViewHolder(v);
        return viewHolder;
    }

    @Override
    protected void convert(RecyclerView.ViewHolder holder, int position) {
        final DetailViewHolder detailViewHolder = (DetailViewHolder) holder;
        final AdvanceInfoListItemBean.InfoBean itemData = list.get(position);
        // Both values are concatenated without formatting; order number 123 with amount 50 shows
        // as 运单号：123 and ¥50.
        detailViewHolder.tv_advancedetail_orderno.setText("运单号：" + itemData.getOrderNo());
        detailViewHolder.tv_advanceinfo_fright.setText("¥" + itemData.getAmount());
    }

    public class DetailViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_advancedetail_orderno)
        TextView tv_advancedetail_orderno;
        @BindView(R.id.tv_advanceinfo_fright)
        TextView tv_advanceinfo_fright;

        public DetailViewHolder(View itemView) {
            super(itemView);
            // Binding happens once per holder, and every later convert on that holder reuses the
            // same fields.
            ButterKnife.bind(this, itemView);
        }
    }

    public interface ClickItemListener {
        void onItemClick(String data);
    }
}
