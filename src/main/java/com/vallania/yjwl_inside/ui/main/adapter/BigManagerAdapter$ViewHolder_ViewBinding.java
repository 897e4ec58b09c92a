/*
 * Connects the ten TextViews of the big-customer management row holder to their views, and clears
 * them on unbind. The constructor resolves each id under the row root. unbind drops the target
 * first and then nulls every field, so a second unbind throws.
 */
package com.vallania.yjwl_inside.ui.main.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallania.yjwl_inside.R;

public class BigManagerAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Null after unbind; the null check in unbind relies on this.
   */
  private BigManagerAdapter.ViewHolder target;

  @UiThread
  public BigManagerAdapter$ViewHolder_ViewBinding(BigManagerAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each required lookup throws an IllegalStateException naming the quoted field when the row
    // layout lacks the id, so the layout and the holder must keep the same ten ids.
    target.tv_big_namephone = Utils.findRequiredViewAsType(source, R.id.tv_big_namephone, "field 'tv_big_namephone'", TextView.class);
    target.tv_apply_status = Utils.findRequiredViewAsType(source, R.id.tv_apply_status, "field 'tv_apply_status'", TextView.class);
    target.tv_big_org = Utils.findRequiredViewAsType(source, R.id.tv_big_org, "field 'tv_big_org'", TextView.class);
    target.tv_big_limit = Utils.findRequiredViewAsType(source, R.id.tv_big_limit, "field 'tv_big_limit'", TextView.class);
    target.tv_big_blance = Utils.findRequiredViewAsType(source, R.id.tv_big_blance, "field 'tv_big_blance'", TextView.class);
    target.tv_big_blance_used = Utils.findRequiredViewAsType(source, R.id.tv_big_blance_used, "field 'tv_big_blance_used'", TextView.class);
    target.tv_big_billing_restrict = Utils.findRequiredViewAsType(source, R.id.tv_big_billing_restrict, "field 'tv_big_billing_restrict'", TextView.class);
    target.tv_btn_big_change = Utils.findRequiredViewAsType(source, R.id.tv_btn_big_change, "field 'tv_btn_big_change'", TextView.class);
    target.tv_btn_big_stop = Utils.findRequiredViewAsType(source, R.id.tv_btn_big_stop, "field 'tv_btn_big_stop'", TextView.class);
    target.tv_btn_big_unfreeze = Utils.findRequiredViewAsType(source, R.id.tv_btn_big_unfreeze, "field 'tv_btn_big_unfreeze'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BigManagerAdapter.ViewHolder target = this.target;
    // The target is null only after an earlier unbind, so calling unbind twice fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_big_namephone = null;
    target.tv_apply_status = null;
    target.tv_big_org = null;
    target.tv_big_limit = null;
    target.tv_big_blance = null;
    target.tv_big_blance_used = null;
    target.tv_big_billing_restrict = null;
    target.tv_btn_big_change = null;
    target.tv_btn_big_stop = null;
    target.tv_btn_big_unfreeze = null;
  }
}
