/*
 * Shows a list of strings as pop-up menu rows inflated from the item_popmenu layout, and passes
 * taps on a row to an optional ClickItemListener. createView builds a DetailViewHolder, which
 * looks up the row's text view and divider once. convert then fills that holder for one position
 * in the inherited list. The divider is hidden only on the last row, so the menu ends without a
 * trailing line.
 */
package com.vallania.yjwl_inside.ui.main.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.vallania.yjwl_inside.R;
import com.vallania.yjwl_inside.adapter.BaseAdapter;

public class PopMenuListAdapter extends BaseAdapter<String> {

    /**
     * Stays null until setClickItemListener is called, and taps are ignored while it is null.
     */
    private ClickItemListener clickItemListener = null;

    public PopMenuListAdapter(Context context, String emptyString) {
        super(context, emptyString);
    }

    public void setClickItemListener(ClickItemListener mclickItemListener) {
        this.clickItemListener = mclickItemListener;
    }

    @Override
    protected RecyclerView.ViewHolder createView(final ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_popmenu, parent, false);
        DetailViewHolder viewHolder = new DetailViewHolder(v);
        return viewHolder;
    }

    @Override
    protected void convert(RecyclerView.ViewHolder holder, final int position) {
        DetailViewHolder detailViewHolder = (DetailViewHolder) holder;
        final String itemData = list.get(position);
        // Visibility is set on both branches because holders are reused across positions; without
        // the else, a recycled last-row holder would keep its divider hidden. With 3 items, only
        // position 2 hides it.
        if (position == list.size() - 1) {
            detailViewHolder.v_line.setVisibility(View.GONE);
        } else {
            detailViewHolder.v_line.setVisibility(View.VISIBLE);
        }
        detailViewHolder.tv_popmenu.setText(itemData);
        // The listener field is read when the click happens, not when the row is bound, so a
        // listener set after binding still receives taps.
        detailViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v){
                if(clickItemListener != null){
                    clickItemListener.onItemClick(itemData,position);
                }
            }
        });
    }

    public interface ClickItemListener {
        void onItemClick(String itemData, int position);
    }

    public class DetailViewHolder extends RecyclerView.ViewHolder {
        TextView tv_popmenu;
        View v_line;

        public DetailViewHolder(View itemView) {
            super(itemView);
            tv_popmenu = (TextView) itemView.findViewById(R.id.tv_popmenu);
            v_line = itemView.findViewById(R.id.v_line);
        }
    }
}
