/*
 * Looks up the eight text cells of an address-change record row by id and stores them in the
 * holder's fields. unbind() nulls all eight.
 */
package com.vallania.yjwl_inside.ui.set.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallania.yjwl_inside.R;

public class MaintainAddressRecordAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MaintainAddressRecordAdapter.ViewHolder target;

  @UiThread
  public MaintainAddressRecordAdapter$ViewHolder_ViewBinding(MaintainAddressRecordAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails with the quoted field name if its id is missing or not a TextView. This
    // ensures all eight cells exist before onBindViewHolder uses them.
    target.mContent1View = Utils.findRequiredViewAsType(source, R.id.item_maintain_address_record_content1, "field 'mContent1View'", TextView.class);
    target.mContent2View = Utils.findRequiredViewAsType(source, R.id.item_maintain_address_record_content2, "field 'mContent2View'", TextView.class);
    target.mContent3View = Utils.findRequiredViewAsType(source, R.id.item_maintain_address_record_content3, "field 'mContent3View'", TextView.class);
    target.mContent4View = Utils.findRequiredViewAsType(source, R.id.item_maintain_address_record_content4, "field 'mContent4View'", TextView.class);
    target.mContent5View = Utils.findRequiredViewAsType(source, R.id.item_maintain_address_record_content5, "field 'mContent5View'", TextView.class);
    target.mContent6View = Utils.findRequiredViewAsType(source, R.id.item_maintain_address_record_content6, "field 'mContent6View'", TextView.class);
    target.mContent7View = Utils.findRequiredViewAsType(source, R.id.item_maintain_address_record_content7, "field 'mContent7View'", TextView.class);
    target.mContent8View = Utils.findRequiredViewAsType(source, R.id.item_maintain_address_record_content8, "field 'mContent8View'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MaintainAddressRecordAdapter.ViewHolder target = this.target;
    // The null check makes a repeated unbind throw instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContent1View = null;
    target.mContent2View = null;
    target.mContent3View = null;
    target.mContent4View = null;
    target.mContent5View = null;
    target.mContent6View = null;
    target.mContent7View = null;
    target.mContent8View = null;
  }
}
