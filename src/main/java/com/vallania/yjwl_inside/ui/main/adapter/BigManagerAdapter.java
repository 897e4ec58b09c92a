/*
 * Lists big customers in a RecyclerView and turns taps into typed actions for one listener. The
 * three permission flags are fixed at construction. convert combines them with each item's status
 * and limit to decide which action buttons show. It also fills the texts and wires every button
 * and the row to onItemClick with a type string naming the action. refreshOne swaps one item after
 * an action and redraws the list.
 */
package com.vallania.yjwl_inside.ui.main.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallania.yjwl_inside.R;
import com.vallania.yjwl_inside.adapter.BaseAdapter;
import com.vallania.yjwl_inside.bean.BigManagerListBean;
import com.vallania.yjwl_inside.utils.Utils;

public class BigManagerAdapter extends BaseAdapter<BigManagerListBean.PageResultBean.ContentBean> {
    private boolean changePermission;//变更权限
    private boolean stopPermission;//停用权限
    private boolean unfreezePermission;//解冻权限
    private OnItemClickListener onItemClickListener;

    public BigManagerAdapter(Context context, String emptyString, boolean changePermission, boolean stopPermission, boolean unfreezePermission) {
        super(context, emptyString);
        this.changePermission = changePermission;
        this.stopPermission = stopPermission;
        this.unfreezePermission = unfreezePermission;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    protected RecyclerView.ViewHolder createView(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_big_manager_item,parent,false);
        ViewHolder vh = new ViewHolder(v);
        return vh;
    }

    @Override
    protected void convert(RecyclerView.ViewHolder holder, final int position) {
        ViewHolder viewHolder= (ViewHolder) holder;
        final BigManagerListBean.PageResultBean.ContentBean itemData = list.get(position);

        // Name followed by the customer number in full-width brackets; for example, number 1001
        // gives Name（1001）.
        viewHolder.tv_big_namephone.setText(itemData.getName()+"（"+itemData.getCustomerNo()+"）");
        // Only the exact status LOCK counts as stopped. Any other value, null included, shows as
        // enabled in green.
        if ("LOCK".equals(itemData.getStatus())){
            viewHolder.tv_apply_status.setText("已停用");
            viewHolder.tv_apply_status.setTextColor(mContext.getResources().getColor(R.color.colorRed));
        }else {
            viewHolder.tv_apply_status.setText("已启用");
            viewHolder.tv_apply_status.setTextColor(mContext.getResources().getColor(R.color.colorGreen));
        }
        // The stop button appears only with stop permission and for an item that is not already
        // locked. Each branch sets visibility explicitly because recycled holders keep the
        // previous row's state.
        if (stopPermission && !"LOCK".equals(itemData.getStatus())) {
            viewHolder.tv_btn_big_stop.setVisibility(View.VISIBLE);
        }else {
            viewHolder.tv_btn_big_stop.setVisibility(View.GONE);
        }
        viewHolder.tv_big_org.setText(itemData.getTakeOrg());
        viewHolder.tv_big_limit.setText(Utils.setString(itemData.getCreditLine()));
        viewHolder.tv_big_blance.setText(Utils.setString(itemData.getRemainAmount()));
        viewHolder.tv_big_blance_used.setText(Utils.setString(itemData.getConsumeAmount()));
        //加下划线
        if (itemData.getConsumeAmount() == null) {
            // setFlags replaces the whole flag set, so 0 turns off anti-aliasing as well as the
            // underline.
            viewHolder.tv_big_blance_used.getPaint().setFlags(0);
            viewHolder.tv_big_blance_used.setOnClickListener(null);
        } else {
            viewHolder.tv_big_blance_used.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
            // Anti-aliasing is switched on again because setFlags just replaced all flags with the
            // underline alone.
            viewHolder.tv_big_blance_used.getPaint().setAntiAlias(true);
            //按钮点击
            viewHolder.tv_big_blance_used.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null)
                        onItemClickListener.onItemClick(itemData,"USED",position);
                }
            });
        }
        viewHolder.tv_big_billing_restrict.setText(itemData.getTakeLimitAsString());
        // The unfreeze button needs both a take limit on the item and unfreeze permission.
        if (itemData.isTakeLimit() && unfreezePermission) {
            viewHolder.tv_btn_big_unfreeze.setVisibility(View.VISIBLE);
        }else {
            viewHolder.tv_btn_big_unfreeze.setVisibility(View.GONE);
        }
        if (changePermission) {
            viewHolder.tv_btn_big_change.setVisibility(View.VISIBLE);
        }else {
            viewHolder.tv_btn_big_change.setVisibility(View.GONE);
        }

        // The listeners are attached whatever the visibility. A button set to GONE cannot be
        // tapped, so hidden actions never reach the listener.
        viewHolder.tv_btn_big_change.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null)
                    onItemClickListener.onItemClick(itemData,"CHANGE",position);
            }
        });

        viewHolder.tv_btn_big_stop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null)
                    onItemClickListener.onItemClick(itemData,"STOP",position);
            }
        });

        viewHolder.tv_btn_big_unfreeze.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null)
                    onItemClickListener.onItemClick(itemData,"UNFREEZE",position);
            }
        });

        // A tap anywhere else on the row reports DETAIL.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null)
                    onItemClickListener.onItemClick(itemData,"DETAIL",position);
            }
        });
    }

    /**
     * Replaces the item at position and redraws the whole list. A position above the size returns
     * early. One equal to the size, or a negative one, passes the check; list.set then throws, and
     * the catch prints the trace and leaves the list as it was.
     */
    public void refreshOne(BigManagerListBean.PageResultBean.ContentBean data, int position) {
        try {
            if (position > list.size()) {
                return;
            }
            list.set(position, data);
            notifyDataSetChanged();
        }catch (Exception ex){
            ex.printStackTrace();
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.tv_big_namephone)
        TextView tv_big_namephone;
        @BindView(R.id.tv_apply_status)
        TextView tv_apply_status;
        @BindView(R.id.tv_big_org)
        TextView tv_big_org;
        @BindView(R.id.tv_big_limit)
        TextView tv_big_limit;
        @BindView(R.id.tv_big_blance)
        TextView tv_big_blance;
        @BindView(R.id.tv_big_blance_used)
        TextView tv_big_blance_used;
        @BindView(R.id.tv_big_billing_restrict)
        TextView tv_big_billing_restrict;
        @BindView(R.id.tv_btn_big_change)
        TextView tv_btn_big_change;
        @BindView(R.id.tv_btn_big_stop)
        TextView tv_btn_big_stop;
        @BindView(R.id.tv_btn_big_unfreeze)
        TextView tv_btn_big_unfreeze;


        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }

    }

    /**
     * Callback for all row actions. The type names which control was tapped, and position is the
     * adapter position captured when the row was bound.
     */
    public interface OnItemClickListener{
        //type = UNFREEZE,DETAIL,USED,CHANGE,STOP
        void onItemClick(BigManagerListBean.PageResultBean.ContentBean data, String type, int position);
    }

}
