/*
 * Binds abnormal tracking records to list rows and reports row taps back to one listener.
 * createView inflates the row and wraps it in a ViewHolder whose fields ButterKnife fills. convert
 * then fills that holder from the record at the given position in the inherited list, choosing
 * colours and visible parts from the deal status and the isDispose flag. The action button and the
 * whole row call the same listener, told apart by the type string "btn" or "info".
 */
package com.vallania.yjwl_inside.ui.main.adapter;

import android.content.Context;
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
import com.vallania.yjwl_inside.adapter.BaseAdapter;
import com.vallania.yjwl_inside.bean.AbnormalTrackingItemBean;
import com.vallania.yjwl_inside.widget.CustomTextView;

public class AbnormalTrackingListAdapter extends BaseAdapter<AbnormalTrackingItemBean> {

    /**
     * Optional; while it is null, taps on the button or the row do nothing.
     */
    OnItemClickListener mItemListener;

    public interface OnItemClickListener {
        /**
         * type is "btn" for the action button and "info" for a tap anywhere else on the row.
         */
        void onItemClick(AbnormalTrackingItemBean bean, int position, String type);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mItemListener = listener;
    }

    /**
     * When true, rows not yet dealt with show the action button; when false, no row shows it.
     */
    boolean isDispose = false;
    public AbnormalTrackingListAdapter(Context context, String emptyString,boolean isDispose) {
        super(context, emptyString);
        this.isDispose = isDispose;
    }

    @Override
    protected RecyclerView.ViewHolder createView(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.item_abnormal_tracking_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    protected void convert(RecyclerView.ViewHolder viewHolder, final int position) {
        final AbnormalTrackingItemBean bean = list.get(position);
        ViewHolder holder = (ViewHolder) viewHolder;
        holder.mOrderNoView.setText(bean.getOrderNoStr());

        // A "DEAL" record hides the action button, shows the dealer with their organisation (deal
        // "Li" and dealOrg "North" give "Li(North)") and greys the status; any other status, null
        // included, shows the status in red.
        if("DEAL".equals(bean.getDealStatus())) {
            holder.mBtnView.setVisibility(View.GONE);
            holder.mDealNameLl.setVisibility(View.VISIBLE);
            holder.mDealNameView.setText(bean.getDeal()+"("+bean.getDealOrg()+")");
            holder.mStatusView.setTextColor(mContext.getResources().getColor(R.color.colorGray));
        } else {
            if (isDispose)
                holder.mBtnView.setVisibility(View.VISIBLE);
            else
                holder.mBtnView.setVisibility(View.GONE);

            // The deal line must be hidden explicitly, because a recycled holder may still show it
            // from an earlier dealt row.
            holder.mDealNameLl.setVisibility(View.GONE);
            holder.mStatusView.setTextColor(mContext.getResources().getColor(R.color.colorRed));
        }

        holder.mStatusView.setText(bean.getStatusStr());
        holder.mCreateTimeView.setText(bean.getCreateTimeStr());
        String organText = bean.getScanOrg();
        // The depot number is appended in brackets only when non-empty: org "A" with depot "01"
        // gives "A(01)", while an empty depot leaves "A".
        if(!TextUtils.isEmpty(bean.getScanDepotNo())) {
            organText += "("+bean.getScanDepotNo()+")";
        }
        holder.mOrganView.setText(organText);
        holder.mNameView.setText(bean.getScan());
        String arriveOrganText = bean.getArriveOrg();
        // Branch and depot are appended independently, each in its own brackets: org "B", branch
        // "X" and depot "02" give "B(X)(02)".
        if(!TextUtils.isEmpty(bean.getArriveBranch())) {
            arriveOrganText += "("+bean.getArriveBranch()+")";
        }
        if(!TextUtils.isEmpty(bean.getArriveDepotNo())) {
            arriveOrganText += "("+bean.getArriveDepotNo()+")";
        }
        holder.mArriveOrganView.setText(arriveOrganText);
        holder.mArriveNameView.setText(bean.getReceiveName());

        holder.mBtnView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The record is read from the list again at click time, using the position
                // captured when the row was bound.
                if(mItemListener != null) {
                    mItemListener.onItemClick(list.get(position), position, "btn");
                }
            }
        });

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mItemListener != null) {
                    mItemListener.onItemClick(list.get(position), position, "info");
                }
            }
        });
    }

    /**
     * Fields are package-private so the binding class in this package can assign them.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_abnormal_tracking_orderNo)
        CustomTextView mOrderNoView;
        @BindView(R.id.item_abnormal_tracking_status)
        TextView mStatusView;
        @BindView(R.id.item_abnormal_tracking_createTime)
        TextView mCreateTimeView;
        @BindView(R.id.item_abnormal_tracking_organ)
        TextView mOrganView;
        @BindView(R.id.item_abnormal_tracking_name)
        TextView mNameView;
        @BindView(R.id.item_abnormal_tracking_arrive_organ)
        TextView mArriveOrganView;
        @BindView(R.id.item_abnormal_deal_name_ll)
        LinearLayout mDealNameLl;
        @BindView(R.id.item_abnormal_deal_name)
        TextView mDealNameView;
        @BindView(R.id.item_abnormal_tracking_arrive_name)
        TextView mArriveNameView;
        @BindView(R.id.item_abnormal_tracking_btn)
        TextView mBtnView;

        ViewHolder(View view) {
            super(view);
            // Fills every @BindView field from the row view, so a missing id fails here, when the
            // holder is created.
            ButterKnife.bind(this, view);
        }
    }
}
