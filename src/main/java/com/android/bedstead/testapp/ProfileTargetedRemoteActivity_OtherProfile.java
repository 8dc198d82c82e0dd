package com.android.bedstead.testapp;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;

import com.google.android.enterprise.connectedapps.ProfileConnector;
import com.google.android.enterprise.connectedapps.exceptions.UnavailableProfileException;
import com.google.android.enterprise.connectedapps.internal.BundlerType;

/**
 * Cross-profile sender for {@link TargetedRemoteActivity}.
 *
 * This will run methods on the other side of profiles, not locally.
 *
 * This should not be used directly, but instead the {@link TargetedRemoteActivity} interface should be
 * run from {@link ProfileTargetedRemoteActivity#other()}.
 */
public final class ProfileTargetedRemoteActivity_OtherProfile implements ProfileTargetedRemoteActivity_SingleSenderCanThrow {

    /**
     * Required. The constructor rejects null, so the failure shows up at construction rather than
     * on the first call.
     */
    private final ProfileConnector connector;
    /**
     * -1 means no timeout. timeout() only stores the new value and returns this sender for
     * chaining.
     */
    private long timeout = -1;


    public ProfileTargetedRemoteActivity_OtherProfile(ProfileConnector connector) {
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
    public ProfileTargetedRemoteActivity_OtherProfile timeout(long timeout) {
        this.timeout = timeout;
        return this;
    }

    /**
     * Call the method or ignore it if the target is unavailable.
     *
     * <p>This is equivalent to autoboxing the final return value and returning {@code null} when
     * the target profile is not currently available.
     *
     * <pre>{@code
     * recipient.ifAvailable().anApp().calculateSum(1, 3);
     * }</pre>
     */
    @Override
    public ProfileTargetedRemoteActivity_IfAvailable ifAvailable() {
        return new ProfileTargetedRemoteActivity_IfAvailable(this);
    }
    
    /**
     * Calls {@link TargetedRemoteActivity#finish(String)} on the other profile.
     * 
     * @throws UnavailableProfileException   if the other profile is not currently
     *     available.
     * 
     */
    @Override
    public void finish(String activityClassName) throws UnavailableProfileException {
        // Arguments are written in parameter order. ProfileTargetedRemoteActivity_Internal reads
        // them back in the same order, so the two must change together.
        ProfileTargetedRemoteActivity_Internal internalCrossProfileClass = ProfileTargetedRemoteActivity_Internal.instance();
        Parcel params = Parcel.obtain();
        internalCrossProfileClass.bundler().writeToParcel(params, activityClassName, BundlerType.of("java.lang.String"), 0);
        // The same long is passed by every method of this class. The int is the method's index in
        // ProfileTargetedRemoteActivity_Internal's table, and finish is 0.
        Parcel returnParcel = connector.crossProfileSender().call(
                1322316839598635015L, 0, params);
        // Both parcels come from the pool and go back to it once the reply is no longer needed.
        params.recycle();
        returnParcel.recycle();
    }
    
    /**
     * Calls {@link TargetedRemoteActivity#startActivity(String,Intent)} on the other profile.
     * 
     * @throws UnavailableProfileException   if the other profile is not currently
     *     available.
     * 
     */
    @Override
    public void startActivity(String activityClassName, Intent intent) throws UnavailableProfileException {
        ProfileTargetedRemoteActivity_Internal internalCrossProfileClass = ProfileTargetedRemoteActivity_Internal.instance();
        Parcel params = Parcel.obtain();
        internalCrossProfileClass.bundler().writeToParcel(params, activityClassName, BundlerType.of("java.lang.String"), 0);
        internalCrossProfileClass.bundler().writeToParcel(params, intent, BundlerType.of("android.content.Intent"), 0);
        // Index 3 is the two-argument startActivity. Index 2 belongs to the overload that also
        // takes options.
        Parcel returnParcel = connector.crossProfileSender().call(
                1322316839598635015L, 3, params);
        params.recycle();
        returnParcel.recycle();
    }
    
    /**
     * Calls {@link TargetedRemoteActivity#startLockTask(String)} on the other profile.
     * 
     * @throws UnavailableProfileException   if the other profile is not currently
     *     available.
     * 
     */
    @Override
    public void startLockTask(String activityClassName) throws UnavailableProfileException {
        ProfileTargetedRemoteActivity_Internal internalCrossProfileClass = ProfileTargetedRemoteActivity_Internal.instance();
        Parcel params = Parcel.obtain();
        internalCrossProfileClass.bundler().writeToParcel(params, activityClassName, BundlerType.of("java.lang.String"), 0);
        // Index 4 is startLockTask in the receiver's table.
        Parcel returnParcel = connector.crossProfileSender().call(
                1322316839598635015L, 4, params);
        params.recycle();
        returnParcel.recycle();
    }
    
    /**
     * Calls {@link TargetedRemoteActivity#isFinishing(String)} on the other profile.
     * 
     * @throws UnavailableProfileException   if the other profile is not currently
     *     available.
     * 
     */
    @Override
    public boolean isFinishing(String activityClassName) throws UnavailableProfileException {
        ProfileTargetedRemoteActivity_Internal internalCrossProfileClass = ProfileTargetedRemoteActivity_Internal.instance();
        Parcel params = Parcel.obtain();
        internalCrossProfileClass.bundler().writeToParcel(params, activityClassName, BundlerType.of("java.lang.String"), 0);
        // Index 1 is isFinishing in the receiver's table.
        Parcel returnParcel = connector.crossProfileSender().call(
                1322316839598635015L, 1, params);
        params.recycle();
        // The boolean is read before the reply is recycled, because a recycled parcel can be
        // handed out again.
        boolean returnValue = (boolean) internalCrossProfileClass.bundler().readFromParcel(returnParcel, BundlerType.of("boolean"));
        returnParcel.recycle();
        return returnValue;
    }
    
    /**
     * Calls {@link TargetedRemoteActivity#startActivity(String,Intent,Bundle)} on the other profile.
     * 
     * @throws UnavailableProfileException   if the other profile is not currently
     *     available.
     * 
     */
    @Override
    public void startActivity(String activityClassName, Intent intent, Bundle options) throws UnavailableProfileException {
        ProfileTargetedRemoteActivity_Internal internalCrossProfileClass = ProfileTargetedRemoteActivity_Internal.instance();
        Parcel params = Parcel.obtain();
        internalCrossProfileClass.bundler().writeToParcel(params, activityClassName, BundlerType.of("java.lang.String"), 0);
        internalCrossProfileClass.bundler().writeToParcel(params, intent, BundlerType.of("android.content.Intent"), 0);
        // Options go third, after the intent, matching the receiver's read order.
        internalCrossProfileClass.bundler().writeToParcel(params, options, BundlerType.of("android.os.Bundle"), 0);
        Parcel returnParcel = connector.crossProfileSender().call(
                1322316839598635015L, 2, params);
        params.recycle();
        returnParcel.recycle();
    }
    
    /**
     * Calls {@link TargetedRemoteActivity#stopLockTask(String)} on the other profile.
     * 
     * @throws UnavailableProfileException   if the other profile is not currently
     *     available.
     * 
     */
    @Override
    public void stopLockTask(String activityClassName) throws UnavailableProfileException {
        ProfileTargetedRemoteActivity_Internal internalCrossProfileClass = ProfileTargetedRemoteActivity_Internal.instance();
        Parcel params = Parcel.obtain();
        internalCrossProfileClass.bundler().writeToParcel(params, activityClassName, BundlerType.of("java.lang.String"), 0);
        // Index 5 is stopLockTask in the receiver's table.
        Parcel returnParcel = connector.crossProfileSender().call(
                1322316839598635015L, 5, params);
        params.recycle();
        returnParcel.recycle();
    }
    
}
