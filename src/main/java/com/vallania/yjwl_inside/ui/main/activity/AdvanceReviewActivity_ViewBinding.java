/*
 * Connects AdvanceReviewActivity to its layout. The constructor looks up every bound view by id
 * inside the given root and assigns it to the matching activity field. It also attaches click
 * listeners for the reject and pass buttons that forward to onViewClicked. unbind reverses this by
 * clearing the fields and listeners, so the activity no longer holds views after teardown.
 */
package com.vallania.yjwl_inside.ui.main.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vallania.yjwl_inside.R;
import com.vallania.yjwl_inside.widget.MyImgListView;

public class AdvanceReviewActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled. It is set to null by unbind, which marks the binding as
   * cleared.
   */
  private AdvanceReviewActivity target;

  /**
   * The two button views are kept only so unbind can detach their listeners.
   */
  private View btnRejectView;
  private View btnPassView;

  @UiThread
  public AdvanceReviewActivity_ViewBinding(AdvanceReviewActivity target) {
    // Uses the window's decor view as the root, so any view in the activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AdvanceReviewActivity_ViewBinding(final AdvanceReviewActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from the layout or the view is not the expected
    // type. The quoted text names the field in that error.
    target.my_upload_img = Utils.findRequiredViewAsType(source, R.id.advance_recharge_evidence, "field 'my_upload_img'", MyImgListView.class);
    target.advance_recharge_num_edit = Utils.findRequiredViewAsType(source, R.id.advance_recharge_num_edit, "field 'advance_recharge_num_edit'", TextView.class);
    target.advance_recharge_remark = Utils.findRequiredViewAsType(source, R.id.advance_recharge_remark, "field 'advance_recharge_remark'", TextView.class);
    target.advance_recharge_org = Utils.findRequiredViewAsType(source, R.id.advance_recharge_org, "field 'advance_recharge_org'", TextView.class);
    target.advance_recharge_creator = Utils.findRequiredViewAsType(source, R.id.advance_recharge_creator, "field 'advance_recharge_creator'", TextView.class);
    target.advance_recharge_creatortime = Utils.findRequiredViewAsType(source, R.id.advance_recharge_creatortime, "field 'advance_recharge_creatortime'", TextView.class);
    target.advance_recharge_creatorOrg = Utils.findRequiredViewAsType(source, R.id.advance_recharge_creatorOrg, "field 'advance_recharge_creatorOrg'", TextView.class);
    target.mRemarkView = Utils.findRequiredViewAsType(source, R.id.advance_review_remark, "field 'mRemarkView'", EditText.class);
    target.mRemarkTagView = Utils.findRequiredViewAsType(source, R.id.advance_review_remark_tag, "field 'mRemarkTagView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_reject, "method 'onViewClicked'");
    btnRejectView = view;
    // DebouncingOnClickListener filters rapid repeat clicks before calling doClick. The same
    // onViewClicked handles both buttons by switching on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_pass, "method 'onViewClicked'");
    btnPassView = view;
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
    AdvanceReviewActivity target = this.target;
    // A second unbind is rejected instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.my_upload_img = null;
    target.advance_recharge_num_edit = null;
    target.advance_recharge_remark = null;
    target.advance_recharge_org = null;
    target.advance_recharge_creator = null;
    target.advance_recharge_creatortime = null;
    target.advance_recharge_creatorOrg = null;
    target.mRemarkView = null;
    target.mRemarkTagView = null;

    // Removing the listeners drops their references to the activity held through the anonymous
    // classes.
    btnRejectView.setOnClickListener(null);
    btnRejectView = null;
    btnPassView.setOnClickListener(null);
    btnPassView = null;
  }
}
