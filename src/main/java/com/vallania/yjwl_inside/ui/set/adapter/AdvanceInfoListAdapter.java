/*
 * Lists account entries of type AdvanceInfoListItemBean, where each row shows the type text,
 * creator, formatted time, a signed amount and the balance. BaseAdapter calls createView to
 * inflate item_advance_info once per holder and convert to fill it. convert picks the sign and
 * colour from the entry's direction and attaches a click handler that hands the whole bean to the
 * registered ClickItemListener.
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
import com.vallania.yjwl_inside.utils.DateUtil;

public class AdvanceInfoListAdapter extends BaseAdapter<AdvanceInfoListItemBean> {
    /**
     * Null until setClickItemListener is called; while it is null, taps do nothing.
     */
    private ClickItemListener clickItemListener = null;

    public AdvanceInfoListAdapter(Context mContext, String emptyString) {
        super(mContext, emptyString);
    }

    public void setClickItemListener(ClickItemListener mclickItemListener) {
        clickItemListener = mclickItemListener;
    }

    @Override
    protected RecyclerView.ViewHolder createView(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_advance_info, parent, false);
        DetailViewHolder viewHolder = new DetailViewHolder(v);
        return viewHolder;
    }

    @Override
    protected void convert(RecyclerView.ViewHolder detailViewHolder, final int position) {
        final DetailViewHolder holder = (DetailViewHolder) detailViewHolder;
        final AdvanceInfoListItemBean itemData = list.get(position);
        holder.tv_advanceinfo_type.setText(itemData.getTypeAsStr());
        holder.tv_advanceinfo_name.setText("操作人：" + itemData.getCreator());
        holder.tv_advanceinfo_time.setText(DateUtil.formatDateAndTime(itemData.getCreateTime()));

//        1-入帐 0-出账

        StringBuilder amount = new StringBuilder();


        // Only inOutType 0 gets a minus sign and black text; every other value, not just 1, gets a
        // plus and blue. For example, type 0 with amount 20 shows - ¥20.
        if (itemData.getInOutType() == 0) {
            amount.append("-");
            holder.tv_advanceinfo_fright.setTextColor(mContext.getResources().getColor(R.color.colorBlack));
        } else {
            amount.append("+");
            holder.tv_advanceinfo_fright.setTextColor(mContext.getResources().getColor(R.color.colorBlue));
        }
        amount.append(" ¥" + itemData.getAppAmount());


        holder.tv_advanceinfo_fright.setText(amount.toString());
        // The balance is appended directly after 余额 with no separator or currency sign.
        holder.tv_advanceinfo_balance.setText("余额" + itemData.getBalance());
        // A new listener is set on each bind, so a recycled row reports the bean of its current
        // position. clickItemListener is read at click time, so a listener registered after
        // binding still receives taps.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickItemListener != null) {
                    clickItemListener.onItemClick(itemData);
                }
            }
        });
    }

    public interface ClickItemListener {
        void onItemClick(AdvanceInfoListItemBean data);
    }

    /**
     * The constructor binds the fields once; convert only rewrites their text and colour.
     */
    public class DetailViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_advanceinfo_type)
        TextView tv_advanceinfo_type;
        @BindView(R.id.tv_advanceinfo_name)
        TextView tv_advanceinfo_name;
        @BindView(R.id.tv_advanceinfo_time)
        TextView tv_advanceinfo_time;
        @BindView(R.id.tv_advanceinfo_fright)
        TextView tv_advanceinfo_fright;
        @BindView(R.id.tv_advanceinfo_balance)
        TextView tv_advanceinfo_balance;

        public DetailViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
