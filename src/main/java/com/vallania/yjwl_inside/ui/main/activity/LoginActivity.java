/*
 * Runs the sign-in screen. The user enters account and password, then the presenter is asked
 * whether the account must apply first, and the answer picks one of two flows. Either the
 * presenter logs in, in which case the token and profile are stored and MainActivity opens, or the
 * form switches into apply mode with phone and reason fields. The shared field bean records which
 * mode the form is in: it is set by needApplySuc and cleared whenever the name is edited or an
 * application succeeds. onCreate also starts an update check whose result arrives in getUpdateSuc.
 */
package com.vallania.yjwl_inside.ui.main.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.vallania.yjwl_inside.R;
import com.vallania.yjwl_inside.base.BaseActivity;
import com.vallania.yjwl_inside.bean.AppUpdateInfo;
import com.vallania.yjwl_inside.bean.NeedApplyBean;
import com.vallania.yjwl_inside.bean.UserInfo;
import com.vallania.yjwl_inside.iface.main.ILoginView;
import com.vallania.yjwl_inside.network.exception.ApiException;
import com.vallania.yjwl_inside.presenter.main.LoginPresent;
import com.vallania.yjwl_inside.service.WebsocketService;
import com.vallania.yjwl_inside.utils.SoftKeyBoardListener;
import com.vallania.yjwl_inside.utils.Utils;
import com.vallania.yjwl_inside.widget.LoginInputNewView;
import com.vallania.yjwl_inside.widget.UpdateDialog;

/**
 * Presenter callbacks (getUpdateSuc, loginSuc, needApplySuc, needApplyError, applyLoginSuc,
 * showToast) all land here and drive the form state and the shared loadingDialog.
 */
public class LoginActivity extends BaseActivity implements ILoginView {

    @BindView(R.id.login_version_number)
    TextView mVersionNumberView;
    @BindView(R.id.login_remember_pwd_ck)
    CheckBox mRememberPwdCk;
    @BindView(R.id.login_remember_pwd_ck_ll)
    RelativeLayout mRememberPwdLl;
    @BindView(R.id.login_toast)
    TextView mToastTv;
    @BindView(R.id.login_name_tv)
    LoginInputNewView mNameTv;
    @BindView(R.id.login_pwd_tv)
    LoginInputNewView mPwdTv;
    @BindView(R.id.login_phone_tv)
    LoginInputNewView mPhoneTv;
    @BindView(R.id.login_reason_tv)
    EditText mReasonTv;
    @BindView(R.id.login_reason_rl)
    RelativeLayout mReasonRl;
    @BindView(R.id.login_btn)
    Button mLoginBtn;


    /**
     * Created in onCreate before any click can reach onViewClicked; every network step in this
     * screen goes through it.
     */
    LoginPresent mPresent;

