/*
 * Lists carrier driver accounts in a RecyclerView. convert fills each row from the bean at its
 * position, with label visibility, status color and button text depending on string fields of the
 * bean. Two flags fixed at construction decide whether the edit button and the enable/disable
 * button appear in every row. Clicks on those buttons go to one listener, tagged "update" or
 * "status". updateItem swaps in a new bean for a single row, keeps the row's existing car type,
 * and redraws only that row.
 */
package com.vallania.yjwl_inside.ui.main.adapter;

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
import com.vallania.yjwl_inside.bean.DriverAccountItemBean;
import com.vallania.yjwl_inside.utils.Utils;

/**
 * 承运账户管理
 */

public class DriverAccountListAdapter extends BaseAdapter<DriverAccountItemBean> {

    /**
     * When true, every row shows mBtn, which reports "update" clicks. The value cannot change
     * after construction.
     */
    private boolean isUpdate;
    /**
     * When true, every row shows the enable/disable button, which reports "status" clicks.
     */
    private boolean isOperation;

    public DriverAccountListAdapter(Context context, String emptyString,boolean isUpdate,boolean isOperation) {
        super(context, emptyString);
        this.isUpdate = isUpdate;
        this.isOperation = isOperation;
    }

    @Override
    protected RecyclerView.ViewHolder createView(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_driver_account_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    protected void convert(RecyclerView.ViewHolder holder, final int position) {
        // Any holder that is not this adapter's ViewHolder is left untouched.
        if (holder instanceof ViewHolder) {
            ViewHolder viewHolder = (ViewHolder) holder;
            final DriverAccountItemBean bean = list.get(position);
            viewHolder.mNameView.setText(bean.getDriverName() + " " + bean.getDriverPhone());
            // The literal is compared first, so a null value hides the label instead of throwing.
            // Both branches set visibility, because a recycled row keeps whatever visibility its
            // previous bind left.
            if ("是".equals(bean.getTmsBillingAsString())){
                viewHolder.mOperationView.setVisibility(View.VISIBLE);
            }else {
                viewHolder.mOperationView.setVisibility(View.GONE);
            }
            if ("是".equals(bean.getTmsModifyFreightFeeAsString())){
                viewHolder.mOperation2View.setVisibility(View.VISIBLE);
            }else {
                viewHolder.mOperation2View.setVisibility(View.GONE);
            }
            viewHolder.mOrganView.setText(bean.getTmsTakeOrg() + "(" + bean.getBranchOrgName() + ")");
            viewHolder.mTimeView.setText(Utils.setString(bean.getTakeTime()));
            viewHolder.mCarTypeView.setText(bean.getCarType() + "(" + bean.getPlateNo() + ")");
            // Only the exact status "VALID" counts as active. It gets green status text and a
            // red-styled disable (停用) button. Any other value, including null, gets red status
            // text and a green enable (启用) button, so the button always offers the opposite of the
            // current state.
            if ("VALID".equals(bean.getReviewStatus())){
                viewHolder.mStatusView.setTextColor(mContext.getResources().getColor(R.color.colorGreen));
                viewHolder.mOperationBtn.setBackground(mContext.getResources().getDrawable(R.drawable.shape_text_bg_red));
                viewHolder.mOperationBtn.setText("停用");
                viewHolder.mOperationBtn.setTextColor(mContext.getResources().getColor(R.color.colorRed));
            }else {
                viewHolder.mStatusView.setTextColor(mContext.getResources().getColor(R.color.colorRed));
                viewHolder.mOperationBtn.setBackground(mContext.getResources().getDrawable(R.drawable.shape_textbg_green_2));
                viewHolder.mOperationBtn.setText("启用");
                viewHolder.mOperationBtn.setTextColor(mContext.getResources().getColor(R.color.colorGreen));
            }
            viewHolder.mStatusView.setText(bean.getReviewStatusStr());
            viewHolder.mTimeRegisterView.setText(bean.getSignDate());
            viewHolder.mTimeAuditView.setText(bean.getReviewDate());

            // Both buttons are hidden first and then shown again according to the flags, so a
            // recycled row cannot keep a button from an earlier bind.
            viewHolder.mBtn.setVisibility(View.GONE);
            viewHolder.mOperationBtn.setVisibility(View.GONE);
            if (isUpdate) {
                viewHolder.mBtn.setVisibility(View.VISIBLE);
            }
            if (isOperation){
                viewHolder.mOperationBtn.setVisibility(View.VISIBLE);
            }
            // The listener is read at click time. The captured bean and position are those of this
            // bind.
            viewHolder.mBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mItemListener != null)
                        mItemListener.onItemClick(bean, position,"update");
                }
            });
            viewHolder.mOperationBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mItemListener != null)
                        mItemListener.onItemClick(bean, position,"status");
                }
            });
        }
    }

    /**
     * 局部更新
     * @param bean
     * @param position
     */
    public void updateItem(DriverAccountItemBean bean,int position){
        // The caller's bean takes its car type from the bean already at that position, so any car
        // type the caller set is overwritten. For example, if the row showed "Van" and the new
        // bean carries "Truck", the row still shows "Van". The caller's object is changed in
        // place, then stored. The position must be inside the list, or list.get throws
        // IndexOutOfBoundsException. notifyItemChanged rebinds only that row.
        DriverAccountItemBean itemBean = list.get(position);
        bean.setCarType(itemBean.getCarType());
        list.set(position,bean);
        notifyItemChanged(position);
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_driver_account_name) TextView mNameView;
        @BindView(R.id.item_driver_account_operation) TextView mOperationView;
        @BindView(R.id.item_driver_account_operation2) TextView mOperation2View;
        @BindView(R.id.item_driver_account_organ) TextView mOrganView;
        @BindView(R.id.item_driver_account_time) TextView mTimeView;
        @BindView(R.id.item_driver_account_carType) TextView mCarTypeView;
        @BindView(R.id.item_driver_account_status) TextView mStatusView;
        @BindView(R.id.item_driver_account_time_register) TextView mTimeRegisterView;
        @BindView(R.id.item_driver_account_time_audit) TextView mTimeAuditView;
        @BindView(R.id.item_driver_account_btn) TextView mBtn;
        @BindView(R.id.item_driver_account_operation_btn) TextView mOperationBtn;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * One listener is shared by all rows. It is null until set, and clicks are ignored while it is
     * null.
     */
    OnItemClickListener mItemListener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        mItemListener = listener;
    }

    public interface OnItemClickListener {

        /**
         * btnType is "update" for mBtn and "status" for the enable/disable button.
         */
        void onItemClick(DriverAccountItemBean bean, int position,String btnType);
    }
}
