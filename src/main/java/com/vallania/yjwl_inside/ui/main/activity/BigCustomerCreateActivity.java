/*
 * Screen for creating a big customer or, when the "isChange" extra is true, editing the row passed
 * in as "itemData". In create mode, typing at least 11 characters into the query field asks the
 * presenter for user info, and getUserSuccess fills the number, name and ID card fields. The
 * billing department is chosen in OrganChooseActivity under request code 10086 and kept in
 * mSelectDateTake. On the commit button, checkArguments validates and clamps the form into a
 * CreateBigCustomerBean and the presenter submits it. commitSuccess then hands the saved item back
 * as "contentBean" with RESULT_OK and closes the screen.
 */
package com.vallania.yjwl_inside.ui.main.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.vallania.yjwl_inside.R;
import com.vallania.yjwl_inside.base.BaseActivity;
import com.vallania.yjwl_inside.base.OrganItemBean;
import com.vallania.yjwl_inside.bean.BigManagerListBean;
import com.vallania.yjwl_inside.bean.CreateBigCustomerBean;
import com.vallania.yjwl_inside.iface.main.ICreateCustomerView;
import com.vallania.yjwl_inside.network.cmd.main.HuodiUserInfoBean;
import com.vallania.yjwl_inside.presenter.main.CreateBigCustomerPresent;
import com.vallania.yjwl_inside.utils.Utils;
import com.vallania.yjwl_inside.widget.OrganSelectTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 大客户-新增大客户
 */
public class BigCustomerCreateActivity extends BaseActivity implements ICreateCustomerView {
    @BindView(R.id.ll_query_user)
    LinearLayout ll_query_user;
    @BindView(R.id.ed_big_query_user)
    EditText ed_big_query_user;
    @BindView(R.id.ed_big_customer_no)
    EditText ed_big_customer_no;
    @BindView(R.id.ed_big_customer_name)
    EditText ed_big_customer_name;
    @BindView(R.id.ed_big_customer_idcard)
    EditText ed_big_customer_idcard;
    @BindView(R.id.ed_big_customer_addr)
    EditText ed_big_customer_addr;
    @BindView(R.id.tv_big_customer_takeorg)
    OrganSelectTextView tv_big_customer_takeorg;
    @BindView(R.id.ed_big_customer_settle_cycle)
    EditText ed_big_customer_settle_cycle;
    @BindView(R.id.ed_big_customer_settle_date)
    EditText ed_big_customer_settle_date;
    @BindView(R.id.checkbox_monthly)
    CheckBox checkbox_monthly;
    @BindView(R.id.checkbox_receiptpay)
    CheckBox checkbox_receiptpay;
    @BindView(R.id.checkbox_nonservicecharge)
    CheckBox checkbox_nonservicecharge;
    @BindView(R.id.checkbox_start)
    CheckBox checkbox_start;
    @BindView(R.id.ed_big_customer_limit)
    EditText ed_big_customer_limit;
    @BindView(R.id.checkbox_unlimited)
    CheckBox checkbox_unlimited;
    @BindView(R.id.ll_big_customer_collectproportion)
    LinearLayout ll_big_customer_collectproportion;
    @BindView(R.id.ed_big_customer_collectproportion)
    EditText ed_big_customer_collectproportion;
    @BindView(R.id.app_bottom_line)
    View app_bottom_line;
    /**
     * Row being edited, read from the intent only in edit mode; it stays null in create mode, and
     * checkArguments reads its id only when isChange is true.
     */
    private BigManagerListBean.PageResultBean.ContentBean mItemData;
    private CreateBigCustomerPresent mPtesent;
    /**
     * Set to null on every edit of the query field, so a lookup result never outlives the text it
     * was fetched for.
     */
    private HuodiUserInfoBean huodiUserInfoBean;//查询客户返回的信息
    /**
     * Chooses the title, whether the query row shows, whether the customer number can be edited,
     * and whether commit sends the record id.
     */
    private boolean isChange;

    @Override
    protected void initBundleData() {
        // The presenter gets this activity as both context and view, so its results come back
        // through getUserSuccess, commitSuccess, showLoading and showToast.
        mPtesent = new CreateBigCustomerPresent(this, this);
        isChange = getIntent().getBooleanExtra("isChange", false);
        if (isChange) {
            initTitle("修改");
            mItemData = (BigManagerListBean.PageResultBean.ContentBean) getIntent().getSerializableExtra("itemData");
        } else {
            initTitle("新增大客户");
        }
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_big_customer_create;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Listeners are attached before initView so the setChecked calls of the edit prefill fire
        // them: a checked no-service-charge box hides the proportion row and a checked unlimited
        // box clears and disables the limit field.
        initListener();
        initView();
    }

