/*
 * Main screen that hosts three tabs (business, reports, settings) and does start-up work through
 * MainPresent. That work covers an update check, common parameters, and the current user's
 * organisation from the stored user info. A receiver for screen unlock updates the last-used time
 * and drops the application-wide organisation caches that are older than 24 hours. The presenter
 * calls back into getUpdateSuc, which may show an update dialog, and into
 * loadStartActivityImageUrl, which downloads the start-screen image when its URL changes. Activity
 * results are passed on to every fragment.
 */
package com.vallania.yjwl_inside.ui.main.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.text.TextUtils;

import butterknife.BindView;

import com.google.gson.Gson;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.vallania.yjwl_inside.R;
import com.vallania.yjwl_inside.app.YJApplication;
import com.vallania.yjwl_inside.base.BaseFragmentActivity;
import com.vallania.yjwl_inside.bean.AppUpdateInfo;
import com.vallania.yjwl_inside.bean.UserInfo;
import com.vallania.yjwl_inside.iface.main.IMainView;
import com.vallania.yjwl_inside.presenter.main.MainPresent;
import com.vallania.yjwl_inside.print.SharedPreferencesPrint;
import com.vallania.yjwl_inside.ui.main.fragment.HomeFragment;
import com.vallania.yjwl_inside.ui.main.fragment.SetFragment;
import com.vallania.yjwl_inside.ui.main.fragment.StatisticsFragment;
import com.vallania.yjwl_inside.utils.FileDownloadUtils;
import com.vallania.yjwl_inside.utils.LogUtils;
import com.vallania.yjwl_inside.utils.Utils;
import com.vallania.yjwl_inside.widget.MainNavigateTabBar;
import com.vallania.yjwl_inside.widget.UpdateDialog;

import java.io.File;
import java.util.Date;
import java.util.List;

// 主页
public class MainActivity extends BaseFragmentActivity implements IMainView {

    @BindView(R.id.mainTabBar)
    public MainNavigateTabBar mTabBarView;

    MainPresent mPresent;


    //监听手机屏幕状态
    private BroadcastReceiver mScreenOReceiver = new BroadcastReceiver() {
        // Fires on each unlock. Each of the five stored timestamps is read as epoch milliseconds,
        // and its matching static list on YJApplication is nulled once more than 24 whole hours
        // have passed. A missing value skips that cache. A non-numeric one makes Long.parseLong
        // throw.
        public void onReceive(final Context context, final Intent intent) {
            final String action = intent.getAction();
                if ("android.intent.action.USER_PRESENT".equals(action)) {
                    LogUtils.d("屏幕状态  ACTION_USER_PRESENT  更新使用时间");
                    mPresent.updateLastUsedTime();

                    String lastGetOrganTimeAllSt = preferencesService.getInfoByKey(preferencesService.lastGetOrganTimeAll);
                    String lastGetOrganTimeNotBusinessSt = preferencesService.getInfoByKey(preferencesService.lastGetOrganTimeNotBusiness);
                    String lastGetOrganTimeNotLockSt = preferencesService.getInfoByKey(preferencesService.lastGetOrganTimeNotLock);
                    String lastGetOrganTimeNotBusinessLockSt = preferencesService.getInfoByKey(preferencesService.lastGetOrganTimeNotBusinessLock);
                    String lastGetDriverOrg = preferencesService.getInfoByKey(preferencesService.lastGetDriverOrg);

                    long hours;
                    final long hour = 60 * 60 * 1000;

                    // 超过24小时则清空缓存的机构数据
                    if (!TextUtils.isEmpty(lastGetOrganTimeAllSt)) {
                        long lastTime = Long.parseLong(lastGetOrganTimeAllSt);
                        long diff = new Date().getTime() - lastTime;
                        // Integer division truncates the hours. For example, 24 h 59 min gives 24
                        // and keeps the cache, while 25 h gives 25 and clears it.
                        hours = diff / hour;
                        if (hours > 24) {
                            if (YJApplication.allOrgan != null) {
                                YJApplication.allOrgan = null;
                            }
                        }
                    }
                    if (!TextUtils.isEmpty(lastGetOrganTimeNotBusinessSt)) {
                        long lastTime = Long.parseLong(lastGetOrganTimeNotBusinessSt);
                        long diff = new Date().getTime() - lastTime;
                        hours = diff / hour;
                        if (hours > 24) {
                            if (YJApplication.notBusinessOrgan != null) {
                                YJApplication.notBusinessOrgan = null;
                            }
                        }
                    }
                    if (!TextUtils.isEmpty(lastGetOrganTimeNotLockSt)) {
                        long lastTime = Long.parseLong(lastGetOrganTimeNotLockSt);
                        long diff = new Date().getTime() - lastTime;
                        hours = diff / hour;
                        if (hours > 24) {
                            if (YJApplication.notLockOrgan != null) {
                                YJApplication.notLockOrgan = null;
                            }
                        }
                    }
                    if (!TextUtils.isEmpty(lastGetOrganTimeNotBusinessLockSt)) {
                        long lastTime = Long.parseLong(lastGetOrganTimeNotBusinessLockSt);
                        long diff = new Date().getTime() - lastTime;
                        hours = diff / hour;
                        if (hours > 24) {
                            if (YJApplication.notBusinessLockOrgan != null) {
                                YJApplication.notBusinessLockOrgan = null;
                            }
                        }
                    }
                    if (!TextUtils.isEmpty(lastGetDriverOrg)) {
                        long lastTime = Long.parseLong(lastGetDriverOrg);
                        long diff = new Date().getTime() - lastTime;
                        hours = diff / hour;
                        if (hours > 24) {
                            if (YJApplication.driverOrgList != null) {
                                YJApplication.driverOrgList = null;
                            }
                        }
                    }


                }
        }
    };
    private SharedPreferencesPrint mSharedPreferencesPrint = new SharedPreferencesPrint();

