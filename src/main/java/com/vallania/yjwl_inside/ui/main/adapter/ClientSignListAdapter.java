/*
 * Fills each row of a client sign list from a ClientSignBean.ContentBean and decides which action
 * buttons the row shows from its status code, its lock flag and the two flags given at
 * construction. It overrides createView and convert of BaseAdapter, reading items from the
 * inherited list and the menu's Activity from mContext. Every tap on a button, a popup menu entry,
 * the row or one of its text fields ends in one call to the single ClickItemListener. The listener
 * tells the actions apart by the clickBtn flag and the info string; while no listener is set, taps
 * do nothing.
 */
package com.vallania.yjwl_inside.ui.main.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallania.yjwl_inside.R;
import com.vallania.yjwl_inside.adapter.BaseAdapter;
import com.vallania.yjwl_inside.bean.ClientSignBean;
import com.vallania.yjwl_inside.utils.Utils;
import com.vallania.yjwl_inside.widget.MeunPopWindow;

import java.util.ArrayList;
import java.util.List;

public class ClientSignListAdapter extends BaseAdapter<ClientSignBean.ContentBean> {
    /**
     * Set through setClickItemListener. Every click handler checks it for null at click time, so a
     * listener set after rows were bound still receives their clicks.
     */
    private ClickItemListener clickItemListener = null;
    /**
     * Fixed for the adapter's life, as no setter exists. canSign only decides whether the sign
     * button shows on signable rows; mDAddress decides whether the address-update button and the
     * address menu entry are offered.
     */
    private boolean canSign;
    private boolean mDAddress;

    public ClientSignListAdapter(Context context, String emptyString, boolean canSign, boolean mDAddress) {
        super(context, emptyString);
        this.canSign = canSign;
        this.mDAddress = mDAddress;
    }

    public void  setClickItemListener(ClickItemListener mclickItemListener){
        this.clickItemListener = mclickItemListener;
    }

    @Override
    protected RecyclerView.ViewHolder createView(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself; parent is still
        // passed so the layout's root parameters are applied.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_client_sign, parent, false);
        DetailViewHolder viewHolder = new DetailViewHolder(v);
        return viewHolder;
    }

