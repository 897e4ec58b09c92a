/*
 * Shows a RecyclerView list of waybills, one card per WaybillListItemBean, and turns taps on it
 * into typed callbacks. The constructor reads the caller's permission resources once into four
 * flags. convert then fills a reused holder from the bean at the given position, shows or hides
 * the shipping and receiving evaluation blocks, and rebuilds the row's action buttons from those
 * flags and the bean's status. Most taps go to OnItemClickListener with a type code, while reprint
 * goes to OnItemPrintListener with the number to print; both listeners are read at tap time and
 * may be null.
 */
package com.vallania.yjwl_inside.ui.main.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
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
import com.vallania.yjwl_inside.bean.ResourcesBean;
import com.vallania.yjwl_inside.bean.ShowPhoneType;
import com.vallania.yjwl_inside.bean.WaybillListItemBean;
import com.vallania.yjwl_inside.utils.Utils;
import com.vallania.yjwl_inside.widget.FlowLayout;
import com.vallania.yjwl_inside.widget.MeunPopWindow;

import java.util.ArrayList;
import java.util.List;

/**
 * list and mContext used below come from BaseAdapter. mContext must be an Activity, because every
 * action button is inflated through ((Activity) mContext).getLayoutInflater() and the reprint menu
 * is built on it.
 */
public class WaybillListAdapter extends BaseAdapter<WaybillListItemBean> {
    /**
     * Receives every action except reprint; it is read when a tap happens, so replacing it also
     * affects rows already bound.
     */
    OnItemClickListener mItemListener;
    OnItemPrintListener mItemPrintListener;
    /**
     * All four flags start false and only the constructor sets them, always to true, so they stay
     * fixed for the adapter's lifetime.
     */
    private boolean isUpdate = false;   //修改
    private boolean isDelete = false;   //订单删除
    private boolean isDeleteNew = false;   //新单作废
    private boolean isDAddess = false;   //派送地址

    /**
     * Each resource whose identification equals one of the codes switches on the matching flag;
     * other codes leave all flags as they are, and duplicates are harmless. Example:
     * identifications YDGLXG and YDGLPSDZ give isUpdate and isDAddess true, so each row gets the
     * delivery-address and modify buttons but no void button.
     */
    public WaybillListAdapter(Context context, String tag, List<ResourcesBean> resources) {
        super(context, tag);
        for (ResourcesBean bean : resources) {
            if ("YDGLSC".equals(bean.getIdentification())) {
                isDelete = true;
            } else if ("YDGLBD".equals(bean.getIdentification())) {

            } else if ("YDGLXG".equals(bean.getIdentification())) {
                isUpdate = true;
            } else if ("YDGLXDZF".equals(bean.getIdentification())) {
                isDeleteNew = true;
            } else if ("YDGLPSDZ".equals(bean.getIdentification())) {
                isDAddess = true;
            }
        }
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.mItemListener = itemClickListener;
    }

    /**
     * Registers the receiver of reprint requests, which gets only the waybill number to print.
     */
    public void setOnItemPrintListenerr(OnItemPrintListener itemClickListener) {
        this.mItemPrintListener = itemClickListener;
    }

    @Override
    protected RecyclerView.ViewHolder createView(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View meetingView = layoutInflater.inflate(R.layout.item_waybill_list, parent, false);
        return new ViewHolder(meetingView);
    }

