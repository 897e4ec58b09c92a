/*
 * Adapts a list of HomeItmeBean entries to item_home tiles. onBindViewHolder reads each entry's
 * image, title and message count, and one optional listener receives the bound entry when its tile
 * is tapped. A caller that changes an entry's count elsewhere can then call setFirstUnread so that
 * only that tile is redrawn.
 */
package com.vallania.yjwl_inside.ui.main.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.vallania.yjwl_inside.R;
import com.vallania.yjwl_inside.bean.HomeItmeBean;

import java.util.ArrayList;

/**
 * The tile grid of the Home and Statistics tabs: icon, title and, when the entry has unread
 * messages, their count (99+ above 99). A tap hands the tile's entry to the listener.
 */
public class HomeAdapter extends RecyclerView.Adapter<HomeAdapter.ViewHolder> {

    /**
     * Held by reference as passed in, so later edits to the caller's list show on the next bind;
     * adding or removing entries still needs a notify call from the caller.
     */
    private final ArrayList<HomeItmeBean> list;
    /**
     * Stays null until setOnItemClickListener is called; taps are ignored while it is null.
     */
    private OnItemClickListener onItemClickListener;

    public HomeAdapter(ArrayList<HomeItmeBean> list) {
        this.list = list;
    }

    public interface OnItemClickListener {
        void onItemClick(HomeItmeBean homeItmeBean);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Shows the unread count that the entry now carries.
     */
    public void setFirstUnread(HomeItmeBean bean) {
        // Looks up the position of the first matching entry; an entry not in the list gives -1,
        // and nothing is redrawn.
        int index = list.indexOf(bean);
        if (index >= 0) {
            notifyItemChanged(index);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final HomeItmeBean bean = list.get(position);
        holder.mImageView.setImageDrawable(bean.getImageSrc());
        holder.mTitleView.setText(bean.getTitle());
        // Worked cases: a count of 0 hides the badge, 5 shows "5", and 150 shows "99+". The else
        // branch also hides a badge left over from a recycled holder.
        if (bean.getMsgCount() > 0) {
            holder.mCountView.setVisibility(View.VISIBLE);
            holder.mCountView.setText(bean.getMsgCount() > 99 ? "99+" : bean.getMsgCount() + "");
        } else {
            holder.mCountView.setVisibility(View.GONE);
        }
        // A new listener is set on each bind and captures this position's entry, so a recycled
        // holder never reports its previous entry. The listener field is read at tap time, so
        // setting it after binding still works.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(bean);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty instead of throwing.
        return list == null ? 0 : list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView mImageView;
        TextView mTitleView;
        TextView mCountView;

        ViewHolder(View itemView) {
            super(itemView);
            mImageView = itemView.findViewById(R.id.item_home_img);
            mTitleView = itemView.findViewById(R.id.item_home_title);
            mCountView = itemView.findViewById(R.id.item_home_count);
        }
    }
}
