package com.melsalia.gooseandroid;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.UUID;
import java.util.function.BooleanSupplier;

import apistandin.ApiStandIn;

/**
 * Shared by the tests and the start harness: the API stand-in in-process, a stored login, and
 * waiting on the main looper for replies that arrive on other threads.
 */
public final class TestSupport {

    private static ApiStandIn api;

    private TestSupport() {
    }

    /** Starts the API stand-in once per JVM and points the app at it; call before the app starts. */
    public static synchronized ApiStandIn startApi() {
        if (api == null) {
            api = new ApiStandIn(0).start();
            System.setProperty("goose.api.url", api.baseUrl());
        }
        return api;
    }

    public static ApiStandIn api() {
        return startApi();
    }

    /** Signs up a new account with a unique email and password "secret1"; returns the email. */
    public static String newAccount() {
        String email = "user-" + UUID.randomUUID().toString().substring(0, 8) + "@example.com";
        post("in_app/signup", "{\"email\":\"" + email + "\",\"password\":\"secret1\",\"first_name\":\"Test\",\"last_name\":\"User\"}");
        return email;
    }

    /** Logs in at the API and stores the token and email as the app does after a login. */
    public static String loginAs(String email, String password) {
        JsonObject reply = post("auth/email", "{\"email\":\"" + email + "\",\"password\":\"" + password + "\"}");
        String token = reply.get("token").getAsString();
        GooseApplication.instance.secureStorage.setToken(token);
        GooseApplication.instance.secureStorage.setEmail(email);
        return token;
    }

    static JsonObject post(String path, String json) {
        try {
            String base = System.getProperty("goose.api.url");
            if (base == null) {
                base = startApi().baseUrl();
            }
            HttpURLConnection c = (HttpURLConnection) new URL(base + path).openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = c.getOutputStream()) {
                out.write(json.getBytes(StandardCharsets.UTF_8));
            }
            if (c.getResponseCode() >= 300) {
                throw new IllegalStateException(path + " answered " + c.getResponseCode());
            }
            try (InputStream in = c.getInputStream()) {
                return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
            }
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Whether a shown text view under the view holds exactly the text. */
    public static boolean shows(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view.isShown();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Runs the main looper until the condition holds; fails after thirty seconds, longer than the
     * app's ten-second network timeouts, so a request that stalls once still ends on the screen.
     */
    public static void idleUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met in time");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * Does the host's part for the strongSwan stand-ins, which Robolectric leaves undone: a bind to
     * VpnStateService gets the real service and its LocalBinder, and every intent started for
     * CharonVpnService reaches one real instance on the main looper; VPN consent counts as given.
     * Call it before the app builds VpnManager (before the first activity is created).
     */
    public static void startVpnServices() {
        System.setProperty("robolectric.bindRealServices", "true");
        // The user has already allowed the app's VPN, so VpnService.prepare asks nothing.
        org.robolectric.shadows.ShadowVpnService.setPrepareResult(null);
        android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
        android.os.Handler main = new android.os.Handler(Looper.getMainLooper());
        java.util.concurrent.atomic.AtomicBoolean posted = new java.util.concurrent.atomic.AtomicBoolean();
        java.util.List<org.robolectric.android.controller.ServiceController<?>> charon = new java.util.ArrayList<>();
        Runnable deliver = () -> {
            posted.set(false);
            for (android.content.Intent intent; (intent = shadowOf(app).getNextStartedService()) != null; ) {
                if (intent.getComponent() == null || !intent.getComponent().getClassName()
                        .equals(org.strongswan.android.logic.CharonVpnService.class.getName())) {
                    continue;
                }
                if (charon.isEmpty()) {
                    charon.add(org.robolectric.Robolectric.buildService(
                            org.strongswan.android.logic.CharonVpnService.class, intent).create());
                }
                charon.get(0).withIntent(intent).startCommand(0, 1);
            }
        };
        Thread watcher = new Thread(() -> {
            try {
                while (org.robolectric.RuntimeEnvironment.application == app) {
                    if (shadowOf(app).peekNextStartedService() != null && posted.compareAndSet(false, true)) {
                        main.post(deliver);
                    }
                    Thread.sleep(5);
                }
            } catch (Exception e) {
                // the test ended
            }
        });
        watcher.setDaemon(true);
        watcher.start();
    }
}
