/*
 * Single sender for the profile the code is already running in. Each activity operation calls
 * straight through to the held TargetedRemoteActivity in this process, so results and runtime
 * exceptions come back directly and no UnavailableProfileException is declared. Because it
 * implements both sender interfaces, selectors can return it wherever a throwing sender is
 * expected.
 */
package com.android.bedstead.testapp;

public final class ProfileTargetedRemoteActivity_CurrentProfile implements com.android.bedstead.testapp.ProfileTargetedRemoteActivity_SingleSender,
        com.android.bedstead.testapp.ProfileTargetedRemoteActivity_SingleSenderCanThrow {
    private final android.content.Context context;
    /**
     * The local implementation that all six activity operations delegate to unchanged.
     */
    private final com.android.bedstead.testapp.TargetedRemoteActivity crossProfileType;

    public ProfileTargetedRemoteActivity_CurrentProfile(
            android.content.Context context,
            TargetedRemoteActivity crossProfileType) {
        this.context = context;
        this.crossProfileType = crossProfileType;
    }

    public void finish(java.lang.String activityClassName) {
        crossProfileType.finish(activityClassName);
    }

    public void startActivity(java.lang.String activityClassName, android.content.Intent intent) {
        crossProfileType.startActivity(activityClassName, intent);
    }

    public void startLockTask(java.lang.String activityClassName) {
        crossProfileType.startLockTask(activityClassName);
    }

    public boolean isFinishing(java.lang.String activityClassName) {
        return crossProfileType.isFinishing(activityClassName);
    }

    public void startActivity(java.lang.String activityClassName, android.content.Intent intent, android.os.Bundle options) {
        crossProfileType.startActivity(activityClassName, intent, options);
    }

    public void stopLockTask(java.lang.String activityClassName) {
        crossProfileType.stopLockTask(activityClassName);
    }

    /**
     * A direct call has no timeout to apply, so this returns this unchanged.
     */
    public ProfileTargetedRemoteActivity_CurrentProfile timeout(long timeoutMilliseconds) {
/* No-op */
        return this;
    }

    /**
     * The wrapper's catch blocks are not reached for this sender, since its methods declare no
     * UnavailableProfileException.
     */
    public ProfileTargetedRemoteActivity_IfAvailable ifAvailable() {
        return new com.android.bedstead.testapp.ProfileTargetedRemoteActivity_IfAvailable(this);
    }
}
