/*
 * Shows fee amount rows as a striped, table-like RecyclerView, one inflated row per ContentBean.
 * Callers replace the rows with update, append with addData or empty them with removeAll, and each
 * change redraws the whole list. Two strings fixed at construction steer binding: intoType picks
 * which amount fills column two, and type decides whether the proportion column and its divider
 * are shown. Each bind also sets the row background by position parity and gives every column a
 * fixed dp width.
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
import com.vallania.yjwl_inside.bean.DivideSettleAmoutInfoStatisticsListBean;
import com.vallania.yjwl_inside.bean.DivideSettleStatisticsListBean;
import com.vallania.yjwl_inside.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class DivideSettleStatisticsAmountInfoAdapter extends RecyclerView.Adapter {
    /**
     * Used for color lookups in setTextAndColor and for dp conversion in setWidth.
     */
    Context mContext;
    /**
     * Compared with "outAmount" in onBindViewHolder; any other value, null included, shows the
     * balance amount instead.
     */
    private String intoType;
    /**
     * Only the exact value "info" shows the proportion column; anything else hides it together
     * with its divider.
     */
    private String type;

    /**
     * Null until setClickItemListener is called.
     */
    private ClickItemListener clickItemListener = null;
    public interface ClickItemListener {
        void onItemClick(DivideSettleStatisticsListBean.ContentBean bean, String type);
    }

    /**
     * 数据源
     */
    protected List<DivideSettleAmoutInfoStatisticsListBean.ContentBean> list = new ArrayList<>();

    /**
     * Both strings are kept for the adapter's lifetime; showing a different column set needs a new
     * adapter.
     */
    public DivideSettleStatisticsAmountInfoAdapter(Context context, String intoType, String type) {
        mContext = context;
        this.intoType = intoType;
        this.type = type;
    }
    /**
     * 添加更多数据  不清空之前数据
     */
    public void addData(List<DivideSettleAmoutInfoStatisticsListBean.ContentBean> list) {
        // A null argument makes addAll throw; on success every row is rebound, not just the
        // appended range.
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
    public void update(List<DivideSettleAmoutInfoStatisticsListBean.ContentBean> list) {
        // The field is protected and could be set to null from outside; this branch recreates it
        // so addAll below has a list to fill.
        if (this.list != null) {
            this.list.clear();
        } else {
            this.list = new ArrayList<>();
        }

        // The old rows are already cleared here, so a null argument throws and leaves the list
        // empty.
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Returns the live backing list; edits made through it are not drawn until one of the notify
     * calls runs.
     */
    public List<DivideSettleAmoutInfoStatisticsListBean.ContentBean> getContentList() {
        return this.list;
    }

    public void setClickItemListener(ClickItemListener mclickItemListener) {
        this.clickItemListener = mclickItemListener;
    }

    /**
     * Holds the seven text columns plus the divider beside column three, filled by
     * ButterKnife.bind.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_divide_settle_info_content1)
        TextView mContent1View;
        @BindView(R.id.item_divide_settle_info_content2)
        TextView mContent2View;
        @BindView(R.id.item_divide_settle_info_content3)
        TextView mContent3View;
        @BindView(R.id.item_divide_settle_info_content3_line)
        View mContent3LineView;

        @BindView(R.id.item_divide_settle_info_content4)
        TextView mContent4View;
        @BindView(R.id.item_divide_settle_info_content5)
        TextView mContent5View;
        @BindView(R.id.item_divide_settle_info_content6)
        TextView mContent6View;
        @BindView(R.id.item_divide_settle_info_content7)
        TextView mContent7View;

        ViewHolder(View view) {
            super(view);
            // Fills the annotated fields from the row; a missing id fails here, before any
            // binding.
            ButterKnife.bind(this, view);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // Passing the parent with attachToRoot false lets the row's XML layout params apply while
        // RecyclerView does the attaching.
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_divide_settle_statistics_amount_info, viewGroup, false);
        ViewHolder viewHolder = new ViewHolder(v);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder detailViewHolder, int position) {
        // The cast holds because onCreateViewHolder only ever returns this ViewHolder type.
        ViewHolder viewHolder = (ViewHolder)detailViewHolder;
        final DivideSettleAmoutInfoStatisticsListBean.ContentBean itemData = list.get(position);

        viewHolder.mContent1View.setText(Utils.setString(itemData.getFeeName()));

        // With intoType "outAmount" column two shows outAmount, otherwise balanceAmount; column
        // four shows settleAmount in both branches.
        if ("outAmount".equals(intoType)) {
            viewHolder.mContent2View.setText(Utils.setString(itemData.getOutAmount()));
            viewHolder.mContent4View.setText(Utils.setString(itemData.getSettleAmount()));
        }else{
            viewHolder.mContent2View.setText(Utils.setString(itemData.getBalanceAmount()));
            viewHolder.mContent4View.setText(Utils.setString(itemData.getSettleAmount()));
        }
        // Visibility is set in both branches because holders are recycled and keep whatever state
        // the last bind left.
        if ("info".equals(type)) {
            viewHolder.mContent3View.setText(Utils.setString(itemData.getFeeProportion()));
            viewHolder.mContent3View.setVisibility(View.VISIBLE);
            viewHolder.mContent3LineView.setVisibility(View.VISIBLE);
        }else{
            viewHolder.mContent3View.setVisibility(View.GONE);
            viewHolder.mContent3LineView.setVisibility(View.GONE);
        }


        viewHolder.mContent5View.setText(Utils.setString(itemData.getBillingDate()));
        viewHolder.mContent6View.setText(Utils.setString(itemData.getInBranchOrg()));
        viewHolder.mContent7View.setText(Utils.setString(itemData.getOutBranchOrg()));

        // Odd positions get the hint color, even ones white: position 0 is white, 1 hinted, 2
        // white. Both branches set it because recycled rows keep their old background.
        if (position % 2 == 1) {
            viewHolder.itemView.setBackgroundResource(R.color.contentHintColor);
        } else {
            viewHolder.itemView.setBackgroundResource(R.color.colorWhite);
        }

        // Widths are in dp and setWidth subtracts one before converting, so 140 becomes 139 dp;
        // column three is sized even when hidden, where GONE takes no space anyway.
        setWidth(viewHolder.mContent1View, 140);
        setWidth(viewHolder.mContent2View, 120);
        setWidth(viewHolder.mContent3View, 111);
        setWidth(viewHolder.mContent4View, 140);
        setWidth(viewHolder.mContent5View, 160);
        setWidth(viewHolder.mContent6View, 140);
        setWidth(viewHolder.mContent7View, 140);
    }

    /**
     * Resets the color to colorBlack_2, returns "-" for null, and only for values above zero turns
     * the text blue and attaches the listener. For example 5 gives "5" in blue, while 0 or -3 give
     * "0" or "-3" in black.
     */
    public String setTextAndColor(Long text, TextView textView, View.OnClickListener listener) {
        textView.setTextColor(mContext.getResources().getColor(R.color.colorBlack_2));
        if (text == null) {
            return "-";
        }
        if (TextUtils.isEmpty(text.toString())) {
            return "-";
        }
        if (text > 0) {
            textView.setTextColor(mContext.getResources().getColor(R.color.colorBlue));
            if (listener != null) {
                textView.setOnClickListener(listener);
            }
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
        // One dp is taken off before Utils.dp2px: a width of 120 is converted as 119.
        linearParams.width = Utils.dp2px(mContext, (width - 1));
        view.setLayoutParams(linearParams);
    }

    @Override
    public int getItemCount() {
        // The row count follows the backing list, so it changes only through the list methods
        // above or edits via getContentList.
        return list.size();
    }
}
