/*
 * Shows batch content beans as striped table rows in a RecyclerView, one fixed-width TextView cell
 * per bean field. Callers fill the backing list with addData (append), update (replace) or
 * removeAll, and each of these ends in a full notifyDataSetChanged. onCreateViewHolder inflates a
 * row whose ten TextViews ButterKnife binds. onBindViewHolder then writes the bean fields into
 * them, turns the phone cell into a click target keyed by the order number, colours odd rows and
 * sets every column width. setTextAndColor is a separate helper that turns a Long into display
 * text and highlights positive values.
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
import com.vallania.yjwl_inside.bean.AdvanceBatchInfoStatisticsListBean;
import com.vallania.yjwl_inside.bean.DistributionWarehousingStatisticsBean;
import com.vallania.yjwl_inside.bean.ShowPhoneType;
import com.vallania.yjwl_inside.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class AdvanceBatchInfoStatisticsAdapter extends RecyclerView.Adapter {

    /**
     * Backing rows. getContentList hands out this same list, so edits made through that reference
     * change what is shown without any notify call.
     */
    protected List<AdvanceBatchInfoStatisticsListBean.ContentBean> list = new ArrayList<>();

    public interface ClickItemListener {
        void onItemClick(DistributionWarehousingStatisticsBean item);
    }

    private ClickItemListener clickItemListener = null;

    Context mContext;

    public AdvanceBatchInfoStatisticsAdapter(Context contex) {
        mContext = contex;
    }


    /**
     * Appends to the current rows, for example a next page. A null argument throws from addAll
     * before notify runs.
     */
    public void addData(List<AdvanceBatchInfoStatisticsListBean.ContentBean> list) {
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    public void removeAll() {
        list.clear();
        notifyDataSetChanged();
    }

    /**
     * Replaces the rows by clearing and refilling the existing list, so the reference returned by
     * getContentList stays valid and sees the new contents.
     */
    public void update(List<AdvanceBatchInfoStatisticsListBean.ContentBean> list) {
        if (this.list != null) {
            this.list.clear();
        } else {
            this.list = new ArrayList<>();
        }
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Returns the live backing list, not a copy.
     */
    public List<AdvanceBatchInfoStatisticsListBean.ContentBean> getContentList(){

        return list;
    }



    public void setClickItemListener(ClickItemListener mclickItemListener) {
        this.clickItemListener = mclickItemListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_advance_batchinfo_content, viewGroup, false);
        ViewHolder viewHolder = new ViewHolder(v);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder detailViewHolder, int i) {

        // The cast holds because onCreateViewHolder only ever creates this adapter's ViewHolder.
        ViewHolder viewHolder = (ViewHolder) detailViewHolder;
        final AdvanceBatchInfoStatisticsListBean.ContentBean itemData = list.get(i);

        viewHolder.item_notpickup_tv1.setText(Utils.setString(itemData.getSignForDate()));
        viewHolder.item_notpickup_tv2.setText(Utils.setString(itemData.getAdvanceFreight()));
        viewHolder.item_notpickup_tv3.setText(Utils.setString(itemData.getAdvanceServiceCharge()));
        viewHolder.item_notpickup_tv4.setText(Utils.setString(itemData.getPracticalAdvanceFreight()));
        viewHolder.item_notpickup_tv5.setText(Utils.setString(itemData.getAdvanceFreightBankName()));
        viewHolder.item_notpickup_tv6.setText(Utils.setString(itemData.getAdvanceFreightBankAccount()));
        viewHolder.item_notpickup_tv7.setText(Utils.setString(itemData.getAdvanceFreightPhone()));
        // Reattached on every bind because holders are recycled. Each click must carry the order
        // number of the row now shown, not of an earlier one.
        Utils.setOnclickListener(mContext, viewHolder.item_notpickup_tv7, itemData.getOrderNo(), ShowPhoneType.ADVANCEFREIGHT);
        viewHolder.item_notpickup_tv8.setText(Utils.setString(itemData.getAuditDate()));
        viewHolder.item_notpickup_tv9.setText(Utils.setString(itemData.getAuditPerson()));
        viewHolder.item_notpickup_tv10.setText(Utils.setString(itemData.getOrgName()));
        // Positions 1, 3, 5 get the hint colour and 0, 2, 4 white. Both branches set a colour, so
        // a recycled row never keeps the stripe of its previous position.
        if (i % 2 == 1) {
            //奇偶行变色实现
            viewHolder.itemView.setBackgroundResource(R.color.contentHintColor);
        } else {
            viewHolder.itemView.setBackgroundResource(R.color.colorWhite);
        }
        // The first column is 160 dp and the other nine are 111 dp. setWidth takes 1 dp off each,
        // so the actual widths are 159 dp and 110 dp.
        setWidth(viewHolder.item_notpickup_tv1, 160);
        setWidth(viewHolder.item_notpickup_tv2, 111);
        setWidth(viewHolder.item_notpickup_tv3, 111);
        setWidth(viewHolder.item_notpickup_tv4, 111);
        setWidth(viewHolder.item_notpickup_tv5, 111);
        setWidth(viewHolder.item_notpickup_tv6, 111);
        setWidth(viewHolder.item_notpickup_tv7, 111);
        setWidth(viewHolder.item_notpickup_tv8, 111);
        setWidth(viewHolder.item_notpickup_tv9, 111);
        setWidth(viewHolder.item_notpickup_tv10, 111);

    }

    /**
     * @return 获取数量并设置颜色
     */
    public String setTextAndColor(Long text, TextView textView, final View.OnClickListener listener) {
        // The colour is reset to the default first, so a recycled view that was blue before does
        // not stay blue. Null gives "-". Otherwise the value's text is returned, and only values
        // above zero turn blue and get the listener: 5 gives blue "5", while 0 or -3 stay in the
        // default colour. A listener set earlier is not removed here.
        textView.setTextColor(mContext.getResources().getColor(R.color.colorBlack_2));
        if (text == null)
            return "-";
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
     * Assumes the cell's parent is a LinearLayout, since the cast fails for any other
     * LayoutParams. The width w - 1 dp is converted to pixels for the current screen, for example
     * 111 becomes 110 dp.
     */
    private void setWidth(View v, int w) {
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) v.getLayoutParams();
        linearParams.width = Utils.dp2px(mContext, w - 1);
        v.setLayoutParams(linearParams);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_notpickup_tv1)
        TextView item_notpickup_tv1;

        @BindView(R.id.item_notpickup_tv2)
        TextView item_notpickup_tv2;

        @BindView(R.id.item_notpickup_tv3)
        TextView item_notpickup_tv3;

        @BindView(R.id.item_notpickup_tv4)
        TextView item_notpickup_tv4;

        @BindView(R.id.item_notpickup_tv5)
        TextView item_notpickup_tv5;

        @BindView(R.id.item_notpickup_tv6)
        TextView item_notpickup_tv6;


        @BindView(R.id.item_notpickup_tv7)
        TextView item_notpickup_tv7;

        @BindView(R.id.item_notpickup_tv8)
        TextView item_notpickup_tv8;

        @BindView(R.id.item_notpickup_tv9)
        TextView item_notpickup_tv9;

        @BindView(R.id.item_notpickup_tv10)
        TextView item_notpickup_tv10;


        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
