/*
 * Shows divide batch statistics records as striped rows of three columns: node organization, grant
 * amount and grant time. The backing list is changed through addData, update or removeAll, each
 * followed by notifyDataSetChanged. On each bind the grant amount column is colored blue and given
 * a click listener. That listener passes the row's record to the ClickItemListener set through
 * setOnClickItemListener, so the hosting screen decides what a click does.
 */
package com.vallania.yjwl_inside.ui.statistics.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vallania.yjwl_inside.R;
import com.vallania.yjwl_inside.bean.DivideBatchStatisticsListBean;
import com.vallania.yjwl_inside.utils.Utils;
import com.vallania.yjwl_inside.widget.StatisticsContentPopWindow;

import java.util.ArrayList;
import java.util.List;

public class DivideBatchContentAdapter extends RecyclerView.Adapter {

    protected List<DivideBatchStatisticsListBean.ContentBean> list = new ArrayList<>();

    private int textColor,textSize;
    /**
     * Reads the blue color resource and is passed to Utils.dp2px in setWidth.
     */
    private Context mContext;

    /**
     * Can be called before or after rows are bound, because click handlers read mClickItemListener
     * when clicked, not when bound. Passing null turns clicks into no-ops.
     */
    public void setOnClickItemListener(ClickItemListener clickItemListener){
        this.mClickItemListener = clickItemListener;
    }

    public DivideBatchContentAdapter(Context context, int textColor, int textSize){
        this.textColor = textColor;
        this.textSize = textSize;
        this.mContext = context;
    }

    public void removeAll(){
        list.clear();
        notifyDataSetChanged();
    }

    public void addData(List<DivideBatchStatisticsListBean.ContentBean> lists){
        list.addAll(lists);
        notifyDataSetChanged();
    }

    public List<DivideBatchStatisticsListBean.ContentBean> getContentList(){
        return list;
    }

    /**
     * Refills the same list object in place. An empty argument leaves zero rows, and null throws
     * from addAll after the old rows are cleared.
     */
    public void update(List<DivideBatchStatisticsListBean.ContentBean> dtos) {
        if (this.list != null) {
            this.list.clear();
        } else {
            this.list = new ArrayList<>();
        }
        this.list.addAll(dtos);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_dividebatch_content, viewGroup, false);
        DetailViewHolder viewHolder = new DetailViewHolder(v);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int i) {
        DetailViewHolder detailViewHolder = (DetailViewHolder) holder;
        // itemData is final, so the click handler below captures this bind's record. Rebinding the
        // holder for another position replaces that handler with a new one.
        final DivideBatchStatisticsListBean.ContentBean itemData = list.get(i);
        detailViewHolder.tv_item_advance_content_1.setText(Utils.setString(itemData.getNodeOrgName()));
        detailViewHolder.tv_item_advance_content_2.setText(Utils.setString(itemData.getGrantAmount()));
        detailViewHolder.tv_item_advance_content_2.setTextColor(mContext.getResources().getColor(R.color.colorBlue));
        detailViewHolder.tv_item_advance_content_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mClickItemListener != null){
                    mClickItemListener.onItemClick(itemData);
                }
            }
        });
        detailViewHolder.tv_item_advance_content_3.setText(Utils.setString(itemData.getGrantTimeStr()));

        // Odd positions get contentHintColor and even ones white, for example 0 white, 1 hint, 2
        // white. Both branches are needed because holders are recycled.
        if(i % 2 == 1){
            detailViewHolder.itemView.setBackgroundResource(R.color.contentHintColor);
        }else {
            detailViewHolder.itemView.setBackgroundResource(R.color.colorWhite);
        }

        // setWidth subtracts one before conversion, giving 119, 110 and 159 for the three columns.
        setWidth(detailViewHolder.tv_item_advance_content_1,120);
        setWidth(detailViewHolder.tv_item_advance_content_2,111);
        setWidth(detailViewHolder.tv_item_advance_content_3,160);
    }

    /**
     * The cast assumes each column's parent is a LinearLayout; any other parent throws
     * ClassCastException.
     */
    private void setWidth(View view,int width){
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) view.getLayoutParams();
        linearParams.width = Utils.dp2px(mContext,width-1);
        view.setLayoutParams(linearParams);
    }

    private void showPopWindow(String str,View view) {
        StatisticsContentPopWindow popWindow=new StatisticsContentPopWindow((Activity) mContext,str).builder();
        popWindow.show(view);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Looks up its three columns with findViewById once at creation, so binding only sets text,
     * color and listener.
     */
    public class DetailViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_item_advance_content_1,tv_item_advance_content_2,tv_item_advance_content_3;

        public DetailViewHolder(View itemView) {
            super(itemView);
            tv_item_advance_content_1 = (TextView) itemView.findViewById(R.id.tv_item_advance_content_1);
            tv_item_advance_content_2 = (TextView) itemView.findViewById(R.id.tv_item_advance_content_2);
            tv_item_advance_content_3 = (TextView) itemView.findViewById(R.id.tv_item_advance_content_3);
        }
    }

    private ClickItemListener mClickItemListener;

    public interface ClickItemListener {
        void onItemClick(DivideBatchStatisticsListBean.ContentBean contentBean);
    }
}
