package com.android.bedstead.testapp;

import android.content.IntentFilter;

import com.google.android.enterprise.connectedapps.exceptions.UnavailableProfileException;

/** Cross-profile version of {@link TestAppController}. */
public final class ProfileTestAppController_IfAvailable {
    private final ProfileTestAppController_SingleSenderCanThrow singleSenderCanThrow;

    public ProfileTestAppController_IfAvailable(
        ProfileTestAppController_SingleSenderCanThrow singleSenderCanThrow) {
        // The sender is not checked for null, so a null one fails on the first call.
        this.singleSenderCanThrow = singleSenderCanThrow;
    }

    /**
     * Calls {@link TestAppController#registerReceiver(Context,long,IntentFilter)} through the
     * wrapped sender, ignoring an unavailable profile.
     */
    public void registerReceiver(long receiverId, IntentFilter intentFilter) {
        try {
            // Only UnavailableProfileException is swallowed. Any other exception from the wrapped
            // sender still reaches the caller.
            singleSenderCanThrow.registerReceiver(receiverId, intentFilter);
        } catch (UnavailableProfileException ignored) {
        }
    }

    /**
     * Calls {@link TestAppController#unregisterReceiver(Context,long)} through the wrapped sender,
     * ignoring an unavailable profile.
     */
    public void unregisterReceiver(long receiverId) {
        try {
            singleSenderCanThrow.unregisterReceiver(receiverId);
        } catch (UnavailableProfileException ignored) {
        }
    }

}
