/*
 * Connects WaybillInfoActivity's view fields to views found by id under a root view, and sends
 * clicks on twelve views to target.onViewClicked. Each lookup is required: a missing id, or a view
 * of the wrong class, fails at construction with the quoted field or method description. Views
 * that take clicks are also kept in this object's numbered fields, so unbind can later remove
 * their listeners. unbind nulls every bound field and clears every listener. It can run only once,
 * because a second call finds target already null and throws.
 */
package com.vallania.yjwl_inside.ui.main.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vallania.yjwl_inside.R;
import com.vallania.yjwl_inside.widget.MyImgListView;

public class WaybillInfoActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. unbind uses a null value to detect that bindings were
   * already cleared.
   */
  private WaybillInfoActivity target;

  /**
   * Each numbered field holds one view that received a click listener below, kept only so unbind
   * can clear that listener.
   */
  private View view2131299002;

  private View view2131298999;

  private View view2131299000;

  private View view2131299001;

  private View view2131299297;

  private View view2131299332;

  private View view2131296609;

  private View view2131298466;

  private View view2131298461;

  private View view2131296356;

  private View view2131299301;

  private View view2131299304;

  @UiThread
  public WaybillInfoActivity_ViewBinding(WaybillInfoActivity target) {
    // Searches from the window's decor view, so every view in the activity's content can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WaybillInfoActivity_ViewBinding(final WaybillInfoActivity target, View source) {
    // target is stored first so that unbind can later reach the fields set below.
    this.target = target;

    // Reused for each click-bound view, which is then copied into its numbered field before the
    // next lookup overwrites it.
    View view;
    // Finds the view by id under source and casts it to the given class. The string names the
    // field in the error raised if the view is absent or of another type.
    target.scroll_router = Utils.findRequiredViewAsType(source, R.id.scroll_router, "field 'scroll_router'", NestedScrollView.class);
    target.ll_router = Utils.findRequiredViewAsType(source, R.id.ll_router, "field 'll_router'", LinearLayout.class);
    target.mTabBasicTv = Utils.findRequiredViewAsType(source, R.id.waybill_info_tab_basic_tv, "field 'mTabBasicTv'", TextView.class);
    target.mTabBasicView = Utils.findRequiredView(source, R.id.waybill_info_tab_basic_view, "field 'mTabBasicView'");
    target.mTabRouteTv = Utils.findRequiredViewAsType(source, R.id.waybill_info_tab_route_tv, "field 'mTabRouteTv'", TextView.class);
    target.mTabRouteView = Utils.findRequiredView(source, R.id.waybill_info_tab_route_view, "field 'mTabRouteView'");
    target.my_upload_img = Utils.findRequiredViewAsType(source, R.id.my_upload_img, "field 'my_upload_img'", MyImgListView.class);
    target.mBasicInfoSl = Utils.findRequiredViewAsType(source, R.id.waybill_basic_info, "field 'mBasicInfoSl'", LinearLayout.class);
    target.ll_checkarrival_info = Utils.findRequiredViewAsType(source, R.id.ll_checkarrival_info, "field 'll_checkarrival_info'", LinearLayout.class);
    target.ll_taketransport_info = Utils.findRequiredViewAsType(source, R.id.ll_taketransport_info, "field 'll_taketransport_info'", LinearLayout.class);
    target.tv_item_goods_name_trans = Utils.findRequiredViewAsType(source, R.id.tv_item_goods_name_trans, "field 'tv_item_goods_name_trans'", TextView.class);
    target.tv_item_goods_num_trans = Utils.findRequiredViewAsType(source, R.id.tv_item_goods_num_trans, "field 'tv_item_goods_num_trans'", TextView.class);
    target.tv_item_arrival_num_trans = Utils.findRequiredViewAsType(source, R.id.tv_item_arrival_num_trans, "field 'tv_item_arrival_num_trans'", TextView.class);
    target.ll_image = Utils.findRequiredViewAsType(source, R.id.ll_image, "field 'll_image'", LinearLayout.class);
    target.main_lts_order_layout = Utils.findRequiredViewAsType(source, R.id.main_lts_order_layout, "field 'main_lts_order_layout'", LinearLayout.class);
    target.tv_cashpaytotal = Utils.findRequiredViewAsType(source, R.id.tv_cashpaytotal, "field 'tv_cashpaytotal'", TextView.class);
    target.tv_transportcharge = Utils.findRequiredViewAsType(source, R.id.tv_transportcharge, "field 'tv_transportcharge'", TextView.class);
    target.rl_layout_orderno = Utils.findRequiredViewAsType(source, R.id.rl_layout_orderno, "field 'rl_layout_orderno'", RelativeLayout.class);
    // For a view that is both a field and a click target, one lookup serves both purposes.
    // castView then checks the type against the field's class.
    view = Utils.findRequiredView(source, R.id.tv_list_update, "field 'tvListUpdate' and method 'onViewClicked'");
    target.tvListUpdate = Utils.castView(view, R.id.tv_list_update, "field 'tvListUpdate'", TextView.class);
    view2131299002 = view;
    // The debouncing listener ignores a second click that arrives before the first click's
    // re-enable has run on the main thread, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every click listener here calls this same method, so onViewClicked must tell the views
        // apart by the clicked view's id.
        target.onViewClicked(p0);
      }
    });
    // Same pattern as the update button: lookup, cast, keep, and listen.
    view = Utils.findRequiredView(source, R.id.tv_list_delete, "field 'tvListDelete' and method 'onViewClicked'");
    target.tvListDelete = Utils.castView(view, R.id.tv_list_delete, "field 'tvListDelete'", TextView.class);
    view2131298999 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // A second delete view, bound and routed to the same handler as the first.
    view = Utils.findRequiredView(source, R.id.tv_list_delete_new, "field 'tv_list_delete_new' and method 'onViewClicked'");
    target.tv_list_delete_new = Utils.castView(view, R.id.tv_list_delete_new, "field 'tv_list_delete_new'", TextView.class);
    view2131299000 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The reprint text view is bound here. The reprint button below goes to the same handler.
    view = Utils.findRequiredView(source, R.id.tv_list_reprint, "field 'tvListReprint' and method 'onViewClicked'");
    target.tvListReprint = Utils.castView(view, R.id.tv_list_reprint, "field 'tvListReprint'", TextView.class);
    view2131299001 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Plain field bindings resume here. These views get no listener, so they need no numbered
    // field.
    target.ll_btn_layout = Utils.findRequiredViewAsType(source, R.id.ll_btn_layout, "field 'll_btn_layout'", LinearLayout.class);
    target.mTotalCv = Utils.findRequiredViewAsType(source, R.id.waybill_info_total_cv, "field 'mTotalCv'", CardView.class);
    target.waybill_info_total_unpaid = Utils.findRequiredViewAsType(source, R.id.waybill_info_total_unpaid, "field 'waybill_info_total_unpaid'", CardView.class);
    target.mShouldTakeTv = Utils.findRequiredViewAsType(source, R.id.waybill_info_should_take, "field 'mShouldTakeTv'", TextView.class);
    target.mTotalFeeTv = Utils.findRequiredViewAsType(source, R.id.twaybill_info_total, "field 'mTotalFeeTv'", TextView.class);
    target.tv_unpaid_orderstatus = Utils.findRequiredViewAsType(source, R.id.tv_unpaid_orderstatus, "field 'tv_unpaid_orderstatus'", TextView.class);
    target.tv_detail_car_type = Utils.findRequiredViewAsType(source, R.id.tv_detail_car_type, "field 'tv_detail_car_type'", TextView.class);
    target.tv_detail_car_type_tag = Utils.findRequiredViewAsType(source, R.id.tv_detail_car_type_tag, "field 'tv_detail_car_type_tag'", TextView.class);
    view = Utils.findRequiredView(source, R.id.waybill_info_reprint, "field 'mReprintBt' and method 'onViewClicked'");
    // Unlike the text views above, this view is checked against Button.
    target.mReprintBt = Utils.castView(view, R.id.waybill_info_reprint, "field 'mReprintBt'", Button.class);
    view2131299297 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.waybill_info_unload, "field 'mUnloadBt' and method 'onViewClicked'");
    // Also checked against Button, and also handled by onViewClicked.
    target.mUnloadBt = Utils.castView(view, R.id.waybill_info_unload, "field 'mUnloadBt'", Button.class);
    view2131299332 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ll_info_bottom = Utils.findRequiredViewAsType(source, R.id.ll_info_bottom, "field 'll_info_bottom'", LinearLayout.class);
    target.mDeliveryAddressRlView = Utils.findRequiredViewAsType(source, R.id.detail_delivery_address_rl, "field 'mDeliveryAddressRlView'", RelativeLayout.class);
    target.mDeliveryAddressTagView = Utils.findRequiredViewAsType(source, R.id.detail_delivery_address_tag, "field 'mDeliveryAddressTagView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.detail_delivery_address_update, "field 'mDeliveryAddressUpdateView' and method 'onViewClicked'");
    // The address-update view is both a field and a click target. The address views around it are
    // fields only.
    target.mDeliveryAddressUpdateView = Utils.castView(view, R.id.detail_delivery_address_update, "field 'mDeliveryAddressUpdateView'", TextView.class);
    view2131296609 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mDeliveryAddressView = Utils.findRequiredViewAsType(source, R.id.detail_delivery_address, "field 'mDeliveryAddressView'", TextView.class);
    target.mDeliveryAddressLineView = Utils.findRequiredView(source, R.id.detail_delivery_address_view, "field 'mDeliveryAddressLineView'");
    target.tv_detail_rebateFee = Utils.findRequiredViewAsType(source, R.id.tv_detail_rebateFee, "field 'tv_detail_rebateFee'", TextView.class);
    target.tv_detail_rebateFee_tag = Utils.findRequiredViewAsType(source, R.id.tv_detail_rebateFee_tag, "field 'tv_detail_rebateFee_tag'", TextView.class);
    // This view takes clicks but fills no activity field, so only the numbered field below keeps a
    // reference to it.
    view = Utils.findRequiredView(source, R.id.tv_detail_shipper, "method 'onViewClicked'");
    view2131298466 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Like the shipper view above: it takes clicks but fills no field.
    view = Utils.findRequiredView(source, R.id.tv_detail_receiver, "method 'onViewClicked'");
    view2131298461 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The title bar's left button is bound only for clicks. Handling it is left to onViewClicked.
    view = Utils.findRequiredView(source, R.id.app_title_left_btn, "method 'onViewClicked'");
    view2131296356 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Tapping the basic-info tab header is reported to onViewClicked. The header's text and
    // underline views are bound separately as fields above.
    view = Utils.findRequiredView(source, R.id.waybill_info_tab_basic_ll, "method 'onViewClicked'");
    view2131299301 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Route tab header. It is the last click binding, so it completes the twelve views that unbind
    // clears.
    view = Utils.findRequiredView(source, R.id.waybill_info_tab_route_ll, "method 'onViewClicked'");
    view2131299304 = view;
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
    // Reads target into a local, then nulls the field, so any later call to unbind hits the
    // exception above.
    WaybillInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every view field set in the constructor, so the activity holds no view references
    // after unbinding.
    target.scroll_router = null;
    target.ll_router = null;
    target.mTabBasicTv = null;
    target.mTabBasicView = null;
    target.mTabRouteTv = null;
    target.mTabRouteView = null;
    target.my_upload_img = null;
    target.mBasicInfoSl = null;
    target.ll_checkarrival_info = null;
    target.ll_taketransport_info = null;
    target.tv_item_goods_name_trans = null;
    target.tv_item_goods_num_trans = null;
    target.tv_item_arrival_num_trans = null;
    target.ll_image = null;
    target.main_lts_order_layout = null;
    target.tv_cashpaytotal = null;
    target.tv_transportcharge = null;
    target.rl_layout_orderno = null;
    target.tvListUpdate = null;
    target.tvListDelete = null;
    target.tv_list_delete_new = null;
    target.tvListReprint = null;
    target.ll_btn_layout = null;
    target.mTotalCv = null;
    target.waybill_info_total_unpaid = null;
    target.mShouldTakeTv = null;
    target.mTotalFeeTv = null;
    target.tv_unpaid_orderstatus = null;
    target.tv_detail_car_type = null;
    target.tv_detail_car_type_tag = null;
    target.mReprintBt = null;
    target.mUnloadBt = null;
    target.ll_info_bottom = null;
    target.mDeliveryAddressRlView = null;
    target.mDeliveryAddressTagView = null;
    target.mDeliveryAddressUpdateView = null;
    target.mDeliveryAddressView = null;
    target.mDeliveryAddressLineView = null;
    target.tv_detail_rebateFee = null;
    target.tv_detail_rebateFee_tag = null;

    // Each listener captures target. Clearing them removes the views' references back to the
    // activity, and nulling the fields drops this object's references to the views.
    view2131299002.setOnClickListener(null);
    view2131299002 = null;
    view2131298999.setOnClickListener(null);
    view2131298999 = null;
    view2131299000.setOnClickListener(null);
    view2131299000 = null;
    view2131299001.setOnClickListener(null);
    view2131299001 = null;
    view2131299297.setOnClickListener(null);
    view2131299297 = null;
    view2131299332.setOnClickListener(null);
    view2131299332 = null;
    view2131296609.setOnClickListener(null);
    view2131296609 = null;
    view2131298466.setOnClickListener(null);
    view2131298466 = null;
    view2131298461.setOnClickListener(null);
    view2131298461 = null;
    view2131296356.setOnClickListener(null);
    view2131296356 = null;
    // The order of clearing does not matter. Each pair only touches its own view.
    view2131299301.setOnClickListener(null);
    view2131299301 = null;
    view2131299304.setOnClickListener(null);
    view2131299304 = null;
  }
}
