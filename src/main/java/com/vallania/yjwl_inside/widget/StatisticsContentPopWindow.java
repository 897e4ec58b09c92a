/*
 * Shows a popup with a single text view inside an Activity, and can open a PasteCallPopWindow when
 * that text is long-pressed. builder() creates the window and must run before show or showTop;
 * update() can change the text at any time. showTop records the anchor view and whether long-press
 * is on, and the long-press handler reads both fields to place the second popup near the text.
 * When the popup is dismissed, the Activity window alpha is set back to 1.
 */
package com.vallania.yjwl_inside.widget;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.vallania.yjwl_inside.R;
import com.vallania.yjwl_inside.utils.Utils;

public class StatisticsContentPopWindow {

    private Activity mContext;

    private PopupWindow menuPopupWindow;

    private View mParentView;

    /**
     * Stays false until showTop is called with true; while it is false, the long-press handler
     * returns at once and does nothing.
     */
    private boolean isShowLongClick = false;

    private String text;

    public StatisticsContentPopWindow(Activity context,String text) {
        this.mContext = context;
        this.text = text;
    }

    public StatisticsContentPopWindow builder() {

        menuPopupWindow = new PopupWindow(getRightTopMenu(), RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT, true);
        menuPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        menuPopupWindow.setFocusable(true);
        menuPopupWindow.setOutsideTouchable(true);
        menuPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setBackgroundAlpha(1);
            }
        });
        return this;
    }

    public void update(String text) {
        this.text = text;
        // Before builder() runs there is no content view, so only the stored field changes;
        // getRightTopMenu reads that field when it builds the window.
        if (menuPopupWindow != null) {
            ((TextView) menuPopupWindow.getContentView().findViewById(R.id.pop_statistics_text)).setText(text);
        }
    }


    @SuppressLint("WrongViewCast")
    private View getRightTopMenu() {

        View conentView = mContext.getLayoutInflater().inflate(R.layout.pop_statistics_content, null);

        final TextView textView = (TextView) conentView.findViewById(R.id.pop_statistics_text);
        textView.setText(text);

        textView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {

                // Returning false here and at the end leaves the long press unconsumed, so other
                // handling of the event still runs.
                if (!isShowLongClick) {
                    return false;
                }

                int[] location = new int[2];
                textView.getLocationOnScreen(location);//获取在当前屏幕的绝对位置
                PasteCallPopWindow pasteCallPopWindow = new PasteCallPopWindow(mContext,(TextView) v).builder();

                int x =location[0];
                int y=location[1];
                // Example: text at screen position (300, 800) passes 300 minus 20dp and 800 minus
                // 25dp, with mParentView as the parent for the second popup.
                pasteCallPopWindow.showFiltrateLocation(mParentView,x-Utils.dp2px(mContext,20),y-Utils.dp2px(mContext,25),true);
                return false;
            }
        });

        return conentView;
    }


    public void show(View view) {

        menuPopupWindow.setFocusable(false);
        menuPopupWindow.showAsDropDown(view);

    }


    public void showTop(View view,boolean showLongClick) {
        isShowLongClick = showLongClick;
        // Stored for the long-press handler, which passes it on as the parent view.
        mParentView = view;

        menuPopupWindow.setFocusable(true);
        menuPopupWindow.showAsDropDown(view,0,-Utils.dp2px(mContext, 25), Gravity.CENTER_HORIZONTAL);

        int[] location = new int[2];
        view.getLocationOnScreen(location);//获取在当前屏幕的绝对位置
        menuPopupWindow.showAtLocation(view, Gravity.NO_GRAVITY ,location[0],location[1]);

    }

    public boolean isShow(){

        boolean isshow = false;
        if (menuPopupWindow != null) {
            isshow = menuPopupWindow.isShowing();
        }

        return isshow;
    }


    /**
     * Sets the alpha of the whole Activity window, from 0 (transparent) to 1 (opaque); the dismiss
     * listener calls this with 1.
     */
    public void setBackgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = mContext.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        mContext.getWindow().setAttributes(lp);
    }



}
