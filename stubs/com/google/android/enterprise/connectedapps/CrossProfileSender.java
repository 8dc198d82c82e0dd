package com.google.android.enterprise.connectedapps;

import android.os.Parcel;

import com.google.android.enterprise.connectedapps.exceptions.UnavailableProfileException;

/** Stand-in for the cross-profile library's sender, which carries a call to the other profile. */
public interface CrossProfileSender {
    /**
     * Runs the method {@code methodIdentifier} of the type {@code crossProfileTypeIdentifier} in
     * the other profile and returns its reply, positioned at the returned value, if any.
     */
    Parcel call(long crossProfileTypeIdentifier, int methodIdentifier, Parcel params)
            throws UnavailableProfileException;
}
