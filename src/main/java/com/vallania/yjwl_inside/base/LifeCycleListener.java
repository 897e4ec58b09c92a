package com.vallania.yjwl_inside.base;

import android.os.Bundle;

/**
 * What a host screen (BaseActivity, BaseFragmentActivity) forwards of its lifecycle to its
 * presenter.
 */
public interface LifeCycleListener {

    void onCreate(Bundle savedInstanceState);

    void onStart();

    void onRestart();

    void onResume();

    void onPause();

    void onStop();

    void onDestroy();
}
