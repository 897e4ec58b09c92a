/*
 * Connects an UnloadManagerActivity's view fields to views in its layout, sends clicks on six
 * views to the activity's single onClick, and undoes both on unbind. The two-argument constructor
 * looks up each required view by resource id under the given root, casts it to the field's type
 * and stores it on the activity. For each clickable view it also keeps a private reference here so
 * unbind can detach the listener. unbind must follow construction exactly once; a second call
 * throws.
 */
package com.vallania.yjwl_inside.ui.main.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vallania.yjwl_inside.R;

/**
 * Implements Butter Knife's Unbinder so the activity can release its view references when it no
 * longer needs them.
 */
public class UnloadManagerActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; null afterwards is what marks the bindings as cleared.
   */
  private UnloadManagerActivity target;

  /**
   * Private handles on the clickable views, kept only so unbind can remove their listeners; this
   * one, for the scan view, has no matching field on the activity.
   */
  private View view7f0801a5;

  private View view7f080057;

  private View view7f0800e3;

  private View view7f08014b;

  private View view7f0800fa;

  private View view7f0800e2;

  @UiThread
  public UnloadManagerActivity_ViewBinding(UnloadManagerActivity target) {
    // Uses the window's decor view as the search root, so lookups cover the whole window content;
    // the content view must already be set or required views will not be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UnloadManagerActivity_ViewBinding(final UnloadManagerActivity target, View source) {
    this.target = target;

    // Scratch variable reused for each view that gets both a field and a click listener.
    View view;
    // A missing id or a view of the wrong class throws at once with a message naming the field, so
    // layout mismatches surface here rather than later.
    target.recycle_unload = Utils.findRequiredViewAsType(source, R.id.recycle_unload, "field 'recycle_unload'", RecyclerView.class);
    target.edit_import = Utils.findRequiredViewAsType(source, R.id.edit_import, "field 'edit_import'", EditText.class);
    target.tv_unload_num = Utils.findRequiredViewAsType(source, R.id.tv_unload_num, "field 'tv_unload_num'", TextView.class);
    target.tv_install_order_num = Utils.findRequiredViewAsType(source, R.id.tv_install_order_num, "field 'tv_install_order_num'", TextView.class);
    target.tv_install_piece = Utils.findRequiredViewAsType(source, R.id.tv_install_piece, "field 'tv_install_piece'", TextView.class);
    target.tv_install_order_piece_num = Utils.findRequiredViewAsType(source, R.id.tv_install_order_piece_num, "field 'tv_install_order_piece_num'", TextView.class);
    // The description names both the field and the method, so a lookup failure says which binding
    // needed the view.
    view = Utils.findRequiredView(source, R.id.btn_unload_inport, "field 'btn_unload_inport' and method 'onClick'");
    target.btn_unload_inport = Utils.castView(view, R.id.btn_unload_inport, "field 'btn_unload_inport'", TextView.class);
    view7f080057 = view;
    // Each listener drops rapid repeat clicks and passes the clicked view on, so the activity must
    // tell the six sources apart by that view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_over_unload, "field 'btn_over_unload' and method 'onClick'");
    target.btn_over_unload = Utils.castView(view, R.id.btn_over_unload, "field 'btn_over_unload'", Button.class);
    view7f0800e3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_text_header_rl, "field 'item_text_header_rl' and method 'onClick'");
    target.item_text_header_rl = Utils.castView(view, R.id.item_text_header_rl, "field 'item_text_header_rl'", RelativeLayout.class);
    view7f08014b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.item_text_header = Utils.findRequiredViewAsType(source, R.id.item_text_header, "field 'item_text_header'", TextView.class);
    target.checkbox_header = Utils.findRequiredViewAsType(source, R.id.checkbox_header, "field 'checkbox_header'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.ll_selectorg, "field 'll_selectorg' and method 'onClick'");
    target.ll_selectorg = Utils.castView(view, R.id.ll_selectorg, "field 'll_selectorg'", LinearLayout.class);
    view7f0800fa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_selectorg = Utils.findRequiredViewAsType(source, R.id.tv_selectorg, "field 'tv_selectorg'", TextView.class);
    view = Utils.findRequiredView(source, R.id.item_header_load, "field 'item_header_load' and method 'onClick'");
    target.item_header_load = Utils.castView(view, R.id.item_header_load, "field 'item_header_load'", TextView.class);
    view7f0800e2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Only a listener is bound here; the activity gets no field for this view.
    view = Utils.findRequiredView(source, R.id.iv_unload_manager_scan, "method 'onClick'");
    view7f0801a5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UnloadManagerActivity target = this.target;
    // Guards against a second unbind, which would otherwise hit the already-nulled listener
    // handles.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references to the layout's views.
    target.recycle_unload = null;
    target.edit_import = null;
    target.tv_unload_num = null;
    target.tv_install_order_num = null;
    target.tv_install_piece = null;
    target.tv_install_order_piece_num = null;
    target.btn_unload_inport = null;
    target.btn_over_unload = null;
    target.item_text_header_rl = null;
    target.item_text_header = null;
    target.checkbox_header = null;
    target.ll_selectorg = null;
    target.tv_selectorg = null;
    target.item_header_load = null;

    // Listeners capture the activity, so clearing them keeps the views from holding it after
    // unbind.
    view7f080057.setOnClickListener(null);
    view7f080057 = null;
    view7f0800e3.setOnClickListener(null);
    view7f0800e3 = null;
    view7f08014b.setOnClickListener(null);
    view7f08014b = null;
    view7f0800fa.setOnClickListener(null);
    view7f0800fa = null;
    view7f0800e2.setOnClickListener(null);
    view7f0800e2 = null;
    view7f0801a5.setOnClickListener(null);
    view7f0801a5 = null;
  }
}
