/*
 * Base for screens that host support fragments, with the same lifecycle plumbing as BaseActivity.
 * onCreate builds the scan manager and presenter, pushes this activity onto the stack, registers
 * with EventBus, inflates and binds the layout, and prepares a loading dialog before calling
 * initBundleData. Scanning starts in onResume and stops in onPause, and each lifecycle step from
 * onStart on is forwarded to one optional listener. Unlike BaseActivity, it starts no scan service
 * and offers no ScanSuccess hook.
 */
package com.vallania.yjwl_inside.base;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.android.tu.loadingdialog.LoadingDialog;
import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.trello.rxlifecycle2.components.support.RxFragmentActivity;
import com.vallania.yjwl_inside.R;
import com.vallania.yjwl_inside.app.ActivityStackManager;
import com.vallania.yjwl_inside.scan.MobileUtil;
import com.vallania.yjwl_inside.scan.ScanManager;
import com.vallania.yjwl_inside.scan.VoyageLoadingPresenter;
import com.vallania.yjwl_inside.utils.LogUtils;
import com.vallania.yjwl_inside.utils.PreferencesService;
import com.vallania.yjwl_inside.utils.Utils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseFragmentActivity extends RxFragmentActivity {

    protected Context mContext;
    protected Unbinder unBinder;
    public ScanManager mScanManager;
    public VoyageLoadingPresenter mPresenter;
    public Gson gson;
    public LoadingDialog.Builder builder;
    public PreferencesService preferencesService;
    public LifeCycleListener mListener;
    public LoadingDialog loadingDialog;
    private String TAG = "BaseFragmentActivity";
    ActivityManager activityManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activityManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        mScanManager = new ScanManager(MobileUtil.getMobileModel());
        // mScanFinishReceiver has already been set by its field initializer when it is passed to
        // the presenter here.
        mPresenter = new VoyageLoadingPresenter(this,mScanManager,mScanFinishReceiver);
        gson = new Gson();
        //压栈
        ActivityStackManager.getManager().push(this);
        EventBus.getDefault().register(this);
        // Pan mode is set on the window before the layout loads; onStart later also passes
        // ADJUST_RESIZE to ImmersionBar's keyboard setup.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        //加载布局
        setContentView(getContentViewId());
        // The views exist now, so the bind below can find them. initBundleData runs last, so
        // subclasses see every field set.
        mContext = this;
        //绑定控件
        unBinder = ButterKnife.bind(this);
        preferencesService = PreferencesService.getInstence(this);
        builder = new LoadingDialog.Builder(this);
        loadingDialog = builder.create();

        //初始化参数
        initBundleData();


    }
    /**
     * Every scan broadcast reaching this receiver only shows a short toast, whichever screen
     * subclasses this activity.
     */
    BroadcastReceiver mScanFinishReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Utils.shortToast(context,"该页面不支持扫描");
        }
    };

    @Override
    protected void onStart() {
        super.onStart();
        // Read only for the log line; it takes the class name of the current task's top activity.
        String classActivity = activityManager.getRunningTasks(1).get(0).topActivity.
                getClassName();
        LogUtils.e("Now, onStart activity is " + classActivity);
        // The listener hears onStart before the status bar style below is applied. The colour here
        // is fixed white, not a field a subclass can change.
        if (mListener != null) {
            mListener.onStart();
        }
        //设置共同沉浸式样式
        ImmersionBar.with(this).fitsSystemWindows(true)
                .statusBarColor(R.color.colorWhite)
                .statusBarDarkFont(true)
                .keyboardEnable(true)
                .keyboardMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
                .flymeOSStatusBarFontColor(R.color.tabTextSelected)
                .init();
    }

    protected abstract int getContentViewId();

    //初始化参数
    protected abstract void initBundleData();

    @Override
    protected void onRestart() {
        super.onRestart();
        if (mListener != null) {
            mListener.onRestart();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Scanning is active only between onResume and onPause, so a screen in the background
        // stops listening.
        mPresenter.startScan();
        if (mListener != null) {
            mListener.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        mPresenter.endScan();
        if (mListener != null) {
            mListener.onPause();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (mListener != null) {
            mListener.onStop();
        }
        // Dismissed when the screen stops so no loading spinner stays up on a hidden screen.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // EventBus is released before the listener runs, the reverse of BaseActivity's order.
        EventBus.getDefault().unregister(this);
        if (mListener != null) {
            mListener.onDestroy();
        }
        if (unBinder != null) {
            unBinder.unbind();
        }
        ImmersionBar.with(this).destroy();
        //出栈
        ActivityStackManager.getManager().remove(this);
    }

    /**
     * One listener at a time; a later call replaces the earlier one.
     */
    public void setOnLifeCycleListener(LifeCycleListener lifeCycleListener) {
        this.mListener = lifeCycleListener;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginSuccess(String event) {
        onReLogin();
    }

    protected void onReLogin() {

    }

    public boolean isLogin() {
        return !TextUtils.isEmpty(preferencesService.getInfoByKey(preferencesService.token));
    }

    /**
     * The layout needs app_title_txt and app_title_left_btn. Unlike BaseActivity, the back button
     * here finishes without hiding the keyboard.
     */
    public void initTitle(String titleStr) {
        TextView titile = (TextView) findViewById(R.id.app_title_txt);
        titile.setText(titleStr);
        ImageView app_title_left_btn = (ImageView) findViewById(R.id.app_title_left_btn);
        app_title_left_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

}
