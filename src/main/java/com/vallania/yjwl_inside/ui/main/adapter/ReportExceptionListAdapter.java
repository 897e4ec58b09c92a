/*
 * Shows report-exception records as RecyclerView rows, one per ReportExceptionItemBean in the
 * inherited list. createView inflates item_report_exception and wraps it in a ViewHolder whose
 * fields ButterKnife fills. convert copies the bean's order numbers, status, date, count, type,
 * remarks, organizations and image URIs into that holder. The status colors follow the status
 * code, the action button row appears only when the adapter was built with isDispose true, and the
 * result and image sections are hidden when their data is empty. Taps on the action button go to
 * an optional OnItemClickListener, and taps on an image open ShowBigImgActivity with a "url"
 * extra.
 */
package com.vallania.yjwl_inside.ui.main.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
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
import com.vallania.yjwl_inside.adapter.BaseAdapter;
import com.vallania.yjwl_inside.bean.ReportExceptionItemBean;
import com.vallania.yjwl_inside.iface.ImgListItemClickLinstener;
import com.vallania.yjwl_inside.ui.set.activity.ShowBigImgActivity;
import com.vallania.yjwl_inside.widget.MyImgListView;

import java.util.ArrayList;
import java.util.List;

public class ReportExceptionListAdapter extends BaseAdapter<ReportExceptionItemBean> {

    /**
     * Receives action button taps; it is null until setOnItemClickListener is called, and taps are
     * dropped while it is null.
     */
    OnItemClickListener mItemListener;
    /**
     * Fixed at construction: true shows the action button row on every item, and false hides it on
     * every item.
     */
    private boolean isDispose = false;

    public ReportExceptionListAdapter(Context context, String emptyString, boolean isDispose) {
        super(context, emptyString);
        this.isDispose = isDispose;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mItemListener = listener;
    }

