/*
 * Lists CityTownBean names in a RecyclerView and marks one row as selected, drawing it in
 * colorBlue and the others in colorBlack. The selected index is set by a row click or by
 * choiceItem and cleared by setData, and each change redraws the whole list. A row click also
 * passes that row's bean to the OnItemClickListener.
 */
package com.vallania.yjwl_inside.ui.main.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.vallania.yjwl_inside.R;
import com.vallania.yjwl_inside.bean.CityTownBean;

import java.util.ArrayList;
import java.util.List;

public class StringListAdapter extends RecyclerView.Adapter {

    private Context mcontext;
    private List<CityTownBean> mdatas = new ArrayList<>();
    private OnItemClickListener onItemClickListener;
    /**
     * Position of the selected row, or -1 for none; its initial 0 has no effect because the list
     * is empty until setData.
     */
    private int choiceIndex;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(CityTownBean itemData);
    }


    public StringListAdapter(Context context){
        mcontext = context;
    }

    /**
     * A null list becomes an empty one, and the selection is cleared because an old index may
     * point at a different entry in the new list.
     */
    public void setData(List<CityTownBean> datas){
        if (datas == null){
            mdatas = new ArrayList<>();
        }else {
            mdatas = datas;
        }
        choiceIndex = -1;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.activity_citylist_item,parent,false);
        RecyclerView.ViewHolder viewHolder = new ViewHolder(v);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        final CityTownBean data = mdatas.get(position);
        viewHolder.tv_cityname.setText(data.getName());
        // The colour is set in both branches because a recycled holder keeps the colour of the row
        // it showed before.
        if (choiceIndex == position){
            viewHolder.tv_cityname.setTextColor(mcontext.getResources().getColor(R.color.colorBlue));
        }else {
            viewHolder.tv_cityname.setTextColor(mcontext.getResources().getColor(R.color.colorBlack));
        }
        // The click listener is attached only if one was set before this row was bound.
        if (onItemClickListener != null){
            viewHolder.tv_cityname.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Stores the selection, notifies the listener, then redraws every row so both
                    // the old and new rows are recoloured: with row 2 selected, clicking row 5
                    // turns row 2 black and row 5 blue.
                    choiceIndex = position;
                    onItemClickListener.onItemClick(data);
                    notifyDataSetChanged();
                }
            });
        }
    }

    /**
     * Selects a row from code without calling the listener; passing -1 clears the selection.
     */
    public void choiceItem(int position){
        choiceIndex = position;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mdatas.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder{
        TextView tv_cityname;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_cityname = (TextView) itemView.findViewById(R.id.tv_cityname);
        }
    }
}
