/*
 * Shows a full-screen popup with a two-column list of CategoryBean entries whose selection flags
 * live in a map keyed by list position. The constructor copies the flags, builder inflates the
 * layout and creates the PopupWindow, and show displays it below an anchor view, so builder must
 * run before show. The confirm button hands the map to the registered listener and closes the
 * popup.
 */
package com.vallania.yjwl_inside.widget;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.vallania.yjwl_inside.R;
import com.vallania.yjwl_inside.bean.CategoryBean;
import com.vallania.yjwl_inside.ui.main.adapter.BasicCodingMultipleListAdapter;

import java.util.HashMap;
import java.util.List;

public class BasicCodingMultiplePopWindow {

    private Activity mContext;//上下文
    private List<CategoryBean> orgList;

    private PopupWindow menuPopupWindow;
    private OnItemClickListener onItemClickListener;
    private BasicCodingMultipleListAdapter adapter;
    /**
     * A copy separate from the caller's map; the caller sees the selection only through the map
     * passed to onItemClick.
     */
    private HashMap<Integer, Boolean> orgIsSelected = new HashMap<>();

    public BasicCodingMultiplePopWindow(Activity context, List<CategoryBean> list, HashMap<Integer, Boolean> map) {
        mContext = context;
        this.orgList = list;
        // One entry per list index; an index missing from map gets a null value, e.g. a 3-item
        // list with map {0=true} gives {0=true, 1=null, 2=null}. map must not be null.
        for (int i = 0; i < orgList.size(); i++) {
            orgIsSelected.put(i, map.get(i));
        }
    }

    public BasicCodingMultiplePopWindow builder() {
        menuPopupWindow = new PopupWindow(getRightTopMenu(), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        menuPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        menuPopupWindow.setFocusable(true);
        menuPopupWindow.setOutsideTouchable(true);
        return this;
    }

    /**
     * 右上角menu
     */
    private View getRightTopMenu() {
        View conentView = mContext.getLayoutInflater().inflate(R.layout.pop_orglist_popwindow, null);
        conentView.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                menuPopupWindow.dismiss();
            }
        });
        conentView.findViewById(R.id.btn_check_orgs).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a listener the confirm button does nothing and the popup stays open.
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(orgIsSelected);
                    menuPopupWindow.dismiss();
                }
            }
        });

        RecyclerView pop_recycler = conentView.findViewById(R.id.pop_recycler);
        pop_recycler.setLayoutManager(new GridLayoutManager(mContext, 2));
        // The adapter receives the same map instance that the confirm button later passes to the
        // listener.
        adapter = new BasicCodingMultipleListAdapter(mContext, orgList, orgIsSelected);
        pop_recycler.setAdapter(adapter);
        return conentView;
    }

    public void show(View view) {
        menuPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        // Overrides the focusable true set in builder before the popup is shown.
        menuPopupWindow.setFocusable(false);
        menuPopupWindow.showAsDropDown(view);
    }

    public boolean isShow() {
        // Reports false when builder has not been called yet.
        boolean isshow = false;
        if (menuPopupWindow != null) {
            isshow = menuPopupWindow.isShowing();
        }
        return isshow;
    }

    public void dismiss() {
        if (menuPopupWindow != null) {
            menuPopupWindow.dismiss();
        }
    }


    public BasicCodingMultiplePopWindow setOnclickListener(OnItemClickListener onclickListener) {
        this.onItemClickListener = onclickListener;
        return this;
    }

    public interface OnItemClickListener {
        void onItemClick(HashMap<Integer, Boolean> map);
    }
}
