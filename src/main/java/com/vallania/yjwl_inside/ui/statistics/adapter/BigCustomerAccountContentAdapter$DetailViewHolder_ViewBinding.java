/*
 * Connects each view field of a DetailViewHolder to the matching view in an inflated row layout,
 * and later releases those references. The constructor looks up eighteen views by resource id
 * inside the given source view and stores them on the target holder. unbind clears the same fields
 * and works once only: a second call finds target already null and throws.
 */
package com.vallania.yjwl_inside.ui.statistics.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallania.yjwl_inside.R;

public class BigCustomerAccountContentAdapter$DetailViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields this object fills; unbind sets it to null so that a repeated unbind can be
   * detected.
   */
  private BigCustomerAccountContentAdapter.DetailViewHolder target;

  /**
   * Must run on the UI thread because it touches views. Each lookup searches source for the id and
   * casts the result to the stated type. If an id is absent, the lookup throws and puts the quoted
   * field name in its message, so a layout lacking one of these ids fails when the row holder is
   * built rather than later during binding.
   */
  @UiThread
  public BigCustomerAccountContentAdapter$DetailViewHolder_ViewBinding(
      BigCustomerAccountContentAdapter.DetailViewHolder target, View source) {
    this.target = target;

    target.tv_item_big_account_2 = Utils.findRequiredViewAsType(source, R.id.tv_item_big_account_2, "field 'tv_item_big_account_2'", TextView.class);
    target.tv_item_big_account_3 = Utils.findRequiredViewAsType(source, R.id.tv_item_big_account_3, "field 'tv_item_big_account_3'", TextView.class);
    target.tv_item_big_account_4 = Utils.findRequiredViewAsType(source, R.id.tv_item_big_account_4, "field 'tv_item_big_account_4'", TextView.class);
    target.tv_item_big_account_4_1 = Utils.findRequiredViewAsType(source, R.id.tv_item_big_account_4_1, "field 'tv_item_big_account_4_1'", TextView.class);
    target.tv_item_big_account_4_2 = Utils.findRequiredViewAsType(source, R.id.tv_item_big_account_4_2, "field 'tv_item_big_account_4_2'", TextView.class);
    target.tv_item_big_account_5 = Utils.findRequiredViewAsType(source, R.id.tv_item_big_account_5, "field 'tv_item_big_account_5'", TextView.class);
    target.tv_item_big_account_6 = Utils.findRequiredViewAsType(source, R.id.tv_item_big_account_6, "field 'tv_item_big_account_6'", TextView.class);
    target.tv_item_big_account_7 = Utils.findRequiredViewAsType(source, R.id.tv_item_big_account_7, "field 'tv_item_big_account_7'", TextView.class);
    target.tv_item_big_account_8 = Utils.findRequiredViewAsType(source, R.id.tv_item_big_account_8, "field 'tv_item_big_account_8'", TextView.class);
    target.tv_item_big_account_9 = Utils.findRequiredViewAsType(source, R.id.tv_item_big_account_9, "field 'tv_item_big_account_9'", TextView.class);
    target.tv_item_big_account_10 = Utils.findRequiredViewAsType(source, R.id.tv_item_big_account_10, "field 'tv_item_big_account_10'", TextView.class);
    target.tv_item_big_account_11 = Utils.findRequiredViewAsType(source, R.id.tv_item_big_account_11, "field 'tv_item_big_account_11'", TextView.class);
    target.tv_item_big_account_12 = Utils.findRequiredViewAsType(source, R.id.tv_item_big_account_12, "field 'tv_item_big_account_12'", TextView.class);
    target.tv_item_big_account_13 = Utils.findRequiredViewAsType(source, R.id.tv_item_big_account_13, "field 'tv_item_big_account_13'", TextView.class);
    target.tv_item_big_account_14 = Utils.findRequiredViewAsType(source, R.id.tv_item_big_account_14, "field 'tv_item_big_account_14'", TextView.class);
    target.tv_item_big_account_15 = Utils.findRequiredViewAsType(source, R.id.tv_item_big_account_15, "field 'tv_item_big_account_15'", TextView.class);
    target.tv_item_big_account_16 = Utils.findRequiredViewAsType(source, R.id.tv_item_big_account_16, "field 'tv_item_big_account_16'", TextView.class);
    // ll_more is the only LinearLayout bound here; the adapter shows or hides it depending on
    // whether the list is for settled records.
    target.ll_more = Utils.findRequiredViewAsType(source, R.id.ll_more, "field 'll_more'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BigCustomerAccountContentAdapter.DetailViewHolder target = this.target;
    // A null target means unbind already ran, so a double unbind fails loudly instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields so that the object no longer points at the holder
    // even if a later step fails.
    this.target = null;

    // Each field set in the constructor is nulled here, one for one, so the holder stops
    // referencing its views after unbinding; a field added to the constructor needs a matching
    // line here.
    target.tv_item_big_account_2 = null;
    target.tv_item_big_account_3 = null;
    target.tv_item_big_account_4 = null;
    target.tv_item_big_account_4_1 = null;
    target.tv_item_big_account_4_2 = null;
    target.tv_item_big_account_5 = null;
    target.tv_item_big_account_6 = null;
    target.tv_item_big_account_7 = null;
    target.tv_item_big_account_8 = null;
    target.tv_item_big_account_9 = null;
    target.tv_item_big_account_10 = null;
    target.tv_item_big_account_11 = null;
    target.tv_item_big_account_12 = null;
    target.tv_item_big_account_13 = null;
    target.tv_item_big_account_14 = null;
    target.tv_item_big_account_15 = null;
    target.tv_item_big_account_16 = null;
    target.ll_more = null;
  }
}
