/*
 * Connects one DetailViewHolder's fields to the views of an inflated row layout, and later
 * releases them. The constructor does the work: it looks up each view by its resource id under the
 * source view and stores it on the holder, so every id must exist in the layout. unbind reverses
 * this by nulling the same fields. It may run only once per binding, because the target reference
 * doubles as the "still bound" flag.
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
 * Follows ButterKnife's Unbinder contract for the nested DetailViewHolder class. ButterKnife.bind
 * finds a binding class by the target's binary class name plus the _ViewBinding suffix, which is
 * why the name contains the dollar sign.
 */
public class EntrepotInfoContentAdapter$DetailViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. It is non-null from construction until the first unbind, and null
   * afterwards, so unbind checks it to reject a second call.
   */
  private EntrepotInfoContentAdapter.DetailViewHolder target;

  /**
   * Must run on the UI thread because it reads the view tree. Each lookup searches the subtree of
   * source by id, and a missing id throws at once, so the holder is never left partly bound
   * without an error. The quoted text only names the field in that error message.
   */
  @UiThread
  public EntrepotInfoContentAdapter$DetailViewHolder_ViewBinding(EntrepotInfoContentAdapter.DetailViewHolder target,
      View source) {
    this.target = target;

    // The AsType variant also casts the found view to TextView, so a layout element of another
    // type under this id fails here and not later in the adapter.
    target.mTv1 = Utils.findRequiredViewAsType(source, R.id.tv_item_entrepot_content_1, "field 'mTv1'", TextView.class);
    target.mTv2 = Utils.findRequiredViewAsType(source, R.id.tv_item_entrepot_content_2, "field 'mTv2'", TextView.class);
    // Plain View lookup with no cast, because this element is a separator that the adapter only
    // shows or hides together with mTv2.
    target.v_2 = Utils.findRequiredView(source, R.id.v_2, "field 'v_2'");
    target.mTv3 = Utils.findRequiredViewAsType(source, R.id.tv_item_entrepot_content_3, "field 'mTv3'", TextView.class);
    target.mTv4 = Utils.findRequiredViewAsType(source, R.id.tv_item_entrepot_content_4, "field 'mTv4'", TextView.class);
    target.mTv5 = Utils.findRequiredViewAsType(source, R.id.tv_item_entrepot_content_5, "field 'mTv5'", TextView.class);
    // mTv7 is bound before mTv6. Each lookup is independent of the others, so this order has no
    // effect on the result.
    target.mTv7 = Utils.findRequiredViewAsType(source, R.id.tv_item_entrepot_content_7, "field 'mTv7'", TextView.class);
    target.mTv6 = Utils.findRequiredViewAsType(source, R.id.tv_item_entrepot_content_6, "field 'mTv6'", TextView.class);
    target.mTv6_1 = Utils.findRequiredViewAsType(source, R.id.tv_item_entrepot_content_6_1, "field 'mTv6_1'", TextView.class);
    // Separator paired with mTv6_1. The adapter sets both visibilities together, so neither may be
    // missing from the layout.
    target.v_6_1 = Utils.findRequiredView(source, R.id.v_6_1, "field 'v_6_1'");
    target.mTv8 = Utils.findRequiredViewAsType(source, R.id.tv_item_entrepot_content_8, "field 'mTv8'", TextView.class);
    target.mTv9 = Utils.findRequiredViewAsType(source, R.id.tv_item_entrepot_content_9, "field 'mTv9'", TextView.class);
    target.mTv10 = Utils.findRequiredViewAsType(source, R.id.tv_item_entrepot_content_10, "field 'mTv10'", TextView.class);
    target.mTv11 = Utils.findRequiredViewAsType(source, R.id.tv_item_entrepot_content_11, "field 'mTv11'", TextView.class);
    target.mTv12 = Utils.findRequiredViewAsType(source, R.id.tv_item_entrepot_content_12, "field 'mTv12'", TextView.class);
    target.mTv13 = Utils.findRequiredViewAsType(source, R.id.tv_item_entrepot_content_13, "field 'mTv13'", TextView.class);
    target.mTv14 = Utils.findRequiredViewAsType(source, R.id.tv_item_entrepot_content_14, "field 'mTv14'", TextView.class);
    target.mTv15 = Utils.findRequiredViewAsType(source, R.id.tv_item_entrepot_content_15, "field 'mTv15'", TextView.class);
    target.mTv16 = Utils.findRequiredViewAsType(source, R.id.tv_item_entrepot_content_16, "field 'mTv16'", TextView.class);
    target.mTv17 = Utils.findRequiredViewAsType(source, R.id.tv_item_entrepot_content_17, "field 'mTv17'", TextView.class);
    target.mTv18 = Utils.findRequiredViewAsType(source, R.id.tv_item_entrepot_content_18, "field 'mTv18'", TextView.class);
    target.mTv19 = Utils.findRequiredViewAsType(source, R.id.tv_item_entrepot_content_19, "field 'mTv19'", TextView.class);
    target.mTv20 = Utils.findRequiredViewAsType(source, R.id.tv_item_entrepot_content_20, "field 'mTv20'", TextView.class);
    target.mTv21 = Utils.findRequiredViewAsType(source, R.id.tv_item_entrepot_content_21, "field 'mTv21'", TextView.class);
    target.mTv22 = Utils.findRequiredViewAsType(source, R.id.tv_item_entrepot_content_22, "field 'mTv22'", TextView.class);
    target.mTv23 = Utils.findRequiredViewAsType(source, R.id.tv_item_entrepot_content_23, "field 'mTv23'", TextView.class);
    target.mTv24 = Utils.findRequiredViewAsType(source, R.id.tv_item_entrepot_content_24, "field 'mTv24'", TextView.class);
    target.mTv25 = Utils.findRequiredViewAsType(source, R.id.tv_item_entrepot_content_25, "field 'mTv25'", TextView.class);
    target.mTv26 = Utils.findRequiredViewAsType(source, R.id.tv_item_entrepot_content_26, "field 'mTv26'", TextView.class);
    target.mTv27 = Utils.findRequiredViewAsType(source, R.id.tv_item_entrepot_content_27, "field 'mTv27'", TextView.class);
    target.mTv28 = Utils.findRequiredViewAsType(source, R.id.tv_item_entrepot_content_28, "field 'mTv28'", TextView.class);
    target.mTv29 = Utils.findRequiredViewAsType(source, R.id.tv_item_entrepot_content_29, "field 'mTv29'", TextView.class);
    target.mTv30 = Utils.findRequiredViewAsType(source, R.id.tv_item_entrepot_content_30, "field 'mTv30'", TextView.class);
    target.mTv31 = Utils.findRequiredViewAsType(source, R.id.tv_item_entrepot_content_31, "field 'mTv31'", TextView.class);
    target.mTv32 = Utils.findRequiredViewAsType(source, R.id.tv_item_entrepot_content_32, "field 'mTv32'", TextView.class);
    target.mTv33 = Utils.findRequiredViewAsType(source, R.id.tv_item_entrepot_content_33, "field 'mTv33'", TextView.class);
    target.mTv34 = Utils.findRequiredViewAsType(source, R.id.tv_item_entrepot_content_34, "field 'mTv34'", TextView.class);
    target.mTv35 = Utils.findRequiredViewAsType(source, R.id.tv_item_entrepot_content_35, "field 'mTv35'", TextView.class);
    target.mTv36 = Utils.findRequiredViewAsType(source, R.id.tv_item_entrepot_content_36, "field 'mTv36'", TextView.class);
    // The _1 and _2 suffixed ids are separate views from mTv36. Each needs its own element in the
    // layout.
    target.mTv36_1 = Utils.findRequiredViewAsType(source, R.id.tv_item_entrepot_content_36_1, "field 'mTv36_1'", TextView.class);
    target.mTv36_2 = Utils.findRequiredViewAsType(source, R.id.tv_item_entrepot_content_36_2, "field 'mTv36_2'", TextView.class);
    target.mTv37 = Utils.findRequiredViewAsType(source, R.id.tv_item_entrepot_content_37, "field 'mTv37'", TextView.class);
    target.mTv38 = Utils.findRequiredViewAsType(source, R.id.tv_item_entrepot_content_38, "field 'mTv38'", TextView.class);
    // Same pattern as above: mTv38_1 and mTv38_2 have their own ids and layout elements.
    target.mTv38_1 = Utils.findRequiredViewAsType(source, R.id.tv_item_entrepot_content_38_1, "field 'mTv38_1'", TextView.class);
    target.mTv38_2 = Utils.findRequiredViewAsType(source, R.id.tv_item_entrepot_content_38_2, "field 'mTv38_2'", TextView.class);
    target.mTv39 = Utils.findRequiredViewAsType(source, R.id.tv_item_entrepot_content_39, "field 'mTv39'", TextView.class);
    target.mTv40 = Utils.findRequiredViewAsType(source, R.id.tv_item_entrepot_content_40, "field 'mTv40'", TextView.class);
    target.mTv41 = Utils.findRequiredViewAsType(source, R.id.tv_item_entrepot_content_41, "field 'mTv41'", TextView.class);
    target.mTv42 = Utils.findRequiredViewAsType(source, R.id.tv_item_entrepot_content_42, "field 'mTv42'", TextView.class);
    target.mTv43 = Utils.findRequiredViewAsType(source, R.id.tv_item_entrepot_content_43, "field 'mTv43'", TextView.class);
    target.mTv44 = Utils.findRequiredViewAsType(source, R.id.tv_item_entrepot_content_44, "field 'mTv44'", TextView.class);
    target.mTv45 = Utils.findRequiredViewAsType(source, R.id.tv_item_entrepot_content_45, "field 'mTv45'", TextView.class);
    // This is the last required lookup. If it succeeds, every field the adapter writes to in
    // onBindViewHolder is non-null.
    target.mTv46 = Utils.findRequiredViewAsType(source, R.id.tv_item_entrepot_content_46, "field 'mTv46'", TextView.class);
  }

  /**
   * Releases the view references held by the holder. A caller that overrides this must call super,
   * as the CallSuper annotation requires.
   */
  @Override
  @CallSuper
  public void unbind() {
    // The target is copied into a local so the field can be cleared first while the holder's
    // fields are still reachable below.
    EntrepotInfoContentAdapter.DetailViewHolder target = this.target;
    // A second call finds the field already null and throws, so double unbinding shows up as an
    // error instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding is marked as cleared before any holder field is touched.
    this.target = null;

    // From here on every bound field is null, so any later bind of data into this holder would
    // fail with a NullPointerException on the first setText.
    target.mTv1 = null;
    target.mTv2 = null;
    target.v_2 = null;
    target.mTv3 = null;
    target.mTv4 = null;
    target.mTv5 = null;
    target.mTv7 = null;
    target.mTv6 = null;
    target.mTv6_1 = null;
    target.v_6_1 = null;
    target.mTv8 = null;
    target.mTv9 = null;
    target.mTv10 = null;
    target.mTv11 = null;
    target.mTv12 = null;
    target.mTv13 = null;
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
    target.mTv28 = null;
    target.mTv29 = null;
    target.mTv30 = null;
    target.mTv31 = null;
    target.mTv32 = null;
    target.mTv33 = null;
    target.mTv34 = null;
    target.mTv35 = null;
    target.mTv36 = null;
    target.mTv36_1 = null;
    target.mTv36_2 = null;
    target.mTv37 = null;
    target.mTv38 = null;
    target.mTv38_1 = null;
    target.mTv38_2 = null;
    target.mTv39 = null;
    target.mTv40 = null;
    target.mTv41 = null;
    target.mTv42 = null;
    target.mTv43 = null;
    target.mTv44 = null;
    target.mTv45 = null;
    target.mTv46 = null;
  }
}
