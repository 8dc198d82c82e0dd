/*
 * Keeps a map from activity class name to the most recently created instance of that class, filled
 * and emptied by lifecycle callbacks registered in the constructor. finish, isFinishing and the
 * lock-task calls look their activity up in that map. startActivity goes through the context
 * instead and does not touch the map, so an activity it starts is seen only once something creates
 * it.
 */
package com.android.bedstead.testapp;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

/**
 * Starts this app's activities and acts on the running ones, named by class. Which activities run
 * is learnt from the application's activity lifecycle callbacks.
 */
public final class TargetedRemoteActivity {
    private final Context context;
    private final Map<String, Activity> runningActivities = new HashMap<>();

    public TargetedRemoteActivity(Context context) {
        this.context = context;
        ((Application) context.getApplicationContext()).registerActivityLifecycleCallbacks(
                new Application.ActivityLifecycleCallbacks() {
                    @Override
                    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                        // A second activity of the same class replaces the first here, so the
                        // name-based calls then act on the newest instance.
                        runningActivities.put(activity.getClass().getName(), activity);
                    }

                    @Override
                    public void onActivityDestroyed(Activity activity) {
                        // The two-argument remove drops the entry only while it still maps to this
                        // instance. If A1 is replaced by A2 and A1 is destroyed later, A2 stays
                        // tracked.
                        runningActivities.remove(activity.getClass().getName(), activity);
                    }

                    @Override
                    public void onActivityStarted(Activity activity) {}

                    @Override
                    public void onActivityResumed(Activity activity) {}

                    @Override
                    public void onActivityPaused(Activity activity) {}

                    @Override
                    public void onActivityStopped(Activity activity) {}

                    @Override
                    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {}
                });
    }

    public void startActivity(String activityClassName, Intent intent) {
        startActivity(activityClassName, intent, /* options= */ null);
    }

    /** Starts the named activity of this app with the intent and options. */
    public void startActivity(String activityClassName, Intent intent, Bundle options) {
        // Started from an application context, so the activity needs a task of its own.
        Intent activityIntent = new Intent(intent).setClassName(context, activityClassName)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(activityIntent, options);
    }

    public void finish(String activityClassName) {
        // A class name with no created and not yet destroyed activity gives null from the map, and
        // calling on it throws NullPointerException; the same holds for the three methods below.
        runningActivities.get(activityClassName).finish();
    }

    public boolean isFinishing(String activityClassName) {
        return runningActivities.get(activityClassName).isFinishing();
    }

    public void startLockTask(String activityClassName) {
        runningActivities.get(activityClassName).startLockTask();
    }

    public void stopLockTask(String activityClassName) {
        runningActivities.get(activityClassName).stopLockTask();
    }
}
