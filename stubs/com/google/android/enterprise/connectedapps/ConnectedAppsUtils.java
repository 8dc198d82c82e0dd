package com.google.android.enterprise.connectedapps;

/**
 * Stand-in for the cross-profile library's profile lookups, as seen from the personal profile of
 * a device with a single profile. Primary and secondary are null when no primary profile is set.
 */
public final class ConnectedAppsUtils {
    private final Profile primaryProfile;

    ConnectedAppsUtils(Profile primaryProfile) {
        this.primaryProfile = primaryProfile;
    }

    /**
     * Always personal here, unlike the library, which reports the profile the code runs in.
     */
    public Profile getCurrentProfile() {
        return Profile.PERSONAL;
    }

    public Profile getOtherProfile() {
        return Profile.WORK;
    }

    public Profile getPersonalProfile() {
        return Profile.PERSONAL;
    }

    public Profile getWorkProfile() {
        return Profile.WORK;
    }

    public Profile getPrimaryProfile() {
        return primaryProfile;
    }

    public Profile getSecondaryProfile() {
        if (primaryProfile == null) {
            return null;
        }
        return primaryProfile == Profile.PERSONAL ? Profile.WORK : Profile.PERSONAL;
    }
}
