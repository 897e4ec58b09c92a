/*
 * Lists waybill return requests. Each row shows the order number, applying org, apply time,
 * reason, status text, customer name and customer phone. The constructor scans the user's resource
 * list once and sets three flags that decide which of the cancel, turn-down and check buttons may
 * appear. convert shows those buttons only on PENDING_APPROVAL rows and passes a tap, with the
 * row's bean and position, to one of three optional listeners. For other statuses it hides the
 * button bar and shows one extra time field labelled by status, plus the approval comment for
 * NOT_PASS.
 */
package com.vallania.yjwl_inside.ui.main.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallania.yjwl_inside.R;
import com.vallania.yjwl_inside.adapter.BaseAdapter;
import com.vallania.yjwl_inside.bean.ResourcesBean;
import com.vallania.yjwl_inside.bean.WaybillReturnListItemBean;
import com.vallania.yjwl_inside.bean.WaybillReturnStatus;

import java.util.List;

public class WaybillReturnListAdapter extends BaseAdapter<WaybillReturnListItemBean> {

    /**
     * Each listener stays null until its setter is called. A button tap with no listener set does
     * nothing, and a setter may be called after binding because taps read the field when they
     * happen.
     */
    private ClickCancelListener clickCancelListener = null;
    private ClickTurndownListener clickTurndownListener = null;
    private ClickCheckListener clickCheckListener = null;

    public void setClickCancelListener(ClickCancelListener clickCancelListener) {
        this.clickCancelListener = clickCancelListener;
    }

    public void setClickTurndownListener(ClickTurndownListener clickTurndownListener) {
        this.clickTurndownListener = clickTurndownListener;
    }

    public void setClickCheckListener(ClickCheckListener clickCheckListener) {
        this.clickCheckListener = clickCheckListener;
    }
    /**
     * Set only in the constructor, so the permission result is fixed for this adapter's lifetime.
     */
    boolean isCancel = false;
    boolean isTurnDown = false;
    boolean isCheck = false;

    public WaybillReturnListAdapter(Context context, String emptyString, List<ResourcesBean> resources) {
        super(context, emptyString);
        // For example, resources holding "APPTHGL_CX" and "APPTHGL_SP" set isCancel and isCheck
        // and leave isTurnDown false. Other identifiers are ignored, repeats have no further
        // effect, and a null list would throw in this loop.
        for (ResourcesBean bean : resources) {
            if ("APPTHGL_CX".equals(bean.getIdentification())) {
                isCancel = true;
            } else if ("APPTHGL_BH".equals(bean.getIdentification())) {
                isTurnDown = true;
            } else if ("APPTHGL_SP".equals(bean.getIdentification())) {
                isCheck = true;
            }
        }
    }

