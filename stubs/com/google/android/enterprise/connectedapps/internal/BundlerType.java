package com.google.android.enterprise.connectedapps.internal;

/** Stand-in for the cross-profile library's type of a value that a bundler carries. */
public final class BundlerType {
    private final String rawTypeQualifiedName;

    private BundlerType(String rawTypeQualifiedName) {
        this.rawTypeQualifiedName = rawTypeQualifiedName;
    }

    /**
     * This stub takes only the raw type name, while the library's BundlerType also carries the
     * type's generic arguments.
     */
    public static BundlerType of(String rawTypeQualifiedName) {
        return new BundlerType(rawTypeQualifiedName);
    }

    public String rawTypeQualifiedName() {
        return rawTypeQualifiedName;
    }
}