    private void initListener() {
        // Checked means no service charge, so the proportion row is hidden; checkArguments also
        // skips validating and sending the proportion in that case.
        checkbox_nonservicecharge.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    ll_big_customer_collectproportion.setVisibility(View.GONE);
                } else {
                    ll_big_customer_collectproportion.setVisibility(View.VISIBLE);
                }
            }
        });
        checkbox_unlimited.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Clearing the text leaves an empty limit, which checkArguments accepts only while
                // this box stays checked; unchecking re-enables the field but does not restore the
                // old value.
                if (isChecked) {
                    ed_big_customer_limit.setText("");
                    ed_big_customer_limit.setEnabled(false);
                    ed_big_customer_limit.setBackgroundColor(mContext.getResources().getColor(R.color.contentHintColor));
                } else {
                    ed_big_customer_limit.setEnabled(true);
                    ed_big_customer_limit.setBackgroundColor(mContext.getResources().getColor(R.color.colorWhite));
                }
            }
        });

        tv_big_customer_takeorg.setOrganOnClickListener(new OrganSelectTextView.OrganOnClickListener() {
            @Override
            public void onClick(View v) {
                // Single choice is requested; the result arrives in onActivityResult under the
                // same request code 10086.
                Intent intent = new Intent(mContext, OrganChooseActivity.class);
                intent.putExtra("flag", "notBusiness");
                intent.putExtra("type", "月结回单付开单部门");
                intent.putExtra("title", "月结回单付开单部门");
                intent.putExtra("isChoiceSingle", true);
                startActivityForResult(intent, 10086);
            }
        });
        tv_big_customer_takeorg.setDeleteOnClickListener(new OrganSelectTextView.DeleteOnClickListener() {
            @Override
            public void onClick(View v) {
                // Emptying the list makes checkArguments reject the form until a department is
                // picked again.
                mSelectDateTake.clear();
                tv_big_customer_takeorg.setOrganViewText("");
            }
        });

    }

    private void initView() {
        ed_big_customer_addr.setFilters(new InputFilter[]{new InputFilter.LengthFilter(40)});

        if (isChange) {
            // With the query row hidden no lookup runs, so huodiUserInfoBean stays null and no
            // userId is sent in edit mode.
            ll_query_user.setVisibility(View.GONE);//隐藏查询

            // The customer number is locked while editing and greyed with the hint colour, the
            // same look the unlimited box gives the limit field.
            ed_big_customer_no.setEnabled(false);//变更不可编辑
            ed_big_customer_no.setBackgroundColor(mContext.getResources().getColor(R.color.contentHintColor));

            if (mItemData != null) {
                ed_big_customer_no.setText(mItemData.getCustomerNo());
                ed_big_customer_name.setText(mItemData.getName());
                ed_big_customer_idcard.setText(mItemData.getIdCardNo());
                ed_big_customer_addr.setText(mItemData.getAddr());

                // The saved department is rebuilt as a one-element list so checkArguments and
                // showOrganText treat it like a picker result; a null id leaves the list empty and
                // the user must pick one.
                Long takeOrgId = mItemData.getTakeOrgId();
                if (takeOrgId != null) {
                    mSelectDateTake = new ArrayList<OrganItemBean>();
                    OrganItemBean organItemBean = new OrganItemBean();
                    organItemBean.setId(takeOrgId);
                    organItemBean.setName(mItemData.getTakeOrg());
                    organItemBean.setNameStr(mItemData.getTakeOrg());
                    mSelectDateTake.add(organItemBean);
                    showOrganText(mSelectDateTake);
                }
                if (mItemData.getSettlementPeriod() != null) {
                    ed_big_customer_settle_cycle.setText(mItemData.getSettlementPeriod() + "");
                }
                if (mItemData.getSettlementDate() != null) {
                    ed_big_customer_settle_date.setText(mItemData.getSettlementDate() + "");
                }
                checkbox_monthly.setChecked(mItemData.getMonthly());
                checkbox_receiptpay.setChecked(mItemData.getReceiptPay());
                checkbox_nonservicecharge.setChecked(mItemData.getNonServiceCharge());
                // A status of "LOCK" unchecks the start box; any other status, null included,
                // checks it.
                if ("LOCK".equals(mItemData.getStatus())) {
                    checkbox_start.setChecked(false);
                } else {
                    checkbox_start.setChecked(true);
                }
                checkbox_unlimited.setChecked(mItemData.isCreditLineNoLimit());
                // The credit line text is set only for a limited customer; for an unlimited one
                // the listener has already cleared the field.
                if (!mItemData.isCreditLineNoLimit()) {
                    ed_big_customer_limit.setText(mItemData.getCreditLine());
                }
                if (mItemData.getCollectProportion() != null) {
                    ed_big_customer_collectproportion.setText(mItemData.getCollectProportion() + "");
                }
            }
        } else {
            ll_query_user.setVisibility(View.VISIBLE);
            ed_big_query_user.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // The reset comes before the length check, so deleting from 11 digits back to
                    // 10 leaves no lookup result. Every change at 11 or more characters queries
                    // again, so typing an 11th and then a 12th character sends two queries.
                    huodiUserInfoBean = null;
                    if (s.toString().length() >= 11) {
                        mPtesent.getUserInfo(s.toString());
                    }
                }
            });
        }

    }

    @OnClick({R.id.btn_bigcustomer_commit})
    public void onClick(View view) {
        switch (view.getId()) {
            // A null result means checkArguments has already shown a toast explaining the failure,
            // so nothing is submitted.
            case R.id.btn_bigcustomer_commit:
                CreateBigCustomerBean createBigCustomerBean = checkArguments();
                if (createBigCustomerBean != null) {
                    mPtesent.commit(createBigCustomerBean, isChange);
                }
                break;
        }
    }

    @Override
    public void getUserSuccess(HuodiUserInfoBean userInfoBean) {
        loadingDialog.dismiss();
        // The customer number is filled with the returned phone, so the phone match in
        // checkArguments holds unless the user edits the number afterwards.
        huodiUserInfoBean = userInfoBean;

        ed_big_customer_no.setText(userInfoBean.getPhone());
        ed_big_customer_name.setText(userInfoBean.getName());
        ed_big_customer_idcard.setText(userInfoBean.getIdCardNo());
    }

    /**
     * Runs the checks in screen order and returns null at the first failure after showing a toast.
     * Settlement cycle and day are clamped into range instead of being rejected, and the clamped
     * value is written back into its field.
     */
    private CreateBigCustomerBean checkArguments() {
        String customerNo = ed_big_customer_no.getText().toString().trim();
        if (TextUtils.isEmpty(customerNo)) {
            showToast("请输入大客户手机号");
            return null;
        } else if (customerNo.length() < 11) {
            showToast("请输入正确的大客户手机号");
            return null;
        }

        String customerName = ed_big_customer_name.getText().toString().trim();
        if (TextUtils.isEmpty(customerName)) {
            showToast("请输入大客户姓名");
            return null;
        }

        String customerIdcard = ed_big_customer_idcard.getText().toString().trim();
        // The ID card is optional; when given, it must be exactly 15 or 18 characters.
        if (!TextUtils.isEmpty(customerIdcard)) {
            if (customerIdcard.length() != 15 && customerIdcard.length() != 18) {
                showToast("请输入正确的身份证号");
                return null;
            }
        }

        // The empty branch means only a missing or empty selection has an effect, the toast and
        // early return.
        if (mSelectDateTake != null && mSelectDateTake.size() > 0) {
        } else {
            showToast("请选择月结/回单付开单部门");
            return null;
        }

        String settleCycle = ed_big_customer_settle_cycle.getText().toString().trim();
        if (TextUtils.isEmpty(settleCycle)) {
            showToast("请配置结算周期");
            return null;
        }
        // Clamped to 1..12: "0" becomes 1 and "15" becomes 12, and the field is rewritten so the
        // user sees the value that is sent.
        Integer iSettleCycle = Integer.parseInt(settleCycle);
        if (iSettleCycle <= 0) {
            ed_big_customer_settle_cycle.setText("1");
            iSettleCycle = 1;
        } else {
            if (iSettleCycle > 12) {
                ed_big_customer_settle_cycle.setText("12");
                iSettleCycle = 12;
            }
        }

        String settleDate = ed_big_customer_settle_date.getText().toString().trim();
        if (TextUtils.isEmpty(settleDate)) {
            showToast("请配置结算日");
            return null;
        }
        // Clamped to 1..31 in the same way, so "40" is sent as 31 and "-3" as 1.
        Integer iSettleDate = Integer.parseInt(settleDate);
        if (iSettleDate <= 0) {
            ed_big_customer_settle_date.setText("1");
            iSettleDate = 1;
        } else {
            if (iSettleDate > 31) {
                ed_big_customer_settle_date.setText("31");
                iSettleDate = 31;
            }
        }

        // An empty limit is accepted only when the unlimited box is checked.
        String limit = ed_big_customer_limit.getText().toString().trim();
        if (TextUtils.isEmpty(limit)) {
            if (!checkbox_unlimited.isChecked()) {
                showToast("请配置月结/回单付授信额度");
                return null;
            }
        }

        // The proportion is optional and only its upper bound is checked: "150" is rejected, while
        // "100" and an empty field pass.
        if (!checkbox_nonservicecharge.isChecked()) {
            String collection = ed_big_customer_collectproportion.getText().toString().trim();
            if (!TextUtils.isEmpty(collection)) {
                if (Integer.valueOf(collection) > 100) {
                    showToast("费率不能大于100");
                    return null;
                }
            }
        }

        CreateBigCustomerBean createBigCustomerBean = new CreateBigCustomerBean();
        createBigCustomerBean.setCustomerNo(customerNo);
        createBigCustomerBean.setPhone(customerNo);
        createBigCustomerBean.setName(customerName);
        createBigCustomerBean.setIdCardNo(customerIdcard);
        createBigCustomerBean.setAddr(ed_big_customer_addr.getText().toString().trim());
        // Only the first entry is used, matching the single-choice picker and the one-element edit
        // prefill.
        createBigCustomerBean.setTakeOrgId(mSelectDateTake.get(0).getId());
        createBigCustomerBean.setSettlementPeriod(iSettleCycle);
        createBigCustomerBean.setSettlementDate(iSettleDate);
        createBigCustomerBean.setMonthly(checkbox_monthly.isChecked());
        createBigCustomerBean.setReceiptPay(checkbox_receiptpay.isChecked());
        // The proportion is set only when a service charge applies; otherwise the bean's
        // proportion is left unset.
        if (!checkbox_nonservicecharge.isChecked()) {
            createBigCustomerBean.setCollectProportion(ed_big_customer_collectproportion.getText().toString().trim());
        }
        createBigCustomerBean.setNonServiceCharge(checkbox_nonservicecharge.isChecked());
        createBigCustomerBean.setStatus(checkbox_start.isChecked());

        // A limited customer sends the limit text as both creditLine and creditLineCheck; an
        // unlimited one sends the no-limit flag and a fixed label in creditLineCheck, leaving
        // creditLine unset.
        if (!checkbox_unlimited.isChecked()) {
            createBigCustomerBean.setCreditLineCheck(limit);
            createBigCustomerBean.setCreditLine(limit);
        } else {
            createBigCustomerBean.setCreditLineNoLimit(checkbox_unlimited.isChecked());
            createBigCustomerBean.setCreditLineCheck("不限");
        }

        if (isChange) {
            // The id tells the presenter's update which record to change; this is the only read of
            // mItemData during submit.
            createBigCustomerBean.setId(mItemData.getId());
        }
        // userId is present only when the latest lookup on this screen succeeded and its phone
        // still matches the customer number. Edit mode never runs the lookup.
        if (huodiUserInfoBean != null && customerNo.equals(huodiUserInfoBean.getPhone())) {
            createBigCustomerBean.setUserId(huodiUserInfoBean.getUserId());
        }

        return createBigCustomerBean;
    }

    @Override
    public void commitSuccess(BigManagerListBean.PageResultBean.ContentBean contentBean) {
        // The saved item goes back to the caller under "contentBean" so it can update its list.
        loadingDialog.dismiss();
        Intent intent = new Intent();
        intent.putExtra("contentBean",contentBean);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    /**
     * Shared by the picker result, the delete button, the edit prefill and checkArguments; each
     * pick replaces the list rather than adding to it.
     */
    List<OrganItemBean> mSelectDateTake = new ArrayList<>();

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick leaves the previous selection and its text unchanged.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 10086) {
                mSelectDateTake = (List<OrganItemBean>) data.getSerializableExtra("selectDate");
                showOrganText(mSelectDateTake);
            }
        }
    }

    /**
     * Joins the display names with commas, so names A and B show as "A,B", one entry shows just
     * its name and an empty list shows empty text.
     */
    private void showOrganText(List<OrganItemBean> list) {
        StringBuilder organName = new StringBuilder();
        for (int i = 0; i < list.size(); i++) {
            OrganItemBean organItemBean = list.get(i);
            if (i != 0) {
                organName.append(",");//如果不是第一个，在字符串相加钱先加一个","已分开据数量
            }
            organName.append(organItemBean.getNameStr());
        }
        tv_big_customer_takeorg.setOrganViewText(organName.toString());
    }


    @Override
    public void showLoading() {
        loadingDialog.show();
    }

    @Override
    public void showToast(String msg) {
        // Every validation toast also closes the loading dialog, so a failed step never leaves the
        // spinner up.
        loadingDialog.dismiss();
        Utils.shortToast(mContext, msg);
    }
}
