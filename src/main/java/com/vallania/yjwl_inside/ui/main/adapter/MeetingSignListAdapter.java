/*
 * Renders meeting entries as cards showing title, time range, address, content, organisation, a
 * status badge, the sign-in count and a details link. createView and convert override hooks of
 * BaseAdapter and read the inherited list field for the bean at each position. Labels are built as
 * coloured HTML fragments and turned into styled text with Html.fromHtml. refreshOne replaces one
 * entry and redraws the list, and the details link reports the tapped bean and its position to the
 * listener.
 */
package com.vallania.yjwl_inside.ui.main.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallania.yjwl_inside.R;
import com.vallania.yjwl_inside.adapter.BaseAdapter;
import com.vallania.yjwl_inside.bean.MeetingSignBean;
import com.vallania.yjwl_inside.utils.DateUtil;
import com.vallania.yjwl_inside.utils.Utils;

public class MeetingSignListAdapter extends BaseAdapter<MeetingSignBean> {
    /**
     * Checked at bind time; while null, no click handler is attached to the details link.
     */
    public OnItemClickListener onItemClickListener;

    public MeetingSignListAdapter(Context context, String emptyString) {
        super(context, emptyString);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    protected RecyclerView.ViewHolder createView(ViewGroup parent, int viewType) {
        View v = LayoutInflater
            .from(parent.getContext())
            .inflate(R.layout.item_meeting_sign, parent, false);
        return new ViewHolder(v);
    }

    public void refreshOne(MeetingSignBean data, int position) {
        try {
            // Positions above the size return early; any exception from set, such as for an index
            // equal to the size or a negative one, is caught and printed rather than passed to the
            // caller.
            if (position > list.size()) return;
            list.set(position, data);
            // The whole list is rebound, not just the changed position.
            notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void convert(RecyclerView.ViewHolder viewHolder, final int position) {
        ViewHolder holder = (ViewHolder) viewHolder;
        MeetingSignBean bean = list.get(position);
        ((ViewHolder) viewHolder).mTitleView.setText(bean.getName());
        // The time line is set only when both begin and end are non-empty; otherwise the view's
        // text is cleared.
        if (!TextUtils.isEmpty(bean.getBeginTime()) && !TextUtils.isEmpty(bean.getEndTime())) {
            // The font tag colours only the label dark grey; Html.fromHtml turns it into styled
            // text before it reaches the view.
            String time = "<font color='#333333'>时间：</font>" + DateUtil.formatDateAndTime(bean.getBeginTime()) + "-" + DateUtil.formatDateAndTime(bean.getEndTime());
            ((ViewHolder) viewHolder).mTimeView.setText(Html.fromHtml(time));
        } else {
            ((ViewHolder) viewHolder).mTimeView.setText("");
        }
        // Address, content and organisation follow the same pattern of grey label plus value,
        // always set so recycled views never show stale text.
        String address = "<font color='#333333'>地址：</font>" + Utils.toString(bean.getAddress());
        String content = "<font color='#333333'>内容：</font>" + Utils.toString(bean.getContent());
        String org = "<font color='#333333'>所属机构：</font>" + Utils.toString(bean.getOrgName());
        ((ViewHolder) viewHolder).mAddressView.setText(Html.fromHtml(address));
        ((ViewHolder) viewHolder).mContentView.setText(Html.fromHtml(content));
        ((ViewHolder) viewHolder).tv_meeting_org.setText(Html.fromHtml(org));
        ((ViewHolder) viewHolder).mStatusView.setText(bean.getStatus());

        if ("CREATED".equals(bean.getStatus())) {
            ((ViewHolder) viewHolder).mStatusView
                .setBackgroundResource(R.drawable.shape_bg_blue_2);
            ((ViewHolder) viewHolder).mStatusView.setText("已创建");
        } else if ("CANCEL".equals(bean.getStatus())) {
            ((ViewHolder) viewHolder).mStatusView
                .setBackgroundResource(R.drawable.shape_bg_grey_2);
            ((ViewHolder) viewHolder).mStatusView.setText("已取消");
        } else if ("BEGINNING".equals(bean.getStatus())) {
            ((ViewHolder) viewHolder).mStatusView
                .setBackgroundResource(R.drawable.shape_bg_green_2);
            ((ViewHolder) viewHolder).mStatusView.setText("进行中");
        } else if ("END".equals(bean.getStatus())) {
            ((ViewHolder) viewHolder).mStatusView
                .setBackgroundResource(R.drawable.shape_bg_grey_2);
            ((ViewHolder) viewHolder).mStatusView.setText("已结束");
        }

        // The sign-in total is concatenated directly, followed by a unit label.
        String fine = "<font color='#333333'>已签到：</font>" + bean.getSignTotal() + "人";
        ((ViewHolder) viewHolder).mFineView.setText(Html.fromHtml(fine));

        // The handler passes both the bean at the bound position and that position to the
        // listener.
        if (onItemClickListener != null) {
            holder.mDetailsView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClickListener.onItemClick(list.get(position), position);
                }
            });
        }
    }

    /**
     * Holds the views of one meeting card, filled by ButterKnife.bind through the generated
     * binding.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_meeting_title)
        TextView mTitleView;
        @BindView(R.id.tv_meeting_status)
        TextView mStatusView;
        @BindView(R.id.tv_meeting_time)
        TextView mTimeView;
        @BindView(R.id.tv_meeting_address)
        TextView mAddressView;
        @BindView(R.id.tv_meeting_content)
        TextView mContentView;
        @BindView(R.id.tv_meeting_org)
        TextView tv_meeting_org;
        @BindView(R.id.tv_meeting_fine)
        TextView mFineView;
        @BindView(R.id.tl_meeting_tv_details)
        TextView mDetailsView;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Called with the meeting and its adapter position when its details link is tapped.
     */
    public interface OnItemClickListener {
        void onItemClick(MeetingSignBean dto, int position);
    }
}
