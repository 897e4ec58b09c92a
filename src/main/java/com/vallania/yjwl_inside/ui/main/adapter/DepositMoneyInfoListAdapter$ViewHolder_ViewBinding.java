/*
 * Connects each of the 34 text columns of one deposit-money list row to the matching field of
 * DepositMoneyInfoListAdapter.ViewHolder, and later disconnects them. The constructor looks up
 * every id inside the row view and stores the TextView in the holder, and unbind clears the same
 * fields. The holder reference is the only state kept. It also marks whether unbind has already
 * run, so construction must come first and unbind may run only once.
 */
package com.vallania.yjwl_inside.ui.main.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallania.yjwl_inside.R;

public class DepositMoneyInfoListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the holder whose fields were filled. Unbind sets it to null, and that null value is what
   * makes a second unbind fail.
   */
  private DepositMoneyInfoListAdapter.ViewHolder target;

  /**
   * Must be given the inflated row as source. Each lookup searches only inside source, so the ids
   * have to exist in the item layout, not elsewhere on the screen.
   */
  @UiThread
  public DepositMoneyInfoListAdapter$ViewHolder_ViewBinding(DepositMoneyInfoListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not a TextView, and the
    // quoted field name makes that error message name the holder field. Lookups run in column
    // order 1 to 34, and the first exception aborts the constructor, leaving the later fields
    // unset.
    target.mContent1View = Utils.findRequiredViewAsType(source, R.id.item_deposit_money_content1, "field 'mContent1View'", TextView.class);
    target.mContent2View = Utils.findRequiredViewAsType(source, R.id.item_deposit_money_content2, "field 'mContent2View'", TextView.class);
    target.mContent3View = Utils.findRequiredViewAsType(source, R.id.item_deposit_money_content3, "field 'mContent3View'", TextView.class);
    target.mContent4View = Utils.findRequiredViewAsType(source, R.id.item_deposit_money_content4, "field 'mContent4View'", TextView.class);
    target.mContent5View = Utils.findRequiredViewAsType(source, R.id.item_deposit_money_content5, "field 'mContent5View'", TextView.class);
    target.mContent6View = Utils.findRequiredViewAsType(source, R.id.item_deposit_money_content6, "field 'mContent6View'", TextView.class);
    target.mContent7View = Utils.findRequiredViewAsType(source, R.id.item_deposit_money_content7, "field 'mContent7View'", TextView.class);
    target.mContent8View = Utils.findRequiredViewAsType(source, R.id.item_deposit_money_content8, "field 'mContent8View'", TextView.class);
    target.mContent9View = Utils.findRequiredViewAsType(source, R.id.item_deposit_money_content9, "field 'mContent9View'", TextView.class);
    target.mContent10View = Utils.findRequiredViewAsType(source, R.id.item_deposit_money_content10, "field 'mContent10View'", TextView.class);
    target.mContent11View = Utils.findRequiredViewAsType(source, R.id.item_deposit_money_content11, "field 'mContent11View'", TextView.class);
    target.mContent12View = Utils.findRequiredViewAsType(source, R.id.item_deposit_money_content12, "field 'mContent12View'", TextView.class);
    target.mContent13View = Utils.findRequiredViewAsType(source, R.id.item_deposit_money_content13, "field 'mContent13View'", TextView.class);
    target.mContent14View = Utils.findRequiredViewAsType(source, R.id.item_deposit_money_content14, "field 'mContent14View'", TextView.class);
    target.mContent15View = Utils.findRequiredViewAsType(source, R.id.item_deposit_money_content15, "field 'mContent15View'", TextView.class);
    target.mContent16View = Utils.findRequiredViewAsType(source, R.id.item_deposit_money_content16, "field 'mContent16View'", TextView.class);
    target.mContent17View = Utils.findRequiredViewAsType(source, R.id.item_deposit_money_content17, "field 'mContent17View'", TextView.class);
    target.mContent18View = Utils.findRequiredViewAsType(source, R.id.item_deposit_money_content18, "field 'mContent18View'", TextView.class);
    target.mContent19View = Utils.findRequiredViewAsType(source, R.id.item_deposit_money_content19, "field 'mContent19View'", TextView.class);
    target.mContent20View = Utils.findRequiredViewAsType(source, R.id.item_deposit_money_content20, "field 'mContent20View'", TextView.class);
    target.mContent21View = Utils.findRequiredViewAsType(source, R.id.item_deposit_money_content21, "field 'mContent21View'", TextView.class);
    target.mContent22View = Utils.findRequiredViewAsType(source, R.id.item_deposit_money_content22, "field 'mContent22View'", TextView.class);
    target.mContent23View = Utils.findRequiredViewAsType(source, R.id.item_deposit_money_content23, "field 'mContent23View'", TextView.class);
    // Each id number matches its field number, so content24 in the layout fills mContent24View. A
    // new column needs a new field, a new line here and a matching null line in unbind.
    target.mContent24View = Utils.findRequiredViewAsType(source, R.id.item_deposit_money_content24, "field 'mContent24View'", TextView.class);
    target.mContent25View = Utils.findRequiredViewAsType(source, R.id.item_deposit_money_content25, "field 'mContent25View'", TextView.class);
    target.mContent26View = Utils.findRequiredViewAsType(source, R.id.item_deposit_money_content26, "field 'mContent26View'", TextView.class);
    target.mContent27View = Utils.findRequiredViewAsType(source, R.id.item_deposit_money_content27, "field 'mContent27View'", TextView.class);
    target.mContent28View = Utils.findRequiredViewAsType(source, R.id.item_deposit_money_content28, "field 'mContent28View'", TextView.class);
    target.mContent29View = Utils.findRequiredViewAsType(source, R.id.item_deposit_money_content29, "field 'mContent29View'", TextView.class);
    target.mContent30View = Utils.findRequiredViewAsType(source, R.id.item_deposit_money_content30, "field 'mContent30View'", TextView.class);
    target.mContent31View = Utils.findRequiredViewAsType(source, R.id.item_deposit_money_content31, "field 'mContent31View'", TextView.class);
    target.mContent32View = Utils.findRequiredViewAsType(source, R.id.item_deposit_money_content32, "field 'mContent32View'", TextView.class);
    target.mContent33View = Utils.findRequiredViewAsType(source, R.id.item_deposit_money_content33, "field 'mContent33View'", TextView.class);
    target.mContent34View = Utils.findRequiredViewAsType(source, R.id.item_deposit_money_content34, "field 'mContent34View'", TextView.class);
  }

  /**
   * CallSuper requires any override to call this version, so the guard and the clearing below
   * still run.
   */
  @Override
  @CallSuper
  public void unbind() {
    // The reference is copied into a local before this.target is cleared, so the fields can still
    // be nulled afterwards. A second call finds null and throws IllegalStateException instead of
    // silently doing nothing.
    DepositMoneyInfoListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field stops the holder from keeping the row's views reachable after
    // unbinding. Code that reads these fields afterwards gets null.
    target.mContent1View = null;
    target.mContent2View = null;
    target.mContent3View = null;
    target.mContent4View = null;
    target.mContent5View = null;
    target.mContent6View = null;
    target.mContent7View = null;
    target.mContent8View = null;
    target.mContent9View = null;
    target.mContent10View = null;
    target.mContent11View = null;
    target.mContent12View = null;
    target.mContent13View = null;
    target.mContent14View = null;
    target.mContent15View = null;
    target.mContent16View = null;
    target.mContent17View = null;
    target.mContent18View = null;
    target.mContent19View = null;
    target.mContent20View = null;
    target.mContent21View = null;
    target.mContent22View = null;
    target.mContent23View = null;
    target.mContent24View = null;
    target.mContent25View = null;
    target.mContent26View = null;
    target.mContent27View = null;
    target.mContent28View = null;
    target.mContent29View = null;
    target.mContent30View = null;
    target.mContent31View = null;
    target.mContent32View = null;
    target.mContent33View = null;
    // This is the last of the 34 fields. The list here must stay in step with the constructor's,
    // or a field keeps its view after unbind.
    target.mContent34View = null;
  }
}
