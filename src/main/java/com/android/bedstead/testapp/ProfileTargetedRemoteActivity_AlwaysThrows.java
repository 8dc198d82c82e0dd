/*
 * Sender used when cross-profile calls cannot run. It stores one message, and every activity
 * operation throws UnavailableProfileException carrying that message. Its ifAvailable() wrapper
 * turns those throws into silent returns or a caller-supplied default. timeout() changes nothing,
 * so chained calls behave like the other senders except that they always fail.
 */
package com.android.bedstead.testapp;

public final class ProfileTargetedRemoteActivity_AlwaysThrows implements
        com.android.bedstead.testapp.ProfileTargetedRemoteActivity_SingleSenderCanThrow {
    private final java.lang.String errorMessage;

    public ProfileTargetedRemoteActivity_AlwaysThrows(String errorMessage) {
        // Rejects a null message up front so every later exception has one.
        if (errorMessage == null) {
            throw new java.lang.NullPointerException();
        }
        this.errorMessage = errorMessage;
    }

    /**
     * Ignores the timeout and returns this, which keeps builder-style chains working since no call
     * here ever waits.
     */
    public ProfileTargetedRemoteActivity_AlwaysThrows timeout(long timeoutMilliseconds) {
/* No-op */
        return this;
    }

    public ProfileTargetedRemoteActivity_IfAvailable ifAvailable() {
        return new com.android.bedstead.testapp.ProfileTargetedRemoteActivity_IfAvailable(this);
    }

    /**
     * Thrown before any work, for every operation; the argument is never inspected.
     */
    public void finish(java.lang.String activityClassName) throws com.google.android.enterprise.connectedapps.exceptions.UnavailableProfileException {
        throw new com.google.android.enterprise.connectedapps.exceptions.UnavailableProfileException(errorMessage);
    }

    public void startActivity(java.lang.String activityClassName, android.content.Intent intent) throws com.google.android.enterprise.connectedapps.exceptions.UnavailableProfileException {
        throw new com.google.android.enterprise.connectedapps.exceptions.UnavailableProfileException(errorMessage);
    }

    public void startLockTask(java.lang.String activityClassName) throws com.google.android.enterprise.connectedapps.exceptions.UnavailableProfileException {
        throw new com.google.android.enterprise.connectedapps.exceptions.UnavailableProfileException(errorMessage);
    }

    /**
     * Never returns a value. Callers get a fallback only through ifAvailable(), whose isFinishing
     * returns the supplied default.
     */
    public boolean isFinishing(java.lang.String activityClassName) throws com.google.android.enterprise.connectedapps.exceptions.UnavailableProfileException {
        throw new com.google.android.enterprise.connectedapps.exceptions.UnavailableProfileException(errorMessage);
    }

    public void startActivity(java.lang.String activityClassName, android.content.Intent intent, android.os.Bundle options) throws com.google.android.enterprise.connectedapps.exceptions.UnavailableProfileException {
        throw new com.google.android.enterprise.connectedapps.exceptions.UnavailableProfileException(errorMessage);
    }

    public void stopLockTask(java.lang.String activityClassName) throws com.google.android.enterprise.connectedapps.exceptions.UnavailableProfileException {
        throw new com.google.android.enterprise.connectedapps.exceptions.UnavailableProfileException(errorMessage);
    }
}
