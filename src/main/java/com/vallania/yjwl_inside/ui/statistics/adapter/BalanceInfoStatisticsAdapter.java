/*
 * Feeds a RecyclerView with balance-detail rows, each showing creation time, amount type, amount
 * and balance in four fixed-width cells. Callers refill the backing list through update, addData
 * or removeAll, and each of these triggers a full refresh. onBindViewHolder then reads the bean at
 * the row position. When the row has an amount, the amount cell is styled through setTextAndColor
 * and becomes clickable. A tap forwards the bean, tagged "balance_info", to the listener from
 * setClickItemListener, which must be set before any amount cell is tapped.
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
import com.vallania.yjwl_inside.bean.BalanceStatisticsBean;
import com.vallania.yjwl_inside.utils.Utils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class BalanceInfoStatisticsAdapter extends RecyclerView.Adapter{
    /**
     * Owned by the adapter: addData and update copy entries into it, so later changes to the
     * caller's list are not shown.
     */
    protected List<BalanceStatisticsBean> list = new ArrayList<>();
    Context          mContext;
    private ClickItemListener clickItemListener = null;


    public BalanceInfoStatisticsAdapter(Context context)
    {
        mContext = context;
    }

    /**
     * Appends after the existing rows; for example, 10 rows plus 5 gives positions 0 to 14. A null
     * argument throws from addAll.
     */
    public void addData(List<BalanceStatisticsBean> list)
    {
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    public void removeAll()
    {
        list.clear();
        notifyDataSetChanged();

    }

    /**
     * Replaces every row with the given ones. The null branch covers the protected field having
     * been set to null elsewhere.
     */
    public void update(List<BalanceStatisticsBean> list)
    {
        if (this.list != null)
        {
            this.list.clear();
        }
        else
        {
            this.list = new ArrayList<>();
        }
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Returns the live backing list rather than a copy, so edits to it change the rows without
     * triggering a refresh.
     */
    public List<BalanceStatisticsBean> getContentList()
    {
        return list;
    }

    public void setClickItemListener(ClickItemListener mclickItemListener)
    {
        clickItemListener = mclickItemListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType)
    {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_balance_info_content, viewGroup, false);
        ViewHolder viewHolder = new ViewHolder(v);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder detailViewHolder, int position)
    {
        // 获取对应于当前位置项的数据
        ViewHolder viewHolder = (ViewHolder) detailViewHolder;

        final BalanceStatisticsBean itemData = list.get(position);

        viewHolder.mContent1View.setText(Utils.setString(itemData.getCreateTime()));
        viewHolder.mContent2View.setText(Utils.setString(itemData.getAmountTypeAsString()));

        viewHolder.mContent4View.setText(Utils.setString(itemData.getBalance()));
        // setTextAndColor both styles the cell and returns its text. The click handler captures
        // itemData, so a tap reports the bean bound at that moment.
        viewHolder.mContent3View.setText(setTextAndColor(itemData.getAmount(), viewHolder.mContent3View, new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                clickItemListener.onItemClick(itemData, "balance_info");
            }
        }));


        // Both branches set a colour because a recycled holder would otherwise keep the previous
        // row's background; for example, position 3 is odd and gets the hint colour.
        if (position % 2 == 1)
        {
            viewHolder.itemView.setBackgroundResource(R.color.contentHintColor);
        }
        else
        {
            viewHolder.itemView.setBackgroundResource(R.color.colorWhite);
        }

        // Widths in dp are reapplied on every bind. setWidth subtracts one, so 160 becomes 159 dp
        // before conversion.
        setWidth(viewHolder.mContent1View, 160);
        setWidth(viewHolder.mContent2View, 120);
        setWidth(viewHolder.mContent3View, 120);
        setWidth(viewHolder.mContent4View, 120);
    }

    /**
     * Resets colour and click listener first, so a reused cell never keeps a previous row's blue
     * style or handler. A null value yields "-" in the default colour. Otherwise the result is the
     * BigDecimal string in blue; for example, 12.50 shows as "12.50".
     */
    public String setTextAndColor(BigDecimal text, TextView textView, View.OnClickListener listener)
    {
        textView.setTextColor(mContext.getResources().getColor(R.color.colorBlack_2));
        // 清除复用视图上残留的点击事件
        textView.setOnClickListener(null);
        if (text == null)
        {
            return "-";
        }

        if (TextUtils.isEmpty(text.toString()))
        {
            return "-";
        }

        textView.setTextColor(mContext.getResources().getColor(R.color.colorBlue));
        if (listener != null)
        {
            textView.setOnClickListener(listener);
        }
        return text.toString();
    }

    private void setWidth(View view, int width)
    {
        // The cast requires the cell's parent to be a LinearLayout, otherwise it throws
        // ClassCastException.
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) view.getLayoutParams(); //取控件当前的布局参数
        linearParams.width = Utils.dp2px(mContext, width - 1);// 控件的宽强制设成
        view.setLayoutParams(linearParams); //使设置好的布局参数应用到控件
    }

    @Override
    public int getItemCount()
    {
        return list.size();
    }

    /**
     * Holder whose four cells ButterKnife fills by id in the constructor, before any bind reads
     * them.
     */
    class ViewHolder extends RecyclerView.ViewHolder
    {
        @BindView(R.id.item_balance_info_content1)
        TextView mContent1View;
        @BindView(R.id.item_balance_info_content2)
        TextView mContent2View;
        @BindView(R.id.item_balance_info_content3)
        TextView mContent3View;
        @BindView(R.id.item_balance_info_content4)
        TextView mContent4View;

        ViewHolder(View view)
        {
            super(view);
            ButterKnife.bind(this, view);

        }


    }

    /**
     * Receives the tapped row's bean and a string naming the adapter that sent it.
     */
    public interface ClickItemListener
    {
        void onItemClick(BalanceStatisticsBean itemData, String method);
    }

}
