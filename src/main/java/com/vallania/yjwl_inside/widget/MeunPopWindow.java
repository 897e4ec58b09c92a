/*
 * Shows a list of strings as a dropdown popup menu and reports the tapped item to a listener.
 * builder() must run before any show method, because it creates the PopupWindow and, through
 * getRightTopMenu(), inflates the list view and its adapter from the stored list. A tap on an item
 * goes to the OnItemClickListener set by setOnclickListener, and then the popup dismisses itself.
 * Each show variant sets the background and focusability before placing the popup, either below an
 * anchor or at computed screen coordinates. setMaxHeight caps the list height once, after its
 * first layout.
 */
package com.vallania.yjwl_inside.widget;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.PopupWindow;

import com.vallania.yjwl_inside.R;
import com.vallania.yjwl_inside.ui.main.adapter.PopMenuListAdapter;
import com.vallania.yjwl_inside.utils.Utils;

import java.util.List;

public class MeunPopWindow {

    private Activity mContext;
    private List<String> list;

    private PopMenuListAdapter adapter;


    public MeunPopWindow(Activity context, List<String> list) {
        this.mContext = context;
        this.list = list;
    }


    /**
     * Creates the window around the inflated menu at wrap-content size, which also builds the
     * adapter as a side effect. Returns this, so a call can be chained before a show method.
     */
    public MeunPopWindow builder() {

        //创建窗口对象
        menuPopupWindow = new PopupWindow(getRightTopMenu(), ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        menuPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        //设置点击其他地方弹出窗口消失
        menuPopupWindow.setFocusable(true);
        // The show methods other than showUp later replace this background with a transparent
        // ColorDrawable and may override focusability.
        menuPopupWindow.setOutsideTouchable(true);
        return this;
    }

    /**
     * Before builder() runs, the adapter is still null, so only the field is stored and
     * getRightTopMenu() uses it later. Afterwards the adapter gets the new list directly.
     */
    public void update(List<String> list) {
        this.list = list;
        if (adapter != null) {
            adapter.update(list);
        }
    }

    private View getRightTopMenu() {
        View conentView = mContext.getLayoutInflater().inflate(R.layout.pop_menu_popwindow, null);
        //添加内容视图到contentView 中
        RecyclerView pop_recycler = (RecyclerView) conentView.findViewById(R.id.pop_recycler);
        pop_recycler.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new PopMenuListAdapter(mContext, "暂无数据");
        pop_recycler.setAdapter(adapter);
        adapter.update(list);
        // Runs after the adapter has its items, so the height measured at the first layout
        // reflects the full list.
        setMaxHeight(pop_recycler);

        adapter.setClickItemListener(new PopMenuListAdapter.ClickItemListener() {
            @Override
            public void onItemClick(String itemData, int position) {
                // The listener is called before dismiss, so setOnclickListener must have been
                // called before any item can be tapped.
                onItemClickListener.onItemClick(itemData, position);
                menuPopupWindow.dismiss();
            }
        });
        return conentView;

    }

    private PopupWindow menuPopupWindow;

    /**
     * Shows the menu below the anchor without focus, unlike showDown(View), which is otherwise
     * identical.
     */
    public void show(View view) {
        menuPopupWindow.setBackgroundDrawable(new ColorDrawable(0));
        menuPopupWindow.setFocusable(false);
        menuPopupWindow.showAsDropDown(view);
    }

    public boolean isShow() {
        boolean isshow = false;
        if (menuPopupWindow != null)
            isshow = menuPopupWindow.isShowing();
        return isshow;
    }

    public void showDown(View view) {
        menuPopupWindow.setBackgroundDrawable(new ColorDrawable(0));
        menuPopupWindow.setFocusable(true);
        menuPopupWindow.showAsDropDown(view);
    }


    public void showDown(View view, boolean isFocusable) {
        menuPopupWindow.setBackgroundDrawable(new ColorDrawable(0));

        menuPopupWindow.setFocusable(isFocusable);

        menuPopupWindow.showAsDropDown(view);
    }

    /**
     * Keeps the background set by builder() and pins the popup with Gravity.TOP, x at the parent's
     * screen left and y 110dp above the parent's top. For example, a parent at y=800px with
     * density 2 gives 800-220 = 580px.
     */
    public void showUp(View parent) {
        int[] location = new int[2];
        parent.getLocationOnScreen(location);
        menuPopupWindow.setFocusable(true);
        menuPopupWindow.setOutsideTouchable(true);
        menuPopupWindow.showAtLocation(parent,
                Gravity.TOP, location[0], location[1] - Utils.dp2px(mContext, 110));
    }


    /**
     * Takes raw coordinates chosen by the caller, with no gravity, so leftX and AnchorY are used
     * as given.
     */
    public void showFiltrateLocation(View v, int leftX, int AnchorY, boolean isFocusable) {
        menuPopupWindow.setBackgroundDrawable(new ColorDrawable(0));
        menuPopupWindow.setFocusable(isFocusable);
        menuPopupWindow.showAtLocation(v,
                Gravity.NO_GRAVITY, leftX, AnchorY);

    }

    /**
     * Places the popup's left edge 20px inside the anchor's right edge, level with its top. For
     * example, an anchor at x=100 with width 300 gives x=380.
     */
    public void showRight(View v, boolean isFocusable) {
        menuPopupWindow.setBackgroundDrawable(new ColorDrawable(0));
        menuPopupWindow.setFocusable(isFocusable);
        int[] location = new int[2];
        v.getLocationOnScreen(location);
        menuPopupWindow.showAtLocation(v,
                Gravity.NO_GRAVITY, location[0] + v.getWidth() - 20, location[1]);
    }
    public void dismiss() {
        if (menuPopupWindow != null) {
            menuPopupWindow.dismiss();
        }
    }

    public MeunPopWindow setOnclickListener(OnItemClickListener mOnItemClickListener) {
        this.onItemClickListener = mOnItemClickListener;
        return this;
    }

    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(String item, int position);
    }

    /**
     * Caps the list at 216dp. At density 3 that is 648px, so a list measured at 900px becomes
     * 648px, while a 400px list keeps its own height.
     */
    public void setMaxHeight(final RecyclerView recyclerView){
        recyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                ViewGroup.LayoutParams params = recyclerView.getLayoutParams();
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    // The listener removes itself first. Setting layout params triggers another
                    // layout, which would otherwise call this again. Older platform levels only
                    // have the deprecated removal method.
                    recyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }else {
                    recyclerView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                }
                int maxHeight = Utils.dp2px(mContext,216);
                if (recyclerView.getHeight() > maxHeight) {
                    params.height = maxHeight;
                }else {
                    params.height = recyclerView.getHeight();
                }
                recyclerView.setLayoutParams(params);
            }
        });
    }

}
