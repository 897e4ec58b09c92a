/*
 * Connects AdvanceRechargeActivity's annotated fields to the views in its layout, and sends clicks
 * on the department icon and the submit button to onViewClicked. The constructor finds each view,
 * casts it to its field's type and stores it in the target. It keeps the two clickable views so
 * that unbind can remove their listeners. unbind clears every field and may run only once.
 */
package com.vallania.yjwl_inside.ui.set.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vallania.yjwl_inside.R;
import com.vallania.yjwl_inside.widget.DecimalEditText;
import com.vallania.yjwl_inside.widget.MyImgListView;

public class AdvanceRechargeActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private AdvanceRechargeActivity target;

  /**
   * Kept only so that unbind can detach the icon's click listener.
   */
  private View rechargeOrgClickView;
  private View advanceBtnClickView;

  @UiThread
  public AdvanceRechargeActivity_ViewBinding(AdvanceRechargeActivity target) {
    // Uses the window's decor view as the root, so all of the activity's layout is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AdvanceRechargeActivity_ViewBinding(final AdvanceRechargeActivity target, View source) {
    this.target = target;

    // The required lookup throws if the id is missing from the layout or the view has the wrong
    // type, so a layout change surfaces at bind time.
    target.my_upload_img = Utils.findRequiredViewAsType(source, R.id.advance_recharge_evidence, "field 'my_upload_img'", MyImgListView.class);
    target.mMoneyView = Utils.findRequiredViewAsType(source, R.id.advance_recharge_num_edit, "field 'mMoneyView'", DecimalEditText.class);
    target.mRemarkView = Utils.findRequiredViewAsType(source, R.id.advance_recharge_remark, "field 'mRemarkView'", EditText.class);
    target.mRemarkTagView = Utils.findRequiredViewAsType(source, R.id.advance_recharge_remark_tag, "field 'mRemarkTagView'", TextView.class);
    target.mCreatorView = Utils.findRequiredViewAsType(source, R.id.advance_recharge_creator, "field 'mCreatorView'", TextView.class);
    target.mCreatorOrgView = Utils.findRequiredViewAsType(source, R.id.advance_recharge_creatorOrg, "field 'mCreatorOrgView'", TextView.class);
    target.mOrgView = Utils.findRequiredViewAsType(source, R.id.advance_recharge_org, "field 'mOrgView'", EditText.class);
    target.advance_recharge_org_tag1 = Utils.findRequiredViewAsType(source, R.id.advance_recharge_org_tag1, "field 'advance_recharge_org_tag1'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_recharge_org, "field 'iv_recharge_org' and method 'onViewClicked'");
    target.iv_recharge_org = Utils.castView(view, R.id.iv_recharge_org, "field 'iv_recharge_org'", ImageView.class);
    rechargeOrgClickView = view;
    // The debouncing listener drops repeated clicks until the next main-thread pass, in addition
    // to the Utils.isDoubleClick check in onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.advance_btn, "field 'advance_btn' and method 'onViewClicked'");
    target.advance_btn = Utils.castView(view, R.id.advance_btn, "field 'advance_btn'", Button.class);
    advanceBtnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AdvanceRechargeActivity target = this.target;
    // A second call fails because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.my_upload_img = null;
    target.mMoneyView = null;
    target.mRemarkView = null;
    target.mRemarkTagView = null;
    target.mCreatorView = null;
    target.mCreatorOrgView = null;
    target.mOrgView = null;
    target.advance_recharge_org_tag1 = null;
    target.iv_recharge_org = null;
    target.advance_btn = null;

    // Removing the listeners stops the views from holding references to the activity after
    // unbinding.
    rechargeOrgClickView.setOnClickListener(null);
    rechargeOrgClickView = null;
    advanceBtnClickView.setOnClickListener(null);
    advanceBtnClickView = null;
  }
}
