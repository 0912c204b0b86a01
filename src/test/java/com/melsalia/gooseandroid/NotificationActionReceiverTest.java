/*
 * Checks that the manifest declares exactly one receiver for an explicit intent to
 * NotificationActionReceiver, and that an instance built from the resolved class name and called
 * as the system would prints its message.
 */
package com.melsalia.gooseandroid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class NotificationActionReceiverTest {

    /** Robolectric registers no manifest receiver without actions, so the test delivers as the system would. */
    @Test
    public void receivesAnExplicitBroadcast() throws Exception {
        GooseApplication app = GooseApplication.instance;
        Intent intent = new Intent(app, NotificationActionReceiver.class);
        List<ResolveInfo> receivers = app.getPackageManager().queryBroadcastReceivers(intent, 0);
        assertEquals(1, receivers.size());

        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // System.out is swapped for a buffer to catch the receiver's output; the finally restores
        // it even if onReceive throws, so later output is not lost.
        System.setOut(new PrintStream(printed));
        try {
            BroadcastReceiver receiver = (BroadcastReceiver) Class.forName(receivers.get(0).activityInfo.name).newInstance();
            receiver.onReceive(app, intent);
        } finally {
            System.setOut(out);
        }
        assertTrue(printed.toString().contains("did receive broadcast"));
    }
}
