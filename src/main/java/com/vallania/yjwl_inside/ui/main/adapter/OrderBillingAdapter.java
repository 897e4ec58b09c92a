/*
 * Shows one billing order per row and decides from the user's permissions which action buttons
 * each row offers. The constructor reads the permission list once into four flags. createView
 * inflates item_order_billing into a ViewHolder whose fields ButterKnife fills. convert copies the
 * OrderUnpaidItemBean at the given position into the row text and sets button visibility from the
 * flags and, for the newer delete, from the order's status code. Every shown button and the row
 * itself forward clicks to the single OnItemClickListener with an action code, and the caller
 * decides what each action does.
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
import com.vallania.yjwl_inside.bean.OrderUnpaidItemBean;
import com.vallania.yjwl_inside.bean.ResourcesBean;
import com.vallania.yjwl_inside.utils.Utils;

import java.util.List;

public class OrderBillingAdapter extends BaseAdapter<OrderUnpaidItemBean> {

    /**
     * 是否有修改权限
     */
    private boolean isUpdate = false;
    /**
     * 是否有删除权限
     */
    private boolean isDelete = false;
    /**
     * 是否有删除（新）权限
     */
    private boolean isDeleteNew = false;
    /**
     * 是否有补打权限
     */
    private boolean isRePrint = false;
    /**
     * Receiver for all row and button clicks; it may stay null, in which case clicks are ignored.
     */
    OnItemClickListener mItemListener;

    public interface OnItemClickListener {
        /**
         * item点击事件
         *
         * @param item     item数据
         * @param action   事件类型：0删除，1补打，2修改，3删除（新），4点击item
         * @param position item位置
         */
        void onItemClick(OrderUnpaidItemBean item, int action, int position);
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.mItemListener = itemClickListener;
    }


    /**
     * resources must be non-null because it is iterated directly. The flags are set only here, so
     * permissions stay fixed for the adapter's lifetime and a change in permissions needs a new
     * adapter.
     */
    public OrderBillingAdapter(Context context, String emptyString, List<ResourcesBean> resources) {
        super(context, emptyString);
        for (ResourcesBean bean : resources) {
            // Each identification turns on at most one flag; unknown or null identifications match
            // nothing, and repeats just set the same flag again.
            if ( "YDGLSC".equals(bean.getIdentification())){
                /*--------orderDelete---------*/
                isDelete = true;
            } else if ( "YDGLBD".equals(bean.getIdentification())){
                /*--------orderRePrint---------*/
                isRePrint = true;
            } else if ( "YDGLXG".equals(bean.getIdentification())){
                /*--------orderUpdate---------*/
                isUpdate = true;
            } else if ( "YDGLXDZF".equals(bean.getIdentification())){
                /*--------orderDeleteNew---------*/
                isDeleteNew = true;
            }
        }
    }

    @Override
    protected RecyclerView.ViewHolder createView(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_billing, parent, false);

        return new ViewHolder(view);
    }

    @Override
    protected void convert(RecyclerView.ViewHolder viewHolder, final int position) {
        // Holders of any other type are left untouched.
        if (viewHolder instanceof ViewHolder) {
            final ViewHolder holder = (ViewHolder) viewHolder;
            OrderUnpaidItemBean bean = list.get(position);
            // Both addresses join the province, city, district, map, sub and detail parts with no
            // separator, each passed through Utils.judgmentTxtValue first.
            holder.item_order_shipper_address.setText(Utils.judgmentTxtValue(bean.getShipProvince()) + Utils.judgmentTxtValue(bean.getShipCity()) +
                    Utils.judgmentTxtValue(bean.getShipDistrict()) + Utils.judgmentTxtValue(bean.getShipMapAddress()) + Utils.judgmentTxtValue(bean.getShipSubAddress()) +
                    Utils.judgmentTxtValue(bean.getShipDetailAddress()));
            holder.receiveAddress.setText(Utils.judgmentTxtValue(bean.getReceiveProvince()) + Utils.judgmentTxtValue(bean.getReceiveCity()) +
                    Utils.judgmentTxtValue(bean.getReceiveDistrict()) + Utils.judgmentTxtValue(bean.getReceiveMapAddress()) + Utils.judgmentTxtValue(bean.getReceiveSubAddress()) +
                    Utils.judgmentTxtValue(bean.getReceiveDetailAddress()));
            holder.tv_billing_order.setText(bean.getOrderNo());
            holder.mName.setText(bean.getShipName());
            holder.mReceiveName.setText(bean.getReceiveName());
            holder.mReceivePhone.setText(bean.getReceivePhone());
            holder.mName.setText(bean.getShipName());
            holder.mPhone.setText(bean.getShipPhone());
            holder.mDestination.setText(bean.getArriveOrg());
            holder.mGoodsName.setText(bean.getGoodsName());
            // Units are appended directly, so a count of 3 shows as 3件; the money fields below get
            // a ¥ prefix in the same way.
            holder.mGoodsNum.setText(bean.getNum() + "件");
            holder.item_order_weight.setText(bean.getWeight() + "公斤");

            holder.item_order_volume.setText(bean.getVolume() + "方");
            holder.tv_unpaid_fright.setText("¥" + bean.getTransportCharge());
            holder.tv_collectAmount.setText("¥" + bean.getCollectAmount());
            holder.tv_advanceFreight.setText("¥" + bean.getAdvanceFreight());
            holder.tv_order_status.setText(bean.getStatus());
            // Every visibility is set in both branches because holders are reused across positions
            // and would otherwise keep an earlier row's state.
            if (isUpdate) {
                holder.tvListUpdate.setVisibility(View.VISIBLE);
            } else {
                holder.tvListUpdate.setVisibility(View.GONE);
            }
            // The newer delete needs both its permission and the status code named in the field
            // comment; its listener is attached only when the button is shown.
            if (isDeleteNew  ){
                if ("YDZT_WDSH".equals(bean.getStatusCode())){
                    holder.tv_list_delete_new.setVisibility(View.VISIBLE);
                    holder.tv_list_delete_new.setOnClickListener(v -> {
                        if (mItemListener != null) {
                            mItemListener.onItemClick(list.get(position), 3, position);
                        }
                    });
                }else {
                    holder.tv_list_delete_new.setVisibility(View.GONE);
                }
            }else {
                holder.tv_list_delete_new.setVisibility(View.GONE);
            }
            // This reads the visibility set just above, so it must stay after that block. With
            // both delete permissions and status YDZT_WDSH only the newer delete shows; with any
            // other status the older delete shows instead.
            if (isDelete && holder.tv_list_delete_new.getVisibility()!=View.VISIBLE) {
                holder.tvListDelete.setVisibility(View.VISIBLE);
                holder.tvListDelete.setOnClickListener(v -> {
                    if (mItemListener != null) {
                        mItemListener.onItemClick(list.get(position), 0, position);
                    }
                });
            } else {
                holder.tvListDelete.setVisibility(View.GONE);
            }
            /*修改*/
            holder.tvListUpdate.setOnClickListener(v -> {
                if (mItemListener != null) {
                    mItemListener.onItemClick(list.get(position), 2, position);
                }
            });
            /*补打*/
            holder.tvListReprint.setVisibility(isRePrint ? View.VISIBLE : View.GONE);
            holder.tvListReprint.setOnClickListener(v -> {
                if (mItemListener != null) {
                    mItemListener.onItemClick(list.get(position), 1, position);
                }
            });
            /*item*/
            holder.itemView.setOnClickListener(v -> {
                if (mItemListener != null) {
                    mItemListener.onItemClick(list.get(position), 4, position);
                }
            });
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_order_name)
        TextView mName;
        @BindView(R.id.item_receive_name)
        TextView mReceiveName;
        @BindView(R.id.item_receive_phone)
        TextView mReceivePhone;
        @BindView(R.id.item_order_phone)
        TextView mPhone;
        @BindView(R.id.item_order_destination)
        TextView mDestination;
        @BindView(R.id.item_order_goodsName)
        TextView mGoodsName;
        @BindView(R.id.item_order_goodsNum)
        TextView mGoodsNum;
        @BindView(R.id.item_order_weight)
        TextView item_order_weight;
        @BindView(R.id.item_order_volume)
        TextView item_order_volume;
        @BindView(R.id.item_order_shipper_address)
        TextView item_order_shipper_address;
        @BindView(R.id.item_order_receive)
        TextView receiveAddress;
        /**
         * 修改
         */
        @BindView(R.id.tv_list_update)
        TextView tvListUpdate;
        /**
         * 删除
         */
        @BindView(R.id.tv_list_delete)
        TextView tvListDelete;
        /**
         * 删除（新），状态为YDZT_WDSH时显示
         */
        @BindView(R.id.tv_list_delete_new)
        TextView tv_list_delete_new;
        /**
         * 补打
         */
        @BindView(R.id.tv_list_reprint)
        TextView tvListReprint;

        @BindView(R.id.tv_unpaid_fright)
        TextView tv_unpaid_fright;

        @BindView(R.id.tv_advanceFreight)
        TextView tv_advanceFreight;
        @BindView(R.id.tv_collectAmount)
        TextView tv_collectAmount;
        @BindView(R.id.tv_billing_order)
        TextView tv_billing_order;
        @BindView(R.id.tv_order_status)
        TextView tv_order_status;
        /**
         * Binding here runs the companion binding class, so every annotated id must exist in the
         * inflated layout or construction fails.
         */
        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
