// Stand-in for AlertView (com.bigkoo.alertview.AlertView): an action sheet at the bottom of the
// screen listing the entries with a cancel button below; choosing an entry closes it and tells the
// OnItemClickListener the entry's index (destructive entries first, then the others), -1 for
// cancel. Only the members the app calls.
package com.bigkoo.alertview;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AlertView {
    public static final int CANCELPOSITION = -1;

    public enum Style {
        ActionSheet
    }

    private final Dialog dialog;

    /**
     * The style argument is ignored: the entries are always laid out as an action sheet at the
     * bottom of the screen, where the library's Alert style would show them in a centred box.
     */
    public AlertView(String title, String msg, String cancel, String[] destructive, String[] others,
                     Context context, Style style, final OnItemClickListener onItemClickListener) {
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout sheet = new LinearLayout(context);
        sheet.setOrientation(LinearLayout.VERTICAL);
        sheet.setBackgroundColor(Color.WHITE);
        float density = context.getResources().getDisplayMetrics().density;
        if (title != null) sheet.addView(line(context, title, density, 14, Color.GRAY));
        if (msg != null) sheet.addView(line(context, msg, density, 13, Color.GRAY));

        List<String> entries = new ArrayList<>();
        if (destructive != null) entries.addAll(Arrays.asList(destructive));
        if (others != null) entries.addAll(Arrays.asList(others));
        for (int i = 0; i < entries.size(); i++) {
            TextView entry = line(context, entries.get(i), density, 16, destructive != null && i < destructive.length ? Color.RED : Color.BLACK);
            final int position = i;
            entry.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    choose(onItemClickListener, position);
                }
            });
            sheet.addView(entry);
        }
        if (cancel != null) {
            TextView cancelView = line(context, cancel, density, 16, Color.BLACK);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.topMargin = (int) (8 * density);
            cancelView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    choose(onItemClickListener, CANCELPOSITION);
                }
            });
            sheet.addView(cancelView, lp);
        }
        dialog.setContentView(sheet);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    private static TextView line(Context context, String text, float density, int sp, int color) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextSize(sp);
        view.setTextColor(color);
        view.setGravity(Gravity.CENTER);
        int pad = (int) (14 * density);
        view.setPadding(pad, pad, pad, pad);
        return view;
    }

    private void choose(OnItemClickListener listener, int position) {
        dismiss();
        if (listener != null) listener.onItemClick(this, position);
    }

    /** Whether a touch outside the sheet or the back key closes it. */
    public AlertView setCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(cancelable);
        return this;
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        if (dialog.isShowing()) dialog.dismiss();
    }
}
