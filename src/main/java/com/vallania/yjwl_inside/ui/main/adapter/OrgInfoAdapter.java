/*
 * Fills item_org_info rows from OrgInfoBean.ContentBean entries held in the inherited list of
 * BaseAdapter, which takes the context and the empty-state text. createView inflates one row and
 * wraps it in the ViewHolder below, and convert fills the four text views. Every value passes
 * through Utils.judgmentTxtValue before it is shown.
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
import com.vallania.yjwl_inside.bean.OrgInfoBean;
import com.vallania.yjwl_inside.utils.Utils;

/**
 * Rows of the org information search: name and code, contact with phone, and address.
 */
public class OrgInfoAdapter extends BaseAdapter<OrgInfoBean.ContentBean> {

    public OrgInfoAdapter(Context context, String emptyString) {
        super(context, emptyString);
    }

    @Override
    protected RecyclerView.ViewHolder createView(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_org_info, parent, false);
        return new ViewHolder(v);
    }

    @Override
    protected void convert(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because createView returns this ViewHolder for every view type.
        ViewHolder viewHolder = (ViewHolder) holder;
        // list is the field inherited from BaseAdapter; position must be within its bounds.
        OrgInfoBean.ContentBean bean = list.get(position);
        viewHolder.tv_org_name.setText(Utils.judgmentTxtValue(bean.getName()));
        viewHolder.tv_org_code.setText(Utils.judgmentTxtValue(bean.getOrgCode()));
        // Contact and phone share one view with two spaces between them, for example a contact
        // "Li" and phone "123" show as "Li  123".
        viewHolder.tv_org_linkman.setText(Utils.judgmentTxtValue(bean.getLinkMan()) + "  " + Utils.judgmentTxtValue(bean.getPhone()));
        // The map address and the sub address are joined with no separator between them.
        viewHolder.tv_org_address.setText(Utils.judgmentTxtValue(bean.getMapAddress()) + Utils.judgmentTxtValue(bean.getSubAddress()));
    }

    /**
     * Keeps the four text views found once per inflated row, so binding does no further lookups.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_org_name;
        TextView tv_org_code;
        TextView tv_org_linkman;
        TextView tv_org_address;

        ViewHolder(View itemView) {
            super(itemView);
            tv_org_name = itemView.findViewById(R.id.tv_org_name);
            tv_org_code = itemView.findViewById(R.id.tv_org_code);
            tv_org_linkman = itemView.findViewById(R.id.tv_org_linkman);
            tv_org_address = itemView.findViewById(R.id.tv_org_address);
        }
    }
}
