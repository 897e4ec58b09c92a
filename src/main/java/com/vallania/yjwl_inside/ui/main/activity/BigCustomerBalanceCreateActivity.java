/*
 * Screen for creating a settlement for a big-customer account, driven by a presenter that calls
 * back into the view methods here. When the screen is created it shows the creator's name and
 * organisation from the stored user info, and it looks up the customer once the typed account
 * reaches 11 characters. A successful lookup stores the customer in mFindByBigBean, and creation
 * is refused while that field is null. The branch picker loads its list from the presenter on
 * first use, caches it, and writes the chosen branch's code into mTakeCompanyView's tag. When
 * creation succeeds, the screen opens the waybill list for the new settlement and closes itself.
 */
package com.vallania.yjwl_inside.ui.main.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.vallania.yjwl_inside.R;
import com.vallania.yjwl_inside.base.BaseActivity;
import com.vallania.yjwl_inside.bean.BigCustomerBalanceListBean;
import com.vallania.yjwl_inside.bean.CategoryBean;
import com.vallania.yjwl_inside.bean.CompanyTypeBean;
import com.vallania.yjwl_inside.bean.FindByBigBean;
import com.vallania.yjwl_inside.bean.UserInfo;
import com.vallania.yjwl_inside.iface.main.IBigCustomerBalanceCreateView;
import com.vallania.yjwl_inside.presenter.main.BigCustomerBalanceCreatePresent;
import com.vallania.yjwl_inside.utils.Utils;
import com.vallania.yjwl_inside.widget.MeunPopWindow;

import java.util.ArrayList;
import java.util.List;

public class BigCustomerBalanceCreateActivity extends BaseActivity implements IBigCustomerBalanceCreateView {

  @BindView(R.id.balance_create_customer_account)
  EditText mCustomerAccount;
  @BindView(R.id.balance_create_customer_name)
  TextView mCustomerName;
  @BindView(R.id.balance_create_name)
  TextView mCreateName;
  @BindView(R.id.balance_create_organ)
  TextView mCreateOrgan;
  @BindView(R.id.meeting_sign_create_btn)
  Button mCreateBtn;
  /**
   * This view and mCustomerNameRl are shown while a looked-up customer is on screen; the watcher
   * hides them when the account drops below 11 characters.
   */
  @BindView(R.id.balance_create_customer_account_view)
  View mCustomerAccountView;
  @BindView(R.id.balance_create_customer_name_rl)
  RelativeLayout mCustomerNameRl;
  @BindView(R.id.balance_create_company_type)
  TextView mTakeCompanyView;

  BigCustomerBalanceCreatePresent mPresent;
  /**
   * The customer found for the current account text; null means no valid customer, and in that
   * case the create button only shows an error.
   */
  FindByBigBean mFindByBigBean;
  MeunPopWindow mPop;
  /**
   * Cached branch options, empty until the first successful branch-list reply;
   * getBasicsCodeSuccess treats an empty list as "not loaded yet".
   */
  List<CategoryBean> companyTypes = new ArrayList<>();

  @Override
  protected int getContentViewId() {
    return R.layout.activity_big_customer_balance_create;
  }

