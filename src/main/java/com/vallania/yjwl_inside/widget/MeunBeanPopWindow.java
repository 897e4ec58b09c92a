/*
 * Shows a list of CreateOrgBean items in a PopupWindow anchored to a view. The constructor only
 * stores the list, while builder() inflates the content, creates the adapter and builds the
 * PopupWindow that every show method uses, so builder() must run first. A tap on an item goes to
 * the listener from setOnclickListener and then dismisses the window. update() swaps the data, and
 * the RecyclerView height is capped once after its first layout.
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
import com.vallania.yjwl_inside.bean.CreateOrgBean;
import com.vallania.yjwl_inside.ui.main.adapter.PopMenuBeanListAdapter;
import com.vallania.yjwl_inside.utils.Utils;

import java.util.List;

//菜单列表弹窗
public class MeunBeanPopWindow {
    private OnItemClickListener onItemClickListener;
    private PopupWindow menuPopupWindow;
    private Activity mContext;
    private List<CreateOrgBean> list;
    private PopMenuBeanListAdapter adapter;
    public MeunBeanPopWindow(Activity context,List<CreateOrgBean> list) {
        this.mContext=context;
        this.list=list;
    }

    public MeunBeanPopWindow builder(){
        // The last argument makes the window focusable from the start; each show method sets focus
        // again for that showing.
        menuPopupWindow = new PopupWindow(getRightTopMenu(), ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // Every show method later replaces this background with a transparent ColorDrawable(0).
        menuPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        menuPopupWindow.setFocusable(true);
        menuPopupWindow.setOutsideTouchable(true);
        return this;
    }

    /**
     * 更新数据
     *
     * @param list
     */
    public void update(List<CreateOrgBean> list) {
        this.list=list;
        // Before builder() the adapter is null, so the list is only kept and is loaded when
        // builder() creates the adapter.
        if (adapter!=null){
            adapter.update(list);
        }
    }

    private View getRightTopMenu() {
        View conentView = mContext.getLayoutInflater().inflate(R.layout.pop_menu_popwindow, null);
        RecyclerView pop_recycler = (RecyclerView) conentView.findViewById(R.id.pop_recycler);
        pop_recycler.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new PopMenuBeanListAdapter(mContext, "暂无数据");
        pop_recycler.setAdapter(adapter);
        adapter.update(list);
        setMaxHeight(pop_recycler);
        adapter.setClickItemListener(new PopMenuBeanListAdapter.ClickItemListener() {
            @Override
            public void onItemClick(CreateOrgBean itemData, int position) {
                // setOnclickListener must have been called before the user taps an item; the
                // listener runs first and the window closes afterwards.
                onItemClickListener.onItemClick(itemData,position);
                menuPopupWindow.dismiss();
            }
        });
        return conentView;
    }
    public void show(View view) {
        menuPopupWindow.setBackgroundDrawable(new ColorDrawable(0));
        // show() opens the window without focus and the one-argument showDown() with focus, while
        // the other showDown() and the show methods taking a flag leave that choice to the caller.
        menuPopupWindow.setFocusable(false);
        menuPopupWindow.showAsDropDown(view);
    }
    public boolean isShow(){
      boolean isshow=false;
        // Reports false when builder() has not run yet instead of failing.
        if(menuPopupWindow!=null){
           isshow= menuPopupWindow.isShowing();
        }
        return isshow;
    }
    public void showDown(View view) {
        menuPopupWindow.setBackgroundDrawable(new ColorDrawable(0));
        menuPopupWindow.setFocusable(true);
        menuPopupWindow.showAsDropDown(view);
    }
    //点击外部要不要关闭弹窗
    public void showDown(View view,boolean focusable) {
        menuPopupWindow.setBackgroundDrawable(new ColorDrawable(0));
        menuPopupWindow.setFocusable(focusable);
        menuPopupWindow.showAsDropDown(view);
    }
    public void showFiltrateLocation(View v, int x, int y, boolean focusable) {
        menuPopupWindow.setBackgroundDrawable(new ColorDrawable(0));
        menuPopupWindow.setFocusable(focusable);
        menuPopupWindow.showAtLocation(v, Gravity.NO_GRAVITY, x, y);
    }

    public void showRight(View v, boolean isFocusable) {
        menuPopupWindow.setBackgroundDrawable(new ColorDrawable(0));
        menuPopupWindow.setFocusable(isFocusable);
        int[] location = new int[2];
        v.getLocationOnScreen(location);
        // The window's left edge sits 20 px inside the anchor's right edge, level with its top.
        // For an anchor at screen position (100, 300) that is 200 px wide, the window opens at
        // (280, 300).
        menuPopupWindow.showAtLocation(v, Gravity.NO_GRAVITY, location[0] + v.getWidth() - 20, location[1]);
    }

    public void dismiss(){
        if (menuPopupWindow!=null){
            menuPopupWindow.dismiss();
        }
    }

    public MeunBeanPopWindow setOnclickListener(OnItemClickListener onclickListener) {
        this.onItemClickListener=onclickListener;
        return this;
    }
    public interface OnItemClickListener{
        void onItemClick(CreateOrgBean itemData, int position);
    }

    public void setMaxHeight(RecyclerView recyclerView){
        recyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                ViewGroup.LayoutParams layoutParams = recyclerView.getLayoutParams();
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    // Removing the listener first makes this run only after the first layout;
                    // removeOnGlobalLayoutListener exists from JELLY_BEAN on, and older releases
                    // use the other name.
                    recyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                } else {
                    recyclerView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                }
                // The cap is 216 dp converted to pixels by Utils.dp2px; a list taller than that is
                // cut to the cap and scrolls inside the RecyclerView.
                int maxHeight = Utils.dp2px(mContext, 216.0F);
                if (recyclerView.getHeight()>maxHeight){
                    layoutParams.height=maxHeight;
                }else{
                    // A shorter list is fixed at its measured height. Because the listener is
                    // gone, later update() calls with more items do not grow the list past this
                    // height.
                    layoutParams.height= recyclerView.getHeight();
                }
                recyclerView.setLayoutParams(layoutParams);
            }
        });
    }

}
