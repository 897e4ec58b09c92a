package com.vallania.yjwl_inside.app;

import android.app.Activity;

import com.vallania.yjwl_inside.ui.main.activity.LoginActivity;

import java.util.Stack;

/**
 * The screens that are open, in the order they were created: the base activities push themselves
 * in onCreate and remove themselves in onDestroy.
 */
public class ActivityStackManager {

    private static ActivityStackManager mInstance;
    private final Stack<Activity> mActivityStack = new Stack<>();

    public static synchronized ActivityStackManager getManager() {
        if (mInstance == null) {
            mInstance = new ActivityStackManager();
        }
        return mInstance;
    }

    public void push(Activity activity) {
        mActivityStack.push(activity);
    }

    public void remove(Activity activity) {
        mActivityStack.remove(activity);
    }

    /**
     * The screen created last, or null when none is open.
     */
    public Activity peek() {
        return mActivityStack.isEmpty() ? null : mActivityStack.peek();
    }

    /**
     * Finishes every open screen of that class.
     */
    public void finishOneActivity(Class<?> cls) {
        for (Activity activity : new Stack<Activity>() {{ addAll(mActivityStack); }}) {
            if (activity.getClass().equals(cls)) {
                finish(activity);
            }
        }
    }

    public void finishAllActivity() {
        for (Activity activity : new Stack<Activity>() {{ addAll(mActivityStack); }}) {
            finish(activity);
        }
    }

    public void finishAllActivityExceptLoginActivity() {
        for (Activity activity : new Stack<Activity>() {{ addAll(mActivityStack); }}) {
            if (!(activity instanceof LoginActivity)) {
                finish(activity);
            }
        }
    }

    private void finish(Activity activity) {
        mActivityStack.remove(activity);
        if (!activity.isFinishing()) {
            activity.finish();
        }
    }
}