    @Override
    protected RecyclerView.ViewHolder createView(ViewGroup parent, int viewType) {
        View view = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.item_report_exception, parent, false);
        return new ViewHolder(view);
    }

    @Override
    protected void convert(RecyclerView.ViewHolder holder, final int position) {

        // The cast is guarded, so a holder of any other type is left untouched and nothing is
        // bound to it.
        if (holder instanceof ViewHolder) {
            ViewHolder viewHolder = (ViewHolder) holder;
            final ReportExceptionItemBean bean = list.get(position);

            viewHolder.mOrderNoView.setText(bean.getOrderNo());

            viewHolder.mResultLayout.setVisibility(View.VISIBLE);

            // Both branches set visibility because holders are recycled between positions.
            if (isDispose) {
                viewHolder.mBtnLayout.setVisibility(View.VISIBLE);
            } else {
                viewHolder.mBtnLayout.setVisibility(View.GONE);
            }
            // Putting the constant first means a null status matches no branch instead of
            // throwing.
            if ("DEAL".equals(bean.getStatus())) {
                viewHolder.mStatusView.setBackground(mContext.getResources().getDrawable(R.drawable.shape_textbg_green_16));
                viewHolder.mStatusView.setTextColor(mContext.getResources().getColor(R.color.colorGreen));
            } else if ("NORMAL".equals(bean.getStatus())) {
                viewHolder.mStatusView.setBackground(mContext.getResources().getDrawable(R.drawable.shape_textbg_blue_16));
                viewHolder.mStatusView.setTextColor(mContext.getResources().getColor(R.color.colorBlue));
            } else if ("CANCEL".equals(bean.getStatus())) {
                viewHolder.mStatusView.setBackground(mContext.getResources().getDrawable(R.drawable.shape_textbg_red_16));
                viewHolder.mStatusView.setTextColor(mContext.getResources().getColor(R.color.colorRed));
            } else if ("FINISH".equals(bean.getStatus())) {
                viewHolder.mStatusView.setBackground(mContext.getResources().getDrawable(R.drawable.shape_textbg_gray_16));
                viewHolder.mStatusView.setTextColor(mContext.getResources().getColor(R.color.grgray));
            }
            // The displayed text comes from getStatusAsString, which is separate from the raw code
            // used above to pick the colors.
            viewHolder.mStatusView.setText(bean.getStatusAsString());

            viewHolder.mOrderNoSubView.setText(bean.getExceptionOrderSub());
            viewHolder.mTimeView.setText(bean.getReportDate());
            // The count is shown with the unit character appended; for example, 3 becomes "3件".
            viewHolder.mNumView.setText(bean.getExceptionNum() + "件");
            viewHolder.mTypeView.setText(bean.getExceptionType());
            viewHolder.mRemarkView.setText(bean.getRemark());
            // TextUtils.isEmpty treats both null and "" as empty, so the result section shows only
            // when the deal remark has text.
            if (!TextUtils.isEmpty(bean.getDealRemark())) {
                viewHolder.mResultView.setText(bean.getDealRemark());
                viewHolder.mResultLayout.setVisibility(View.VISIBLE);
            } else {
                viewHolder.mResultLayout.setVisibility(View.GONE);
            }
            viewHolder.mMainOrgView.setText(bean.getDutyOrgs());
            viewHolder.mOrgView.setText(bean.getMinorOrgs());

            // A new list is built on every bind and captured by the image click listener below, so
            // each row's listener opens images from its own bean.
            final List<Uri> list_image = new ArrayList<>();
            list_image.clear();
            if (bean.getImgs() != null && bean.getImgs().size() > 0) {
                for (String s : bean.getImgs()) {
                    Uri uri = Uri.parse(s);
                    list_image.add(uri);
                }
            }

            // With a null or empty image list, the image layout is hidden, and the image view is
            // neither updated nor given a listener.
            if (bean.getImgs() == null || bean.getImgs().size() <= 0) {
                viewHolder.mMainOrgLayout.setVisibility(View.GONE);
            } else {
                viewHolder.mMainOrgLayout.setVisibility(View.VISIBLE);
                viewHolder.mImageView.update(list_image);
                viewHolder.mImageView.setMaxSize(list_image.size()); // 放开图片限制
                // Remove controls are turned off, which matches the empty onRemoveClick below.
                viewHolder.mImageView.isShowRemove(false);
                viewHolder.mImageView.setImgListItemClickListener(new ImgListItemClickLinstener() {
                    @Override
                    public void onRemoveClick(Uri itemData, int position) {

                    }

                    @Override
                    public void onItemClick(Uri itemData, int position) {
                        if (list_image.size() > 0) {
                            Intent intent = new Intent(mContext, ShowBigImgActivity.class);
                            // Passes the URI at position - 1 as a string extra named "url"; for
                            // example, a reported position of 1 opens the first image in
                            // list_image.
                            intent.putExtra("url", list_image.get(position - 1).toString());
                            mContext.startActivity(intent);
                        }
                    }

                    @Override
                    public void onShowMoreClick() {

                    }
                });
            }

            // The lambda reads the bean again from list when clicked, using the position captured
            // at bind time, and also reads the listener field at click time.
            viewHolder.mBtnView.setOnClickListener(v -> {
                if (mItemListener != null) {
                    mItemListener.onItemClick(list.get(position), position);
                }
            });
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_report_exception_orderNo)
        TextView mOrderNoView;
        @BindView(R.id.item_report_exception_status)
        TextView mStatusView;
        @BindView(R.id.item_report_exception_orderNo_sub)
        TextView mOrderNoSubView;
        @BindView(R.id.item_report_exception_time)
        TextView mTimeView;
        @BindView(R.id.item_report_exception_num)
        TextView mNumView;
        @BindView(R.id.item_report_exception_type)
        TextView mTypeView;
        @BindView(R.id.item_report_exception_remark)
        TextView mRemarkView;
        @BindView(R.id.item_report_exception_image)
        MyImgListView mImageView;
        @BindView(R.id.item_report_exception_image_layout)
        LinearLayout mMainOrgLayout;
        @BindView(R.id.item_report_exception_main_org)
        TextView mMainOrgView;
        @BindView(R.id.item_report_exception_org)
        TextView mOrgView;
        @BindView(R.id.item_report_exception_btn)
        TextView mBtnView;
        @BindView(R.id.item_report_exception_layout)
        LinearLayout mBtnLayout;
        @BindView(R.id.item_report_exception_result_layout)
        LinearLayout mResultLayout;
        @BindView(R.id.item_report_exception_result)
        TextView mResultView;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Called with the bean and the adapter position of the row whose action button was tapped.
     */
    public interface OnItemClickListener {
        void onItemClick(ReportExceptionItemBean itemData, int position);
    }
}
