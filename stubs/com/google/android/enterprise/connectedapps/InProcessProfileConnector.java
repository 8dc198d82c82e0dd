package com.google.android.enterprise.connectedapps;

import android.content.Context;
import android.os.Parcel;

import com.google.android.enterprise.connectedapps.exceptions.UnavailableProfileException;

/**
 * Stand-in for the cross-profile library's connector, on a device with a single profile. This
 * process is the personal profile. The other (work) profile is served inside this process by the
 * receiving side handed in, with a Context of its own; handed none, it is unavailable.
 */
public final class InProcessProfileConnector implements ProfileConnector, CrossProfileSender {
    /** The other profile's entry point for cross-profile calls. */
    public interface Receiver {
        Parcel call(Context context, long crossProfileTypeIdentifier, int methodIdentifier,
                Parcel params, ICrossProfileCallback callback);
    }

    private final Context applicationContext;
    private final ConnectedAppsUtils utils;
    private final Receiver otherProfile;
    private final Context otherProfileContext;

    /**
     * @param primaryProfile {@link Profile#PERSONAL}, {@link Profile#WORK} or null for none
     * @param otherProfile the other profile's receiving side, or null when it is unavailable
     * @param otherProfileContext the Context that calls run with in the other profile
     */
    public InProcessProfileConnector(Context context, Profile primaryProfile,
            Receiver otherProfile, Context otherProfileContext) {
        this.applicationContext = context.getApplicationContext();
        this.utils = new ConnectedAppsUtils(primaryProfile);
        this.otherProfile = otherProfile;
        this.otherProfileContext = otherProfileContext;
    }

    @Override
    public Context applicationContext() {
        return applicationContext;
    }

    @Override
    public ConnectedAppsUtils utils() {
        return utils;
    }

    @Override
    public CrossProfileSender crossProfileSender() {
        return this;
    }

    /**
     * Copies params across as a hop between processes would, runs the call in the other profile
     * and copies the reply back. A reply that carries a value starts with a status int, which is
     * read off here, so that the caller reads the value itself.
     */
    @Override
    public Parcel call(long crossProfileTypeIdentifier, int methodIdentifier, Parcel params)
            throws UnavailableProfileException {
        if (otherProfile == null) {
            throw new UnavailableProfileException("The other profile is not available");
        }
        Parcel received = copy(params);
        // No callback is passed, so this stub cannot serve methods that the library answers
        // asynchronously through a callback.
        Parcel reply = otherProfile.call(otherProfileContext, crossProfileTypeIdentifier,
                methodIdentifier, received, /* callback= */ null);
        received.recycle();
        Parcel returned = copy(reply);
        reply.recycle();
        if (returned.dataAvail() > 0) {
            returned.readInt();
        }
        return returned;
    }

    private static Parcel copy(Parcel parcel) {
        byte[] bytes = parcel.marshall();
        Parcel copy = Parcel.obtain();
        copy.unmarshall(bytes, 0, bytes.length);
        copy.setDataPosition(0);
        return copy;
    }
}
