/*
 * Binds CashInActivity's views by id into its fields and sends taps on the all-balance text and
 * the apply button to its onClick through debouncing listeners. The two clickable views are kept
 * in fields so that unbind can remove their listeners; unbind then nulls every bound field and its
 * target, and a second unbind throws IllegalStateException.
 */
package com.vallania.yjwl_inside.ui.set.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vallania.yjwl_inside.R;
import com.vallania.yjwl_inside.widget.DecimalEditText;

public class CashInActivity_ViewBinding implements Unbinder {
  private CashInActivity target;

  private View view2131296489;

  private View view2131296486;

  @UiThread
  public CashInActivity_ViewBinding(CashInActivity target) {
    // Searches from the window's decor view, so the activity's content view must be set before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CashInActivity_ViewBinding(final CashInActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has another type, and uses
    // the given field name in the message.
    target.cashin_card_layout = Utils.findRequiredViewAsType(source, R.id.cashin_card_layout, "field 'cashin_card_layout'", LinearLayout.class);
    target.cashin_bank_img = Utils.findRequiredViewAsType(source, R.id.cashin_bank_img, "field 'cashin_bank_img'", ImageView.class);
    target.cashin_bankname_txt = Utils.findRequiredViewAsType(source, R.id.cashin_bankname_txt, "field 'cashin_bankname_txt'", TextView.class);
    target.cashin_cardnum_txt = Utils.findRequiredViewAsType(source, R.id.cashin_cardnum_txt, "field 'cashin_cardnum_txt'", TextView.class);
    target.cashin_num_edit = Utils.findRequiredViewAsType(source, R.id.cashin_num_edit, "field 'cashin_num_edit'", DecimalEditText.class);
    target.cashin_balance_txt = Utils.findRequiredViewAsType(source, R.id.cashin_balance_txt, "field 'cashin_balance_txt'", TextView.class);
    // The view is looked up once and used as both the field and the click source, then kept so
    // unbind can detach it.
    view = Utils.findRequiredView(source, R.id.cashin_all_txt, "field 'cashin_all_txt' and method 'onClick'");
    target.cashin_all_txt = Utils.castView(view, R.id.cashin_all_txt, "field 'cashin_all_txt'", TextView.class);
    view2131296489 = view;
    // ButterKnife's DebouncingOnClickListener ignores a click that comes right after another,
    // before the activity's own isDoubleClick check runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cashIn_apply_btn, "field 'cashIn_apply_btn' and method 'onClick'");
    target.cashIn_apply_btn = Utils.castView(view, R.id.cashIn_apply_btn, "field 'cashIn_apply_btn'", Button.class);
    view2131296486 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.wallet_service_fee_title = Utils.findRequiredViewAsType(source, R.id.wallet_service_fee_title, "field 'wallet_service_fee_title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CashInActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cashin_card_layout = null;
    target.cashin_bank_img = null;
    target.cashin_bankname_txt = null;
    target.cashin_cardnum_txt = null;
    target.cashin_num_edit = null;
    target.cashin_balance_txt = null;
    target.cashin_all_txt = null;
    target.cashIn_apply_btn = null;
    target.wallet_service_fee_title = null;

    // Removing the listeners drops the views' references to the activity through the anonymous
    // listeners.
    view2131296489.setOnClickListener(null);
    view2131296489 = null;
    view2131296486.setOnClickListener(null);
    view2131296486 = null;
  }
}
