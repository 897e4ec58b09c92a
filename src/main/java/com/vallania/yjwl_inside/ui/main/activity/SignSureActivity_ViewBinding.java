/*
 * Fills SignSureActivity's view fields from its layout and sends clicks on three of those views to
 * the activity's onClick, then undoes both in unbind. The constructor finds each view by resource
 * id under the source root and casts it to the field's type. A view that is missing or of the
 * wrong type makes construction fail, and the quoted description string names the field in that
 * failure. The three clickable views are also kept in this object's own fields so unbind can
 * remove their listeners. unbind may run only once, because it nulls target and a second call sees
 * that and throws.
 */
package com.vallania.yjwl_inside.ui.main.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vallania.yjwl_inside.R;
import com.vallania.yjwl_inside.widget.MyImgListView;

public class SignSureActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled; set to null by unbind, which is how a repeated unbind is
     * detected.
     */
    private SignSureActivity target;

    /**
     * Each of these three holds a view that got a click listener, so unbind can clear that
     * listener without looking the view up again.
     */
    private View view2131296480;
    private View view2131296481;
    private View view2131296609;

    @UiThread
    public SignSureActivity_ViewBinding(SignSureActivity target) {
        // Uses the window's decor view as the search root, so any view anywhere in the activity's
        // window can be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SignSureActivity_ViewBinding(final SignSureActivity target, View source) {
        this.target = target;

        // Scratch reference reused for each clickable view: the view is found once, cast into the
        // activity field, remembered here and given a listener.
        View view;
        target.tv_sign_sure_quantity = Utils.findRequiredViewAsType(source, R.id.tv_sign_sure_quantity, "field 'tv_sign_sure_quantity'", TextView.class);
        target.tv_sign_sure_good_name = Utils.findRequiredViewAsType(source, R.id.tv_sign_sure_good_name, "field 'tv_sign_sure_good_name'", TextView.class);
        target.tv_sign_sure_should_take_price = Utils.findRequiredViewAsType(source, R.id.tv_sign_sure_should_take_price, "field 'tv_sign_sure_should_take_price'", TextView.class);
        target.tv_sign_sure_wait_take_price = Utils.findRequiredViewAsType(source, R.id.tv_sign_sure_wait_take_price, "field 'tv_sign_sure_wait_take_price'", TextView.class);
        target.tv_sign_sure_take_price_total = Utils.findRequiredViewAsType(source, R.id.tv_sign_sure_take_price_total, "field 'tv_sign_sure_take_price_total'", TextView.class);
        target.edit_sign_sure_client_name = Utils.findRequiredViewAsType(source, R.id.edit_sign_sure_client_name, "field 'edit_sign_sure_client_name'", EditText.class);
        target.edit_sign_sure_client_id = Utils.findRequiredViewAsType(source, R.id.edit_sign_sure_client_id, "field 'edit_sign_sure_client_id'", EditText.class);
        target.edit_sign_sure_comment = Utils.findRequiredViewAsType(source, R.id.edit_sign_sure_comment, "field 'edit_sign_sure_comment'", EditText.class);
        target.tv_sign_sure_orderno = Utils.findRequiredViewAsType(source, R.id.tv_sign_sure_orderno, "field 'tv_sign_sure_orderno'", TextView.class);
        // The description names both the field and the click method, so a lookup failure reports
        // both uses of this id.
        view = Utils.findRequiredView(source, R.id.btn_signSure, "field 'btn_signSure' and method 'onClick'");
        target.btn_signSure = Utils.castView(view, R.id.btn_signSure, "field 'btn_signSure'", Button.class);
        view2131296480 = view;
        // The debouncing listener skips a click that comes in while another is still being
        // handled, so rapid taps do not reach onClick twice in a row.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All three listeners call the same onClick with the tapped view, so the activity
                // must tell them apart by the view's id.
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_signSure_locked, "field 'btn_signSure_locked' and method 'onClick'");
        // Bound as a TextView rather than a Button, so the layout only has to supply some TextView
        // under this id.
        target.btn_signSure_locked = Utils.castView(view, R.id.btn_signSure_locked, "field 'btn_signSure_locked'", TextView.class);
        view2131296481 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.my_upload_img = Utils.findRequiredViewAsType(source, R.id.my_upload_img, "field 'my_upload_img'", MyImgListView.class);
        target.ll_sign_sure_take_price_total = Utils.findRequiredViewAsType(source, R.id.ll_sign_sure_take_price_total, "field 'll_sign_sure_take_price_total'", LinearLayout.class);
        target.mDeliveryAddressTagView = Utils.findRequiredViewAsType(source, R.id.detail_delivery_address_tag, "field 'mDeliveryAddressTagView'", TextView.class);
        view = Utils.findRequiredView(source, R.id.detail_delivery_address_update, "field 'mDeliveryAddressUpdateView' and method 'onClick'");
        target.mDeliveryAddressUpdateView = Utils.castView(view, R.id.detail_delivery_address_update, "field 'mDeliveryAddressUpdateView'", TextView.class);
        view2131296609 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mDeliveryAddressView = Utils.findRequiredViewAsType(source, R.id.detail_delivery_address, "field 'mDeliveryAddressView'", TextView.class);
        // No cast here, so any View type is accepted for this id.
        target.mDeliveryAddressLineView = Utils.findRequiredView(source, R.id.detail_delivery_address_view, "field 'mDeliveryAddressLineView'");
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copied to a local first because this.target is cleared before the fields are nulled
        // through the copy.
        SignSureActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every bound field lets the views be released even if the activity object lives
        // on after unbind.
        target.tv_sign_sure_quantity = null;
        target.tv_sign_sure_good_name = null;
        target.tv_sign_sure_should_take_price = null;
        target.tv_sign_sure_wait_take_price = null;
        target.tv_sign_sure_take_price_total = null;
        target.edit_sign_sure_client_name = null;
        target.edit_sign_sure_client_id = null;
        target.edit_sign_sure_comment = null;
        target.tv_sign_sure_orderno = null;
        target.btn_signSure = null;
        target.btn_signSure_locked = null;
        target.my_upload_img = null;
        target.ll_sign_sure_take_price_total = null;
        target.mDeliveryAddressTagView = null;
        target.mDeliveryAddressUpdateView = null;
        target.mDeliveryAddressView = null;
        target.mDeliveryAddressLineView = null;

        // Removing the listeners drops the views' references to the anonymous listeners, which
        // themselves hold the activity as target.
        view2131296480.setOnClickListener(null);
        view2131296480 = null;
        view2131296481.setOnClickListener(null);
        view2131296481 = null;
        view2131296609.setOnClickListener(null);
        view2131296609 = null;
    }
}
