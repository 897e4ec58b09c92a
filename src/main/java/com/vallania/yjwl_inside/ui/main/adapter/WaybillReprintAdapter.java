/*
 * Lists WaybillSubsBean rows for reprinting, each with a checkbox, and tracks the chosen rows as a
 * list of string keys. Each key is the order number followed directly by num. convert shows that
 * key as the row label and mirrors the bean's check flag. Taps on the checkbox or the row only
 * report the position to OnItemClickListener, so the caller decides what happens, for example by
 * calling select. checkAll and checkNotAll set every bean's flag, rebuild or empty the key list,
 * and redraw. select changes a single row without redrawing.
 */
package com.vallania.yjwl_inside.ui.main.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallania.yjwl_inside.R;
import com.vallania.yjwl_inside.adapter.BaseAdapter;
import com.vallania.yjwl_inside.bean.WaybillSubsBean;

import java.util.ArrayList;
import java.util.List;

public class WaybillReprintAdapter extends BaseAdapter<WaybillSubsBean> {

    public WaybillReprintAdapter(Context context, String emptyString) {
        super(context, emptyString);
    }

    /**
     * Keys use plain string concatenation, so orderNo "A100" with num 2 gives "A1002". Because
     * this is a List, each select(i, true) appends one more copy of the key, and remove drops only
     * the first equal copy.
     */
    private List<String> mSelectDate = new ArrayList<>();
    @Override
    protected RecyclerView.ViewHolder createView(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout
                .item_waybill_reprint, parent, false);
        return new WaybillReprintAdapter.ViewHolder(view);
    }

    @Override
    protected void convert(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof WaybillReprintAdapter.ViewHolder) {
            WaybillReprintAdapter.ViewHolder viewHolder = (ViewHolder) holder;
            // The label text uses the same concatenation as the keys in mSelectDate, so a row's
            // label matches its stored key.
            viewHolder.mLabel.setText(list.get(position).getOrderNo() + list.get(position).getNum());
            viewHolder.mCk.setChecked(list.get(position).isCheck());

            // A checkbox toggles its own checked state before this listener runs. The bean flag
            // and mSelectDate stay unchanged until the caller acts on the reported position.
            viewHolder.mCk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With no listener set, a tap only toggles the checkbox visually and records
                    // nothing.
                    if (mItemListener != null) {
                        mItemListener.onItemClick(position);
                    }

                }
            });
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mItemListener != null) {
                        mItemListener.onItemClick(position);
                    }

                }
            });
        }
    }

    /**
     * Returns the adapter's own list rather than a copy, so later select or checkAll calls change
     * what the caller holds.
     */
    public List<String> getSelectDate() {
        return mSelectDate;
    }

    /**
     * Clears the keys first so they are not doubled. For example, three beans give three keys in
     * list order, every flag becomes true, and every row is redrawn.
     */
    public void checkAll() {
        mSelectDate.clear();
        for (int i = 0; i < list.size(); i ++) {
            WaybillSubsBean msg = list.get(i);
            msg.setCheck(true);
            list.set(i, msg);
            mSelectDate.add(list.get(i).getOrderNo() + list.get(i).getNum());
        }
        notifyDataSetChanged();
    }

    /**
     * Changes both the bean flag and the key list for row i. It does not call
     * notifyDataSetChanged, so the row's checkbox shows the new state only if it already toggled
     * itself or is rebound later.
     */
    public void select(int i,boolean check) {
        boolean isCheck = check;
        if (isCheck) {
            WaybillSubsBean waybillSubsBean = list.get(i);

            waybillSubsBean.setCheck(true);
            list.set(i, waybillSubsBean);
            mSelectDate.add(list.get(i).getOrderNo() + list.get(i).getNum());
        } else {
            WaybillSubsBean waybillSubsBean = list.get(i);

            waybillSubsBean.setCheck(false);
            list.set(i, waybillSubsBean);
            mSelectDate.remove(list.get(i).getOrderNo() + list.get(i).getNum());
        }
    }

    /**
     * Empties the key list and sets every flag false, then redraws so all checkboxes show
     * unchecked.
     */
    public void checkNotAll() {
        mSelectDate.clear();
        for (int i = 0; i < list.size(); i ++) {
            WaybillSubsBean msg = list.get(i);
            msg.setCheck(false);
            list.set(i, msg);
        }
        notifyDataSetChanged();
    }

    /**
     * Null until setOnItemClickListener is called. Both click handlers test for null before
     * calling it.
     */
    OnItemClickListener mItemListener;
    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mItemListener = listener;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.waybill_reprint_ck)
        CheckBox mCk;
        @BindView(R.id.waybill_reprint_label)
        TextView mLabel;
        @BindView(R.id.waybill_reprint_check_rl)
        RelativeLayout mRl;


        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