    /**
     * Holds the "toast" intent extra read in initBundleData; stays null when the extra is absent.
     */
    String toast;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter must exist before getUpdate, and getUpdate's answer comes back through
        // getUpdateSuc to checkUpdate.
        mPresent = new LoginPresent(this, this);
        mPresent.getUpdate();
        mVersionNumberView.setText("版本号" + Utils.getVerName());
        // Prefill happens only when a saved name is non-empty; loginSuc writes empty strings when
        // "remember" is unchecked, so an unchecked login leaves both fields blank next time.
        String name = preferencesService.getInfoByKey(preferencesService.loginName);
        if (!TextUtils.isEmpty(name)) {
            mNameTv.setText(name);
            mPwdTv.setText(preferencesService.getInfoByKey(preferencesService.loginPwd));
        }
        listener();
    }

    private void listener() {
        // A failure while installing the keyboard listener is only printed, so the remaining
        // listeners below are still attached.
        try {
            SoftKeyBoardListener.setListener(this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
                @Override
                public void keyBoardShow(int height) {
                    // The version label is hidden while the soft keyboard is up and shown again
                    // when it closes.
                    if (mVersionNumberView != null) {
                        mVersionNumberView.setVisibility(View.GONE);
                    }
                }

                @Override
                public void keyBoardHide(int height) {
                    if (mVersionNumberView != null) {
                        mVersionNumberView.setVisibility(View.VISIBLE);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Tapping anywhere on the row flips the checkbox, not just the box itself.
        findViewById(R.id.login_remember_pwd_ck_ll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mRememberPwdCk.setChecked(!mRememberPwdCk.isChecked());
            }
        });
        mNameTv.getContentView().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Strips spaces as they are typed: "a b" splits into "a","b" and is rewritten as
                // "ab". The setText call fires this watcher again, but the new text has no space,
                // so the recursion stops after one pass.
                if (s.toString().contains(" ")) {
                    String[] str = s.toString().split(" ");
                    String withoutSpaces = "";
                    for (int i = 0; i < str.length; i++) {
                        withoutSpaces += str[i];
                    }
                    mNameTv.getContentView().setText(withoutSpaces);
                    // Puts the cursor back at the edit position; typing a space at the end of
                    // "abc" gives start 3, and the cursor lands at 3 after "abc".
                    mNameTv.getContentView().setSelection(start);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Removes characters in the range U+4E00..U+9FFF from the editable in place; each
                // delete also notifies this watcher again.
                if (s.length() > 0) {
                    for (int index = 0; index < s.length(); index++) {
                        char c = s.charAt(index);
                        if (c >= '\u4e00' && c <= '\u9fff') {//汉字的范围
                            s.delete(index, index + 1);
                        }
                    }
                }
                // Any change to the name returns the form to login mode and drops bean, so the
                // next click asks needApply again for the new name.
                mPhoneTv.setVisibility(View.GONE);
                mReasonRl.setVisibility(View.GONE);
                mRememberPwdLl.setVisibility(View.VISIBLE);
                mLoginBtn.setText("登录");
                bean = null;
            }
        });
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_login;
    }

    private UpdateDialog updateDialog;

    /**
     * The cancel callback is empty; for a non-forced update, closing the dialog just leaves the
     * user on this screen.
     */
    private void showUpdateDialog(final AppUpdateInfo updateInfo, final boolean isForce) {
        updateDialog = new UpdateDialog(mContext).builder(updateInfo,
                isForce, new UpdateDialog.OnCancelClick() {
                    @Override
                    public void cancelClick() {
                    }
                });
        updateDialog.show();
    }

    /**
     * 描述：检查更新.
     */
    private void checkUpdate(AppUpdateInfo updateInfo) {
        if (updateInfo != null) {
            // The "already prompted" key is the numeric sum of local and server version codes,
            // turned into text afterwards. For example, local 5 and server 7 give "12".
            String updateCode = "" + (Utils.getVersionCode(mContext) + updateInfo.getVersionCode());
            if (!updateCode.equals(preferencesService.getUpdateCode())) {
                //更新对话框只提示一次
                if (Utils.getVersionCode(mContext) < updateInfo.getVersionCode()) {
                    if (updateInfo.isForceUpdate()) {
                        showUpdateDialog(updateInfo, true);
                    } else {
                        showUpdateDialog(updateInfo, false);
                        preferencesService.saveUpdateCode(updateCode);
                    }
                }

            }

        }
    }

    @Override
    public void getUpdateSuc(AppUpdateInfo info) {
        checkUpdate(info);
    }

    @Override
    protected void initBundleData() {
        // Another screen can pass a message under the "toast" extra; an empty or missing value
        // shows nothing.
        toast = getIntent().getStringExtra("toast");
        if (!TextUtils.isEmpty(toast)) {
            Utils.shortToast(mContext, toast);
        }
    }


    @OnClick(R.id.login_btn)
    public void onViewClicked() {
        String name = mNameTv.getText();
        String pwd = mPwdTv.getText();
        if (TextUtils.isEmpty(name)) {
            Utils.shortToast(mContext, "请输入账号");
            return;
        }
        if (TextUtils.isEmpty(pwd)) {
            Utils.shortToast(mContext, "请输入密码");
            return;
        }

        // bean is set only by needApplySuc, so the apply branch runs only after the server has
        // said this account must apply.
        if (bean != null && bean.isApply()) {//申请
            String phone = mPhoneTv.getText();
            String reason = mReasonTv.getText().toString();
            if (TextUtils.isEmpty(phone)) {
                Utils.shortToast(mContext, "请输入电话号码");
                return;
            }
            // Only a minimum of 11 characters is checked here; longer input passes.
            if (phone.length() < 11) {
                Utils.shortToast(mContext, "请输入正确电话号码");
                return;
            }
            if (TextUtils.isEmpty(reason)) {
                Utils.shortToast(mContext, "请输入申请原因");
                return;
            }
            mPresent.applyLogin(name, pwd, phone, reason);
        } else {//登录
            // Login mode always goes through needApply first; the real login call is made from
            // needApplySuc.
            mPresent.needApply(name, pwd);
        }
    }

    @Override
    public void showLoading() {
        loadingDialog.show();
    }

    @Override
    public void showToast(String msg) {
        // Also closes the loading dialog, so an error path that reports through showToast never
        // leaves the spinner open.
        loadingDialog.dismiss();
        Utils.shortToast(mContext, msg);
    }

    @Override
    public void loginSuc(String response, String name, String pwd) {
        loadingDialog.dismiss();
        // The raw response is stored as the profile, and the token pulled from it is stored
        // separately. Note that saveInfoByKey takes the value first and the key second.
        UserInfo userInfo = gson.fromJson(response, UserInfo.class);
        preferencesService.saveInfoByKey(userInfo.getToken(), preferencesService.token);
        preferencesService.saveInfoByKey(response, preferencesService.userInfo);
        // Credentials are saved or blanked on every successful login, so unchecking the box erases
        // earlier saved ones.
        if (mRememberPwdCk.isChecked()) {
            preferencesService.saveInfoByKey(name, preferencesService.loginName);
            preferencesService.saveInfoByKey(pwd, preferencesService.loginPwd);
        } else {
            preferencesService.saveInfoByKey("", preferencesService.loginName);
            preferencesService.saveInfoByKey("", preferencesService.loginPwd);
        }
        // Starts WebsocketService only when isLogin() reports a logged-in state after the token
        // was saved above.
        if (isLogin()) {
            Intent bindIntent = new Intent(this, WebsocketService.class);
            startService(bindIntent);
        }
        Intent intent = new Intent(mContext, MainActivity.class);
        intent.putExtra("userInfo", userInfo);
        startActivity(intent);
        // Finishing removes the login screen, so Back from MainActivity does not return here.
        finish();

    }

    @Override
    public void applyLoginSuc() {
        // Resets the form to login mode the same way a name edit does, so the next click checks
        // needApply again.
        Utils.shortToast(mContext, "已申请，请等待审核");
        loadingDialog.dismiss();
        mPhoneTv.setVisibility(View.GONE);
        mReasonRl.setVisibility(View.GONE);
        mRememberPwdLl.setVisibility(View.VISIBLE);
        mLoginBtn.setText("登录");
        bean = null;
    }

    @Override
    public void needApplyError(ApiException e) {
        loadingDialog.dismiss();
        // Error code "a001" shows the inline mToastTv message instead of a toast; any other code
        // shows the server message and hides that line.
        if ("a001".equals(e.getCode())) {
            mToastTv.setVisibility(View.VISIBLE);
        } else {
            Utils.shortToast(mContext, e.getMsg());
            mToastTv.setVisibility(View.GONE);
        }
    }

    /**
     * Null means login mode. A non-null bean whose isApply is true means the form is in apply
     * mode.
     */
    NeedApplyBean bean;

    @Override
    public void needApplySuc(NeedApplyBean bean, String loginName, String pwd) {
        this.bean = bean;
        mToastTv.setVisibility(View.GONE);
        // The loading dialog is closed only in the apply branch. In the login branch it stays open
        // until loginSuc or showToast closes it.
        if (bean.isApply()) {
            loadingDialog.dismiss();
            mPhoneTv.setVisibility(View.VISIBLE);
            mReasonRl.setVisibility(View.VISIBLE);
            mRememberPwdLl.setVisibility(View.GONE);
            mLoginBtn.setText("申请");
        } else {
            mPresent.login(loginName, pwd);
        }
    }
}
