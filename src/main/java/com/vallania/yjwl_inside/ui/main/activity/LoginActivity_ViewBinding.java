/*
 * Connects LoginActivity's annotated fields to views in the layout by id, and sends clicks on the
 * login button to onViewClicked. Lookups happen once in the constructor and fail there if a view
 * is missing or has the wrong type. unbind reverses the work, clearing the activity's fields and
 * the button's listener. It can run only once; a second call throws.
 */
package com.vallania.yjwl_inside.ui.main.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vallania.yjwl_inside.R;
import com.vallania.yjwl_inside.widget.LoginInputNewView;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  /**
   * Keeps the login button so unbind can remove its click listener after the activity's own field
   * is cleared.
   */
  private View view2131297534;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Searches the whole window by using its decor view as the root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent or the view cannot be cast to the field's
    // type, so a layout change surfaces at bind time.
    target.mVersionNumberView = Utils.findRequiredViewAsType(source, R.id.login_version_number, "field 'mVersionNumberView'", TextView.class);
    target.mRememberPwdCk = Utils.findRequiredViewAsType(source, R.id.login_remember_pwd_ck, "field 'mRememberPwdCk'", CheckBox.class);
    target.mRememberPwdLl = Utils.findRequiredViewAsType(source, R.id.login_remember_pwd_ck_ll, "field 'mRememberPwdLl'", RelativeLayout.class);
    target.mToastTv = Utils.findRequiredViewAsType(source, R.id.login_toast, "field 'mToastTv'", TextView.class);
    target.mNameTv = Utils.findRequiredViewAsType(source, R.id.login_name_tv, "field 'mNameTv'", LoginInputNewView.class);
    target.mPwdTv = Utils.findRequiredViewAsType(source, R.id.login_pwd_tv, "field 'mPwdTv'", LoginInputNewView.class);
    target.mPhoneTv = Utils.findRequiredViewAsType(source, R.id.login_phone_tv, "field 'mPhoneTv'", LoginInputNewView.class);
    target.mReasonTv = Utils.findRequiredViewAsType(source, R.id.login_reason_tv, "field 'mReasonTv'", EditText.class);
    target.mReasonRl = Utils.findRequiredViewAsType(source, R.id.login_reason_rl, "field 'mReasonRl'", RelativeLayout.class);
    // One view serves two purposes: it fills mLoginBtn and is also the click target for
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.login_btn, "field 'mLoginBtn' and method 'onViewClicked'");
    target.mLoginBtn = Utils.castView(view, R.id.login_btn, "field 'mLoginBtn'", Button.class);
    view2131297534 = view;
    // The debouncing listener drops clicks that arrive in quick succession, so a double tap does
    // not send the check twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // A null target means unbind already ran, so a repeated call fails fast instead of touching
    // the cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVersionNumberView = null;
    target.mRememberPwdCk = null;
    target.mRememberPwdLl = null;
    target.mToastTv = null;
    target.mNameTv = null;
    target.mPwdTv = null;
    target.mPhoneTv = null;
    target.mReasonTv = null;
    target.mReasonRl = null;
    target.mLoginBtn = null;

    // Removing the listener stops a late click from calling onViewClicked on an activity whose
    // fields are now null.
    view2131297534.setOnClickListener(null);
    view2131297534 = null;
  }
}
