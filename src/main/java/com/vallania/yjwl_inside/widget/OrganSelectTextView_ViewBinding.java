/*
 * Links OrganSelectTextView's ButterKnife fields to its child views. The constructor finds each of
 * the five views by id and assigns it, and unbind() clears them again. ButterKnife.bind(this) in
 * OrganSelectTextView.init reaches this class.
 */
package com.vallania.yjwl_inside.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallania.yjwl_inside.R;

public class OrganSelectTextView_ViewBinding implements Unbinder {
  private OrganSelectTextView target;

  @UiThread
  public OrganSelectTextView_ViewBinding(OrganSelectTextView target) {
    // The view is its own source, since its children live inside it.
    this(target, target);
  }

  @UiThread
  public OrganSelectTextView_ViewBinding(OrganSelectTextView target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has a different type.
    target.mLabelView = Utils.findRequiredViewAsType(source, R.id.organ_select_label, "field 'mLabelView'", TextView.class);
    target.mTypeView = Utils.findRequiredViewAsType(source, R.id.organ_select_type, "field 'mTypeView'", TextView.class);
    target.mOrganView = Utils.findRequiredViewAsType(source, R.id.organ_select, "field 'mOrganView'", TextView.class);
    target.mDeleteView = Utils.findRequiredViewAsType(source, R.id.organ_select_delete, "field 'mDeleteView'", ImageView.class);
    target.mMoreView = Utils.findRequiredViewAsType(source, R.id.organ_select_more, "field 'mMoreView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrganSelectTextView target = this.target;
    // A second unbind() call throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLabelView = null;
    target.mTypeView = null;
    target.mOrganView = null;
    target.mDeleteView = null;
    target.mMoreView = null;
  }
}
