package com.google.android.enterprise.connectedapps;

/**
 * Stand-in for the cross-profile library's profile handle, on a device with a single profile.
 * This process is the personal profile; the work profile is served inside it by
 * {@link InProcessProfileConnector}. There is one handle per profile, so two handles for the same
 * profile are equal.
 */
public final class Profile {
    public static final Profile PERSONAL = new Profile(true);
    public static final Profile WORK = new Profile(false);

    private final boolean current;

    private Profile(boolean current) {
        this.current = current;
    }

    /** Whether calls to this profile run in the calling process. */
    public boolean isCurrent() {
        // This value is fixed per handle, so WORK is never current; in the library, isCurrent
        // depends on which profile the code is running in.
        return current;
    }
}
