/*
 * Shows one row per person who signed in to a meeting: name, an optional staff number, a combined
 * organisation and position line, and the sign-in time. createView inflates the row layout and
 * convert fills it from the bean at the given position in the inherited list. Every bind sets each
 * shown view, including visibility, because rows are recycled.
 */
package com.vallania.yjwl_inside.ui.main.adapter;

import android.content.Context;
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
import com.vallania.yjwl_inside.bean.MeetingSignPersonBean;
import com.vallania.yjwl_inside.utils.DateUtil;
import com.vallania.yjwl_inside.utils.Utils;

public class MeetingSignPersonListAdapter extends BaseAdapter<MeetingSignPersonBean> {

    public MeetingSignPersonListAdapter(Context context, String emptyString) {
        super(context, emptyString);
    }

    @Override
    protected RecyclerView.ViewHolder createView(ViewGroup parent, int viewType) {
        View v = LayoutInflater
            .from(parent.getContext())
            .inflate(R.layout.item_meeting_sign_person, parent, false);
        return new ViewHolder(v);
    }

    @Override
    protected void convert(RecyclerView.ViewHolder viewHolder, int position) {
        ViewHolder holder = (ViewHolder) viewHolder;
        MeetingSignPersonBean bean = list.get(position);
        holder.mNameView.setText(Utils.toString(bean.getName()));

        // The staff-number line is hidden when the value is empty and made visible again
        // otherwise, so a recycled row that hid it shows it for the next person.
        if (!TextUtils.isEmpty(bean.getStaffNo())) {
            holder.mNumView.setText("工号：" + Utils.toString(bean.getStaffNo()));
            holder.mNumView.setVisibility(View.VISIBLE);
        } else {
            holder.mNumView.setVisibility(View.GONE);
        }

        // The slash is added only when both parts are non-empty. For example, organisation "A" and
        // position "B" give "A/B", while organisation "A" with an empty position gives just "A".
        StringBuilder text = new StringBuilder();
        String company = Utils.toString(bean.getOrgName());
        String positions = Utils.toString(bean.getPosition());
        text.append(company);
        if (!TextUtils.isEmpty(company) && !TextUtils.isEmpty(positions)) {
            text.append("/");
        }
        text.append(positions);
        holder.mPositionView.setText(text.toString());
        // The sign-in time is formatted by DateUtil and prefixed with a fixed label.
        holder.mTimeView.setText("签到时间：" + DateUtil.formatYDateAndTime(bean.getSignTime()));
    }

    /**
     * Holds the views of one person row; ButterKnife.bind fills them through the generated
     * binding.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_meeting_sign_person_name)
        TextView mNameView;
        @BindView(R.id.item_meeting_sign_person_num)
        TextView mNumView;
        @BindView(R.id.item_meeting_sign_person_position)
        TextView mPositionView;
        @BindView(R.id.tv_meeting_time)
        TextView mTimeView;
        @BindView(R.id.item_detail)
        LinearLayout mDetailView;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
