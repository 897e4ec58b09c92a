/*
 * Binds the nine widgets of MaintainAddressUpdateActivity's address form by resource id, and
 * releases them again. The one-argument constructor searches the activity's decor view. Each
 * lookup throws if the id is missing or the view has the wrong class. unbind clears the target
 * reference before nulling the fields, so it works once and any second call throws
 * IllegalStateException.
 */
package com.vallania.yjwl_inside.ui.set.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallania.yjwl_inside.R;

public class MaintainAddressUpdateActivity_ViewBinding implements Unbinder {
	private MaintainAddressUpdateActivity target;

	@UiThread
	public MaintainAddressUpdateActivity_ViewBinding(MaintainAddressUpdateActivity target) {
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public MaintainAddressUpdateActivity_ViewBinding(MaintainAddressUpdateActivity target, View source) {
		this.target = target;

		target.mNameView = Utils.findRequiredViewAsType(source, R.id.maintain_address_update_name, "field 'mNameView'", TextView.class);
		target.mMapView = Utils.findRequiredViewAsType(source, R.id.maintain_address_update_map, "field 'mMapView'", TextView.class);
		target.mMapLl = Utils.findRequiredViewAsType(source, R.id.maintain_address_update_map_ll, "field 'mMapLl'", LinearLayout.class);
		// mManualView and mLinkManView bind as EditText while mPhoneView binds as TextView. Each
		// class must match the field's declared type in the activity.
		target.mManualView = Utils.findRequiredViewAsType(source, R.id.maintain_address_update_manual, "field 'mManualView'", EditText.class);
		target.mManualTagView = Utils.findRequiredViewAsType(source, R.id.maintain_address_update_manual_tag, "field 'mManualTagView'", TextView.class);
		target.mLinkManView = Utils.findRequiredViewAsType(source, R.id.maintain_address_update_linkMan, "field 'mLinkManView'", EditText.class);
		target.mPhoneView = Utils.findRequiredViewAsType(source, R.id.maintain_address_update_phone, "field 'mPhoneView'", TextView.class);
		target.mBtnView = Utils.findRequiredViewAsType(source, R.id.maintain_address_update_btn, "field 'mBtnView'", Button.class);
		// The title-bar id is found in the same window because the whole decor view is the search
		// root.
		target.mRightView = Utils.findRequiredViewAsType(source, R.id.app_title_right_txt, "field 'mRightView'", TextView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		MaintainAddressUpdateActivity target = this.target;
		// A null target means unbind already ran.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mNameView = null;
		target.mMapView = null;
		target.mMapLl = null;
		target.mManualView = null;
		target.mManualTagView = null;
		target.mLinkManView = null;
		target.mPhoneView = null;
		target.mBtnView = null;
		target.mRightView = null;
	}
}
