/*
 * Shows deposit items in a RecyclerView. createView inflates one row per holder, and convert fills
 * that row from the bean at the position in the list inherited from BaseAdapter. Two controls in
 * each row report clicks to the single listener set through setOnItemClickListener, tagged
 * "update" or "info". Three tag labels instead open a popup beside the tapped view, with text
 * explaining how the figure next to them is computed (seven-day daily average times 3, times 4, or
 * yesterday minus that average). The popup casts the adapter's context to Activity, so the adapter
 * must be built with an Activity context.
 */
package com.vallania.yjwl_inside.ui.main.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallania.yjwl_inside.R;
import com.vallania.yjwl_inside.adapter.BaseAdapter;
import com.vallania.yjwl_inside.bean.DepositMoneyItemBean;
import com.vallania.yjwl_inside.widget.CustomTextView;
import com.vallania.yjwl_inside.widget.StatisticsContentPopWindow;

/**
 * 保证金
 */

public class DepositMoneyListAdapter extends BaseAdapter<DepositMoneyItemBean> {

    /**
     * emptyString is handed to BaseAdapter unchanged, and BaseAdapter decides how it is used.
     */
    public DepositMoneyListAdapter(Context context, String emptyString) {
        super(context, emptyString);
    }

    @Override
    protected RecyclerView.ViewHolder createView(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_deposit_money_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    protected void convert(RecyclerView.ViewHolder viewHolder, final int position) {
        // The cast is unchecked, so every holder passed in here must come from createView.
        ViewHolder holder = (ViewHolder) viewHolder;
        final DepositMoneyItemBean bean = list.get(position);
        holder.mNameView.setText(bean.getName());
        // Only the amount sits inside the font tag, so after Html.fromHtml colors it, the label
        // text before it keeps the default color.
        String text = "保证金额度(元)：<font color='#E98D1A'>" + bean.getCreditLineStr() + "</font>" ;
        holder.mCreditLineView.setText(Html.fromHtml(text));
        holder.mCreditBalanceView.setText(bean.getCreditBalanceStr());
        // Prefixing with an empty string turns the value into text whatever its type. If a getter
        // returns an int, passing it directly would select TextView.setText(int), which treats the
        // number as a string resource id.
        holder.mUseAmountView.setText("" + bean.getUseAmount());
        holder.mTripleView.setText("" + bean.getTriple());
        holder.mFourfoldView.setText("" + bean.getFourfold());
        holder.mDifferenceView.setText("" + bean.getDifference());
        // Listeners are set again on every bind because holders are recycled, and each click must
        // carry the bean and position of the row now shown. The null check runs at click time, so
        // clicks made before a listener is set are ignored.
        holder.mUpdateView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mItemListener != null)
                    mItemListener.onItemClick(bean, position,"update");
            }
        });
        // The tag labels never reach the item listener. They only show an explanation popup
        // anchored to the tapped label.
        holder.mTripleTagView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPop("最近七天的日均消费额度 * 3",v);
            }
        });
        holder.mFourfoldTagView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPop("最近七天的日均消费额度 * 4",v);
            }
        });
        holder.mDifferenceTagView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPop("等于当前部门昨天消费的额度减去最近7天的日均消费额度",v);
            }
        });
        holder.mInfoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mItemListener != null)
                    mItemListener.onItemClick(bean, position,"info");
            }
        });
    }

    /**
     * A new popup is built on each tap and shown through showTop, anchored to the given view. If
     * mContext is not an Activity, the cast throws ClassCastException here.
     */
    private void showPop(String text, View view){
        new StatisticsContentPopWindow((Activity) mContext,text).builder().showTop(view,true);
    }

    /**
     * ButterKnife.bind fills these annotated fields by id, so every id must exist in
     * item_deposit_money_list.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_deposit_money_name) CustomTextView mNameView;
        @BindView(R.id.item_deposit_money_creditLine) CustomTextView mCreditLineView;
        @BindView(R.id.item_deposit_money_info) TextView mInfoView;
        @BindView(R.id.item_deposit_money_creditBalance) CustomTextView mCreditBalanceView;
        @BindView(R.id.item_deposit_money_useAmount) CustomTextView mUseAmountView;
        @BindView(R.id.item_deposit_money_triple_tag) TextView mTripleTagView;
        @BindView(R.id.item_deposit_money_triple) CustomTextView mTripleView;
        @BindView(R.id.item_deposit_money_fourfold_tag) TextView mFourfoldTagView;
        @BindView(R.id.item_deposit_money_fourfold) CustomTextView mFourfoldView;
        @BindView(R.id.item_deposit_money_difference_tag) TextView mDifferenceTagView;
        @BindView(R.id.item_deposit_money_difference) CustomTextView mDifferenceView;
        @BindView(R.id.item_deposit_money_update) TextView mUpdateView;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * One listener is shared by all rows. It is null until setOnItemClickListener is called.
     */
    OnItemClickListener mItemListener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        mItemListener = listener;
    }


    public interface OnItemClickListener {

        /**
         * btnType names the control that fired. This adapter sends "update" or "info".
         */
        void onItemClick(DepositMoneyItemBean bean, int position,String btnType);
    }
}
