/*
 * Fills the seven bound fields of LoginInputView by looking up their ids under a source view, and
 * sets them back to null on unbind; ButterKnife.bind(this) in the view's init() reaches this
 * class.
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

public class LoginInputView_ViewBinding implements Unbinder {
  private LoginInputView target;

  @UiThread
  public LoginInputView_ViewBinding(LoginInputView target) {
    // The target is itself a View, so it doubles as the root searched for every id.
    this(target, target);
  }

  @UiThread
  public LoginInputView_ViewBinding(LoginInputView target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing from the inflated layout or is of a different view
    // type, so the layout and the fields must stay in step.
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.input_title, "field 'mTitleView'", TextView.class);
    target.mContentView = Utils.findRequiredViewAsType(source, R.id.input_content, "field 'mContentView'", EditText.class);
    target.mContentTv = Utils.findRequiredViewAsType(source, R.id.input_content_tv, "field 'mContentTv'", TextView.class);
    // findRequiredView checks only presence, since the field is a plain View and needs no cast.
    target.mView = Utils.findRequiredView(source, R.id.input_view, "field 'mView'");
    target.mRightView = Utils.findRequiredViewAsType(source, R.id.input_right, "field 'mRightView'", ImageView.class);
    target.togglePwd = Utils.findRequiredViewAsType(source, R.id.togglePwd, "field 'togglePwd'", ToggleButton.class);
    target.togglePwdLayout = Utils.findRequiredViewAsType(source, R.id.togglePwd_layout, "field 'togglePwdLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginInputView target = this.target;
    // Calling unbind twice throws; target is cleared before the fields so a repeated call sees
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleView = null;
    target.mContentView = null;
    target.mContentTv = null;
    target.mView = null;
    target.mRightView = null;
    target.togglePwd = null;
    target.togglePwdLayout = null;
  }
}
