/*
 * Connects each ViewHolder field of HistoryPerformancePopWindow to its view in the inflated popup
 * layout, looking each one up by resource id and checking its type, and undoes that with unbind.
 * The constructor must run before unbind, and unbind may run only once.
 */
package com.vallania.yjwl_inside.widget.mianPopWindow;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallania.yjwl_inside.R;

public class HistoryPerformancePopWindow$ViewHolder_ViewBinding implements Unbinder {
  private HistoryPerformancePopWindow.ViewHolder target;

  @UiThread
  public HistoryPerformancePopWindow$ViewHolder_ViewBinding(HistoryPerformancePopWindow.ViewHolder target,
      View source) {
    // The target is kept so that unbind can later clear the same holder's fields.
    this.target = target;

    // Utils.findRequiredViewAsType fails at once if the id is missing or the view has another
    // type, so a layout change shows up when the holder is built, not at first use.
    target.rl_org = Utils.findRequiredViewAsType(source, R.id.rl_org, "field 'rl_org'", RelativeLayout.class);
    target.tv_org = Utils.findRequiredViewAsType(source, R.id.tv_org, "field 'tv_org'", TextView.class);
    target.ll_mouth = Utils.findRequiredViewAsType(source, R.id.ll_mouth, "field 'll_mouth'", RelativeLayout.class);
    target.tv_mouth = Utils.findRequiredViewAsType(source, R.id.tv_mouth, "field 'tv_mouth'", TextView.class);
    target.mQueryBtn = Utils.findRequiredViewAsType(source, R.id.pop_query_btn, "field 'mQueryBtn'", Button.class);
    target.rl_outside = Utils.findRequiredViewAsType(source, R.id.rl_outside, "field 'rl_outside'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HistoryPerformancePopWindow.ViewHolder target = this.target;
    // A second call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_org = null;
    target.tv_org = null;
    target.ll_mouth = null;
    target.tv_mouth = null;
    target.mQueryBtn = null;
    target.rl_outside = null;
  }
}
