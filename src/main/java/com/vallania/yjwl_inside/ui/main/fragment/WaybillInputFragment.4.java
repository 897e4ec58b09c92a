package com.vallania.yjwl_inside.ui.main.fragment;

import android.annotation.SuppressLint;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import com.obdeLor.ActiveCallBack;
import com.vallania.yjwl_inside.R;
import com.vallania.yjwl_inside.base.BaseFragment;
import com.vallania.yjwl_inside.bean.CategoryBean;
import com.vallania.yjwl_inside.bean.GoodsDetailBean;
import com.vallania.yjwl_inside.bean.OrganMeBean;
import com.vallania.yjwl_inside.bean.PayTypeBean;
import com.vallania.yjwl_inside.iface.main.IWaybillInputView;
import com.vallania.yjwl_inside.presenter.main.WaybillInputPresent;
import com.vallania.yjwl_inside.utils.KeyBoardUtils;
import com.vallania.yjwl_inside.widget.DecimalEditText;
import com.vallania.yjwl_inside.widget.MeunPopWindow;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * Waybill entry screen: up to three goods rows, fee fields and pay-type pickers. Freight and
 * premium are recomputed after a short pause once input stops.
 */
public class WaybillInputFragment extends BaseFragment implements IWaybillInputView,ActiveCallBack {
    OrganMeBean mOrganMeBean;
    @BindView(R.id.waybill_input_other_premiumAmount_cb) CheckBox mPremiumAmountCb;
    @BindView(R.id.waybill_input_other_premiumFeeType) TextView mPremiumFeeTypeView;
    @BindView(R.id.waybill_input_other_premiumFee) TextView mPremiumFeeView;//保费
    @BindView(R.id.waybill_input_other_deliverFeeType) TextView mDeliverFeeTypeView;
    @BindView(R.id.waybill_input_other_deliverFee) EditText mDeliverFeeView;
    @BindView(R.id.waybill_input_other_receiveFeeType) TextView mReceiveFeeTypeView;
    @BindView(R.id.waybill_input_other_receiveFee) EditText mReceiveFeeView;
    @BindView(R.id.waybill_input_other_receiptsFee) TextView mReceiptsFeeView;
    @BindView(R.id.waybill_input_adviceFreight) TextView mAdviceFreightView;//建议运费
    @BindView(R.id.waybill_input_prepaidFreight) EditText mNowFreightView;//当前运费
    @BindView(R.id.waybill_input_destinationFreight) EditText mDestinationFreightView;//到付运费
    @BindView(R.id.waybill_input_monthlyFreight) EditText mMonthlyFreightView;//包月运费
    @BindView(R.id.waybill_input_receiptFreight) EditText mReceiptFreightView;
    @BindView(R.id.waybill_input_receipt_sb) CheckBox mReceiptView;//是否需要回单
    @BindView(R.id.waybill_input_advanceFreight) EditText mAdvanceFreightView;
     WaybillInputPresent mPresent;
     MeunPopWindow mCategoryPop;
     MeunPopWindow mGoodNamePop;
     @BindView(R.id.waybill_input_parent_view) LinearLayout mParentView;
     MeunPopWindow mPremiumFeeTypePop;
     MeunPopWindow mDeliverFeeTypePop;
     MeunPopWindow mReceiveFeeTypePop;

