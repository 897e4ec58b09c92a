/*
 * Base for the app's scanner-aware screens. onCreate builds the scan manager and presenter,
 * registers with EventBus and the activity stack, inflates and binds the subclass layout, and
 * prepares a non-cancelable loading dialog before handing off to initBundleData. The presenter
 * starts scanning in onResume and stops it in onPause. Each lifecycle step is forwarded to a
 * single optional LifeCycleListener, which BasePresenter installs on itself. Scan results arrive
 * through mScanFinishReceiver, any String posted on EventBus triggers onReLogin, and onDestroy
 * undoes the EventBus, stack, binding and status bar setup.
 */
package com.vallania.yjwl_inside.base;

import android.app.Activity;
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
import com.qs.service.ScanService;
import com.trello.rxlifecycle2.components.RxActivity;
import com.vallania.yjwl_inside.R;
import com.vallania.yjwl_inside.app.ActivityStackManager;
import com.vallania.yjwl_inside.scan.MobileUtil;
import com.vallania.yjwl_inside.scan.ScanManager;
import com.vallania.yjwl_inside.scan.VoyageLoadingPresenter;
import com.vallania.yjwl_inside.ui.main.activity.CheckArrivalActivity;
import com.vallania.yjwl_inside.ui.main.activity.DePartSureActivity;
import com.vallania.yjwl_inside.ui.main.activity.SignAssignDelivererActivity;
import com.vallania.yjwl_inside.ui.main.activity.SignScanActivity;
import com.vallania.yjwl_inside.ui.main.activity.TakeTransportActivity;
import com.vallania.yjwl_inside.ui.main.activity.UnloadManagerActivity;
import com.vallania.yjwl_inside.utils.LogUtils;
import com.vallania.yjwl_inside.utils.PreferencesService;
import com.vallania.yjwl_inside.utils.Utils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseActivity extends RxActivity {

    protected Context mContext;
    /**
     * Applied as the status bar colour in onStart, so a subclass must change it before then, for
     * example in initBundleData.
     */
    protected int mStatusBarColorId = R.color.colorWhite;
    protected Unbinder unBinder;
    /**
     * Holds one listener only; each setOnLifeCycleListener call replaces the previous one.
     */
    public LifeCycleListener lifeCycleListener;
    public Gson gson;
    public PreferencesService preferencesService;
    public LoadingDialog.Builder builder;
    public LoadingDialog loadingDialog;
    public ScanManager mScanManager;
    public VoyageLoadingPresenter mPresenter;
    ActivityManager activityManager;

    public void setOnLifeCycleListener(LifeCycleListener lifeCycleListener) {
        this.lifeCycleListener = lifeCycleListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        activityManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        //获取当前对象
        mContext = this;
        String mobile = MobileUtil.getMobileModel();
        mScanManager = new ScanManager(mobile);
        // The scan service is started only on the PDA401 model; every other model just gets a
        // ScanManager built from its model string.
        if ("PDA401".equals(mobile)) {
            Intent intent = new Intent(mContext, ScanService.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startService(intent);
        }
        // mScanFinishReceiver is set by its field initializer, so it already exists here. The
        // presenter must exist before onResume and onPause, which call startScan and endScan on
        // it.
        mPresenter = new VoyageLoadingPresenter(this,mScanManager,mScanFinishReceiver);
        gson = new Gson();

        // Fires only if a listener was set before this point; a listener set later, for example
        // from initBundleData, misses this call.
        if (lifeCycleListener != null) {
            lifeCycleListener.onCreate(savedInstanceState);
        }
        EventBus.getDefault().register(this);
        //压栈
        ActivityStackManager.getManager().push(this);
        // 加载布局
        setContentView(getContentViewId());
        preferencesService = PreferencesService.getInstence(this);
        //绑定控件
        unBinder = ButterKnife.bind(this);
        // The dialog cannot be dismissed by back press or outside taps, so only an explicit
        // dismiss or onStop closes it. initBundleData runs after this, so subclasses can rely on
        // bound views, gson, preferencesService and loadingDialog all being ready.
        builder = new LoadingDialog.Builder(this);
        builder.setCancelable(false);
        builder.setCancelOutside(false);
        loadingDialog = builder.create();
        //初始化参数
        initBundleData();
    }
    BroadcastReceiver mScanFinishReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A scan broadcast goes to ScanSuccess only when the context passed in is one of the
            // six listed screens; on any other screen a short toast is shown instead.
            if (context instanceof DePartSureActivity || context instanceof UnloadManagerActivity
                    || context instanceof CheckArrivalActivity ||
                    context instanceof SignScanActivity || context instanceof TakeTransportActivity ||
                    context instanceof SignAssignDelivererActivity) {
                ScanSuccess();
            } else {
                Utils.shortToast(context,"该页面不支持扫描");
            }
        }
    };

    protected abstract int getContentViewId();

    //初始化参数
    protected abstract void initBundleData();

    /**
     * Empty by default, so a listed screen that does not override it ignores the scan.
     */
    public void ScanSuccess() {
    }

    @Override
    protected void onPause() {
        super.onPause();
        mPresenter.endScan();
        if (lifeCycleListener != null) {
            lifeCycleListener.onPause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        mPresenter.startScan();
        if (lifeCycleListener != null) {
            lifeCycleListener.onResume();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Used only for the log line below; it reads the class name of the top activity in the
        // current task.
        String classActivity = activityManager.getRunningTasks(1).get(0).topActivity.
                getClassName();
        LogUtils.e("Now, onStart activity is " + classActivity);
        if (lifeCycleListener != null) {
            lifeCycleListener.onStart();
        }
        // Re-applied on every start, so the status bar colour follows the current
        // mStatusBarColorId.
        initImmersionBar();
    }

    /**
     * The layout must contain app_title_txt and app_title_left_btn, or findViewById returns null
     * and the calls below throw. The back button hides the keyboard before finishing.
     */
    public void initTitle(String titleStr) {
        TextView titile = (TextView) findViewById(R.id.app_title_txt);
        titile.setText(titleStr);
        ImageView app_title_left_btn = (ImageView) findViewById(R.id.app_title_left_btn);
        app_title_left_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.hideKeyboard((Activity) mContext);
                finish();
            }
        });
    }

    private void initImmersionBar() {
        //设置共同沉浸式样式
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(mStatusBarColorId).navigationBarColor(R.color.colorBlack).statusBarDarkFont(true).keyboardEnable(true).keyboardMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
                .flymeOSStatusBarFontColor(R.color.tabTextSelected).init();

    }

    /**
     * EventBus delivers every posted String here on the main thread, whatever its content; the
     * text itself is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginSuccess(String event) {
        onReLogin();
    }

    protected void onReLogin() {

    }

    @Override
    protected void onRestart() {
        super.onRestart();
        if (lifeCycleListener != null) {
            lifeCycleListener.onRestart();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (lifeCycleListener != null) {
            lifeCycleListener.onStop();
        }
        // Dismissed when the screen stops so a loading spinner does not stay up on a hidden
        // screen.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A BasePresenter listener clears its weak view and activity references here.
        if (lifeCycleListener != null) {
            lifeCycleListener.onDestroy();
        }
        if (unBinder != null) {
            unBinder.unbind();
        }
        // Pairs with the register call in onCreate; without it EventBus would keep holding this
        // activity.
        EventBus.getDefault().unregister(this);
        ImmersionBar.with(this).destroy();
        //出栈
        ActivityStackManager.getManager().remove(this);
    }

    /**
     * TextUtils.isEmpty treats both null and an empty string as not logged in.
     */
    public boolean isLogin() {
        return !TextUtils.isEmpty(preferencesService.getInfoByKey(preferencesService.token));
    }

}
