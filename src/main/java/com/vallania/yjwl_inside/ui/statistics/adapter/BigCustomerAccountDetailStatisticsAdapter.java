/*
 * Shows a list of big-customer account detail records in a RecyclerView, one row per ContentBean
 * with about thirty columns. Callers fill the single backing list with addData (append), update
 * (replace) or removeAll (clear), and each of these triggers a full notifyDataSetChanged.
 * onCreateViewHolder inflates item_bigaccount_detail_content, and the ViewHolder binds its
 * TextViews through ButterKnife. onBindViewHolder copies the record's fields into the cells and
 * hooks phone click handlers onto two cells. It also shows or hides two settlement columns
 * according to the isSettled flag fixed at construction, stripes alternate rows, and forces fixed
 * dp widths on most cells.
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
import com.vallania.yjwl_inside.bean.ShowPhoneType;
import com.vallania.yjwl_inside.bean.socket.BigCustomerAccountDetailStatisticsListBean;
import com.vallania.yjwl_inside.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class BigCustomerAccountDetailStatisticsAdapter extends RecyclerView.Adapter {

    /**
     * Used for the phone click handlers, for colour lookups in setTextAndColor and for the dp
     * conversion in setWidth.
     */
    Context mContext;//上下文
    /**
     * The only data source: getItemCount and onBindViewHolder read it by position, so its size
     * must match what the RecyclerView was last notified of.
     */
    protected List<BigCustomerAccountDetailStatisticsListBean.ContentBean> list = new ArrayList<>();
    /**
     * Set once in the constructor. When true, rows show the void date and settle remark cells
     * (tv28, tv29); when false, those cells are hidden.
     */
    private boolean isSettled;

    public BigCustomerAccountDetailStatisticsAdapter(Context context,boolean isSettled) {
        this.mContext = context;
        this.isSettled = isSettled;
    }

    /**
     * Appends after existing rows, so a duplicate record shows twice. A null argument makes
     * ArrayList.addAll throw NullPointerException before any notification.
     */
    public void addData(List<BigCustomerAccountDetailStatisticsListBean.ContentBean> data) {
        this.list.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * Empties the list in place; the same list object stays in use.
     */
    public void removeAll() {
        this.list.clear();
        notifyDataSetChanged();
    }

    /**
     * Replaces the contents in place rather than swapping the list object. Passing the list
     * returned by getContentList clears it first, so nothing is added back and the adapter ends up
     * empty.
     */
    public void update(List<BigCustomerAccountDetailStatisticsListBean.ContentBean> list) {
        if (this.list != null){
            this.list.clear();
        }else {
            this.list = new ArrayList<>();
        }
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Returns the live list, not a copy. Changes made through it are not announced to the
     * RecyclerView until one of the notifying methods is called.
     */
    public List<BigCustomerAccountDetailStatisticsListBean.ContentBean> getContentList() {
        return list;
    }

    /**
     * Every row uses the same layout regardless of viewType. Passing false for attachToRoot leaves
     * adding the view to the RecyclerView, as it requires.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_bigaccount_detail_content, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    /**
     * Sets every cell on each bind. Holders are recycled, so any cell left unset would keep text,
     * visibility or background from the record previously shown in it.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder detailViewHolder = (ViewHolder)holder;
        // Reads the record straight from the backing list at the adapter position.
        final BigCustomerAccountDetailStatisticsListBean.ContentBean itemData = list.get(position);
        // Every text cell is filled through Utils.setString, applied to the matching getter of the
        // record.
        detailViewHolder.item_bigaccount_detail_tv1.setText(Utils.setString(itemData.getCustomerNo()));
        detailViewHolder.item_bigaccount_detail_tv2.setText(Utils.setString(itemData.getCustomerName()));
        detailViewHolder.item_bigaccount_detail_tv3.setText(Utils.setString(itemData.getBillingDate()));
        detailViewHolder.item_bigaccount_detail_tv4.setText(Utils.setString(itemData.getTakeOrg()));
        detailViewHolder.item_bigaccount_detail_tv5.setText(Utils.setString(itemData.getArriveOrg()));
        detailViewHolder.item_bigaccount_detail_tv6.setText(Utils.setString(itemData.getNum()));
        detailViewHolder.item_bigaccount_detail_tv6_1.setText(Utils.setString(itemData.getWeight()));
        detailViewHolder.item_bigaccount_detail_tv6_2.setText(Utils.setString(itemData.getVolume()));
        detailViewHolder.item_bigaccount_detail_tv7.setText(Utils.setString(itemData.getTotalFee()));
        detailViewHolder.item_bigaccount_detail_tv8.setText(Utils.setString(itemData.getStatus()));
        detailViewHolder.item_bigaccount_detail_tv9.setText(Utils.setString(itemData.getSignDate()));
        detailViewHolder.item_bigaccount_detail_tv10.setText(Utils.setString(itemData.getSettleDate()));
        detailViewHolder.item_bigaccount_detail_tv11.setText(Utils.setString(itemData.getMonthlyFreight()));
        detailViewHolder.item_bigaccount_detail_tv12.setText(Utils.setString(itemData.getMonthlyReceiptsFee()));
        detailViewHolder.item_bigaccount_detail_tv13.setText(Utils.setString(itemData.getMonthlyReceiveFee()));
        detailViewHolder.item_bigaccount_detail_tv14.setText(Utils.setString(itemData.getMonthlyDeliverFee()));
        detailViewHolder.item_bigaccount_detail_tv15.setText(Utils.setString(itemData.getReceiptFreight()));
        detailViewHolder.item_bigaccount_detail_tv16.setText(Utils.setString(itemData.getReceiptReceiptsFee()));
        detailViewHolder.item_bigaccount_detail_tv17.setText(Utils.setString(itemData.getReceiptReceiveFee()));
        detailViewHolder.item_bigaccount_detail_tv18.setText(Utils.setString(itemData.getReceiptDeliverFee()));
        detailViewHolder.item_bigaccount_detail_tv19.setText(Utils.setString(itemData.getShipName()));
        detailViewHolder.item_bigaccount_detail_tv20.setText(Utils.setString(itemData.getShipPhone()));
        // Runs on every bind so the shipper phone cell tv20 always carries the current record's
        // order number, together with ShowPhoneType.SHIP, and never a stale one from a recycled
        // row.
        Utils.setOnclickListener(mContext,detailViewHolder.item_bigaccount_detail_tv20,itemData.getOrderNo(), ShowPhoneType.SHIP);
        detailViewHolder.item_bigaccount_detail_tv21.setText(Utils.setString(itemData.getReceiveName()));
        detailViewHolder.item_bigaccount_detail_tv22.setText(Utils.setString(itemData.getReceivePhone()));
        // Does the same for the receiver phone cell tv22, passing ShowPhoneType.RECEIVE.
        Utils.setOnclickListener(mContext,detailViewHolder.item_bigaccount_detail_tv22,itemData.getOrderNo(),ShowPhoneType.RECEIVE);
        detailViewHolder.item_bigaccount_detail_tv23.setText(Utils.setString(itemData.getReceiveMapAddress()));
        detailViewHolder.item_bigaccount_detail_tv24.setText(Utils.setString(itemData.getCreator()));
        detailViewHolder.item_bigaccount_detail_tv25.setText(Utils.setString(itemData.getRemark()));
        detailViewHolder.item_bigaccount_detail_tv26.setText(Utils.setString(itemData.getCompanyRemark()));
        detailViewHolder.item_bigaccount_detail_tv27.setText(Utils.setString(itemData.getReceiptAsString()));
        // Both branches set visibility explicitly. In the hidden branch, tv28 and tv29 are GONE,
        // so they take no width in the row, and their text is left untouched.
        if (isSettled){
            detailViewHolder.item_bigaccount_detail_tv28.setText(Utils.setString(itemData.getVoidDate()));
            detailViewHolder.item_bigaccount_detail_tv28.setVisibility(View.VISIBLE);
            detailViewHolder.item_bigaccount_detail_tv29.setText(Utils.setString(itemData.getSettleRemark()));
            detailViewHolder.item_bigaccount_detail_tv29.setVisibility(View.VISIBLE);
        }else {
            detailViewHolder.item_bigaccount_detail_tv28.setVisibility(View.GONE);
            detailViewHolder.item_bigaccount_detail_tv29.setVisibility(View.GONE);
        }
        // Stripes rows by index: position 0 is white, 1 uses contentHintColor, 2 is white again,
        // and so on. Both branches are needed because a recycled view keeps its previous
        // background.
        if (position % 2 == 1) {
            detailViewHolder.itemView.setBackgroundResource(R.color.contentHintColor);
        } else {
            detailViewHolder.itemView.setBackgroundResource(R.color.colorWhite);
        }

        // Widths are reapplied on every bind. setWidth subtracts 1 dp, so 111 becomes 110 dp and
        // 160 becomes 159 dp. Cells tv21 to tv27 are not resized here and keep their widths from
        // the layout.
        setWidth(detailViewHolder.item_bigaccount_detail_tv1,111);
        setWidth(detailViewHolder.item_bigaccount_detail_tv2,111);
        setWidth(detailViewHolder.item_bigaccount_detail_tv3,160);
        setWidth(detailViewHolder.item_bigaccount_detail_tv4,120);
        setWidth(detailViewHolder.item_bigaccount_detail_tv5,120);
        setWidth(detailViewHolder.item_bigaccount_detail_tv6,111);
        setWidth(detailViewHolder.item_bigaccount_detail_tv6_1,111);
        setWidth(detailViewHolder.item_bigaccount_detail_tv6_2,111);
        setWidth(detailViewHolder.item_bigaccount_detail_tv7,111);
        setWidth(detailViewHolder.item_bigaccount_detail_tv8,111);
        setWidth(detailViewHolder.item_bigaccount_detail_tv9,160);
        setWidth(detailViewHolder.item_bigaccount_detail_tv10,160);
        setWidth(detailViewHolder.item_bigaccount_detail_tv11,111);
        setWidth(detailViewHolder.item_bigaccount_detail_tv12,111);
        setWidth(detailViewHolder.item_bigaccount_detail_tv13,111);
        setWidth(detailViewHolder.item_bigaccount_detail_tv14,111);
        setWidth(detailViewHolder.item_bigaccount_detail_tv15,111);
        setWidth(detailViewHolder.item_bigaccount_detail_tv16,111);
        setWidth(detailViewHolder.item_bigaccount_detail_tv17,111);
        setWidth(detailViewHolder.item_bigaccount_detail_tv18,111);
        setWidth(detailViewHolder.item_bigaccount_detail_tv19,111);
        setWidth(detailViewHolder.item_bigaccount_detail_tv20,111);
        setWidth(detailViewHolder.item_bigaccount_detail_tv28,160);
        setWidth(detailViewHolder.item_bigaccount_detail_tv29,160);
    }

    /**
     * 返回显示文本，数值大于0时文字标蓝并设置点击事件
     */
    public String setTextAndColor(Long data, TextView textView, View.OnClickListener onClickListener) {
        // Resets the colour to colorBlack_2 first, so a recycled view that was blue earlier starts
        // from the default.
        textView.setTextColor(mContext.getResources().getColor(R.color.colorBlack_2));
        // A null value is shown as "-" and stays black.
        if (data == null) {
            return "-";
        }
        if (TextUtils.isEmpty(data.toString())) {
            return "-";
        }

        // Only strictly positive values turn blue and get the listener; 0 and negative values stay
        // black. With a null listener the colour still changes to blue.
        if (data > 0) {
            textView.setTextColor(mContext.getResources().getColor(R.color.colorBlue));
            if (onClickListener != null)
                textView.setOnClickListener(onClickListener);
        }
        // Returns the text without setting it, so the caller must pass the result to setText
        // itself.
        return data.toString();
    }

    /**
     * Casts to LinearLayout.LayoutParams, so the view must be a direct child of a LinearLayout;
     * any other parent causes a ClassCastException. The dp value minus 1 goes to Utils.dp2px, and
     * the result becomes the width. For example, 120 is passed as 119.
     */
    private void setWidth(View v, int dp) {
        LinearLayout.LayoutParams viewParams = (LinearLayout.LayoutParams) v.getLayoutParams();
        viewParams.width = Utils.dp2px(mContext, dp - 1);
        // Assigning the params back through setLayoutParams makes the view request a new layout
        // with the changed width.
        v.setLayoutParams(viewParams);
    }

    /**
     * Always equals the size of the backing list; there are no header or footer rows.
     */
    @Override
    public int getItemCount() {
        return list.size();
    }


    /**
     * The fields are package-private, so the ViewHolder_ViewBinding class in this package can
     * assign them directly.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_bigaccount_detail_tv1)
        TextView item_bigaccount_detail_tv1;
        @BindView(R.id.item_bigaccount_detail_tv2)
        TextView item_bigaccount_detail_tv2;
        @BindView(R.id.item_bigaccount_detail_tv3)
        TextView item_bigaccount_detail_tv3;
        @BindView(R.id.item_bigaccount_detail_tv4)
        TextView item_bigaccount_detail_tv4;
        @BindView(R.id.item_bigaccount_detail_tv5)
        TextView item_bigaccount_detail_tv5;
        @BindView(R.id.item_bigaccount_detail_tv6)
        TextView item_bigaccount_detail_tv6;
        @BindView(R.id.item_bigaccount_detail_tv6_1)
        TextView item_bigaccount_detail_tv6_1;
        @BindView(R.id.item_bigaccount_detail_tv6_2)
        TextView item_bigaccount_detail_tv6_2;
        @BindView(R.id.item_bigaccount_detail_tv7)
        TextView item_bigaccount_detail_tv7;
        @BindView(R.id.item_bigaccount_detail_tv8)
        TextView item_bigaccount_detail_tv8;
        @BindView(R.id.item_bigaccount_detail_tv9)
        TextView item_bigaccount_detail_tv9;
        @BindView(R.id.item_bigaccount_detail_tv10)
        TextView item_bigaccount_detail_tv10;
        @BindView(R.id.item_bigaccount_detail_tv11)
        TextView item_bigaccount_detail_tv11;
        @BindView(R.id.item_bigaccount_detail_tv12)
        TextView item_bigaccount_detail_tv12;
        @BindView(R.id.item_bigaccount_detail_tv13)
        TextView item_bigaccount_detail_tv13;
        @BindView(R.id.item_bigaccount_detail_tv14)
        TextView item_bigaccount_detail_tv14;
        @BindView(R.id.item_bigaccount_detail_tv15)
        TextView item_bigaccount_detail_tv15;
        @BindView(R.id.item_bigaccount_detail_tv16)
        TextView item_bigaccount_detail_tv16;
        @BindView(R.id.item_bigaccount_detail_tv17)
        TextView item_bigaccount_detail_tv17;
        @BindView(R.id.item_bigaccount_detail_tv18)
        TextView item_bigaccount_detail_tv18;
        @BindView(R.id.item_bigaccount_detail_tv19)
        TextView item_bigaccount_detail_tv19;
        @BindView(R.id.item_bigaccount_detail_tv20)
        TextView item_bigaccount_detail_tv20;
        @BindView(R.id.item_bigaccount_detail_tv21)
        TextView item_bigaccount_detail_tv21;
        @BindView(R.id.item_bigaccount_detail_tv22)
        TextView item_bigaccount_detail_tv22;
        @BindView(R.id.item_bigaccount_detail_tv23)
        TextView item_bigaccount_detail_tv23;
        @BindView(R.id.item_bigaccount_detail_tv24)
        TextView item_bigaccount_detail_tv24;
        @BindView(R.id.item_bigaccount_detail_tv25)
        TextView item_bigaccount_detail_tv25;
        @BindView(R.id.item_bigaccount_detail_tv26)
        TextView item_bigaccount_detail_tv26;
        @BindView(R.id.item_bigaccount_detail_tv27)
        TextView item_bigaccount_detail_tv27;
        @BindView(R.id.item_bigaccount_detail_tv28)
        TextView item_bigaccount_detail_tv28;
        @BindView(R.id.item_bigaccount_detail_tv29)
        TextView item_bigaccount_detail_tv29;

        ViewHolder(View view) {
            super(view);
            // Must run in the constructor, before onBindViewHolder touches any field. Without it,
            // every field would still be null.
            ButterKnife.bind(this, view);
        }
    }
}
