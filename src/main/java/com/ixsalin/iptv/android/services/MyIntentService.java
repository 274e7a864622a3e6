/*
 * Shows a long toast with the reminder-starting text for any broadcast it receives. It reads
 * nothing from the intent, so every alarm produces the same message.
 */
package com.ixsalin.iptv.android.services;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.socialmaster.purple.R;

/**
 * Receives the alarms of reminders when their programme starts.
 */
public class MyIntentService extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        Toast.makeText(context, R.string.reminder_starting, Toast.LENGTH_LONG).show();
    }
}