    @Override
    protected void convert(RecyclerView.ViewHolder holder, final int position) {
        // Holders of any other class are left untouched.
        if (holder instanceof ViewHolder) {
            ViewHolder viewHolder = (ViewHolder) holder;
            // position indexes the inherited list directly, and the same position is captured by
            // every listener below, so taps act on whatever bean sits at that index when they
            // fire.
            WaybillListItemBean bean = list.get(position);

            // The address joins six parts with no separator, in the order province, city,
            // district, map address, sub-address and detail, each first passed through
            // Utils.judgmentTxtValue.
            viewHolder.item_order_shipper_address.setText(Utils.judgmentTxtValue(bean.getShipProvince())
                    + Utils.judgmentTxtValue(bean.getShipCity()) + Utils.judgmentTxtValue(bean.getShipDistrict())
                    + Utils.judgmentTxtValue(bean.getShipMapAddress()) + Utils.judgmentTxtValue(bean.getShipSubAddress())
                    + Utils.judgmentTxtValue(bean.getShipDetailAddress()));
            viewHolder.item_order_receive.setText(Utils.judgmentTxtValue(bean.getReceiveProvince())
                    + Utils.judgmentTxtValue(bean.getReceiveCity()) + Utils.judgmentTxtValue(bean.getReceiveDistrict())
                    + Utils.judgmentTxtValue(bean.getReceiveMapAddress()) + Utils.judgmentTxtValue(bean.getReceiveSubAddress())
                    + Utils.judgmentTxtValue(bean.getReceiveDetailAddress()));
            viewHolder.mOrderNoView.setText(bean.getOrderNo());
            viewHolder.mDeliverTypeView.setText(bean.getStatus());
            viewHolder.mOrgView.setText(bean.getArriveOrg());
            // Money fields get a yen-sign prefix and quantity fields a unit suffix; values are
            // inserted as returned, with no number formatting. Example: a weight of 12.5 shows as
            // 12.5Kg.
            viewHolder.mFreightView.setText("¥ " + bean.getTransportCharge());
            viewHolder.mCollectAmountView.setText("¥ " + bean.getCollectAmount());
            viewHolder.item_waybill_advanceFreight.setText("¥ " + bean.getAdvanceFreight());
            viewHolder.mGoodNameView.setText(bean.getGoodsName());
            viewHolder.mGoodNumView.setText(bean.getGoodsNumber() + "件");
            viewHolder.mGoodWeightView.setText(bean.getWeights() + "Kg");
            viewHolder.mVolumeView.setText(bean.getVolumes() + "m³");
            viewHolder.mShipperNameView.setText(bean.getShipName());
            viewHolder.mShipperPhoneView.setText(bean.getShipPhone());
            viewHolder.mReceiveNameView.setText(bean.getReceiveName());
            viewHolder.mRreceivePhoneView.setText(bean.getReceivePhone());

            // Both evaluation blocks are hidden first because holders are reused; only the
            // evaluation types found below make them visible again, so no block left over from an
            // earlier bean stays on screen.
            viewHolder.ll_evaluate_ship.setVisibility(View.GONE);
            viewHolder.ll_evaluate_receive.setVisibility(View.GONE);

            viewHolder.item_order_delivery_address.setText(bean.getDetailAddress());
            // The outer evaluation container is shown only when at least one evaluation exists; a
            // null or empty list hides it.
            if (bean.getTmsUserEvaluation() != null && bean.getTmsUserEvaluation().size() > 0) {
                viewHolder.ll_order_evaluate.setVisibility(View.VISIBLE);
                Drawable drawable = null;
                for (WaybillListItemBean.TmsUserEvaluation tmsUserEvaluation : bean.getTmsUserEvaluation()) {
                    // Evaluation types other than the two cases change nothing. If two entries
                    // share a type, the later one overwrites the earlier one's text and icon.
                    switch (tmsUserEvaluation.getEvaluationTypeCode()) {
                        case "PJLX_KDFW":
                            viewHolder.ll_evaluate_ship.setVisibility(View.VISIBLE);
                            // The suggestion line is hidden when its text is null or empty, so an
                            // empty suggestion takes no space.
                            if (!TextUtils.isEmpty(tmsUserEvaluation.getOtherSuggestions())) {
                                viewHolder.tv_order_evaluate_ship.setVisibility(View.VISIBLE);
                                viewHolder.tv_order_evaluate_ship.setText(tmsUserEvaluation.getOtherSuggestions());
                            } else {
                                viewHolder.tv_order_evaluate_ship.setVisibility(View.GONE);
                            }

                            String shipSatisfactionCode = tmsUserEvaluation.getSatisfactionCode();
                            // drawable is reset, so a satisfaction code outside the three cases
                            // clears the icon instead of reusing the one from a previous entry.
                            drawable = null;
                            // A null code is mapped to the empty string because switching on a
                            // null String throws NullPointerException; the empty string matches no
                            // case and leaves drawable null.
                            switch (shipSatisfactionCode == null ? "" : shipSatisfactionCode) {
                                case "PJNR_BMY":
                                    drawable = mContext.getResources().getDrawable(R.mipmap.icon_bumanyi_a);
                                    break;
                                case "PJNR_YB":
                                    drawable = mContext.getResources().getDrawable(R.mipmap.icon_yiban_a);
                                    break;
                                case "PJNR_MY":
                                    drawable = mContext.getResources().getDrawable(R.mipmap.icon_manyi_a);
                                    break;
                            }
                            /// 这一步必须要做,否则不会显示.
                            if (drawable != null) {
                                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                            }
                            // setCompoundDrawables places the icon on the right at the bounds
                            // already set; passing null removes any icon left from an earlier
                            // binding.
                            viewHolder.tv_order_evaluate_iv_ship.setCompoundDrawables(null, null, drawable, null);
                            break;
                        // Same steps as the shipping case, applied to the receiving block and its
                        // views.
                        case "PJLX_PSFW":
                            viewHolder.ll_evaluate_receive.setVisibility(View.VISIBLE);
                            if (!TextUtils.isEmpty(tmsUserEvaluation.getOtherSuggestions())) {
                                viewHolder.tv_order_evaluate_receive.setVisibility(View.VISIBLE);
                                viewHolder.tv_order_evaluate_receive.setText(tmsUserEvaluation.getOtherSuggestions());
                            } else {
                                viewHolder.tv_order_evaluate_receive.setVisibility(View.GONE);
                            }

                            String receiveSatisfactionCode = tmsUserEvaluation.getSatisfactionCode();
                            drawable = null;
                            switch (receiveSatisfactionCode == null ? "" : receiveSatisfactionCode) {
                                case "PJNR_BMY":
                                    drawable = mContext.getResources().getDrawable(R.mipmap.icon_bumanyi_a);
                                    break;
                                case "PJNR_YB":
                                    drawable = mContext.getResources().getDrawable(R.mipmap.icon_yiban_a);
                                    break;
                                case "PJNR_MY":
                                    drawable = mContext.getResources().getDrawable(R.mipmap.icon_manyi_a);
                                    break;
                            }
                            /// 这一步必须要做,否则不会显示.
                            if (drawable != null) {
                                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                            }
                            viewHolder.tv_order_evaluate_iv_receive.setCompoundDrawables(null, null, drawable, null);
                            break;
                    }
                }
            } else {
                viewHolder.ll_order_evaluate.setVisibility(View.GONE);
            }

            // The button strip is emptied before rebuilding; otherwise each rebind of a reused
            // holder would append another set. Buttons go in a fixed order: delivery address,
            // new-order void, void, reprint, modify.
            viewHolder.flow_btn.removeAllViews();

            //派送地址
            if (isDAddess) {
                // Each button is inflated from item_btn_waybill_list without attaching and then
                // added explicitly; the cast needs that layout's root to be a TextView.
                TextView dAddess = (TextView) ((Activity) mContext).getLayoutInflater().inflate(R.layout.item_btn_waybill_list, viewHolder.flow_btn, false);
                dAddess.setBackgroundResource(R.drawable.shape_textbg_green_2);
                dAddess.setText("派送地址");
                dAddess.setTextColor(mContext.getResources().getColor(R.color.colorGreen));
                viewHolder.flow_btn.addView(dAddess);

                dAddess.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (null != mItemListener) {
                            mItemListener.onItemClick(list.get(position), 5, position);
                        }
                    }
                });
            }

            //新单作废
            TextView deleteNew = null;
            // Offered only with the permission and when the bean's status code is YDZT_WDSH;
            // deleteNew stays null otherwise and controls the void button below.
            if (isDeleteNew && "YDZT_WDSH".equals(bean.getStatusCode())) {
                deleteNew = (TextView) ((Activity) mContext).getLayoutInflater().inflate(R.layout.item_btn_waybill_list, viewHolder.flow_btn, false);
                deleteNew.setBackgroundResource(R.drawable.shape_text_bg_red);
                deleteNew.setText("新单作废");
                deleteNew.setTextColor(mContext.getResources().getColor(R.color.colorRed));
                viewHolder.flow_btn.addView(deleteNew);

                deleteNew.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (null != mItemListener) {
                            mItemListener.onItemClick(list.get(position), 3, position);
                        }
                    }
                });
            }

            //订单删除
            if (isDelete && deleteNew == null) {
                // Reached only when the new-order void button was not created, so at most one void
                // button shows. Example: with both permissions and status YDZT_WDSH only the
                // new-order void button appears; with any other status only this one does.
                TextView delete = (TextView) ((Activity) mContext).getLayoutInflater().inflate(R.layout.item_btn_waybill_list, viewHolder.flow_btn, false);
                delete.setBackgroundResource(R.drawable.shape_text_bg_red);
                delete.setText("作废");
                delete.setTextColor(mContext.getResources().getColor(R.color.colorRed));
                viewHolder.flow_btn.addView(delete);

                delete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (null != mItemListener) {
                            mItemListener.onItemClick(list.get(position), 0, position);
                        }
                    }
                });
            }

            // The reprint button appears for every bean whose order status is not VOID, with no
            // permission check; a null status also counts as not VOID.
            if (!"VOID".equals(bean.getOrderStatus())) {
                TextView orange = (TextView) ((Activity) mContext).getLayoutInflater().inflate(R.layout.item_btn_waybill_list, viewHolder.flow_btn, false);
                orange.setBackgroundResource(R.drawable.shape_text_bg_orange);
                orange.setText("补打");
                orange.setTextColor(mContext.getResources().getColor(R.color.colorOrange));
                viewHolder.flow_btn.addView(orange);
                orange.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // This local list shadows the adapter's list field; it holds menu labels,
                        // not beans.
                        List<String> list = new ArrayList<>();
                        if (!TextUtils.isEmpty(bean.getOrderNoHD())) {
                            list.add("补打回单运单");
                        }
                        if (!TextUtils.isEmpty(bean.getOrderNoYF())) {
                            list.add("补打退货运单");
                        }
                        // The current-waybill entry is put first only when at least one extra
                        // waybill number exists. Example: with only getOrderNoHD non-empty the
                        // menu lists current and then receipt reprint; with neither number, the
                        // list stays empty and the order number is printed at once.
                        if (list.size() > 0) {
                            list.add(0, "补打当前运单");
                        }

                        if (list.size() > 0) {
                            // The popup is built on mContext as an Activity, and showDown receives
                            // the tapped button as its anchor.
                            MeunPopWindow popWindow = new MeunPopWindow((Activity) mContext, list).builder();
                            // Choices are matched by label text, so these labels must stay
                            // identical to the ones added above; any other label, the
                            // current-waybill one included, prints bean.getOrderNo(). This
                            // position parameter shadows the row position.
                            popWindow.setOnclickListener(new MeunPopWindow.OnItemClickListener() {
                                @Override
                                public void onItemClick(String content, int position) {
                                    if ("补打回单运单".equals(content)) {
                                        if (null != mItemPrintListener) {
                                            mItemPrintListener.onItemClick(bean.getOrderNoHD());
                                        }
                                    } else if ("补打退货运单".equals(content)) {
                                        if (null != mItemPrintListener) {
                                            mItemPrintListener.onItemClick(bean.getOrderNoYF());
                                        }
                                    } else {
                                        if (null != mItemPrintListener) {
                                            mItemPrintListener.onItemClick(bean.getOrderNo());
                                        }
                                    }
                                }
                            }).showDown(view);
                        } else {
                            if (null != mItemPrintListener) {
                                mItemPrintListener.onItemClick(bean.getOrderNo());
                            }
                        }
                    }
                });
            }

            // The modify button depends only on isUpdate, not on the bean's status.
            if (isUpdate) {
                //修改
                TextView blue = (TextView) ((Activity) mContext).getLayoutInflater().inflate(R.layout.item_btn_waybill_list, viewHolder.flow_btn, false);
                blue.setBackgroundResource(R.drawable.shape_textbg_blue_2);
                blue.setText("修改");
                blue.setTextColor(mContext.getResources().getColor(R.color.colorBlue));
                viewHolder.flow_btn.addView(blue);

                blue.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (null != mItemListener) {
                            mItemListener.onItemClick(list.get(position), 2, position);
                        }
                    }
                });
            }

            // The whole card and several text fields all report type 4 with the bound position, so
            // a tap on any of them opens the same item.
            setClickListener(viewHolder.itemView, position);
            setClickListener(viewHolder.mOrderNoView, position);
            setClickListener(viewHolder.mOrgView, position);
            setClickListener(viewHolder.mShipperNameView, position);
            setClickListener(viewHolder.item_order_shipper_address, position);
            setClickListener(viewHolder.mReceiveNameView, position);
            setClickListener(viewHolder.item_order_receive, position);
            setClickListener(viewHolder.item_order_delivery_address, position);

            // Phone fields get their own handler from Utils.setOnclickListener, keyed by the order
            // number and ShowPhoneType, instead of the type 4 callback.
            Utils.setOnclickListener(mContext, viewHolder.mShipperPhoneView, bean.getOrderNo(), ShowPhoneType.SHIP);
            Utils.setOnclickListener(mContext, viewHolder.mRreceivePhoneView, bean.getOrderNo(), ShowPhoneType.RECEIVE);
        }
    }

    /**
     * Replaces any earlier listener on the view; the lambda reads mItemListener at tap time but
     * uses the position captured at bind time.
     */
    private void setClickListener(View itemView, int position) {
        itemView.setOnClickListener(v -> {
            if (null != mItemListener) {
                mItemListener.onItemClick(list.get(position), 4, position);
            }
        });
    }

    /**
     * type tells which action was tapped: 0 void, 2 modify, 3 new-order void, 4 open item, 5
     * delivery address. bean is taken from list at the captured position when the tap happens.
     */
    public interface OnItemClickListener {
        void onItemClick(WaybillListItemBean bean, int type, int position);
    }

    /**
     * code is one of bean.getOrderNo(), getOrderNoHD() or getOrderNoYF(), chosen by the reprint
     * menu.
     */
    public interface OnItemPrintListener {
        void onItemClick(String code);
    }

    /**
     * ButterKnife.bind fills these fields when the holder is created, so a layout missing any id
     * fails then rather than during convert; the ids must match those used by the binding class.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_waybill_orderNo)
        TextView mOrderNoView;
        @BindView(R.id.item_waybill_deliverType)
        TextView mDeliverTypeView;
        @BindView(R.id.item_waybill_org)
        TextView mOrgView;
        @BindView(R.id.item_waybill_shipperName)
        TextView mShipperNameView;
        @BindView(R.id.item_waybill_shipperPhone)
        TextView mShipperPhoneView;
        @BindView(R.id.item_waybill_receiveName)
        TextView mReceiveNameView;
        @BindView(R.id.item_waybill_receivePhone)
        TextView mRreceivePhoneView;
        @BindView(R.id.item_waybill_Freight)
        TextView mFreightView;
        @BindView(R.id.item_waybill_collectAmount)
        TextView mCollectAmountView;
        @BindView(R.id.item_waybill_goodName)
        TextView mGoodNameView;
        @BindView(R.id.item_waybill_goodNum)
        TextView mGoodNumView;
        @BindView(R.id.item_waybill_goodWeight)
        TextView mGoodWeightView;
        @BindView(R.id.item_waybill_volume)
        TextView mVolumeView;
        @BindView(R.id.flow_btn)
        FlowLayout flow_btn;
        @BindView(R.id.ll_order_evaluate)
        LinearLayout ll_order_evaluate;
        @BindView(R.id.ll_evaluate_ship)
        LinearLayout ll_evaluate_ship;
        @BindView(R.id.ll_evaluate_receive)
        LinearLayout ll_evaluate_receive;
        @BindView(R.id.tv_order_evaluate_iv_ship)
        TextView tv_order_evaluate_iv_ship;
        @BindView(R.id.tv_order_evaluate_ship)
        TextView tv_order_evaluate_ship;
        @BindView(R.id.tv_order_evaluate_iv_receive)
        TextView tv_order_evaluate_iv_receive;
        @BindView(R.id.tv_order_evaluate_receive)
        TextView tv_order_evaluate_receive;
        @BindView(R.id.item_waybill_advanceFreight)
        TextView item_waybill_advanceFreight;
        @BindView(R.id.item_order_shipper_address)
        TextView item_order_shipper_address;
        @BindView(R.id.item_order_receive)
        TextView item_order_receive;
        @BindView(R.id.item_order_delivery_address_ll)
        LinearLayout item_order_delivery_address_ll;
        @BindView(R.id.item_order_delivery_address)
        TextView item_order_delivery_address;
        @BindView(R.id.item_order_delivery_address_view)
        View item_order_delivery_address_view;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
