/*
 * Carries each receiver call to the other profile. The bundler of
 * ProfileTestAppController_Internal writes the arguments into a Parcel, which goes through the
 * connector's cross-profile sender under a type identifier and a method index; both parcels are
 * recycled afterwards. The type identifier is the same one that Profile_Provider_Internal.call
 * routes to ProfileTestAppController_Internal on the receiving side, so the two must change
 * together. A missing connector is rejected when the sender is built, and ifAvailable() wraps this
 * sender so that an unavailable profile is ignored.
 */
package com.android.bedstead.testapp;

import android.content.IntentFilter;
import android.os.Parcel;

import com.google.android.enterprise.connectedapps.ProfileConnector;
import com.google.android.enterprise.connectedapps.exceptions.UnavailableProfileException;
import com.google.android.enterprise.connectedapps.internal.BundlerType;

/**
 * Cross-profile sender for {@link TestAppController}.
 *
 * This will run methods on the other side of profiles, not locally.
 *
 * This should not be used directly, but instead the {@link TestAppController} interface should be
 * run from {@link ProfileTestAppController#other()}.
 */
public final class ProfileTestAppController_OtherProfile implements ProfileTestAppController_SingleSenderCanThrow {

    private final ProfileConnector connector;
    /**
     * -1 means no timeout. timeout() only stores the new value and returns this sender for
     * chaining.
     */
    private long timeout = -1;

    public ProfileTestAppController_OtherProfile(ProfileConnector connector) {
        // Failing here, rather than on the first call, keeps a null connector from ever reaching
        // crossProfileSender().
        if (connector == null) {
            throw new NullPointerException();
        }
        this.connector = connector;
    }

    /**
     * Set the timeout for this call.
     *
     * <p>A timeout of {@code -1} signifies no timeout. This is the default.
     */
    @Override
    public ProfileTestAppController_OtherProfile timeout(long timeout) {
        this.timeout = timeout;
        return this;
    }

    /**
     * Call the method or ignore it if the target is unavailable.
     */
    @Override
    public ProfileTestAppController_IfAvailable ifAvailable() {
        // The wrapper is handed this sender itself, not a copy, so it shares this sender's
        // connector and timeout field.
        return new ProfileTestAppController_IfAvailable(this);
    }

    /**
     * Calls {@link TestAppController#registerReceiver(Context,long,IntentFilter)} on the other
     * profile.
     *
     * @throws UnavailableProfileException   if the other profile is not currently
     *     available.
     */
    @Override
    public void registerReceiver(long receiverId, IntentFilter intentFilter) throws UnavailableProfileException {
        // The receiver id goes before the filter, as ProfileTestAppController_Internal reads them.
        ProfileTestAppController_Internal internalCrossProfileClass = ProfileTestAppController_Internal.instance();
        Parcel params = Parcel.obtain();
        internalCrossProfileClass.bundler().writeToParcel(params, receiverId, BundlerType.of("long"), 0);
        internalCrossProfileClass.bundler().writeToParcel(params, intentFilter, BundlerType.of("android.content.IntentFilter"), 0);
        // Index 0 is registerReceiver in the receiver's table.
        Parcel returnParcel = connector.crossProfileSender().call(
                5094117620427063040L, 0, params);
        // The request came from Parcel's pool, and the reply is not read because registerReceiver
        // returns nothing, so both are recycled as soon as the call returns.
        params.recycle();
        returnParcel.recycle();
    }

    /**
     * Calls {@link TestAppController#unregisterReceiver(Context,long)} on the other profile.
     *
     * @throws UnavailableProfileException   if the other profile is not currently
     *     available.
     */
    @Override
    public void unregisterReceiver(long receiverId) throws UnavailableProfileException {
        ProfileTestAppController_Internal internalCrossProfileClass = ProfileTestAppController_Internal.instance();
        Parcel params = Parcel.obtain();
        // Only the id travels, so it must equal the id that was given to registerReceiver for the
        // same receiver.
        internalCrossProfileClass.bundler().writeToParcel(params, receiverId, BundlerType.of("long"), 0);
        // Index 1 is unregisterReceiver in the receiver's table.
        Parcel returnParcel = connector.crossProfileSender().call(
                5094117620427063040L, 1, params);
        params.recycle();
        returnParcel.recycle();
    }
}
