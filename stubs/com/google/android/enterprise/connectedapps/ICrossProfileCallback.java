package com.google.android.enterprise.connectedapps;

/** Stand-in for the cross-profile library's callback for asynchronous calls; none are made. */
public interface ICrossProfileCallback {}
