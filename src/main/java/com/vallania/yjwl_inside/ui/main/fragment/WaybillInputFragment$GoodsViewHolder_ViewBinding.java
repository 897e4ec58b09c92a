/*
 * Binds the seven views of one goods row held by WaybillInputFragment.GoodsViewHolder. Each is
 * looked up by id within source and cast to its declared type, and all are cleared on unbind,
 * which may run only once.
 */
package com.vallania.yjwl_inside.ui.main.fragment;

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

public class WaybillInputFragment$GoodsViewHolder_ViewBinding implements Unbinder {
  private WaybillInputFragment.GoodsViewHolder target;

  @UiThread
  public WaybillInputFragment$GoodsViewHolder_ViewBinding(WaybillInputFragment.GoodsViewHolder target,
      View source) {
    this.target = target;

    // The quoted string appears only in the error message raised when this view is missing.
    target.mGoodsNameView = Utils.findRequiredViewAsType(source, R.id.waybill_input_goodsName, "field 'mGoodsNameView'", EditText.class);
    target.mGoodsNamePopView = Utils.findRequiredViewAsType(source, R.id.waybill_input_goodsName_pop, "field 'mGoodsNamePopView'", LinearLayout.class);
    target.mNumView = Utils.findRequiredViewAsType(source, R.id.waybill_input_num, "field 'mNumView'", EditText.class);
    target.mCategoryView = Utils.findRequiredViewAsType(source, R.id.waybill_input_basic_info_category, "field 'mCategoryView'", TextView.class);
    target.mWeightView = Utils.findRequiredViewAsType(source, R.id.waybill_input_weight, "field 'mWeightView'", EditText.class);
    // The volume field is typed as DecimalEditText, so the view with this id must be that widget
    // or a subclass of it.
    target.mVolumeView = Utils.findRequiredViewAsType(source, R.id.waybill_input_volume, "field 'mVolumeView'", DecimalEditText.class);
    target.mOperationView = Utils.findRequiredViewAsType(source, R.id.waybill_input_basic_info_operation, "field 'mOperationView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WaybillInputFragment.GoodsViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a repeated unbind throw instead of quietly succeeding.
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
