/*
 * Shows address-change records as table rows of eight fixed-width text cells, with alternating row
 * backgrounds. The adapter owns its list. addData appends, update replaces, removeAll empties, and
 * each one triggers a full refresh. The two address cells open a popup with the full text when it
 * is longer than eight characters, which requires the context to be an Activity. setTextAndColor
 * is a public helper that formats a count and highlights positive values.
 */
package com.vallania.yjwl_inside.ui.set.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallania.yjwl_inside.R;
import com.vallania.yjwl_inside.bean.MaintainAddressRecordBean;
import com.vallania.yjwl_inside.bean.WaybillChangeStatisticsBean;
import com.vallania.yjwl_inside.utils.Utils;
import com.vallania.yjwl_inside.widget.StatisticsContentPopWindow;

import java.util.ArrayList;
import java.util.List;

public class MaintainAddressRecordAdapter extends RecyclerView.Adapter{

    /**
     * This list backs getItemCount and onBindViewHolder. It starts empty, so the adapter shows no
     * rows until data arrives.
     */
    protected List<MaintainAddressRecordBean.ContentBean> list = new ArrayList<>();
    Context mContext;

    public MaintainAddressRecordAdapter(Context context) {
        mContext = context;
    }

    /**
     * Appends rather than replaces, which suits loading further pages. The argument must not be
     * null.
     */
    public void addData(List<MaintainAddressRecordBean.ContentBean> newEntity){
        list.addAll(newEntity);
        notifyDataSetChanged();
    }

    public void removeAll(){
        list.clear();
        notifyDataSetChanged();
    }

    /**
     * Clears the existing list in place rather than swapping in the caller's list, so the caller's
     * list is never shared. A null argument makes addAll throw.
     */
    public void update(List<MaintainAddressRecordBean.ContentBean> list) {
        if (this.list != null){
            this.list.clear();
        }else {
            this.list = new ArrayList<>();
        }
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Returns the adapter's own list object. Changes made through it are not shown until a notify
     * call.
     */
    public List<MaintainAddressRecordBean.ContentBean> getContentList(){
        return list;
    }

    /**
     * 创建视图 ViewHolder
     * @param viewGroup ViewGroup
     * @return ViewHolder
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_maintain_address_record_content, viewGroup, false);

        ViewHolder viewHolder = new ViewHolder(v);
        return viewHolder;
    }


    /**
     * 数据的绑定显示
     * @param detailViewHolder ViewHolder
     * @param position 位置
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder detailViewHolder, int position) {
        // The cast holds because onCreateViewHolder creates only this ViewHolder type.
        final ViewHolder viewHolder = (ViewHolder) detailViewHolder;
        final MaintainAddressRecordBean.ContentBean itemData = list.get(position);
        viewHolder.mContent1View.setText(Utils.setString(itemData.getCreator()));
        viewHolder.mContent2View.setText(Utils.setString(itemData.getAccount()));
        viewHolder.mContent3View.setText(Utils.setString(itemData.getOriginalAddress()));
        viewHolder.mContent4View.setText(Utils.setString(itemData.getOriginalContact()));
        viewHolder.mContent5View.setText(Utils.setString(itemData.getOriginalTelephone()));
        viewHolder.mContent6View.setText(Utils.setString(itemData.getNewAddress()));
        viewHolder.mContent7View.setText(Utils.setString(itemData.getNewContact()));
        viewHolder.mContent8View.setText(Utils.setString(itemData.getNewTelephone()));
        // 设置行背景色
        if (position %2 == 1){
            viewHolder.itemView.setBackgroundResource(R.color.contentHintColor);
        }else {
            viewHolder.itemView.setBackgroundResource(R.color.colorWhite);
        }

        // Widths are given in dp, with wider columns for the original and new address. setWidth
        // subtracts one first, so 111 becomes dp2px(110).
        setWidth(viewHolder.mContent1View,111);
        setWidth(viewHolder.mContent2View,111);
        setWidth(viewHolder.mContent3View,120);
        setWidth(viewHolder.mContent4View,111);
        setWidth(viewHolder.mContent5View,111);
        setWidth(viewHolder.mContent6View,120);
        setWidth(viewHolder.mContent7View,111);
        setWidth(viewHolder.mContent8View,111);
        // Concatenating with "" turns the CharSequence into a String. Only text of nine or more
        // characters opens the popup, so short addresses do nothing when clicked.
        viewHolder.mContent3View.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String content = "" + ((TextView)v).getText();
                if (content.length() > 8) {
                    showPopWindow(content,v);
                }
            }
        });
        viewHolder.mContent6View.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String content = "" + ((TextView)v).getText();
                if (content.length() > 8) {
                    showPopWindow(content,v);
                }
            }
        });
    }


    /**
     * pop窗口
     */
    private void showPopWindow(String content, View view) {
        // mContext must be an Activity, otherwise this cast throws when the popup is requested.
        new StatisticsContentPopWindow((Activity) mContext, content).builder().showTop(view,true);
    }

    /**
     * Returns "-" for a missing value and the number's text otherwise. The text colour is always
     * reset first, so a recycled view does not stay blue. Only values above zero turn blue and get
     * the listener. For example, 3 gives blue "3" with the listener attached, while 0 gives "0" in
     * the default colour.
     */
    public String setTextAndColor(Long item, TextView textView, View.OnClickListener onClickListener){
        textView.setTextColor(mContext.getResources().getColor(R.color.colorBlack_2));
        if (item == null){
            return "-";
        }
        if (TextUtils.isEmpty(item.toString())){
            return "-";
        }
        if (item > 0){
            textView.setTextColor(mContext.getResources().getColor(R.color.colorBlue));
            if (onClickListener != null)
                textView.setOnClickListener(onClickListener);
        }
        return item.toString();
    }

    /**
     * 点击事件
     */
    public interface ClickItemListener{
        void onItemClick(WaybillChangeStatisticsBean waybillChangeStatisticsBean, String type);
    }

    /**
     * 设置控件width（单位dp）
     */
    private void setWidth( View textView, int px) {
        // The cast requires the cell's parent to be a LinearLayout. Changing the row layout's
        // container type would make this throw.
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) textView.getLayoutParams(); // 取控件textView当前的布局参数
        linearParams.width = Utils.dp2px(mContext, px-1);

        textView.setLayoutParams(linearParams); // 使设置好的布局参数应用到控件textView
    }

    @Override
    public int getItemCount() {
        // The row count is exactly the list size. With an empty list, RecyclerView shows nothing.
        return list.size();
    }

    /**
     * All eight fields are filled by ButterKnife.bind in the constructor, before any bind call
     * reads them.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_maintain_address_record_content1) TextView mContent1View;
        @BindView(R.id.item_maintain_address_record_content2) TextView mContent2View;
        @BindView(R.id.item_maintain_address_record_content3) TextView mContent3View;
        @BindView(R.id.item_maintain_address_record_content4) TextView mContent4View;
        @BindView(R.id.item_maintain_address_record_content5) TextView mContent5View;
        @BindView(R.id.item_maintain_address_record_content6) TextView mContent6View;
        @BindView(R.id.item_maintain_address_record_content7) TextView mContent7View;
        @BindView(R.id.item_maintain_address_record_content8) TextView mContent8View;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
