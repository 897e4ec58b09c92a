/*
 * Binds InputView's eight child-view fields to the views of its inflated layout by id, checking
 * each type, and sets them back to null in unbind.
 */
package com.vallania.yjwl_inside.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallania.yjwl_inside.R;

public class InputView_ViewBinding implements Unbinder {
  private InputView target;

  @UiThread
  public InputView_ViewBinding(InputView target) {
    // InputView is itself the root holding its inflated children, so it serves as both target and
    // lookup source.
    this(target, target);
  }

  @UiThread
  public InputView_ViewBinding(InputView target, View source) {
    this.target = target;

    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.input_title, "field 'mTitleView'", TextView.class);
    target.mContentFlagView = Utils.findRequiredViewAsType(source, R.id.input_content_flag, "field 'mContentFlagView'", TextView.class);
    // Each lookup throws with the field name in its message if its id is missing or the view has
    // the wrong type.
    target.mVereistView = Utils.findRequiredViewAsType(source, R.id.input_title_flag, "field 'mVereistView'", TextView.class);
    target.mContentView = Utils.findRequiredViewAsType(source, R.id.input_content, "field 'mContentView'", EditText.class);
    target.mContentTv = Utils.findRequiredViewAsType(source, R.id.input_content_tv, "field 'mContentTv'", TextView.class);
    // Looked up as a plain View, so no type check is made.
    target.mView = Utils.findRequiredView(source, R.id.input_view, "field 'mView'");
    target.togglePwd = Utils.findRequiredViewAsType(source, R.id.togglePwd, "field 'togglePwd'", ToggleButton.class);
    target.togglePwdLayout = Utils.findRequiredViewAsType(source, R.id.togglePwd_layout, "field 'togglePwdLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InputView target = this.target;
    // A second call throws, since target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleView = null;
    target.mContentFlagView = null;
    target.mVereistView = null;
    target.mContentView = null;
    target.mContentTv = null;
    target.mView = null;
    target.togglePwd = null;
    target.togglePwdLayout = null;
  }
}