    @Override
    protected int getContentViewId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initBundleData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The tab bar receives the saved state, which is null on a first launch.
        mTabBarView.onRestoreInstanceState(savedInstanceState);

        mPresent = new MainPresent(this, this);

//        检测更新
        mPresent.getUpdate();

        mPresent.getCommonParams(null,true);

//         添加 primary tab
        mTabBarView.addTab(HomeFragment.class, new MainNavigateTabBar.TabParam(R.mipmap.icon_home_work_unchanged, R.mipmap.icon_home_work_changed, "业务模块"));
        mTabBarView.addTab(StatisticsFragment.class, new MainNavigateTabBar.TabParam(R.mipmap.icon_home_reports_unchanged, R.mipmap.icon_home_reports_changed, "统计报表"));
        mTabBarView.addTab(SetFragment.class, new MainNavigateTabBar.TabParam(R.mipmap.icon_home_setting_unchanged, R.mipmap.icon_home_setting_changed, "系统设置"));

        //监听屏幕状态
        IntentFilter userFilter = new IntentFilter();
        userFilter.addAction(Intent.ACTION_USER_PRESENT);
        // Paired with the unregisterReceiver call in onDestroy.
        mContext.registerReceiver(mScreenOReceiver,userFilter);

        // When no user info is stored, Gson returns null and the organisation lookup is skipped.
        UserInfo userInfo = new Gson().fromJson(preferencesService.getInfoByKey(preferencesService.userInfo),UserInfo.class);
        if (userInfo != null){
            mPresent.getOrganMe(userInfo.getOrgId());
        }

    }

    private UpdateDialog updateDialog;
    //更新提示框
    private void showUpdateDialog(AppUpdateInfo twoEntity, boolean mustUpdate) {
        // The cancel callback is empty, so dismissing the dialog has no extra effect here.
        updateDialog = new UpdateDialog(mContext).builder(twoEntity, mustUpdate, new UpdateDialog.OnCancelClick() {
            @Override
            public void cancelClick() {
            }
        });
        updateDialog.show();
    }

    private void checkUpdate(AppUpdateInfo twoEntity) {
        if (twoEntity != null) {
            // The key is the numeric sum of the server and installed version codes, made into a
            // string. For example, 12 and 10 give "22".
            String updateCode = (twoEntity.getVersionCode() + Utils.getVersionCode(mContext)) + "";
            if (!updateCode.equals(preferencesService.getUpdateCode())) {
                // A prompt appears only when the installed version is lower than the server's.
                if (Utils.getVersionCode(mContext) < twoEntity.getVersionCode()) {
                    if (twoEntity.isForceUpdate()) {
                        showUpdateDialog(twoEntity, true);
                    } else {
                        showUpdateDialog(twoEntity, false);
                        //不强制更新，则记录本次版本号
                        preferencesService.saveUpdateCode(updateCode);
                    }
                }
            }
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mScreenOReceiver != null) {
            unregisterReceiver(mScreenOReceiver);
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void showToast(String msg) {

    }

    @Override
    public void getUpdateSuc(AppUpdateInfo twoEntity) {
        checkUpdate(twoEntity);
    }

    @Override
    public void loadStartActivityImageUrl(String url) {

        String lastStartActivityImageUrl = preferencesService.getInfoByKey(preferencesService.lastStartActivityImageUrl);
        // A download starts when no URL is stored yet or the stored URL differs from the new one.
        if (!TextUtils.isEmpty(lastStartActivityImageUrl)) {

            if (!lastStartActivityImageUrl.equals(url)) {
                uploadImage(url);
            }
        } else {
            uploadImage(url);
        }
    }

    public void uploadImage(final String url) {

        // The image always goes to the same file name, so any old copy is deleted before the new
        // download.
        File file = new File(baseFolderSdcard() + "start_activity_url.png");
        if (file.exists()) {
            file.delete();
        }
        FileDownloadUtils.getInstance(mContext).startDownLoadFileSingle(url, baseFolderSdcard() + "start_activity_url.png", new FileDownloadUtils.FileDownLoaderCallBack() {
            @Override
            public void downLoadProgress(BaseDownloadTask task, int soFarBytes, int totalBytes) {

            }

            @Override
            public void downLoadCompleted(BaseDownloadTask task) {
                // The URL is saved only after the download completes, so a failed or cut-off
                // download is tried again next time.
                preferencesService.saveInfoByKey(url, preferencesService.lastStartActivityImageUrl);
            }

            @Override
            public void downLoadError(BaseDownloadTask task, Throwable e) {

            }
        });
    }


    //获取sdcard文件夹路径
    private String baseFolderSdcard() {

        String baseFolder;

        //判断sdcard是否挂载
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            baseFolder = Environment.getExternalStorageDirectory().toString()
                    + File.separator + "com.vallania.yjwl_inside" + File.separator;
        } else {
            //若无SDCARD , 则获取到内存目录
            baseFolder = mContext.getFilesDir().toString() + File.separator;
        }

        return baseFolder;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        //遍历所有Fragment 将回调传入 Fragment
        if (getSupportFragmentManager().getFragments() != null && getSupportFragmentManager().getFragments().size() > 0) {
            List<Fragment> fragmentList = getSupportFragmentManager().getFragments();
            // Each attached fragment gets every result, whichever of them started the request.
            for (Fragment mFragment : fragmentList) {
                mFragment.onActivityResult(requestCode, resultCode, data);
            }
        }
    }
}
