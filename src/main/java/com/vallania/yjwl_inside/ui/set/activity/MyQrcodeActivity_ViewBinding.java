/*
 * Connects MyQrcodeActivity's ImageView field to the view with id iv_notice_qrcode and clears it
 * again on unbind. The one-argument constructor searches the activity's window decor view, and the
 * two-argument one searches any given root.
 */
package com.vallania.yjwl_inside.ui.set.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallania.yjwl_inside.R;

public class MyQrcodeActivity_ViewBinding implements Unbinder {
  private MyQrcodeActivity target;

  @UiThread
  public MyQrcodeActivity_ViewBinding(MyQrcodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyQrcodeActivity_ViewBinding(MyQrcodeActivity target, View source) {
    this.target = target;

    // ButterKnife throws here if the root has no such id or the view is not an ImageView.
    target.iv_notice_qrcode = Utils.findRequiredViewAsType(source, R.id.iv_notice_qrcode, "field 'iv_notice_qrcode'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyQrcodeActivity target = this.target;
    // Because target is cleared on the first call, a second unbind throws instead of running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_notice_qrcode = null;
  }
}
