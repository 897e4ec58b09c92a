/*
 * Base for the app's fragments. onCreateView inflates the subclass layout, registers with
 * EventBus, binds views and creates a loading dialog, then calls initAllMembersView. onDestroyView
 * undoes the EventBus and binding steps, and any String event on EventBus calls onReLogin.
 */
package com.vallania.yjwl_inside.base;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.android.tu.loadingdialog.LoadingDialog;
import com.vallania.yjwl_inside.utils.LogUtils;
import com.vallania.yjwl_inside.utils.PreferencesService;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseFragment extends Fragment {

    protected Unbinder unBinder;
    protected Context context;
    public PreferencesService preferencesService;
    public LoadingDialog loadingDialog;
    public LoadingDialog.Builder builder;
    //页面布局
    protected View mRootView;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set in onCreate, which runs before onCreateView, so initAllMembersView and isLogin can
        // already use it.
        preferencesService = PreferencesService.getInstence(getContext());

    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtils.e("Now, onStart activity is " + this.getClass().getSimpleName());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        mRootView = inflater.inflate(getContentViewId(), container, false);
        // Registration follows the view's lifetime, matching the unregister in onDestroyView, so a
        // recreated view registers again only after the old one was torn down.
        EventBus.getDefault().register(this);
        //绑定控件
        unBinder = ButterKnife.bind(this, mRootView);
        builder = new LoadingDialog.Builder(getContext());
        loadingDialog = builder.create();
        // context stays null until the first onCreateView.
        context = getActivity();
        //初始化参数
        initAllMembersView(savedInstanceState);
        return mRootView;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginSuccess(String event) {
        onReLogin();
    }

    protected void onReLogin() {

    }

    public abstract int getContentViewId();

    //初始化参数
    protected abstract void initAllMembersView(Bundle savedInstanceState);

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        if (unBinder != null) {
            unBinder.unbind();
        }
    }

    /**
     * True only when the stored token is neither null nor empty.
     */
    public boolean isLogin() {
        return !TextUtils.isEmpty(preferencesService.getInfoByKey(preferencesService.token));
    }

    public static final int CAMERA = 101;
    public static final int READ_EXTERNAL_STORAGE = 102;
    public static final int WRITE_EXTERNAL_STORAGE = 100;
}
