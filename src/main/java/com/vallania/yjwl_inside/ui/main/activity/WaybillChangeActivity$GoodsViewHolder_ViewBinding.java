/*
 * Binds the seven input and display views of one goods row in WaybillChangeActivity to its
 * GoodsViewHolder's fields, found by id under that row's root view, and clears them again on
 * unbind. No listeners are set, so unbind only nulls the fields; calling it twice throws.
 */
package com.vallania.yjwl_inside.ui.main.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallania.yjwl_inside.R;
import com.vallania.yjwl_inside.widget.DecimalEditText;

public class WaybillChangeActivity$GoodsViewHolder_ViewBinding implements Unbinder {
  private WaybillChangeActivity.GoodsViewHolder target;

  /**
   * source is the row's root view; every lookup is required, so a row layout missing any of these
   * ids fails right here when the holder is bound.
   */
  @UiThread
  public WaybillChangeActivity$GoodsViewHolder_ViewBinding(WaybillChangeActivity.GoodsViewHolder target,
                                                           View source) {
    this.target = target;

    target.mGoodsNameView = Utils.findRequiredViewAsType(source, R.id.waybill_input_goodsName, "field 'mGoodsNameView'", EditText.class);
    target.mGoodsNamePopView = Utils.findRequiredViewAsType(source, R.id.waybill_input_goodsName_pop, "field 'mGoodsNamePopView'", LinearLayout.class);
    target.mNumView = Utils.findRequiredViewAsType(source, R.id.waybill_input_num, "field 'mNumView'", EditText.class);
    target.mCategoryView = Utils.findRequiredViewAsType(source, R.id.waybill_input_basic_info_category, "field 'mCategoryView'", TextView.class);
    target.mWeightView = Utils.findRequiredViewAsType(source, R.id.waybill_input_weight, "field 'mWeightView'", EditText.class);
    // This field is typed as the app's DecimalEditText, so the layout must use that widget here; a
    // plain EditText would fail the type check.
    target.mVolumeView = Utils.findRequiredViewAsType(source, R.id.waybill_input_volume, "field 'mVolumeView'", DecimalEditText.class);
    target.mOperationView = Utils.findRequiredViewAsType(source, R.id.waybill_input_basic_info_operation, "field 'mOperationView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WaybillChangeActivity.GoodsViewHolder target = this.target;
    // A null target doubles as the already-unbound flag, set on the next line before fields are
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mGoodsNameView = null;
    target.mGoodsNamePopView = null;
    target.mNumView = null;
    target.mCategoryView = null;
    target.mWeightView = null;
    target.mVolumeView = null;
    target.mOperationView = null;
  }
}
