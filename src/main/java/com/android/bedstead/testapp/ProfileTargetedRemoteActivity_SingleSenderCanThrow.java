package com.android.bedstead.testapp;

import android.content.Intent;
import android.os.Bundle;

import com.google.android.enterprise.connectedapps.exceptions.UnavailableProfileException;

/**
 * Cross-profile sender for {@link TargetedRemoteActivity}.
 *
 * This will run methods on the other side of profiles, or locally.
 */
public interface ProfileTargetedRemoteActivity_SingleSenderCanThrow {
    /**
     * Set the timeout for this call.
     *
     * <p>This is the amount of time to wait before throwing an {@link
     * UnavailableProfileException} when waiting for a response from the other profile.
     *
     * <p>A timeout of {@code -1} signifies no timeout. This is the default behavior.
     *
     * <pre>{@code
     * recipient.timeout(3000).suppliers().delayedMethod(...);
     * }</pre>
     */
    ProfileTargetedRemoteActivity_SingleSenderCanThrow timeout(long timeout);

      /**
       * Call the method or ignore it if the target is not available.
       *
       * <p>This is equivalent to autoboxing the final return value and returning {@code null} when the
       * target profile is not currently available.
       *
       * <pre>{@code
       * recipient.ifAvailable().suppliers().calculateSum(1, 3);
       * }</pre>
       */
      ProfileTargetedRemoteActivity_IfAvailable ifAvailable();
    /**
     * Instructs a remote Activity to finish.
     * 
     * @throws UnavailableProfileException   if the other profile is not currently
     *     available.
     * 
     */
    void finish(String activityClassName) throws UnavailableProfileException;

    /**
     * Instructs a remote Activity to start
     * using an {@link Intent}. You can add URI information to the
     * Intent before passing it to this method.
     * 
     * @throws UnavailableProfileException   if the other profile is not currently
     *     available.
     * 
     */
    void startActivity(String activityClassName, Intent intent) throws UnavailableProfileException;

    /**
     * Instructs a remote Activity to start in
     * lock task mode.
     * 
     * @throws UnavailableProfileException   if the other profile is not currently
     *     available.
     * 
     */
    void startLockTask(String activityClassName) throws UnavailableProfileException;

    /**
     * Call to find out if a remote Activity is waiting to finish.
     * 
     * @throws UnavailableProfileException   if the other profile is not currently
     *     available.
     * 
     */
    boolean isFinishing(String activityClassName) throws UnavailableProfileException;

    /**
     * Instructs a remote Activity to start
     * using an {@link Intent}. You can add URI information to the
     * Intent before passing it to this method.
     *
     * @see #startActivity(String,Intent)
     * @throws UnavailableProfileException   if the other profile is not currently
     *     available.
     * 
     */
    void startActivity(String activityClassName, Intent intent, Bundle options) throws UnavailableProfileException;

    /**
     * Instructs a remote Activity to stop running in
     * lock task mode.
     * 
     * @throws UnavailableProfileException   if the other profile is not currently
     *     available.
     * 
     */
    void stopLockTask(String activityClassName) throws UnavailableProfileException;

    
}
