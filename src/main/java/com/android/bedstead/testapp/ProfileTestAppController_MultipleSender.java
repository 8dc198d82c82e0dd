package com.android.bedstead.testapp;

import android.content.IntentFilter;

/**
 * Cross-profile sender for {@link TestAppController}.
 *
 * This allows multiple profiles to be called at once (or in sequence) rather than just a single
 * profile.
 */
public interface ProfileTestAppController_MultipleSender {
    /**
     * Set the timeout for this call.
     *
     * <p>A timeout of {@code -1} signifies no timeout. This is the default behavior.
     */
    ProfileTestAppController_MultipleSender timeout(long timeout);

    /**
     * Calls {@link TestAppController#registerReceiver(Context,long,IntentFilter)} on multiple
     * profiles. Ignores exceptions.
     */
    void registerReceiver(long receiverId, IntentFilter intentFilter);

    /**
     * Calls {@link TestAppController#unregisterReceiver(Context,long)} on multiple profiles.
     * Ignores exceptions.
     */
    void unregisterReceiver(long receiverId);
}
