/*
 * Wraps a Dialog inflated from R.layout.view_alert_dialog behind chained setters. builder() must
 * run first, because it creates the views and the dialog that every setter and show() use. Each
 * button setter makes its button visible and wraps the listener so the dialog closes after it
 * runs, and the divider between the buttons shows only when both are visible.
 */
package com.vallania.yjwl_inside.widget;

import android.app.Dialog;
import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.vallania.yjwl_inside.R;

/**
 * The app's confirm dialog: a title (hidden unless set), a message and up to two buttons. A button
 * shows only once it is set; a click runs its listener (if any) and closes the dialog.
 * new AlertDialog(context).builder().setMsg(...).setPositiveButton(...).show()
 */
public class AlertDialog {

    private final Context mContext;
    private Dialog dialog;
    private TextView mTitleView;
    private TextView mMsgView;
    private TextView mNegativeView;
    private TextView mPositiveView;
    private View mLineView;

    public AlertDialog(Context context) {
        this.mContext = context;
    }

    /**
     * The inflated view is kept in the fields below, so calling builder() again replaces the
     * dialog and drops everything set before.
     */
    public AlertDialog builder() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.view_alert_dialog, null);
        mTitleView = view.findViewById(R.id.alert_dialog_title);
        mMsgView = view.findViewById(R.id.alert_dialog_msg);
        mNegativeView = view.findViewById(R.id.alert_dialog_negative);
        mPositiveView = view.findViewById(R.id.alert_dialog_positive);
        mLineView = view.findViewById(R.id.alert_dialog_line);
        dialog = new Dialog(mContext, R.style.UpdateDialog);
        dialog.setContentView(view);
        return this;
    }

    public AlertDialog setTitle(String title) {
        mTitleView.setText(title);
        // An empty or null title hides the title view, so no blank space is left above the
        // message.
        mTitleView.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        return this;
    }

    /** The message as callers write it: HTML (e.g. a <font color> around an amount). */
    public AlertDialog setMsg(String msg) {
        // Null is passed through as null, since Html.fromHtml cannot be given null.
        mMsgView.setText(msg == null ? null : Html.fromHtml(msg));
        return this;
    }

    /**
     * The same flag controls both the back key and a touch outside the dialog.
     */
    public AlertDialog setCancelable(boolean cancel) {
        dialog.setCancelable(cancel);
        dialog.setCanceledOnTouchOutside(cancel);
        return this;
    }

    public AlertDialog setPositiveButton(String text) {
        return setPositiveButton(text, null);
    }

    public AlertDialog setPositiveButton(String text, final View.OnClickListener listener) {
        setButton(mPositiveView, text, listener);
        return this;
    }

    public AlertDialog setNegativeButton(String text) {
        return setNegativeButton(text, null);
    }

    public AlertDialog setNegativeButton(String text, final View.OnClickListener listener) {
        setButton(mNegativeView, text, listener);
        return this;
    }

    /** A plain "取消" button that only closes the dialog. */
    public AlertDialog setCancel() {
        return setNegativeButton("取消");
    }

    private void setButton(TextView button, String text, final View.OnClickListener listener) {
        button.setText(text);
        button.setVisibility(View.VISIBLE);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(v);
                }
                // The dialog closes after the listener runs, whether or not a listener was given.
                dialog.dismiss();
            }
        });
        // Recomputed after every button is set: with only a positive button the divider stays
        // hidden, and it appears once the negative one is set as well.
        mLineView.setVisibility(mPositiveView.getVisibility() == View.VISIBLE
                && mNegativeView.getVisibility() == View.VISIBLE ? View.VISIBLE : View.GONE);
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    /**
     * Safe to call before builder(), when there is no dialog yet: it then returns false.
     */
    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }
}
