/*
 * Shows unpaid-order cards from BaseAdapter's list, filling each card with addresses, names,
 * phones, goods, weight, volume and cash total. Constructor flags decide what appears: isShowCheck
 * shows a checkbox whose tick comes from choiceList's order numbers, isShowDetail the detail
 * button, and isShowStatus a paid or refunded badge. Taps go to one OnItemClickListener with a
 * type string. The detail area sends "orderDetail" and the cancel button sends "cancel". The card
 * and most text fields send "choice" with the new tick, and only while check mode is on.
 * choiceList is only read here; the caller must keep it current.
 */
package com.vallania.yjwl_inside.ui.main.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallania.yjwl_inside.R;
import com.vallania.yjwl_inside.adapter.BaseAdapter;
import com.vallania.yjwl_inside.bean.OrderUnpaidItemBean;
import com.vallania.yjwl_inside.utils.Utils;

import java.util.List;

public class OrderUnpaidAdapter extends BaseAdapter<OrderUnpaidItemBean> {
    /**
     * True unless a constructor passes false; it gates both the checkbox and the "choice" taps.
     */
    boolean isShowCheck = true;
    boolean isShowDetail = true;
    /**
     * Off by default, so the badge stays hidden unless the five-argument constructor turns it on.
     */
    boolean isShowStatus = false;
    OnItemClickListener onItemClickListener;
    /**
     * Order numbers counted as ticked; only the first constructor sets it, and otherwise every
     * checkbox binds unchecked.
     */
    private List<String> choiceList;

    /**
     * Leaves the flags at their defaults: check on, detail on, status off.
     */
    public OrderUnpaidAdapter(Context context, String emptyMsg, List<String> choiceList) {
        super(context, emptyMsg);
        this.choiceList = choiceList;
    }

    /**
     * choiceList stays null here, so with checks shown every box starts unticked.
     */
    public OrderUnpaidAdapter(Context context, String emptyMsg, boolean isShowCheck) {
        super(context, emptyMsg);
        this.isShowCheck = isShowCheck;
    }

    public OrderUnpaidAdapter(Context context, String emptyMsg, boolean isShowCheck, boolean isShowDetail) {
        super(context, emptyMsg);
        this.isShowCheck = isShowCheck;
        this.isShowDetail = isShowDetail;
    }

    /**
     * The only constructor that can turn on the pay-status badge.
     */
    public OrderUnpaidAdapter(Context context, String emptyMsg, boolean isShowCheck, boolean isShowDetail, boolean isShowStatus) {
        super(context, emptyMsg);
        this.isShowCheck = isShowCheck;
        this.isShowDetail = isShowDetail;
        this.isShowStatus = isShowStatus;
    }

