/*
 * Launcher entry point that forwards to an activity and then closes itself, so it never stays on
 * the back stack.
 */
package com.vallania.yjwl_inside.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.vallania.yjwl_inside.app.ActivityStackManager;
import com.vallania.yjwl_inside.ui.main.activity.MainActivity;

public class StartActivity extends Activity {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent mainIntent = new Intent();
        mainIntent.addCategory(Intent.CATEGORY_LAUNCHER);
        // With an empty activity stack, opens the main screen. Otherwise it reopens a new instance
        // of the class of the top stacked activity.
        if (ActivityStackManager.getManager().peek() == null) {
            mainIntent.setClass(this, MainActivity.class);
        } else {
            mainIntent.setClass(this, ActivityStackManager.getManager().peek().getClass());
        }
        mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        startActivity(mainIntent);
        // Finishing right after the start call removes this entry screen from the task.
        this.finish();
    }
}
