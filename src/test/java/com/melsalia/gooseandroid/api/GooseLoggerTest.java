/*
 * Checks that GooseLogger keeps a log message queued until the log service accepts it. A loopback
 * HttpServer answers 500 while refuse is set and 200 afterwards, and the logger's Retrofit log
 * service points at that server. The queue is read back from the "LOGGER" preferences under
 * "log_messages". It must still hold the message after refused sends, become "[]" once a send
 * succeeds, and then see no further requests.
 */
package com.melsalia.gooseandroid.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;

import com.google.gson.Gson;
import com.melsalia.gooseandroid.GooseApplication;
import com.melsalia.gooseandroid.TestSupport;
import com.melsalia.gooseandroid.api.log.GooseLogger;
import com.melsalia.gooseandroid.api.log.LogMessage;
import com.sun.net.httpserver.HttpServer;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GooseLoggerTest {

    @Test
    public void refusedMessageStaysQueuedAndIsSentAgainUntilAccepted() throws Exception {
        AtomicBoolean refuse = new AtomicBoolean(true);
        AtomicInteger calls = new AtomicInteger();
        // Port 0 lets the system pick a free port, which is read back when the base URL is built.
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            calls.incrementAndGet();
            // A length of -1 sends the status with no response body.
            exchange.sendResponseHeaders(refuse.get() ? 500 : 200, -1);
            exchange.close();
        });
        server.start();
        try {
            String base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
            GooseLogger logger = new GooseLogger(new ApiModule(base).provideLogService(new Gson()));
            SharedPreferences stored = GooseApplication.getContext().getSharedPreferences("LOGGER", Context.MODE_PRIVATE);

            logger.addMessage(LogMessage.vpnConnectionLog(true, "nl-ams-01.vpnprovider.example", "ikev2"));
            // Each wait step moves the clock on by a second, so the 10 s retry comes round.
            TestSupport.idleUntil(() -> advance() && calls.get() >= 2);
            // At least two refused calls have been made by now, so the message was retried and
            // still sits in the stored queue.
            assertTrue(stored.getString("log_messages", "").contains("nl-ams-01.vpnprovider.example"));

            refuse.set(false);
            TestSupport.idleUntil(() -> advance() && "[]".equals(stored.getString("log_messages", "")));
            // The call count is noted once the queue is empty; 30 more simulated seconds must add
            // no request, so an empty queue stops the retries.
            int sent = calls.get();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
            assertEquals(sent, calls.get());
        } finally {
            server.stop(0);
        }
    }

    /**
     * Returns true in every case so it can lead an && chain, moving the clock forward before each
     * check of the condition.
     */
    private static boolean advance() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return true;
    }
}
