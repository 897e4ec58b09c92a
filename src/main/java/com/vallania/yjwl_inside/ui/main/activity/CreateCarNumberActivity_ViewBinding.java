/*
 * Butter Knife binding for CreateCarNumberActivity: the constructor looks up the views by id into
 * the activity's fields and wires the create button to onClick, and unbind clears those fields and
 * the listener again.
 */
package com.vallania.yjwl_inside.ui.main.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vallania.yjwl_inside.R;

public class CreateCarNumberActivity_ViewBinding implements Unbinder {
    private CreateCarNumberActivity target;

    private View btnCreateCarnumberView;

    @UiThread
    public CreateCarNumberActivity_ViewBinding(CreateCarNumberActivity target) {
        // Binds against the window's decor view, so the layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CreateCarNumberActivity_ViewBinding(final CreateCarNumberActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from the layout or the view has
        // another type.
        target.tv_shop_name = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tv_shop_name'", EditText.class);
        target.edit_create_car_number = Utils.findRequiredViewAsType(source, R.id.edit_create_car_number, "field 'edit_create_car_number'", EditText.class);
        target.edit_create_driver_name = Utils.findRequiredViewAsType(source, R.id.edit_create_driver_name, "field 'edit_create_driver_name'", TextView.class);
        target.edit_create_driver_phone = Utils.findRequiredViewAsType(source, R.id.edit_create_driver_phone, "field 'edit_create_driver_phone'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.btn_create_carnumber, "field 'btn_create_carnumber' and method 'onClick'");
        target.btn_create_carnumber = Utils.castView(view, R.id.btn_create_carnumber, "field 'btn_create_carnumber'", Button.class);
        // Kept so that unbind can detach the click listener.
        btnCreateCarnumberView = view;
        // DebouncingOnClickListener ignores further clicks until its reset is posted to the main
        // thread, so a fast double tap calls onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }

        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CreateCarNumberActivity target = this.target;
        // A second unbind throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_shop_name = null;
        target.edit_create_car_number = null;
        target.edit_create_driver_name = null;
        target.edit_create_driver_phone = null;
        target.btn_create_carnumber = null;

        btnCreateCarnumberView.setOnClickListener(null);
        btnCreateCarnumberView = null;
    }
}
