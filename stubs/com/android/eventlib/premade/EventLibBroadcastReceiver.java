package com.android.eventlib.premade;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

/**
 * Stand-in for the event-log library's receiver: records each broadcast it gets as one line in
 * the log, under the tag {@link #TAG}, naming the intent's action.
 */
public class EventLibBroadcastReceiver extends BroadcastReceiver {
    public static final String TAG = "EventLib";

    @Override
    public void onReceive(Context context, Intent intent) {
        Log.i(TAG, "Broadcast received: " + intent.getAction());
    }
}
