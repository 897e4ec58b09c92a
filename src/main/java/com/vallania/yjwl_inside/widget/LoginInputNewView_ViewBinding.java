/*
 * Fills the five bound fields of LoginInputNewView by looking up their ids under a source view,
 * and clears them again on unbind; ButterKnife.bind(this) in the view's init() reaches this class.
 */
package com.vallania.yjwl_inside.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallania.yjwl_inside.R;

public class LoginInputNewView_ViewBinding implements Unbinder {
  private LoginInputNewView target;

  @UiThread
  public LoginInputNewView_ViewBinding(LoginInputNewView target) {
    // The view itself serves as the root searched for the child ids.
    this(target, target);
  }

  @UiThread
  public LoginInputNewView_ViewBinding(LoginInputNewView target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is absent from the inflated layout or names a view of
    // another type, so the layout and these fields must stay in step.
    target.mLeftImageView = Utils.findRequiredViewAsType(source, R.id.input_content_img, "field 'mLeftImageView'", ImageView.class);
    target.mContentView = Utils.findRequiredViewAsType(source, R.id.input_content, "field 'mContentView'", EditText.class);
    target.mContentTv = Utils.findRequiredViewAsType(source, R.id.input_content_tv, "field 'mContentTv'", TextView.class);
    target.togglePwd = Utils.findRequiredViewAsType(source, R.id.togglePwd, "field 'togglePwd'", ToggleButton.class);
    target.togglePwdLayout = Utils.findRequiredViewAsType(source, R.id.togglePwd_layout, "field 'togglePwdLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginInputNewView target = this.target;
    // A second unbind throws; target is cleared before the fields so any later call sees null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLeftImageView = null;
    target.mContentView = null;
    target.mContentTv = null;
    target.togglePwd = null;
    target.togglePwdLayout = null;
  }
}
