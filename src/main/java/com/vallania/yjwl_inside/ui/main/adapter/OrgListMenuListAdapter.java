/*
 * Lists RouterOrgBean organizations, each with a name, a checkbox and an optional center name in
 * full-width parentheses. Ticks live in a caller-owned HashMap keyed by row position. A tap flips
 * that entry and the box, then passes the whole map to the listener. The map needs an entry for
 * every position before binding.
 */
package com.vallania.yjwl_inside.ui.main.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.vallania.yjwl_inside.R;
import com.vallania.yjwl_inside.bean.RouterOrgBean;

import java.util.HashMap;
import java.util.List;

public class OrgListMenuListAdapter extends RecyclerView.Adapter {
    private Context mContext;
    private List<RouterOrgBean> orgList;
    /**
     * Keys are adapter positions from 0 to size minus 1; a missing key unboxes null and throws a
     * NullPointerException in bind or click.
     */
    private HashMap<Integer, Boolean> orgIsSelected;
    private ClickItemListener clickItemListener = null;

    public void setClickItemListener(ClickItemListener mclickItemListener) {
        this.clickItemListener = mclickItemListener;
    }


    public OrgListMenuListAdapter(Context mContext, List<RouterOrgBean> orgList,
                                  HashMap<Integer, Boolean> orgIsSelected) {
        this.mContext = mContext;
        this.orgList = orgList;
        this.orgIsSelected = orgIsSelected;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        //绑定布局
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_orgcheck_popmenu_more, viewGroup, false);
        DetailViewHolder viewHolder = new DetailViewHolder(v);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, final int i) {
        final DetailViewHolder detailViewHolder = (DetailViewHolder) viewHolder;
        final RouterOrgBean itemData = orgList.get(i);
        detailViewHolder.tv_orgname.setText(itemData.getName());
        // get(i) is unboxed directly, so position i must already be in the map.
        detailViewHolder.checkbox_org.setChecked(orgIsSelected.get(i));
        // isEmpty is true for null or "", and either one hides the center label.
        if (!TextUtils.isEmpty(itemData.getCenterName())) {
            detailViewHolder.tv_centername.setText("（" + itemData.getCenterName() + "）");
            detailViewHolder.tv_centername.setVisibility(View.VISIBLE);
        } else {
            detailViewHolder.tv_centername.setVisibility(View.GONE);
        }

        // i is captured at bind time and names the map entry this row toggles.
        detailViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (orgIsSelected.get(i)) {
                    orgIsSelected.put(i, false);
                    detailViewHolder.checkbox_org.setChecked(false);
                } else {
                    orgIsSelected.put(i, true);
                    detailViewHolder.checkbox_org.setChecked(true);
                }
                if (clickItemListener != null) {
                    // The listener gets the same map object the adapter edits, not a copy.
                    clickItemListener.onItemClick(orgIsSelected);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // orgList must not be null; there is no guard here.
        return orgList.size();
    }

    public class DetailViewHolder extends RecyclerView.ViewHolder {
        CheckBox checkbox_org;
        TextView tv_orgname;
        TextView tv_centername;

        public DetailViewHolder(View itemView) {
            super(itemView);
            checkbox_org = itemView.findViewById(R.id.checkbox_org);
            tv_orgname = itemView.findViewById(R.id.tv_orgname);
            tv_centername = itemView.findViewById(R.id.tv_centername);
        }
    }


    public interface ClickItemListener {
        /**
         * Receives the full position-to-tick map after every tap.
         */
        void onItemClick(HashMap<Integer, Boolean> integerBooleanHashMap);
    }
}
