/*
 * Connects each view field of DistributionWarehouseStatisticsAdapter.ViewHolder to its view in a
 * row layout, and later releases those views. The constructor looks up every id inside the given
 * source view and stores the result on the holder. unbind clears the same fields and drops the
 * holder reference. One binding serves one holder, so construction comes first and unbind may run
 * only once.
 */
package com.vallania.yjwl_inside.ui.statistics.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallania.yjwl_inside.R;

public class DistributionWarehouseStatisticsAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. It is set in the constructor and nulled by unbind, so null here means
   * the bindings were already cleared.
   */
  private DistributionWarehouseStatisticsAdapter.ViewHolder target;

  /**
   * Must run on the main thread. Each findRequiredViewAsType call searches source for the id,
   * casts the view to TextView, and throws IllegalStateException naming the field if the id is
   * absent. A layout missing any of these ids therefore fails at bind time rather than at the
   * first setText.
   */
  @UiThread
  public DistributionWarehouseStatisticsAdapter$ViewHolder_ViewBinding(DistributionWarehouseStatisticsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mContent0View = Utils.findRequiredViewAsType(source, R.id.item_distribution_warehouse_content0, "field 'mContent0View'", TextView.class);
    // v_content0 is bound as a plain View through findRequiredView with no cast, since the adapter
    // only changes its visibility.
    target.v_content0 = Utils.findRequiredView(source, R.id.v_content0, "field 'v_content0'");
    target.mContent1View = Utils.findRequiredViewAsType(source, R.id.item_distribution_warehouse_content1, "field 'mContent1View'", TextView.class);
    target.mContent2View = Utils.findRequiredViewAsType(source, R.id.item_distribution_warehouse_content2, "field 'mContent2View'", TextView.class);
    target.mContent3View = Utils.findRequiredViewAsType(source, R.id.item_distribution_warehouse_content3, "field 'mContent3View'", TextView.class);
    target.mContent4View = Utils.findRequiredViewAsType(source, R.id.item_distribution_warehouse_content4, "field 'mContent4View'", TextView.class);
    target.mContent5View = Utils.findRequiredViewAsType(source, R.id.item_distribution_warehouse_content5, "field 'mContent5View'", TextView.class);
    target.mContent6View = Utils.findRequiredViewAsType(source, R.id.item_distribution_warehouse_content6, "field 'mContent6View'", TextView.class);
    target.mContent7View = Utils.findRequiredViewAsType(source, R.id.item_distribution_warehouse_content7, "field 'mContent7View'", TextView.class);
    target.mContent8View = Utils.findRequiredViewAsType(source, R.id.item_distribution_warehouse_content8, "field 'mContent8View'", TextView.class);
    target.mContent9View = Utils.findRequiredViewAsType(source, R.id.item_distribution_warehouse_content9, "field 'mContent9View'", TextView.class);
    // Each suffixed id (_1, _2) is a separate view with its own field. The lookups here match the
    // @BindView annotations in the holder one for one, so adding a field there needs a lookup
    // here.
    target.mContent10View_1 = Utils.findRequiredViewAsType(source, R.id.item_distribution_warehouse_content10_1, "field 'mContent10View_1'", TextView.class);
    target.mContent10View = Utils.findRequiredViewAsType(source, R.id.item_distribution_warehouse_content10, "field 'mContent10View'", TextView.class);
    target.mContent11View_1 = Utils.findRequiredViewAsType(source, R.id.item_distribution_warehouse_content11_1, "field 'mContent11View_1'", TextView.class);
    target.mContent11View = Utils.findRequiredViewAsType(source, R.id.item_distribution_warehouse_content11, "field 'mContent11View'", TextView.class);
    target.mContent11View_2 = Utils.findRequiredViewAsType(source, R.id.item_distribution_warehouse_content11_2, "field 'mContent11View_2'", TextView.class);
    target.mContent12View_1 = Utils.findRequiredViewAsType(source, R.id.item_distribution_warehouse_content12_1, "field 'mContent12View_1'", TextView.class);
    target.mContent12View = Utils.findRequiredViewAsType(source, R.id.item_distribution_warehouse_content12, "field 'mContent12View'", TextView.class);
    target.mContent13View = Utils.findRequiredViewAsType(source, R.id.item_distribution_warehouse_content13, "field 'mContent13View'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DistributionWarehouseStatisticsAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field stops the holder from referencing the row views. The list matches the
    // constructor's, so a field added there must also be nulled here.
    target.mContent0View = null;
    target.v_content0 = null;
    target.mContent1View = null;
    target.mContent2View = null;
    target.mContent3View = null;
    target.mContent4View = null;
    target.mContent5View = null;
    target.mContent6View = null;
    target.mContent7View = null;
    target.mContent8View = null;
    target.mContent9View = null;
    target.mContent10View_1 = null;
    target.mContent10View = null;
    target.mContent11View_1 = null;
    target.mContent11View = null;
    target.mContent11View_2 = null;
    target.mContent12View_1 = null;
    target.mContent12View = null;
    target.mContent13View = null;
  }
}