    @Override
    protected RecyclerView.ViewHolder createView(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_unpaid, parent, false);
        return new ViewHolder(view);
    }

    @Override
    protected void convert(RecyclerView.ViewHolder viewHolder, final int position) {

        // Holders of any other type are left untouched.
        if (viewHolder instanceof ViewHolder) {
            ViewHolder holder = (ViewHolder) viewHolder;

            // list and mContext come from BaseAdapter.
            final OrderUnpaidItemBean bean = list.get(position);

            // Hidden first so a recycled card never keeps a badge from another bean; any pay
            // status other than SUCCESS or REFUND, including null, leaves it hidden.
            holder.tv_unpaid_orderstatus.setVisibility(View.GONE);
            if (isShowStatus) {
                if ("SUCCESS".equals(bean.getPayStatus())) {
                    holder.tv_unpaid_orderstatus.setVisibility(View.VISIBLE);
                    holder.tv_unpaid_orderstatus.setText("已支付");
                    holder.tv_unpaid_orderstatus.setBackground(mContext.getResources().getDrawable(R.drawable.shape_bg_green_2));
                } else if ("REFUND".equals(bean.getPayStatus())) {
                    holder.tv_unpaid_orderstatus.setVisibility(View.VISIBLE);
                    holder.tv_unpaid_orderstatus.setText("已退款");
                    holder.tv_unpaid_orderstatus.setBackground(mContext.getResources().getDrawable(R.drawable.shape_red_btn_bg));
                }
            }

            if (isShowDetail) {
                holder.tv_btn_detail.setVisibility(View.VISIBLE);
                // Cancel is shown only when detail is on and both check and status modes are off.
                if (!isShowCheck && !isShowStatus) {
                    holder.tv_btn_cancel.setVisibility(View.VISIBLE);
                }
            } else {
                holder.tv_btn_detail.setVisibility(View.GONE);
            }

            // Each of the six parts goes through Utils.judgmentTxtValue and the results are joined
            // with no separator, province first and detail address last.
            String shipAddress = Utils.judgmentTxtValue(bean.getShipProvince()) + Utils.judgmentTxtValue(bean.getShipCity())
                    + Utils.judgmentTxtValue(bean.getShipDistrict()) + Utils.judgmentTxtValue(bean.getShipMapAddress())
                    + Utils.judgmentTxtValue(bean.getShipSubAddress()) + Utils.judgmentTxtValue(bean.getShipDetailAddress());

            String receiveAddress = Utils.judgmentTxtValue(bean.getReceiveProvince()) + Utils.judgmentTxtValue(bean.getReceiveCity())
                    + Utils.judgmentTxtValue(bean.getReceiveDistrict()) + Utils.judgmentTxtValue(bean.getReceiveMapAddress())
                    + Utils.judgmentTxtValue(bean.getReceiveSubAddress())
                    + Utils.judgmentTxtValue(bean.getReceiveDetailAddress());

            holder.item_order_shipper_address.setText(shipAddress);
            holder.receiveAddress.setText(receiveAddress);
            holder.tv_unpaid_orderno.setText(bean.getOrderNo());
            holder.mName.setText(bean.getShipName());
            holder.mReceiveName.setText(bean.getReceiveName());
            holder.mReceivePhone.setText(bean.getReceivePhone());
            holder.mName.setText(bean.getShipName());
            holder.mPhone.setText(bean.getShipPhone());
            holder.mDestination.setText(bean.getArriveOrg());
            holder.mGoodsName.setText(bean.getGoodsName());
            // Units are appended to the raw value: num 5 gives "5件" and weight 12.5 gives
            // "12.5公斤".
            holder.mGoodsNum.setText(bean.getNum() + "件");
            holder.item_order_weight.setText(bean.getWeight() + "公斤");
            holder.item_order_volume.setText(bean.getVolume() + "方");
            // Prefixed with the yuan sign, so a total of 30 shows as "¥30".
            holder.tv_unpaid_fright.setText("¥" + bean.getCashPayTotal());

            // The tick is reset on every bind from choiceList membership by order number, so a
            // tick made by a tap lasts only until the next bind unless the caller adds the order
            // number.
            if (isShowCheck) {
                holder.checkbox_unpaid.setVisibility(View.VISIBLE);
                if (choiceList != null && choiceList.contains(bean.getOrderNo())) {
                    holder.checkbox_unpaid.setChecked(true);
                } else {
                    holder.checkbox_unpaid.setChecked(false);
                }
            } else {
                holder.checkbox_unpaid.setVisibility(View.GONE);
            }

            // These listeners capture position at bind time and read list.get(position) when
            // clicked, so they see whatever bean sits at that index then.
            holder.rl_unpaid_detail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        // isCheck is always false for "orderDetail" and "cancel" events.
                        onItemClickListener.onItemClick(list.get(position), "orderDetail", false);
                    }
                }
            });
            holder.tv_btn_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(list.get(position), "cancel", false);
                    }
                }
            });

            // The card and eleven of its fields toggle the choice; mDestination, the fare and the
            // buttons are not wired here.
            setClickListener(holder.itemView, holder, position);
            setClickListener(holder.tv_unpaid_orderno, holder, position);
            setClickListener(holder.mName, holder, position);
            setClickListener(holder.mPhone, holder, position);
            setClickListener(holder.item_order_shipper_address, holder, position);
            setClickListener(holder.mReceiveName, holder, position);
            setClickListener(holder.mReceivePhone, holder, position);
            setClickListener(holder.receiveAddress, holder, position);
            setClickListener(holder.mGoodsName, holder, position);
            setClickListener(holder.mGoodsNum, holder, position);
            setClickListener(holder.item_order_weight, holder, position);
            setClickListener(holder.item_order_volume, holder, position);
        }
    }

    /**
     * Flips the box and then reports its new state, so an unticked row tapped once sends "choice"
     * with true. Without a listener, or with check mode off, a tap does nothing.
     */
    private void setClickListener(View view, final ViewHolder holder, final int position) {
        view.setOnClickListener(v -> {
            if (onItemClickListener != null && isShowCheck) {
                holder.checkbox_unpaid.setChecked(!holder.checkbox_unpaid.isChecked());
                onItemClickListener.onItemClick(list.get(position), "choice", holder.checkbox_unpaid.isChecked());
            }
        });
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * The fields are filled by ButterKnife.bind through OrderUnpaidAdapter$ViewHolder_ViewBinding.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_order_name)
        TextView mName;
        @BindView(R.id.item_order_phone)
        TextView mPhone;
        @BindView(R.id.item_receive_name)
        TextView mReceiveName;
        @BindView(R.id.item_receive_phone)
        TextView mReceivePhone;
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
        @BindView(R.id.tv_unpaid_fright)
        TextView tv_unpaid_fright;
        @BindView(R.id.tv_btn_detail)
        TextView tv_btn_detail;
        @BindView(R.id.tv_btn_cancel)
        TextView tv_btn_cancel;
        @BindView(R.id.tv_unpaid_orderstatus)
        TextView tv_unpaid_orderstatus;
        @BindView(R.id.checkbox_unpaid)
        CheckBox checkbox_unpaid;
        @BindView(R.id.tv_unpaid_orderno)
        TextView tv_unpaid_orderno;
        @BindView(R.id.rl_unpaid_detail)
        RelativeLayout rl_unpaid_detail;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


    public interface OnItemClickListener {
        /**
         * type is "orderDetail", "cancel" or "choice"; isCheck carries the new tick only for
         * "choice".
         */
        void onItemClick(OrderUnpaidItemBean bean, String type, boolean isCheck);
    }
}
