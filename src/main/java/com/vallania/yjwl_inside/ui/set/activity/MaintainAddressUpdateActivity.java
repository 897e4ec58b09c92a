/*
 * Lets the user view and edit the address of their own organisation. onCreate binds the views,
 * installs listeners and asks the presenter for the address of the org id stored in the user info.
 * getInfoSuccess fills the form and seeds mAddress from the loaded bean. The map row opens
 * ChooseAddressActivity, and onActivityResult replaces mAddress with the picked address. The
 * submit button validates the form, copies mAddress and the text fields into bean and hands it to
 * the presenter, which reports back through updateSuccess or showToast. bean and mAddress are
 * shared by loading, picking and submitting.
 */
package com.vallania.yjwl_inside.ui.set.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallania.yjwl_inside.R;
import com.vallania.yjwl_inside.base.BaseActivity;
import com.vallania.yjwl_inside.bean.Address;
import com.vallania.yjwl_inside.bean.OrgAddressBean;
import com.vallania.yjwl_inside.bean.UserInfo;
import com.vallania.yjwl_inside.iface.set.IMaintainAddressUpdateView;
import com.vallania.yjwl_inside.presenter.set.MaintainAddressUpdatePresent;
import com.vallania.yjwl_inside.ui.main.activity.ChooseAddressActivity;
import com.vallania.yjwl_inside.utils.Utils;

public class MaintainAddressUpdateActivity extends BaseActivity implements IMaintainAddressUpdateView {


    @BindView(R.id.maintain_address_update_name)
    TextView mNameView;
    @BindView(R.id.maintain_address_update_map)
    TextView mMapView;
    @BindView(R.id.maintain_address_update_map_ll)
    LinearLayout mMapLl;
    @BindView(R.id.maintain_address_update_manual)
    EditText mManualView;
    @BindView(R.id.maintain_address_update_manual_tag)
    TextView mManualTagView;
    @BindView(R.id.maintain_address_update_linkMan)
    EditText mLinkManView;
    @BindView(R.id.maintain_address_update_phone)
    TextView mPhoneView;
    @BindView(R.id.maintain_address_update_btn)
    Button mBtnView;
    @BindView(R.id.app_title_right_txt)
    TextView mRightView;

    MaintainAddressUpdatePresent mPresent;
    OrgAddressBean bean;
    /**
     * The chosen map location. It is null until a non-null bean loads or an address is picked, and
     * submitting is refused while it is null.
     */
    private Address mAddress;

