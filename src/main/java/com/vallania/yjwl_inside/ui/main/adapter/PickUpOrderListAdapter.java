/*
 * Shows pick-up orders as rows. In convert, each OrderExtractBean's time, shipper and receiver
 * details, goods, collection fee, pay type and timeout badge are written into the row's views. A
 * row tap hands the bean at that position to the listener, and a tap on the shipper phone goes to
 * Utils.call when a phone is set.
 */
package com.vallania.yjwl_inside.ui.main.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallania.yjwl_inside.R;
import com.vallania.yjwl_inside.adapter.BaseAdapter;
import com.vallania.yjwl_inside.bean.OrderExtractBean;
import com.vallania.yjwl_inside.bean.PayType;
import com.vallania.yjwl_inside.utils.DateUtil;
import com.vallania.yjwl_inside.utils.Utils;

public class PickUpOrderListAdapter extends BaseAdapter<OrderExtractBean> {

    OnItemClickListener onItemClickListener;

    public PickUpOrderListAdapter(Context context, String emptyString){
        super(context, emptyString);
    }

    @Override
    protected RecyclerView.ViewHolder createView(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_extract_pickup, parent, false);
        return new ViewHolder(view);
    }

    @Override
    protected void convert(RecyclerView.ViewHolder viewHolder, final int position) {
        if(viewHolder instanceof ViewHolder) {
            ViewHolder holder = (ViewHolder) viewHolder;
            // The phone handler uses the bean captured here, while the row handler reads the list
            // again at click time.
            final OrderExtractBean bean = list.get(position);
            holder.mTimeView.setText(DateUtil.formatYDateAndTime(bean.getOrderTime()));
            holder.mShipperAddressView.setText(Utils.judgmentTxtValue(bean.getShipDetailAddress()));
            holder.mShipperNameView.setText(bean.getShipName());
            holder.mShipperPhoneView.setText(bean.getShipPhone());

            holder.mReceiveNameView.setText(bean.getReceiveName());
            holder.mReceivePhoneView.setText(bean.getReceivePhone());

            holder.mGoodsNameView.setText(bean.getGoodsName());
            // String concatenation appends the unit character, so a goods count of 3 displays as 3
            // plus that character.
            holder.mGoodsNumView.setText(bean.getGoodsNum()+"件");

            holder.mStatusView.setText(bean.getTimeoutPromptAsString());
            // Visibility is set back to VISIBLE on every bind because a recycled row may have been
            // hidden by the last branch below.
            holder.mStatusView.setVisibility(View.VISIBLE);

            // Prompt 0 gets the red background, 1 gets the orange one, and any other value hides
            // the badge. For example, a prompt of 2 leaves the text set but the view GONE.
            if(bean.getTimeoutPromptAsInt() == 0){

                holder.mStatusView.setBackground(mContext.getResources().getDrawable(R.drawable.shape_red_btn_bg));

            }else if(bean.getTimeoutPromptAsInt() == 1){

                holder.mStatusView.setBackground(mContext.getResources().getDrawable(R.drawable.shape_orange_btn_bg));

            }else{
                holder.mStatusView.setVisibility(View.GONE);
            }

            // Html.fromHtml renders the font tag, so only the amount between the fixed text is
            // drawn in the given colour; a fee of 12.5 shows 12.5 coloured.
            String payTotalHtml = "代收款<font color='#FF4848'>" + bean.getCollectionFee() + "</font>元";
            holder.mCollectionFeeView.setText(Html.fromHtml(payTotalHtml));

            // A pay type matching none of these clears the label.
            if(PayType.CASH== bean.getPayType()){//現付
                holder.mPayTypeView.setText("现付");
            }else if(PayType.PRESENTATION== bean.getPayType()){//提付
                holder.mPayTypeView.setText("提付");
            }else if(PayType.MONTHLY== bean.getPayType()){//月结
                holder.mPayTypeView.setText("月结");
            }else if(PayType.RETURN_PAYMENT== bean.getPayType()){//回单付
                holder.mPayTypeView.setText("回单付");
            }else{
                holder.mPayTypeView.setText("");
            }
            // Reads list.get(position) when tapped, using the position fixed when the row was
            // bound.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(onItemClickListener!=null){
                        onItemClickListener.onItemClick(list.get(position));
                    }
                }
            });

            holder.mShipperPhoneView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Skips the call when the shipper phone is null or empty, since
                    // TextUtils.isEmpty checks both.
                    if(!TextUtils.isEmpty(bean.getShipPhone())){
                        Utils.call(mContext,bean.getShipPhone());
                    }
                }
            });
        }
    }

    /**
     * ButterKnife.bind fills these fields from the item_order_extract_pickup layout, and every one
     * of them is required.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_order_time)
        TextView mTimeView;
        @BindView(R.id.item_order_status)
        TextView mStatusView;
        @BindView(R.id.item_order_shipper_address)
        TextView mShipperAddressView;
        @BindView(R.id.item_shipper_name)
        TextView mShipperNameView;
        @BindView(R.id.item_shipper_phone)
        TextView mShipperPhoneView;
        @BindView(R.id.item_receive_name)
        TextView mReceiveNameView;
        @BindView(R.id.item_receive_phone)
        TextView mReceivePhoneView;

        @BindView(R.id.item_order_goodsName)
        TextView mGoodsNameView;
        @BindView(R.id.item_order_goodsNum)
        TextView mGoodsNumView;
        @BindView(R.id.item_order_collectionFee)
        TextView mCollectionFeeView;
        @BindView(R.id.item_order_payType)
        TextView mPayTypeView;


        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener){
        this.onItemClickListener = listener;
    }

    public interface OnItemClickListener{
        void onItemClick(OrderExtractBean orderBean);
    }

}
