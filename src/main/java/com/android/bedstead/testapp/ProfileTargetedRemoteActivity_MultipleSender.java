package com.android.bedstead.testapp;

import android.content.Intent;
import android.os.Bundle;

import com.google.android.enterprise.connectedapps.Profile;

import java.util.Map;

/**
 * Cross-profile sender for {@link TargetedRemoteActivity}.
 *
 * This allows multiple profiles to be called at once (or in sequence) rather than just a single
 * profile.
 */
public interface ProfileTargetedRemoteActivity_MultipleSender {
    /**
     * Set the timeout for this call.
     *
     * <p>This is the amount of time to wait before throwing {@link
     * UnavailableProfileException} when waiting for a response from the other profile.
     *
     * <p>A timeout of {@code -1} signifies no timeout. This is the default behavior.
     *
     * <pre>{@code
     * recipient.timeout(3000).suppliers().delayedMethod(...);
     * }</pre>
     */
    ProfileTargetedRemoteActivity_MultipleSender timeout(long timeout);

    
    /**
     * Calls {@link TargetedRemoteActivity#finish(String)} on multiple other profiles. Ignores
     * exceptions.
     */
    void finish(String activityClassName);


    /**
     * Calls {@link TargetedRemoteActivity#startActivity(String,Intent)} on multiple other profiles. Ignores
     * exceptions.
     */
    void startActivity(String activityClassName, Intent intent);


    /**
     * Calls {@link TargetedRemoteActivity#startLockTask(String)} on multiple other profiles. Ignores
     * exceptions.
     */
    void startLockTask(String activityClassName);


    /**
     * Calls {@link TargetedRemoteActivity#isFinishing(String)} on multiple other profiles. Ignores
     * exceptions.
     */
    Map<Profile, Boolean> isFinishing(String activityClassName);


    /**
     * Calls {@link TargetedRemoteActivity#startActivity(String,Intent,Bundle)} on multiple other profiles. Ignores
     * exceptions.
     */
    void startActivity(String activityClassName, Intent intent, Bundle options);


    /**
     * Calls {@link TargetedRemoteActivity#stopLockTask(String)} on multiple other profiles. Ignores
     * exceptions.
     */
    void stopLockTask(String activityClassName);

    
}
