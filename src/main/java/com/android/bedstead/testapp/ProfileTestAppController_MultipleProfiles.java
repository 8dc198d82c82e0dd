/*
 * Sends each receiver call to every sender in the map, one profile after another, and skips a
 * profile that is unavailable instead of ending the loop. The map's keys decide which profiles are
 * reached, and its iteration order decides the order they are called in. timeout() has to run
 * before the calls it should govern, because it replaces the senders that later loops use.
 */
package com.android.bedstead.testapp;

import android.content.IntentFilter;

import com.google.android.enterprise.connectedapps.Profile;
import com.google.android.enterprise.connectedapps.exceptions.UnavailableProfileException;

import java.util.Map;

/**
 * Cross-profile sender for {@link TestAppController}.
 *
 * This allows multiple profiles to be called at once (or in sequence) rather than just a single
 * profile.
 *
 * This class shouldn't be used directly but instead the methods should be run from
 * {@link ProfileTestAppController#both()} or {@link ProfileTestAppController#profiles(Profile...)}
 */
public final class ProfileTestAppController_MultipleProfiles implements ProfileTestAppController_MultipleSender {
    /**
     * The map is stored as given and not copied. timeout() writes back into it, so it must accept
     * put.
     */
    private final Map<Profile, ProfileTestAppController_SingleSenderCanThrow> senders;

    public ProfileTestAppController_MultipleProfiles(Map<Profile, ProfileTestAppController_SingleSenderCanThrow> senders) {
        this.senders = senders;
    }

    /**
     * Set the timeout for this call on every profile.
     *
     * <p>A timeout of {@code -1} signifies no timeout. This is the default behavior.
     */
    @Override
    public ProfileTestAppController_MultipleProfiles timeout(long timeout) {
        for (Profile senderProfile : senders.keySet()) {
            // Putting under a key that is already present replaces only the value. A sender that
            // returns itself from timeout(), as ProfileTestAppController_OtherProfile does,
            // therefore leaves the entry holding the same object.
            senders.put(senderProfile, senders.get(senderProfile).timeout(timeout));
        }
        return this;
    }

    @Override
    public void registerReceiver(long receiverId, IntentFilter intentFilter) {
        // Profiles are called one after another. Only UnavailableProfileException is swallowed.
        for (ProfileTestAppController_SingleSenderCanThrow sender : senders.values()) {
            try {
                // Any other exception leaves the loop at once, so senders later in the map are not
                // called.
                sender.registerReceiver(receiverId, intentFilter);
            } catch (UnavailableProfileException e) {
                // ignore
            }
        }
    }

    @Override
    public void unregisterReceiver(long receiverId) {
        for (ProfileTestAppController_SingleSenderCanThrow sender : senders.values()) {
            try {
                // As in registerReceiver, any exception other than UnavailableProfileException
                // stops the loop before the remaining profiles are reached.
                sender.unregisterReceiver(receiverId);
            } catch (UnavailableProfileException e) {
                // ignore
            }
        }
    }
}
