package com.google.android.enterprise.connectedapps.internal;

import android.content.Context;
import android.os.Parcel;

import com.google.android.enterprise.connectedapps.ICrossProfileCallback;

/** Stand-in for the cross-profile library's runner of one method on the receiving side. */
public interface MethodRunner {
    Parcel call(Context context, Parcel params, ICrossProfileCallback callback);
}
