/*
 * Wires the forty TextViews of a NotTakeDeliveryStatisticsAdapter.ViewHolder to the views of one
 * row and later detaches them. The constructor looks up each id under the given source view and
 * stores the result in the holder field of the same name. ButterKnife.bind in the holder's
 * constructor creates this object, finding it by the holder's class name plus _ViewBinding. unbind
 * undoes the work exactly once by nulling the stored target and every view field, so a second call
 * throws.
 */
package com.vallania.yjwl_inside.ui.statistics.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallania.yjwl_inside.R;

/**
 * Implements Unbinder, which is the type ButterKnife.bind returns, so whoever keeps that object
 * can release the holder's view references.
 */
public class NotTakeDeliveryStatisticsAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. It is non-null from construction until unbind, and its null state is
   * what marks this binding as already cleared.
   */
  private NotTakeDeliveryStatisticsAdapter.ViewHolder target;

  /**
   * Must run on the UI thread, as the annotation states. source is the row root that the views are
   * searched under; here it is the inflated item view the holder passes in.
   */
  @UiThread
  public NotTakeDeliveryStatisticsAdapter$ViewHolder_ViewBinding(NotTakeDeliveryStatisticsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType searches the source tree for the id and casts the result to TextView.
    // If the id is absent or the view has another type, it throws IllegalStateException with the
    // quoted field description in its message, so a layout missing any of these ids fails when the
    // holder is built rather than at the first setText.
    target.item_notpickup_tv1 = Utils.findRequiredViewAsType(source, R.id.item_notpickup_tv1, "field 'item_notpickup_tv1'", TextView.class);
    target.item_notpickup_tv2 = Utils.findRequiredViewAsType(source, R.id.item_notpickup_tv2, "field 'item_notpickup_tv2'", TextView.class);
    target.item_notpickup_tv3 = Utils.findRequiredViewAsType(source, R.id.item_notpickup_tv3, "field 'item_notpickup_tv3'", TextView.class);
    target.item_notpickup_tv4 = Utils.findRequiredViewAsType(source, R.id.item_notpickup_tv4, "field 'item_notpickup_tv4'", TextView.class);
    target.item_notpickup_tv5 = Utils.findRequiredViewAsType(source, R.id.item_notpickup_tv5, "field 'item_notpickup_tv5'", TextView.class);
    target.item_notpickup_tv6 = Utils.findRequiredViewAsType(source, R.id.item_notpickup_tv6, "field 'item_notpickup_tv6'", TextView.class);
    target.item_notpickup_tv7 = Utils.findRequiredViewAsType(source, R.id.item_notpickup_tv7, "field 'item_notpickup_tv7'", TextView.class);
    target.item_notpickup_tv8 = Utils.findRequiredViewAsType(source, R.id.item_notpickup_tv8, "field 'item_notpickup_tv8'", TextView.class);
    target.item_notpickup_tv9 = Utils.findRequiredViewAsType(source, R.id.item_notpickup_tv9, "field 'item_notpickup_tv9'", TextView.class);
    target.item_notpickup_tv10 = Utils.findRequiredViewAsType(source, R.id.item_notpickup_tv10, "field 'item_notpickup_tv10'", TextView.class);
    target.item_notpickup_tv11 = Utils.findRequiredViewAsType(source, R.id.item_notpickup_tv11, "field 'item_notpickup_tv11'", TextView.class);
    target.item_notpickup_tv12 = Utils.findRequiredViewAsType(source, R.id.item_notpickup_tv12, "field 'item_notpickup_tv12'", TextView.class);
    target.item_notpickup_tv13 = Utils.findRequiredViewAsType(source, R.id.item_notpickup_tv13, "field 'item_notpickup_tv13'", TextView.class);
    target.item_notpickup_tv14 = Utils.findRequiredViewAsType(source, R.id.item_notpickup_tv14, "field 'item_notpickup_tv14'", TextView.class);
    target.item_notpickup_tv15 = Utils.findRequiredViewAsType(source, R.id.item_notpickup_tv15, "field 'item_notpickup_tv15'", TextView.class);
    target.item_notpickup_tv16 = Utils.findRequiredViewAsType(source, R.id.item_notpickup_tv16, "field 'item_notpickup_tv16'", TextView.class);
    target.item_notpickup_tv17 = Utils.findRequiredViewAsType(source, R.id.item_notpickup_tv17, "field 'item_notpickup_tv17'", TextView.class);
    target.item_notpickup_tv18 = Utils.findRequiredViewAsType(source, R.id.item_notpickup_tv18, "field 'item_notpickup_tv18'", TextView.class);
    target.item_notpickup_tv19 = Utils.findRequiredViewAsType(source, R.id.item_notpickup_tv19, "field 'item_notpickup_tv19'", TextView.class);
    target.item_notpickup_tv20 = Utils.findRequiredViewAsType(source, R.id.item_notpickup_tv20, "field 'item_notpickup_tv20'", TextView.class);
    target.item_notpickup_tv21 = Utils.findRequiredViewAsType(source, R.id.item_notpickup_tv21, "field 'item_notpickup_tv21'", TextView.class);
    target.item_notpickup_tv22 = Utils.findRequiredViewAsType(source, R.id.item_notpickup_tv22, "field 'item_notpickup_tv22'", TextView.class);
    target.item_notpickup_tv23 = Utils.findRequiredViewAsType(source, R.id.item_notpickup_tv23, "field 'item_notpickup_tv23'", TextView.class);
    target.item_notpickup_tv24 = Utils.findRequiredViewAsType(source, R.id.item_notpickup_tv24, "field 'item_notpickup_tv24'", TextView.class);
    target.item_notpickup_tv25 = Utils.findRequiredViewAsType(source, R.id.item_notpickup_tv25, "field 'item_notpickup_tv25'", TextView.class);
    target.item_notpickup_tv26 = Utils.findRequiredViewAsType(source, R.id.item_notpickup_tv26, "field 'item_notpickup_tv26'", TextView.class);
    // Every id bound in this constructor has a matching null assignment in unbind and a @BindView
    // field in the holder, so adding or removing a view means editing all three places.
    target.item_notpickup_tv26_1 = Utils.findRequiredViewAsType(source, R.id.item_notpickup_tv26_1, "field 'item_notpickup_tv26_1'", TextView.class);
    target.item_notpickup_tv26_2 = Utils.findRequiredViewAsType(source, R.id.item_notpickup_tv26_2, "field 'item_notpickup_tv26_2'", TextView.class);
    target.item_notpickup_tv27 = Utils.findRequiredViewAsType(source, R.id.item_notpickup_tv27, "field 'item_notpickup_tv27'", TextView.class);
    target.item_notpickup_tv28 = Utils.findRequiredViewAsType(source, R.id.item_notpickup_tv28, "field 'item_notpickup_tv28'", TextView.class);
    target.item_notpickup_tv28_1 = Utils.findRequiredViewAsType(source, R.id.item_notpickup_tv28_1, "field 'item_notpickup_tv28_1'", TextView.class);
    target.item_notpickup_tv28_2 = Utils.findRequiredViewAsType(source, R.id.item_notpickup_tv28_2, "field 'item_notpickup_tv28_2'", TextView.class);
    target.item_notpickup_tv29 = Utils.findRequiredViewAsType(source, R.id.item_notpickup_tv29, "field 'item_notpickup_tv29'", TextView.class);
    target.item_notpickup_tv30 = Utils.findRequiredViewAsType(source, R.id.item_notpickup_tv30, "field 'item_notpickup_tv30'", TextView.class);
    target.item_notpickup_tv31 = Utils.findRequiredViewAsType(source, R.id.item_notpickup_tv31, "field 'item_notpickup_tv31'", TextView.class);
    target.item_notpickup_tv32 = Utils.findRequiredViewAsType(source, R.id.item_notpickup_tv32, "field 'item_notpickup_tv32'", TextView.class);
    target.item_notpickup_tv33 = Utils.findRequiredViewAsType(source, R.id.item_notpickup_tv33, "field 'item_notpickup_tv33'", TextView.class);
    target.item_notpickup_tv34 = Utils.findRequiredViewAsType(source, R.id.item_notpickup_tv34, "field 'item_notpickup_tv34'", TextView.class);
    target.item_notpickup_tv35 = Utils.findRequiredViewAsType(source, R.id.item_notpickup_tv35, "field 'item_notpickup_tv35'", TextView.class);
    target.item_notpickup_tv36 = Utils.findRequiredViewAsType(source, R.id.item_notpickup_tv36, "field 'item_notpickup_tv36'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the target into a local before the field is cleared, so the nulling below can still
    // reach the holder.
    NotTakeDeliveryStatisticsAdapter.ViewHolder target = this.target;
    // A second call finds the field already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping each view reference lets the inflated row be garbage-collected once nothing else
    // holds it. Afterwards every holder field is null, so binding data to this holder would throw
    // NullPointerException.
    target.item_notpickup_tv1 = null;
    target.item_notpickup_tv2 = null;
    target.item_notpickup_tv3 = null;
    target.item_notpickup_tv4 = null;
    target.item_notpickup_tv5 = null;
    target.item_notpickup_tv6 = null;
    target.item_notpickup_tv7 = null;
    target.item_notpickup_tv8 = null;
    target.item_notpickup_tv9 = null;
    target.item_notpickup_tv10 = null;
    target.item_notpickup_tv11 = null;
    target.item_notpickup_tv12 = null;
    target.item_notpickup_tv13 = null;
    target.item_notpickup_tv14 = null;
    target.item_notpickup_tv15 = null;
    target.item_notpickup_tv16 = null;
    target.item_notpickup_tv17 = null;
    target.item_notpickup_tv18 = null;
    target.item_notpickup_tv19 = null;
    target.item_notpickup_tv20 = null;
    target.item_notpickup_tv21 = null;
    target.item_notpickup_tv22 = null;
    target.item_notpickup_tv23 = null;
    target.item_notpickup_tv24 = null;
    target.item_notpickup_tv25 = null;
    target.item_notpickup_tv26 = null;
    target.item_notpickup_tv26_1 = null;
    target.item_notpickup_tv26_2 = null;
    target.item_notpickup_tv27 = null;
    target.item_notpickup_tv28 = null;
    target.item_notpickup_tv28_1 = null;
    target.item_notpickup_tv28_2 = null;
    target.item_notpickup_tv29 = null;
    target.item_notpickup_tv30 = null;
    target.item_notpickup_tv31 = null;
    target.item_notpickup_tv32 = null;
    target.item_notpickup_tv33 = null;
    target.item_notpickup_tv34 = null;
    target.item_notpickup_tv35 = null;
    target.item_notpickup_tv36 = null;
  }
}
