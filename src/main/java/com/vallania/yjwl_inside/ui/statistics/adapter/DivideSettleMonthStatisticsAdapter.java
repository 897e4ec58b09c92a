/*
 * Shows a list of monthly divide-settle records in a RecyclerView as a wide table, one row per
 * record and thirteen text columns per row. Callers fill the backing list through addData, update
 * or removeAll, and each of these calls notifyDataSetChanged so the view redraws.
 * onCreateViewHolder inflates the row layout and binds its views through ButterKnife.
 * onBindViewHolder then copies the record's fields into the columns, stripes the background by
 * position and sets a fixed width on every column, so rows line up with each other.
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
import com.vallania.yjwl_inside.bean.DivideSettleMonthInfoStatisticsListBean;
import com.vallania.yjwl_inside.utils.Utils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class DivideSettleMonthStatisticsAdapter extends RecyclerView.Adapter {
    /**
     * Context used to resolve colors in setTextAndColor and to compute column widths in setWidth.
     */
    Context mContext;

    private DivideSettleMonthStatisticsAdapter.ClickItemListener clickItemListener = null;

    /**
     * Backing rows; the item count and every bind read it by position.
     */
    protected List<DivideSettleMonthInfoStatisticsListBean.ContentBean> list = new ArrayList<>();

    public DivideSettleMonthStatisticsAdapter(Context context) {
        mContext = context;
    }

    /**
     * Appends to the rows already shown, for example a further page. Passing null throws a
     * NullPointerException from addAll.
     */
    public void addData(List<DivideSettleMonthInfoStatisticsListBean.ContentBean> list) {
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Empties the list and redraws, so the table shows no rows.
     */
    public void removeAll() {
        list.clear();
        notifyDataSetChanged();
    }

    /**
     * Replaces all rows with the given ones. The null branch rebuilds the list in case a subclass
     * has set the protected field to null. The caller's list is copied into the adapter's own
     * list, so later changes to that argument are not seen.
     */
    public void update(List<DivideSettleMonthInfoStatisticsListBean.ContentBean> list) {
        if (this.list != null) {
            this.list.clear();
        } else {
            this.list = new ArrayList<>();
        }
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Returns the adapter's own list, not a copy; changes made through it skip
     * notifyDataSetChanged, so the table is not redrawn until one of the update methods runs.
     */
    public List<DivideSettleMonthInfoStatisticsListBean.ContentBean> getContentList() {
        return list;
    }

    /**
     * Stores the callback; null is allowed and clears it.
     */
    public void setClickItemListener(DivideSettleMonthStatisticsAdapter.ClickItemListener mclickItemListener) {
        this.clickItemListener = mclickItemListener;
    }

    /**
     * There is only one row type, so the view type argument i is ignored. Inflating with the
     * parent but attachToRoot false gives the row layout params from the RecyclerView, which
     * attaches the row itself.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_divide_settle_month_statistics, viewGroup, false);
        DivideSettleMonthStatisticsAdapter.ViewHolder viewHolder = new DivideSettleMonthStatisticsAdapter.ViewHolder(v);
        return viewHolder;
    }

    /**
     * Recycled rows keep the text, background and widths of a previous item, so every column and
     * the background are set again on each bind.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder detailViewHolder, int position) {
        DivideSettleMonthStatisticsAdapter.ViewHolder viewHolder = (DivideSettleMonthStatisticsAdapter.ViewHolder) detailViewHolder;

        // Position comes from the RecyclerView and stays within 0 to size-1 while the list and the
        // notifications are kept in step.
        DivideSettleMonthInfoStatisticsListBean.ContentBean itemData = list.get(position);
        viewHolder.mContent1View.setText(Utils.setString(itemData.getTakeOrg()));
        viewHolder.mContent2View.setText(Utils.setString(itemData.getArriveOrg()));
        viewHolder.mContent3View.setText(Utils.setString(itemData.getTakeBranchOrg()));
        viewHolder.mContent4View.setText(Utils.setString(itemData.getArriveBranchOrg()));
        viewHolder.mContent5View.setText(Utils.setString(itemData.getTransportCharge()));
        viewHolder.mContent6View.setText(Utils.setString(itemData.getSettleTransportChargeMode()));
        viewHolder.mContent6_1View.setText(Utils.setString(itemData.getRebateFee()));
        viewHolder.mContent7View.setText(Utils.setString(itemData.getPremiumFee()));
        viewHolder.mContent7_1View.setText(Utils.setString(itemData.getSettlePremiumFeeMode()));
        viewHolder.mContent8View.setText(Utils.setString(itemData.getReceiveFee()));
        viewHolder.mContent9View.setText(Utils.setString(itemData.getSettleReceiveFeeMode()));
        viewHolder.mContent10View.setText(Utils.setString(itemData.getDeliverFee()));
        viewHolder.mContent11View.setText(Utils.setString(itemData.getSettleDeliverFeeMode()));

        // Stripes the rows: positions 1, 3, 5 get the hint color and positions 0, 2, 4 get white.
        // Both branches are needed, because a recycled row would otherwise keep the stripe of its
        // last position.
        if (position % 2 == 1) {//单数背景色
            viewHolder.itemView.setBackgroundResource(R.color.contentHintColor);
        } else {
            viewHolder.itemView.setBackgroundResource(R.color.colorWhite);
        }
        // Widths are given in the units setWidth takes, one per column in layout order; the table
        // header has to use the same values, or the columns will not line up.
        setWidth(viewHolder.mContent1View, 130);
        setWidth(viewHolder.mContent2View, 130);
        setWidth(viewHolder.mContent3View, 140);
        setWidth(viewHolder.mContent4View, 140);
        setWidth(viewHolder.mContent5View, 140);
        setWidth(viewHolder.mContent6View, 140);
        setWidth(viewHolder.mContent6_1View, 111);
        setWidth(viewHolder.mContent7View, 120);
        setWidth(viewHolder.mContent7_1View, 140);
        setWidth(viewHolder.mContent8View, 120);
        setWidth(viewHolder.mContent9View, 140);
        setWidth(viewHolder.mContent10View, 120);
        setWidth(viewHolder.mContent11View, 140);
    }

    /**
     * Returns the text for a BigDecimal cell and styles the cell. The color is reset to the
     * default first, so a recycled cell does not stay blue.
     */
    public String setTextAndColor(BigDecimal text, TextView textView, View.OnClickListener listener) {
        textView.setTextColor(mContext.getResources().getColor(R.color.colorBlack_2));
        // recycled views must not keep the click handler of a previous item
        textView.setOnClickListener(null);
        // A missing value is shown as a dash.
        if (text == null) {
            return "-";
        } else if (TextUtils.isEmpty(text + "")) {
            return "-";
        } else {
            // Only the integer part is tested: 12.30 gives 12, so the cell turns blue, gets the
            // listener and shows "12.30"; 0.5 gives 0, so it stays the default color, gets no
            // listener and shows "0.5". Negative values are handled the same way as 0.5.
            if (text.intValue() > 0) {
                textView.setTextColor(mContext.getResources().getColor(R.color.colorBlue));
                if (listener != null) {
                    textView.setOnClickListener(listener);
                }
            }
            return text + "";
        }
    }

    /**
     * Sets a fixed width on one column. The cast needs the cell's parent in the row layout to be a
     * LinearLayout; otherwise it throws a ClassCastException.
     */
    private void setWidth(View view, int width) {
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) view.getLayoutParams(); //取控件当前的布局参数
        // One is taken off before the conversion, so 130 passes 129 to Utils.dp2px.
        linearParams.width = Utils.dp2px(mContext, width-1);// 控件的宽度
        view.setLayoutParams(linearParams); //使设置好的布局参数应用到控件上
    }

    /**
     * Counts the rows in the backing list; zero rows gives an empty table.
     */
    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Holds the thirteen column views of one row; the matching binding class fills these fields.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_divide_settle_content1)
        TextView mContent1View;
        @BindView(R.id.item_divide_settle_content2)
        TextView mContent2View;
        @BindView(R.id.item_divide_settle_content3)
        TextView mContent3View;
        @BindView(R.id.item_divide_settle_content4)
        TextView mContent4View;
        @BindView(R.id.item_divide_settle_content5)
        TextView mContent5View;
        @BindView(R.id.item_divide_settle_content6)
        TextView mContent6View;
        @BindView(R.id.item_divide_settle_content6_1)
        TextView mContent6_1View;
        @BindView(R.id.item_divide_settle_content7)
        TextView mContent7View;
        @BindView(R.id.item_divide_settle_content7_1)
        TextView mContent7_1View;
        @BindView(R.id.item_divide_settle_content8)
        TextView mContent8View;
        @BindView(R.id.item_divide_settle_content9)
        TextView mContent9View;
        @BindView(R.id.item_divide_settle_content10)
        TextView mContent10View;
        @BindView(R.id.item_divide_settle_content11)
        TextView mContent11View;

        /**
         * Binding right here, in the constructor, means that every holder returned by
         * onCreateViewHolder already has all its fields set before the first bind.
         */
        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Callback that receives the row's record and a string tag.
     */
    public interface ClickItemListener {
        void onItemClick(DivideSettleMonthInfoStatisticsListBean.ContentBean center, String method);
    }
}
