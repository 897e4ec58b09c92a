/*
 * Lists reversal applications as rows inflated from item_reverse_account, one per
 * ReverseAccountListItemBean in the inherited list. The constructor reads the given resource
 * entries once and turns three identification codes into the cancel, turn-down and check flags.
 * convert uses these flags to decide which action buttons a pending row shows. Rows that are not
 * pending hide the buttons and show a labelled time from getModifyTime instead. Button taps go to
 * three separate optional listeners, and each receives the bean and its position.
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
import com.vallania.yjwl_inside.bean.ReverseAccountListItemBean;
import com.vallania.yjwl_inside.bean.ReverseStatus;

import java.util.List;

public class ReverseAccountListAdapter extends BaseAdapter<ReverseAccountListItemBean> {

    /**
     * Each listener stays null until its setter is called, and a tap on the matching button is
     * ignored while it is null.
     */
    private ClickCancelListener clickCancelListener = null;
    private ClickTurndownListener clickTurndownListener = null;
    private ClickCheckListener clickCheckListener = null;

    // 权限
    boolean isCancel = false;
    /**
     * These flags are set only in the constructor and never cleared, so they hold for the
     * adapter's lifetime.
     */
    boolean isTurnDown = false;
    boolean isCheck = false;

    public ReverseAccountListAdapter(Context context, String emptyString, List<ResourcesBean> resources) {
        super(context, emptyString);

        // resources is iterated directly, so it must be non-null. Entries matching none of the
        // three codes are ignored, and duplicates just set the same flag again. Example: entries
        // with APPFJSGL_CX and APPFJSGL_SH set isCancel and isCheck but leave isTurnDown false.
        for(ResourcesBean bean : resources){
            if("APPFJSGL_CX".equals(bean.getIdentification())){ // 取消权限
                isCancel = true;
            }else if("APPFJSGL_BH".equals(bean.getIdentification())){ // 驳回权限
                isTurnDown = true;
            }else if("APPFJSGL_SH".equals(bean.getIdentification())){ // 审核权限
                isCheck = true;
            }
        }
    }

    public void setClickCancelListener(ClickCancelListener clickCancelListener) {
        this.clickCancelListener = clickCancelListener;
    }

    public void setClickTurndownListener(ClickTurndownListener clickTurndownListener) {
        this.clickTurndownListener = clickTurndownListener;
    }

    public void setClickCheckListener(ClickCheckListener clickCheckListener) {
        this.clickCheckListener = clickCheckListener;
    }

    @Override
    protected RecyclerView.ViewHolder createView(final ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_reverse_account, parent, false);
        DetailViewHolder viewHolder = new DetailViewHolder(v);
        return viewHolder;
    }

    @Override
    protected void convert(RecyclerView.ViewHolder holder, final int position) {
        DetailViewHolder viewHolder = (DetailViewHolder) holder;
        final ReverseAccountListItemBean itemData = list.get(position);
        viewHolder.mOrderNoView.setText(itemData.getOrderNo());
        viewHolder.mApplyOrgView.setText(itemData.getApplyOrg());
        // The status text comes from getApplyStatus, while the branch below uses the getStatus
        // enum.
        viewHolder.mStatusView.setText(itemData.getApplyStatus());
        viewHolder.mApplyTimeView.setText(itemData.getApplyTime());
        viewHolder.mApplyReasonView.setText(itemData.getApplyReason());
        // Pending rows show the action buttons and hide the extra time line; every other status
        // does the reverse.
        if (itemData.getStatus() == ReverseStatus.PENDING_APPROVAL) {
            viewHolder.mAnotherView.setVisibility(View.GONE);
            viewHolder.mAnotherTagView.setVisibility(View.GONE);
            // The button row is shown first, and is hidden again below only when no permission
            // flag is set.
            viewHolder.mBtnLl.setVisibility(View.VISIBLE);
            if(isCancel){
                viewHolder.tv_btn_cancel.setVisibility(View.VISIBLE);
                // Each button's visibility is set on both branches because holders are recycled
                // across pending and non-pending rows.
                viewHolder.tv_btn_cancel.setOnClickListener(v -> {
                    if (clickCancelListener != null) {
                        clickCancelListener.onCancelClick(itemData, position);
                    }
                });
            }else {
                viewHolder.tv_btn_cancel.setVisibility(View.GONE);
            }

            if(isTurnDown){
                viewHolder.tv_btn_turndown.setVisibility(View.VISIBLE);
                viewHolder.tv_btn_turndown.setOnClickListener(v -> {
                    if (clickTurndownListener != null) {
                        clickTurndownListener.onTurndownlClick(itemData, position);
                    }
                });
            }else {
                viewHolder.tv_btn_turndown.setVisibility(View.GONE);
            }

            if(isCheck){
                viewHolder.tv_btn_check.setVisibility(View.VISIBLE);
                viewHolder.tv_btn_check.setOnClickListener(v -> {
                    if (clickCheckListener != null) {
                        clickCheckListener.onChecklClick(itemData, position);
                    }
                });
            }else {
                viewHolder.tv_btn_check.setVisibility(View.GONE);
            }

            // With none of the three permissions, the whole button row is hidden rather than shown
            // empty.
            if(!isCancel && !isCheck && !isTurnDown){
                viewHolder.mBtnLl.setVisibility(View.GONE);
            }

        } else {
            viewHolder.mAnotherView.setVisibility(View.VISIBLE);
            viewHolder.mAnotherTagView.setVisibility(View.VISIBLE);
            viewHolder.mBtnLl.setVisibility(View.GONE);
            // CANCEL, APPROVAL and NOT_PASS each get their own tag label. The same modify time is
            // then shown next to whichever label was set.
            switch (itemData.getStatus()) {
                case CANCEL:
                    viewHolder.mAnotherTagView.setText("取消时间");
                    break;
                case APPROVAL:
                    viewHolder.mAnotherTagView.setText("审核时间");
                    break;
                case NOT_PASS:
                    viewHolder.mAnotherTagView.setText("驳回时间");
                    break;
            }
            viewHolder.mAnotherView.setText(itemData.getModifyTime());
        }
    }

    /**
     * Each of the three listener interfaces is called with the bean and the adapter position of
     * the row whose button was tapped.
     */
    public interface ClickCancelListener {
        void onCancelClick(ReverseAccountListItemBean itemData, int position);
    }

    public interface ClickTurndownListener {
        void onTurndownlClick(ReverseAccountListItemBean itemData, int position);
    }

    public interface ClickCheckListener {
        void onChecklClick(ReverseAccountListItemBean itemData, int position);
    }

    public class DetailViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_item_orderNo)
        TextView mOrderNoView;
        @BindView(R.id.tv_item_status)
        TextView mStatusView;
        @BindView(R.id.tv_item_applyOrg)
        TextView mApplyOrgView;
        @BindView(R.id.tv_item_apply_time)
        TextView mApplyTimeView;
        @BindView(R.id.tv_time_apply_reason)
        TextView mApplyReasonView;
        @BindView(R.id.tv_item_another)
        TextView mAnotherView;
        @BindView(R.id.tv_time_another_tag)
        TextView mAnotherTagView;
        @BindView(R.id.tv_btn_cancel)
        TextView tv_btn_cancel;
        @BindView(R.id.tv_btn_turndown)
        TextView tv_btn_turndown;
        @BindView(R.id.tv_btn_check)
        TextView tv_btn_check;
        @BindView(R.id.reverse_item_btn_ll)
        LinearLayout mBtnLl;

        public DetailViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