    /**
     * Runs for every bind of a possibly recycled holder, so every path below sets the visibility
     * of all five toggled views (sign, reprint, more, address-update and lock status) and the sign
     * button's text. Skipping one in any branch would leave behind the state of a previously shown
     * row.
     */
    @Override
    protected void convert(RecyclerView.ViewHolder holder, final int position) {
        DetailViewHolder detailViewHolder = (DetailViewHolder) holder;
        final ClientSignBean.ContentBean itemData = list.get(position);
        detailViewHolder.tv_item_sign_arriveOrg.setText(itemData.getArriveOrg());
        detailViewHolder.tv_item_sign_status.setText(itemData.getStatus());
        detailViewHolder.tv_item_sign_orderno.setText(itemData.getOrderNo());
        detailViewHolder.tv_item_sign_driver_name.setText(itemData.getReceiveName());
        detailViewHolder.tv_item_sign_driver_phone.setText(itemData.getReceivePhone());
        // Amounts get a ¥ prefix and counts a unit suffix by string concatenation, so a quantity
        // of 3, a weight of 12.5 and a volume of 0.2 appear as 3件, 12.5公斤 and 0.2方.
        detailViewHolder.tv_item_sign_extract_price.setText("¥"+itemData.getDestinationFreightSum());
        detailViewHolder.tv_item_sign_collection.setText("¥"+itemData.getCollectAmount());
        detailViewHolder.tv_item_sign_collection_freight.setText("¥"+itemData.getAgencyFreight());
        detailViewHolder.tv_item_sign_ordernum.setText(itemData.getGoodsName());
        detailViewHolder.tv_item_sign_quantity.setText(itemData.getNum()+"件");
        detailViewHolder.tv_item_sign_weight.setText(itemData.getWeight()+"公斤");
        detailViewHolder.tv_item_sign_volume.setText(itemData.getVolume()+"方");
        detailViewHolder.tv_item_sign_should_take.setText("¥"+itemData.getReceivable());
        detailViewHolder.mAdvanceFreightView.setText("¥"+itemData.getAdvanceFreight());
        // The receive address is six parts, each run through Utils.judgmentTxtValue and joined
        // with no separator, in the order province, city, district, map, sub and detail.
        detailViewHolder.tv_item_sign_receive_address.setText(Utils.judgmentTxtValue(itemData.getReceiveProvince()) +
                Utils.judgmentTxtValue(itemData.getReceiveCity()) + Utils.judgmentTxtValue(itemData.getReceiveDistrict()) +
                Utils.judgmentTxtValue(itemData.getReceiveMapAddress()) + Utils.judgmentTxtValue(itemData.getReceiveSubAddress()) +
                Utils.judgmentTxtValue(itemData.getReceiveDetailAddress()));
        detailViewHolder.mDeliveryAddressView.setText(Utils.judgmentTxtValue(itemData.getDetailAddress()));
        // getStatusCode must be non-null, since equals is called on it. In this branch the reprint
        // button is always visible beside the sign button, and the lock flag decides between the
        // more menu and the address-update button.
        if(itemData.getStatusCode().equals("YDZT_DZDT") || itemData.getStatusCode().equals("YDZT_BFDD")) { // 运单状态为YDZT_DZDT或YDZT_BFDD时显示签收，否则显示补打
            detailViewHolder.tv_btn_unload.setText("签收");
            // INVISIBLE rather than GONE keeps the button's space, so the row layout does not
            // shift when signing is not allowed.
            if (canSign)
                detailViewHolder.tv_btn_unload.setVisibility(View.VISIBLE);
            else
                detailViewHolder.tv_btn_unload.setVisibility(View.INVISIBLE);
            detailViewHolder.tv_btn_reprint.setVisibility(View.VISIBLE);
            // mDAddress is not consulted for locked rows here; it decides instead whether the more
            // menu lists the address entry.
            if (itemData.isSignPaymentStatusFlag()) { //签收已锁定
                detailViewHolder.mMoreView.setVisibility(View.VISIBLE); //更多按钮显示
                detailViewHolder.tv_btn_address_update.setVisibility(View.GONE);  //如果锁定，派送地址按钮隐藏
                detailViewHolder.tv_item_locked_status.setVisibility(View.VISIBLE); //锁定状态显示锁定名字
                detailViewHolder.tv_item_locked_status.setText(itemData.getSignPaymentStatus());
            } else {
                detailViewHolder.tv_item_locked_status.setVisibility(View.GONE); //锁定状态隐藏
                detailViewHolder.mMoreView.setVisibility(View.GONE); //更多按钮隐藏
                if(mDAddress) { //是否可修改派送地址
                    detailViewHolder.tv_btn_address_update.setVisibility(View.VISIBLE); //如果没有锁定，派送地址显示
                }else{
                    detailViewHolder.tv_btn_address_update.setVisibility(View.GONE); //派送地址隐藏
                }
            }
        }else {
            // For all other statuses the sign button is relabeled as reprint and the separate
            // reprint button is hidden. Its click still reports (item, true, ""), the same as
            // signing, so the listener must tell the two apart from the item's status.
            detailViewHolder.tv_item_locked_status.setVisibility(View.GONE); //锁定状态隐藏
            detailViewHolder.mMoreView.setVisibility(View.GONE); //更多按钮隐藏
            detailViewHolder.tv_btn_unload.setVisibility(View.VISIBLE);
            detailViewHolder.tv_btn_unload.setText("补打");  //签收按钮变补打
            detailViewHolder.tv_btn_reprint.setVisibility(View.GONE); //补打隐藏
            if(mDAddress) { //是否可修改派送地址
                detailViewHolder.tv_btn_address_update.setVisibility(View.VISIBLE); //派送地址显示
            }else{
                detailViewHolder.tv_btn_address_update.setVisibility(View.GONE); //派送地址隐藏
            }
        }
        // Sign or, on other statuses, reprint: reported as clickBtn true with an empty info
        // string, using the item captured at bind time.
        detailViewHolder.tv_btn_unload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickItemListener != null)
                    clickItemListener.onItemClick(itemData,true,"",position);
            }
        });
        // Reprint beside the sign button: clickBtn false with an empty info string.
        detailViewHolder.tv_btn_reprint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickItemListener != null)
                    clickItemListener.onItemClick(itemData,false,"",position);
            }
        });
        // Delivery address change: clickBtn false with info deliveryAddressUpdate, the same event
        // the more menu's address entry sends.
        detailViewHolder.tv_btn_address_update.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickItemListener != null)
                    clickItemListener.onItemClick(itemData,false,"deliveryAddressUpdate",position);
            }
        });
        detailViewHolder.mMoreView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The menu is rebuilt on each tap. The address entry comes first only when
                // mDAddress is set, then the unlock entry follows. Dispatch below compares the
                // text, not the index, so with mDAddress false the single entry at index 0 still
                // maps to locked.
                final List<String> list = new ArrayList<>();
                if(mDAddress) {
                    list.add("派送地址");
                }
                list.add("取消签收锁定");
                // mContext must be an Activity here, or this cast throws when the menu is opened.
                MeunPopWindow popWindow = new MeunPopWindow((Activity) mContext, list).builder();
                popWindow.setOnclickListener(new MeunPopWindow.OnItemClickListener() {
                    @Override
                    public void onItemClick(String text, int index) {
                        if ("派送地址".equals(text)) {
                            if(clickItemListener != null){
                                clickItemListener.onItemClick(itemData,false,"deliveryAddressUpdate",position);
                            }
                        }else if("取消签收锁定".equals(text)){
                            if(clickItemListener!=null){
                                clickItemListener.onItemClick(itemData,false,"locked",position);
                            }
                        }
                    }
                }).showDown(view);
            }
        });
        // 设置点击
        setClickListener(detailViewHolder.itemView, position);
        // The row and these text views all send the same event (clickBtn true, info "info"). The
        // status, receivable and lock-status views get no listener from this adapter.
        setClickListener(detailViewHolder.tv_item_sign_orderno, position);
        setClickListener(detailViewHolder.tv_item_sign_arriveOrg, position);
        setClickListener(detailViewHolder.tv_item_sign_driver_name, position);
        setClickListener(detailViewHolder.tv_item_sign_driver_phone, position);
        setClickListener(detailViewHolder.tv_item_sign_receive_address, position);
        setClickListener(detailViewHolder.mDeliveryAddressView, position);
        setClickListener(detailViewHolder.tv_item_sign_ordernum, position);
        setClickListener(detailViewHolder.tv_item_sign_quantity, position);
        setClickListener(detailViewHolder.tv_item_sign_weight, position);
        setClickListener(detailViewHolder.tv_item_sign_volume, position);
        setClickListener(detailViewHolder.tv_item_sign_extract_price, position);
        setClickListener(detailViewHolder.tv_item_sign_collection, position);
        setClickListener(detailViewHolder.tv_item_sign_collection_freight, position);
        setClickListener(detailViewHolder.mAdvanceFreightView, position);
    }

    /**
     * Unlike the button handlers, which send the item captured at bind time, this one reads
     * list.get(position) when tapped. It reports whatever item then sits at the bound position.
     */
    private void setClickListener(View view, final int position){
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickItemListener != null)
                    clickItemListener.onItemClick(list.get(position),true, "info", position);
            }
        });
    }

    /**
     * Its fields are package-private so the binding object created by ButterKnife.bind in the
     * constructor can fill them.
     */
    public class DetailViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_item_sign_status)
        TextView tv_item_sign_status; //状态

        @BindView(R.id.tv_item_sign_orderno)
        TextView tv_item_sign_orderno; //运输单号

        @BindView(R.id.tv_item_sign_arriveOrg)
        TextView tv_item_sign_arriveOrg; //到达目的地

        @BindView(R.id.tv_item_sign_driver_name)
        TextView tv_item_sign_driver_name; //收货人姓名

        @BindView(R.id.tv_item_sign_driver_phone)
        TextView tv_item_sign_driver_phone;//收货人电话

        @BindView(R.id.tv_item_sign_receive_address)
        TextView tv_item_sign_receive_address;  //收件地址

        @BindView(R.id.tv_item_sign_delivery_address_ll)
        LinearLayout tv_item_sign_delivery_address_ll; //派送地址

        @BindView(R.id.tv_item_sign_delivery_address_view)
        View tv_item_sign_delivery_address_view; //派送地址

        @BindView(R.id.tv_item_sign_ordernum)
        TextView tv_item_sign_ordernum; //货物名称

        @BindView(R.id.tv_item_sign_quantity)
        TextView tv_item_sign_quantity; //件数

        @BindView(R.id.tv_item_sign_weight)
        TextView tv_item_sign_weight;  //重量

        @BindView(R.id.tv_item_sign_volume)
        TextView tv_item_sign_volume; //体积

        @BindView(R.id.tv_item_sign_extract_price)
        TextView tv_item_sign_extract_price;  //提货运费

        @BindView(R.id.tv_item_sign_collection)
        TextView tv_item_sign_collection; //代收款

        @BindView(R.id.tv_item_sign_collection_freight)
        TextView tv_item_sign_collection_freight; //代收运费

        @BindView(R.id.tv_item_sign_should_take)
        TextView tv_item_sign_should_take;  //应收

        @BindView(R.id.tv_btn_unload)
        TextView tv_btn_unload;  //签收,补打

        @BindView(R.id.tv_btn_reprint)
        TextView tv_btn_reprint;  //补打

        @BindView(R.id.tv_item_sign_advanceFreight)
        TextView mAdvanceFreightView; //垫付运费

        @BindView(R.id.tv_item_locked_status)
        TextView tv_item_locked_status; //锁定状态

        @BindView(R.id.tv_item_sign_delivery_address)
        TextView mDeliveryAddressView; //派送地址

        @BindView(R.id.tv_btn_more)
        ImageView mMoreView; //更多

        @BindView(R.id.tv_btn_address_update)
        TextView tv_btn_address_update; //修改派送地址

        public DetailViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
    /**
     * Combinations sent: (true, "") sign or relabeled reprint button, (false, "") reprint button,
     * (false, "deliveryAddressUpdate") address change, (false, "locked") unlock from the menu,
     * (true, "info") row or detail field. position is the one captured when the row was bound.
     */
    public interface ClickItemListener{
        void onItemClick(ClientSignBean.ContentBean itemBean, boolean clickBtn, String info, int position);
    }
}
