/*
 * Checks SecureStorage against the app's SharedPreferences file and the Gson built by ApiModule.
 * Values written by one instance must be read by a new one, because the state lives in the
 * preferences and not in the object. The tests cover a fallback to older per-field server keys, an
 * inverted affiliate flag, a Base64 share link, and Gson's lenient boolean parsing with snake_case
 * field names.
 */
package com.melsalia.gooseandroid.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.util.Base64;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.melsalia.gooseandroid.GooseApplication;
import com.melsalia.gooseandroid.api.log.LogMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SecureStorageTest {

    /**
     * The Gson comes from ApiModule so the tests see the same naming policy and boolean handling
     * as the app.
     */
    private final Gson gson = new ApiModule(ApiService.baseUrl).provideGson();

    @Test
    public void tokenSurvivesANewInstance() {
        new SecureStorage(gson).setToken("t-1");

        SecureStorage again = new SecureStorage(gson);
        assertTrue(again.isLoggedIn());
        assertEquals("t-1", again.getToken());
    }

    @Test
    public void activeServerFallsBackToTheOlderPerFieldKeys() {
        // The older keys are written straight into the preferences, and commit stores them
        // synchronously before the storage is built.
        GooseApplication.getContext().getSharedPreferences(SecureStorage.PREFS_TAG, Context.MODE_PRIVATE).edit()
                .putString("activeServerName", "nl-ams-01").putString("activeServerCity", "Amsterdam")
                .putString("activeServerFlag", "NL").putString("activeServerCountryName", "Netherlands")
                .putFloat("activeServerLat", 52.5f).putFloat("activeServerLon", 4.5f).commit();
        SecureStorage storage = new SecureStorage(gson);

        Server old = storage.getActiveServer();
        assertEquals("nl-ams-01", old.getName());
        // 52.5f is exact in float, so the widened double matches within 1e-6.
        assertEquals(52.5, old.getLocation().getLatitude(), 1e-6);
        assertEquals(4.5, old.getLocation().getLongitude(), 1e-6);

        Server chosen = new Server();
        chosen.setName("de-fra-01");
        storage.setActiveServer(chosen);
        assertEquals("de-fra-01", storage.getActiveServer().getName());
        // Clearing the stored server does not hide the older keys, so the old server shows up
        // again.
        storage.setActiveServer(null);
        assertEquals("nl-ams-01", storage.getActiveServer().getName());
    }

    @Test
    public void affiliateButtonFlagIsStoredInverted() {
        SecureStorage storage = new SecureStorage(gson);
        assertFalse(storage.shouldHideAffiliateButton());

        storage.setShouldHideAffiliateButton(true);
        assertTrue(storage.shouldHideAffiliateButton());
        assertFalse(GooseApplication.getContext().getSharedPreferences(SecureStorage.PREFS_TAG, Context.MODE_PRIVATE)
                .getBoolean("show_affiliate_button", true));
    }

    @Test
    public void shareLinkCarriesTheUserId() {
        SecureStorage storage = new SecureStorage(gson);
        storage.setUserId("1001");

        String link = storage.getShareLink();
        // The payload after "?p=" is Base64, and the +3 skips those three characters. With user id
        // "1001" it decodes to the affiliate id and platform pair.
        String payload = new String(Base64.decode(link.substring(link.indexOf("?p=") + 3), Base64.DEFAULT));
        assertEquals("affiliate_id=1001&platform=android", payload);
    }

    @Test
    public void gsonReadsBooleansLenientlyAndUsesSnakeCaseNames() {
        // "short_name" maps to name. 1 and "TRUE" read as true, while 2 reads as false. An array
        // where a boolean is expected throws JsonParseException.
        Server server = gson.fromJson("{\"short_name\":\"nl-ams-01\",\"is_streaming\":1,\"is_p2p\":\"TRUE\",\"is_alive\":2}", Server.class);
        assertEquals("nl-ams-01", server.getName());
        assertTrue(server.isStreaming());
        assertTrue(server.isP2p());
        assertFalse(server.isAlive());
        assertThrows(JsonParseException.class, () -> gson.fromJson("{\"is_alive\":[1]}", Server.class));

        // LogMessage fields are also written in snake_case, for example "app_version".
        assertTrue(gson.toJson(LogMessage.vpnConnectionLog(true, "host", "ikev2")).contains("\"app_version\""));
    }
}
