/*
 * Connects the row holder's TextView fields to the views inside one inflated row, and later clears
 * them again. ButterKnife.bind, called in the holder's constructor, finds this class by the
 * holder's binary name, Adapter$ViewHolder, plus the _ViewBinding suffix, and runs the constructor
 * here. The constructor looks up each id inside the row and writes the view straight into the
 * holder's package-visible fields. The object keeps the holder as its target until unbind runs.
 * After unbind, every field this class set is null, so no code may read those fields once the
 * binding is released.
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
 * The class name is built from the holder's binary name, and ButterKnife.bind uses that name to
 * locate it. If the holder class is renamed or moved without this class changing too, bind no
 * longer reaches this constructor and the holder's fields stay unset.
 */
public class NotTakeDeliveryInfoStatisticsAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields this binding filled. unbind reads it and then sets it to null, which is
   * how a second unbind call is detected.
   */
  private NotTakeDeliveryInfoStatisticsAdapter.ViewHolder target;

  /**
   * Must run on the main thread, as the annotation states. source is the row root given to
   * ButterKnife.bind, and each lookup below searches only inside it, so every id listed here has
   * to exist in the row layout.
   */
  @UiThread
  public NotTakeDeliveryInfoStatisticsAdapter$ViewHolder_ViewBinding(NotTakeDeliveryInfoStatisticsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws an IllegalStateException, with the quoted field description in
    // its message, when the id is absent from source or the view found is not a TextView. A layout
    // missing one of these ids therefore fails when the holder is created, not later with a
    // NullPointerException in onBindViewHolder.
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
    target.item_notpickup_tv27 = Utils.findRequiredViewAsType(source, R.id.item_notpickup_tv27, "field 'item_notpickup_tv27'", TextView.class);
    // The ids go from tv27 to tv28_1 and tv28_2, with no plain tv28. Likewise tv30 is followed by
    // tv30_1 and tv30_2. The field names here must match the ViewHolder's declarations exactly or
    // this class will not compile.
    target.item_notpickup_tv28_1 = Utils.findRequiredViewAsType(source, R.id.item_notpickup_tv28_1, "field 'item_notpickup_tv28_1'", TextView.class);
    target.item_notpickup_tv28_2 = Utils.findRequiredViewAsType(source, R.id.item_notpickup_tv28_2, "field 'item_notpickup_tv28_2'", TextView.class);
    target.item_notpickup_tv29 = Utils.findRequiredViewAsType(source, R.id.item_notpickup_tv29, "field 'item_notpickup_tv29'", TextView.class);
    target.item_notpickup_tv30 = Utils.findRequiredViewAsType(source, R.id.item_notpickup_tv30, "field 'item_notpickup_tv30'", TextView.class);
    target.item_notpickup_tv30_1 = Utils.findRequiredViewAsType(source, R.id.item_notpickup_tv30_1, "field 'item_notpickup_tv30_1'", TextView.class);
    target.item_notpickup_tv30_2 = Utils.findRequiredViewAsType(source, R.id.item_notpickup_tv30_2, "field 'item_notpickup_tv30_2'", TextView.class);
    target.item_notpickup_tv31 = Utils.findRequiredViewAsType(source, R.id.item_notpickup_tv31, "field 'item_notpickup_tv31'", TextView.class);
    target.item_notpickup_tv32 = Utils.findRequiredViewAsType(source, R.id.item_notpickup_tv32, "field 'item_notpickup_tv32'", TextView.class);
    target.item_notpickup_tv33 = Utils.findRequiredViewAsType(source, R.id.item_notpickup_tv33, "field 'item_notpickup_tv33'", TextView.class);
    target.item_notpickup_tv34 = Utils.findRequiredViewAsType(source, R.id.item_notpickup_tv34, "field 'item_notpickup_tv34'", TextView.class);
    target.item_notpickup_tv35 = Utils.findRequiredViewAsType(source, R.id.item_notpickup_tv35, "field 'item_notpickup_tv35'", TextView.class);
    target.item_notpickup_tv36 = Utils.findRequiredViewAsType(source, R.id.item_notpickup_tv36, "field 'item_notpickup_tv36'", TextView.class);
    target.item_notpickup_tv37 = Utils.findRequiredViewAsType(source, R.id.item_notpickup_tv37, "field 'item_notpickup_tv37'", TextView.class);
    target.item_notpickup_tv38 = Utils.findRequiredViewAsType(source, R.id.item_notpickup_tv38, "field 'item_notpickup_tv38'", TextView.class);
    target.item_notpickup_tv39 = Utils.findRequiredViewAsType(source, R.id.item_notpickup_tv39, "field 'item_notpickup_tv39'", TextView.class);
    target.item_notpickup_tv40 = Utils.findRequiredViewAsType(source, R.id.item_notpickup_tv40, "field 'item_notpickup_tv40'", TextView.class);
    target.item_notpickup_tv41 = Utils.findRequiredViewAsType(source, R.id.item_notpickup_tv41, "field 'item_notpickup_tv41'", TextView.class);
    target.item_notpickup_tv42 = Utils.findRequiredViewAsType(source, R.id.item_notpickup_tv42, "field 'item_notpickup_tv42'", TextView.class);
    target.item_notpickup_tv43 = Utils.findRequiredViewAsType(source, R.id.item_notpickup_tv43, "field 'item_notpickup_tv43'", TextView.class);
    target.item_notpickup_tv44 = Utils.findRequiredViewAsType(source, R.id.item_notpickup_tv44, "field 'item_notpickup_tv44'", TextView.class);
    target.item_notpickup_tv45 = Utils.findRequiredViewAsType(source, R.id.item_notpickup_tv45, "field 'item_notpickup_tv45'", TextView.class);
    target.item_notpickup_tv46 = Utils.findRequiredViewAsType(source, R.id.item_notpickup_tv46, "field 'item_notpickup_tv46'", TextView.class);
    target.item_notpickup_tv47 = Utils.findRequiredViewAsType(source, R.id.item_notpickup_tv47, "field 'item_notpickup_tv47'", TextView.class);
  }

  /**
   * CallSuper requires any subclass that overrides this to call super, so the holder's references
   * are still released when extra cleanup is added.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Copies the target into a local before the field is cleared, so the assignments below still
    // reach the holder.
    NotTakeDeliveryInfoStatisticsAdapter.ViewHolder target = this.target;
    // A second call finds the target already null and throws here, rather than silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target releases this object's hold on the holder and arms the check above for
    // any later call.
    this.target = null;

    // Each field set in the constructor is set back to null here, including the _1 and _2
    // variants. A field added to one list must also be added to the other, or the holder keeps
    // that view after unbinding.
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
    target.item_notpickup_tv27 = null;
    target.item_notpickup_tv28_1 = null;
    target.item_notpickup_tv28_2 = null;
    target.item_notpickup_tv29 = null;
    target.item_notpickup_tv30 = null;
    target.item_notpickup_tv30_1 = null;
    target.item_notpickup_tv30_2 = null;
    target.item_notpickup_tv31 = null;
    target.item_notpickup_tv32 = null;
    target.item_notpickup_tv33 = null;
    target.item_notpickup_tv34 = null;
    target.item_notpickup_tv35 = null;
    target.item_notpickup_tv36 = null;
    target.item_notpickup_tv37 = null;
    target.item_notpickup_tv38 = null;
    target.item_notpickup_tv39 = null;
    target.item_notpickup_tv40 = null;
    target.item_notpickup_tv41 = null;
    target.item_notpickup_tv42 = null;
    target.item_notpickup_tv43 = null;
    target.item_notpickup_tv44 = null;
    target.item_notpickup_tv45 = null;
    target.item_notpickup_tv46 = null;
    target.item_notpickup_tv47 = null;
  }
}
