/*
 * Feeds a RecyclerView with balance-summary rows of six fixed-width cells: type name, branch
 * organisation, balance, withdrawable flag text, who changed it, and that person's organisation.
 * Callers refill the backing list through update, addData or removeAll, and each of these redraws
 * every row. During binding, the balance cell alone goes through setTextAndColor. When a balance
 * exists, that cell turns blue and clickable. A tap hands the row's bean, tagged "balance", to the
 * listener given to setClickItemListener, which must be set before any balance is tapped.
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

public class BalanceStatisticsAdapter extends RecyclerView.Adapter{
    /**
     * Owned by the adapter: addData and update copy entries into this list, so the caller's list
     * can change afterwards without affecting the rows.
     */
    protected List<BalanceStatisticsBean> list = new ArrayList<>();
    Context          mContext;
    private ClickItemListener clickItemListener = null;


    public BalanceStatisticsAdapter(Context context)
    {
        mContext = context;
    }

    /**
     * Appends after the current rows; for example, 4 rows plus 2 gives positions 0 to 5. A null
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
     * Replaces all rows. The else branch rebuilds the list if the protected field was set to null
     * elsewhere.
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
     * Returns the live backing list rather than a copy, so callers editing it change the rows
     * without a refresh.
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
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_balance_content, viewGroup, false);
        ViewHolder viewHolder = new ViewHolder(v);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder detailViewHolder, int position)
    {
        // 获取对应于当前位置项的数据
        ViewHolder viewHolder = (ViewHolder) detailViewHolder;

        final BalanceStatisticsBean itemData = list.get(position);

        viewHolder.mContent1View.setText(Utils.setString(itemData.getTypeName()));
        viewHolder.mContent2View.setText(Utils.setString(itemData.getBranchOrgName()));

        // The fourth cell uses the string form of the withdrawable value, while the fifth and
        // sixth show who changed it and their organisation.
        viewHolder.mContent4View.setText(Utils.setString(itemData.getCanWithdrawAsString()));
        viewHolder.mContent5View.setText(Utils.setString(itemData.getCanWithdrawModifier()));
        viewHolder.mContent6View.setText(Utils.setString(itemData.getModifierOrg()));

        // The handler captures this row's bean, so a tap reports the bean bound at that moment,
        // tagged "balance" so the listener can tell it from the detail adapter.
        viewHolder.mContent3View.setText(setTextAndColor(itemData.getBalance(), viewHolder.mContent3View, new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                clickItemListener.onItemClick(itemData, "balance");
            }
        }));


        // Both branches set a colour, so a recycled holder never keeps the previous row's stripe;
        // for example, position 0 is white and position 1 uses the hint colour.
        if (position % 2 == 1)
        {
            viewHolder.itemView.setBackgroundResource(R.color.contentHintColor);
        }
        else
        {
            viewHolder.itemView.setBackgroundResource(R.color.colorWhite);
        }

        // Widths are given in dp and reapplied on every bind. setWidth subtracts one, so 111
        // becomes 110 dp before conversion.
        setWidth(viewHolder.mContent1View, 111);
        setWidth(viewHolder.mContent2View, 120);
        setWidth(viewHolder.mContent3View, 120);
        setWidth(viewHolder.mContent4View, 111);
        setWidth(viewHolder.mContent5View, 160);
        setWidth(viewHolder.mContent6View, 120);
    }

    /**
     * Always restores the default colour and removes any old handler first, because holders are
     * reused. A null balance then returns "-" unstyled. A value such as 0 returns "0" in blue,
     * with the handler attached.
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
        // The cast requires the cell to sit inside a LinearLayout, otherwise it throws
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
     * Holder whose six cells ButterKnife fills by id in the constructor, before onBindViewHolder
     * reads them.
     */
    class ViewHolder extends RecyclerView.ViewHolder
    {
        @BindView(R.id.item_balance_content1)
        TextView mContent1View;
        @BindView(R.id.item_balance_content2)
        TextView mContent2View;
        @BindView(R.id.item_balance_content3)
        TextView mContent3View;
        @BindView(R.id.item_balance_content4)
        TextView mContent4View;
        @BindView(R.id.item_balance_content5)
        TextView mContent5View;
        @BindView(R.id.item_balance_content6)
        TextView mContent6View;

        ViewHolder(View view)
        {
            super(view);
            ButterKnife.bind(this, view);

        }


    }

    /**
     * Receives the tapped row's bean and a string naming the adapter that raised the click.
     */
    public interface ClickItemListener
    {
        void onItemClick(BalanceStatisticsBean itemData, String method);
    }

}