    private class MyOtherTextWatcher implements TextWatcher {
        TextView view;
        public MyOtherTextWatcher(TextView view) {
            this.view = view;
        }
        @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Debounce: drop any pending message 0 before posting a new one. A burst of edits then
            // gives one recalculation, 500 ms after the last keystroke.
            if(mMyOtherHandler!=null){
                mMyOtherHandler.removeMessages(0);
                mMyOtherHandler.sendEmptyMessageDelayed(0, 500);
            }
        }
    }

    private class MyTextWatcher implements TextWatcher {
        @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            if(mHandler!=null){
                mHandler.removeMessages(0);
            }
            // Keep the latest text so the delayed message reads the final value, not an
            // intermediate one.
            myText = s.toString();
            mHandler.sendEmptyMessageDelayed(0, 300);
        }
    }

    /**
     * Fee-type sources as loaded; the _select lists mirror what the open popup shows.
     */
    List<PayTypeBean> premiumFeeType = new ArrayList<>();
    List<PayTypeBean> deliverFeeType = new ArrayList<>();
    List<PayTypeBean> receiveFeeType = new ArrayList<>();
    List<PayTypeBean> premiumFeeType_select = new ArrayList<>();
    List<PayTypeBean> deliverFeeType_select = new ArrayList<>();
    List<PayTypeBean> receiveFeeType_select = new ArrayList<>();


    private boolean isGoodNameTextChange = true;
    List<CategoryBean> mCategoryList = new ArrayList<>();
    List<LinearLayout> layouts = new ArrayList<>();
    List<GoodsViewHolder> mGoodsHolder = new ArrayList<>();
    @BindView(R.id.waybill_input_basic_info_category_ll) LinearLayout mCategoryLl;
    @BindView(R.id.waybill_input_basic_info_operation_title) TextView mOperationTitleView;
    boolean canChangeReceiptStutas = true;
    private void listenerFee() {
        mNowFreightView.addTextChangedListener(new MyTextWatcher());
        mDestinationFreightView.addTextChangedListener(new MyTextWatcher());
        mMonthlyFreightView.addTextChangedListener(new MyTextWatcher());
        mReceiptFreightView.addTextChangedListener(new MyTextWatcher());
        mReceiptFreightView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                try {
                    // Runs only when focus leaves the field and canChangeReceiptStutas allows it.
                    // Clearing that flag freezes the receipt checkbox state.
                    if (!hasFocus && canChangeReceiptStutas) {
                        // A positive receipt freight forces the receipt checkbox on and locks it.
                        // Zero or blank unlocks it and unchecks it.
                        if (toIntForString("" + mReceiptFreightView.getText()) > 0) { mReceiptView.setChecked(true);mReceiptView.setEnabled(false); }
                        else { mReceiptView.setChecked(false);mReceiptView.setEnabled(true); }
                    }
                }catch (Exception e){ e.printStackTrace();}
            }
        });
        mPremiumFeeView.addTextChangedListener(new MyOtherTextWatcher(mPremiumFeeView));
        mDeliverFeeView.addTextChangedListener(new MyOtherTextWatcher(mDeliverFeeView));
        mReceiveFeeView.addTextChangedListener(new MyOtherTextWatcher(mReceiveFeeView));
        mReceiptsFeeView.addTextChangedListener(new MyOtherTextWatcher(mReceiptsFeeView));
        mAdvanceFreightView.addTextChangedListener(new MyOtherTextWatcher(null));

        mPremiumFeeTypeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hide the keyboard and move focus to the parent first. The field being edited
                // then loses focus and its focus-loss handlers run before the popup opens.
                KeyBoardUtils.hideSoftInput(getActivity());
                mParentView.requestFocus();
                if(premiumFeeType.size()>0){
                    List<String> list = new ArrayList<>();
                    // The _select list is rebuilt in the same order as the names list, so the
                    // popup position indexes straight into it.
                    premiumFeeType_select.clear();
                    for(PayTypeBean payTypeBean: premiumFeeType){
                        list.add(payTypeBean.getName());
                        premiumFeeType_select.add(payTypeBean);
                    }
                    mPremiumFeeTypePop = new MeunPopWindow(getActivity(), list).builder();
                    mPremiumFeeTypePop.setOnclickListener(new MeunPopWindow.OnItemClickListener() {
                        @Override public void onItemClick(String itemData, int position) {
                            PayTypeBean bean = premiumFeeType_select.get(position);
                            mPremiumFeeTypeView.setText(bean.getName());
                            // The text holds the display name and the tag holds the pay-type code
                            // read elsewhere.
                            mPremiumFeeTypeView.setTag(bean.getPayType());
                            mMyOtherHandler.sendEmptyMessageDelayed(0,300);
                        }
                    }).showDown(mPremiumFeeTypeView);
                }
            }
        });
        mDeliverFeeTypeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                KeyBoardUtils.hideSoftInput(getActivity());
                mParentView.requestFocus();
                if(deliverFeeType.size()>0){
                    List<String> list = new ArrayList<>();
                    deliverFeeType_select.clear();
                    // Only enabled entries are listed here, so a popup position indexes the
                    // filtered list, not deliverFeeType. The premium picker has no such filter.
                    for(PayTypeBean payTypeBean: deliverFeeType){
                        if(payTypeBean.isEnabled()) {
                            list.add(payTypeBean.getName());
                            deliverFeeType_select.add(payTypeBean);
                        }
                    }
                    mDeliverFeeTypePop = new MeunPopWindow(getActivity(),list).builder();
                    mDeliverFeeTypePop.setOnclickListener(new MeunPopWindow.OnItemClickListener() {
                        @Override public void onItemClick(String itemData, int position) {
                            PayTypeBean bean = deliverFeeType_select.get(position);
                            mDeliverFeeTypeView.setText(bean.getName());
                            mDeliverFeeTypeView.setTag(bean.getPayType());
                            mMyOtherHandler.sendEmptyMessageDelayed(0,300);
                        }
                    }).showDown(mDeliverFeeTypeView);
                }
            }
        });
        mReceiveFeeTypeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                KeyBoardUtils.hideSoftInput(getActivity());
                mParentView.requestFocus();
                if(receiveFeeType.size()>0){
                    List<String> list = new ArrayList<>();
                    receiveFeeType_select.clear();
                    for(PayTypeBean payTypeBean: receiveFeeType){
                        if(payTypeBean.isEnabled()) {
                            list.add(payTypeBean.getName());
                            receiveFeeType_select.add(payTypeBean);
                        }
                    }
                    mReceiveFeeTypePop = new MeunPopWindow(getActivity(), list).builder();
                    mReceiveFeeTypePop.setOnclickListener(new MeunPopWindow.OnItemClickListener() {
                        @Override public void onItemClick(String itemData, int position) {
                            PayTypeBean bean = receiveFeeType_select.get(position);
                            mReceiveFeeTypeView.setText(bean.getName());
                            mReceiveFeeTypeView.setTag(bean.getPayType());
                            mMyOtherHandler.sendEmptyMessageDelayed(0,300);
                        }
                    }).showDown(mReceiveFeeTypeView);
                }
            }
        });
    }


    /**
     * Premium = ceil(proportion / 1000 × value). Example: proportion 3, value 1001 gives 3.003,
     * shown as 4. With no organ info the proportion stays 0 and the fee is 0.
     */
    private void setPremiumFee(String value){
        int num = toIntForString(value);
        double premiumProportion = 0;
        if(mOrganMeBean!=null){
            premiumProportion = mOrganMeBean.getPremiumProportion();
            // The checked box selects the special proportion instead of the normal one.
            if(mPremiumAmountCb.isChecked()){
                premiumProportion = mOrganMeBean.getPremiumProportionSpecial();
            }
        }
        // proportion is per mille
        double mangnitude = 1000.0;
        int premiumFee = (int)(Math.ceil(premiumProportion/mangnitude * num));
        mPremiumFeeView.setText(premiumFee + "");
    }








    class GoodsViewHolder {
        @BindView(R.id.waybill_input_weight) EditText mWeightView;
        @BindView(R.id.waybill_input_volume) DecimalEditText mVolumeView;
        @BindView(R.id.waybill_input_goodsName) EditText mGoodsNameView;
        @BindView(R.id.waybill_input_basic_info_category) TextView mCategoryView;
        @BindView(R.id.waybill_input_basic_info_operation) ImageView mOperationView;
        @BindView(R.id.waybill_input_num) EditText mNumView;
        @BindView(R.id.waybill_input_goodsName_pop) LinearLayout mGoodsNamePopView ;
        GoodsViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }


    @SuppressLint("ClickableViewAccessibility")
    private void addView(GoodsDetailBean mGoodsBean) {
        // Inflated without a parent; it is attached to mCategoryLl only after the holder and
        // listeners are set up.
        LinearLayout view = (LinearLayout) getLayoutInflater().inflate(R.layout.include_waybill_input_basic_info_item, null);
        final GoodsViewHolder holder = new GoodsViewHolder(view);
        final ImageView operationView = (ImageView) view.findViewById(R.id.waybill_input_basic_info_operation);
        // Caps typed length: weight 5 characters, count 3, goods name 6.
        holder.mWeightView.setFilters(new InputFilter[]{new InputFilter.LengthFilter(5)});
        holder.mNumView.setFilters(new InputFilter[]{new InputFilter.LengthFilter(3)});
        holder.mGoodsNameView.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
        //包装类型
        holder.mCategoryView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissPop(mCategoryPop);
                // Reuse the cached category list when present; otherwise ask the presenter for it.
                if (mCategoryList.size() > 0) getCategoryValueSuc("BZLX", mCategoryList,v,null);
                else mPresent.getCategoryValue("BZLX", "", v,null);
            }
        });
        holder.mGoodsNameView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean b) {
                // Re-setting empty text fires afterTextChanged, which requests the suggestion
                // list, so focusing an empty name shows suggestions.
                if (b && TextUtils.isEmpty(holder.mGoodsNameView.getText() + "")) {
                    ((EditText) v).setText("");
                }
                if (!b) holder.mGoodsNamePopView.setVisibility(View.GONE);
            }
        });
        holder.mGoodsNameView.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

            @Override public void onTextChanged(CharSequence s, int start, int before, int count) { }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s.toString())) {
                    dismissPop(mGoodNamePop);
                    // A false flag skips this one lookup; it is reset to true after every change,
                    // so it suppresses a single event only.
                    if (isGoodNameTextChange) mPresent.getCategoryValue("HWMC", s.toString(), holder.mGoodsNameView,holder.mGoodsNamePopView);
                    isGoodNameTextChange = true;
                } else {
                    dismissPop(mGoodNamePop);
                    holder.mGoodsNamePopView.setVisibility(View.GONE);
                    isGoodNameTextChange = true;
                }
            }
        });
        // The first row keeps the add icon; every later row shows the remove icon.
        if (layouts.size() > 0) operationView.setImageResource(R.mipmap.icon_waybill_reduce);
        operationView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissPop(mCategoryPop);
                // The tag is the row's position: row 0 adds a row, any other row removes itself.
                int index = (int) v.getTag();
                if (index == 0) {
                    // At most three goods rows.
                    if (layouts.size() < 3) {
                        addView(null);
                    }
                } else {
                    removeView(index);
                }
            }
        });
        // A prefilled row hides its add/remove button and disables count, volume and weight. Only
        // name and packaging stay editable.
        if(mGoodsBean!=null){
            holder.mGoodsNameView.setText(mGoodsBean.getGoodsName());
            // The goods id is kept as an Integer tag on the name field.
            holder.mGoodsNameView.setTag(Integer.valueOf(mGoodsBean.getId()));
            holder.mNumView.setText(mGoodsBean.getNum()+"");
            holder.mOperationView.setVisibility(View.GONE);
            mOperationTitleView.setVisibility(View.GONE);
            setEnabledColor(false,holder.mNumView);

            holder.mCategoryView.setText(mGoodsBean.getPackagingType());
            holder.mCategoryView.setTag(mGoodsBean.getPackagingTypeCode());
            holder.mWeightView.setText(mGoodsBean.getWeight()+"");
            holder.mVolumeView.setText(mGoodsBean.getVolume()+"");

            setEnabledColor(false,holder.mVolumeView);
            setEnabledColor(false,holder.mWeightView);
        }
        // Watchers are attached after prefilling, so the initial setText calls do not trigger a
        // freight recalculation.
        holder.mWeightView.addTextChangedListener(new GoodInfoWatcher());
        holder.mVolumeView.addTextChangedListener(new GoodInfoWatcher());
        holder.mNumView.addTextChangedListener(new GoodInfoWatcher());

        // layouts and mGoodsHolder stay index-aligned with the rows in mCategoryLl. The tag set
        // next is this row's index.
        layouts.add(view);
        mGoodsHolder.add(holder);
        mCategoryLl.addView(view);
        operationView.setTag(layouts.size()-1);
    }


    /**
     * Remove from the view and both lists at the same index, then renumber the tags. Example:
     * removing row 1 of 3 retags the old row 2 as 1.
     */
    private void removeView(int index) {
        mCategoryLl.removeView(layouts.get(index));
        layouts.remove(index);
        mGoodsHolder.remove(index);
        for(int i=0;i<layouts.size();i++){
            ImageView iv = (ImageView)layouts.get(i).findViewById(R.id.waybill_input_basic_info_operation);
            iv.setTag(i);
        }
    }


    /**
     * Sums all rows. Weight and count are summed as ints and volume as a double.
     */
    private void getAdviceFreight() {
        int goodsWeight = 0;
        double goodsVolume = 0;
        int goodsNum = 0;
        for (GoodsViewHolder GoodsViewHolder: mGoodsHolder) {
            goodsWeight += toIntForString(""+GoodsViewHolder.mWeightView.getText());
            goodsVolume += toDoubleForString(""+GoodsViewHolder.mVolumeView.getText());
            goodsNum += toIntForString(""+GoodsViewHolder.mNumView.getText());
        }
        // A quote is requested only with a positive weight or volume, or more than one piece, plus
        // a route type and destination org. Otherwise the suggested freight is cleared.
        if ((goodsWeight>0||goodsVolume>0||goodsNum>1) && !TextUtils.isEmpty(routerTypeCode) && mCurrentRouterOrg != null ){
            mPresent.calculateFreight(mCurrentRouterOrg.getId(),
                    goodsNum,//数量
                    routerTypeCode,
                    mOrganMeBean.getId(),
                    goodsVolume,//体积
                    goodsWeight);//重量
        }else {
            mAdviceFreightView.setText("");
        }
    }


    /**
     * Half-up to a whole number: 2.5 gives "3", 2.4 gives "2", -2.5 gives "-3".
     */
    public String round(double d){
        BigDecimal big = new BigDecimal(d);
        return big.setScale(0, BigDecimal.ROUND_HALF_UP).toString();
    }

}