    @Override
    protected RecyclerView.ViewHolder createView(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_waybill_return, parent, false);
        DetailViewHolder viewHolder = new DetailViewHolder(v);
        return viewHolder;
    }

    @Override
    protected void convert(RecyclerView.ViewHolder holder, int position) {

        // createView creates only DetailViewHolder, and this unchecked cast assumes every holder
        // passed in came from there.
        DetailViewHolder viewHolder = (DetailViewHolder) holder;
        final WaybillReturnListItemBean itemData = list.get(position);
        viewHolder.mOrderNoView.setText(itemData.getOrderNo());
        viewHolder.mApplyOrgView.setText(itemData.getApplyOrg());
        viewHolder.mApplyTimeView.setText(itemData.getApplyTime());
        viewHolder.mReasonView.setText(itemData.getApplyReason());
        viewHolder.mStatusView.setText(itemData.getStatusString());

        //      客户姓名
        viewHolder.return_item_linkup.setText(itemData.getCustomerName());
//      客户电话
        viewHolder.return_item_linkup_phone.setText(itemData.getCustomerPhone());
        // Holders are reused across rows, so each visibility this branch depends on is set
        // explicitly rather than taken from the layout.
        if (itemData.getStatus() == WaybillReturnStatus.PENDING_APPROVAL) {
            viewHolder.mAnotherView.setVisibility(View.GONE);
            viewHolder.mAnotherTagView.setVisibility(View.GONE);
            viewHolder.mBtnLl.setVisibility(View.VISIBLE);

            if (isCancel) {
                viewHolder.mCancelView.setVisibility(View.VISIBLE);
                // The lambda captures the bean and position from this bind, and those are what the
                // listener receives.
                viewHolder.mCancelView.setOnClickListener(v -> {
                    if(clickCancelListener != null){
                        clickCancelListener.onCancelClick(itemData, position);
                    }
                });
            } else {
                viewHolder.mCancelView.setVisibility(View.GONE);
            }

            if (isTurnDown) {
                viewHolder.mTurndownView.setVisibility(View.VISIBLE);
                viewHolder.mTurndownView.setOnClickListener(v -> {
                    if(clickTurndownListener != null){
                        clickTurndownListener.onTurndownlClick(itemData, position);
                    }
                });
            } else {
                viewHolder.mTurndownView.setVisibility(View.GONE);
            }

            if (isCheck) {
                viewHolder.mCheckView.setVisibility(View.VISIBLE);
                viewHolder.mCheckView.setOnClickListener(v -> {
                    if(clickCheckListener != null){
                        clickCheckListener.onChecklClick(itemData, position);
                    }
                });
            } else {
                viewHolder.mCheckView.setVisibility(View.GONE);
            }

            // With none of the three permissions, for example a resource list lacking all three
            // identifiers, the bar that was just made visible is hidden again, even for a pending
            // row.
            if (!isCancel && !isCheck && !isTurnDown) {
                viewHolder.mBtnLl.setVisibility(View.GONE);
            }
        } else {
            viewHolder.mAnotherView.setVisibility(View.VISIBLE);
            viewHolder.mAnotherTagView.setVisibility(View.VISIBLE);
            viewHolder.mBtnLl.setVisibility(View.GONE);

            // The reject pair is hidden first, and only the NOT_PASS case below shows it again.
            viewHolder.tv_time_reject_tag.setVisibility(View.GONE);
            viewHolder.return_item_reject.setVisibility(View.GONE);

            // Picks the label and timestamp for the extra field. CANCEL uses the modify time,
            // APPROVAL uses the approve time, and NOT_PASS uses the modify time and also shows the
            // approval comment.
            switch (itemData.getStatus()) {
                case CANCEL:
                    viewHolder.mAnotherTagView.setText("取消时间");
                    viewHolder.mAnotherView.setText(itemData.getModifyTime());
                    break;
                case APPROVAL:
                    viewHolder.mAnotherTagView.setText("审核时间");
                    viewHolder.mAnotherView.setText(itemData.getApproveTime());
                    break;
                case NOT_PASS:
                    viewHolder.mAnotherTagView.setText("驳回时间");
                    viewHolder.mAnotherView.setText(itemData.getModifyTime());
                    viewHolder.tv_time_reject_tag.setVisibility(View.VISIBLE);
                    viewHolder.return_item_reject.setVisibility(View.VISIBLE);
                    viewHolder.return_item_reject.setText(itemData.getApproveComment());
                    break;
            }
        }
    }

    /**
     * Each of the three callbacks receives the bean and the adapter position captured when the row
     * was bound.
     */
    public interface ClickCancelListener {
        public void onCancelClick(WaybillReturnListItemBean bean, int position);
    }

    public interface ClickTurndownListener {
        public void onTurndownlClick(WaybillReturnListItemBean bean, int position);
    }

    public interface ClickCheckListener {
        public void onChecklClick(WaybillReturnListItemBean bean, int position);
    }

    /**
     * Fields are package-private so the separate binding class can fill and clear them, and
     * ButterKnife.bind fills them from the row view.
     */
    public class DetailViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.return_item_orderNo)
        TextView mOrderNoView;
        @BindView(R.id.return_item_status)
        TextView mStatusView;
        @BindView(R.id.return_item_applyOrg)
        TextView mApplyOrgView;
        @BindView(R.id.return_item_applyTime)
        TextView mApplyTimeView;
        @BindView(R.id.return_item_reason)
        TextView mReasonView;

        @BindView(R.id.return_item_another)
        TextView mAnotherView;
        @BindView(R.id.tv_time_another_tag)
        TextView mAnotherTagView;
        @BindView(R.id.tv_btn_cancel)
        TextView mCancelView;
        @BindView(R.id.tv_btn_turndown)
        TextView mTurndownView;
        @BindView(R.id.tv_btn_check)
        TextView mCheckView;
        @BindView(R.id.return_item_btn_ll)
        LinearLayout mBtnLl;
        @BindView(R.id.tv_linkup_tag)
        TextView tv_linkup_tag;
        @BindView(R.id.return_item_linkup)
        TextView return_item_linkup;
        @BindView(R.id.tv_linkup_phone_tag)
        TextView tv_linkup_phone_tag;
        @BindView(R.id.return_item_linkup_phone)
        TextView return_item_linkup_phone;

        @BindView(R.id.tv_time_reject_tag)
        TextView tv_time_reject_tag;
        @BindView(R.id.return_item_reject)
        TextView return_item_reject;

        public DetailViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
