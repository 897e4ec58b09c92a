/*
 * Shows divide-settle summary records in a RecyclerView as a ten-column table. Rows are kept in a
 * list that is filled through addData, update or removeAll, and each of these calls
 * notifyDataSetChanged. On bind, each column gets the record's values. The two amount columns are
 * then restyled through setTextAndColor: a value of one or more turns blue and becomes clickable,
 * and a click reports the record and a column tag to the ClickItemListener, if one is set.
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
import com.vallania.yjwl_inside.bean.DivideSettleStatisticsListBean;
import com.vallania.yjwl_inside.utils.Utils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class DivideSettleStatisticsAdapter extends RecyclerView.Adapter {
    Context mContext;

    private DivideSettleStatisticsAdapter.ClickItemListener clickItemListener = null;

    /**
     * Rows in display order; the item count and every bind read from it.
     */
    protected List<DivideSettleStatisticsListBean.ContentBean> list = new ArrayList<>();

    public DivideSettleStatisticsAdapter(Context context) {
        mContext = context;
    }

    /**
     * Appends rows and redraws; a null argument throws from addAll.
     */
    public void addData(List<DivideSettleStatisticsListBean.ContentBean> list) {
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    public void removeAll() {
        list.clear();
        notifyDataSetChanged();
    }

    /**
     * Clears the list and copies in the given rows, so the caller's later changes to that argument
     * are not seen. The null branch covers a subclass having set the protected field to null.
     */
    public void update(List<DivideSettleStatisticsListBean.ContentBean> list) {
        if (this.list != null) {
            this.list.clear();
        } else {
            this.list = new ArrayList<>();
        }
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Returns the backing list itself, so changes made through it are not shown until a notifying
     * method runs.
     */
    public List<DivideSettleStatisticsListBean.ContentBean> getContentList() {
        return list;
    }

    public void setClickItemListener(DivideSettleStatisticsAdapter.ClickItemListener mclickItemListener) {
        this.clickItemListener = mclickItemListener;
    }

    /**
     * The view type is ignored because every row uses the same layout; the row is inflated against
     * the parent without attaching it.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_divide_settle_statistics, viewGroup, false);
        DivideSettleStatisticsAdapter.ViewHolder viewHolder = new DivideSettleStatisticsAdapter.ViewHolder(v);
        return viewHolder;
    }

    /**
     * Recycled holders keep the text, color, listener and background of their last item, so each
     * of these is set on every bind.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder detailViewHolder, int position) {
        DivideSettleStatisticsAdapter.ViewHolder viewHolder = (DivideSettleStatisticsAdapter.ViewHolder) detailViewHolder;

        // Captured by the click listeners below, so a click reports the record that was bound
        // here, even if the list has changed since.
        DivideSettleStatisticsListBean.ContentBean itemData = list.get(position);
        viewHolder.mContent1View.setText(Utils.setString(itemData.getOutBranchOrg()));
        viewHolder.mContent2View.setText(Utils.setString(itemData.getInBranchOrg()));
        viewHolder.mContent3View.setText(Utils.setString(itemData.getOutAmount()));
        viewHolder.mContent4View.setText(Utils.setString(itemData.getBalanceAmouont()));
        viewHolder.mContent5View.setText(Utils.setString(itemData.getTotalSettleAmount()));
        viewHolder.mContent6View.setText(Utils.setString(itemData.getSettleTransportCharge()));
        viewHolder.mContent6_1View.setText(Utils.setString(itemData.getRebateFee()));
        viewHolder.mContent7View.setText(Utils.setString(itemData.getSettlePremiumFee()));
        viewHolder.mContent8View.setText(Utils.setString(itemData.getSettleReceiveFee()));
        viewHolder.mContent9View.setText(Utils.setString(itemData.getSettleDeliverFee()));

        // This runs after the plain setText above, so the text shown in columns 3 and 4 is
        // whatever setTextAndColor returns, for example "-" when the value is null.
        viewHolder.mContent3View.setText(setTextAndColor(itemData.getOutAmount(), viewHolder.mContent3View, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read when the click happens, not when the row is bound, so a
                // callback set after binding still receives clicks; with none set, a click does
                // nothing.
                if(clickItemListener != null){
                    clickItemListener.onItemClick(itemData, "outAmount");
                }
            }
        }));
        // The tag "balanceAmount" tells the callback that the balance column was clicked rather
        // than the out column.
        viewHolder.mContent4View.setText(setTextAndColor(itemData.getBalanceAmouont(), viewHolder.mContent4View, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(clickItemListener != null){
                    clickItemListener.onItemClick(itemData, "balanceAmount");
                }
            }
        }));

        // Odd positions get the hint color and even positions get white, giving striped rows; both
        // branches are needed for recycled rows.
        if (position % 2 == 1) {//单数背景色
            viewHolder.itemView.setBackgroundResource(R.color.contentHintColor);
        } else {
            viewHolder.itemView.setBackgroundResource(R.color.colorWhite);
        }
        // All ten columns get the same width of 140, which setWidth reduces to 139 before
        // converting.
        setWidth(viewHolder.mContent1View, 140);
        setWidth(viewHolder.mContent2View, 140);
        setWidth(viewHolder.mContent3View, 140);
        setWidth(viewHolder.mContent4View, 140);
        setWidth(viewHolder.mContent5View, 140);
        setWidth(viewHolder.mContent6View, 140);
        setWidth(viewHolder.mContent6_1View, 140);
        setWidth(viewHolder.mContent7View, 140);
        setWidth(viewHolder.mContent8View, 140);
        setWidth(viewHolder.mContent9View, 140);
    }

    /**
     * Returns the cell text and sets the cell's color and click behavior. The color is reset to
     * the default first, so a blue cell from an earlier item is cleared.
     */
    public String setTextAndColor(BigDecimal text, TextView textView, View.OnClickListener listener) {
        textView.setTextColor(mContext.getResources().getColor(R.color.colorBlack_2));
        // recycled views must not keep the click handler of a previous item
        textView.setOnClickListener(null);
        if (text == null) {
            return "-";
        } else if (TextUtils.isEmpty(text + "")) {
            return "-";
        } else {
            // intValue() drops the fraction: 3.75 turns blue and clickable, while 0.99 and any
            // negative value stay the default color and are not clickable; the full value is
            // returned either way.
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
     * The cast requires the cell's parent in the row layout to be a LinearLayout.
     */
    private void setWidth(View view, int width) {
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) view.getLayoutParams(); //取控件当前的布局参数
        linearParams.width = Utils.dp2px(mContext, width - 1);// 控件的宽度
        view.setLayoutParams(linearParams); //使设置好的布局参数应用到控件上
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Column views of one summary row, bound by ButterKnife in the constructor.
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
        @BindView(R.id.item_divide_settle_content8)
        TextView mContent8View;
        @BindView(R.id.item_divide_settle_content9)
        TextView mContent9View;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Receives the clicked record and the tag "outAmount" or "balanceAmount" naming the column.
     */
    public interface ClickItemListener {
        void onItemClick(DivideSettleStatisticsListBean.ContentBean center, String method);
    }
}
