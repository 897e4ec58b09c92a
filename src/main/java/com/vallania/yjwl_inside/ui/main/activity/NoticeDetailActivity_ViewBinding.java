/*
 * Binds the notice detail screen's views into the fields of a NoticeDetailActivity and wires the
 * title bar's left button to the activity's onClick. The one-argument constructor searches the
 * window's decor view, and the two-argument one searches any given root. Each lookup is required,
 * so a layout missing one of these ids fails at bind time instead of leaving a null field. unbind
 * nulls every field set here and detaches the click listener, and calling it a second time throws.
 */
package com.vallania.yjwl_inside.ui.main.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vallania.yjwl_inside.R;

public class NoticeDetailActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind. Setting it to null marks the bindings as cleared, which is what makes a
     * repeated unbind throw.
     */
    private NoticeDetailActivity target;

    /**
     * Keeps the left title button so unbind can remove the listener installed on it, because no
     * activity field holds this view.
     */
    private View view2131296356;


    @UiThread
    public NoticeDetailActivity_ViewBinding(NoticeDetailActivity target) {
        // Uses the decor view as the search root so any id in the activity's window can be found.
        this(target, target.getWindow().getDecorView());
    }


    @UiThread
    public NoticeDetailActivity_ViewBinding(final NoticeDetailActivity target, View source) {
        this.target = target;


        target.tv_text1 = Utils.findRequiredViewAsType(source, R.id.tv_text1, "field 'tv_text1'", TextView.class);
        target.tv_text2 = Utils.findRequiredViewAsType(source, R.id.tv_text2, "field 'tv_text2'", TextView.class);
        target.tv_text2_1 = Utils.findRequiredViewAsType(source, R.id.tv_text2_1, "field 'tv_text2_1'", TextView.class);
        target.tv_text3 = Utils.findRequiredViewAsType(source, R.id.tv_text3, "field 'tv_text3'", TextView.class);
        target.tv_text_org = Utils.findRequiredViewAsType(source, R.id.tv_text_org, "field 'tv_text_org'", TextView.class);
        target.tv_text4 = Utils.findRequiredViewAsType(source, R.id.tv_text4, "field 'tv_text4'", TextView.class);
        target.tv_text5 = Utils.findRequiredViewAsType(source, R.id.tv_text5, "field 'tv_text5'", TextView.class);
        target.tv_text6 = Utils.findRequiredViewAsType(source, R.id.tv_text6, "field 'tv_text6'", TextView.class);
        target.tv_text7 = Utils.findRequiredViewAsType(source, R.id.tv_text7, "field 'tv_text7'", TextView.class);
        target.iv_notice_qrcode = Utils.findRequiredViewAsType(source, R.id.iv_notice_qrcode, "field 'iv_notice_qrcode'", ImageView.class);
        target.tv_text8 = Utils.findRequiredViewAsType(source, R.id.tv_text8, "field 'tv_text8'", TextView.class);

        target.app_title_txt = Utils.findRequiredViewAsType(source, R.id.app_title_txt, "field 'app_title_txt'", TextView.class);
        // findRequiredView returns a plain View, so no type cast is made for this field.
        target.app_bottom_line = Utils.findRequiredView(source, R.id.app_bottom_line, "field 'app_bottom_line'");

        view2131296356 = Utils.findRequiredView(source, R.id.app_title_left_btn, "method 'onClick'");
        // The debouncing listener ignores rapid repeat clicks and forwards the clicked view to the
        // activity.
        view2131296356.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

    }

    @Override
    @CallSuper
    public void unbind() {
        NoticeDetailActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;


        target.tv_text1 = null;
        target.tv_text2 = null;
        target.tv_text2_1 = null;
        target.tv_text3 = null;
        target.tv_text_org = null;
        target.tv_text4 = null;
        target.tv_text5 = null;
        target.tv_text6 = null;
        target.tv_text7 = null;
        target.iv_notice_qrcode = null;
        target.tv_text8 = null;

        target.app_title_txt = null;
        target.app_bottom_line = null;


        // Removing the listener drops the anonymous listener's reference to the activity, so the
        // view no longer keeps the activity reachable.
        view2131296356.setOnClickListener(null);
        view2131296356 = null;

    }
}
