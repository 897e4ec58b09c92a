/*
 * Binds nearby branch records into item_nearby rows, showing the name, distance, joined address,
 * contact person and phone. BaseAdapter supplies the list and mContext and calls createView and
 * convert. Taps on the address and on the send-order button go to two optional listeners set by
 * callers. Taps on the phone number pass it straight to Utils.call.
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

import com.vallania.yjwl_inside.R;
import com.vallania.yjwl_inside.adapter.BaseAdapter;
import com.vallania.yjwl_inside.bean.NearbyBranchBean;
import com.vallania.yjwl_inside.utils.Utils;

/**
 * 通达机构adapter
 */

public class NearbyOrganAdapter extends BaseAdapter<NearbyBranchBean> {
    private ClickAddrListener clickAddrListener = null;
    private ClickSendOrderListener clickSendOrderListener = null;

    public interface ClickAddrListener {
        void onAddrClick(NearbyBranchBean nearby);
    }

    public interface ClickSendOrderListener {
        void onSendOrderClick(NearbyBranchBean nearby);
    }

    /**
     * Optional label for the send-order button; when it is empty, the layout's own text stays.
     */
    String btnText = "";

    public NearbyOrganAdapter(Context context, String emptyString) {
        super(context, emptyString);
    }

    /**
     * Use this constructor to relabel the send-order button in every row.
     */
    public NearbyOrganAdapter(Context context, String emptyString, String btnText) {
        super(context, emptyString);
        this.btnText = btnText;
    }

    public void setClickAddrListener(ClickAddrListener clickAddrListener) {
        this.clickAddrListener = clickAddrListener;
    }

    public void setClickSendOrderListener(ClickSendOrderListener clickSendOrderListener) {
        this.clickSendOrderListener = clickSendOrderListener;
    }

    public class DetailViewHolder extends RecyclerView.ViewHolder {
        LinearLayout item_detail;
        TextView tv_branch_addr;
        TextView tv_branch_map;
        TextView tv_distance;
        TextView tv_name;
        TextView tv_phone;
        TextView tv_send_order;


        public DetailViewHolder(View itemView) {
            super(itemView);
            item_detail = (LinearLayout) itemView.findViewById(R.id.item_detail);
            tv_branch_addr = (TextView) itemView.findViewById(R.id.tv_branch_addr);
            tv_branch_map = (TextView) itemView.findViewById(R.id.tv_branch_map);
            tv_distance = (TextView) itemView.findViewById(R.id.tv_distance);
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
            tv_phone = (TextView) itemView.findViewById(R.id.tv_phone);
            tv_send_order = (TextView) itemView.findViewById(R.id.tv_send_order);
        }

    }


    @Override
    protected RecyclerView.ViewHolder createView(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_nearby, parent, false);
        DetailViewHolder viewHolder = new DetailViewHolder(v);
        return viewHolder;
    }

    @Override
    public void convert(RecyclerView.ViewHolder holder, int position) {
        DetailViewHolder detailViewHolder = (DetailViewHolder) holder;
        final NearbyBranchBean itemData = list.get(position);
        // The branch name goes into tv_branch_map, not tv_name; tv_name shows the contact person
        // below.
        detailViewHolder.tv_branch_map.setText(itemData.getName());
        int distance = itemData.getDistance();
        // From 1000 upward the bean's own km value is shown with 公里; below that the raw distance
        // is shown with 米. For example, 850 shows "850米".
        if (distance >= 1000) {
            detailViewHolder.tv_distance.setText(itemData.getKm() + "公里");
        } else {
            detailViewHolder.tv_distance.setText(distance + "米");
        }
        // The three address parts are joined with no separator, each passed through
        // Utils.getRealString first.
        detailViewHolder.tv_branch_addr.setText(Utils.getRealString(itemData.getSubAddress()) + Utils.getRealString(itemData.getMapAddress()) + Utils.getRealString(itemData.getAddress()));
        detailViewHolder.tv_name.setText(itemData.getLinkMan());
        detailViewHolder.tv_phone.setText(itemData.getPhone());
        // btnText is the same for every row, so skipping the call when it is empty cannot leave
        // another row's label behind on a recycled view.
        if (!TextUtils.isEmpty(btnText)) {
            detailViewHolder.tv_send_order.setText(btnText);
        }
        // Listeners are set again on every bind, so a recycled row reports its current itemData,
        // captured as final.
        detailViewHolder.tv_branch_addr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickAddrListener != null) {
                    clickAddrListener.onAddrClick(itemData);
                }
            }
        });
        detailViewHolder.tv_send_order.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickSendOrderListener != null) {
                    clickSendOrderListener.onSendOrderClick(itemData);
                }
            }
        });
        detailViewHolder.tv_phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This tap has no listener hook, so it runs even when the caller set no listeners.
                Utils.call(mContext, itemData.getPhone());
            }
        });
    }
}
