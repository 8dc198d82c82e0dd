package com.google.android.enterprise.connectedapps;

import android.content.Context;

/** Stand-in for the cross-profile library's connector: what the generated senders use of it. */
public interface ProfileConnector {
    Context applicationContext();

    ConnectedAppsUtils utils();

    CrossProfileSender crossProfileSender();
}