  @Override
  protected void initBundleData() {

  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initTitle("新增结算单");
    // Created before the user-info check, so presenter callbacks and button clicks still have a
    // presenter if that check returns early.
    mPresent = new BigCustomerBalanceCreatePresent(this, this);
    UserInfo userInfo = preferencesService.getUserInfo();
    // Returning here leaves the account watcher unattached, so no lookup ever sets mFindByBigBean,
    // and pressing create with a filled form shows the account-not-found message.
    if (userInfo == null) {
      Utils.shortToast(mContext, "登录信息错误，请重新登录");
      return;
    }
    mCreateName.setText(userInfo.getName());
    mCreateOrgan.setText(userInfo.getOrgName());
    mCustomerAccount.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {

      }

      @Override
      public void afterTextChanged(Editable s) {
        // Look up the customer once the account has at least 11 characters
        if (s.toString().length() >= 11) {
          // A lookup fires on every edit at or beyond 11 characters; for example, typing a 12th
          // character queries again, and the previous customer stays in mFindByBigBean until a
          // reply arrives.
          mPresent.findByBig(s.toString());
        } else {
          // Shortening the account below 11 characters forgets the customer, so an account that
          // was edited afterwards cannot be submitted with an old lookup result.
          mFindByBigBean = null;
          mCustomerAccountView.setVisibility(View.GONE);
          mCustomerNameRl.setVisibility(View.GONE);
        }
      }
    });
  }

  @Override
  public void findByBigSuccess(FindByBigBean bean) {
    // Every callback dismisses the dialog opened by showLoading, whatever the result.
    loadingDialog.dismiss();
    // A null reply changes nothing, so any earlier customer and its visible rows remain.
    if (bean != null) {
      mCustomerAccountView.setVisibility(View.VISIBLE);
      mCustomerNameRl.setVisibility(View.VISIBLE);
      mFindByBigBean = bean;
      mCustomerName.setText(bean.getName());
    }
  }

  @Override
  public void createSuccess(BigCustomerBalanceListBean.ContentBean bean) {
    loadingDialog.dismiss();
    Intent intent = new Intent(mContext, BigCustomerBalanceWaybillListActivity.class);
    intent.putExtra("bean", bean);
    startActivity(intent);
    // Closing this screen means back from the waybill list does not return to a create form that
    // has already been submitted.
    finish();
  }

  @Override
  public void createFailure(String msg) {
    loadingDialog.dismiss();
    Utils.shortToast(mContext, msg);
  }

  @Override
  public void findFGSListSuccess(List<CompanyTypeBean> list) {
    loadingDialog.dismiss();
    // An empty or null list only dismisses the dialog; the cache stays empty, so the next tap on
    // the branch view asks the presenter again.
    if (list != null && list.size() > 0) {
      companyTypes.clear();
      for (CompanyTypeBean bean : list) {
        // Each branch's org code is carried in the CategoryBean, and the picker later reads it
        // back with getIdentification to use as the branch code.
        companyTypes.add(new CategoryBean(bean.getName(), bean.getOrgCode()));
      }
      // The cache is now non-empty, so this call opens the picker directly and does not fetch
      // again.
      getBasicsCodeSuccess(companyTypes);
    }
  }

  @Override
  public void showLoading() {
    loadingDialog.show();
  }

  @Override
  public void showToast(String msg) {
    // Any message from the presenter clears the looked-up customer and its name, so creation stays
    // blocked until a new lookup succeeds; the customer rows are not hidden here.
    mFindByBigBean = null;
    mCustomerName.setText("");
    loadingDialog.dismiss();
    Utils.shortToast(mContext, msg);
  }

  @OnClick({R.id.balance_create_company_type, R.id.meeting_sign_create_btn})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.balance_create_company_type:
        getBasicsCodeSuccess(companyTypes);
        break;
      case R.id.meeting_sign_create_btn:
        String account = mCustomerAccount.getText().toString().trim();
        // The tag is null until a branch is picked; TextUtils.isEmpty treats both null and "" as
        // not selected.
        String takeBranchCode = (String) mTakeCompanyView.getTag();
        if (TextUtils.isEmpty(account)) {
          Utils.shortToast(mContext, "请输入大客户账号");
          return;
        }
        if (TextUtils.isEmpty(takeBranchCode)) {
          Utils.shortToast(mContext, "请选择开单分公司");
          return;
        }
        if (mFindByBigBean != null) {
          // Sends the looked-up customer's phone together with the trimmed account text the user
          // typed.
          mPresent.bigCustomerSettleAdd(takeBranchCode, mFindByBigBean.getPhone(), account);
        } else {
          Utils.shortToast(mContext, "大客户账号不存在");
        }
        break;
    }
  }

  // Shows the branch picker, or loads the branch list first when it is still empty
  public void getBasicsCodeSuccess(final List<CategoryBean> responses) {
    // A non-empty list opens the picker under mTakeCompanyView; an empty or null list requests the
    // branches instead.
    if (responses != null && responses.size() > 0) {
      try {
        int[] location = new int[2];
        mTakeCompanyView.getLocationOnScreen(location);
        List<String> list = new ArrayList<>();
        for (CategoryBean item : responses) {
          list.add(item.getName());
        }
        // A new popup is built on every call, listing the names in the same order as responses.
        mPop = new MeunPopWindow(this, list).builder();
        mPop.setOnclickListener(new MeunPopWindow.OnItemClickListener() {
          @Override
          public void onItemClick(String itemData, int position) {
            // The position indexes responses directly, which works because the name list above was
            // built in the same order.
            CategoryBean bean = responses.get(position);
            Utils.hideKeyboard(BigCustomerBalanceCreateActivity.this);
            mTakeCompanyView.setText(bean.getName());
            mTakeCompanyView.setTag(bean.getIdentification());
          }
        }).showDown(mTakeCompanyView);
      } catch (Exception e) {
        // Any exception while building or showing the popup is only printed, so no picker appears
        // and the selected branch stays as it was.
        e.printStackTrace();
      }
    } else {
      // The reply comes back through findFGSListSuccess, which fills the cache and calls this
      // method again.
      mPresent.findFGSList();
    }
  }
}
