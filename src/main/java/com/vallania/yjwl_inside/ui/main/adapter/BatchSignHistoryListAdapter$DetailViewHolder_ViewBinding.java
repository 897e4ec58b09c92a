/*
 * Connects the eight TextView fields of a BatchSignHistoryListAdapter.DetailViewHolder to views in
 * a row layout, and clears them again later. The constructor looks up every view in source and
 * fails at the first id that is missing or is not a TextView. unbind nulls the fields and the
 * stored holder, so a second call throws instead of running twice.
 */
package com.vallania.yjwl_inside.ui.main.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallania.yjwl_inside.R;

public class BatchSignHistoryListAdapter$DetailViewHolder_ViewBinding implements Unbinder
{
  /**
   * Null once unbind has run; unbind checks it before doing anything else.
   */
  private BatchSignHistoryListAdapter.DetailViewHolder target;

  @UiThread
  public BatchSignHistoryListAdapter$DetailViewHolder_ViewBinding
  (BatchSignHistoryListAdapter.DetailViewHolder target, View source)
  {
    this.target = target;

    // Lookups run in field order. The quoted string only labels the field in the exception raised
    // when a required view is absent.
    target.tv_item_batchhistory_date = Utils.findRequiredViewAsType(source, R.id.tv_item_batchhistory_date, "field 'tv_item_batchhistory_date'", TextView.class);
    target.tv_item_batchhistory_name = Utils.findRequiredViewAsType(source, R.id.tv_item_batchhistory_name, "field 'tv_item_batchhistory_name'", TextView.class);
    target.tv_item_batchhistory_total = Utils.findRequiredViewAsType(source, R.id.tv_item_batchhistory_total, "field 'tv_item_batchhistory_total'", TextView.class);
    target.tv_item_batchhistory_total_online = Utils.findRequiredViewAsType(source, R.id.tv_item_batchhistory_total_online, "field 'tv_item_batchhistory_total_online'", TextView.class);
    target.tv_item_batchhistory_total_offline = Utils.findRequiredViewAsType(source, R.id.tv_item_batchhistory_total_offline, "field 'tv_item_batchhistory_total_offline'", TextView.class);
    target.tv_item_batchhistory_total_nopay = Utils.findRequiredViewAsType(source, R.id.tv_item_batchhistory_total_nopay, "field 'tv_item_batchhistory_total_nopay'", TextView.class);
    target.tv_receivabletotal = Utils.findRequiredViewAsType(source, R.id.tv_receivabletotal, "field 'tv_receivabletotal'", TextView.class);
    target.tv_receivableonlinetotal = Utils.findRequiredViewAsType(source, R.id.tv_receivableonlinetotal, "field 'tv_receivableonlinetotal'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BatchSignHistoryListAdapter.DetailViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The holder reference is dropped before the fields are cleared, which makes this binding
    // single-use.
    this.target = null;

    target.tv_item_batchhistory_date = null;
    target.tv_item_batchhistory_name = null;
    target.tv_item_batchhistory_total = null;
    target.tv_item_batchhistory_total_online = null;
    target.tv_item_batchhistory_total_offline = null;
    target.tv_item_batchhistory_total_nopay = null;
    target.tv_receivabletotal = null;
    target.tv_receivableonlinetotal = null;
  }
}
