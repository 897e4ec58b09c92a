/*
 * Shows MatchItemArriveOrgBean rows in a RecyclerView, each with a name, an address, a "last" text
 * and a checkbox, and lets the user pick one row. createView inflates the row layout into a
 * ViewHolder whose views ButterKnife binds. convert fills those views from the bean at the row's
 * position and routes a tap on the row to select. select clears the check flag on every bean, sets
 * it on the tapped one, remembers that bean and redraws every row, so a single tap leaves only one
 * row checked. getSelectDate hands the remembered bean to the caller.
 */
package com.vallania.yjwl_inside.ui.main.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallania.yjwl_inside.R;
import com.vallania.yjwl_inside.adapter.BaseAdapter;
import com.vallania.yjwl_inside.bean.MatchItemArriveOrgBean;

public class WaybillInputOrgAdapter extends BaseAdapter<MatchItemArriveOrgBean> {

    public WaybillInputOrgAdapter(Context context, String emptyString) {
        super(context, emptyString);
    }

    /**
     * The bean last chosen through select. It stays null until the first tap on an unchecked row,
     * and select is the only place here that sets it.
     */
    private MatchItemArriveOrgBean mSelectDate ;
    @Override
    protected RecyclerView.ViewHolder createView(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout
                .view_waybill_input_org_item, parent, false);
        return new WaybillInputOrgAdapter.ViewHolder(view);
    }

    @Override
    protected void convert(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof WaybillInputOrgAdapter.ViewHolder) {
            WaybillInputOrgAdapter.ViewHolder viewHolder = (ViewHolder) holder;
            // list is the data held by BaseAdapter, and position indexes into it directly.
            viewHolder.mNameView.setText(list.get(position).getOrgName());
            viewHolder.mAddressView.setText(list.get(position).getOrgAddress());
            viewHolder.mLastView.setText(list.get(position).getLast());
            viewHolder.mCk.setChecked(list.get(position).isCheck());


            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the checkbox state before anything changes. If the row is already
                    // checked, select does nothing, so tapping the selected row again keeps it
                    // selected rather than clearing it.
                    boolean ck = viewHolder.mCk.isChecked();
                    select(position,ck);

                }
            });
        }
    }

    /**
     * Acts only when check is false. For example, with three beans and row 1 tapped while
     * unchecked, beans 0 to 2 are all set false, bean 1 is set true and stored as mSelectDate, and
     * the whole list is redrawn.
     */
    public void select(int i,boolean check) {
        boolean isCheck = check;
        if (!isCheck) {

            for (int i2 = 0; i2 < list.size(); i2 ++) {
                MatchItemArriveOrgBean msg = list.get(i2);
                msg.setCheck(false);
                list.set(i2, msg);
            }

            MatchItemArriveOrgBean waybillSubsBean = list.get(i);

                waybillSubsBean.setCheck(true);
                list.set(i, waybillSubsBean);
                mSelectDate = list.get(i);
                // A full redraw is needed because rows other than i may have lost their check mark
                // in the loop above.
                notifyDataSetChanged();

        }
    }

    public MatchItemArriveOrgBean getSelectDate() {
        return mSelectDate;
    }

 OnItemClickListener mItemListener;
    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mItemListener = listener;
    }

    /**
     * Fields are package-private so the separate binding class can assign and clear them;
     * ButterKnife.bind fills them from the row view.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.waybill_input_org_item)
        CheckBox mCk;
        @BindView(R.id.waybill_input_org_name)
        TextView mNameView;
        @BindView(R.id.waybill_input_org_last)
        TextView mLastView;
        @BindView(R.id.waybill_input_org_address)
        TextView mAddressView;


        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
