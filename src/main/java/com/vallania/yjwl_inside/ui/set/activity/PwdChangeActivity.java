/*
 * Lets the user change the login password. The confirm button checks the three password fields
 * locally, then passes the new and old passwords to PwdChangePresent, which reports back through
 * the IPwordChangeView callbacks at the bottom. The intent flag "firstLogin" replaces the back
 * arrow with a sign-out text, and its confirmation dialog asks the presenter to log out. Both
 * success callbacks open LoginActivity and finish this screen; logout also clears the stored user
 * info and stops WebsocketService.
 */
package com.vallania.yjwl_inside.ui.set.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.vallania.yjwl_inside.R;
import com.vallania.yjwl_inside.base.BaseActivity;
import com.vallania.yjwl_inside.iface.set.IPwordChangeView;
import com.vallania.yjwl_inside.presenter.set.PwdChangePresent;
import com.vallania.yjwl_inside.service.WebsocketService;
import com.vallania.yjwl_inside.ui.main.activity.LoginActivity;
import com.vallania.yjwl_inside.utils.KeyBoardUtils;
import com.vallania.yjwl_inside.utils.Utils;
import com.vallania.yjwl_inside.widget.AlertDialog;
import com.vallania.yjwl_inside.widget.PwdEditText;

public class PwdChangeActivity extends BaseActivity implements IPwordChangeView {


  @BindView(R.id.change_pwd_old_ed)
  PwdEditText mOldpwdEd ;
  @BindView(R.id.change_pwd_new_ed)
  PwdEditText mNewPwdEd ;
  @BindView(R.id.change_pwd_confirm_ed)
  PwdEditText mConfirmPwdEd ;
    @BindView(R.id.app_title_left_btn)
    ImageView app_title_left_btn;
    @BindView(R.id.setting_signOut)
    TextView setting_signOut;
  PwdChangePresent mPresent;
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
      initTitle("修改登录密码");
      // The presenter is created once here and used by every click below; both constructor
      // arguments are this activity.
      mPresent = new PwdChangePresent(this, this);
  }

  @Override
  protected int getContentViewId() {
    return R.layout.activity_pwd_change;
  }

  @Override
  protected void initBundleData() {
    // When the extra is absent, false is used. With it true, the user cannot go back and can only
    // sign out.
    if (getIntent().getBooleanExtra("firstLogin",false)){
        app_title_left_btn.setVisibility(View.GONE);
        setting_signOut.setVisibility(View.VISIBLE);
    }else {
        setting_signOut.setVisibility(View.GONE);
        app_title_left_btn.setVisibility(View.VISIBLE);
    }
  }

  @OnClick({R.id.change_pwd_confirm_btn,R.id.setting_signOut})
  public void onClick(View v){
    switch (v.getId()){
      case R.id.change_pwd_confirm_btn:
        KeyBoardUtils.hideSoftInput(mContext); //隐藏软键盘
        String  newPass = mNewPwdEd.getText().toString();
        String oldPass = mOldpwdEd.getText().toString();
        String  confirmPass = mConfirmPwdEd.getText().toString();
        // The checks run in this order and stop at the first failure, so at most one toast shows.
        // For example, old "a1" and new "a1" stop at the equality check before the confirm field
        // is checked.
        if (TextUtils.isEmpty(oldPass)){
          Utils.shortToast(this,"请输入原登录密码");
          return;
        }
        if (TextUtils.isEmpty(newPass)){
          Utils.shortToast(this,"请输入新登录密码");
          return;
        }

        if (oldPass.equals (newPass)){
          Utils.shortToast(this,"新密码不能与原密码相同");
          return;
        }
        if (TextUtils.isEmpty(confirmPass)){
          Utils.shortToast(this,"请再次输入新密码");
          return;
        }
        if (!newPass.equals(confirmPass)){
          Utils.shortToast(this,"再次输入密码不一致");
          return;
        }

        // The arguments go new first and old second, the reverse of the order the fields were read
        // above.
        mPresent.changePassWord(newPass,oldPass);

        break;


      case R.id.setting_signOut:
          AlertDialog dialog = new AlertDialog(PwdChangeActivity.this).builder();

        dialog.setMsg("确定要退出登录？")
          .setPositiveButton("确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              // This only runs after the user taps the dialog's positive button; the negative
              // button just closes the dialog.
              mPresent.logout();
            }
          })
          .setNegativeButton("取消").show();

        break;
    }
  }

  @Override
  public void logoutSuccess() {
      preferencesService.clearUserInfo();
      loadingDialog.dismiss();
      // Stops WebsocketService with an explicit intent naming that class, then replaces this
      // screen with LoginActivity.
      Intent bindIntent = new Intent(PwdChangeActivity.this, WebsocketService.class);
      stopService(bindIntent);
      Intent intent = new Intent(this,LoginActivity.class);
      startActivity(intent);
      this.finish();
      }

  @Override
  public void showLoading() {
      loadingDialog.show();
  }

  @Override
  public void showToast(String msg) {
      Utils.shortToast(mContext,msg);
      loadingDialog.dismiss();
  }

  @Override
  public void changePassSuccess() {
      loadingDialog.dismiss();
      Utils.shortToast(mContext,"修改成功");
      // Writes an empty string under the key held in preferencesService.loginPwd before going back
      // to login.
      preferencesService.saveInfoByKey("",preferencesService.loginPwd);
      Intent intent = new Intent(mContext,LoginActivity.class);
      startActivity(intent);
      finish();
  }
}
