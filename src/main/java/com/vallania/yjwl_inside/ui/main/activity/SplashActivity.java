/*
 * Startup screen that asks for five permissions one after another and then either opens the login
 * screen or tries a token login. The order is location, write storage, read storage, phone state,
 * then camera. Each @NeedsPermission method runs once its permission is held and starts the next
 * check through SplashActivityPermissionsDispatcher. An ordinary denial of any of them finishes
 * the activity, and a "never ask again" denial shows a dialog leading to the app's settings page.
 * loginSuc stores the login data, starts WebsocketService if isLogin() holds and opens
 * MainActivity, while showToast lets the user restart the whole chain from location or quit.
 */
package com.vallania.yjwl_inside.ui.main.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.widget.ImageView;

import butterknife.BindView;

import com.squareup.picasso.Picasso;
import com.vallania.yjwl_inside.R;
import com.vallania.yjwl_inside.base.BaseFragmentActivity;
import com.vallania.yjwl_inside.bean.UserInfo;
import com.vallania.yjwl_inside.iface.main.ISplashView;
import com.vallania.yjwl_inside.presenter.main.SplashPresent;
import com.vallania.yjwl_inside.service.WebsocketService;
import com.vallania.yjwl_inside.utils.Utils;

import java.io.File;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.RuntimePermissions;

@RuntimePermissions
public class SplashActivity extends BaseFragmentActivity implements ISplashView {
    @BindView(R.id.splash_content_image)
    ImageView mContentImage;

