/*
 * Shows organ search results as checkable rows, labelled with each bean's search display name.
 * Unlike the non-search organ adapter, it keeps no org code map. A selection lives in each bean's
 * check flag, the adapter's own list and a list the caller passes to select. Taps are only
 * reported to the listener, and select changes state without refreshing the row.
 */
package com.vallania.yjwl_inside.ui.main.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallania.yjwl_inside.R;
import com.vallania.yjwl_inside.adapter.BaseAdapter;
import com.vallania.yjwl_inside.base.OrganItemBean;

import java.util.ArrayList;
import java.util.List;

public class OrganChooseSearchItemAdapter extends BaseAdapter<OrganItemBean> {

    /**
     * Returned as is by getSelectDate; select appends checked beans and removes unchecked ones by
     * equals.
     */
    private List<OrganItemBean> mSelectDate = new ArrayList<>();
    OnItemClickListener mItemListener;

    public OrganChooseSearchItemAdapter(Context context, String emptyString) {
        super(context, emptyString);
    }

    @Override
    protected RecyclerView.ViewHolder createView(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_organ_choose_search, parent, false);
        return new ViewHolder(view);
    }

    @Override
    protected void convert(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ViewHolder) {
            ViewHolder viewHolder = (ViewHolder) holder;
            viewHolder.mLabel.setText(list.get(position).getSearchShowName());
            viewHolder.mCk.setChecked(list.get(position).isCheck());

            // All three handlers capture the bind-time position and report isCheckBox true. A tap
            // on the checkbox, its container or anywhere on the row reaches the listener the same
            // way. None of them changes the bean, though the checkbox toggles its own display.
            viewHolder.mCkLl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mItemListener != null) {
                        mItemListener.onItemClick(position, true, list.get(position));
                    }
                }
            });
            viewHolder.mCk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mItemListener != null) {
                        mItemListener.onItemClick(position, true, list.get(position));
                    }
                }
            });
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mItemListener != null) {
                        mItemListener.onItemClick(position, true, list.get(position));
                    }
                }
            });
        }
    }

    public List<OrganItemBean> getSelectDate() {
        return mSelectDate;
    }

    /**
     * Checking sets the bean's flag, writes it back at the same position and appends it to both
     * lists, so checking twice adds it twice. Unchecking removes the first equal entry from each
     * list and clears the flag. Neither branch refreshes the row.
     */
    public void select(int position, boolean isSelect, List<OrganItemBean> selectDate) {
        if (isSelect) {
            OrganItemBean bean = list.get(position);
            bean.setCheck(true);
            list.set(position, bean);
            mSelectDate.add(bean);
            selectDate.add(bean);
        } else {
            OrganItemBean bean = list.get(position);
            mSelectDate.remove(bean);
            selectDate.remove(bean);
            bean.setCheck(false);
            list.set(position, bean);
        }
    }

    /**
     * Fields are filled by ButterKnife.bind from the ids in the item_organ_choose_search layout.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.organ_choose_ck)
        CheckBox mCk;
        @BindView(R.id.organ_choose_label)
        TextView mLabel;
        @BindView(R.id.organ_choose_ll)
        LinearLayout mCkLl;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mItemListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position, boolean isCheckBox, OrganItemBean itemBean);
    }

}
