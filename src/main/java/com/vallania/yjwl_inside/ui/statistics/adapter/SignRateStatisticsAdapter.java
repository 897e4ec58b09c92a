/*
 * Feeds a RecyclerView with rows of sign-rate statistics, one SignRateStatisticsBean per row,
 * shown as eleven text cells. Callers fill the shared list through addData, update or removeAll,
 * and each of these redraws every row. onCreateViewHolder inflates the row layout, and the
 * ViewHolder binds its cells with ButterKnife. onBindViewHolder copies the bean's values into the
 * cells, stripes the background and sets fixed cell widths. getContentList hands out the live list
 * itself, so changes made through that reference reach the adapter without any notify call.
 */
package com.vallania.yjwl_inside.ui.statistics.adapter;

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
import com.vallania.yjwl_inside.bean.SignRateStatisticsBean;
import com.vallania.yjwl_inside.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * 签收率统计
 */
public class SignRateStatisticsAdapter extends RecyclerView.Adapter {
    /**
     * Context given to the constructor, used to read colors and to convert dp to pixels.
     */
    Context mContext;
    //数据源
    protected List<SignRateStatisticsBean> list = new ArrayList<>();
    private ClickItemListener clickItemListener = null;

    public SignRateStatisticsAdapter(Context context) {
        mContext = context;
    }

    /**
     * Appends to the existing rows rather than replacing them. A null argument throws from addAll.
     */
    public void addData(List<SignRateStatisticsBean> list) {
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    public void removeAll() {
        list.clear();
        notifyDataSetChanged();
    }

    /**
     * Empties and refills the same list object, so a reference obtained from getContentList still
     * shows the current data. Passing that same reference back in clears it first and leaves the
     * adapter empty. The null branch can only run if list has been set to null from outside,
     * because the field starts as an empty list.
     */
    public void update(List<SignRateStatisticsBean> list) {
        if (this.list != null) {
            this.list.clear();
        } else {
            this.list = new ArrayList<>();
        }
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    public List<SignRateStatisticsBean> getContentList() {
        return list;
    }

    public void setClickItemListener(ClickItemListener mclickItemListener) {
        clickItemListener = mclickItemListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_sign_rate_content, viewGroup, false);
        ViewHolder viewHolder = new ViewHolder(v);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder detailViewHolder, int position) {
        ViewHolder viewHolder = (ViewHolder) detailViewHolder;
        // Cells are filled in the order of the ids content1 to content11, and every value passes
        // through Utils.setString before it is shown.
        SignRateStatisticsBean itemData = list.get(position);
        viewHolder.mContent1View.setText(Utils.setString(itemData.getBranchOrg()));
        viewHolder.mContent2View.setText(Utils.setString(itemData.getBillingDate()));
        viewHolder.mContent3View.setText(Utils.setString(itemData.getRateSignedNumberUncollected()));
        viewHolder.mContent4View.setText(Utils.setString(itemData.getRateSignedAmountUncollected()));
        viewHolder.mContent5View.setText(Utils.setString(itemData.getSignedNotTotalFeeUncollected()));
        viewHolder.mContent6View.setText(Utils.setString(itemData.getRateSignatureNumberReceived()));
        viewHolder.mContent7View.setText(Utils.setString(itemData.getRateSignatureAmountReceived()));
        viewHolder.mContent8View.setText(Utils.setString(itemData.getRateSignedNotTotalFeeReceived()));
        viewHolder.mContent9View.setText(Utils.setString(itemData.getRateSignedNumberOverall()));
        viewHolder.mContent10View.setText(Utils.setString(itemData.getRateSignedAmountOverall()));
        viewHolder.mContent11View.setText(Utils.setString(itemData.getRateSignedTotalFeeOverall()));

        // Odd positions get the hint color and even ones white, so rows 0, 2 and 4 are white while
        // 1, 3 and 5 are tinted. Both branches set a color because a recycled row view would
        // otherwise keep the stripe of its previous position.
        if (position % 2 == 1) {
            viewHolder.itemView.setBackgroundResource(R.color.contentHintColor);
        } else {
            viewHolder.itemView.setBackgroundResource(R.color.colorWhite);
        }

        // Widths are given in dp and are set again on every bind. setWidth subtracts 1 dp from
        // each, so the first cell ends up 119 dp wide and the second 110 dp.
        setWidth(viewHolder.mContent1View,120);
        setWidth(viewHolder.mContent2View,111);
        setWidth(viewHolder.mContent3View,140);
        setWidth(viewHolder.mContent4View,140);
        setWidth(viewHolder.mContent5View,160);
        setWidth(viewHolder.mContent6View,140);
        setWidth(viewHolder.mContent7View,140);
        setWidth(viewHolder.mContent8View,160);
        setWidth(viewHolder.mContent9View,140);
        setWidth(viewHolder.mContent10View,120);
        setWidth(viewHolder.mContent11View,160);
    }

    /**
     * Returns the display text for a count and styles the view to match. The color is first reset
     * to colorBlack_2, and a null count gives "-". A count above zero turns blue and gets listener
     * when one is given. Zero or a negative count keeps the default color and shows the number as
     * it is, for example "0".
     */
    public String setTextAndColor(Long text, TextView textView, View.OnClickListener listener) {
        textView.setTextColor(mContext.getResources().getColor(R.color.colorBlack_2));
        if (text == null) {
            return "-";
        }
        if (TextUtils.isEmpty(text.toString())) {
            return "-";
        } else {
            if (text > 0) {
                textView.setTextColor(mContext.getResources().getColor(R.color.colorBlue));
                if (listener != null) {
                    textView.setOnClickListener(listener);
                }
            }
            return text.toString();
        }
    }

    /**
     * Row holder for the eleven cells. ButterKnife.bind in the constructor fills them through the
     * binding class.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_sign_rate_content1)
        TextView mContent1View;
        @BindView(R.id.item_sign_rate_content2)
        TextView mContent2View;
        @BindView(R.id.item_sign_rate_content3)
        TextView mContent3View;
        @BindView(R.id.item_sign_rate_content4)
        TextView mContent4View;
        @BindView(R.id.item_sign_rate_content5)
        TextView mContent5View;
        @BindView(R.id.item_sign_rate_content6)
        TextView mContent6View;
        @BindView(R.id.item_sign_rate_content7)
        TextView mContent7View;
        @BindView(R.id.item_sign_rate_content8)
        TextView mContent8View;
        @BindView(R.id.item_sign_rate_content9)
        TextView mContent9View;
        @BindView(R.id.item_sign_rate_content10)
        TextView mContent10View;
        @BindView(R.id.item_sign_rate_content11)
        TextView mContent11View;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    //设置宽度
    private void setWidth(View view, int width){
        // The cast requires the cell's parent to be a LinearLayout, because layout params of any
        // other type throw ClassCastException. Width is converted from dp after 1 is subtracted.
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) view.getLayoutParams();
        linearParams.width = Utils.dp2px(mContext, width - 1);
        view.setLayoutParams(linearParams);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Receives a row's bean together with a string argument.
     */
    public interface ClickItemListener {
        void onItemClick(SignRateStatisticsBean item, String bundle);
    }
}
