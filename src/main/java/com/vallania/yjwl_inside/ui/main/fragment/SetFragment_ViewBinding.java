/*
 * Binds SetFragment to its view. Eleven views are found, each given a DebouncingOnClickListener
 * that forwards to target.onViewClicked and kept in a private field; five of them are also stored
 * in typed fields of the fragment. Seven more views are stored without click handling. unbind
 * nulls all twelve fragment fields, removes every listener and drops the held views.
 */
package com.vallania.yjwl_inside.ui.main.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vallania.yjwl_inside.R;
import com.vallania.yjwl_inside.widget.CircleImageView;

/**
 * Holds the fragment plus each clicked view, so unbind can clear fields and detach listeners.
 */
public class SetFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind; a second unbind checks this and throws.
   */
  private SetFragment target;
  /**
   * The view_ fields exist so unbind can detach listeners; several of these views, such as
   * set_evaluate or set_id, have no field in the fragment at all.
   */
  private View view_me_headImage;
  private View view_set_advance;
  private View view_set_balance;
  private View view_set_evaluate;
  private View view_set_pwd_change;
  private View view_set_print;
  private View view_set_maintain_address;
  private View view_set_head_image;
  private View view_set_id;
  private View view_tv_my_qrcode;
  private View view_setting_signOut;

  @UiThread
  public SetFragment_ViewBinding(final SetFragment target, View source) {
    this.target = target;

    // One local is reused for each lookup in turn.
    View view;
    // findRequiredView throws if the id is missing, and castView throws if the view is not a
    // CircleImageView; the message text names both the field and the method.
    view = Utils.findRequiredView(source, R.id.me_headImage, "field 'mHeadView' and method 'onViewClicked'");
    target.mHeadView = Utils.castView(view, R.id.me_headImage, "field 'mHeadView'", CircleImageView.class);
    view_me_headImage = view;
    // DebouncingOnClickListener ignores further clicks until a reset posted to the main thread has
    // run, so a quick double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every handler calls the same method, so onViewClicked must tell the views apart by the
        // id of p0.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.set_advance, "field 'mAdvanceView' and method 'onViewClicked'");
    target.mAdvanceView = Utils.castView(view, R.id.set_advance, "field 'mAdvanceView'", LinearLayout.class);
    view_set_advance = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.set_balance, "field 'mBalanceView' and method 'onViewClicked'");
    target.mBalanceView = Utils.castView(view, R.id.set_balance, "field 'mBalanceView'", LinearLayout.class);
    view_set_balance = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Click only: the fragment keeps no field for this view, so it is held solely in
    // view_set_evaluate.
    view = Utils.findRequiredView(source, R.id.set_evaluate, "method 'onViewClicked'");
    view_set_evaluate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.set_pwd_change, "method 'onViewClicked'");
    view_set_pwd_change = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.set_print, "method 'onViewClicked'");
    view_set_print = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Stored in mMaintainAddressView as well as made clickable; it must be a LinearLayout, or
    // castView throws.
    view = Utils.findRequiredView(source, R.id.set_maintain_address, "field 'mMaintainAddressView' and method 'onViewClicked'");
    target.mMaintainAddressView = Utils.castView(view, R.id.set_maintain_address, "field 'mMaintainAddressView'", LinearLayout.class);
    view_set_maintain_address = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.set_head_image, "method 'onViewClicked'");
    view_set_head_image = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.set_id, "method 'onViewClicked'");
    view_set_id = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_my_qrcode must be a TextView; it is both a field and a click source.
    view = Utils.findRequiredView(source, R.id.tv_my_qrcode, "field 'tv_my_qrcode' and method 'onViewClicked'");
    target.tv_my_qrcode = Utils.castView(view, R.id.tv_my_qrcode, "field 'tv_my_qrcode'", TextView.class);
    view_tv_my_qrcode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_signOut, "method 'onViewClicked'");
    view_setting_signOut = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These seven views get fields only and no click handling; each must exist, or binding throws.
    target.mOrderNameView = Utils.findRequiredViewAsType(source, R.id.set_orderName, "field 'mOrderNameView'", TextView.class);
    target.mNameView = Utils.findRequiredViewAsType(source, R.id.set_name, "field 'mNameView'", TextView.class);
    target.mVersionsNameView = Utils.findRequiredViewAsType(source, R.id.set_versions_name, "field 'mVersionsNameView'", TextView.class);
    // Looked up without a cast, so this field is a plain View.
    target.mMaintainAddressLine = Utils.findRequiredView(source, R.id.set_maintain_address_line, "field 'mMaintainAddressLine'");
    target.mAdvanceTextView = Utils.findRequiredViewAsType(source, R.id.set_advance_text, "field 'mAdvanceTextView'", TextView.class);
    target.mBalanceTextView = Utils.findRequiredViewAsType(source, R.id.set_balance_text, "field 'mBalanceTextView'", TextView.class);
    target.mBalanceLineView = Utils.findRequiredView(source, R.id.set_balance_line, "field 'mBalanceLineView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    SetFragment target = this.target;
    // Guards against a double unbind, which would otherwise dereference views that are already
    // null below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the fragment's references to the views of the layout being torn down.
    target.mHeadView = null;
    target.mOrderNameView = null;
    target.mNameView = null;
    target.mVersionsNameView = null;
    target.mMaintainAddressView = null;
    target.mMaintainAddressLine = null;
    target.mAdvanceTextView = null;
    target.mBalanceTextView = null;
    target.mBalanceLineView = null;
    target.mAdvanceView = null;
    target.mBalanceView = null;
    target.tv_my_qrcode = null;

    // Each listener is removed before its reference is dropped, so a view that is still alive
    // cannot call into the fragment after unbind.
    view_me_headImage.setOnClickListener(null);
    view_me_headImage = null;
    view_set_advance.setOnClickListener(null);
    view_set_advance = null;
    view_set_balance.setOnClickListener(null);
    view_set_balance = null;
    view_set_evaluate.setOnClickListener(null);
    view_set_evaluate = null;
    view_set_pwd_change.setOnClickListener(null);
    view_set_pwd_change = null;
    view_set_print.setOnClickListener(null);
    view_set_print = null;
    view_set_maintain_address.setOnClickListener(null);
    view_set_maintain_address = null;
    view_set_head_image.setOnClickListener(null);
    view_set_head_image = null;
    view_set_id.setOnClickListener(null);
    view_set_id = null;
    view_tv_my_qrcode.setOnClickListener(null);
    view_tv_my_qrcode = null;
    view_setting_signOut.setOnClickListener(null);
    view_setting_signOut = null;
  }
}
