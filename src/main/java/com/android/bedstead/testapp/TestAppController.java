/*
 * Pairs each id with the receiver object that was registered, because unregistering needs that
 * exact object. The map lives as long as this controller, and Provider keeps one controller per
 * context.
 */
package com.android.bedstead.testapp;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;

import java.util.HashMap;
import java.util.Map;

/** Registers and unregisters broadcast receivers in this app, each kept under an id. */
public final class TestAppController {
    private final Map<Long, BroadcastReceiver> registeredReceivers = new HashMap<>();

    /** Registers a new {@link BaseTestAppBroadcastReceiver} for the filter, kept under the id. */
    public void registerReceiver(Context context, long receiverId, IntentFilter intentFilter) {
        BroadcastReceiver receiver = new BaseTestAppBroadcastReceiver();
        context.registerReceiver(receiver, intentFilter);
        // Registering again under an id that is in use replaces the map entry, so a later
        // unregister reaches only the newer receiver.
        registeredReceivers.put(receiverId, receiver);
    }

    /** Unregisters the receiver kept under the id and forgets it. */
    public void unregisterReceiver(Context context, long receiverId) {
        context.unregisterReceiver(registeredReceivers.remove(receiverId));
    }
}
