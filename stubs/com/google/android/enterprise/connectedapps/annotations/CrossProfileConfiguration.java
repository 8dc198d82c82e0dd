package com.google.android.enterprise.connectedapps.annotations;

/** Stand-in for the cross-profile library's annotation naming the providers of an app. */
public @interface CrossProfileConfiguration {
    Class<?>[] providers();
}
