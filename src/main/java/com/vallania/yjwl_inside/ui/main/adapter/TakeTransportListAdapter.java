/*
 * Lists transport orders as RecyclerView rows by filling in the createView and convert methods of
 * BaseAdapter. The isScan flag is fixed at construction and decides, for every row of this
 * adapter, whether the status text or the labelled time line is shown. The other of the two views
 * is hidden. An empty goods name shows a placeholder, and the total and arrived counts appear as
 * text. Tapping a row hands its bean to the listener when one is set.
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
import com.vallania.yjwl_inside.bean.TakeTransportBean;

/**
 * 运输单列表适配器
 */
public class TakeTransportListAdapter extends BaseAdapter<TakeTransportBean> {

  /**
   * The listener can be set through this public field or through the setter, and while it is null
   * taps do nothing.
   */
  public OnItemClickListener onItemClickListener;
  private boolean isScan;//区分是否是实时扫描的，如果是实时扫描的，显示入库时间

  public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
    this.onItemClickListener = onItemClickListener;
  }

  public TakeTransportListAdapter(Context context, String emptyString,boolean isScan) {
    super(context, emptyString);
    // isScan is assigned only here, so switching between status mode and time mode needs a new
    // adapter.
    this.isScan = isScan;
  }

  @Override
  protected RecyclerView.ViewHolder createView(ViewGroup parent, int viewType) {
    View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_take_transport,
        parent, false);
    return new DetailViewHolder(v);
  }

  @Override
  public void convert(RecyclerView.ViewHolder viewHolder, int position) {
    DetailViewHolder detailViewHolder = (DetailViewHolder) viewHolder;
    // Declared final so the anonymous click listener below can capture it.
    final TakeTransportBean item = list.get(position);

    detailViewHolder.tv_item_orderno.setText(item.getOrderNo());
    // Each branch sets the visibility of both the status view and the date view, so a recycled
    // holder never keeps a view from an earlier layout.
    if (!isScan){
      //如果不是实时扫描的，则状态显示，日期不显示
      detailViewHolder.tv_item_orderstatus.setVisibility(View.VISIBLE);
      detailViewHolder.tv_item_orderstatus.setText(item.getStatus());
      detailViewHolder.tv_item_date.setVisibility(View.GONE);
    }else {
      //如果是实时扫描的，则状态不显示，日期显示入库时间
      detailViewHolder.tv_item_orderstatus.setVisibility(View.GONE);
      detailViewHolder.tv_item_date.setVisibility(View.VISIBLE);
      // The date text is written only when a transport driver time is present; an empty or null
      // time clears the text.
      if (!TextUtils.isEmpty(item.getTransportDriverTime())){
        detailViewHolder.tv_item_date.setText("入库时间："+ item.getTransportDriverTime());
      }else {
        detailViewHolder.tv_item_date.setText("");
      }
    }
    // TextUtils.isEmpty treats null and "" alike, so either one shows the "无" placeholder.
    if (TextUtils.isEmpty(item.getGoodsName())){
      detailViewHolder.tv_item_goods_name.setText("无");
    }else {
      detailViewHolder.tv_item_goods_name.setText(item.getGoodsName());
    }
    // Appending "" turns the count into text, so setText never reads a number as a string resource
    // id.
    detailViewHolder.tv_item_goods_num.setText(item.getTotalNum()+"");
    detailViewHolder.tv_item_arrival_num.setText(item.getAlreadyNum()+"");

    // The listener is replaced on each bind, so a recycled row reports its current item.
    detailViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (onItemClickListener != null){
          onItemClickListener.onItemClick(item);
        }
      }
    });
  }

  public class DetailViewHolder extends RecyclerView.ViewHolder {
      /**
       * The views are looked up once per holder in the constructor instead of on every bind.
       */
      private TextView tv_item_orderno;
      private TextView tv_item_orderstatus;
      private TextView tv_item_date;
      private TextView tv_item_goods_name;
      private TextView tv_item_goods_num;
      private TextView tv_item_arrival_num;

    public DetailViewHolder(View itemView) {
      super(itemView);
      tv_item_orderno = itemView.findViewById(R.id.tv_item_orderno);
      tv_item_orderstatus = itemView.findViewById(R.id.tv_item_orderstatus);
      tv_item_date = itemView.findViewById(R.id.tv_item_date);
      tv_item_goods_name = itemView.findViewById(R.id.tv_item_goods_name);
      tv_item_goods_num = itemView.findViewById(R.id.tv_item_goods_num);
      tv_item_arrival_num = itemView.findViewById(R.id.tv_item_arrival_num);
    }
  }

  /**
   * Receives the bean of the tapped row.
   */
  public interface OnItemClickListener{
      void onItemClick(TakeTransportBean item);
  }
}
