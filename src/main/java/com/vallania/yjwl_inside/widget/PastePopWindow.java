/*
 * Shows a small popup with paste and copy actions for one EditText. builder() must run first,
 * because show, both showDown methods and showFiltrateLocation all use menuPopupWindow without a
 * null check. Paste replaces the whole EditText text with the system clipboard text. Copy puts
 * pasteText on the clipboard, and only showFiltrateLocation sets pasteText and hides the copy
 * entry when it is empty. Both actions dismiss the popup after they run.
 */
package com.vallania.yjwl_inside.widget;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.vallania.yjwl_inside.R;

public class PastePopWindow {


    private Context mContext;

    private EditText mTextView;

    private PopupWindow menuPopupWindow;

    /**
     * Text that the copy action puts on the clipboard; it is null until showFiltrateLocation
     * assigns it.
     */
    private String pasteText;

    public PastePopWindow(Context context, EditText view) {
        this.mContext = context;
        this.mTextView = view;
    }

    public interface OnItemClickListener {

        void onItemClick(String text,int position);
    }

    public PastePopWindow builder() {

        // The last argument true makes the window focusable from the start; each show method then
        // sets focusability again before it displays the window.
        menuPopupWindow = new PopupWindow(getRightTopMenu(), RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT, true);
        // A non-null background together with setOutsideTouchable(true) lets a touch outside the
        // window dismiss it.
        menuPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        menuPopupWindow.setFocusable(true);
        menuPopupWindow.setOutsideTouchable(true);
        return this;
    }




    public PastePopWindow setOnclickListener(OnItemClickListener onclickListener) {
        return this;
    }

    /**
     * Kept as fields so showFiltrateLocation can hide or show tv_copy and v_view together on each
     * call.
     */
    TextView tv_copy;

    View v_view;

    @SuppressLint("WrongViewCast")
    private View getRightTopMenu() {

        View conentView = LayoutInflater.from(mContext).inflate(R.layout.pop_paste_popwindow, null);

        // Declared final so both click listeners below can capture the same clipboard service.
        final ClipboardManager cmb = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);





        tv_copy = (TextView) conentView.findViewById(R.id.tv_copy);

        v_view = conentView.findViewById(R.id.v_view);

        TextView tv_paste = (TextView) conentView.findViewById(R.id.tv_paste);
        tv_paste.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // setText replaces the whole field content rather than inserting at the cursor.
                mTextView.setText(cmb.getText());
                menuPopupWindow.dismiss();
            }
        });



        tv_copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClipData mClipData = ClipData.newPlainText("Label", pasteText);
                // 将ClipData内容放到系统剪贴板里。
                cmb.setPrimaryClip(mClipData);

                menuPopupWindow.dismiss();
            }
        });


        return conentView;
    }


    /**
     * Shows the popup below the anchor without taking focus, so input focus stays where it was.
     */
    public void show(View view) {

        menuPopupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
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

    public void showDown(View view) {

        menuPopupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        menuPopupWindow.setFocusable(true);
        menuPopupWindow.showAsDropDown(view);

    }

    public void showDown(View view,boolean focusable) {

        menuPopupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        menuPopupWindow.setFocusable(focusable);
        menuPopupWindow.showAsDropDown(view);

    }

    /**
     * Places the popup with its top-left corner at x,y in parent's window, because
     * Gravity.NO_GRAVITY adds no alignment. Visibility is set again on every call, so a null or ""
     * text hides tv_copy and v_view, while "abc" shows both.
     */
    public void showFiltrateLocation(String text,View parent,int x,int y,boolean focusable) {
        pasteText = text;

        if (TextUtils.isEmpty(pasteText)) {
            tv_copy.setVisibility(View.GONE);
            v_view.setVisibility(View.GONE);

        }else {

            tv_copy.setVisibility(View.VISIBLE);
            v_view.setVisibility(View.VISIBLE);
        }

        menuPopupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        menuPopupWindow.setFocusable(focusable);
        menuPopupWindow.showAtLocation(parent, Gravity.NO_GRAVITY ,x,y);

    }


    /**
     * The null check lets this run before builder() without throwing.
     */
    public void dismiss() {
        if (menuPopupWindow != null) {
            menuPopupWindow.dismiss();
        }
    }


}
