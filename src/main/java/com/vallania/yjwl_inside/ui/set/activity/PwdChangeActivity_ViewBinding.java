/*
 * Binds the three password inputs, the title's left image and a text view of PwdChangeActivity,
 * and routes taps on that text view and on the confirm button to the same onClick. The constructor
 * fills the activity's fields and remembers the two clickable views. unbind() nulls all of them,
 * so the activity no longer references the layout.
 */
package com.vallania.yjwl_inside.ui.set.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.vallania.yjwl_inside.R;
import android.widget.ImageView;
import android.widget.TextView;
import com.vallania.yjwl_inside.widget.PwdEditText;

/**
 * Binds PwdChangeActivity's views and sends its clicks to onClick.
 */
public class PwdChangeActivity_ViewBinding implements Unbinder {
  private PwdChangeActivity target;

  /**
   * setting_signOut is both a field and a click target, so its view is also held here for listener
   * removal.
   */
  private View view_setting_signOut;

  private View view_change_pwd_confirm_btn;

  @UiThread
  public PwdChangeActivity_ViewBinding(PwdChangeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PwdChangeActivity_ViewBinding(final PwdChangeActivity target, View source) {
    this.target = target;

    View view;
    target.mOldpwdEd = Utils.findRequiredViewAsType(source, R.id.change_pwd_old_ed, "field 'mOldpwdEd'", PwdEditText.class);
    target.mNewPwdEd = Utils.findRequiredViewAsType(source, R.id.change_pwd_new_ed, "field 'mNewPwdEd'", PwdEditText.class);
    target.mConfirmPwdEd = Utils.findRequiredViewAsType(source, R.id.change_pwd_confirm_ed, "field 'mConfirmPwdEd'", PwdEditText.class);
    // Bound only as a field; this binding attaches no listener to it.
    target.app_title_left_btn = Utils.findRequiredViewAsType(source, R.id.app_title_left_btn, "field 'app_title_left_btn'", ImageView.class);
    // Looked up once and used for both the field and the listener; castView then checks that this
    // same view is a TextView.
    view = Utils.findRequiredView(source, R.id.setting_signOut, "field 'setting_signOut' and method 'onClick'");
    target.setting_signOut = Utils.castView(view, R.id.setting_signOut, "field 'setting_signOut'", TextView.class);
    view_setting_signOut = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Both clickable views call the same onClick, so that method has to tell them apart from the
    // view passed in, for example by its id.
    view = Utils.findRequiredView(source, R.id.change_pwd_confirm_btn, "method 'onClick'");
    view_change_pwd_confirm_btn = view;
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
    PwdChangeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a repeated unbind() fail at the check above.
    this.target = null;

    target.mOldpwdEd = null;
    target.mNewPwdEd = null;
    target.mConfirmPwdEd = null;
    target.app_title_left_btn = null;
    target.setting_signOut = null;
    view_setting_signOut.setOnClickListener(null);
    view_setting_signOut = null;
    view_change_pwd_confirm_btn.setOnClickListener(null);
    view_change_pwd_confirm_btn = null;
  }
}
