/*
 * Shows CarDepartBean records as rows in the same item_car_number layout that CarNumListAdapter
 * uses. convert hides the time fields and shows an unload button only for two status codes. It
 * fills the other text fields from the bean at the position in the list inherited from
 * BaseAdapter. Only a tap on the unload button, not on the whole row, is passed with the row's
 * bean to the ClickItemListener set through setClickItemListener.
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
import com.vallania.yjwl_inside.bean.CarDepartBean;

public class CarNumListAdapter_Arrive extends BaseAdapter<CarDepartBean>{
    /**
     * Null until setClickItemListener is called. It is checked when the button is tapped, so it
     * may be set after rows are bound.
     */
    private ClickItemListener clickItemListener = null;

    public CarNumListAdapter_Arrive(Context context, String emptyString) {
        super(context, emptyString);
    }

    public void setClickItemListener(ClickItemListener mclickItemListener) {
        this.clickItemListener = mclickItemListener;
    }

    @Override
    protected RecyclerView.ViewHolder createView(ViewGroup parent, int viewType) {
        // This is the same layout CarNumListAdapter inflates. It must also hold tv_time_tag,
        // view_line and tv_btn_unload, because the holder's bindings require them.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_car_number, parent, false);
        DetailViewHolder viewHolder = new DetailViewHolder(v);
        return viewHolder;
    }

    @Override
    protected void convert(RecyclerView.ViewHolder holder, int position) {
        final DetailViewHolder detailViewHolder = (DetailViewHolder)holder;
        final CarDepartBean itemData = list.get(position);

        // Both are hidden on every bind, so a recycled row never shows a time.
        // tv_item_carnumber_time is therefore never given text here.
        detailViewHolder.tv_time_tag.setVisibility(View.GONE);
        detailViewHolder.tv_item_carnumber_time.setVisibility(View.GONE);

        // getStatusCode must not return null, since equals is called on it. Only the two listed
        // codes show the divider and the unload button; any other code hides both.
        if(itemData.getStatusCode().equals("CCZT_CCDC") || itemData.getStatusCode().equals("CCZT_CCZT")){
            detailViewHolder.view_line.setVisibility(View.VISIBLE);
            detailViewHolder.tv_btn_unload.setVisibility(View.VISIBLE);
        } else {
            // Recycled holders may still show the unload button from a previous item
            detailViewHolder.view_line.setVisibility(View.GONE);
            detailViewHolder.tv_btn_unload.setVisibility(View.GONE);
        }

        detailViewHolder.tv_item_vehicleno.setText(itemData.getVehicleNo());
        detailViewHolder.tv_item_carnumber_title.setText(itemData.getArriveOrg());
        detailViewHolder.tv_item_carnumber_status.setText(itemData.getStatus());
        // As in CarNumListAdapter, this row shows the plate number in tv_item_carnumber_no.
        detailViewHolder.tv_item_carnumber_no.setText(itemData.getPlateNo());
        detailViewHolder.tv_item_carnumber_driver_name.setText(itemData.getDriver());
        detailViewHolder.tv_item_carnumber_driver_phone.setText(itemData.getDriverPhone());
        // Units are appended by string concatenation: a total weight of 8 gives 8kg, and 3 total
        // orders gives 3单. A null value would show as null before its unit.
        detailViewHolder.tv_item_carnumber_price.setText("¥"+itemData.getTotalFreight());
        detailViewHolder.tv_item_carnumber_ordernum.setText(itemData.getTotalOrders()+"单");
        detailViewHolder.tv_item_carnumber_quantity.setText(itemData.getNum()+"件");
        detailViewHolder.tv_item_carnumber_weight.setText(itemData.getTotalWeight()+"kg");
        detailViewHolder.tv_item_carnumber_volume.setText(itemData.getTotalVolume()+"方");

        // The listener is attached even when the button is GONE. A GONE view takes no touches, so
        // taps only arrive from rows with one of the two status codes. The listener is replaced on
        // each bind, so it holds the current row's bean.
        detailViewHolder.tv_btn_unload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickItemListener != null){
                    clickItemListener.onItemClick(itemData);
                }
            }
        });
    }

    /**
     * Holder whose fields are filled by CarNumListAdapter_Arrive$DetailViewHolder_ViewBinding when
     * ButterKnife.bind runs in the constructor.
     */
    public class DetailViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.tv_time_tag)
        TextView tv_time_tag;
        @BindView(R.id.view_line)
        View view_line;
        @BindView(R.id.tv_btn_unload)
        TextView tv_btn_unload;
        @BindView(R.id.tv_item_carnumber_title)
        TextView tv_item_carnumber_title;
        @BindView(R.id.tv_item_carnumber_status)
        TextView tv_item_carnumber_status;
        @BindView(R.id.tv_item_carnumber_no)
        TextView tv_item_carnumber_no;
        @BindView(R.id.tv_item_carnumber_driver_name)
        TextView tv_item_carnumber_driver_name;
        @BindView(R.id.tv_item_carnumber_driver_phone)
        TextView tv_item_carnumber_driver_phone;
        @BindView(R.id.tv_item_carnumber_price)
        TextView tv_item_carnumber_price;
        @BindView(R.id.tv_item_carnumber_time)
        TextView tv_item_carnumber_time;
        @BindView(R.id.tv_item_carnumber_ordernum)
        TextView tv_item_carnumber_ordernum;
        @BindView(R.id.tv_item_carnumber_quantity)
        TextView tv_item_carnumber_quantity;
        @BindView(R.id.tv_item_carnumber_weight)
        TextView tv_item_carnumber_weight;
        @BindView(R.id.tv_item_carnumber_volume)
        TextView tv_item_carnumber_volume;
        @BindView(R.id.tv_item_vehicleno)
        TextView tv_item_vehicleno;
        public DetailViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

    /**
     * Callback for unload-button taps. It receives the bean captured when the row was last bound.
     */
    public interface ClickItemListener{
        void onItemClick(CarDepartBean item);
    }
}
