/*
 * Lists a driver's balance records as striped rows with time, business type, amount and balance
 * columns, one row per DriverBalanceStatisticsBean. Rows enter through update or addData and every
 * change redraws the list. The amount column goes through setTextAndColor, which makes it blue and
 * tappable whenever an amount is present; a tap passes that row's bean and the tag "balance_info"
 * to the registered ClickItemListener. Every column gets a fixed dp width on each bind.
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
import com.vallania.yjwl_inside.bean.DriverBalanceStatisticsBean;
import com.vallania.yjwl_inside.utils.Utils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class DriverBalanceInfoStatisticsAdapter extends RecyclerView.Adapter {
    Context mContext;

    /**
     * Must be set before a present amount is tapped, since the click handler calls it without a
     * null check.
     */
    private ClickItemListener clickItemListener = null;
    public interface ClickItemListener {
        void onItemClick(DriverBalanceStatisticsBean bean, String type);
    }

    /**
     * 数据源
     */
    protected List<DriverBalanceStatisticsBean> list = new ArrayList<>();

    /**
     * The context supplies colors in setTextAndColor and the dp conversion in setWidth.
     */
    public DriverBalanceInfoStatisticsAdapter(Context context) {
        mContext = context;
    }

    /**
     * 添加更多数据  不清空之前数据
     */
    public void addData(List<DriverBalanceStatisticsBean> list) {
        // A null argument makes addAll throw; on success the whole list is rebound.
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * 移除所有数据
     **/
    public void removeAll() {
        list.clear();
        notifyDataSetChanged();
    }

    /**
     * 更新数据  清空之前数据
     **/
    public void update(List<DriverBalanceStatisticsBean> list) {
        // The field is protected and could be nulled from outside; this branch recreates it before
        // refilling.
        if (this.list != null) {
            this.list.clear();
        } else {
            this.list = new ArrayList<>();
        }

        this.list.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Returns the live backing list; changes made through it are not drawn until a notify call.
     */
    public List<DriverBalanceStatisticsBean> getContentList() {
        return this.list;
    }

    public void setClickItemListener(ClickItemListener mclickItemListener) {
        this.clickItemListener = mclickItemListener;
    }

    /**
     * Four text columns, filled from the row layout by ButterKnife.bind.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_balance_info_content1)
        TextView mContent1View;
        @BindView(R.id.item_balance_info_content2)
        TextView mContent2View;
        @BindView(R.id.item_balance_info_content3)
        TextView mContent3View;
        @BindView(R.id.item_balance_info_content4)
        TextView mContent4View;
        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_balance_info_content, viewGroup, false);
        ViewHolder viewHolder = new ViewHolder(v);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder detailViewHolder, int position) {
        // The cast holds because onCreateViewHolder only creates this ViewHolder type.
        ViewHolder viewHolder = (ViewHolder)detailViewHolder;
        final DriverBalanceStatisticsBean itemData = list.get(position);

        viewHolder.mContent1View.setText(Utils.setString(itemData.getCreateTime()));
        viewHolder.mContent2View.setText(Utils.setString(itemData.getBusinessTypeAsString()));
        viewHolder.mContent4View.setText(Utils.setString(itemData.getBalance()));
        // setTextAndColor sets both the text and the view's color and click handler, so it runs on
        // every bind to reset recycled rows; the listener captures this row's bean.
        viewHolder.mContent3View.setText(setTextAndColor(itemData.getAmount(), viewHolder.mContent3View, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The fixed tag "balance_info" tells the listener which kind of row was tapped.
                clickItemListener.onItemClick(itemData,"balance_info");
            }
        }));

        // Odd positions get the hint color and even ones white; both branches are needed because
        // recycled rows keep their old background.
        if (position % 2 == 1) {
            viewHolder.itemView.setBackgroundResource(R.color.contentHintColor);
        } else {
            viewHolder.itemView.setBackgroundResource(R.color.colorWhite);
        }

        // Widths are in dp; setWidth takes one off, so 160 is converted as 159.
        setWidth(viewHolder.mContent1View, 160);
        setWidth(viewHolder.mContent2View, 120);
        setWidth(viewHolder.mContent3View, 120);
        setWidth(viewHolder.mContent4View, 120);
    }

    /**
     * Resets the color to black and removes any listener first, so a recycled view that showed a
     * tappable amount does not keep it when the new amount is null. Null gives "-" and stays
     * untappable; 12.50 gives "12.50" in blue with the listener. Unlike the sign check in the fee
     * adapter, zero and negative amounts are also blue here. BigDecimal.toString may use exponent
     * form, such as 1E+3.
     */
    public String setTextAndColor(BigDecimal text, TextView textView, View.OnClickListener listener) {
        textView.setTextColor(mContext.getResources().getColor(R.color.colorBlack_2));
        textView.setOnClickListener(null);
        if (text == null) {
            return "-";
        }
        if (TextUtils.isEmpty(text.toString())) {
            return "-";
        }
        textView.setTextColor(mContext.getResources().getColor(R.color.colorBlue));
        if (listener != null) {
            textView.setOnClickListener(listener);
        }
        return text.toString();
    }

    /**
     * 动态宽度单位：dp
     **/
    private void setWidth(View view, int width) {
        // The cast requires the view's parent to be a LinearLayout; any other parent throws
        // ClassCastException.
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) view.getLayoutParams();
        linearParams.width = Utils.dp2px(mContext, (width - 1));
        view.setLayoutParams(linearParams);
    }

    @Override
    public int getItemCount() {
        // The row count follows the backing list as changed by the methods above or through
        // getContentList.
        return list.size();
    }
}
