/*
 * Supplies a RecyclerView with the header cells of a statistics table, one cell per
 * StatisticsAdapterBean, using the bean's title, width and help-icon flag. The shared field
 * selectBean marks the one sorted column. onBindViewHolder reads it to set each cell's sort
 * ImageView drawable and a "1"/"2"/"3" tag, and the cell click handler reads that tag to choose
 * the next state. It then reports the new selection, or null, to ClickItemListener. Tapping the
 * help icon passes the bean's question text to ClickQuestionListener. Rows are replaced through
 * update or removeAll.
 */
package com.vallania.yjwl_inside.ui.statistics.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallania.yjwl_inside.R;
import com.vallania.yjwl_inside.app.YJApplication;
import com.vallania.yjwl_inside.bean.StatisticsAdapterBean;
import com.vallania.yjwl_inside.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class StatisticsTitleAdapter extends RecyclerView.Adapter {

    public interface ClickItemListener {
        void onItemClick(StatisticsAdapterBean bean);
    }

    private ClickItemListener clickItemListener = null;

    public interface ClickQuestionListener {
        void onClick(View view, String filedName);
    }

    private ClickQuestionListener clickQuestionListener = null;

    /**
     * The row bean itself is stored here, not a copy, so setDirection also changes that entry in
     * list. Null means no column is sorted.
     */
    private StatisticsAdapterBean selectBean = null;

    /**
     * When false, every cell binds with tag "1" and cell taps are ignored even if a listener is
     * set.
     */
    private boolean isShowSort = true;

    /**
     * titleColor is a color int given to setTextColor. titleSize is applied in dp units.
     */
    public StatisticsTitleAdapter(int titleColor,int titleSize,boolean isShowSort) {
        this.mTitleColor=titleColor;//颜色
        this.mTitleSize=titleSize;//大小
        this.isShowSort=isShowSort;
    }

    public void setClickItemListener(ClickItemListener mclickItemListener) {
        this.clickItemListener = mclickItemListener;
    }

    public void setClickQuestionListener(ClickQuestionListener clickQuestionListener) {
        this.clickQuestionListener = clickQuestionListener;
    }

    protected List<StatisticsAdapterBean> list = new ArrayList<>();
    private int mTitleColor;
    private int mTitleSize;

    public void removeAll() {
        list.clear();
        notifyDataSetChanged();
    }

    /**
     * The items are copied into the adapter's own list, so later changes to the caller's list are
     * not seen. selectBean is kept, so a new row whose property equals it still shows as sorted.
     */
    public void update(List<StatisticsAdapterBean> list) {
        if (this.list != null) {
            this.list.clear();
        } else {
            this.list = new ArrayList<>();
        }
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_arrival_title, parent, false);
        DetailViewHolder viewHolder = new DetailViewHolder(v);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final DetailViewHolder detailViewHolder = (DetailViewHolder) holder;
        final StatisticsAdapterBean itemData = list.get(position);
        // A width of 0 means none was given. For example, a width of 80 becomes 80 dp converted by
        // Utils.dp2px, and 0 gives the 111 dp default. The cast requires the cell's parent to be a
        // LinearLayout.
        if (itemData.getWidth()!=0){
            LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) detailViewHolder.tv_item_arrival_title_ll.getLayoutParams(); //取控件当前的布局参数
            linearParams.width = Utils.dp2px(YJApplication.getContext(),itemData.getWidth());// 按数据设置宽度
            detailViewHolder.tv_item_arrival_title_ll.setLayoutParams(linearParams); //应用布局参数
        }else {
            LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) detailViewHolder.tv_item_arrival_title_ll.getLayoutParams(); //取控件当前的布局参数
            linearParams.width = Utils.dp2px(YJApplication.getContext(), 111);// 默认宽度
            detailViewHolder.tv_item_arrival_title_ll.setLayoutParams(linearParams); //应用布局参数
        }



        detailViewHolder.tv_item_arrival_title.setText(itemData.getTitle());
        detailViewHolder.tv_item_arrival_title.setTextColor(mTitleColor);
        // With COMPLEX_UNIT_DIP, a title size of 14 gives 14 dp text that scales with screen
        // density.
        detailViewHolder.tv_item_arrival_title.setTextSize(TypedValue.COMPLEX_UNIT_DIP,mTitleSize);

        detailViewHolder.tv_item_arrival_paixu.setVisibility(View.GONE);
        if (itemData.isShowQuestion()) {
            detailViewHolder.tv_item_arrival_question.setVisibility(View.VISIBLE);
        } else {
            detailViewHolder.tv_item_arrival_question.setVisibility(View.GONE);
        }
        // The tag records the state, which the click handler reads: "1" none, "2" ascending
        // ("ASC"), "3" descending ("DESC"). Only the cell whose property equals selectBean's gets
        // "2" or "3". Any other direction value falls back to "1".
        if (selectBean == null || !isShowSort) {
            detailViewHolder.tv_item_arrival_paixu.setTag("1");
            detailViewHolder.tv_item_arrival_paixu.setImageDrawable(YJApplication.getContext().getResources().getDrawable(R.mipmap.icon_paixu));//图片
        } else {
            if (selectBean.getProperty().equals(itemData.getProperty())) {
                if ("ASC".equals(selectBean.getDirection())) {//升序
                    detailViewHolder.tv_item_arrival_paixu.setTag("2");
                    detailViewHolder.tv_item_arrival_paixu.setImageDrawable(YJApplication.getContext().getResources().getDrawable(R.mipmap.icon_paixuxia));//图片
                } else if ("DESC".equals(selectBean.getDirection())) {//降序
                    detailViewHolder.tv_item_arrival_paixu.setTag("3");
                    detailViewHolder.tv_item_arrival_paixu.setImageDrawable(YJApplication.getContext().getResources().getDrawable(R.mipmap.icon_paixushang));//图片
                } else {
                    detailViewHolder.tv_item_arrival_paixu.setTag("1");
                    detailViewHolder.tv_item_arrival_paixu.setImageDrawable(YJApplication.getContext().getResources().getDrawable(R.mipmap.icon_paixu));//图片
                }
            } else {
                detailViewHolder.tv_item_arrival_paixu.setTag("1");
                detailViewHolder.tv_item_arrival_paixu.setImageDrawable(YJApplication.getContext().getResources().getDrawable(R.mipmap.icon_paixu));//图片
            }
        }
        // Listeners are set again on every bind because holders are recycled. Each listener
        // captures this position's bean, so an old row's bean is never reported.
        detailViewHolder.tv_item_arrival_question.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickQuestionListener != null) {
                    clickQuestionListener.onClick(v, itemData.getQuestionTex());
                }
            }
        });
        detailViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: tapping an unsorted column reads "1", stores the bean with "ASC" and
                // reports it. A second tap gives "DESC", and a third clears selectBean and reports
                // null. Tapping another column while one is sorted starts from that cell's own
                // "1", so the new column becomes ascending and replaces the old selection.
                if (clickItemListener != null && isShowSort) {
                    // 排序状态循环：1 无 -> 2 升序 -> 3 降序 -> 1 无
                    String tag = (String) detailViewHolder.tv_item_arrival_paixu.getTag();
                    if ("1".equals(tag)) {
                        detailViewHolder.tv_item_arrival_paixu.setTag("2");
                        StatisticsTitleAdapter.this.selectBean = itemData;
                        StatisticsTitleAdapter.this.selectBean.setDirection("ASC");
                    } else if ("2".equals(tag)) {
                        detailViewHolder.tv_item_arrival_paixu.setTag("3");
                        StatisticsTitleAdapter.this.selectBean = itemData;
                        StatisticsTitleAdapter.this.selectBean.setDirection("DESC");
                    } else if ("3".equals(tag)) {
                        detailViewHolder.tv_item_arrival_paixu.setTag("1");
                        StatisticsTitleAdapter.this.selectBean = null;
                    }
                    // A full rebind recomputes every tag from selectBean, so a previously sorted
                    // column goes back to "1".
                    notifyDataSetChanged();
                    clickItemListener.onItemClick(StatisticsTitleAdapter.this.selectBean);
                }
            }
        });
    }

    /**
     * Clears the sort without calling ClickItemListener. The direction last written into the bean
     * stays on it.
     */
    public void notifyDataNoSelect() {
        StatisticsTitleAdapter.this.selectBean = null;
        notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        return list.size();
    }


    /**
     * An inner class, so each holder refers to its adapter. Its fields are filled by
     * ButterKnife.bind through the matching view binding class.
     */
    public class DetailViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_item_arrival_title_ll)
        LinearLayout tv_item_arrival_title_ll;
        @BindView(R.id.tv_item_arrival_title)
        TextView tv_item_arrival_title;
        @BindView(R.id.tv_item_arrival_paixu)
        ImageView tv_item_arrival_paixu;
        @BindView(R.id.tv_item_arrival_question)
        ImageView tv_item_arrival_question;
        @BindView(R.id.v_line)
        View v_line;

        public DetailViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
