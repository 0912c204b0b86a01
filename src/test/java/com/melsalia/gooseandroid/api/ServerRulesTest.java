/*
 * Checks server-related rules. A Server parsed from JSON with the app's Gson feeds three things:
 * the single stored VPN profile built by SecureStorage, the country and flag list built by
 * SimplifiedServer, and the features text. The helper simplified builds the expected entries with
 * exactly one field per setter.
 */
package com.melsalia.gooseandroid.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.google.gson.Gson;
import com.melsalia.gooseandroid.GooseApplication;
import com.melsalia.gooseandroid.data.VpnProfile;
import com.melsalia.gooseandroid.data.VpnProfileDataSource;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ServerRulesTest {
    private final Gson gson = new ApiModule(ApiService.baseUrl).provideGson();

    /**
     * Parsing through the app's Gson means flags come from keys such as "is_p2p" and "is_b2b".
     */
    private Server server(String json) {
        return gson.fromJson(json, Server.class);
    }

    private static SimplifiedServer simplified(String country, boolean p2p, boolean streaming, boolean alarms, boolean pro) {
        SimplifiedServer server = new SimplifiedServer();
        server.setCountryCode(country);
        server.setP2p(p2p);
        server.setStreaming(streaming);
        server.setIsAlarms(alarms);
        server.setIsPro(pro);
        return server;
    }

    @Test
    public void vpnProfileIsReusedAndUpdatedWithServerAndCredentials() {
        SecureStorage storage = new SecureStorage(gson);
        storage.setEmail("user@example.com");
        storage.setToken("token-1");
        storage.setActiveServer(server("{\"short_name\":\"nl-ams-01\"}"));
        // Each call to getVpnProfile reads the current token and active server, so a second call
        // after changing both must update the same profile rather than add one.
        VpnProfile first = storage.getVpnProfile(GooseApplication.getContext());

        storage.setToken("token-2");
        storage.setActiveServer(server("{\"short_name\":\"de-fra-01\"}"));
        VpnProfile second = storage.getVpnProfile(GooseApplication.getContext());

        assertEquals(first.getId(), second.getId());
        // The data source must be opened before reading and is closed right after.
        VpnProfileDataSource source = new VpnProfileDataSource(GooseApplication.getContext()).open();
        List<VpnProfile> stored = source.getAllVpnProfiles();
        source.close();
        assertEquals(1, stored.size());
        // The gateway is the short name with ".vpnprovider.example" appended: "de-fra-01" becomes
        // "de-fra-01.vpnprovider.example". The password is the latest token.
        assertEquals("de-fra-01.vpnprovider.example", stored.get(0).getGateway());
        assertEquals("user@example.com", stored.get(0).getUsername());
        assertEquals("token-2", stored.get(0).getPassword());
        assertEquals(first.getUUID(), stored.get(0).getUUID());
    }

    @Test
    public void simplifiedListHasOnePlainEntryPerCountryPlusOnePerFlag() {
        List<Server> servers = Arrays.asList(
                server("{\"country_code\":\"NL\",\"is_p2p\":true}"),
                server("{\"country_code\":\"DE\",\"is_alarms\":true}"),
                server("{\"country_code\":\"NL\",\"is_streaming\":true,\"is_b2b\":true}"));

        // Countries keep first-seen order, NL then DE. Each country gets a plain entry, then one
        // entry for each flag seen on any of its servers. NL collects P2P from the first server
        // and streaming plus "is_b2b" (shown as pro) from the third, so NL yields four entries and
        // DE yields two.
        assertEquals(Arrays.asList(
                simplified("NL", false, false, false, false),
                simplified("NL", true, false, false, false),
                simplified("NL", false, true, false, false),
                simplified("NL", false, false, false, true),
                simplified("DE", false, false, false, false),
                simplified("DE", false, false, true, false)),
                SimplifiedServer.simplifiedServerList(servers));

        // A server with two flags becomes one entry with both set, which matches none of the
        // single-flag entries.
        SimplifiedServer both = server("{\"country_code\":\"NL\",\"is_p2p\":true,\"is_streaming\":true}").asSimplifiedServer();
        assertFalse(SimplifiedServer.simplifiedServerList(servers).contains(both));
        // Equality also compares the country, so the same flag in NL and DE gives different
        // entries.
        assertFalse(simplified("NL", true, false, false, false).equals(simplified("DE", true, false, false, false)));
    }

    @Test
    public void featuresTextListsFlagsInFixedOrder() {
        // The words come in the fixed order Alarm, Streaming, P2P, Pro whatever the JSON order,
        // each followed by a space, so the text ends in a space. "is_b2b" produces "Pro", and no
        // flags gives "".
        assertEquals("Alarm Streaming P2P Pro ",
                server("{\"is_p2p\":true,\"is_b2b\":true,\"is_alarms\":true,\"is_streaming\":true}").getFeaturesText());
        assertEquals("", server("{}").getFeaturesText());
    }
}
