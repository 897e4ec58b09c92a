/*
 * Lists orders for extraction, one row per OrderExtractBean. createView inflates
 * item_order_extract and binds it through ButterKnife. convert writes the bean's addresses,
 * contacts, goods, collection fee, creation time and pay type into the row, and shows the pickup
 * section only when a pickup area exists. Row taps go to the optional OnItemClickListener, which
 * receives the bean itself.
 */
package com.vallania.yjwl_inside.ui.main.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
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
import com.vallania.yjwl_inside.bean.OrderExtractBean;
import com.vallania.yjwl_inside.utils.DateUtil;
import com.vallania.yjwl_inside.utils.Utils;

public class OrderExtractAdapter extends BaseAdapter<OrderExtractBean> {

    /**
     * Optional; when it is null, row taps do nothing.
     */
    OnItemClickListener onItemClickListener;

    public OrderExtractAdapter(Context context, String emptyString) {
        super(context,emptyString);
    }

    @Override
    protected RecyclerView.ViewHolder createView(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_extract, parent, false);

        return new ViewHolder(view);
    }

    @Override
    protected void convert(RecyclerView.ViewHolder viewHolder, final int position) {
        if (viewHolder instanceof ViewHolder) {
            final ViewHolder holder = (ViewHolder) viewHolder;
            OrderExtractBean bean = list.get(position);
            // The receiving address joins the province, city, district, township, map and detail
            // parts with no separators, each passed through Utils.judgmentTxtValue.
            holder.receiveAddress.setText(Utils.judgmentTxtValue(bean.getReceiveProvince())+ Utils.judgmentTxtValue(bean.getReceiveCity())+Utils.judgmentTxtValue(bean.getReceiveDistrict())
                    + Utils.judgmentTxtValue(bean.getReceiveTownship())+ Utils.judgmentTxtValue(bean.getReceiveMapAddress())+Utils.judgmentTxtValue(bean.getReceiveDetailAddress()));

            holder.mName.setText(bean.getShipName());
            holder.mReceiveName.setText(bean.getReceiveName());
            holder.mReceivePhone.setText("手机号："+bean.getReceivePhone());
            holder.mName.setText(bean.getShipName());
            holder.mPhone.setText("手机号："+bean.getShipPhone());
            holder.mGoodsName.setText(bean.getGoodsName());
            holder.mGoodsNum.setText(bean.getGoodsNum()+"件");
            // The fee is wrapped in a font tag and parsed by Html.fromHtml so that only the number
            // is coloured. A fee of 50 becomes 代收款<font ...>50</font>元 and shows as 代收款50元 with 50
            // in that colour.
            String payTotalHtml = "代收款"  + "<font color='#FF4848'>"+bean.getCollectionFee()+"</font>元";
            holder.mCollectionFee.setText(Html.fromHtml(payTotalHtml));
            holder.mTimeView.setText(DateUtil.formatYDateAndTime(bean.getCreateTime()));
            // Container and divider are toggled together in both branches so a reused row does not
            // keep a pickup section from an earlier bean. The shown text is the area followed by
            // the detail address passed through Utils.judgmentTxtValue.
            if (!TextUtils.isEmpty(bean.getPickupArea())){
                holder.pickupAddressLl.setVisibility(View.VISIBLE);
                holder.pickupAddressline.setVisibility(View.VISIBLE);
                holder.pickupAddressView.setText(bean.getPickupArea()+Utils.judgmentTxtValue(bean.getPickupDetailAddress()));
            }else {
                holder.pickupAddressLl.setVisibility(View.GONE);
                holder.pickupAddressline.setVisibility(View.GONE);
            }
            // getPayType returns an enum, as the unqualified case labels show, and each of the
            // four constants maps to its own label.
            switch (bean.getPayType()){
                case CASH:
                    holder.mPayType.setText("现付");
                    break;
                case PRESENTATION:
                    holder.mPayType.setText("提付");
                    break;
                case MONTHLY:
                    holder.mPayType.setText("月结");
                    break;
                case RETURN_PAYMENT:
                    holder.mPayType.setText("回单付");
                    break;
            }
            // The listener reads list.get(position) when tapped and passes the whole bean.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener !=null){
                        onItemClickListener.onItemClick(list.get(position));
                    }
                }
            });
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener){
        this.onItemClickListener=onItemClickListener;
    }
    public interface OnItemClickListener{
        void onItemClick(OrderExtractBean orderBean);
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
        @BindView(R.id.item_order_goodsName)
        TextView mGoodsName;
        @BindView(R.id.item_order_goodsNum)
        TextView mGoodsNum;
        @BindView(R.id.item_order_collectionFee)
        TextView mCollectionFee;
        @BindView(R.id.item_order_payType)
        TextView mPayType;
        @BindView(R.id.item_order_receive)
        TextView receiveAddress;
        @BindView(R.id.item_order_shipper_pickup_address)
        TextView pickupAddressView;
        @BindView(R.id.item_order_time)
        TextView mTimeView;
        @BindView(R.id.item_order_shipper_pickup_address_view)
        View pickupAddressline;
        @BindView(R.id.item_order_shipper_pickup_address_ll)
        LinearLayout pickupAddressLl;
        /**
         * ButterKnife.bind runs the companion binding class, which needs every annotated id to be
         * present in the inflated layout.
         */
        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
