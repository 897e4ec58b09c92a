/*
 * Shows a one-line hint popup inside a FragmentActivity, reusing the pop_statistics_content
 * layout. builder() creates the window and sets textView, so it must run before setShowText, show
 * or dismiss. Tapping the text dismisses the popup, and dismissing sets the Activity window alpha
 * back to 1.
 */
package com.vallania.yjwl_inside.widget;

import android.annotation.SuppressLint;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.vallania.yjwl_inside.R;

public class WaybillHintPopWindow {

    private FragmentActivity mContext;

    private PopupWindow menuPopupWindow;

    public WaybillHintPopWindow(FragmentActivity context) {
        this.mContext = context;
    }

    public WaybillHintPopWindow builder() {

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

    /**
     * Unlike isShow(), this has no null check, so it throws if builder() has not run.
     */
    public void dismiss(){
        menuPopupWindow.dismiss();
    }

    /**
     * Assigned while builder() inflates the layout; it is null before that.
     */
    TextView textView;

    @SuppressLint("WrongViewCast")
    private View getRightTopMenu() {

        View conentView = mContext.getLayoutInflater().inflate(R.layout.pop_statistics_content, null);

        textView = (TextView) conentView.findViewById(R.id.pop_statistics_text);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                menuPopupWindow.dismiss();
            }
        });

        return conentView;
    }

    public void setShowText(String s){
        textView.setText(s);
    }


    public void show(View view) {

        // Shown without focus, so the Activity keeps key input while the hint is visible.
        menuPopupWindow.setFocusable(false);
        menuPopupWindow.showAsDropDown(view);

    }

    public boolean isShow(){

        boolean isshow = false;
        if (menuPopupWindow != null) {
            isshow = menuPopupWindow.isShowing();
        }

        return isshow;
    }


    /**
     * Applies bgAlpha to the whole Activity window; the dismiss listener passes 1, which is fully
     * opaque.
     */
    public void setBackgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = mContext.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        mContext.getWindow().setAttributes(lp);
    }



}
