/*
 * Connects each TextView field of a BatchSignHistoryInfoListAdapter.DetailViewHolder to its view
 * in a row layout, and later clears those fields. The constructor looks up all six views in source
 * at once and fails if any is absent or is not a TextView. unbind releases them and may run only
 * once per binding.
 */
package com.vallania.yjwl_inside.ui.main.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallania.yjwl_inside.R;

public class BatchSignHistoryInfoListAdapter$DetailViewHolder_ViewBinding implements Unbinder
{
  /**
   * Holder being filled. unbind sets it to null, which is how a second unbind call is detected.
   */
  private BatchSignHistoryInfoListAdapter.DetailViewHolder target;

  @UiThread
  public BatchSignHistoryInfoListAdapter$DetailViewHolder_ViewBinding
  (BatchSignHistoryInfoListAdapter.DetailViewHolder target, View source)
  {
    this.target = target;

    // Each lookup is required: a missing id or a view of another type stops binding with an
    // exception, and the quoted text names the field in that message.
    target.tv_item_batchhistoryinfo_orderno = Utils.findRequiredViewAsType(source, R.id.tv_item_batchhistoryinfo_orderno, "field 'tv_item_batchhistoryinfo_orderno'", TextView.class);
    target.tv_destinationfreightSum = Utils.findRequiredViewAsType(source, R.id.tv_destinationfreightSum, "field 'tv_destinationfreightSum'", TextView.class);
    target.tv_agencyfreight = Utils.findRequiredViewAsType(source, R.id.tv_agencyfreight, "field 'tv_agencyfreight'", TextView.class);
    target.tv_receivabletotal = Utils.findRequiredViewAsType(source, R.id.tv_receivabletotal, "field 'tv_receivabletotal'", TextView.class);
    target.tv_collectamount = Utils.findRequiredViewAsType(source, R.id.tv_collectamount, "field 'tv_collectamount'", TextView.class);
    target.tv_advancefreight = Utils.findRequiredViewAsType(source, R.id.tv_advancefreight, "field 'tv_advancefreight'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BatchSignHistoryInfoListAdapter.DetailViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_item_batchhistoryinfo_orderno = null;
    target.tv_destinationfreightSum = null;
    target.tv_agencyfreight = null;
    target.tv_receivabletotal = null;
    target.tv_collectamount = null;
    target.tv_advancefreight = null;
  }
}
