/*
 * Connects the three view fields of PwdEditText to the views with matching ids inside a source
 * view, and unbind() clears them again. findRequiredViewAsType throws if an id is missing or its
 * view has the wrong type, and the message names the field. unbind() works once; a second call
 * finds target already null and throws IllegalStateException.
 */
package com.vallania.yjwl_inside.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ToggleButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallania.yjwl_inside.R;

public class PwdEditText_ViewBinding implements Unbinder {
  private PwdEditText target;

  @UiThread
  public PwdEditText_ViewBinding(PwdEditText target) {
    // Uses the PwdEditText itself as the view tree to search.
    this(target, target);
  }

  @UiThread
  public PwdEditText_ViewBinding(PwdEditText target, View source) {
    this.target = target;

    target.mContentView = Utils.findRequiredViewAsType(source, R.id.content_ed, "field 'mContentView'", EditText.class);
    target.togglePwd = Utils.findRequiredViewAsType(source, R.id.togglePwd, "field 'togglePwd'", ToggleButton.class);
    target.togglePwdLayout = Utils.findRequiredViewAsType(source, R.id.togglePwd_layout, "field 'togglePwdLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PwdEditText target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContentView = null;
    target.togglePwd = null;
    target.togglePwdLayout = null;
  }
}
