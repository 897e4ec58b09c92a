/*
 * Shows notices as rows with a title, read status, time and rich-text content, plus a
 * payment-state badge for notices tied to a penalty. BaseAdapter supplies the list and mContext
 * and calls createView and convert. Taps on a row's detail area go to an optional
 * OnItemClickListener with the notice and its position. refreshOne replaces one notice in place
 * and redraws the list.
 */
package com.vallania.yjwl_inside.ui.main.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.vallania.yjwl_inside.R;
import com.vallania.yjwl_inside.adapter.BaseAdapter;
import com.vallania.yjwl_inside.bean.NoticebBean;
import com.vallania.yjwl_inside.utils.Utils;

public class NoticeListAdapter extends BaseAdapter<NoticebBean> {

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Public, and also settable through setOnItemClickListener; while it is null, taps are
     * ignored.
     */
    public OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(NoticebBean item, int position);
    }


    public NoticeListAdapter(Context context, String emptyString) {
        super(context, emptyString);
    }

    public class DetailViewHolder extends RecyclerView.ViewHolder {
        TextView tv_notice_title;
        TextView tv_notice_status;
        TextView tv_notice_time;
        TextView tv_notice_content;
        TextView tv_notice_fine;
        RelativeLayout tl_notice_details;

        public DetailViewHolder(View itemView) {
            super(itemView);
            tv_notice_title = itemView.findViewById(R.id.tv_notice_title);
            tv_notice_status = itemView.findViewById(R.id.tv_notice_status);
            tv_notice_time = itemView.findViewById(R.id.tv_notice_time);
            tv_notice_content = itemView.findViewById(R.id.tv_notice_content);
            tv_notice_fine = itemView.findViewById(R.id.tv_notice_fine);
            tl_notice_details = itemView.findViewById(R.id.tl_notice_details);
        }

    }

    @Override
    protected RecyclerView.ViewHolder createView(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_notice, parent, false);
        return new DetailViewHolder(v);
    }


    /**
     * Replaces the notice at position and redraws every row, not just that one. Exceptions from
     * list.set are caught and printed, so an out-of-range position leaves the list as it was.
     */
    public void refreshOne(NoticebBean item, int position) {
        try {
            if (position > list.size()) {
                return;
            }
            list.set(position, item);
            notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void convert(RecyclerView.ViewHolder viewHolder, int position) {
        DetailViewHolder detailViewHolder = (DetailViewHolder) viewHolder;
        final NoticebBean item = list.get(position);
        detailViewHolder.tv_notice_title.setText(item.getTitle());
        // getNoticeStatus true gives gray 已读 on a gray shape, and false gives red 未读 on a red
        // shape. Both branches set text, colour and background, so a recycled row never keeps the
        // other state's look.
        if (item.getNoticeStatus()) {
            detailViewHolder.tv_notice_status.setText("已读");
            detailViewHolder.tv_notice_status.setTextColor(mContext.getResources().getColor(R.color.colorGray));
            detailViewHolder.tv_notice_status.setBackgroundResource(R.drawable.shape_bg_grey_2);
        } else {
            detailViewHolder.tv_notice_status.setText("未读");
            detailViewHolder.tv_notice_status.setTextColor(mContext.getResources().getColor(R.color.colorRed));
            detailViewHolder.tv_notice_status.setBackgroundResource(R.drawable.shape_bg_red_2);
        }
        detailViewHolder.tv_notice_time.setText(item.getModifyTime());
        // Only notices of type NOTICE take their text from getTextContent; every other type uses
        // getContent. Both are parsed as HTML, so tags render as styling.
        if ("NOTICE".equals(item.getNoticeType())) {
            detailViewHolder.tv_notice_content.setText(Html.fromHtml(item.getTextContent()));
        } else {
            detailViewHolder.tv_notice_content.setText(Html.fromHtml(item.getContent()));
        }
        // The badge shows only when the notice carries a penalty number and its status is
        // NOTIFIED, PAYMENT, REFUND or VOID; any other status hides it again.
        if (!TextUtils.isEmpty(item.getPenaltyNo())) {
            detailViewHolder.tv_notice_fine.setVisibility(View.VISIBLE);
            // The constant is placed first in each comparison, so a null status falls through to
            // the hiding branch instead of throwing.
            if("NOTIFIED".equals(item.getPenaltyStatus())){
                detailViewHolder.tv_notice_fine.setText("待缴款");
                detailViewHolder.tv_notice_fine.setTextColor(mContext.getResources().getColor(R.color.colorRed));
                Drawable drawable=mContext.getResources().getDrawable(R.mipmap.icon_weijiaokuan);
                // setCompoundDrawables draws nothing unless bounds are set, so the icon is sized
                // to its own minimum width and height before it is placed left of the text.
                drawable.setBounds(0,0,drawable.getMinimumWidth(),drawable.getMinimumHeight());
                detailViewHolder.tv_notice_fine.setCompoundDrawables(drawable,null,null,null);
                // Leaves a 5dp gap between icon and text, converted to pixels for the current
                // screen.
                detailViewHolder.tv_notice_fine.setCompoundDrawablePadding(Utils.dp2px(mContext,5));
            }else if("PAYMENT".equals(item.getPenaltyStatus())){
                detailViewHolder.tv_notice_fine.setText("已缴款");
                detailViewHolder.tv_notice_fine.setTextColor(mContext.getResources().getColor(R.color.colorGreen));
                Drawable drawable=mContext.getResources().getDrawable(R.mipmap.icon_yijiaokuan);
                drawable.setBounds(0,0,drawable.getMinimumWidth(),drawable.getMinimumHeight());
                detailViewHolder.tv_notice_fine.setCompoundDrawables(drawable,null,null,null);
                detailViewHolder.tv_notice_fine.setCompoundDrawablePadding(Utils.dp2px(mContext,5));
            }else if("REFUND".equals(item.getPenaltyStatus())){
                detailViewHolder.tv_notice_fine.setText("已退款");
                detailViewHolder.tv_notice_fine.setTextColor(mContext.getResources().getColor(R.color.colorOrange));
                Drawable drawable=mContext.getResources().getDrawable(R.mipmap.icon_yituikuan);
                drawable.setBounds(0,0,drawable.getMinimumWidth(),drawable.getMinimumHeight());
                detailViewHolder.tv_notice_fine.setCompoundDrawables(drawable,null,null,null);
                detailViewHolder.tv_notice_fine.setCompoundDrawablePadding(Utils.dp2px(mContext,5));
            }else if("VOID".equals(item.getPenaltyStatus())){
                detailViewHolder.tv_notice_fine.setText("已作废");
                detailViewHolder.tv_notice_fine.setTextColor(mContext.getResources().getColor(R.color.colorGray));
                Drawable drawable=mContext.getResources().getDrawable(R.mipmap.icon_yizuofei);
                drawable.setBounds(0,0,drawable.getMinimumWidth(),drawable.getMinimumHeight());
                detailViewHolder.tv_notice_fine.setCompoundDrawables(drawable,null,null,null);
                detailViewHolder.tv_notice_fine.setCompoundDrawablePadding(Utils.dp2px(mContext,5));
            }else {
                detailViewHolder.tv_notice_fine.setVisibility(View.GONE);
            }
        } else {
            detailViewHolder.tv_notice_fine.setVisibility(View.GONE);
        }
        // The click listener is rebuilt on each bind, so it carries this row's notice and
        // position.
        detailViewHolder.tl_notice_details.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // The position is 0-based and matches the index refreshOne expects, so a
                    // handler can pass it back after changing the notice.
                    onItemClickListener.onItemClick(item, position);
                }
            }
        });
    }
}
