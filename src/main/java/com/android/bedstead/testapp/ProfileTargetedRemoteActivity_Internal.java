/*
 * Dispatches incoming cross-profile calls for TargetedRemoteActivity. The call method picks a
 * runner from the methods array by its integer identifier. The runner unpacks its arguments from
 * the params Parcel with the shared bundler, invokes the matching method on the instance obtained
 * from the profile provider, and hands back a freshly obtained reply Parcel.
 * ProfileTargetedRemoteActivity_OtherProfile writes arguments in the same order and passes these
 * array positions as identifiers, so both classes must change together.
 */
package com.android.bedstead.testapp;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;

import com.google.android.enterprise.connectedapps.ICrossProfileCallback;
import com.google.android.enterprise.connectedapps.internal.Bundler;
import com.google.android.enterprise.connectedapps.internal.BundlerType;
import com.google.android.enterprise.connectedapps.internal.MethodRunner;

/**
 * Receives cross-profile calls for {@link TargetedRemoteActivity} and runs them on the local
 * instance, selected by method identifier.
 */
public final class ProfileTargetedRemoteActivity_Internal {
    /**
     * Single shared dispatcher. The constructor is private, so instance() is the only way to reach
     * it.
     */
    private static final ProfileTargetedRemoteActivity_Internal instance = new ProfileTargetedRemoteActivity_Internal();
    /**
     * One bundler serves both sides: reading parameters here, and writing them in the sender,
     * which fetches it through bundler().
     */
    private static final Bundler bundler = new ProfileTargetedRemoteActivity_Bundler();
    
    private ProfileTargetedRemoteActivity_Internal() {}
    
    /**
     * Resolves the target object through the provider with the caller's context on every call,
     * rather than holding a reference.
     */
    TargetedRemoteActivity crossProfileType(Context context) {
        return Profile_Provider_Internal.instance().providerClass(context).provideTargetedRemoteActivity();
    }
    Bundler bundler() {
        return bundler;
    }
    static ProfileTargetedRemoteActivity_Internal instance() {
        return instance;
    }
    
    /**
     * Array position is the wire identifier: finish 0, isFinishing 1, startActivity with options
     * 2, startActivity 3, startLockTask 4, stopLockTask 5. These match the numbers the sender
     * passes, so inserting or reordering entries redirects existing identifiers to different
     * methods.
     */
    private MethodRunner[] methods = {
        this::finish, this::isFinishing, this::startActivityWithOptions, this::startActivity, this::startLockTask, this::stopLockTask
    };

    private Parcel finish(
            Context context,
            Parcel params,
            ICrossProfileCallback callback) {
        Parcel returnParcel = Parcel.obtain();
        String activityClassName = (String) bundler.readFromParcel(params, BundlerType.of("java.lang.String"));
        crossProfileType(context).finish(activityClassName);
        return returnParcel;
    }
    private Parcel startActivity(
            Context context,
            Parcel params,
            ICrossProfileCallback callback) {
        Parcel returnParcel = Parcel.obtain();
        String activityClassName = (String) bundler.readFromParcel(params, BundlerType.of("java.lang.String"));
        // Arguments must be read in the order the sender wrote them, name first and then the
        // Intent. Swapping the reads would cast the wrong value.
        Intent intent = (Intent) bundler.readFromParcel(params, BundlerType.of("android.content.Intent"));
        crossProfileType(context).startActivity(activityClassName, intent);
        return returnParcel;
    }
    private Parcel startLockTask(
            Context context,
            Parcel params,
            ICrossProfileCallback callback) {
        Parcel returnParcel = Parcel.obtain();
        String activityClassName = (String) bundler.readFromParcel(params, BundlerType.of("java.lang.String"));
        crossProfileType(context).startLockTask(activityClassName);
        return returnParcel;
    }
    private Parcel isFinishing(
            Context context,
            Parcel params,
            ICrossProfileCallback callback) {
        Parcel returnParcel = Parcel.obtain();
        String activityClassName = (String) bundler.readFromParcel(params, BundlerType.of("java.lang.String"));
        boolean returnValue = crossProfileType(context).isFinishing(activityClassName);
        // The reply carries an int 0 followed by the boolean. The void runners leave their reply
        // Parcel empty.
        returnParcel.writeInt(0);
        bundler.writeToParcel(returnParcel, returnValue, BundlerType.of("boolean"), 0);
        return returnParcel;
    }
    private Parcel startActivityWithOptions(
            Context context,
            Parcel params,
            ICrossProfileCallback callback) {
        Parcel returnParcel = Parcel.obtain();
        String activityClassName = (String) bundler.readFromParcel(params, BundlerType.of("java.lang.String"));
        Intent intent = (Intent) bundler.readFromParcel(params, BundlerType.of("android.content.Intent"));
        // Three values are read in write order: name, Intent, then the Bundle of options. This
        // runner sits at index 2, while the two-argument form is at index 3.
        Bundle options = (Bundle) bundler.readFromParcel(params, BundlerType.of("android.os.Bundle"));
        crossProfileType(context).startActivity(activityClassName, intent, options);
        return returnParcel;
    }
    private Parcel stopLockTask(
            Context context,
            Parcel params,
            ICrossProfileCallback callback) {
        Parcel returnParcel = Parcel.obtain();
        String activityClassName = (String) bundler.readFromParcel(params, BundlerType.of("java.lang.String"));
        crossProfileType(context).stopLockTask(activityClassName);
        return returnParcel;
    }

    /** Invoke a method with the provided {@code methodIdentifier}. */
    public Parcel call(
            Context context,
            int methodIdentifier,
            Parcel params,
            ICrossProfileCallback callback) {
        // Only the upper bound is checked here. With six runners, identifier 6 throws
        // IllegalArgumentException, while 0 to 5 each reach a runner.
        if (methodIdentifier >= methods.length) {
            throw new IllegalArgumentException("Invalid method identifier" + methodIdentifier);
        }
        return methods[methodIdentifier].call(context, params, callback);
    }

}
