/*
 * Lists CityTownBean entries through BaseAdapter, showing each as a dash-joined province, city,
 * district and name path with the current search text highlighted in colour. Callers pass the
 * results and the search text together to update(list, text), which stores the text and then hands
 * the list to BaseAdapter. Clicking a row passes its bean to the OnItemClickListener.
 */
package com.vallania.yjwl_inside.ui.main.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.vallania.yjwl_inside.R;
import com.vallania.yjwl_inside.adapter.BaseAdapter;
import com.vallania.yjwl_inside.bean.CityTownBean;

import java.util.List;

public class SearchBrachAdapter extends BaseAdapter<CityTownBean> {

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }


    public SearchBrachAdapter(Context context, String emptyString) {
        super(context, emptyString);
    }

    public interface OnItemClickListener {
        void onItemClick(CityTownBean itemData);
    }

    @Override
    protected RecyclerView.ViewHolder createView(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.activity_search_brach_item , parent , false);
        ViewHolder viewHolder = new ViewHolder(v);
        return viewHolder;
    }

    /**
     * Search text to highlight; it stays "" until update is called.
     */
    private String text = "";

    /**
     * Stores the text before passing the list on, so rows bound during or after super.update use
     * the new search text.
     */
    public void update(List list, String text) {
        this.text = text;
        super.update(list);
    }

    @Override
    protected void convert(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        final CityTownBean itemData = list.get(position);
        // A level is added only when the level above it is non-empty, and the name always ends the
        // path: province "P", city "C", empty district and name "N" give "P-C-N"; province "P"
        // with an empty city gives "P-N"; an empty province gives just "N".
        String str = "";
        if (!TextUtils.isEmpty(itemData.getProvName())) {
            str = itemData.getProvName();
            if (!TextUtils.isEmpty(itemData.getCityName())) {
                str += "-" + itemData.getCityName();
                if (!TextUtils.isEmpty(itemData.getDistrictName())) {
                    str += "-" + itemData.getDistrictName();
                    str += "-" + itemData.getName();
                }else {
                    str += "-" + itemData.getName();
                }
            }else {
                str += "-" + itemData.getName();
            }
        }else {
            str = itemData.getName();
        }

        if (!TextUtils.isEmpty(str)) {
            // Wraps every occurrence of text in a font tag, which Html.fromHtml turns into
            // coloured text: with text "C", "P-C-N" becomes "P-<font ...>C</font>-N". When str is
            // empty the TextView is not set at all.
            str = str.replace(text, "<font color='#F88900'>" + text + "</font>");
            viewHolder.tv_item_name.setText(Html.fromHtml(str));
        }

        // The click listener is attached only if one was set before this row was bound.
        if (onItemClickListener != null) {
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClickListener.onItemClick(itemData);
                }
            });
        }


    }

    public static class ViewHolder extends RecyclerView.ViewHolder{
        TextView tv_item_name;

        public ViewHolder(View itemView) {
            super(itemView);

            tv_item_name = (TextView) itemView.findViewById(R.id.tv_item_name);
        }

    }

}
