/*
 * Binds the image section container and the image grid of a NoticeErrorOrderActivity by id,
 * searching a given root view or, by default, the window's decor view. unbind clears both fields,
 * and a second call throws IllegalStateException.
 */
package com.vallania.yjwl_inside.ui.main.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallania.yjwl_inside.R;
import com.vallania.yjwl_inside.widget.MyImgListView;

public class NoticeErrorOrderActivity_ViewBinding implements Unbinder {
    private NoticeErrorOrderActivity target;

    @UiThread
    public NoticeErrorOrderActivity_ViewBinding(NoticeErrorOrderActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NoticeErrorOrderActivity_ViewBinding(NoticeErrorOrderActivity target, View source) {
        this.target = target;

        // Required lookups fail at once if the layout lacks either id, so the activity never
        // receives a null field from a missing view.
        target.ll_img = Utils.findRequiredViewAsType(source, R.id.ll_img, "field 'll_img'", LinearLayout.class);
        target.my_upload_img = Utils.findRequiredViewAsType(source, R.id.my_upload_img, "field 'my_upload_img'", MyImgListView.class);

    }

    @Override
    @CallSuper
    public void unbind() {
        NoticeErrorOrderActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling target first is what lets a second unbind detect that the bindings were already
        // cleared.
        this.target = null;


        target.ll_img = null;
        target.my_upload_img = null;


    }
}
