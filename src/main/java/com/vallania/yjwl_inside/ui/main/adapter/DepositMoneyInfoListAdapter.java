/*
 * Shows deposit-money records as rows of a wide table in a RecyclerView, one row per item bean
 * with 34 text columns. Callers fill the adapter-owned list through addData, update or removeAll,
 * and each of these redraws the whole list. onCreateViewHolder inflates a row and wraps it in
 * ViewHolder, whose constructor binds the 34 fields. onBindViewHolder then reads the bean at that
 * position, writes each value into its column, sets the column width in dp and shades alternate
 * rows. The Context passed in supplies resources and dp conversion, and it must be an Activity for
 * the popup.
 */
package com.vallania.yjwl_inside.ui.main.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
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
import com.vallania.yjwl_inside.bean.DepositMoneyInfoListItemBean;
import com.vallania.yjwl_inside.utils.Utils;
import com.vallania.yjwl_inside.widget.StatisticsContentPopWindow;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class DepositMoneyInfoListAdapter extends RecyclerView.Adapter {
    /**
     * Used for colors, dp-to-pixel conversion and the popup, which casts it to Activity.
     */
    Context mContext;
    private ClickItemListener clickItemListener = null;
    /**
     * Starts as an empty list and is replaced in update only when null, so getItemCount can call
     * size without a null check.
     */
    protected List<DepositMoneyInfoListItemBean> list = new ArrayList<>();

    public DepositMoneyInfoListAdapter(Context context) {
        mContext = context;
    }

    /**
     * Appends after the existing rows and then redraws every row, not just the new ones. A null
     * argument makes addAll throw.
     */
    public void addData(List<DepositMoneyInfoListItemBean> list) {
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    public void removeAll() {
        list.clear();
        notifyDataSetChanged();
    }

    /**
     * Replaces the contents in place, keeping the same list object that getContentList handed out.
     * Passing that same object back empties it: clear runs first, so addAll then copies nothing
     * and the adapter shows zero rows.
     */
    public void update(List<DepositMoneyInfoListItemBean> list) {
        if (this.list != null) {
            this.list.clear();
        } else {
            this.list = new ArrayList<>();
        }
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Returns the adapter's own list, not a copy. Changes made through it show on screen only
     * after the caller triggers a notify call.
     */
    public List<DepositMoneyInfoListItemBean> getContentList() {
        return list;
    }

    public void setClickItemListener(ClickItemListener mclickItemListener) {
        this.clickItemListener = mclickItemListener;
    }

    /**
     * attachToRoot is false because the RecyclerView adds the row itself. Passing parent still
     * lets the layout's own size attributes apply.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_deposit_money_info_list, parent, false);
        ViewHolder viewHolder = new ViewHolder(v);
        return viewHolder;
    }

    /**
     * Widths are in dp: 130 for columns 4, 6 and 7, 140 for columns 5 and 8 to 11, and 120 for
     * every other column. Every column is written on each bind, so a recycled row never keeps text
     * from its previous item.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder detailViewHolder = (ViewHolder) holder;
        DepositMoneyInfoListItemBean itemData = list.get(position);
        setTextStr(detailViewHolder.mContent1View, Utils.setString(itemData.getAmount()), 120);
        setTextStr(detailViewHolder.mContent2View, Utils.setString(itemData.getBalance()), 120);
        setTextStr(detailViewHolder.mContent3View, Utils.setString(itemData.getType()), 120);
        setTextStr(detailViewHolder.mContent4View, Utils.setString(itemData.getName()), 130);
        setTextStr(detailViewHolder.mContent5View, Utils.setString(itemData.getCreateTime()), 140);
        setTextStr(detailViewHolder.mContent6View, Utils.setString(itemData.getArriveOrg()), 130);
        setTextStr(detailViewHolder.mContent7View, Utils.setString(itemData.getTakeOrg()), 130);
        setTextStr(detailViewHolder.mContent8View, Utils.setString(itemData.getBillingDate()), 140);
        setTextStr(detailViewHolder.mContent9View, Utils.setString(itemData.getSignForDate()), 140);
        setTextStr(detailViewHolder.mContent10View, Utils.setString(itemData.getVoidDate()), 140);
        setTextStr(detailViewHolder.mContent11View, Utils.setString(itemData.getModifyTime()), 140);


        setTextStr(detailViewHolder.mContent12View, Utils.setString(itemData.getPrepaidFreight()), 120);
        setTextStr(detailViewHolder.mContent13View, Utils.setString(itemData.getDestinationFreight()), 120);
        setTextStr(detailViewHolder.mContent14View, Utils.setString(itemData.getMonthlyFreight()), 120);
        setTextStr(detailViewHolder.mContent15View, Utils.setString(itemData.getReceiptFreight()), 120);

        setTextStr(detailViewHolder.mContent16View, Utils.setString(itemData.getPrepaidDeliverFee()), 120);
        setTextStr(detailViewHolder.mContent17View, Utils.setString(itemData.getDestinationDeliverFee()), 120);
        setTextStr(detailViewHolder.mContent18View, Utils.setString(itemData.getMonthlyDeliverFee()), 120);
        setTextStr(detailViewHolder.mContent19View, Utils.setString(itemData.getReceiptDeliverFee()), 120);

        setTextStr(detailViewHolder.mContent20View, Utils.setString(itemData.getPrepaidPremiumFee()), 120);
        setTextStr(detailViewHolder.mContent21View, Utils.setString(itemData.getDestinationPremiumFee()), 120);
        setTextStr(detailViewHolder.mContent22View, Utils.setString(itemData.getPremiumAmount()), 120);

        setTextStr(detailViewHolder.mContent23View, Utils.setString(itemData.getPrepaidReceiveFee()), 120);

        setTextStr(detailViewHolder.mContent24View, Utils.setString(itemData.getPrepaidReceiptsFee()), 120);
        setTextStr(detailViewHolder.mContent25View, Utils.setString(itemData.getDestinationReceiptsFee()), 120);
        setTextStr(detailViewHolder.mContent26View, Utils.setString(itemData.getMonthlyReceiptsFee()), 120);
        setTextStr(detailViewHolder.mContent27View, Utils.setString(itemData.getReceiptReceiptsFee()), 120);

        setTextStr(detailViewHolder.mContent28View, Utils.setString(itemData.getPrepaidTotalFee()), 120);
        setTextStr(detailViewHolder.mContent29View, Utils.setString(itemData.getDestinationTotalFee()), 120);
        setTextStr(detailViewHolder.mContent30View, Utils.setString(itemData.getMonthlyTotalFee()), 120);
        setTextStr(detailViewHolder.mContent31View, Utils.setString(itemData.getReceiptTotalFee()), 120);

        setTextStr(detailViewHolder.mContent32View, Utils.setString(itemData.getCollectAmount()), 120);
        setTextStr(detailViewHolder.mContent33View, Utils.setString(itemData.getAgencyFreight()), 120);
        setTextStr(detailViewHolder.mContent34View, Utils.setString(itemData.getAdvanceFreight()), 120);


        // Odd positions get the hint color and even ones white, so position 0 is white and
        // position 1 is shaded. Both branches set a color because a recycled row would otherwise
        // keep the shade of the position it last showed.
        if (position % 2 == 1) {
            detailViewHolder.itemView.setBackgroundResource(R.color.contentHintColor);
        } else {
            detailViewHolder.itemView.setBackgroundResource(R.color.colorWhite);

        }
    }


    /**
     * Same as the three-argument form, plus an optional click popup. The length check uses the
     * text shown at click time: "12345" shows nothing, while "123456" opens the popup with the
     * full text.
     */
    private void setTextStr(View v, String Str, int width, boolean IsShowPop) {
        ((TextView) v).setText((Utils.setString(Str)));
        setWidth(v, width);

        if (IsShowPop) {
            v.setOnClickListener(va -> {
                String str = "" + ((TextView) va).getText();
                if (str.length() > 5) {
                    showPopWindow(str, va);
                }
            });

        }
    }

    private void setTextStr(View v, String Str, int width) {
        ((TextView) v).setText((Utils.setString(Str)));
        setWidth(v, width);

    }


    /**
     * The popup is anchored to the clicked view. If mContext is not an Activity, the cast throws
     * ClassCastException.
     */
    private void showPopWindow(String text,  View v) {
        new StatisticsContentPopWindow((Activity) (mContext), text).builder().showTop(v, true);

    }

    /**
     * Returns the text to show for count and colors textView as a side effect, leaving it to the
     * caller to set the text. The color is reset to colorBlack_2 first, so a reused view loses an
     * earlier blue. A null count gives "-". Only values whose int part is above zero turn blue and
     * get the listener: 0.5 truncates to 0 and stays black, while 1.2 becomes 1 and turns blue.
     */
    public String setTextAndColor(BigDecimal count, TextView textView, View.OnClickListener listener) {
        textView.setTextColor(mContext.getResources().getColor(R.color.colorBlack_2));
        if (count == null) {
            return "-";
        }
        if (TextUtils.isEmpty(count.toString())) {
            return "-";
        }

        if (count.intValue() > 0) {
            textView.setTextColor(mContext.getResources().getColor(R.color.colorBlue));
            if (listener != null) {
                textView.setOnClickListener(listener);
            }

        }
        return count.toString();

    }


    /**
     * The view's parent must be a LinearLayout, because the cast fails otherwise. One dp is taken
     * off before conversion, so a width of 120 is set as 119 dp in pixels.
     */
    private void setWidth(View view, int width) {
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) view.getLayoutParams();//取控件textView当前的布局参数
        linearParams.width = Utils.dp2px(mContext, width - 1);
        view.setLayoutParams(linearParams);
    }


    /**
     * The row count follows the list directly, so the screen matches it only after the notify
     * calls made by the list-changing methods.
     */
    @Override
    public int getItemCount() {
        return list.size();
    }


    /**
     * Callback that receives an item bean and a title string. It is stored through
     * setClickItemListener.
     */
    public interface ClickItemListener {
        void onItemClick(DepositMoneyInfoListItemBean item, String title);

    }

    /**
     * Holds one row's 34 column views. The number in each field name matches the number in its
     * layout id and the column that onBindViewHolder fills.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_deposit_money_content1)
        TextView mContent1View;
        @BindView(R.id.item_deposit_money_content2)
        TextView mContent2View;
        @BindView(R.id.item_deposit_money_content3)
        TextView mContent3View;
        @BindView(R.id.item_deposit_money_content4)
        TextView mContent4View;
        @BindView(R.id.item_deposit_money_content5)
        TextView mContent5View;
        @BindView(R.id.item_deposit_money_content6)
        TextView mContent6View;
        @BindView(R.id.item_deposit_money_content7)
        TextView mContent7View;
        @BindView(R.id.item_deposit_money_content8)
        TextView mContent8View;
        @BindView(R.id.item_deposit_money_content9)
        TextView mContent9View;
        @BindView(R.id.item_deposit_money_content10)
        TextView mContent10View;
        @BindView(R.id.item_deposit_money_content11)
        TextView mContent11View;
        @BindView(R.id.item_deposit_money_content12)
        TextView mContent12View;
        @BindView(R.id.item_deposit_money_content13)
        TextView mContent13View;
        @BindView(R.id.item_deposit_money_content14)
        TextView mContent14View;
        @BindView(R.id.item_deposit_money_content15)
        TextView mContent15View;
        @BindView(R.id.item_deposit_money_content16)
        TextView mContent16View;
        @BindView(R.id.item_deposit_money_content17)
        TextView mContent17View;
        @BindView(R.id.item_deposit_money_content18)
        TextView mContent18View;
        @BindView(R.id.item_deposit_money_content19)
        TextView mContent19View;
        @BindView(R.id.item_deposit_money_content20)
        TextView mContent20View;
        @BindView(R.id.item_deposit_money_content21)
        TextView mContent21View;
        @BindView(R.id.item_deposit_money_content22)
        TextView mContent22View;
        @BindView(R.id.item_deposit_money_content23)
        TextView mContent23View;
        @BindView(R.id.item_deposit_money_content24)
        TextView mContent24View;
        @BindView(R.id.item_deposit_money_content25)
        TextView mContent25View;
        @BindView(R.id.item_deposit_money_content26)
        TextView mContent26View;
        @BindView(R.id.item_deposit_money_content27)
        TextView mContent27View;
        @BindView(R.id.item_deposit_money_content28)
        TextView mContent28View;
        @BindView(R.id.item_deposit_money_content29)
        TextView mContent29View;
        @BindView(R.id.item_deposit_money_content30)
        TextView mContent30View;
        @BindView(R.id.item_deposit_money_content31)
        TextView mContent31View;
        @BindView(R.id.item_deposit_money_content32)
        TextView mContent32View;
        @BindView(R.id.item_deposit_money_content33)
        TextView mContent33View;
        @BindView(R.id.item_deposit_money_content34)
        TextView mContent34View;


        /**
         * Binding runs once for each created row, before any onBindViewHolder call reads the
         * fields. A missing id in the layout makes it throw here.
         */
        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }

}
