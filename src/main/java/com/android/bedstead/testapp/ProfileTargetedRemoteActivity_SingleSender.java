package com.android.bedstead.testapp;

import android.content.Intent;
import android.os.Bundle;

/**
 * Cross-profile sender for {@link TargetedRemoteActivity}.
 *
 * This will run methods on the other side of profiles, or locally.
 */
public interface ProfileTargetedRemoteActivity_SingleSender {
    /**
     * Instructs a remote Activity to finish.
     */
    void finish(String activityClassName);

    /**
     * Instructs a remote Activity to start
     * using an {@link Intent}. You can add URI information to the
     * Intent before passing it to this method.
     */
    void startActivity(String activityClassName, Intent intent);

    /**
     * Instructs a remote Activity to start in
     * lock task mode.
     */
    void startLockTask(String activityClassName);

    /**
     * Call to find out if a remote Activity is waiting to finish.
     */
    boolean isFinishing(String activityClassName);

    /**
     * Instructs a remote Activity to start
     * using an {@link Intent}. You can add URI information to the
     * Intent before passing it to this method.
     *
     * @see #startActivity(String,Intent)
     */
    void startActivity(String activityClassName, Intent intent, Bundle options);

    /**
     * Instructs a remote Activity to stop running in
     * lock task mode.
     */
    void stopLockTask(String activityClassName);

    
}
