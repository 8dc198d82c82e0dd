package com.google.android.enterprise.connectedapps.exceptions;

/** Stand-in for the cross-profile library's exception: the profile called is not available. */
public class UnavailableProfileException extends Exception {
    public UnavailableProfileException(String message) {
        super(message);
    }
}
