/*
 * Shows distribution warehousing statistics records in a RecyclerView as striped rows of four text
 * columns. Callers change the backing list through addData, update or removeAll, and each call
 * ends with notifyDataSetChanged so every row is redrawn. onBindViewHolder reads the record at the
 * bound position and copies its billing date, take, arrive and current organization into the row
 * holder. It then fixes each column's width through setWidth, which uses the context passed to the
 * constructor.
 */
package com.vallania.yjwl_inside.ui.statistics.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallania.yjwl_inside.R;
import com.vallania.yjwl_inside.bean.DistributionWarehousingStatisticsBean;
import com.vallania.yjwl_inside.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class DistributionWarehousingStatisticsInfoAdapter extends RecyclerView.Adapter {

    /**
     * Backing list for all rows. getItemCount and onBindViewHolder both read it, so row positions
     * equal its indices.
     */
    protected List<DistributionWarehousingStatisticsBean> list = new ArrayList<>();

    Context mContext ;

    public DistributionWarehousingStatisticsInfoAdapter(Context context){
        this.mContext = context;
    }

    public void addData(List<DistributionWarehousingStatisticsBean> lists){
        list.addAll(lists);
        notifyDataSetChanged();
    }

    public void removeAll(){
        list.clear();
        notifyDataSetChanged();
    }

    /**
     * Clears and refills the existing list instead of replacing it, so a list obtained earlier
     * from getContentList shows the new rows. A null argument makes addAll throw after the old
     * rows are already cleared.
     */
    public void update(List<DistributionWarehousingStatisticsBean> dtos) {
        if (this.list != null) {
            this.list.clear();
        } else {
            this.list = new ArrayList<>();
        }
        this.list.addAll(dtos);
        notifyDataSetChanged();
    }

    /**
     * Returns the backing list itself, so edits made through it are not shown until a notify
     * method runs.
     */
    public List<DistributionWarehousingStatisticsBean> getContentList(){
        return list;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_distribution_warehousing_info_content, viewGroup, false);
        ViewHolder viewHolder = new ViewHolder(v);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder detailViewHolder, int i) {
        ViewHolder viewHolder = (ViewHolder) detailViewHolder;

        final DistributionWarehousingStatisticsBean itemData = list.get(i);
        viewHolder.mContent1View.setText(Utils.setString(itemData.getBillingDate()));
        viewHolder.mContent2View.setText(Utils.setString(itemData.getTakeOrg()));
        viewHolder.mContent3View.setText(Utils.setString(itemData.getArriveOrg()));
        viewHolder.mContent4View.setText(Utils.setString(itemData.getCurrentOrg()));

        // Both branches set a background because holders are reused. Odd positions such as 1 and 3
        // get contentHintColor, and even ones such as 0 and 2 get white.
        if(i % 2 == 1){
            viewHolder.itemView.setBackgroundResource(R.color.contentHintColor);
        }else {
            viewHolder.itemView.setBackgroundResource(R.color.colorWhite);
        }

        setWidth(viewHolder.mContent1View,160);
        setWidth(viewHolder.mContent2View,120);
        setWidth(viewHolder.mContent3View,120);
        setWidth(viewHolder.mContent4View,120);
    }

    /**
     * The column must sit directly in a LinearLayout, or the cast throws ClassCastException. A
     * width of 160 is reduced to 159 before Utils.dp2px converts it with mContext.
     */
    private void setWidth(View view,int width){
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) view.getLayoutParams();
        linearParams.width = Utils.dp2px(mContext,width-1);
        view.setLayoutParams(linearParams);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_distribution_warehousing_info_content1)
        TextView mContent1View;
        @BindView(R.id.item_distribution_warehousing_info_content2)
        TextView mContent2View;
        @BindView(R.id.item_distribution_warehousing_info_content3)
        TextView mContent3View;
        @BindView(R.id.item_distribution_warehousing_info_content4)
        TextView mContent4View;

        ViewHolder(View view){
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public interface ClickItemListener {
        void onItemClick(DistributionWarehousingStatisticsBean contentBean);
    }
}
