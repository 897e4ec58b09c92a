/*
 * Shows per-organization check statistics, one CheckArrivalStatisticsBean.ContentBean per row of
 * item_check_arrival_statistics, read from the inherited list. convert writes the organization
 * name, date, rates and counts into the row. When a listener is registered, convert also makes
 * five blocks report the row's bean with a fixed type tag: NO_POINTS, REPLENISHMENT_POINTS, STOCK,
 * NOT_ARRIVE or SCAN_ORDER_NUM. It also makes the info icon open a popup through showCreditDialog.
 * For those taps to work, the listener must be set through setOnItemClickLitener before rows are
 * bound.
 */
package com.vallania.yjwl_inside.ui.main.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallania.yjwl_inside.R;
import com.vallania.yjwl_inside.adapter.BaseAdapter;
import com.vallania.yjwl_inside.bean.CheckArrivalStatisticsBean;
import com.vallania.yjwl_inside.utils.Utils;

/**
 * 盘点到达统计适配器
 *
 */
public class CheckArrivalStatisticsAdapter extends BaseAdapter<CheckArrivalStatisticsBean.ContentBean> {

    /**
     * Supplies the layout inflater for the popup and the context passed to Utils.dp2px.
     */
    private Activity mContext;
    private OnItemClickLitener mOnItemClickLitener;

    public CheckArrivalStatisticsAdapter(Activity context, String emptyString) {
        super(context, emptyString);
        this.mContext = context;
    }

    /**
     * Only rows bound after this call get click handlers, because convert checks the field at bind
     * time.
     */
    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    @Override
    protected RecyclerView.ViewHolder createView(ViewGroup parent, int viewType) {
        // With attachToRoot false, the row takes the RecyclerView's layout params but is not added
        // to it here.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_check_arrival_statistics, parent, false);
        return new CheckArrivalViewHolder(view);
    }

    @Override
    protected void convert(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof CheckArrivalViewHolder) {
            CheckArrivalViewHolder viewHolder = (CheckArrivalViewHolder) holder;
            // The handlers below capture this bean, so a tap reports the bean from this holder's
            // latest bind.
            CheckArrivalStatisticsBean.ContentBean itemData = list.get(position);
            // tv_item_orderno holds the checking organization's name in this adapter.
            viewHolder.tv_item_orderno.setText(itemData.getCheckOrgName());
            viewHolder.tv_item_date.setText("盘点日期：" + itemData.getCheckDate());
            // The rates are shown as the bean returns them: tv_item_rate_arrival receives
            // getRateInventory, and tv_item_rate_unxtract receives getRateArrive.
            viewHolder.tv_item_rate_arrival.setText(itemData.getRateInventory());
            viewHolder.tv_item_rate_unxtract.setText(itemData.getRateArrive());
            // Concatenating with "" turns each count into a String, so the CharSequence form of
            // setText is used.
            viewHolder.tv_item_goods_unarrival_num.setText(itemData.getNotArriveNum() + "");
            viewHolder.tv_item_goods_num.setText(itemData.getNoPoints() + "");
            viewHolder.tv_item_arrival_num.setText(itemData.getReplenishNum() + "");
            viewHolder.tv_item_check_num.setText(itemData.getStockNum() + "");

            viewHolder.tv_btn_scan_num.setText(itemData.getCheckNum() + "");

            // If no listener exists at bind time, none of the six views get a click handler, the
            // info icon included.
            if (mOnItemClickLitener != null) {
                viewHolder.ll_statistics_uncheck.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Every block sends the same bean, so the tag is the only thing telling
                        // the listener which block was tapped.
                        mOnItemClickLitener.onItemClick(itemData, "NO_POINTS");
                    }
                });

                viewHolder.ll_statistics_repair.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mOnItemClickLitener.onItemClick(itemData, "REPLENISHMENT_POINTS");
                    }
                });

                viewHolder.ll_statistics_arrival.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mOnItemClickLitener.onItemClick(itemData, "STOCK");
                    }
                });

                viewHolder.ll_statistics_unarrival.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mOnItemClickLitener.onItemClick(itemData, "NOT_ARRIVE");
                    }
                });

                viewHolder.ll_btn_scan_num.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mOnItemClickLitener.onItemClick(itemData, "SCAN_ORDER_NUM");
                    }
                });

                viewHolder.iv_info.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // v is the icon itself, so the popup is placed relative to it.
                        showCreditDialog(v);
                    }
                });


            }

        }
    }

    /**
     * Builds a new PopupWindow from mehomeinfo_dialog on every tap, 180dp wide and as tall as its
     * content, and shows it near the tapped view. The true argument makes it focusable, so it
     * takes focus while open.
     */
    private void showCreditDialog(View view) {
        // Inflated with a null root, because the popup window, not a parent view, hosts it.
        View conentView = mContext.getLayoutInflater().inflate(R.layout.mehomeinfo_dialog, null);
        int[] location = new int[2];
        // Fills location with the view's top-left corner in screen coordinates, x first and then
        // y.
        view.getLocationOnScreen(location);
        PopupWindow menuPopupWindow = new PopupWindow(conentView, Utils.dp2px(mContext, 180), ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // Any touch on the popup's content closes it. Returning false leaves the event unconsumed.
        conentView.setOnTouchListener((v, event) -> {
            if (menuPopupWindow != null && menuPopupWindow.isShowing()) {
                menuPopupWindow.dismiss();
            }
            return false;
        });
        // Placement uses absolute screen coordinates. For example, an icon at (500, 900) puts the
        // popup's top-left corner at 500 minus 60dp and 900 plus 18dp, which is left of the icon
        // and just below its top edge.
        menuPopupWindow.showAtLocation(view, Gravity.NO_GRAVITY, location[0] - Utils.dp2px(mContext, 60), location[1] + Utils.dp2px(mContext, 18));
    }

    class CheckArrivalViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_item_orderno)
        TextView tv_item_orderno;

        @BindView(R.id.tv_item_date)
        TextView tv_item_date;

        @BindView(R.id.tv_item_goods_num)
        TextView tv_item_goods_num;

        @BindView(R.id.tv_item_arrival_num)
        TextView tv_item_arrival_num;

        @BindView(R.id.tv_item_check_num)
        TextView tv_item_check_num;

        @BindView(R.id.ll_statistics_arrival)
        LinearLayout ll_statistics_arrival;

        @BindView(R.id.ll_statistics_repair)
        LinearLayout ll_statistics_repair;

        @BindView(R.id.ll_statistics_uncheck)
        LinearLayout ll_statistics_uncheck;

        @BindView(R.id.ll_statistics_unarrival)
        LinearLayout ll_statistics_unarrival;

        @BindView(R.id.tv_item_goods_unarrival_num)
        TextView tv_item_goods_unarrival_num;

        @BindView(R.id.tv_item_rate_unxtract)
        TextView tv_item_rate_unxtract;

        @BindView(R.id.tv_item_rate_arrival)
        TextView tv_item_rate_arrival;

        @BindView(R.id.iv_info)
        ImageView iv_info;

        @BindView(R.id.ll_btn_scan_num)
        LinearLayout ll_btn_scan_num;

        @BindView(R.id.tv_btn_scan_num)
        TextView tv_btn_scan_num;

        public CheckArrivalViewHolder(View itemView) {
            super(itemView);
            // Fills all fifteen @BindView fields. Each id must exist in
            // item_check_arrival_statistics.
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnItemClickLitener {
        /**
         * itemType is one of the five tags set in convert, and itemData is the bean of the row
         * that was tapped.
         */
        void onItemClick(CheckArrivalStatisticsBean.ContentBean itemData, String itemType);
    }
}
