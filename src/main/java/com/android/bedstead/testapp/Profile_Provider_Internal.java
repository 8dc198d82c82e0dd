/*
 * Single process-wide entry point for calls that arrive from the other profile. call() picks the
 * receiving class by the type identifier and passes the method index, parameters and callback on
 * to it. providerClass() keeps one Provider per Context, so repeated calls for the same context
 * reach the same TestAppController and TargetedRemoteActivity and see the state that earlier calls
 * left.
 */
package com.android.bedstead.testapp;

import android.content.Context;
import android.os.Parcel;

import com.google.android.enterprise.connectedapps.ICrossProfileCallback;

import java.util.HashMap;
import java.util.Map;

/**
 * Where cross-profile calls arrive: hands each to the receiving class of its type, and keeps the
 * {@link Provider} of each context.
 */
public final class Profile_Provider_Internal {
    private static final Profile_Provider_Internal instance = new Profile_Provider_Internal();

    private final Map<Context, Provider> providers = new HashMap<>();

    private Profile_Provider_Internal() {}

    public static Profile_Provider_Internal instance() {
        return instance;
    }

    /** The Provider for the context, made on first use. */
    synchronized Provider providerClass(Context context) {
        // The lock guards the shared HashMap. Two distinct Context objects, such as an application
        // and a ContextWrapper around it, get separate Providers.
        return providers.computeIfAbsent(context, Provider::new);
    }

    /** Runs a call that arrived from another profile, chosen by type and method identifier. */
    public Parcel call(
            Context context,
            long crossProfileTypeIdentifier,
            int methodIdentifier,
            Parcel params,
            ICrossProfileCallback callback) {
        if (crossProfileTypeIdentifier == 5094117620427063040L) {
            return ProfileTestAppController_Internal.instance()
                    .call(context, methodIdentifier, params, callback);
        }
        if (crossProfileTypeIdentifier == 1322316839598635015L) {
            return ProfileTargetedRemoteActivity_Internal.instance()
                    .call(context, methodIdentifier, params, callback);
        }
        throw new IllegalArgumentException(
                "Invalid cross-profile type identifier" + crossProfileTypeIdentifier);
    }
}
