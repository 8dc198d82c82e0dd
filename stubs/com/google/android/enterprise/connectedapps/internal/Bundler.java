package com.google.android.enterprise.connectedapps.internal;

import android.os.Parcel;
import android.os.Parcelable;

/** Stand-in for the cross-profile library's bundler: writes and reads call values by type. */
public interface Bundler extends Parcelable {
    void writeToParcel(Parcel parcel, Object value, BundlerType valueType, int flags);

    Object readFromParcel(Parcel parcel, BundlerType valueType);

    Object[] createArray(BundlerType valueType, int arraySize);
}
