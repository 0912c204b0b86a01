package com.melsalia.gooseandroid;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NetworkBroadcastReceiverTest {
    private final NetworkBroadcastReceiver receiver = new NetworkBroadcastReceiver();
    private HttpServer proxy;

    @After
    public void tearDown() {
        receiver.setConnectivityReceiverListener(null);
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
        proxy.stop(0);
    }

    @Test
    public void onlyAReplyStartingWithOkReportsReachableAndOtherRepliesAreRetried() throws Exception {
        List<String> replies = new CopyOnWriteArrayList<>(new String[]{"maintenance", "ok"});
        List<String> asked = new CopyOnWriteArrayList<>();
        proxy = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        proxy.createContext("/", exchange -> {
            asked.add(exchange.getRequestURI().getHost());
            byte[] body = replies.remove(0).getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        proxy.start();
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(proxy.getAddress().getPort()));
        List<Boolean> reports = new CopyOnWriteArrayList<>();
        receiver.setConnectivityReceiverListener(reports::add);

        receiver.onReceive(GooseApplication.getContext(), new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        TestSupport.idleUntil(() -> reports.size() == 1);
        assertEquals(Boolean.FALSE, reports.get(0));

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        TestSupport.idleUntil(() -> reports.size() == 2);
        assertEquals(Boolean.TRUE, reports.get(1));
        assertEquals("check10.melsalia.com", asked.get(1));
    }
}
