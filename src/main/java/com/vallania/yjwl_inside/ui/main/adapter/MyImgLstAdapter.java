/*
 * Shows a grid of image Uris with an optional trailing placeholder cell and an optional "+N"
 * overlay on the ninth cell. Callers hand over the list with update, can cap the cell count with
 * setSize, and can switch the remove icon and the show-more behaviour. Clicks on a cell, on its
 * remove icon or on the overlay all go to one ImgListItemClickLinstener. getItemCount and
 * onBindViewHolder share list, maxSize and isShowMore, and any position past the end of list is
 * drawn as the placeholder.
 */
package com.vallania.yjwl_inside.ui.main.adapter;

import android.content.Context;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;
import com.vallania.yjwl_inside.R;
import com.vallania.yjwl_inside.iface.ImgListItemClickLinstener;
import com.vallania.yjwl_inside.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class MyImgLstAdapter extends RecyclerView.Adapter {
    private List<Uri> list = new ArrayList<>();
    private Context context;
    private ImgListItemClickLinstener itemClickLinstener = null;
    /**
     * -1 means no cap; setSize and getItemCount read it.
     */
    private int maxSize = -1;
    private boolean isShowMore = false;
    private boolean isShowRemove = true;

    public MyImgLstAdapter(Context context) {
        this.context = context;
    }

    public void update(List<Uri> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * When -1 is passed, the cap is taken from the list size at the moment of the call, not from
     * lists given later through update.
     */
    public void setSize(int size) {
        this.maxSize = size;
        if (maxSize == -1) {
            maxSize = list.size();
        }
    }

    /**
     * 设置是否需要显示更多img
     */
    public void isShowMore(boolean isShow) {
        // Unlike isShowRemove, this does not call notifyDataSetChanged, so the change appears only
        // when cells are next bound, for example after update.
        isShowMore = isShow;
    }

    public void isShowRemove(boolean isShow) {
        isShowRemove = isShow;
        notifyDataSetChanged();
    }

    public void setImgListItemLinstener(ImgListItemClickLinstener itemClickLinstener) {
        this.itemClickLinstener = itemClickLinstener;
    }

    public class DetailViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_img)
        ImageView iv_img;
        @BindView(R.id.tv_img)
        TextView tv_img;
        @BindView(R.id.tv_showmore)
        TextView tv_showmore;
        @BindView(R.id.iv_remove)
        ImageView iv_remove;

        public DetailViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.include_waybill_input_other_info_image, viewGroup, false);
        DetailViewHolder viewHolder = new DetailViewHolder(v);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        DetailViewHolder detailViewHolder = (DetailViewHolder) holder;
        Uri item = null;
        // Clears any picture left from a recycled cell before Picasso loads the new one, so the
        // placeholder cell does not show an old image.
        detailViewHolder.iv_img.setImageResource(0);
        if (position < list.size()) {
            item = list.get(position);
            // Each image is decoded at 90dp square and kept out of Picasso's memory cache:
            // NO_CACHE skips reading from it and NO_STORE skips writing to it.
            Picasso.with(context).load(item).resize(Utils.dp2px(context, 90), Utils.dp2px(context, 90)).memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE).into(detailViewHolder.iv_img);
            detailViewHolder.tv_img.setVisibility(View.GONE);
            if (isShowRemove) {
                detailViewHolder.iv_remove.setVisibility(View.VISIBLE);
            } else {
                detailViewHolder.iv_remove.setVisibility(View.GONE);
            }
        } else {
            detailViewHolder.tv_img.setVisibility(View.VISIBLE);
            detailViewHolder.iv_remove.setVisibility(View.GONE);
        }
        // The overlay sits only on the ninth cell (position 8), and only when there are more than
        // nine images. For example, 12 images show "+3", the number of images beyond the first
        // nine.
        if (isShowMore && list.size() > 9 && position == 8) {
            detailViewHolder.tv_showmore.setVisibility(View.VISIBLE);
            detailViewHolder.tv_showmore.setText("+" + (list.size() - 9));
            detailViewHolder.tv_showmore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickLinstener != null) {
                        itemClickLinstener.onShowMoreClick();
                    }
                }
            });
        } else {
            detailViewHolder.tv_showmore.setVisibility(View.GONE);
        }
        // For the placeholder cell finalItem stays null, so the listeners receive a null Uri
        // there.
        Uri finalItem = item;
        detailViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickLinstener != null) {
                    // The item click reports a 1-based position, while the remove click below
                    // passes the 0-based one.
                    itemClickLinstener.onItemClick(finalItem, position + 1);
                }
            }
        });
        detailViewHolder.iv_remove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickLinstener != null) {
                    itemClickLinstener.onRemoveClick(finalItem, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // The count is capped at maxSize once set. With show-more on it covers only the images; otherwise
        // one extra placeholder slot is added. For example, maxSize 9 with 4 images gives 5 cells.
        if (maxSize >= 0 && list.size() >= maxSize) {
            return maxSize;
        }
        if (isShowMore) {
            return list.size();
        }
        return list.size() + 1;
    }

}
