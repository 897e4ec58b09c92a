/*
 * Connects the fields of EntrepotContentAdapter.DetailViewHolder to the views of a statistics row
 * and later disconnects them. ButterKnife.bind, called in the holder's constructor, builds this
 * class by naming convention. The constructor writes every annotated field straight into the
 * holder from the row view passed in. unbind clears the same fields and may run only once per
 * instance.
 */
package com.vallania.yjwl_inside.ui.statistics.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallania.yjwl_inside.R;

public class EntrepotContentAdapter$DetailViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the bound holder until unbind; null means the bindings are already cleared.
   */
  private EntrepotContentAdapter.DetailViewHolder target;

  /**
   * Must run on the UI thread with the inflated row as source; every id below must exist in that
   * layout.
   */
  @UiThread
  public EntrepotContentAdapter$DetailViewHolder_ViewBinding(
      EntrepotContentAdapter.DetailViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType finds the id under source and casts it to TextView; when the view is
    // missing or of another type it throws, and the quoted field text names the field in the
    // error.
    target.mTv1 = Utils.findRequiredViewAsType(source, R.id.item_entrepot_content_tv1, "field 'mTv1'", TextView.class);
    target.mTv2 = Utils.findRequiredViewAsType(source, R.id.item_entrepot_content_tv2, "field 'mTv2'", TextView.class);
    // v_tv2 is declared as a plain View, so findRequiredView is used without a type check or cast.
    target.v_tv2 = Utils.findRequiredView(source, R.id.v_tv2, "field 'v_tv2'");
    target.mTv3 = Utils.findRequiredViewAsType(source, R.id.item_entrepot_content_tv3, "field 'mTv3'", TextView.class);
    target.mTv4 = Utils.findRequiredViewAsType(source, R.id.item_entrepot_content_tv4, "field 'mTv4'", TextView.class);
    target.mTv5 = Utils.findRequiredViewAsType(source, R.id.item_entrepot_content_tv5, "field 'mTv5'", TextView.class);
    target.mTv6 = Utils.findRequiredViewAsType(source, R.id.item_entrepot_content_tv6, "field 'mTv6'", TextView.class);
    target.mTv7 = Utils.findRequiredViewAsType(source, R.id.item_entrepot_content_tv7, "field 'mTv7'", TextView.class);
    target.mTv8 = Utils.findRequiredViewAsType(source, R.id.item_entrepot_content_tv8, "field 'mTv8'", TextView.class);
    target.mTv9 = Utils.findRequiredViewAsType(source, R.id.item_entrepot_content_tv9, "field 'mTv9'", TextView.class);
    target.mTv10 = Utils.findRequiredViewAsType(source, R.id.item_entrepot_content_tv10, "field 'mTv10'", TextView.class);
    target.mTv11 = Utils.findRequiredViewAsType(source, R.id.item_entrepot_content_tv11, "field 'mTv11'", TextView.class);
    target.mTv12 = Utils.findRequiredViewAsType(source, R.id.item_entrepot_content_tv12, "field 'mTv12'", TextView.class);
    target.mTv13 = Utils.findRequiredViewAsType(source, R.id.item_entrepot_content_tv13, "field 'mTv13'", TextView.class);
    // The _1 and _2 sub-columns are bound straight after their parent column 13, following the
    // order of the holder's fields.
    target.mTv13_1 = Utils.findRequiredViewAsType(source, R.id.item_entrepot_content_tv13_1, "field 'mTv13_1'", TextView.class);
    target.mTv13_2 = Utils.findRequiredViewAsType(source, R.id.item_entrepot_content_tv13_2, "field 'mTv13_2'", TextView.class);
    target.mTv14 = Utils.findRequiredViewAsType(source, R.id.item_entrepot_content_tv14, "field 'mTv14'", TextView.class);
    target.mTv15 = Utils.findRequiredViewAsType(source, R.id.item_entrepot_content_tv15, "field 'mTv15'", TextView.class);
    target.mTv16 = Utils.findRequiredViewAsType(source, R.id.item_entrepot_content_tv16, "field 'mTv16'", TextView.class);
    target.mTv17 = Utils.findRequiredViewAsType(source, R.id.item_entrepot_content_tv17, "field 'mTv17'", TextView.class);
    target.mTv18 = Utils.findRequiredViewAsType(source, R.id.item_entrepot_content_tv18, "field 'mTv18'", TextView.class);
    target.mTv19 = Utils.findRequiredViewAsType(source, R.id.item_entrepot_content_tv19, "field 'mTv19'", TextView.class);
    target.mTv20 = Utils.findRequiredViewAsType(source, R.id.item_entrepot_content_tv20, "field 'mTv20'", TextView.class);
    target.mTv21 = Utils.findRequiredViewAsType(source, R.id.item_entrepot_content_tv21, "field 'mTv21'", TextView.class);
    target.mTv22 = Utils.findRequiredViewAsType(source, R.id.item_entrepot_content_tv22, "field 'mTv22'", TextView.class);
    target.mTv23 = Utils.findRequiredViewAsType(source, R.id.item_entrepot_content_tv23, "field 'mTv23'", TextView.class);
    target.mTv24 = Utils.findRequiredViewAsType(source, R.id.item_entrepot_content_tv24, "field 'mTv24'", TextView.class);
    target.mTv25 = Utils.findRequiredViewAsType(source, R.id.item_entrepot_content_tv25, "field 'mTv25'", TextView.class);
    target.mTv26 = Utils.findRequiredViewAsType(source, R.id.item_entrepot_content_tv26, "field 'mTv26'", TextView.class);
    target.mTv27 = Utils.findRequiredViewAsType(source, R.id.item_entrepot_content_tv27, "field 'mTv27'", TextView.class);
    // Like 13_1 and 13_2, the 27_1 and 27_2 views have their own ids and are bound separately from
    // mTv27.
    target.mTv27_1 = Utils.findRequiredViewAsType(source, R.id.item_entrepot_content_tv27_1, "field 'mTv27_1'", TextView.class);
    target.mTv27_2 = Utils.findRequiredViewAsType(source, R.id.item_entrepot_content_tv27_2, "field 'mTv27_2'", TextView.class);
    target.mTv28 = Utils.findRequiredViewAsType(source, R.id.item_entrepot_content_tv28, "field 'mTv28'", TextView.class);
    target.mTv29 = Utils.findRequiredViewAsType(source, R.id.item_entrepot_content_tv29, "field 'mTv29'", TextView.class);
    target.mTv30 = Utils.findRequiredViewAsType(source, R.id.item_entrepot_content_tv30, "field 'mTv30'", TextView.class);
    target.mTv31 = Utils.findRequiredViewAsType(source, R.id.item_entrepot_content_tv31, "field 'mTv31'", TextView.class);
    target.mTv32 = Utils.findRequiredViewAsType(source, R.id.item_entrepot_content_tv32, "field 'mTv32'", TextView.class);
    target.mTv33 = Utils.findRequiredViewAsType(source, R.id.item_entrepot_content_tv33, "field 'mTv33'", TextView.class);
    target.mTv34 = Utils.findRequiredViewAsType(source, R.id.item_entrepot_content_tv34, "field 'mTv34'", TextView.class);
    target.mTv35 = Utils.findRequiredViewAsType(source, R.id.item_entrepot_content_tv35, "field 'mTv35'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Keeps a local copy of the target because the field is cleared before the holder's fields are
    // reset.
    EntrepotContentAdapter.DetailViewHolder target = this.target;
    // A second call finds the field already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes this instance unusable even if resetting a field below
    // failed.
    this.target = null;

    // Setting each view field to null lets the holder drop its references to the row's views.
    target.mTv1 = null;
    target.mTv2 = null;
    target.v_tv2 = null;
    target.mTv3 = null;
    target.mTv4 = null;
    target.mTv5 = null;
    target.mTv6 = null;
    target.mTv7 = null;
    target.mTv8 = null;
    target.mTv9 = null;
    target.mTv10 = null;
    target.mTv11 = null;
    target.mTv12 = null;
    target.mTv13 = null;
    target.mTv13_1 = null;
    target.mTv13_2 = null;
    target.mTv14 = null;
    target.mTv15 = null;
    target.mTv16 = null;
    target.mTv17 = null;
    target.mTv18 = null;
    target.mTv19 = null;
    target.mTv20 = null;
    target.mTv21 = null;
    target.mTv22 = null;
    target.mTv23 = null;
    target.mTv24 = null;
    target.mTv25 = null;
    target.mTv26 = null;
    target.mTv27 = null;
    target.mTv27_1 = null;
    target.mTv27_2 = null;
    target.mTv28 = null;
    target.mTv29 = null;
    target.mTv30 = null;
    target.mTv31 = null;
    target.mTv32 = null;
    target.mTv33 = null;
    target.mTv34 = null;
    target.mTv35 = null;
  }
}
