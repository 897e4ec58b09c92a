/*
 * Looks up the four child views of a DetailViewHolder item and stores them in its fields, then
 * clears those fields again on unbind. The constructor must run before unbind, and unbind works
 * only once: a second call finds target null and throws IllegalStateException.
 */
package com.vallania.yjwl_inside.ui.main.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallania.yjwl_inside.R;

public class MyImgLstAdapter$DetailViewHolder_ViewBinding implements Unbinder {
  private MyImgLstAdapter.DetailViewHolder target;

  @UiThread
  public MyImgLstAdapter$DetailViewHolder_ViewBinding(MyImgLstAdapter.DetailViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or its view is not of the
    // given class, so the inflated layout must contain all four views.
    target.iv_img = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'iv_img'", ImageView.class);
    target.tv_img = Utils.findRequiredViewAsType(source, R.id.tv_img, "field 'tv_img'", TextView.class);
    target.tv_showmore = Utils.findRequiredViewAsType(source, R.id.tv_showmore, "field 'tv_showmore'", TextView.class);
    target.iv_remove = Utils.findRequiredViewAsType(source, R.id.iv_remove, "field 'iv_remove'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyImgLstAdapter.DetailViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_img = null;
    target.tv_img = null;
    target.tv_showmore = null;
    target.iv_remove = null;
  }
}
