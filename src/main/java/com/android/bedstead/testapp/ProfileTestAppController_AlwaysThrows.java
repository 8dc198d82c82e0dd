package com.android.bedstead.testapp;

import android.content.IntentFilter;

import com.google.android.enterprise.connectedapps.exceptions.UnavailableProfileException;

/**
 * Cross-profile sender for {@link TestAppController}.
 *
 * Every call throws an {@link UnavailableProfileException} with the given error message.
 */
public final class ProfileTestAppController_AlwaysThrows implements ProfileTestAppController_SingleSenderCanThrow {

    private final String errorMessage;

    public ProfileTestAppController_AlwaysThrows(String errorMessage) {
        // Rejected at construction, so every exception thrown later carries a non-null message.
        if (errorMessage == null) {
            throw new NullPointerException();
        }
        this.errorMessage = errorMessage;
    }

    /**
     * The timeout is ignored; returns this sender.
     */
    @Override
    public ProfileTestAppController_AlwaysThrows timeout(long timeout) {
        // No call ever leaves this process, so a timeout has nothing to bound.
        return this;
    }
    
    /**
     * Returns a wrapper that ignores the {@link UnavailableProfileException}.
     */
    @Override
    public ProfileTestAppController_IfAvailable ifAvailable() {
        // Through this wrapper every call becomes a no-op, since each one throws only
        // UnavailableProfileException.
        return new ProfileTestAppController_IfAvailable(this);
    }
    
    /**
     * Throws an {@link UnavailableProfileException}.
     */
    @Override
    public void registerReceiver(long receiverId,
            IntentFilter intentFilter) throws UnavailableProfileException {
        // Thrown before the arguments are used, so the filter is never examined, even when null.
        throw new UnavailableProfileException(errorMessage);
    }
    
    /**
     * Throws an {@link UnavailableProfileException}.
     */
    @Override
    public void unregisterReceiver(long receiverId) throws UnavailableProfileException {
        throw new UnavailableProfileException(errorMessage);
    }
    
}
