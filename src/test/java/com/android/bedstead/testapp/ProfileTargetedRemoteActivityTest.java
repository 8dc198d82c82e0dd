/*
 * Checks ProfileTargetedRemoteActivity through the in-process connector: starting with and without
 * options, finishing and lock task on a running activity, the unavailable-profile paths, and
 * rejection of unknown method and type identifiers. Both profiles' contexts lead to the one
 * application. Every start, wherever it is sent, therefore appears in that application's shadow,
 * and every created activity reaches both TargetedRemoteActivity instances through lifecycle
 * callbacks.
 */
package com.android.bedstead.testapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;

import com.google.android.enterprise.connectedapps.InProcessProfileConnector;
import com.google.android.enterprise.connectedapps.Profile;
import com.google.android.enterprise.connectedapps.exceptions.UnavailableProfileException;
import com.google.android.enterprise.connectedapps.internal.Bundler;
import com.google.android.enterprise.connectedapps.internal.BundlerType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class ProfileTargetedRemoteActivityTest {
    /** The activity that the tests start. */
    public static class TestActivity extends Activity {}

    private static final String ACTIVITY = TestActivity.class.getName();

    private final Application application = RuntimeEnvironment.getApplication();
    /**
     * Profile.WORK is passed as the primary profile, Profile_Provider_Internal.call answers calls
     * sent to the other profile, and the ContextWrapper is that profile's context.
     */
    private final ProfileTargetedRemoteActivity remoteActivity =
            ProfileTargetedRemoteActivity.create(new InProcessProfileConnector(application,
                    Profile.WORK, Profile_Provider_Internal.instance()::call,
                    new ContextWrapper(application)));

    private IntentForResult startedActivity() {
        // Each call takes the oldest recorded start not yet taken, so reads pair with starts in
        // order.
        return shadowOf(application).getNextStartedActivityForResult();
    }

    /** Launches the activity from the intent that the sender started, as the system would. */
    private void launchStartedActivity() {
        // setup() drives the activity through creation, which fires onActivityCreated and puts it
        // in the map that finish and isFinishing read.
        Robolectric.buildActivity(TestActivity.class, startedActivity().intent).setup();
    }

    private static Intent intentWithExtra() {
        return new Intent().putExtra("extra", "value");
    }

    private static Bundle options() {
        Bundle options = new Bundle();
        options.putString("option", "set");
        return options;
    }

    private static void assertStarted(IntentForResult started, Bundle options) {
        assertEquals(ACTIVITY, started.intent.getComponent().getClassName());
        assertEquals("value", started.intent.getStringExtra("extra"));
        // TargetedRemoteActivity adds FLAG_ACTIVITY_NEW_TASK to every start; other flags are not
        // checked.
        assertTrue((started.intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        if (options == null) {
            // The two-argument startActivity passes null options, which must arrive as null.
            assertEquals(null, started.options);
        } else {
            // options() builds a new Bundle on each call, so only the option value is compared,
            // not the object.
            assertEquals("set", started.options.getString("option"));
        }
    }

    @Test
    public void current_startActivity_startsTheNamedActivityWithAndWithoutOptions() {
        remoteActivity.current().startActivity(ACTIVITY, intentWithExtra());
        assertStarted(startedActivity(), null);

        remoteActivity.current().startActivity(ACTIVITY, intentWithExtra(), options());
        assertStarted(startedActivity(), options());
    }

    @Test
    public void work_startActivity_startsTheNamedActivityWithAndWithoutOptions() throws Exception {
        remoteActivity.work().startActivity(ACTIVITY, intentWithExtra());
        assertStarted(startedActivity(), null);

        remoteActivity.work().startActivity(ACTIVITY, intentWithExtra(), options());
        assertStarted(startedActivity(), options());
    }

    @Test
    public void finish_makesTheRunningActivityFinishing() throws Exception {
        ProfileTargetedRemoteActivity_SingleSender current = remoteActivity.current();
        current.startActivity(ACTIVITY, intentWithExtra());
        launchStartedActivity();
        // A freshly created activity is not finishing, and finish() then sets isFinishing on that
        // same instance.
        assertFalse(current.isFinishing(ACTIVITY));
        current.finish(ACTIVITY);
        assertTrue(current.isFinishing(ACTIVITY));

        // Launching a second TestActivity replaces the tracked instance in both profiles' maps, so
        // the work calls below act on this new one.
        remoteActivity.work().startActivity(ACTIVITY, intentWithExtra());
        launchStartedActivity();
        assertFalse(remoteActivity.work().isFinishing(ACTIVITY));
        remoteActivity.work().finish(ACTIVITY);
        assertTrue(remoteActivity.work().isFinishing(ACTIVITY));

        // both() answers with one entry per profile, and only the work entry is checked.
        Map<Profile, Boolean> finishing = remoteActivity.both().isFinishing(ACTIVITY);
        assertEquals(2, finishing.size());
        assertTrue(finishing.get(Profile.WORK));
    }

    @Test
    public void lockTask_locksAndUnlocks() throws Exception {
        remoteActivity.work().startActivity(ACTIVITY, intentWithExtra());
        launchStartedActivity();
        ActivityManager activityManager = application.getSystemService(ActivityManager.class);

        // Robolectric's ActivityManager reports the lock-task state, which shows that the call
        // reached the activity.
        remoteActivity.work().startLockTask(ACTIVITY);
        assertEquals(ActivityManager.LOCK_TASK_MODE_LOCKED,
                activityManager.getLockTaskModeState());
        remoteActivity.work().stopLockTask(ACTIVITY);
        assertEquals(ActivityManager.LOCK_TASK_MODE_NONE, activityManager.getLockTaskModeState());
    }

    @Test
    public void otherProfileUnavailable_isFinishingThrowsOrGivesTheDefault() {
        ProfileTargetedRemoteActivity unavailable = ProfileTargetedRemoteActivity.create(
                new InProcessProfileConnector(application, Profile.WORK, null, null));

        assertThrows(UnavailableProfileException.class,
                () -> unavailable.other().isFinishing(ACTIVITY));
        // ifAvailable() turns the failure into the default passed as the second argument, here
        // true.
        assertTrue(unavailable.other().ifAvailable().isFinishing(ACTIVITY, true));
    }

    @Test
    public void receivingSide_rejectsUnknownMethodsAndTypes() {
        assertThrows(IllegalArgumentException.class, () -> ProfileTargetedRemoteActivity_Internal
                .instance().call(application, 6, Parcel.obtain(), null));

        // Both generated bundlers must refuse a type they do not know, for writing as well as for
        // reading.
        BundlerType unknown = BundlerType.of("java.lang.Object");
        for (Bundler bundler : new Bundler[] {
                new ProfileTargetedRemoteActivity_Bundler(), new ProfileTestAppController_Bundler()}) {
            assertThrows(IllegalArgumentException.class,
                    () -> bundler.writeToParcel(Parcel.obtain(), new Object(), unknown, 0));
            assertThrows(IllegalArgumentException.class,
                    () -> bundler.readFromParcel(Parcel.obtain(), unknown));
        }
    }
}
