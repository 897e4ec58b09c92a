/*
 * Shows organ rows that can be checked, and keeps the selection in step across four places: the
 * bean's check flag, the adapter's own selected list, a caller's selected list and a map from org
 * code to adapter. convert draws each row and registers or unregisters this adapter in the shared
 * map according to the bean's flag. Clicks only report to the listener. State changes through
 * select and setNotSelect, and only setNotSelect refreshes a row.
 */
package com.vallania.yjwl_inside.ui.main.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallania.yjwl_inside.R;
import com.vallania.yjwl_inside.adapter.BaseAdapter;
import com.vallania.yjwl_inside.base.OrganItemBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class OrganChooseItemAdapter extends BaseAdapter<OrganItemBean> {

    /**
     * Handed out as is by getSelectDate; select and setNotSelect add and remove beans by equals.
     */
    private List<OrganItemBean> mSelectDate = new ArrayList<>();
    OnItemClickListener mItemListener;
    /**
     * Raw map from org code to this adapter, shared with the constructor's caller and written in
     * convert.
     */
    HashMap adapters;

    public OrganChooseItemAdapter(Context context, String emptyString, HashMap adapters){
        super(context, emptyString);
        this.adapters = adapters;
    }

    @Override
    protected RecyclerView.ViewHolder createView(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_organ_choose, parent, false);
        return new ViewHolder(view);
    }

    @Override
    protected void convert(RecyclerView.ViewHolder holder, final int position) {
        if(holder instanceof ViewHolder) {
            ViewHolder viewHolder = (ViewHolder) holder;
            viewHolder.mLabel.setText(list.get(position).getNameStr());
            viewHolder.mCk.setChecked(list.get(position).isCheck());
            // A null map throws here; the catch prints the exception so the row still gets its
            // click handlers.
            try {
                if(list.get(position).isCheck()) {
                    adapters.put(list.get(position).getOrgCode(),this);
                }else {
                    adapters.remove(list.get(position).getOrgCode());
                }
            }catch (Exception e){
                e.printStackTrace();
            }

            // Handlers capture the bind-time position. The checkbox and its container report
            // isCheckBox true, and the row and label report false. None of them changes the bean,
            // so a tapped checkbox can show a state the bean lacks until the row is bound again.
            viewHolder.mCkLl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(mItemListener!=null){
                        mItemListener.onItemClick(position,true,list.get(position));
                    }
                }
            });
            viewHolder.mCk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(mItemListener!=null){
                        mItemListener.onItemClick(position,true,list.get(position));
                    }
                }
            });
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(mItemListener!=null){
                        mItemListener.onItemClick(position,false,list.get(position));
                    }
                }
            });
            viewHolder.mLabel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(mItemListener!=null){
                        mItemListener.onItemClick(position,false,list.get(position));
                    }
                }
            });
        }
    }

    public List<OrganItemBean> getSelectDate(){
        return mSelectDate;
    }

    /**
     * Checking sets the flag, registers this adapter under the bean's org code and appends the
     * bean to both lists. Unchecking undoes each step, removing only the first equal entry. The
     * adapters parameter hides the field, and no refresh is issued here. Checking one row twice
     * adds it twice.
     */
    public void select(int position,boolean isSelect,List<OrganItemBean> selectDate,HashMap adapters){
        if(isSelect){
            OrganItemBean bean = list.get(position);
            bean.setCheck(true);
            list.set(position,bean);
            adapters.put(bean.getOrgCode(),this);
            mSelectDate.add(bean);
            selectDate.add(bean);
        }else {
            OrganItemBean bean = list.get(position);
            mSelectDate.remove(bean);
            adapters.remove(bean.getOrgCode());
            selectDate.remove(bean);
            bean.setCheck(false);
            list.set(position,bean);
        }
    }

    /**
     * Matches itemBean by equals and drops its org code from the map only if mainSelectDate holds
     * an equal bean. It then removes the bean from both lists, clears its flag and refreshes that
     * row. With no match, nothing changes and row 0 is refreshed.
     */
    public void setNotSelect(OrganItemBean itemBean,List<OrganItemBean> mainSelectDate,HashMap adapters){
        int position = 0;
        for(int i = 0 ; i< list.size();i++){
            if(list.get(i).equals(itemBean)){

                for (int k = 0;k<mainSelectDate.size(); k++){

                    if (mainSelectDate.get(k).equals(itemBean)){
                        adapters.remove(list.get(i).getOrgCode());
                        break;
                    }

                }
                mSelectDate.remove(itemBean);
                mainSelectDate.remove(itemBean);
                list.get(i).setCheck(false);
                position  = i;
                break;
            }
        }
        notifyItemChanged(position);
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.organ_choose_ck)
        CheckBox mCk;
        @BindView(R.id.organ_choose_label)
        TextView mLabel;
        @BindView(R.id.organ_choose_ll)
        LinearLayout mCkLl;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener){
        this.mItemListener = listener;
    }

    public interface OnItemClickListener{
        void onItemClick(int position,boolean isCheckBox,OrganItemBean itemBean);
    }

}
