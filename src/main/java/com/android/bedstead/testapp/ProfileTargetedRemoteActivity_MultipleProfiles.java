package com.android.bedstead.testapp;

import android.content.Intent;
import android.os.Bundle;

import com.google.android.enterprise.connectedapps.Profile;
import com.google.android.enterprise.connectedapps.exceptions.UnavailableProfileException;

import java.util.HashMap;
import java.util.Map;

/**
 * Cross-profile sender for {@link TargetedRemoteActivity}.
 *
 * This allows multiple profiles to be called at once (or in sequence) rather than just a single
 * profile.
 *
 * This class shouldn't be used directly but instead the methods should be run from
 * {@link ProfileTargetedRemoteActivity#both()} or {@link ProfileTargetedRemoteActivity#profiles(Profile...)}
 */
public final class ProfileTargetedRemoteActivity_MultipleProfiles implements ProfileTargetedRemoteActivity_MultipleSender {
    /**
     * The map is stored as given and not copied. timeout() writes back into it, so it must accept
     * put.
     */
    private final Map<Profile, ProfileTargetedRemoteActivity_SingleSenderCanThrow> senders;


    public ProfileTargetedRemoteActivity_MultipleProfiles(Map<Profile, ProfileTargetedRemoteActivity_SingleSenderCanThrow> senders) {
        this.senders = senders;
    }

    /**
     * Set the timeout for this call.
     *
     * <p>This is the amount of time to wait before throwing {@link
     * UnavailableProfileException} when waiting for a response from the other profile.
     *
     * <p>A timeout of {@code -1} signifies no timeout. This is the default behavior.
     *
     * <pre>{@code
     * recipient.timeout(3000).suppliers().delayedMethod(...);
     * }</pre>
     */
    @Override
    public ProfileTargetedRemoteActivity_MultipleProfiles timeout(long timeout) {
        // Replacing the value of an existing key is not a structural change, so calling put while
        // iterating keySet does not throw ConcurrentModificationException. Each sender's timeout()
        // result replaces the stored sender.
        for (Profile senderProfile : senders.keySet()) {
            senders.put(senderProfile, senders.get(senderProfile).timeout(timeout));
        }
        return this;
      }
    
    @Override
    public void finish(String activityClassName) {
        // Profiles are called one after another in map iteration order. Only
        // UnavailableProfileException is swallowed. Any other exception stops the loop, and later
        // profiles are not called.
        for (ProfileTargetedRemoteActivity_SingleSenderCanThrow sender : senders.values()) {
            try {
                sender.finish(activityClassName);
            } catch (UnavailableProfileException e) {
                // ignore
            }
        }
    }

    @Override
    public void startActivity(String activityClassName, Intent intent) {
        for (ProfileTargetedRemoteActivity_SingleSenderCanThrow sender : senders.values()) {
            try {
                sender.startActivity(activityClassName, intent);
            } catch (UnavailableProfileException e) {
                // ignore
            }
        }
    }

    @Override
    public void startLockTask(String activityClassName) {
        for (ProfileTargetedRemoteActivity_SingleSenderCanThrow sender : senders.values()) {
            try {
                sender.startLockTask(activityClassName);
            } catch (UnavailableProfileException e) {
                // ignore
            }
        }
    }

    @Override
    public Map<Profile, Boolean> isFinishing(String activityClassName) {
        // An unavailable profile gets no entry, so the result may be smaller than senders or
        // empty. A missing key means no answer, not false.
        Map<Profile, Boolean> returnValue = new HashMap<>();
        for (Profile senderIdentifier : senders.keySet()) {
            try {
                returnValue.put(senderIdentifier,
                        senders.get(senderIdentifier).isFinishing(activityClassName));
            } catch (UnavailableProfileException e) {
                // ignore
            }
        }
        return returnValue;  
    }

    @Override
    public void startActivity(String activityClassName, Intent intent, Bundle options) {
        for (ProfileTargetedRemoteActivity_SingleSenderCanThrow sender : senders.values()) {
            try {
                sender.startActivity(activityClassName, intent, options);
            } catch (UnavailableProfileException e) {
                // ignore
            }
        }
    }

    @Override
    public void stopLockTask(String activityClassName) {
        for (ProfileTargetedRemoteActivity_SingleSenderCanThrow sender : senders.values()) {
            try {
                sender.stopLockTask(activityClassName);
            } catch (UnavailableProfileException e) {
                // ignore
            }
        }
    }

}
