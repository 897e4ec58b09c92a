/*
 * Shows settlement detail rows as an eight-column striped table. The columns are four
 * organizations followed by four settlement amounts from a ContentBean. Rows arrive through
 * update, addData or removeAll, and each of these redraws the whole list. onBindViewHolder formats
 * every value through Utils.setString, stripes odd rows, and sets fixed dp widths per column.
 * setTextAndColor is a separate helper that formats a Long for a cell and marks positive values as
 * clickable.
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
import com.vallania.yjwl_inside.bean.CollectionSettleDetailStatisticsListBean;
import com.vallania.yjwl_inside.bean.SalesmanStatisticsBean;
import com.vallania.yjwl_inside.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class CollectionSettleDetailStatisticsAdapter extends RecyclerView.Adapter {

    /**
     * Used for dp conversion in setWidth and for colour lookups in setTextAndColor.
     */
    Context mContext;
    private ClickItemListener clickItemListener = null;
    /**
     * list - 获取订单服务详情列表
     */
    protected List<CollectionSettleDetailStatisticsListBean.ContentBean> list = new ArrayList<>();

    public CollectionSettleDetailStatisticsAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * 追加数据
     *
     * @param list
     */
    public void addData(List<CollectionSettleDetailStatisticsListBean.ContentBean> list) {
        // Appends and then redraws every row.
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    public void removeAll() {
        list.clear();
        notifyDataSetChanged();
    }

    /**
     * 更新数据
     *
     * @param list
     */
    public void update(List<CollectionSettleDetailStatisticsListBean.ContentBean> list) {
        // Clears rather than replaces, so lists obtained earlier from getContentList stay live.
        if (this.list != null) {
            this.list.clear();
        } else {
            this.list = new ArrayList<>();
        }

        this.list.addAll(list);
        notifyDataSetChanged();
    }

    public List<CollectionSettleDetailStatisticsListBean.ContentBean> getContentList() {
        return list;
    }

    public void setClickItemListener(ClickItemListener mclickItemListener) {
        this.clickItemListener = mclickItemListener;
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // attachToRoot is false because RecyclerView attaches the returned row itself.
        final View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_divide_collection_detail_statistics,
                viewGroup, false);
        final ViewHolder viewHolder = new ViewHolder(v);

        return viewHolder;
    }



    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder detailViewHolder, int position) {
        // onCreateViewHolder creates only this ViewHolder type, so the cast holds.
        ViewHolder viewHolder = (ViewHolder) detailViewHolder;

        // position is always within 0 to getItemCount() - 1.
        CollectionSettleDetailStatisticsListBean.ContentBean itemData = list.get(position);
        //取件营业部
        viewHolder.mContent1View.setText(Utils.setString(itemData.getTakeOrg()));
        //派件营业部
        viewHolder.mContent2View.setText(Utils.setString(itemData.getArriveOrg()));
        //入库营业部
        viewHolder.mContent3View.setText(Utils.setString(itemData.getInBranchOrg()));
        //出库营业部
        viewHolder.mContent4View.setText(Utils.setString(itemData.getOutBranchOrg()));
        //收入结算总金额
        viewHolder.mContent5View.setText(Utils.setString(itemData.getTotalSettleAmount()));
        //代收货款收入结算
        viewHolder.mContent6View.setText(Utils.setString(itemData.getSettleCollectAmount()));
        //代收服务费结算
        viewHolder.mContent7View.setText(Utils.setString(itemData.getSettleAgencyAmount()));
        //代收货款预收金额结算
        viewHolder.mContent8View.setText(Utils.setString(itemData.getSettleAdvanceAmount()));

        //item背景色
        if (position % 2 == 1) {
            // Odd rows get the hint colour and even rows get white. Both cases are set so recycled
            // rows lose the old stripe.
            viewHolder.itemView.setBackgroundResource(R.color.contentHintColor);
        } else {
            viewHolder.itemView.setBackgroundResource(R.color.colorWhite);
        }

        //列宽
        setWidth(viewHolder.mContent1View, 120);
        // Widths in dp are 120 and 120 for the two organizations, 140 and 140 for the branch
        // organizations, and 111 for each of the four amounts.
        setWidth(viewHolder.mContent2View, 120);
        setWidth(viewHolder.mContent3View, 140);
        setWidth(viewHolder.mContent4View, 140);
        setWidth(viewHolder.mContent5View, 111);
        setWidth(viewHolder.mContent6View, 111);
        setWidth(viewHolder.mContent7View, 111);
        setWidth(viewHolder.mContent8View, 111);
    }

    /**
     * First resets the colour to colorBlack_2, so a recycled view does not stay blue. For null it
     * returns "-". For a value above zero it turns the text blue and attaches the listener when
     * one is given. For 7L the result is blue text with "7"; for 0L it is black text with "0".
     */
    public String setTextAndColor(Long text, TextView textView, View.OnClickListener listener) {
        textView.setTextColor(mContext.getResources().getColor(R.color.colorBlack_2));
        if (text == null) {
            return "-";
        }
        if (TextUtils.isEmpty(text.toString())) {
            return "-";
        }
        // Zero and negative values keep the black colour and get no listener from this call.
        if (text > 0L) {
            textView.setTextColor(mContext.getResources().getColor(R.color.colorBlue));
            if(listener != null) {
                textView.setOnClickListener(listener);
            }
        }
        return text.toString();
    }

    /**
     * 设置列宽
     *
     * @param view
     * @param width
     */
    private void setWidth(View view, int width) {
        // Needs a LinearLayout parent, or the cast throws.
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) view.getLayoutParams(); //取控件当前的布局参数
        // Takes one dp off the requested width: 140 becomes dp2px(139).
        linearParams.width = Utils.dp2px(mContext, width - 1);

        // Setting the params again makes the view pick up the new width on its next layout.
        view.setLayoutParams(linearParams);
    }

    @Override
    public int getItemCount() {
        // Zero when no rows are loaded.
        return list.size();
    }

    /**
     * Eight cells per row, filled by id in the constructor.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_divide_settle_content1)
        TextView mContent1View;//1
        @BindView(R.id.item_divide_settle_content2)
        TextView mContent2View;//2
        @BindView(R.id.item_divide_settle_content3)
        TextView mContent3View;//3
        @BindView(R.id.item_divide_settle_content4)
        TextView mContent4View;//4
        @BindView(R.id.item_divide_settle_content5)
        TextView mContent5View;//5
        @BindView(R.id.item_divide_settle_content6)
        TextView mContent6View;//6
        @BindView(R.id.item_divide_settle_content7)
        TextView mContent7View;//7
        @BindView(R.id.item_divide_settle_content8)
        TextView mContent8View;//8

        ViewHolder(View view) {
            super(view);
            // Binding goes through the matching _ViewBinding class. The Unbinder it returns is not
            // kept, so the fields stay set for the holder's lifetime.
            ButterKnife.bind(this, view);
        }
    }

    /**
     * 明细点击
     */
    public interface ClickItemListener {
        /**
         * Receives a SalesmanStatisticsBean and a text value, unlike the ContentBean rows this
         * adapter shows.
         */
        void onItemClick(SalesmanStatisticsBean salesman, String dataText);
    }
}
