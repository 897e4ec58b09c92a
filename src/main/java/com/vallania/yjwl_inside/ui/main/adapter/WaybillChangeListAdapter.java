/*
 * Shows waybill change requests, one row per WaybillChangeListItemBean, with optional cancel,
 * reject and agree buttons. The three constructor flags choose which buttons appear, but only on
 * rows whose status is PENDING_APPROVAL; all other rows hide every button. createView inflates a
 * row and its ViewHolder binds the views, then convert fills the texts from the bean at that
 * position. Button taps go to the one ClickItemListener set through setClickItemListener, which
 * receives the item and whether the tap was a cancel.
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
import com.vallania.yjwl_inside.bean.WaybillChangeListItemBean;
import com.vallania.yjwl_inside.bean.WaybillChangeStatus;

public class WaybillChangeListAdapter extends BaseAdapter<WaybillChangeListItemBean> {

    /**
     * The three flags apply to every row alike and are set only in the constructor.
     */
    private boolean isReject;

    private boolean isAgree;

    private boolean isCancel;


    /**
     * The arguments come in the order isCancel, isReject, isAgree, which differs from the order
     * the fields are declared in; emptyString is handed to BaseAdapter.
     */
    public WaybillChangeListAdapter(Context context, String emptyString,boolean isCancel,boolean isReject,
            boolean isAgree) {
        super(context, emptyString);
        this.isAgree = isAgree;
        this.isReject = isReject;
        this.isCancel = isCancel;
    }

    @Override protected RecyclerView.ViewHolder createView(ViewGroup parent, int viewType) {
        // attachToRoot is false, so parent only supplies layout parameters and the RecyclerView
        // adds the row itself.
        final View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_waybill_change_list, parent, false);
        ViewHolder viewHolder = new ViewHolder(v);
        return viewHolder;
    }

    @Override
    protected void convert(RecyclerView.ViewHolder viewHolder, final int position) {
        // A holder of any other type is left as it is.
        if (viewHolder instanceof ViewHolder) {
            ViewHolder holder = (ViewHolder) viewHolder;
            WaybillChangeListItemBean bean = list.get(position);
            holder.mOrderNoView.setText(bean.getOrderNo());
            holder.mStatusView.setText(bean.getStatusString());
            holder.mApplyTimeView.setText(bean.getApplyTime());
            holder.mApplicantView.setText(bean.getApplicant());
            holder.mApplyOrgView.setText(bean.getApplyOrg());
            holder.mApplyReasonView.setText(bean.getApplyReason());
            // Joins the edit histories with commas, adding one only before the second and later
            // items: ["a","b","c"] gives "a,b,c", and an empty list gives an empty text.
            StringBuilder s = new StringBuilder();
            for (String item : bean.getEditHistories()) {
                if (s.length() > 0) {
                    s.append(",");
                }
                s.append(item);
            }
            holder.mUpdateContentView.setText(s.toString());

            //按钮
            if (WaybillChangeStatus.PENDING_APPROVAL.equals(bean.getStatus())) {
                // Each visible button gets its listener on every bind, so a recycled row always
                // points at its current position.
                if(isCancel){
                    holder.item_waybill_change_cancel.setVisibility(View.VISIBLE);
                    holder.item_waybill_change_cancel.setOnClickListener(new View.OnClickListener() {
                        @Override public void onClick(View v) {
                            if (listener != null) {
                                // The listener is read at tap time, so one set after binding still
                                // receives taps; a null listener means taps are ignored.
                                listener.onItemClick(list.get(position),true);
                            }
                        }
                    });
                }else {
                    holder.item_waybill_change_cancel.setVisibility(View.GONE);
                }

                if (isReject) {
                    holder.mRejectView.setVisibility(View.VISIBLE);
                    holder.mRejectView.setOnClickListener(new View.OnClickListener() {
                        @Override public void onClick(View v) {
                            if (listener != null) {
                                // Reject and agree both send false; true is sent only by the
                                // cancel button.
                                listener.onItemClick(list.get(position), false);
                            }
                        }
                    });
                } else {
                    holder.mRejectView.setVisibility(View.GONE);
                }

                if (isAgree) {
                    holder.mAgreeView.setVisibility(View.VISIBLE);
                    holder.mAgreeView.setOnClickListener(new View.OnClickListener() {
                        @Override public void onClick(View v) {
                            if (listener != null) {
                                listener.onItemClick(list.get(position), false);
                            }
                        }
                    });
                } else {
                    holder.mAgreeView.setVisibility(View.GONE);
                }
                // The separator view shows when at least one button can show; for example isCancel
                // true with the other two false leaves it visible.
                if (!isReject && !isAgree&&!isCancel) {
                    holder.mView.setVisibility(View.GONE);
                } else {
                    holder.mView.setVisibility(View.VISIBLE);
                }
            } else {
                // Every branch sets all four visibilities because rows are reused, and a row that
                // showed buttons for a pending item must not keep them for another status.
                holder.mAgreeView.setVisibility(View.GONE);
                holder.mRejectView.setVisibility(View.GONE);
                holder.item_waybill_change_cancel.setVisibility(View.GONE);
                holder.mView.setVisibility(View.GONE);
            }
            // TextUtils.isEmpty is true for both null and "", so the comment block stays hidden in
            // either case.
            if (!TextUtils.isEmpty(bean.getApproveComment())) {
                holder.ll_approvecomment.setVisibility(View.VISIBLE);
                holder.item_waybill_change_approvecomment.setText(bean.getApproveComment());
            }else {
                holder.ll_approvecomment.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Its fields are filled by ButterKnife.bind in the constructor and are package-private so they
     * can be assigned from outside the class.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_waybill_change_orderNo) TextView mOrderNoView;

        @BindView(R.id.item_waybill_change_status) TextView mStatusView;

        @BindView(R.id.item_waybill_change_applyTime) TextView mApplyTimeView;

        @BindView(R.id.item_waybill_change_applyOrg) TextView mApplyOrgView;

        @BindView(R.id.item_waybill_change_applicant) TextView mApplicantView;

        @BindView(R.id.item_waybill_change_applyReason) TextView mApplyReasonView;

        @BindView(R.id.item_waybill_change_updateContent) TextView mUpdateContentView;

        @BindView(R.id.item_waybill_change_cancel) TextView item_waybill_change_cancel;

        @BindView(R.id.item_waybill_change_reject) TextView mRejectView;

        @BindView(R.id.item_waybill_change_agree) TextView mAgreeView;

        @BindView(R.id.item_waybill_change_approvecomment) TextView item_waybill_change_approvecomment;

        @BindView(R.id.item_waybill_change_view) View mView;

        @BindView(R.id.ll_approvecomment) LinearLayout ll_approvecomment;


        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * isCancel is true only for the cancel button; see convert.
     */
    public interface ClickItemListener {
        void onItemClick(WaybillChangeListItemBean waybill, boolean isCancel);
    }

    /**
     * Stays null until setClickItemListener is called.
     */
    ClickItemListener listener;

    public void setClickItemListener(ClickItemListener listener) {
        this.listener = listener;
    }

}
