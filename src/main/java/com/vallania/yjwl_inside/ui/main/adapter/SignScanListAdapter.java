/*
 * Shows scanned sign-off orders (ScanSignBean.ContentBean) through BaseAdapter. Each row lists the
 * order's status, number, receiver, amounts, goods figures and addresses. DetailViewHolder gets
 * its views from ButterKnife. A delete button appears only for items whose batch status is
 * PENDING_GENERATED, and pressing it passes that row's item to the ClickItemListener if one is set
 * at the time of the click.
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
import com.vallania.yjwl_inside.bean.ScanSignBean;
import com.vallania.yjwl_inside.utils.Utils;

public class SignScanListAdapter extends BaseAdapter<ScanSignBean.ContentBean> {
    /**
     * Null until setClickItemListener is called; the delete button reads it on each click, so it
     * can be set before or after rows are bound.
     */
    private ClickItemListener clickItemListener = null;
    private boolean canSign;
    private boolean mDAddress;

    public SignScanListAdapter(Context context, String emptyString, boolean canSign, boolean mDAddress) {
        super(context, emptyString);
        this.canSign = canSign;
        this.mDAddress = mDAddress;
    }

    public void setClickItemListener(ClickItemListener listener){
        this.clickItemListener = listener;
    }

    public interface ClickItemListener{
        void onItemClick(ScanSignBean.ContentBean item);
    }

    @Override
    protected RecyclerView.ViewHolder createView(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_scan_sign , parent , false);
        DetailViewHolder viewHolder = new DetailViewHolder(v);
        return viewHolder;
    }

    @Override
    protected void convert(RecyclerView.ViewHolder holder, int position) {
        DetailViewHolder detailViewHolder = (DetailViewHolder) holder;
        // list is the item list this adapter inherits from BaseAdapter, indexed by the row
        // position.
        final ScanSignBean.ContentBean itemData = list.get(position);
        detailViewHolder.tv_item_sign_arriveOrg.setText(itemData.getArriveOrg());
        detailViewHolder.tv_item_sign_status.setText(itemData.getStatus());
        detailViewHolder.tv_item_sign_orderno.setText(itemData.getOrderNo());
        // The driver name and driver phone views show the receiver's name and phone.
        detailViewHolder.tv_item_sign_driver_name.setText(itemData.getReceiveName());
        detailViewHolder.tv_item_sign_driver_phone.setText(itemData.getReceivePhone());
        // Money values are shown as "¥" followed by the value's string form, so 12.5 becomes
        // "¥12.5".
        detailViewHolder.tv_item_sign_extract_price.setText("¥" + itemData.getDestinationFreightSum());//提货运费
        detailViewHolder.tv_item_sign_collection.setText("¥"+itemData.getCollectAmount());//代收
        detailViewHolder.tv_item_sign_collection_freight.setText("¥"+itemData.getAgencyFreight());//代收运费
        detailViewHolder.tv_item_sign_ordernum.setText(itemData.getGoodsName());//物品名
        // Quantity, weight and volume put a unit suffix after the number instead of a currency
        // prefix.
        detailViewHolder.tv_item_sign_quantity.setText(itemData.getNum()+"件");//件数
        detailViewHolder.tv_item_sign_weight.setText(itemData.getWeight()+"公斤");//公斤
        detailViewHolder.tv_item_sign_volume.setText(itemData.getVolume()+"方");//体积
        detailViewHolder.tv_item_sign_should_take.setText("¥" + itemData.getReceivable());//应收
        detailViewHolder.mAdvanceFreightView.setText("¥" + itemData.getAdvanceFreight());
        // Six receive-address parts, each passed through Utils.judgmentTxtValue, are joined with
        // no separator, from province down to detail address.
        detailViewHolder.tv_item_sign_receive_address.setText(Utils.judgmentTxtValue(itemData.getReceiveProvince())+
                Utils.judgmentTxtValue(itemData.getReceiveCity())+Utils.judgmentTxtValue(itemData.getReceiveDistrict())+Utils.judgmentTxtValue(itemData.getReceiveMapAddress())+
                Utils.judgmentTxtValue(itemData.getReceiveSubAddress())+Utils.judgmentTxtValue(itemData.getReceiveDetailAddress()));
        detailViewHolder.mDeliveryAddressView.setText(Utils.judgmentTxtValue(itemData.getDetailAddress()));

        // Calling equals on the constant means a null batch status hides the button instead of
        // throwing; visibility is set in both branches because holders are recycled.
        if ("PENDING_GENERATED".equals(itemData.getBatchStatus())){
            detailViewHolder.tv_btn_delete.setVisibility(View.VISIBLE);
        }else{
            detailViewHolder.tv_btn_delete.setVisibility(View.GONE);
        }

        // The listener is set on every row, even when the button is hidden; itemData is final, so
        // a click reports the item bound here.
        detailViewHolder.tv_btn_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickItemListener != null) {
                    clickItemListener.onItemClick(itemData);
                }
            }
        });
    }

    public class DetailViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_item_sign_status)
        TextView tv_item_sign_status;
        @BindView(R.id.tv_item_sign_orderno)
        TextView tv_item_sign_orderno;
        @BindView(R.id.tv_item_sign_driver_name)
        TextView tv_item_sign_driver_name;
        @BindView(R.id.tv_item_sign_driver_phone)
        TextView tv_item_sign_driver_phone;
        @BindView(R.id.tv_item_sign_extract_price)
        TextView tv_item_sign_extract_price;
        @BindView(R.id.tv_item_sign_collection)
        TextView tv_item_sign_collection;
        @BindView(R.id.tv_item_sign_collection_freight)
        TextView tv_item_sign_collection_freight;
        @BindView(R.id.tv_item_sign_ordernum)
        TextView tv_item_sign_ordernum;
        @BindView(R.id.tv_item_sign_quantity)
        TextView tv_item_sign_quantity;
        @BindView(R.id.tv_item_sign_weight)
        TextView tv_item_sign_weight;
        @BindView(R.id.tv_item_sign_volume)
        TextView tv_item_sign_volume;
        @BindView(R.id.tv_item_sign_should_take)
        TextView tv_item_sign_should_take;
        @BindView(R.id.tv_item_sign_advanceFreight)
        TextView mAdvanceFreightView;
        @BindView(R.id.tv_item_sign_arriveOrg)
        TextView tv_item_sign_arriveOrg;
        @BindView(R.id.tv_item_sign_delivery_address)
        TextView mDeliveryAddressView;
        @BindView(R.id.tv_item_sign_receive_address)
        TextView tv_item_sign_receive_address;
        @BindView(R.id.tv_btn_delete)
        TextView tv_btn_delete;
        @BindView(R.id.tv_item_sign_delivery_address_ll)
        LinearLayout tv_item_sign_delivery_address_ll;
        @BindView(R.id.tv_item_sign_delivery_address_view)
        View tv_item_sign_delivery_address_view;

        public DetailViewHolder(View itemView) {
            super(itemView);
            // ButterKnife.bind fills the @BindView fields through
            // SignScanListAdapter$DetailViewHolder_ViewBinding, so every annotated ID must exist
            // in item_scan_sign, the layout createView inflates.
            ButterKnife.bind(this, itemView);
        }
    }
}
