/*
 * Lists CreateOrgBean entries for a popup menu, one row per bean. Each row shows the bean's name,
 * its center name in parentheses when present, and a divider below every row but the last. A tap
 * reports the bean and its position to ClickItemListener, if one is set.
 */
package com.vallania.yjwl_inside.ui.main.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.vallania.yjwl_inside.R;
import com.vallania.yjwl_inside.adapter.BaseAdapter;
import com.vallania.yjwl_inside.bean.CreateOrgBean;

public class PopMenuBeanListAdapter extends BaseAdapter<CreateOrgBean> {

    private ClickItemListener clickItemListener = null;

    public void setClickItemListener(ClickItemListener listener) {
        this.clickItemListener = listener;
    }

    public PopMenuBeanListAdapter(Context context, String emptyString) {
        super(context, emptyString);
    }


    @Override
    protected RecyclerView.ViewHolder createView(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_popmenu_bean,parent,false);
        DetailViewHolder viewHolder = new DetailViewHolder(v);
        return viewHolder;
    }

    @Override
    protected void convert(RecyclerView.ViewHolder holder, final int position) {

        // The cast relies on every holder reaching here being a DetailViewHolder, as createView
        // builds.
        DetailViewHolder detailViewHolder = (DetailViewHolder) holder;
        final CreateOrgBean itemData = list.get(position);

        // Both branches are set because rows are recycled: with three items, position 2 hides the
        // divider and positions 0 and 1 show it.
        if (position == (list.size() - 1)){
            detailViewHolder.v_line.setVisibility(View.GONE);
        }else{
            detailViewHolder.v_line.setVisibility(View.VISIBLE);
        }

        detailViewHolder.tv_popmenu.setText(itemData.getName());
        // An empty or null center name hides the second label, which is likewise reset on every
        // bind.
        if (!TextUtils.isEmpty(itemData.getCenterName())){
            detailViewHolder.tv_popmenu_center.setVisibility(View.VISIBLE);
            detailViewHolder.tv_popmenu_center.setText("（"+itemData.getCenterName()+"）");
        }else{
            detailViewHolder.tv_popmenu_center.setVisibility(View.GONE);
        }

        // The handler reports the bean and position captured at bind time.
        detailViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               if (clickItemListener != null){
                   clickItemListener.onItemClick(itemData,position);
               }
            }
        });
    }

    /**
     * Looks up its three views with findViewById once per holder instead of through ButterKnife.
     */
    public class DetailViewHolder extends RecyclerView.ViewHolder {

        TextView tv_popmenu;

        TextView tv_popmenu_center;

        View v_line;

        public DetailViewHolder(View itemView) {
            super(itemView);
            tv_popmenu = itemView.findViewById(R.id.tv_popmenu);
            tv_popmenu_center = itemView.findViewById(R.id.tv_popmenu_center);
            v_line = itemView.findViewById(R.id.v_line);
        }
    }


    public interface ClickItemListener {
        void onItemClick(CreateOrgBean itemData,int position);
    }

}
