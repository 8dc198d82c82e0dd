/*
 * Broadcast receiver whose onReceive only passes each broadcast to EventLibBroadcastReceiver and
 * adds no handling of its own.
 */
package com.android.bedstead.testapp;

import android.content.Context;
import android.content.Intent;

import com.android.eventlib.premade.EventLibBroadcastReceiver;

public class BaseTestAppBroadcastReceiver extends EventLibBroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
    }
}
