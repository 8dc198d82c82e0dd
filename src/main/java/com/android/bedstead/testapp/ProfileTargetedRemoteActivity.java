/*
 * Entry point for sending activity operations to profiles. create() wraps a ProfileConnector in
 * the default selector, and each method returns either a single-profile sender or a multi-profile
 * sender.
 */
package com.android.bedstead.testapp;

import com.google.android.enterprise.connectedapps.Profile;
import com.google.android.enterprise.connectedapps.ProfileConnector;

public interface ProfileTargetedRemoteActivity {
    static ProfileTargetedRemoteActivity create(ProfileConnector connector) {
        return new DefaultProfileTargetedRemoteActivity(connector);
    }
    ProfileTargetedRemoteActivity_SingleSenderCanThrow profile(Profile profile);
    ProfileTargetedRemoteActivity_MultipleSender profiles(Profile... profiles);
    ProfileTargetedRemoteActivity_MultipleSender both();

    /**
     * Only current() returns the non-throwing single sender type; senders from the other single
     * selectors may throw UnavailableProfileException.
     */
    ProfileTargetedRemoteActivity_SingleSender current();
    ProfileTargetedRemoteActivity_SingleSenderCanThrow other();

    ProfileTargetedRemoteActivity_SingleSenderCanThrow personal();
    ProfileTargetedRemoteActivity_SingleSenderCanThrow work();

    ProfileTargetedRemoteActivity_SingleSenderCanThrow primary();
    ProfileTargetedRemoteActivity_SingleSenderCanThrow secondary();

    ProfileTargetedRemoteActivity_MultipleSender suppliers();
}
