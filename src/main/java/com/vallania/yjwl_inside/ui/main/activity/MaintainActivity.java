/*
 * Shows the maintenance layout and reads no intent data. Back goes through ActivityStackManager to
 * finish all tracked activities rather than just this one.
 */
package com.vallania.yjwl_inside.ui.main.activity;

import com.vallania.yjwl_inside.R;
import com.vallania.yjwl_inside.app.ActivityStackManager;
import com.vallania.yjwl_inside.base.BaseActivity;

/**
 * 系统维护页面，返回键退出应用
 */

public class MaintainActivity extends BaseActivity {
    @Override
    protected int getContentViewId() {
        return R.layout.activity_maintain;
    }

    @Override
    protected void initBundleData() {

    }

    @Override
    public void onBackPressed() {
        ActivityStackManager.getManager().finishAllActivity();

    }

}
