/*
 * Lists drivers with their organization, branch organization, balance, status, modifier and
 * modifying organization as striped rows, one per DriverBalanceStatisticsBean. Rows are replaced
 * with update, appended with addData or emptied with removeAll, and each change redraws the whole
 * list. The balance column goes through setTextAndColor: any present balance turns blue and
 * tappable, and a tap passes that row's bean and the tag "balance" to the ClickItemListener. Each
 * bind also sets the row background by position parity and a fixed dp width per column.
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

public class DriverBalanceStatisticsAdapter extends RecyclerView.Adapter {
    /**
     * Supplies colors in setTextAndColor and the dp conversion in setWidth.
     */
    Context mContext;

    /**
     * Must be set before a present balance is tapped, since the click handler calls it without a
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

    public DriverBalanceStatisticsAdapter(Context context) {
        mContext = context;
    }

    /**
     * 添加更多数据  不清空之前数据
     */
    public void addData(List<DriverBalanceStatisticsBean> list) {
        // A null argument makes addAll throw; on success every row is rebound, not only the new
        // ones.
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
     * Returns the live backing list; changes made through it show only after a notify call.
     */
    public List<DriverBalanceStatisticsBean> getContentList() {
        return this.list;
    }

    public void setClickItemListener(ClickItemListener mclickItemListener) {
        this.clickItemListener = mclickItemListener;
    }

    /**
     * Seven text columns, filled from the row layout by ButterKnife.bind.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_driver_balance_content1)
        TextView mContent1View;
        @BindView(R.id.item_driver_balance_content2)
        TextView mContent2View;
        @BindView(R.id.item_driver_balance_content3)
        TextView mContent3View;
        @BindView(R.id.item_driver_balance_content4)
        TextView mContent4View;
        @BindView(R.id.item_driver_balance_content5)
        TextView mContent5View;
        @BindView(R.id.item_driver_balance_content6)
        TextView mContent6View;
        @BindView(R.id.item_driver_balance_content7)
        TextView mContent7View;

        ViewHolder(View view) {
            super(view);
            // Fills the annotated fields; a missing id fails here rather than at bind time.
            ButterKnife.bind(this, view);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // Passing the parent with attachToRoot false lets the row's XML layout params apply while
        // RecyclerView attaches the row.
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_driver_balance_content, viewGroup, false);
        ViewHolder viewHolder = new ViewHolder(v);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder detailViewHolder, int position) {
        // The cast holds because onCreateViewHolder only creates this ViewHolder type.
        ViewHolder viewHolder = (ViewHolder)detailViewHolder;
        final DriverBalanceStatisticsBean itemData = list.get(position);

        viewHolder.mContent1View.setText(Utils.setString(itemData.getDriverName()));
        viewHolder.mContent2View.setText(Utils.setString(itemData.getOrgName()));
        viewHolder.mContent3View.setText(Utils.setString(itemData.getBranchOrgName()));
        // setTextAndColor sets the text, color and click handler together, so it runs on every
        // bind to reset recycled rows; the listener captures this row's bean.
        viewHolder.mContent4View.setText(setTextAndColor(itemData.getBalance(), viewHolder.mContent4View, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The fixed tag "balance" tells the listener which kind of row was tapped.
                clickItemListener.onItemClick(itemData,"balance");
            }
        }));
        // The status column shows the bean's string form of its status.
        viewHolder.mContent5View.setText(Utils.setString(itemData.getStatusAsString()));
        viewHolder.mContent6View.setText(Utils.setString(itemData.getModifier()));
        viewHolder.mContent7View.setText(Utils.setString(itemData.getModifyOrg()));

        // Odd positions get the hint color and even ones white: position 3 is hinted, position 4
        // white.
        if (position % 2 == 1) {
            viewHolder.itemView.setBackgroundResource(R.color.contentHintColor);
        } else {
            viewHolder.itemView.setBackgroundResource(R.color.colorWhite);
        }

        // Widths are in dp; setWidth takes one off each, so 111 is converted as 110.
        setWidth(viewHolder.mContent1View, 111);
        setWidth(viewHolder.mContent2View, 120);
        setWidth(viewHolder.mContent3View, 120);
        setWidth(viewHolder.mContent4View, 120);
        setWidth(viewHolder.mContent5View, 111);
        setWidth(viewHolder.mContent6View, 160);
        setWidth(viewHolder.mContent7View, 120);
    }

    /**
     * Resets the color to black and removes any listener first, so a recycled view that showed a
     * tappable balance does not keep it when the new one is null. Null gives "-" and stays
     * untappable; any other value, zero or negative included, is shown in blue with the listener
     * attached.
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
        // One dp is taken off before Utils.dp2px: 120 is converted as 119.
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
