/*
 * Shows an organization's advance-fund balance and opens the record, issuance-info, recharge and
 * balance-recharge screens. onCreate asks the presenter for menu-button permissions and reads the
 * stored user info. It shows the record link when the user's resources include the APP_MENU item
 * APPYFK. onResume reloads the balance for the user's organization every time the screen returns.
 * The presenter callbacks fill in the balance text and show the recharge button when the
 * permission list contains APPYFKSQCZ. They show the balance-recharge button only when the
 * response reports a withdraw account.
 */
package com.vallania.yjwl_inside.ui.set.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.vallania.yjwl_inside.R;
import com.vallania.yjwl_inside.base.BaseActivity;
import com.vallania.yjwl_inside.bean.AdvanceBean;
import com.vallania.yjwl_inside.bean.ResourcesBean;
import com.vallania.yjwl_inside.bean.UserInfo;
import com.vallania.yjwl_inside.iface.set.IAdvanceView;
import com.vallania.yjwl_inside.network.exception.ApiException;
import com.vallania.yjwl_inside.presenter.set.AdvancePresent;
import com.vallania.yjwl_inside.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class AdvanceActivity extends BaseActivity implements IAdvanceView {
    AdvancePresent mPersent;
    @BindView(R.id.advance_money)
    TextView mMoneyView;
    @BindView(R.id.advance_balance_recharge)
    Button mBalanceRecharge;
    @BindView(R.id.advance_recharge)
    Button mRecharge;
    @BindView(R.id.app_title_right_txt)
    TextView app_title_right_txt;
    UserInfo userInfo;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_advance;
    }

    @Override
    protected void initBundleData() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mPersent = new AdvancePresent(this, this);
        // The permission request is sent before the user-info check, so it goes out even when the
        // login info is missing.
        mPersent.getMenuButtonAuth();

        userInfo = preferencesService.getUserInfo();
        // When there is no stored user info, userInfo stays null and onResume skips the balance
        // query.
        if (userInfo == null) {
            Utils.shortToast(mContext, "登录信息错误，请重新登录");
            return;
        }

        ArrayList<ResourcesBean> list = userInfo.getResources();
        if (list != null && list.size() > 0) {
            // The loop does not stop at the first match; any APP_MENU item with the identification
            // APPYFK makes the record link visible.
            for (ResourcesBean item : list) {
                //APP_MENU 菜单权限
                if ("APP_MENU".equals(item.getType()) && "APPYFK".equals(item.getIdentification())) {
                    app_title_right_txt.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 未取到登录信息时不查询
        if (userInfo != null) {
            mPersent.findAdvance(userInfo.getOrgId());
        }
    }

    /**
     * One handler serves the back button, the record link and the three navigation buttons,
     * dispatching on the clicked view id.
     */
    @OnClick({R.id.app_title_left_btn, R.id.advance_info, R.id.advance_recharge, R.id.advance_balance_recharge,R.id.app_title_right_txt})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.app_title_left_btn:
                finish();
                break;
            case R.id.app_title_right_txt://垫资记录
                Intent intent = new Intent(mContext, AdvanceListActivity.class);
                startActivity(intent);
                break;
            case R.id.advance_info://垫资发放信息
                Intent intent_info = new Intent(mContext, AdvanceInfoActivity.class);
                startActivity(intent_info);
                break;
            case R.id.advance_recharge://垫资充值
                Intent intent_recharge = new Intent(mContext, AdvanceRechargeActivity.class);
                // The recharge screen gets isFromSet=true so it knows it was opened from this
                // settings screen.
                intent_recharge.putExtra("isFromSet",true);
                startActivity(intent_recharge);
                break;
            case R.id.advance_balance_recharge://余额充值
                Intent intent_balance = new Intent(mContext, AdvanceBalanceRechargeActivity.class);
                startActivity(intent_balance);
                break;
            default:
                break;
        }
    }

    @Override
    public void getMenuButtonAuthSuccess(String response) {
        // The response is a JSON array of ResourcesBean. The loop stops at the first APPYFKSQCZ
        // entry because showing the button once is enough.
        List<ResourcesBean> list = gson.fromJson(response.toString(), new TypeToken<List<ResourcesBean>>() {
        }.getType());
        for (ResourcesBean bean : list) {
            if ("APPYFKSQCZ".equals(bean.getIdentification())) {
                mRecharge.setVisibility(View.VISIBLE);
                break;
            }
        }
    }

    @Override
    public void findAdvanceError(ApiException apiException) {
        loadingDialog.dismiss();
        Utils.shortToast(mContext, apiException.getMsg());
        // When the balance query fails, the balance-recharge button is hidden.
        mBalanceRecharge.setVisibility(View.GONE);
    }

    @Override
    public void findAdvanceSuccess(AdvanceBean advanceBean) {
        loadingDialog.dismiss();
        // The balance is turned into a string by concatenation; the balance-recharge button is
        // shown only when isOrgWithdrawAccount is true.
        mMoneyView.setText(advanceBean.getOrgAdvanceBalanceView().getBalance() + "");
        if (advanceBean.isOrgWithdrawAccount())
            mBalanceRecharge.setVisibility(View.VISIBLE);
        else
            mBalanceRecharge.setVisibility(View.GONE);
    }

    @Override
    public void showLoading() {
        loadingDialog.show();
    }

    @Override
    public void showToast(String msg) {
        loadingDialog.dismiss();
        Utils.shortToast(mContext, msg);
    }

}
