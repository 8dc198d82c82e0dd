/*
 * Wraps a sender that may throw UnavailableProfileException and exposes the same operations
 * without the checked exception. Void operations swallow the failure and return as if they had
 * completed, and isFinishing returns a caller-supplied default. Any other exception still
 * propagates.
 */
package com.android.bedstead.testapp;

public final class ProfileTargetedRemoteActivity_IfAvailable {
    /**
     * Any sender implementing the throwing interface, such as the current-profile, other-profile
     * or always-throwing sender. A null here surfaces as NullPointerException on the first call.
     */
    private final com.android.bedstead.testapp.ProfileTargetedRemoteActivity_SingleSenderCanThrow
            singleSenderCanThrow;

    public ProfileTargetedRemoteActivity_IfAvailable(
            com.android.bedstead.testapp.ProfileTargetedRemoteActivity_SingleSenderCanThrow
            singleSenderCanThrow) {
        this.singleSenderCanThrow = singleSenderCanThrow;
    }

    public void finish(java.lang.String activityClassName) {
        try {
            singleSenderCanThrow.finish(activityClassName);
        } catch (com.google.android.enterprise.connectedapps.exceptions.UnavailableProfileException
                ignored) {
            // An unreachable profile is treated as success: the call is silently dropped, so
            // callers cannot tell whether the activity was finished.
            return;
        }
    }

    public void startActivity(java.lang.String activityClassName, android.content.Intent intent) {
        try {
            singleSenderCanThrow.startActivity(activityClassName, intent);
        } catch (com.google.android.enterprise.connectedapps.exceptions.UnavailableProfileException
                ignored) {
            return;
        }
    }

    public void startLockTask(java.lang.String activityClassName) {
        try {
            singleSenderCanThrow.startLockTask(activityClassName);
        } catch (com.google.android.enterprise.connectedapps.exceptions.UnavailableProfileException
                ignored) {
            return;
        }
    }

    /**
     * The extra defaultReturn parameter is the value returned when the profile is unavailable. For
     * example, isFinishing(name, true) on the always-throwing sender used before O always gives
     * true.
     */
    public boolean isFinishing(java.lang.String activityClassName, boolean defaultReturn) {
        try {
            return singleSenderCanThrow.isFinishing(activityClassName);
        } catch (com.google.android.enterprise.connectedapps.exceptions.UnavailableProfileException
                e) {
            return defaultReturn;
        }
    }

    public void startActivity(java.lang.String activityClassName, android.content.Intent intent, android.os.Bundle options) {
        try {
            singleSenderCanThrow.startActivity(activityClassName, intent, options);
        } catch (com.google.android.enterprise.connectedapps.exceptions.UnavailableProfileException
                ignored) {
            return;
        }
    }

    public void stopLockTask(java.lang.String activityClassName) {
        try {
            singleSenderCanThrow.stopLockTask(activityClassName);
        } catch (com.google.android.enterprise.connectedapps.exceptions.UnavailableProfileException
                ignored) {
            return;
        }
    }
}