    /**
     * Created in onCreate with this activity as both the context and the view it reports back to.
     */
    SplashPresent mPresent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPresent = new SplashPresent(this, this);
        // Only the first link of the chain is started here; each later link is started from the
        // previous link's granted method.
        SplashActivityPermissionsDispatcher.requestLocationWithPermissionCheck(this);
        // An optional image in the base folder; if the file is absent, the image view keeps
        // whatever the layout gives it.
        File file = new File(baseFolderSdcard() + "start_activity_url.png");
        if (file.exists()) {
            Picasso.with(mContext).load(file).into(mContentImage);
        }
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_splash;
    }

    @Override
    protected void initBundleData() {

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Last link of the chain, reached only after all five permissions are held.
     */
    @NeedsPermission(Manifest.permission.CAMERA)
    public void requestCamera() {
        // With no stored login the user goes to LoginActivity and the splash is closed; otherwise
        // the presenter attempts a login with the stored token.
        if (!Utils.isLogin(preferencesService)) {
            startActivity(new Intent(mContext, LoginActivity.class));
            finish();
        } else {
            mPresent.loginByToken();
        }
    }

    /**
     * Each of these middle links does nothing itself except move on to the next permission check.
     */
    @NeedsPermission(Manifest.permission.ACCESS_FINE_LOCATION)
    public void requestLocation() {
        SplashActivityPermissionsDispatcher.requestWriteWithPermissionCheck(this);
    }

    @NeedsPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    public void requestWrite() {
        SplashActivityPermissionsDispatcher.requestReadWithPermissionCheck(this);
    }

    @NeedsPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
    public void requestRead() {
        SplashActivityPermissionsDispatcher.requestPhoneWithPermissionCheck(this);
    }

    @NeedsPermission(Manifest.permission.READ_PHONE_STATE)
    public void requestPhone() {
        SplashActivityPermissionsDispatcher.requestCameraWithPermissionCheck(this);
    }


    /**
     * Every ordinary denial ends the splash screen, so the app does not go on with any of the five
     * missing.
     */
    @OnPermissionDenied(Manifest.permission.CAMERA)
    public void cameraDenied() {
        finish();
    }

    @OnPermissionDenied(Manifest.permission.ACCESS_FINE_LOCATION)
    public void locationDenied() {
        finish();
    }

    @OnPermissionDenied(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    public void writeDenied() {
        finish();
    }

    @OnPermissionDenied(Manifest.permission.READ_EXTERNAL_STORAGE)
    public void readDenied() {
        finish();
    }

    @OnPermissionDenied(Manifest.permission.READ_PHONE_STATE)
    public void phoneDenied() {
        finish();
    }

    /**
     * Every "never ask again" case ends in the same dialog, since the system will no longer show
     * its own prompt for that permission.
     */
    @OnNeverAskAgain(Manifest.permission.CAMERA)
    public void cameraNeverAsk() {
        showRequestDialog();
    }

    @OnNeverAskAgain(Manifest.permission.ACCESS_FINE_LOCATION)
    public void locationNeverAsk() {
        showRequestDialog();
    }

    @OnNeverAskAgain(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    public void writeNeverAsk() {
        showRequestDialog();
    }

    @OnNeverAskAgain(Manifest.permission.READ_EXTERNAL_STORAGE)
    public void readNeverAsk() {
        showRequestDialog();
    }

    @OnNeverAskAgain(Manifest.permission.READ_PHONE_STATE)
    public void phoneNeverAsk() {
        showRequestDialog();
    }

    /**
     * Both buttons finish the activity; "去设置" first opens this app's details page in system
     * settings.
     */
    public void showRequestDialog() {
        new AlertDialog.Builder(this)
                .setTitle("提示")
                .setMessage("您可以去设置界面手动授予权限")
                .setNegativeButton("去设置", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        // A "package" URI holding this app's package name selects its details page
                        // for ACTION_APPLICATION_DETAILS_SETTINGS.
                        Uri uri = Uri.fromParts("package", mContext.getPackageName(), null);
                        intent.setData(uri);
                        startActivity(intent);
                        finish();
                    }
                })
                .setPositiveButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                })
                .create()
                .show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The dispatcher maps the request code to the granted, denied or never-ask method of that
        // step.
        SplashActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @Override
    public void loginSuc(String response) {
        // The token and the raw response string are saved with preferencesService.token and
        // preferencesService.userInfo as keys before isLogin() is checked below.
        UserInfo userInfo = gson.fromJson(response.toString(), UserInfo.class);
        preferencesService.saveInfoByKey(userInfo.getToken(), preferencesService.token);
        preferencesService.saveInfoByKey(response, preferencesService.userInfo);
        //如果已经登录，就启动service
        if (isLogin()) {
            Intent intent = new Intent(this, WebsocketService.class);
            startService(intent);
        }

        Intent intent = new Intent(mContext, MainActivity.class);
        // The parsed UserInfo goes along as an extra, so MainActivity does not have to parse the
        // response again.
        intent.putExtra("userInfo", userInfo);
        startActivity(intent);

        finish();
    }

    @Override
    public void showLoading() {
        loadingDialog.show();
    }

    @Override
    public void showToast(String msg) {
        // Closes the dialog shown by showLoading before the message dialog; "确定" restarts the
        // permission chain from location and "取消" closes the splash.
        loadingDialog.dismiss();
        new com.vallania.yjwl_inside.widget.AlertDialog(mContext).builder().setMsg(msg)
                .setPositiveButton("确定", view -> SplashActivityPermissionsDispatcher.requestLocationWithPermissionCheck(SplashActivity.this))
                .setNegativeButton("取消", view -> SplashActivity.this.finish())
                .show();
    }
    /**
     * The returned path always ends in a separator, so callers append a bare file name. With
     * mounted media it is <external>/com.vallania.yjwl_inside/, otherwise the internal files
     * directory.
     */
    private String baseFolderSdcard(){
        String _BASE_FOLDER_SDCARD;
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            _BASE_FOLDER_SDCARD = Environment.getExternalStorageDirectory().toString() + File.separator + "com.vallania.yjwl_inside" + File.separator;
        } else {//如果SD卡不存在使用内置储存
            _BASE_FOLDER_SDCARD = mContext.getFilesDir().toString() + File.separator;
        }
       return _BASE_FOLDER_SDCARD;
    }
}
