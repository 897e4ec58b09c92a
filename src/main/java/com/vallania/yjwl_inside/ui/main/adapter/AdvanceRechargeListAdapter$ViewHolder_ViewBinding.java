/*
 * Resolves the fourteen views of an advance recharge list row by resource id and assigns them to
 * the adapter's ViewHolder fields, then clears them on unbind. The constructor must run before
 * unbind. Unbind succeeds only once, since it nulls the stored holder reference before clearing
 * the fields.
 */
package com.vallania.yjwl_inside.ui.main.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallania.yjwl_inside.R;
import com.vallania.yjwl_inside.widget.MyImgListView;

public class AdvanceRechargeListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled; null once unbind has run.
   */
  private AdvanceRechargeListAdapter.ViewHolder target;

  @UiThread
  public AdvanceRechargeListAdapter$ViewHolder_ViewBinding(
      AdvanceRechargeListAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each call finds a required view under source and casts it to the field's type, including the
    // layout containers and the custom image list; the quoted field name labels the error if the
    // view is absent or of the wrong type.
    target.tv_apply_amount = Utils.findRequiredViewAsType(source, R.id.tv_apply_amount, "field 'tv_apply_amount'", TextView.class);
    target.tv_apply_status = Utils.findRequiredViewAsType(source, R.id.tv_apply_status, "field 'tv_apply_status'", TextView.class);
    target.tv_rechange_org = Utils.findRequiredViewAsType(source, R.id.tv_rechange_org, "field 'tv_rechange_org'", TextView.class);
    target.tv_apply_name = Utils.findRequiredViewAsType(source, R.id.tv_apply_name, "field 'tv_apply_name'", TextView.class);
    target.tv_apply_time = Utils.findRequiredViewAsType(source, R.id.tv_apply_time, "field 'tv_apply_time'", TextView.class);
    target.tv_apply_remark = Utils.findRequiredViewAsType(source, R.id.tv_apply_remark, "field 'tv_apply_remark'", TextView.class);
    target.rl_review_content = Utils.findRequiredViewAsType(source, R.id.rl_review_content, "field 'rl_review_content'", RelativeLayout.class);
    target.tv_review_name = Utils.findRequiredViewAsType(source, R.id.tv_review_name, "field 'tv_review_name'", TextView.class);
    target.tv_review_time = Utils.findRequiredViewAsType(source, R.id.tv_review_time, "field 'tv_review_time'", TextView.class);
    target.tv_review_remark = Utils.findRequiredViewAsType(source, R.id.tv_review_remark, "field 'tv_review_remark'", TextView.class);
    target.my_upload_img = Utils.findRequiredViewAsType(source, R.id.my_upload_img, "field 'my_upload_img'", MyImgListView.class);
    target.ll_btn = Utils.findRequiredViewAsType(source, R.id.ll_btn, "field 'll_btn'", RelativeLayout.class);
    target.tv_btn_review = Utils.findRequiredViewAsType(source, R.id.tv_btn_review, "field 'tv_btn_review'", TextView.class);
    target.tv_btn_review_turn = Utils.findRequiredViewAsType(source, R.id.tv_btn_review_turn, "field 'tv_btn_review_turn'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdvanceRechargeListAdapter.ViewHolder target = this.target;
    // Throws on a repeated call, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means any later unbind is stopped by the check above.
    this.target = null;

    // Every field is set to null, so the holder no longer references the row's views.
    target.tv_apply_amount = null;
    target.tv_apply_status = null;
    target.tv_rechange_org = null;
    target.tv_apply_name = null;
    target.tv_apply_time = null;
    target.tv_apply_remark = null;
    target.rl_review_content = null;
    target.tv_review_name = null;
    target.tv_review_time = null;
    target.tv_review_remark = null;
    target.my_upload_img = null;
    target.ll_btn = null;
    target.tv_btn_review = null;
    target.tv_btn_review_turn = null;
  }
}
