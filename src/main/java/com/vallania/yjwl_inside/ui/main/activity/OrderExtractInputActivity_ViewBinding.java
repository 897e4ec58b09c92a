/*
 * Connects the title TextView of OrderExtractInputActivity by id when constructed, using the
 * window's decor view unless a root is given. unbind sets the field back to null.
 */
package com.vallania.yjwl_inside.ui.main.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallania.yjwl_inside.R;

public class OrderExtractInputActivity_ViewBinding implements Unbinder {
  private OrderExtractInputActivity target;

  @UiThread
  public OrderExtractInputActivity_ViewBinding(OrderExtractInputActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderExtractInputActivity_ViewBinding(OrderExtractInputActivity target, View source) {
    this.target = target;

    target.app_title_txt_imit = Utils.findRequiredViewAsType(source, R.id.app_title_txt_imit, "field 'app_title_txt_imit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderExtractInputActivity target = this.target;
    // target is cleared first, so calling unbind twice throws instead of silently running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.app_title_txt_imit = null;
  }
}
