/*
 * Checks how NetworkBroadcastReceiver reports reachability after a connectivity broadcast. A local
 * socket server, made the HTTP proxy through system properties, serves canned replies and records
 * each request line. The test expects a false report for a reply not starting with ok, then a true
 * one once the looper clock moves on.
 */
package com.melsalia.gooseandroid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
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
    private ServerSocket proxy;

    @After
    public void tearDown() throws Exception {
        receiver.setConnectivityReceiverListener(null);
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
        // Closing the socket makes the blocked accept throw, and the loop then sees it closed and
        // ends the server thread.
        proxy.close();
    }

    /** A proxy on this machine that answers each request with the next of the given bodies. */
    private List<String> startProxy(List<String> replies) throws Exception {
        List<String> requests = new CopyOnWriteArrayList<>();
        // Port 0 lets the system pick a free port; binding to loopback keeps the proxy off the
        // network.
        proxy = new ServerSocket(0, 10, InetAddress.getLoopbackAddress());
        new Thread(() -> {
            while (!proxy.isClosed()) {
                try (Socket socket = proxy.accept()) {
                    BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.UTF_8));
                    requests.add(in.readLine());
                    // Reads header lines up to the blank line that ends them, so the reply goes
                    // out only after the whole request head.
                    while (!in.readLine().isEmpty()) {
                        // skip the headers
                    }
                    // Replies are used in order; a request beyond them makes remove throw, which
                    // the catch turns into a closed connection with no reply.
                    String body = replies.remove(0);
                    socket.getOutputStream().write(("HTTP/1.1 200 OK\r\nContent-Length: " + body.length()
                            + "\r\nConnection: close\r\n\r\n" + body).getBytes(StandardCharsets.UTF_8));
                } catch (Exception e) {
                    // closed
                }
            }
        }).start();
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(proxy.getLocalPort()));
        return requests;
    }

    @Test
    public void onlyAReplyStartingWithOkReportsReachableAndOtherRepliesAreRetried() throws Exception {
        List<String> requests = startProxy(new CopyOnWriteArrayList<>(new String[]{"maintenance", "ok"}));
        List<Boolean> reports = new CopyOnWriteArrayList<>();
        receiver.setConnectivityReceiverListener(reports::add);

        receiver.onReceive(GooseApplication.getContext(), new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        TestSupport.idleUntil(() -> reports.size() == 1);
        assertEquals(Boolean.FALSE, reports.get(0));

        // Advances the main looper's clock by 100 ms so work posted with a delay, such as the
        // retry this test expects, gets to run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        TestSupport.idleUntil(() -> reports.size() == 2);
        assertEquals(Boolean.TRUE, reports.get(1));
        assertEquals(2, requests.size());
        assertTrue(requests.get(1).startsWith("GET http://check10.melsalia.com"));
    }
}
