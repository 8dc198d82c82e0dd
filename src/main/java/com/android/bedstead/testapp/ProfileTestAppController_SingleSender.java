package com.android.bedstead.testapp;

import android.content.IntentFilter;

/**
 * Cross-profile sender for {@link TestAppController}.
 *
 * This will run methods on the other side of profiles, or locally.
 */
public interface ProfileTestAppController_SingleSender {
    /**
     * Registers a receiver for the filter, kept under the given id.
     */
    void registerReceiver(long receiverId, IntentFilter intentFilter);

    /**
     * Unregisters the receiver kept under the given id.
     */
    void unregisterReceiver(long receiverId);
}