    /**
     * Request code that lets onActivityResult recognise the picker's result.
     */
    private static final int CHOOSE_ADDRESS = 102;//选择网点地址

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fields must be bound before listener() and the title setup below dereference them.
        ButterKnife.bind(this);
        listener();
        initTitle("网点地址");
        mRightView.setText("修改记录");
        mRightView.setVisibility(View.VISIBLE);
        mRightView.setTextColor(getResources().getColor(R.color.colorBlue));
        mPresent = new MaintainAddressUpdatePresent(this, this);
        mPresent.getInfo(preferencesService.getUserInfo().getOrgId());
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_maintain_address_update;
    }

    @Override
    protected void initBundleData() {

    }

    private void setInfoView(OrgAddressBean bean) {
        this.bean = bean;
        // The org name comes from user info, not from bean, so it shows even when no address was
        // loaded.
        UserInfo userInfo = preferencesService.getUserInfo();
        mNameView.setText(userInfo.getOrgName());
        if (bean != null) {
            // City, district and sub-address run together, followed by two spaces and the map
            // address.
            mMapView.setText(Utils.getRealString(bean.getCity()) + Utils.getRealString(bean.getDistrict()) + Utils.getRealString(bean.getSubAddress()) + "  " + Utils.getRealString(bean.getMapAddress()));
            mManualView.setText(Utils.getRealString(bean.getManualAddress()));
            mLinkManView.setText(Utils.getRealString(bean.getLinkMan()));
            mPhoneView.setText(Utils.getRealString(bean.getPhone()));
            // Only sub-address, map address and coordinates are copied, so submitting without
            // picking sends the loaded location back unchanged.
            mAddress = new Address();
            mAddress.setSubAddress(bean.getSubAddress());
            mAddress.setMapAddress(bean.getMapAddress());
            mAddress.setLon(bean.getLngX());
            mAddress.setLat(bean.getLatY());
            // The button label changes only when a map address already exists.
            if (!TextUtils.isEmpty(bean.getMapAddress())) {
                //有地址
                mBtnView.setText("修改");
            }
        }
    }

    private void listener() {
        mManualView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Counter only: with 37 characters it shows "37/100", and it does not stop further
                // input.
                mManualTagView.setText(s.toString().length() + "/100");
            }
        });
        mPhoneView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // A number starting with "1" is capped at 11 characters, any other at 12. The
                // filter is reset on each change, so it follows the current first character and
                // applies to later edits.
                if (s.toString().startsWith("1")) {
                    mPhoneView.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
                } else {
                    mPhoneView.setFilters(new InputFilter[]{new InputFilter.LengthFilter(12)});
                }
            }
        });
        mMapLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, ChooseAddressActivity.class);
                // Hands the current mAddress, which may be null, to the picker.
                intent.putExtra("address", mAddress);
                startActivityForResult(intent, CHOOSE_ADDRESS);
            }
        });
        mRightView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(mContext, MaintainAddressRecordActivity.class));
            }
        });
        mBtnView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserInfo userInfo = preferencesService.getUserInfo();
                String phone = mPhoneView.getText().toString();
                String linkMan = mLinkManView.getText().toString();
                String manualAddress = mManualView.getText().toString();
                // Checks run in order and stop at the first failure with a toast. The manual
                // address is not required.
                if (mAddress == null) {
                    Utils.shortToast(mContext, "请选择地址");
                    return;
                } else if (mAddress != null && TextUtils.isEmpty(mAddress.getMapAddress())) {
                    Utils.shortToast(mContext, "请选择地址");
                    return;
                } else if (TextUtils.isEmpty(linkMan)) {
                    Utils.shortToast(mContext, "请输入联系人");
                    return;
                } else if (TextUtils.isEmpty(phone)) {
                    Utils.shortToast(mContext, "请输入联系人电话");
                    return;
                }
                // bean is null when no address was loaded, so a fresh one is created for a
                // first-time save.
                if (bean == null) {
                    bean = new OrgAddressBean();
                }
                // Id and name are always taken from the logged-in user info, whatever bean held.
                bean.setId(userInfo.getOrgId());
                bean.setName(userInfo.getOrgName());
                bean.setLatY(mAddress.getLat());
                bean.setLngX(mAddress.getLon());
                bean.setMapAddress(mAddress.getMapAddress());
                bean.setSubAddress(mAddress.getSubAddress());
                // Province, city and district come only from a picked address; otherwise the loaded values are kept.
                if (mAddress.getProvince() != null || mAddress.getCity() != null || mAddress.getDistrict() != null) {
                    bean.setProvince(mAddress.getProvince());
                    bean.setCity(mAddress.getCity());
                    bean.setDistrict(mAddress.getDistrict());
                }
                bean.setPhone(phone);
                bean.setLinkMan(linkMan);
                bean.setManualAddress(manualAddress);
                mPresent.update(bean);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result from the picker is handled, so cancelling keeps the previous mAddress.
        // The code expects the result to carry an "address" extra.
        if (Activity.RESULT_OK == resultCode) {
            if (CHOOSE_ADDRESS == requestCode) {
                mAddress = (Address) data.getSerializableExtra("address");
                mMapView.setText(Utils.getRealString(mAddress.getCity()) + Utils.getRealString(mAddress.getDistrict()) + mAddress.getSubAddress() + "  " + mAddress.getMapAddress());
            }
        }
    }

    @Override
    public void updateSuccess() {
        loadingDialog.dismiss();
        Utils.shortToast(mContext, "维护部门地址成功");
        // Closes the screen after a successful save.
        finish();
    }

    @Override
    public void getInfoSuccess(OrgAddressBean orgAddressBean) {
        loadingDialog.dismiss();
        setInfoView(orgAddressBean);
    }

    @Override
    public void showLoading() {
        loadingDialog.show();
    }

    @Override
    public void showToast(String msg) {
        // A failure only closes the dialog and shows the message, so the form stays filled for
        // another try.
        loadingDialog.dismiss();
        Utils.shortToast(mContext, msg);
    }
}
