/*
 * Handles a broadcast only by printing a fixed message to standard output, without reading the
 * intent.
 */
package com.melsalia.gooseandroid

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

class NotificationActionReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        System.out.print("did receive broadcast")
    }

}
