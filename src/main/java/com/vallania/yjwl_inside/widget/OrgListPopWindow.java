/*
 * Shows a full-screen popup with a two-column grid of organisations, whose selection is kept as a
 * map from list position to a selected flag. The constructor copies the caller's flag for each
 * position into its own map. The adapter toggles entries in that map, and the window hands the map
 * back through OnItemClickListener. In upload mode a confirm button is shown and is enabled only
 * while some organisation is selected; otherwise the button is hidden and a close icon appears
 * instead. A current-organisation entry clears every flag and reports the result at once.
 */
package com.vallania.yjwl_inside.widget;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.vallania.yjwl_inside.R;
import com.vallania.yjwl_inside.bean.RouterOrgBean;
import com.vallania.yjwl_inside.ui.main.adapter.OrgListMenuListAdapter;

import java.util.HashMap;
import java.util.List;

public class OrgListPopWindow {
    private Activity mContext;
    private OnItemClickListener onItemClickListener;
    private PopupWindow menuPopupWindow;
    private OrgListMenuListAdapter adapter;
    private List<RouterOrgBean> orgList;
    /**
     * Keys run from 0 to orgList.size() - 1. This map, not the caller's, is what the adapter
     * changes and the listener receives.
     */
    private HashMap<Integer, Boolean> orgIsSelected = new HashMap<>();
    private boolean isUpload;

    public OrgListPopWindow(Activity context, List<RouterOrgBean> orgList, HashMap<Integer, Boolean> orgIsSelected, boolean isUpload) {
        mContext = context;
        this.orgList = orgList;
        this.isUpload = isUpload;
        // Copying into a fresh map means toggles made here don't reach the caller's map until the
        // listener hands this one back.
        for (int i = 0; i < this.orgList.size(); i++) {
            this.orgIsSelected.put(i, orgIsSelected.get(i));
        }
    }

    public OrgListPopWindow builder() {
        menuPopupWindow = new PopupWindow(getRightTopMenu(), LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, true);
        menuPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        menuPopupWindow.setFocusable(true);
        menuPopupWindow.setOutsideTouchable(true);
        return this;
    }

    private View getRightTopMenu() {
        View conentView = mContext.getLayoutInflater().inflate(R.layout.pop_orglist_popwindow, null);
        Button button = conentView.findViewById(R.id.btn_check_orgs);
        // Upload mode swaps the close icon for a title and shows a confirm button whose enabled
        // state follows the selection.
        if (isUpload) {
            conentView.findViewById(R.id.iv_close).setVisibility(View.GONE);
            conentView.findViewById(R.id.iv_close_title).setVisibility(View.VISIBLE);
            button.setVisibility(View.VISIBLE);
            button.setEnabled(false);
            boolean isEnabled = false;
            // The button is enabled as soon as one flag is true. For example, {0: false, 1: true}
            // enables it, while all-false flags keep it disabled.
            for (int i = 0; i < orgIsSelected.size(); i++) {
                if (orgIsSelected.get(i)) {
                    isEnabled = true;
                    break;
                }
            }
            button.setEnabled(isEnabled);
        } else {
            conentView.findViewById(R.id.iv_close).setVisibility(View.VISIBLE);
            conentView.findViewById(R.id.iv_close_title).setVisibility(View.GONE);
            button.setVisibility(View.GONE);
            button.setEnabled(true);
        }
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hands back the map with its current flags. The window closes only if a listener
                // is set.
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(orgIsSelected);
                    menuPopupWindow.dismiss();
                }
            }
        });
        conentView.findViewById(R.id.tv_current_org).setVisibility(View.VISIBLE);
        conentView.findViewById(R.id.tv_current_org).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every flag is set to false and the grid is redrawn, so for this choice the
                // listener receives an all-false map.
                for (int i = 0; i < orgList.size(); i++) {
                    orgIsSelected.put(i, false);
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                }

                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(orgIsSelected);
                    menuPopupWindow.dismiss();
                }
            }
        });
        conentView.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                menuPopupWindow.dismiss();
            }
        });

        RecyclerView pop_recycler = conentView.findViewById(R.id.pop_recycler);
        pop_recycler.setLayoutManager(new GridLayoutManager(mContext, 2));
        adapter = new OrgListMenuListAdapter(mContext, orgList, orgIsSelected);
        pop_recycler.setAdapter(adapter);
        // After each tap, the same any-true scan runs on the map the adapter passes, which keeps
        // the confirm button in step with the selection.
        adapter.setClickItemListener(new OrgListMenuListAdapter.ClickItemListener() {
            @Override
            public void onItemClick(HashMap<Integer, Boolean> orgIsSelected) {
                boolean isEnabled = false;
                for (int i = 0; i < orgIsSelected.size(); i++) {
                    if (orgIsSelected.get(i)) {
                        isEnabled = true;
                        break;
                    }
                }
                button.setEnabled(isEnabled);
            }
        });

        return conentView;
    }

    public void show(View view) {

        // Focus is switched off here after builder() turned it on, so the window is shown without
        // taking input focus.
        menuPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        menuPopupWindow.setFocusable(false);
        menuPopupWindow.showAsDropDown(view);

    }

    public boolean isShow() {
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

    public OrgListPopWindow setOnclickListener(OnItemClickListener onclickListener) {
        this.onItemClickListener = onclickListener;
        return this;
    }

    public interface OnItemClickListener {
        void onItemClick(HashMap<Integer, Boolean> orgIsSelected);
    }
}
