package com.android.bedstead.testapp;

import android.content.IntentFilter;

import com.google.android.enterprise.connectedapps.exceptions.UnavailableProfileException;

/**
 * Cross-profile sender for {@link TestAppController}.
 *
 * This will run methods on the other side of profiles, or locally.
 */
public interface ProfileTestAppController_SingleSenderCanThrow {
    /**
     * Set the timeout for this call.
     *
     * <p>This is the amount of time to wait before throwing an {@link
     * UnavailableProfileException} when waiting for a response from the other profile.
     *
     * <p>A timeout of {@code -1} signifies no timeout. This is the default behavior.
     */
    ProfileTestAppController_SingleSenderCanThrow timeout(long timeout);

    /**
     * Call the method or ignore it if the target is not available.
     */
    ProfileTestAppController_IfAvailable ifAvailable();

    /**
     * Registers a receiver for the filter, kept under the given id.
     *
     * @throws UnavailableProfileException   if the other profile is not currently
     *     available.
     */
    void registerReceiver(long receiverId, IntentFilter intentFilter)
            throws UnavailableProfileException;

    /**
     * Unregisters the receiver kept under the given id.
     *
     * @throws UnavailableProfileException   if the other profile is not currently
     *     available.
     */
    void unregisterReceiver(long receiverId) throws UnavailableProfileException;
}
