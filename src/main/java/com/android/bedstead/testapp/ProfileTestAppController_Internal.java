/*
 * Receives TestAppController calls from another profile. The call method selects a runner by
 * integer identifier. The runner reads its arguments from params with
 * ProfileTestAppController_Bundler, runs the method on the instance supplied by the profile
 * provider for the given context, and returns a new reply Parcel. The local context is passed
 * through as the method's first argument, so it never travels in the Parcel.
 */
package com.android.bedstead.testapp;

import android.content.Context;
import android.content.IntentFilter;
import android.os.Parcel;

import com.google.android.enterprise.connectedapps.ICrossProfileCallback;
import com.google.android.enterprise.connectedapps.internal.Bundler;
import com.google.android.enterprise.connectedapps.internal.BundlerType;
import com.google.android.enterprise.connectedapps.internal.MethodRunner;

/**
 * Receives cross-profile calls for {@link TestAppController} and runs them on the local
 * instance, selected by method identifier.
 */
public final class ProfileTestAppController_Internal {
    private static final ProfileTestAppController_Internal instance = new ProfileTestAppController_Internal();
    private static final Bundler bundler = new ProfileTestAppController_Bundler();
    
    private ProfileTestAppController_Internal() {}
    
    TestAppController crossProfileType(Context context) {
        return Profile_Provider_Internal.instance().providerClass(context).provideTestAppController();
    }
    Bundler bundler() {
        return bundler;
    }
    static ProfileTestAppController_Internal instance() {
        return instance;
    }
    
    /**
     * Identifiers are array indices: registerReceiver is 0 and unregisterReceiver is 1. Reordering
     * the entries changes which method an identifier reaches.
     */
    private MethodRunner[] methods = {
        this::registerReceiver, this::unregisterReceiver
    };

    private Parcel registerReceiver(
            Context context,
            Parcel params,
            ICrossProfileCallback callback) {
        Parcel returnParcel = Parcel.obtain();
        // The receiver id comes first and the IntentFilter second, matching the order they were
        // written. The bundler returns a boxed Long, which this cast unboxes.
        long receiverId = (long) bundler.readFromParcel(params, BundlerType.of("long"));
        IntentFilter intentFilter = (IntentFilter) bundler.readFromParcel(params, BundlerType.of("android.content.IntentFilter"));
        crossProfileType(context).registerReceiver(context, receiverId, intentFilter);
        return returnParcel;
    }
    private Parcel unregisterReceiver(
            Context context,
            Parcel params,
            ICrossProfileCallback callback) {
        Parcel returnParcel = Parcel.obtain();
        long receiverId = (long) bundler.readFromParcel(params, BundlerType.of("long"));
        crossProfileType(context).unregisterReceiver(context, receiverId);
        // The reply stays empty because both methods return void.
        return returnParcel;
    }

    /** Invoke a method with the provided {@code methodIdentifier}. */
    public Parcel call(
            Context context,
            int methodIdentifier,
            Parcel params,
            ICrossProfileCallback callback) {
        // Identifiers 0 and 1 are valid; 2 or more throws IllegalArgumentException before any
        // array access.
        if (methodIdentifier >= methods.length) {
            throw new IllegalArgumentException("Invalid method identifier" + methodIdentifier);
        }
        return methods[methodIdentifier].call(context, params, callback);
    }

}
