/*
 * Lets the user enter a delivery address's phone, recipient name and detail address, and submits
 * it through DeliveryAddressAddPresent in one of three modes. initBundleData takes an optional
 * bean and order number from the launching intent, and onCreate uses them to pick the mode. With
 * an order number it asks the presenter for that order's address. With a bean whose id is positive
 * it fills the form for editing. Otherwise the form starts blank for a new entry. The submit
 * button validates the fields and calls updateByOrderNo, update or add to match the mode; the
 * presenter answers through addSuccess, updateSuccess, infoSuccess or showToast, which close the
 * loading dialog and, on success, finish with RESULT_OK and the edited data.
 */
package com.vallania.yjwl_inside.ui.main.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.vallania.yjwl_inside.R;
import com.vallania.yjwl_inside.base.BaseActivity;
import com.vallania.yjwl_inside.bean.DeliveryAddressItemBean;
import com.vallania.yjwl_inside.bean.UserInfo;
import com.vallania.yjwl_inside.iface.main.IDeliveryAddressAddView;
import com.vallania.yjwl_inside.presenter.main.DeliveryAddressAddPresent;
import com.vallania.yjwl_inside.utils.Utils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DeliveryAddressAddActivity extends BaseActivity implements IDeliveryAddressAddView {

    @BindView(R.id.delivery_address_add_address)
    EditText mAddressView;
    @BindView(R.id.delivery_address_add_address_tag)
    TextView mAddressTagView;
    @BindView(R.id.delivery_address_add_phone)
    EditText mPhoneView;
    @BindView(R.id.delivery_address_add_name)
    EditText mNameView;
    @BindView(R.id.delivery_address_add_creator)
    TextView mCreatorView;
    @BindView(R.id.delivery_address_add_creatorOrg)
    TextView mCreatorOrgView;
    @BindView(R.id.app_title_txt)
    TextView mTitleView;
    @BindView(R.id.delivery_address_add_department)
    TextView delivery_address_add_department;
    @BindView(R.id.delivery_address_list_add)
    Button mAddView;


    /**
     * Rejects an inserted chunk unless every character in it is a Latin letter or in the CJK
     * range. Returning an empty string drops the whole chunk, while null keeps it as typed.
     * Because matches() checks the entire source, pasting "ab1" discards all three characters, not
     * just the digit.
     */
    InputFilter filter = new InputFilter() {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            //只允许输入汉字和字母
            Pattern p = Pattern.compile("[a-zA-Z\u4E00-\u9FA5]+");
            Matcher m = p.matcher(source.toString());
            if (!m.matches()) {
                return "";
            }
            return null;
        }
    };

    /**
     * Created in onCreate before anything else uses it; every network call of this screen goes
     * through it.
     */
    DeliveryAddressAddPresent mPresent;

    /**
     * Address being edited. It comes from the intent's "bean" extra or is replaced by the one
     * loaded for an order number, and is null for a new entry.
     */
    DeliveryAddressItemBean mBean;
    /**
     * Stays 0 for new entries and in the order-number mode; a positive value makes submit call
     * update().
     */
    private long mId;
    /**
     * When non-empty, this switches both loading and submitting to the order mode.
     */
    private String orderNo;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_delivery_address_add;
    }

    /**
     * Opens the screen in the order mode. The caller gets the result under request code 1104, with
     * the index echoed back so it can find the row it opened from.
     */
    public static void openActivityForResult(Activity activity, String orderNo, int position) {
        Intent intent = new Intent(activity, DeliveryAddressAddActivity.class);
        intent.putExtra("orderNo", orderNo);
        intent.putExtra("index", position);
        activity.startActivityForResult(intent, 1104);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPresent = new DeliveryAddressAddPresent(this, this);
        UserInfo userInfo = preferencesService.getUserInfo();
        // Without stored user info, the screen shows a login error toast and returns early. No
        // fields are filled, no mode is chosen and no text listeners are attached.
        if (userInfo == null) {
            Utils.shortToast(mContext, "登录信息错误，请重新登录");
            return;
        }

        mCreatorView.setText(userInfo.getName());
        mCreatorOrgView.setText(userInfo.getOrgName());

        // The name field accepts at most 6 letters or CJK characters; the character filter runs
        // first, then the length cap.
        mNameView.setFilters(new InputFilter[]{filter, new InputFilter.LengthFilter(6)});

        if (!TextUtils.isEmpty(orderNo)) {
            mPresent.getInfoByOrderId(orderNo);
        } else {
            String title = "新增";
            if (mBean != null) mId = mBean.getId();
            // A bean with an id of 0 or less still counts as a new entry and leaves the form
            // blank.
            if (mId > 0) {
                title = "修改";
                setViewText(mBean);
            }
            mTitleView.setText(title);
        }
        listener();
    }

    /**
     * Fills the form from a saved address and locks the phone field, because update() sends only
     * the id, name and address. The counter is set here because, on the bean path, onCreate
     * attaches the text watcher only after this call.
     */
    private void setViewText(DeliveryAddressItemBean bean) {
        mPhoneView.setEnabled(false);
        mPhoneView.setTextColor(getResources().getColor(R.color.colorGray_f));
        mPhoneView.setText(bean.getPhone());
        mNameView.setText(bean.getName());
        mPhoneView.setText(bean.getPhone());
        mCreatorView.setText(bean.getCreator());
        mCreatorOrgView.setText(bean.getCreateOrg());
        delivery_address_add_department.setText(bean.getDepartmentOrg());

        // An empty or null detail address leaves the address field and its counter untouched.
        if (!TextUtils.isEmpty(bean.getDetailAddress())) {
            mAddressView.setText(bean.getDetailAddress());
            mAddressTagView.setText(bean.getDetailAddress().length() + "/40");
        }
    }

    private void listener() {
        mAddressView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the current length against 40, for example "12/40" after twelve
                // characters.
                mAddressTagView.setText(s.toString().length() + "/40");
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
                // Re-chooses the length cap after every edit: a number starting with 1 is capped
                // at 11 characters and anything else at 12. setFilters replaces the whole filter
                // list, so after the first edit only this one cap applies to the phone field.
                if (s.toString().startsWith("1")) {
                    mPhoneView.setFilters(new InputFilter[]{
                            new InputFilter.LengthFilter(11)
                    });
                } else {
                    mPhoneView.setFilters(new InputFilter[]{
                            new InputFilter.LengthFilter(12)
                    });
                }
            }
        });
    }

    @Override
    protected void initBundleData() {
        // onCreate's mode choice reads mBean and orderNo, so both are loaded from the intent here.
        mBean = (DeliveryAddressItemBean) getIntent().getSerializableExtra("bean");
        orderNo = getIntent().getStringExtra("orderNo");
    }

    @Override
    public void addSuccess(String detailAddress) {
        loadingDialog.dismiss();
        if (!TextUtils.isEmpty(orderNo)) {//新增记录并回填
            // The order mode returns a new bean that holds only the saved detail address, together
            // with the index and order number the caller passed in. The index is -1 if none was
            // passed.
            DeliveryAddressItemBean bean = new DeliveryAddressItemBean();
            int index = getIntent().getIntExtra("index", -1);
            bean.setDetailAddress(detailAddress);
            Intent intent = new Intent();
            intent.putExtra("bean", bean);
            intent.putExtra("index", index);
            intent.putExtra("orderNo", orderNo);
            setResult(RESULT_OK, intent);
        } else {
            // Outside the order mode no data is returned; the list screen reloads on RESULT_OK for
            // request 1000.
            setResult(RESULT_OK);
        }
        finish();
    }

    @Override
    public void updateSuccess(String name,String detailAddress) {
        loadingDialog.dismiss();
        // Starts from the bean the screen was opened with, so the returned copy keeps its other
        // fields. In the order mode, a new bean carrying only the name and address is returned
        // instead.
        DeliveryAddressItemBean bean = (DeliveryAddressItemBean) getIntent().getSerializableExtra("bean");
        if (!TextUtils.isEmpty(orderNo)) {
            bean = new DeliveryAddressItemBean();
        }
        int index = getIntent().getIntExtra("index", -1);
        bean.setName(name);
        bean.setDetailAddress(detailAddress);
        Intent intent = new Intent();
        intent.putExtra("bean", bean);
        intent.putExtra("index", index);
        intent.putExtra("orderNo", orderNo);
        setResult(RESULT_OK, intent);
        finish();
    }


    @Override
    public void infoSuccess(DeliveryAddressItemBean bean) {
        loadingDialog.dismiss();
        mBean = bean;
        // The title is "维护" when nothing was loaded or the loaded address is empty, and "修改" when
        // an address already exists. mId is not set here, because submitting in this mode always
        // goes through updateByOrderNo.
        String title = "维护";
        if (bean != null) {
            setViewText(bean);
            if (!TextUtils.isEmpty(bean.getDetailAddress())) {
                title = "修改";
            }
        }
        mTitleView.setText(title);
    }

    @OnClick({R.id.app_title_left_btn, R.id.delivery_address_list_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.delivery_address_list_add:
                String phone = mPhoneView.getText().toString();
                String name = mNameView.getText().toString();
                String address = mAddressView.getText().toString();
                // Checks run in the order phone, name, address, and only the first missing field
                // is reported.
                if (TextUtils.isEmpty(phone)) {
                    Utils.shortToast(mContext, "请输入收货电话");
                    return;
                }
                if (TextUtils.isEmpty(name)) {
                    Utils.shortToast(mContext, "请输入收货人姓名");
                    return;
                }
                if (TextUtils.isEmpty(address)) {
                    Utils.shortToast(mContext, "请输入详细派送地址");
                    return;
                }
                // The order mode sends the phone as well, while update() leaves it out because
                // setViewText locked the phone field.
                if (!TextUtils.isEmpty(orderNo)) {
                    mPresent.updateByOrderNo(orderNo, name, phone, address);
                } else {
                    if (mId > 0) {
                        mPresent.update(mId, name, address);
                    } else {
                        mPresent.add(phone, name, address);
                    }
                }
                break;
            case R.id.app_title_left_btn:
                finish();
                break;
        }
    }

    @Override
    public void showLoading() {
        loadingDialog.show();
    }


    @Override
    public void showToast(String msg) {
        // Presenter errors come through here, so this also closes the loading dialog that
        // showLoading opened.
        loadingDialog.dismiss();
        Utils.shortToast(mContext, msg);
    }
}
