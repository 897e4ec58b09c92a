/*
 * Shows CarDepartBean records as item_car_number rows through the list handling of BaseAdapter.
 * createView inflates a row and wraps it in a DetailViewHolder, whose constructor binds the text
 * fields through Butter Knife. convert then fills those fields from the bean at the given position
 * in the inherited list. A tap anywhere on a row is passed, with that row's bean, to the
 * ClickItemListener set through setClickItemListener, if there is one.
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

public class CarNumListAdapter extends BaseAdapter<CarDepartBean>{
    /**
     * Null until setClickItemListener is called. It is read when the tap happens, not at bind
     * time, so a listener set after rows are shown still receives their taps.
     */
    private ClickItemListener clickItemListener = null;

    public CarNumListAdapter(Context context, String emptyString) {
        super(context, emptyString);
    }

    public void setClickItemListener(ClickItemListener mclickItemListener) {
        this.clickItemListener = mclickItemListener;
    }

    @Override
    protected RecyclerView.ViewHolder createView(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself. parent still
        // supplies the layout parameters for the row's root.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_car_number, parent, false);
        DetailViewHolder viewHolder = new DetailViewHolder(v);
        return viewHolder;
    }

    @Override
    protected void convert(RecyclerView.ViewHolder holder, int position) {
        final DetailViewHolder detailViewHolder = (DetailViewHolder)holder;
        final CarDepartBean itemData = list.get(position);
        detailViewHolder.tv_item_vehicleno.setText(itemData.getVehicleNo());
        detailViewHolder.tv_item_carnumber_title.setText(itemData.getArriveOrg());
        detailViewHolder.tv_item_carnumber_status.setText(itemData.getStatus());
        detailViewHolder.tv_item_carnumber_no.setText(itemData.getPlateNo());
        detailViewHolder.tv_item_carnumber_driver_name.setText(itemData.getDriver());
        detailViewHolder.tv_item_carnumber_driver_phone.setText(itemData.getDriverPhone());
        // Each value is joined to its currency sign or unit by string concatenation. A total
        // freight of 350 reads ¥350 and a weight of 12.5 reads 12.5kg. A null value would show as
        // the word null followed by the unit.
        detailViewHolder.tv_item_carnumber_price.setText("¥"+itemData.getTotalFreight());
        detailViewHolder.tv_item_carnumber_time.setText(itemData.getDepartureDate());
        detailViewHolder.tv_item_carnumber_ordernum.setText(itemData.getTotalOrders()+"单");
        detailViewHolder.tv_item_carnumber_quantity.setText(itemData.getNum()+"件");
        detailViewHolder.tv_item_carnumber_weight.setText(itemData.getTotalWeight()+"kg");
        detailViewHolder.tv_item_carnumber_volume.setText(itemData.getTotalVolume()+"方");


        // A new listener is set on every bind and replaces the one left on a recycled row. It
        // therefore holds the bean this row was just bound to.
        detailViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickItemListener != null){
                    clickItemListener.onItemClick(itemData);
                }
            }
        });
    }

    /**
     * Inner holder whose package-private fields are filled by
     * CarNumListAdapter$DetailViewHolder_ViewBinding. The ButterKnife.bind call in the constructor
     * does this, so every field is set once the holder exists.
     */
    public class DetailViewHolder extends RecyclerView.ViewHolder{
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
     * Callback for row taps. It receives the bean captured when the row was last bound.
     */
    public interface ClickItemListener{
        void onItemClick(CarDepartBean item);
    }
}
