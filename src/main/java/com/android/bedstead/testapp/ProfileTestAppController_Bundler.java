/*
 * Serializes the argument types used by TestAppController calls to and from a Parcel.
 * writeToParcel and readFromParcel branch on the BundlerType's raw qualified type name, handling
 * Void, IntentFilter and long, and throw IllegalArgumentException for any other type. createArray
 * builds typed arrays for Void and IntentFilter only. The bundler is itself Parcelable but holds
 * no state, so it writes nothing and a parceled copy behaves like a new one.
 */
package com.android.bedstead.testapp;

import android.content.IntentFilter;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.enterprise.connectedapps.internal.Bundler;
import com.google.android.enterprise.connectedapps.internal.BundlerType;

/**
 * A {@link Bundler} for the types passed through {@link ProfileTestAppController}.
 *
 * This should not be used directly by client code.
 */
public final class ProfileTestAppController_Bundler
    implements Bundler {

    /**
     * {@link Parcelable.Creator} required for writing objects to {@link Parcel}.
     */
    public static final Parcelable.Creator<ProfileTestAppController_Bundler> CREATOR =
        new Parcelable.Creator<ProfileTestAppController_Bundler>() {
            @Override
            public ProfileTestAppController_Bundler createFromParcel(Parcel in) {
                // Reading consumes no bytes, because writeToParcel(Parcel, int) writes none.
                return new ProfileTestAppController_Bundler(in);
            }

            @Override
            public ProfileTestAppController_Bundler[] newArray(int size) {
                return new ProfileTestAppController_Bundler[size];
            }
        };

    public ProfileTestAppController_Bundler() {}

    private ProfileTestAppController_Bundler(Parcel in) {}
    
    @Override
    public void writeToParcel(Parcel dest, int flags) {}
    
    @Override
    public int describeContents() {
        return 0;
    }
    
    /**
     * Each branch must write exactly what the matching readFromParcel branch reads, since values
     * sit back to back in one Parcel. For example, a long followed by an IntentFilter must be read
     * back in that same order.
     */
    @Override
    public void writeToParcel(
            Parcel parcel, Object value, BundlerType valueType, int flags) {
        // Void carries no value, so nothing is written and the read side returns null without
        // consuming bytes.
        if ("java.lang.Void".equals(valueType.rawTypeQualifiedName())) {
            // Void is never initialized
            return;
        }

        if ("android.content.IntentFilter".equals(valueType.rawTypeQualifiedName())) {
            // writeParcelable stores the class name with the data, which readParcelable needs to
            // rebuild the IntentFilter.
            parcel.writeParcelable((IntentFilter) value, flags);
            return;
        }
        if ("long".equals(valueType.rawTypeQualifiedName())) {
            // The cast unboxes through Long, so a null or non-Long value fails here with an
            // exception.
            parcel.writeLong((long) value);
            return;
        }
        throw new IllegalArgumentException(
                "Type " + valueType.rawTypeQualifiedName() + " cannot be written to Parcel");
    }
    
    @Override
    public Object readFromParcel(Parcel parcel, BundlerType valueType) {
        if ("java.lang.Void".equals(valueType.rawTypeQualifiedName())) {
            // Void is never initialized
            return null;
        }

        if ("android.content.IntentFilter".equals(valueType.rawTypeQualifiedName())) {
            // Resolves the parceled class name with the class loader that loaded Bundler.
            return parcel.readParcelable(Bundler.class.getClassLoader());
        }
        if ("long".equals(valueType.rawTypeQualifiedName())) {
            // Returned boxed as a Long; callers cast it back with (long).
            return parcel.readLong();
        }
        throw new IllegalArgumentException(
                "Type " + valueType.rawTypeQualifiedName() + " cannot be read from Parcel");
    }
    
    @Override
    public Object[] createArray(BundlerType valueType, int arraySize) {
        if ("java.lang.Void".equals(valueType.rawTypeQualifiedName())) {
            return new Void[arraySize];
        }

        if ("android.content.IntentFilter".equals(valueType.rawTypeQualifiedName())) {
            return new IntentFilter[arraySize];
        }
        // long has no branch here, so requesting a long array throws.
        throw new IllegalArgumentException(
                "Cannot create array of type " + valueType.rawTypeQualifiedName());
    }

}
