package com.android.bedstead.testapp;

import android.content.Context;
import android.content.IntentFilter;

/**
 * Cross-profile sender for {@link TestAppController}.
 *
 * This will run methods locally, not on the other side of profiles.
 *
 */
public final class ProfileTestAppController_CurrentProfile implements ProfileTestAppController_SingleSender, ProfileTestAppController_SingleSenderCanThrow {

    private final Context context;
    private final TestAppController crossProfileType;

    public ProfileTestAppController_CurrentProfile(
            Context context,
            TestAppController crossProfileType) {
        // The context is kept and passed to every call, because TestAppController takes it as its
        // first argument.
        this.context = context;
        this.crossProfileType = crossProfileType;
    }
    
    /**
     * Calls {@link TestAppController#registerReceiver(Context,long,IntentFilter)} on the
     * current profile.
     */
    @Override
    public void registerReceiver(long receiverId,
            IntentFilter intentFilter) {
        // Runs directly in this process, so UnavailableProfileException is never thrown, even
        // though this class also serves as a throwing sender.
        crossProfileType.registerReceiver(context, receiverId, intentFilter);
    }
    
    /**
     * Calls {@link TestAppController#unregisterReceiver(Context,long)} on the current profile.
     */
    @Override
    public void unregisterReceiver(long receiverId) {
        crossProfileType.unregisterReceiver(context, receiverId);
    }

    /**
     * The timeout has no effect on local calls; returns this sender.
     */
    @Override
    public ProfileTestAppController_CurrentProfile timeout(long timeout) {
        return this;
    }

    /**
     * Call the method or ignore it if the target is unavailable.
     */
    @Override
    public ProfileTestAppController_IfAvailable ifAvailable() {
        // Wrapping this sender changes nothing in practice, because local calls never throw
        // UnavailableProfileException.
        return new ProfileTestAppController_IfAvailable(this);
    }
}
