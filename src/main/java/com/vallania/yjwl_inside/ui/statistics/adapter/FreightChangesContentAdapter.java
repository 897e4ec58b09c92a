/*
 * Shows freight-change statistics in a RecyclerView, one FreightChangesStatisticsBean per row.
 * Rows come from a list that addData appends to, update replaces in place and removeAll clears,
 * and each of these ends in a full notifyDataSetChanged. onBindViewHolder fills the row's text
 * cells, sets each cell's width in dp and stripes the background by position. The two count cells
 * go through setTextAndColor, which turns positive counts blue and clickable and reports taps to
 * the ClickItemListener with a flag saying which count was tapped. The type given to the
 * constructor decides whether the total-count and modify-proportion columns are shown: the value
 * "change" hides them.
 */
package com.vallania.yjwl_inside.ui.statistics.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vallania.yjwl_inside.R;
import com.vallania.yjwl_inside.bean.FreightChangesStatisticsBean;
import com.vallania.yjwl_inside.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class FreightChangesContentAdapter extends RecyclerView.Adapter {


    private int textColor;
    private int textSize;
    /**
     * Optional; while it is null, taps on count cells do nothing.
     */
    private ClickItemListener clickItemListener ;
    //数据源
    protected List<FreightChangesStatisticsBean> list = new ArrayList<>();

    private Context mContext;
    /**
     * Compared with "change" on every bind; any other value, including null, shows all columns.
     */
    private String mType;

    public FreightChangesContentAdapter(Context context, int textColor, int textSize, String type) {
        this.textColor = textColor;
        this.textSize = textSize;
        mContext = context;
        mType = type;
    }

    public void setOnClickItemListener(ClickItemListener clickItemListener){
        this.clickItemListener = clickItemListener;
    }


    public void addData(List<FreightChangesStatisticsBean> list) {
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    public void removeAll() {
        this.list.clear();
        notifyDataSetChanged();
    }

    /**
     * Returns the adapter's own list, not a copy, so changes made through it only appear after a
     * notify call.
     */
    public List<FreightChangesStatisticsBean> getContentList(){
        return list;
    }

    /**
     * Empties the existing list in place and copies the new items in, so a list obtained earlier
     * from getContentList shows the new contents; a null argument throws from addAll.
     */
    public void update(List<FreightChangesStatisticsBean> list) {

        if (null != this.list) {
            this.list.clear();
        } else {
            this.list = new ArrayList<>();
        }
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_freightchanges_content, viewGroup, false);
        FreightChangesContentAdapter.DetailViewHolder viewHolder = new FreightChangesContentAdapter.DetailViewHolder(v);
        return viewHolder;
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, final int i) {
        DetailViewHolder detailViewHolder = (DetailViewHolder) viewHolder;
        // i indexes straight into list, which stays valid because getItemCount returns
        // list.size().
        final FreightChangesStatisticsBean itemData = list.get(i);

        detailViewHolder.tv_item_freightchanges_1.setText(Utils.setString(itemData.getTakeFreight()));
        detailViewHolder.tv_item_freightchanges_2.setText(Utils.setString(itemData.getTransportCharge()));
        detailViewHolder.tv_item_freightchanges_3_0.setText(Utils.setString(itemData.getChangeAmount()));
        detailViewHolder.tv_item_freightchanges_3.setText(Utils.setString(itemData.getFreightEditRatio()));
        // Change-count cell: a tap reports this row with isChangeCount true.
        detailViewHolder.tv_item_freightchanges_5.setText(setTextAndColor(itemData.getChangeCount(), detailViewHolder.tv_item_freightchanges_5, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(clickItemListener != null){
                    clickItemListener.onItemClick(itemData,true);
                }
            }
        }));

        // For type "change" the total-count and modify-proportion cells and their v_ views are set
        // to GONE. Other types set them back to VISIBLE, which matters because a recycled holder
        // may have been hidden before.
        if(!"change".equals(mType)){
            // Total-count cell: a tap reports this row with isChangeCount false.
            detailViewHolder.tv_item_freightchanges_4.setText(setTextAndColor(itemData.getCount(), detailViewHolder.tv_item_freightchanges_4, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(clickItemListener != null){
                        clickItemListener.onItemClick(itemData,false);
                    }
                }
            }));

            detailViewHolder.tv_item_freightchanges_6.setText(Utils.setString(itemData.getModifyProportion()));

            detailViewHolder.tv_item_freightchanges_4.setVisibility(View.VISIBLE);
            detailViewHolder.tv_item_freightchanges_6.setVisibility(View.VISIBLE);
            detailViewHolder.v_item_freightchanges_4.setVisibility(View.VISIBLE);
            detailViewHolder.v_item_freightchanges_6.setVisibility(View.VISIBLE);
        }else{
            detailViewHolder.tv_item_freightchanges_4.setVisibility(View.GONE);
            detailViewHolder.tv_item_freightchanges_6.setVisibility(View.GONE);
            detailViewHolder.v_item_freightchanges_4.setVisibility(View.GONE);
            detailViewHolder.v_item_freightchanges_6.setVisibility(View.GONE);
        }

        detailViewHolder.tv_item_freightchanges_7.setText(Utils.setString(itemData.getAvgModifyPrice()));

        // Odd positions (1, 3, ...) get the hint color and even ones get white. Both branches set
        // a color so a recycled row never keeps another row's stripe.
        if (i % 2 == 1) {
            detailViewHolder.itemView.setBackgroundResource(R.color.contentHintColor);
        } else {
            detailViewHolder.itemView.setBackgroundResource(R.color.colorWhite);
        }

        // Widths are set on every bind, hidden cells included; a 111 dp column ends up 110 dp wide
        // because setWidth subtracts one.
        setWidth(detailViewHolder.tv_item_freightchanges_1,111);
        setWidth(detailViewHolder.tv_item_freightchanges_2,111);
        setWidth(detailViewHolder.tv_item_freightchanges_3_0,145);
        setWidth(detailViewHolder.tv_item_freightchanges_3,145);
        setWidth(detailViewHolder.tv_item_freightchanges_4,111);
        setWidth(detailViewHolder.tv_item_freightchanges_5,111);
        setWidth(detailViewHolder.tv_item_freightchanges_6,111);
        setWidth(detailViewHolder.tv_item_freightchanges_7,111);
    }

    /**
     * 点击可以跳转的按钮设置文字颜色+点击事件
     * @param text               文字内容
     */

    public String setTextAndColor(Integer text, TextView textView, View.OnClickListener listener){

        // Each call first resets the text to black and drops any listener, so a cell only ends up
        // blue and clickable when its current value is positive.
        textView.setTextColor(mContext.getResources().getColor(R.color.colorBlack_2));
        // recycled views must not keep a listener bound to an earlier row
        textView.setOnClickListener(null);

        // A null count shows "-" and leaves the cell black and not clickable.
        if(text == null)
            return "-";

        if(TextUtils.isEmpty(text.toString()))
            return "-";

        // Only strictly positive counts become clickable; 0 or a negative value shows its number
        // in black, e.g. 0 is shown as "0" with no listener.
        if (text > 0 ){
            textView.setTextColor(mContext.getResources().getColor(R.color.colorBlue));

            if(listener != null)
                textView.setOnClickListener(listener);
        }

        return text.toString();
    }

    /**
     * Requires the view's layout params to be LinearLayout.LayoutParams, otherwise the cast throws
     * ClassCastException. The width becomes Utils.dp2px of dpWidth - 1, so 145 asks for 144 dp.
     */
    private void setWidth(View view,int dpWidth){

        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) view.getLayoutParams();
        linearParams.width = Utils.dp2px(mContext,dpWidth - 1);
        view.setLayoutParams(linearParams);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Looks up the ten cell views once per inflated row, so binding does not repeat findViewById.
     */
    public class DetailViewHolder extends RecyclerView.ViewHolder {

        private TextView tv_item_freightchanges_1;
        private TextView tv_item_freightchanges_2;
        private TextView tv_item_freightchanges_3_0;
        private TextView tv_item_freightchanges_3;
        private TextView tv_item_freightchanges_4;
        private View v_item_freightchanges_4;
        private TextView tv_item_freightchanges_5;
        private TextView tv_item_freightchanges_6;
        private View v_item_freightchanges_6;
        private TextView tv_item_freightchanges_7;


        public DetailViewHolder(View itemView) {
            super(itemView);

            tv_item_freightchanges_1 = (TextView)itemView.findViewById(R.id.tv_item_freightchanges_1);
            tv_item_freightchanges_2 = (TextView)itemView.findViewById(R.id.tv_item_freightchanges_2);
            tv_item_freightchanges_3_0 = (TextView)itemView.findViewById(R.id.tv_item_freightchanges_3_0);
            tv_item_freightchanges_3 = (TextView)itemView.findViewById(R.id.tv_item_freightchanges_3);
            tv_item_freightchanges_4 = (TextView)itemView.findViewById(R.id.tv_item_freightchanges_4);
            v_item_freightchanges_4 = itemView.findViewById(R.id.v_item_freightchanges_4);
            tv_item_freightchanges_5 = (TextView)itemView.findViewById(R.id.tv_item_freightchanges_5);
            tv_item_freightchanges_6 = (TextView)itemView.findViewById(R.id.tv_item_freightchanges_6);
            v_item_freightchanges_6 = itemView.findViewById(R.id.v_item_freightchanges_6);
            tv_item_freightchanges_7 = (TextView)itemView.findViewById(R.id.tv_item_freightchanges_7);

        }
    }


    /**
     * isChangeCount is true when the change-count cell was tapped and false for the total-count
     * cell.
     */
    public interface ClickItemListener {
        void onItemClick(FreightChangesStatisticsBean chengeBean, boolean isChangeCount);
    }

}
