/*
 * Binds SplashActivity's one image view, splash_content_image, into its mContentImage field. There
 * are no click handlers, so unbind only clears that field and marks the binding as finished.
 */
package com.vallania.yjwl_inside.ui.main.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallania.yjwl_inside.R;

public class SplashActivity_ViewBinding implements Unbinder {
  private SplashActivity target;

  @UiThread
  public SplashActivity_ViewBinding(SplashActivity target) {
    // Uses the window's whole view tree, so it must run after the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SplashActivity_ViewBinding(SplashActivity target, View source) {
    this.target = target;

    // Throws at construction if the layout has no ImageView under this id.
    target.mContentImage = Utils.findRequiredViewAsType(source, R.id.splash_content_image, "field 'mContentImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SplashActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContentImage = null;
  }
}
