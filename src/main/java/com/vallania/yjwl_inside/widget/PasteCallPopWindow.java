/*
 * Small wrap-content popup offering two actions on the text of a given TextView: dial it through
 * Utils.call, or copy it to the clipboard. builder() creates the window from the inflated content.
 * One of the show methods then displays it, each first setting a transparent background and the
 * focus mode. Either action closes the popup after it runs.
 */
package com.vallania.yjwl_inside.widget;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.vallania.yjwl_inside.R;
import com.vallania.yjwl_inside.utils.Utils;

public class PasteCallPopWindow {
    private Context mContext;
    private PopupWindow menuPopupWindow;
    TextView tv_copy;
    View v_view;
    private TextView mTextView;

    public PasteCallPopWindow(Context context, TextView view) {
        mContext = context;
        // Only the view is kept and its text is read at click time, so the text as it is then gets
        // dialled or copied.
        mTextView = view;

    }

    public PasteCallPopWindow builder() {
        menuPopupWindow = new PopupWindow(getRightTopMenu(), LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, true);
        menuPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        menuPopupWindow.setFocusable(true);
        menuPopupWindow.setOutsideTouchable(true);
        return this;
    }

    private View getRightTopMenu() {
        View conentView = LayoutInflater.from(mContext).inflate(R.layout.pop_paste_popwindow, null);
        final ClipboardManager cmb = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);

        tv_copy = conentView.findViewById(R.id.tv_copy);
        v_view = conentView.findViewById(R.id.v_view);
        TextView tv_paste = conentView.findViewById(R.id.tv_paste);
        // The paste entry of the layout is given a fixed caption and becomes the dial action.
        tv_paste.setText("拨打");
        tv_paste.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.call(mContext, mTextView.getText().toString());
                menuPopupWindow.dismiss();
            }
        });

        tv_copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Creates a plain-text clip with a fixed label, which replaces whatever the
                // clipboard held.
                ClipData mClipData = ClipData.newPlainText("Label", mTextView.getText().toString());
                cmb.setPrimaryClip(mClipData);
                menuPopupWindow.dismiss();
            }
        });


        return conentView;
    }

    public void show(View view){
        // ColorDrawable(0) is fully transparent and replaces the bitmap background set in
        // builder(). Focus is turned off, so the screen behind keeps input.
        menuPopupWindow.setBackgroundDrawable(new ColorDrawable(0));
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

    /**
     * Same as show(), but the popup is focusable, so it takes input and the back key can close it.
     */
    public void showDown(View view) {
        menuPopupWindow.setBackgroundDrawable(new ColorDrawable(0));
        menuPopupWindow.setFocusable(true);
        menuPopupWindow.showAsDropDown(view);
    }

    /**
     * Lets the caller choose the focus mode, which show() and showDown(View) each fix in advance.
     */
    public void showDown(View view, boolean focusable) {
        menuPopupWindow.setBackgroundDrawable(new ColorDrawable(0));
        menuPopupWindow.setFocusable(focusable);
        menuPopupWindow.showAsDropDown(view);
    }

    /**
     * Places the popup at absolute x and y in the window of v, ignoring gravity, instead of below
     * an anchor.
     */
    public void showFiltrateLocation(View v, int x, int y, boolean focusable) {
        menuPopupWindow.setBackgroundDrawable(new ColorDrawable(0));
        menuPopupWindow.setFocusable(focusable);
        menuPopupWindow.showAtLocation(v, Gravity.NO_GRAVITY, x, y);
    }

    /**
     * Does nothing before builder() has created the window.
     */
    public void dismiss(){
        if (menuPopupWindow != null) {
            menuPopupWindow.dismiss();
        }
    }

    public PasteCallPopWindow setOnclickListener(OnItemClickListener onclickListener) {
        return this;
    }

    public interface OnItemClickListener {
        void onItemClick(String content, int isAll);
    }
}
