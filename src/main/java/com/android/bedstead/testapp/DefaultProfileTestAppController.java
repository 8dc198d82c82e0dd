/*
 * Chooses which profile a test-app controller call reaches, returning a sender for the current
 * profile, the other profile, or a keyed set of several. Named selectors fetch a Profile from the
 * connector's utils. profile() turns it into either the in-process sender from current() or the
 * connector-backed sender from other(), and profiles(), both() and suppliers() collect those
 * senders into a map. The connector is the only state and is fixed at construction.
 */
package com.android.bedstead.testapp;

import android.os.Build;

import com.google.android.enterprise.connectedapps.ConnectedAppsUtils;
import com.google.android.enterprise.connectedapps.Profile;
import com.google.android.enterprise.connectedapps.ProfileConnector;

import java.util.HashMap;
import java.util.Map;

final class DefaultProfileTestAppController implements ProfileTestAppController {
    /**
     * Source of the application context, the profile identities, and the connection handed to the
     * other-profile sender.
     */
    private final ProfileConnector connector;

    public DefaultProfileTestAppController(ProfileConnector connector) {
        this.connector = connector;
    }

    @Override
    public ProfileTestAppController_SingleSender current() {
        // Calls the local ProfileTestAppController instance directly without using the connector's
        // connection, so it has no version check.
        return new ProfileTestAppController_CurrentProfile(
                connector.applicationContext(),
                ProfileTestAppController_Internal.instance()
                        .crossProfileType(connector.applicationContext()));
    }

    @Override
    public ProfileTestAppController_SingleSenderCanThrow other() {
        // Below API 26 the returned sender defers the failure: every call on it throws
        // UnavailableProfileException with this message.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return new ProfileTestAppController_AlwaysThrows(
                    "Cross-profile calls are not supported on this version of Android");
        }
        return new ProfileTestAppController_OtherProfile(connector);
    }

    @Override
    public ProfileTestAppController_SingleSenderCanThrow personal() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return new ProfileTestAppController_AlwaysThrows(
                    "Cross-profile calls are not supported on this version of Android");
        }
        return profile(connector.utils().getPersonalProfile());
    }

    @Override
    public ProfileTestAppController_SingleSenderCanThrow work() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return new ProfileTestAppController_AlwaysThrows(
                    "Cross-profile calls are not supported on this version of Android");
        }
        return profile(connector.utils().getWorkProfile());
    }

    @Override
    public ProfileTestAppController_SingleSenderCanThrow profile(Profile profile) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return new ProfileTestAppController_AlwaysThrows(
                    "Cross-profile calls are not supported on this version of Android");
        }
        // Any non-current profile resolves to the one other-profile sender, whichever profile was
        // asked for. The cast works because the current-profile sender implements both sender
        // interfaces.
        if (profile.isCurrent()) {
            return (ProfileTestAppController_SingleSenderCanThrow) current();
        }
        return other();
    }

    @Override
    public ProfileTestAppController_MultipleSender profiles(Profile... profiles) {
        Map<Profile, ProfileTestAppController_SingleSenderCanThrow> senders = new HashMap<>();

        // There is one profile() call per argument, so each entry is already version-checked. A
        // later equal Profile overwrites the earlier entry in the HashMap.
        for (Profile profileIdentifier : profiles) {
            senders.put(profileIdentifier, profile(profileIdentifier));
        }

        return new ProfileTestAppController_MultipleProfiles(senders);
    }

    @Override
    public ProfileTestAppController_MultipleSender both() {
        ConnectedAppsUtils utils = connector.utils();

        Profile currentProfileIdentifier = utils.getCurrentProfile();

        // Before O the map contains only the current profile, mapped to its in-process sender,
        // rather than a throwing entry for the other profile.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            Map<Profile, ProfileTestAppController_SingleSenderCanThrow> senders = new HashMap<>();

            senders.put(currentProfileIdentifier,
                    (ProfileTestAppController_SingleSenderCanThrow) current());

            return new ProfileTestAppController_MultipleProfiles(senders);
        }
        // From O onward this is a two-entry map, for example current mapped to the in-process
        // sender and other mapped to the connector-backed sender.
        return profiles(currentProfileIdentifier, utils.getOtherProfile());
    }

    @Override
    public ProfileTestAppController_SingleSenderCanThrow primary() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return new ProfileTestAppController_AlwaysThrows(
                    "Cross-profile calls are not supported on this version of Android");
        }
        Profile primaryProfile = connector.utils().getPrimaryProfile();
        // Throws IllegalStateException when utils report no primary profile; secondary() below
        // does the same for the secondary profile.
        if (primaryProfile == null) {
            throw new IllegalStateException("No primary profile set");
        }
        return profile(primaryProfile);
    }

    @Override
    public ProfileTestAppController_SingleSenderCanThrow secondary() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return new ProfileTestAppController_AlwaysThrows(
                    "Cross-profile calls are not supported on this version of Android");
        }
        Profile secondaryProfile = connector.utils().getSecondaryProfile();
        if (secondaryProfile == null) {
            throw new IllegalStateException("No secondary profile set");
        }
        return profile(secondaryProfile);
    }

    @Override
    public ProfileTestAppController_MultipleSender suppliers() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return both();
        }
        ConnectedAppsUtils utils = connector.utils();
        Profile currentProfile = utils.getCurrentProfile();
        Profile secondaryProfile = utils.getSecondaryProfile();
        // Only reached on O and later, because pre-O callers were redirected to both() and never
        // look up the secondary profile.
        if (secondaryProfile == null) {
            throw new IllegalStateException("No secondary profile set");
        }
        return profiles(currentProfile, secondaryProfile);
    }
}
