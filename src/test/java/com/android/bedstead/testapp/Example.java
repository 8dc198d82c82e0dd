/*
 * Runs one scenario end to end and prints what each step observed instead of asserting it.
 * Receivers are registered and removed in both profiles and counted through the event log after
 * each broadcast. Then an activity is started in the work profile, created by hand and finished,
 * with isFinishing read before and after.
 */
package com.android.bedstead.testapp;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.IntentFilter;

import com.android.eventlib.premade.EventLibBroadcastReceiver;
import com.google.android.enterprise.connectedapps.InProcessProfileConnector;
import com.google.android.enterprise.connectedapps.Profile;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/**
 * Drives the test app in both profiles, as the host does: the README's example command runs it.
 * Robolectric is the host; the other (work) profile is served in this process.
 */
@RunWith(RobolectricTestRunner.class)
public class Example {
    /** The activity that the example starts in the work profile. */
    public static class ExampleActivity extends Activity {}

    private static final String ACTION = "com.android.bedstead.testapp.EXAMPLE";

    private final Application application = RuntimeEnvironment.getApplication();

    /** Sends a broadcast and returns how many receivers recorded it. */
    private int broadcast() {
        // Clearing first makes the count cover this broadcast only: two after registering in both
        // profiles, zero after unregistering.
        ShadowLog.clear();
        application.sendBroadcast(new Intent(ACTION));
        // The broadcast is delivered on the main looper, so the looper has to run before the log
        // is read.
        shadowOf(getMainLooper()).idle();
        return ShadowLog.getLogsForTag(EventLibBroadcastReceiver.TAG).size();
    }

    @Test
    public void run() throws Exception {
        // Passing Profile_Provider_Internal.call as the handler makes the other profile answer in
        // this process. Its context is the ContextWrapper, a Context distinct from the
        // application, so Profile_Provider_Internal gives that profile a Provider of its own.
        InProcessProfileConnector connector = new InProcessProfileConnector(application,
                Profile.WORK, Profile_Provider_Internal.instance()::call,
                new ContextWrapper(application));

        ProfileTestAppController controller = ProfileTestAppController.create(connector);
        controller.both().registerReceiver(1, new IntentFilter(ACTION));
        System.out.println("Broadcasts received after registering in both profiles: " + broadcast());
        controller.both().unregisterReceiver(1);
        System.out.println("Broadcast received after unregistering: " + broadcast());

        ProfileTargetedRemoteActivity remoteActivity = ProfileTargetedRemoteActivity.create(connector);
        String activity = ExampleActivity.class.getName();
        remoteActivity.work().startActivity(activity, new Intent());
        // ContextWrapper forwards startActivity to the application, so the work profile's start is
        // recorded by the application's shadow.
        Intent started = shadowOf(application).getNextStartedActivity();
        System.out.println("Started in the work profile: " + started.getComponent().getClassName());
        // Robolectric records a started activity but does not create it: the host launches it.
        Robolectric.buildActivity(ExampleActivity.class, started).setup();
        System.out.println("Finishing: " + remoteActivity.work().isFinishing(activity));
        remoteActivity.work().finish(activity);
        System.out.println("Finishing after finish: " + remoteActivity.work().isFinishing(activity));
    }
}
