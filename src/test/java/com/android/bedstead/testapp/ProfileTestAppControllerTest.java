/*
 * Checks the receiver calls of ProfileTestAppController through each way of choosing profiles, and
 * what happens when the other profile is unavailable or a cross-profile type is unknown. A
 * broadcast counts as received when the event-log receiver logs it. The log is not cleared within
 * a test, so each assertion checks a running total.
 */
package com.android.bedstead.testapp;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Parcel;

import com.android.eventlib.premade.EventLibBroadcastReceiver;
import com.google.android.enterprise.connectedapps.InProcessProfileConnector;
import com.google.android.enterprise.connectedapps.Profile;
import com.google.android.enterprise.connectedapps.exceptions.UnavailableProfileException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class ProfileTestAppControllerTest {
    private static final String ACTION_A = "com.android.bedstead.testapp.A";
    private static final String ACTION_B = "com.android.bedstead.testapp.B";

    private final Application application = RuntimeEnvironment.getApplication();

    private ProfileTestAppController controller(Profile primaryProfile, boolean otherAvailable) {
        // primaryProfile goes to the connector as its primary profile. With otherAvailable false
        // no handler is given, so every call to the other profile is unavailable.
        return ProfileTestAppController.create(new InProcessProfileConnector(application,
                primaryProfile, otherAvailable ? Profile_Provider_Internal.instance()::call : null,
                new ContextWrapper(application)));
    }

    /** Sends a broadcast and returns how many broadcasts the event log has recorded so far. */
    private int sendAndCountReceived(String action) {
        application.sendBroadcast(new Intent(action));
        shadowOf(getMainLooper()).idle();
        return ShadowLog.getLogsForTag(EventLibBroadcastReceiver.TAG).size();
    }

    @Test
    public void current_registersAndUnregistersReceiversApart() {
        ProfileTestAppController controller = controller(Profile.WORK, true);

        controller.current().registerReceiver(1, new IntentFilter(ACTION_A));
        controller.current().registerReceiver(2, new IntentFilter(ACTION_B));
        assertEquals(1, sendAndCountReceived(ACTION_A));
        controller.current().unregisterReceiver(1);

        // Receiver 1 is gone, so A adds nothing and the total stays 1. B reaches receiver 2 and
        // makes it 2, which shows the ids are kept apart.
        assertEquals(1, sendAndCountReceived(ACTION_A));
        assertEquals(2, sendAndCountReceived(ACTION_B));
    }

    @Test
    public void otherAndWork_registerAndUnregisterInTheOtherProfile() throws Exception {
        ProfileTestAppController controller = controller(Profile.WORK, true);

        controller.other().registerReceiver(1, new IntentFilter(ACTION_A));
        controller.work().registerReceiver(2, new IntentFilter(ACTION_B));
        assertEquals(1, sendAndCountReceived(ACTION_A));
        controller.other().unregisterReceiver(1);
        // Receiver 1 no longer answers A, so the total stays 1; B then reaches receiver 2 for 2.
        assertEquals(1, sendAndCountReceived(ACTION_A));
        assertEquals(2, sendAndCountReceived(ACTION_B));
        controller.work().unregisterReceiver(2);

        // Receiver 2 is gone, so B adds nothing and the total stays 2.
        assertEquals(2, sendAndCountReceived(ACTION_B));
    }

    @Test
    public void both_registersAndUnregistersInBothProfiles() {
        ProfileTestAppController controller = controller(Profile.WORK, true);

        controller.both().registerReceiver(1, new IntentFilter(ACTION_A));
        // One receiver in each profile answers A, which gives 2. After unregistering in both, A
        // adds nothing.
        assertEquals(2, sendAndCountReceived(ACTION_A));
        controller.both().unregisterReceiver(1);

        assertEquals(2, sendAndCountReceived(ACTION_A));
    }

    @Test
    public void otherProfileUnavailable_otherThrowsAndBothRegistersInCurrent() {
        ProfileTestAppController controller = controller(Profile.WORK, false);

        assertThrows(UnavailableProfileException.class,
                () -> controller.other().registerReceiver(1, new IntentFilter(ACTION_A)));
        // ifAvailable() drops the UnavailableProfileException and both() skips the unavailable
        // profile. Only the current profile registers id 1, so A is counted once.
        controller.other().ifAvailable().registerReceiver(1, new IntentFilter(ACTION_A));
        controller.both().registerReceiver(1, new IntentFilter(ACTION_A));

        assertEquals(1, sendAndCountReceived(ACTION_A));
    }

    @Test
    public void primaryAndSecondary_followThePrimaryProfile() {
        // With no primary profile set, every choice that depends on it refuses to pick a profile
        // rather than returning one.
        ProfileTestAppController noPrimary = controller(null, true);
        assertEquals("No primary profile set",
                assertThrows(IllegalStateException.class, noPrimary::primary).getMessage());
        assertEquals("No secondary profile set",
                assertThrows(IllegalStateException.class, noPrimary::secondary).getMessage());
        assertThrows(IllegalStateException.class, noPrimary::suppliers);

        controller(Profile.PERSONAL, true).suppliers()
                .registerReceiver(1, new IntentFilter(ACTION_A));

        // Two receptions of A show that suppliers() registered in both profiles once personal is
        // primary.
        assertEquals(2, sendAndCountReceived(ACTION_A));
    }

    @Test
    public void unknownCrossProfileType_isRejected() {
        // 42 is not a type identifier that Profile_Provider_Internal routes, so call() falls
        // through to IllegalArgumentException without reading the parcel.
        assertThrows(IllegalArgumentException.class, () -> Profile_Provider_Internal.instance()
                .call(application, 42L, 0, Parcel.obtain(), null));
    }
}
