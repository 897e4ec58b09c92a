/*
 * Shows delivery-address records as list rows and reports taps on each row's update view to an
 * optional listener. createView inflates the row layout and wraps it in a ViewHolder whose fields
 * ButterKnife fills. convert then reads the record at the given position from the inherited list
 * and writes its fields into those views. The listener may be set at any time, since it is read
 * when a tap happens, not when the row is bound.
 */
package com.vallania.yjwl_inside.ui.main.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallania.yjwl_inside.R;
import com.vallania.yjwl_inside.adapter.BaseAdapter;
import com.vallania.yjwl_inside.bean.DeliveryAddressItemBean;
import com.vallania.yjwl_inside.utils.DateUtil;

public class DeliveryAddressListAdapter extends BaseAdapter<DeliveryAddressItemBean> {
    class ViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.item_delivery_address_name)
        TextView mNameView;
        @BindView(R.id.item_delivery_address_phone)
        TextView mPhoneView;
        @BindView(R.id.item_delivery_address_update)
        TextView mUpdateView;
        @BindView(R.id.item_delivery_address_creator)
        TextView mCreatorView;
        @BindView(R.id.item_delivery_address_createTime)
        TextView mCreateTimeView;
        @BindView(R.id.item_delivery_address)
        TextView mAddressView;
        @BindView(R.id.item_delivery_address_department)
        TextView item_delivery_address_department;

        ViewHolder(View view){
            super(view);
            // Binding here, once per inflated row, lets convert use the fields directly without
            // looking views up again.
            ButterKnife.bind(this, view);
        }
    }

    OnItemClickListener mItemListener;

    public void setOnItemClickListener(OnItemClickListener mItemListener) {
        this.mItemListener = mItemListener;
    }

    public DeliveryAddressListAdapter(Context context, String strEmptyTip) {
        super(context, strEmptyTip);
    }

    @Override
    protected RecyclerView.ViewHolder createView(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_delivery_address_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    protected void convert(RecyclerView.ViewHolder viewHolder, int position) {
        ViewHolder holder = (ViewHolder)viewHolder;
        final DeliveryAddressItemBean bean = list.get(position);
        holder.mNameView.setText(bean.getName());
        holder.mPhoneView.setText(bean.getPhone());
        // Creator and organisation are joined by two spaces, so creator A with organisation B
        // shows as "A  B". A null part shows as the text null.
        holder.mCreatorView.setText(bean.getCreator() +"  "+bean.getCreateOrg());
        holder.mCreateTimeView.setText(DateUtil.formatYDateAndTime(bean.getCreateTime()));
        holder.item_delivery_address_department.setText(bean.getDepartmentOrg());
        holder.mAddressView.setText(bean.getDetailAddress());
        holder.mUpdateView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The check runs on each tap, so taps made before a listener is set are ignored.
                if(null != mItemListener){
                    mItemListener.onItemClick(bean, position);
                }
            }
        });
    }

    public interface OnItemClickListener {
        void onItemClick(DeliveryAddressItemBean data, int position);
    }
}
