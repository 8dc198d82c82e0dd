/*
 * Serializes call values for the cross-profile connection, choosing the encoding by comparing the
 * raw qualified type name against fixed strings. The bundler is itself Parcelable but has no
 * fields, so its own parcel form is empty. readFromParcel mirrors writeToParcel branch for branch,
 * and createArray supplies typed arrays for the reference types among those names.
 */
package com.android.bedstead.testapp;

/**
 * Converts call values to and from a Parcel, chosen by raw type name. Writing supports only Void,
 * boolean, Bundle, Intent and String; any other type throws IllegalArgumentException.
 */
public final class ProfileTargetedRemoteActivity_Bundler implements com.google.android.enterprise.connectedapps.internal.Bundler {
    /**
     * Rebuilds a bundler from a parcel; since nothing is written for it, reading consumes nothing.
     */
    public static final android.os.Parcelable.Creator<com.android.bedstead.testapp.ProfileTargetedRemoteActivity_Bundler> CREATOR = new android.os.Parcelable.Creator<com.android.bedstead.testapp.ProfileTargetedRemoteActivity_Bundler>() {
        @Override public com.android.bedstead.testapp.ProfileTargetedRemoteActivity_Bundler createFromParcel(android.os.Parcel in) {
            return new com.android.bedstead.testapp.ProfileTargetedRemoteActivity_Bundler(in);
        }
        @Override public com.android.bedstead.testapp.ProfileTargetedRemoteActivity_Bundler[] newArray(int size) {
            return new com.android.bedstead.testapp.ProfileTargetedRemoteActivity_Bundler[size];
        }
    };

    public ProfileTargetedRemoteActivity_Bundler() { }

    private ProfileTargetedRemoteActivity_Bundler(android.os.Parcel in) {
    }

    /**
     * Writes nothing because the bundler has no state; the private parcel constructor likewise
     * reads nothing.
     */
    @Override public void writeToParcel(android.os.Parcel dest, int flags) {
    }

    @Override public int describeContents() {
        return 0;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    @Override
    public void writeToParcel(android.os.Parcel parcel, java.lang.Object value, com.google.android.enterprise.connectedapps.internal.BundlerType valueType, int flags) {
        if ("java.lang.Void".equals(valueType.rawTypeQualifiedName())) {
            return;
        }
        if ("boolean".equals(valueType.rawTypeQualifiedName())) {
            // Booleans travel as an int: true becomes 1 and false becomes 0. readFromParcel treats
            // only 1 as true, so any other int reads back as false.
            parcel.writeInt(((boolean) value) ? 1 : 0);
            return;
        }
        if ("android.os.Bundle".equals(valueType.rawTypeQualifiedName())) {
            // writeParcelable records the object's class along with its contents, which lets
            // readFromParcel recreate it. A null Bundle or Intent is written as null and reads
            // back as null.
            parcel.writeParcelable(((android.os.Bundle) value), flags);
            return;
        }
        if ("android.content.Intent".equals(valueType.rawTypeQualifiedName())) {
            parcel.writeParcelable(((android.content.Intent) value), flags);
            return;
        }
        if ("java.lang.String".equals(valueType.rawTypeQualifiedName())) {
            parcel.writeString(((java.lang.String) value));
            return;
        }
        throw new java.lang.IllegalArgumentException("Type " + valueType.rawTypeQualifiedName() + " cannot be written to Parcel");
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    @Override
    public java.lang.Object readFromParcel(android.os.Parcel parcel, com.google.android.enterprise.connectedapps.internal.BundlerType valueType) {
        // Void consumes no bytes, matching the write side. Values must be read in the same order
        // and with the same types they were written, or the parcel position drifts.
        if ("java.lang.Void".equals(valueType.rawTypeQualifiedName())) {
            return null;
        }
        if ("boolean".equals(valueType.rawTypeQualifiedName())) {
            return (parcel.readInt() == 1);
        }
        if ("android.os.Bundle".equals(valueType.rawTypeQualifiedName())) {
            // The class loader of the Bundler interface is used to resolve the class name recorded
            // in the parcel.
            return parcel.readParcelable(com.google.android.enterprise.connectedapps.internal.Bundler.class.getClassLoader());
        }
        if ("android.content.Intent".equals(valueType.rawTypeQualifiedName())) {
            return parcel.readParcelable(com.google.android.enterprise.connectedapps.internal.Bundler.class.getClassLoader());
        }
        if ("java.lang.String".equals(valueType.rawTypeQualifiedName())) {
            return parcel.readString();
        }
        throw new java.lang.IllegalArgumentException("Type " + valueType.rawTypeQualifiedName() + " cannot be read from Parcel");
    }

    /**
     * Covers the same names as writing except boolean, whose primitive type has no Object[] form,
     * so a boolean element type throws IllegalArgumentException. For example, String with size 3
     * gives a String[3] of nulls.
     */
    @Override public java.lang.Object[] createArray(com.google.android.enterprise.connectedapps.internal.BundlerType valueType, int size) {
        if ("java.lang.Void".equals(valueType.rawTypeQualifiedName())) {
            return new java.lang.Void[size];
        }
        if ("android.os.Bundle".equals(valueType.rawTypeQualifiedName())) {
            return new android.os.Bundle[size];
        }
        if ("android.content.Intent".equals(valueType.rawTypeQualifiedName())) {
            return new android.content.Intent[size];
        }
        if ("java.lang.String".equals(valueType.rawTypeQualifiedName())) {
            return new java.lang.String[size];
        }
        throw new java.lang.IllegalArgumentException("Cannot create array of type " + valueType.rawTypeQualifiedName());
    }
}
