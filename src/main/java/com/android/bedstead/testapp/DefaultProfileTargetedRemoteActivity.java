/*
 * Routes test-app activity control calls to a chosen profile by returning a sender bound to the
 * current profile, the other profile, or a map of several profiles. Named selectors look up a
 * Profile from the connector's utils and pass it to profile(), which resolves it to either
 * current() or other(). profiles() builds its map by calling profile() once per argument. Below
 * Android O, each single-profile selector except current() returns a sender that throws on every
 * call, while both() and suppliers() shrink to the current profile alone.
 */
package com.android.bedstead.testapp;

import android.os.Build;

import com.google.android.enterprise.connectedapps.ConnectedAppsUtils;
import com.google.android.enterprise.connectedapps.Profile;
import com.google.android.enterprise.connectedapps.ProfileConnector;

import java.util.HashMap;
import java.util.Map;

final class DefaultProfileTargetedRemoteActivity implements ProfileTargetedRemoteActivity {
    private final ProfileConnector connector;

    public DefaultProfileTargetedRemoteActivity(ProfileConnector connector) {
        this.connector = connector;
    }

    @Override
    public ProfileTargetedRemoteActivity_SingleSender current() {
        // Executes in this process against the app's own TargetedRemoteActivity, so, unlike the
        // other selectors, it is not gated on the SDK version.
        return new ProfileTargetedRemoteActivity_CurrentProfile(
                connector.applicationContext(),
                ProfileTargetedRemoteActivity_Internal.instance()
                        .crossProfileType(connector.applicationContext()));
    }

    @Override
    public ProfileTargetedRemoteActivity_SingleSenderCanThrow other() {
        // Cross-profile calls need API 26 (O). On older devices the error surfaces as
        // UnavailableProfileException on each call made through the returned sender, not here.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return new ProfileTargetedRemoteActivity_AlwaysThrows(
                    "Cross-profile calls are not supported on this version of Android");
        }
        return new ProfileTargetedRemoteActivity_OtherProfile(connector);
    }

    @Override
    public ProfileTargetedRemoteActivity_SingleSenderCanThrow personal() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return new ProfileTargetedRemoteActivity_AlwaysThrows(
                    "Cross-profile calls are not supported on this version of Android");
        }
        return profile(connector.utils().getPersonalProfile());
    }

    @Override
    public ProfileTargetedRemoteActivity_SingleSenderCanThrow work() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return new ProfileTargetedRemoteActivity_AlwaysThrows(
                    "Cross-profile calls are not supported on this version of Android");
        }
        return profile(connector.utils().getWorkProfile());
    }

    @Override
    public ProfileTargetedRemoteActivity_SingleSenderCanThrow profile(Profile profile) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return new ProfileTargetedRemoteActivity_AlwaysThrows(
                    "Cross-profile calls are not supported on this version of Android");
        }
        // Only isCurrent() is consulted: the current profile gets the in-process sender, and any
        // other profile gets the single other-profile sender. The cast holds because the
        // current-profile sender implements both sender interfaces. A null profile throws
        // NullPointerException here.
        if (profile.isCurrent()) {
            return (ProfileTargetedRemoteActivity_SingleSenderCanThrow) current();
        }
        return other();
    }

    @Override
    public ProfileTargetedRemoteActivity_MultipleSender profiles(Profile... profiles) {
        Map<Profile, ProfileTargetedRemoteActivity_SingleSenderCanThrow> senders = new HashMap<>();

        // The HashMap is keyed by Profile, so a repeated equal profile keeps only the later
        // sender, and no arguments give an empty multi-sender.
        for (Profile profileIdentifier : profiles) {
            senders.put(profileIdentifier, profile(profileIdentifier));
        }

        return new ProfileTargetedRemoteActivity_MultipleProfiles(senders);
    }

    @Override
    public ProfileTargetedRemoteActivity_MultipleSender both() {
        ConnectedAppsUtils utils = connector.utils();

        // Looked up before the SDK check because the pre-O branch needs it as the map key.
        Profile currentProfileIdentifier = utils.getCurrentProfile();

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            Map<Profile, ProfileTargetedRemoteActivity_SingleSenderCanThrow> senders =
                    new HashMap<>();

            senders.put(currentProfileIdentifier,
                    (ProfileTargetedRemoteActivity_SingleSenderCanThrow) current());

            return new ProfileTargetedRemoteActivity_MultipleProfiles(senders);
        }
        // On O and later this is a two-entry map: {current: in-process sender, other:
        // cross-profile sender}.
        return profiles(currentProfileIdentifier, utils.getOtherProfile());
    }

    @Override
    public ProfileTargetedRemoteActivity_SingleSenderCanThrow primary() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return new ProfileTargetedRemoteActivity_AlwaysThrows(
                    "Cross-profile calls are not supported on this version of Android");
        }
        Profile primaryProfile = connector.utils().getPrimaryProfile();
        // A missing primary profile fails fast with IllegalStateException instead of returning a
        // throwing sender.
        if (primaryProfile == null) {
            throw new IllegalStateException("No primary profile set");
        }
        return profile(primaryProfile);
    }

    @Override
    public ProfileTargetedRemoteActivity_SingleSenderCanThrow secondary() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return new ProfileTargetedRemoteActivity_AlwaysThrows(
                    "Cross-profile calls are not supported on this version of Android");
        }
        Profile secondaryProfile = connector.utils().getSecondaryProfile();
        if (secondaryProfile == null) {
            throw new IllegalStateException("No secondary profile set");
        }
        return profile(secondaryProfile);
    }

    @Override
    public ProfileTargetedRemoteActivity_MultipleSender suppliers() {
        // Below O this falls back to both(), so only the current profile is targeted and the
        // secondary-profile lookup is skipped.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return both();
        }
        ConnectedAppsUtils utils = connector.utils();
        Profile currentProfile = utils.getCurrentProfile();
        Profile secondaryProfile = utils.getSecondaryProfile();
        if (secondaryProfile == null) {
            throw new IllegalStateException("No secondary profile set");
        }
        return profiles(currentProfile, secondaryProfile);
    }
}
