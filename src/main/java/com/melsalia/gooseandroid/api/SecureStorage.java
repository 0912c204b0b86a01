/*
 * Keeps the signed-in user's session and app settings in one private SharedPreferences file, with
 * a typed getter and setter pair per key that reads or writes the file on each call. Plain values
 * are stored directly, while objects such as the active server, cached server list, plan and alarm
 * summary are stored as Gson JSON strings. The auth token is the one stored value also mirrored in
 * a field, and isLoggedIn depends only on that field. clearAll resets the session keys on logout.
 * getVpnProfile combines the stored server, email and token into a VPN profile in the profile
 * database.
 */
package com.melsalia.gooseandroid.api;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Base64;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.melsalia.gooseandroid.GooseApplication;
import com.melsalia.gooseandroid.api.response.AffiliateData;
import com.melsalia.gooseandroid.api.response.Plan;
import com.melsalia.gooseandroid.data.VpnProfile;
import com.melsalia.gooseandroid.data.VpnProfileDataSource;
import com.melsalia.gooseandroid.data.VpnType;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class SecureStorage {
    /**
     * Supplied by the caller and used for the active server, cyber alarm summary, server list and
     * plan. Affiliate data and the simplified-server selection use a fresh default Gson instead,
     * so any configuration on this instance does not apply to their JSON.
     */
    private Gson gson;

    /**
     * Package-private, so instances come from this package. GooseApplication's context must
     * already be available, because the preference file is opened here.
     */
    SecureStorage(Gson gson) {
        this.gson = gson;
        // The token is loaded only here. After this it changes
        // only through setToken, which updates the field and the preference together.
        this.preferences = GooseApplication.getContext().getSharedPreferences(PREFS_TAG, Context.MODE_PRIVATE);
        this.token = this.preferences.getString(PREF_TOKEN, null);
    }

    /**
     * Logs a logged_out analytics event first, then resets the session keys. String and object
     * setters given null remove their key, while the numeric and boolean keys are written back as
     * 0 or false rather than removed. Keys not listed here keep their values across logout, for
     * example longitude, IP, the cached server list, affiliate data, and the onboarding and invite
     * flags.
     */
    public void clearAll() {
        Bundle bundle = new Bundle();
        FirebaseAnalytics.getInstance(GooseApplication.getContext()).logEvent("logged_out", bundle);
        // Removing the id means the next analyticsEventId call generates a new UUID.
        this.preferences.edit().remove(PREF_ANALYTICS_EVENT_ID).apply();
        // Clears both the field and the stored token, so isLoggedIn returns false at once.
        setToken(null);
        setEmail(null);
        setBandwidthUsed(0);
        setLatitude(0.0f);
        setFirstName(null);
        setIsUnlimited(false);
        setLastName(null);
        setUserId(null);
        setActiveServer(null);
        setPlan(null);
        setHasAlarms(false);
        setCyberAlarmSummary(null);
    }

    private static final String PREF_ANALYTICS_EVENT_ID = "analytics_event_id";

    public static final String PROFILE_NAME = "MelsaLia";
    public static final String PREFS_TAG = "LocalUserInformation";
    /**
     * Every accessor reads and writes through this one instance. apply() updates the in-memory
     * copy immediately and writes to disk asynchronously, so a getter called right after a setter
     * already sees the new value.
     */
    private SharedPreferences preferences;
    /**
     * Guarded by this object's lock in getToken and setToken.
     */
    private String token;
    /**
     * Generates a random UUID on the first call and stores it. Later calls return the same id
     * until clearAll removes the key.
     */
    public String analyticsEventId() {
        String analyticsEventID = this.preferences.getString(PREF_ANALYTICS_EVENT_ID, null);
        if (analyticsEventID == null) {
            analyticsEventID = UUID.randomUUID().toString();
            this.preferences.edit().putString(PREF_ANALYTICS_EVENT_ID, analyticsEventID).apply();
        }
        return analyticsEventID;
    }


    /**
     * Reads the cached field, not the preference, so it reflects setToken immediately.
     */
    public boolean isLoggedIn() {
        return this.token != null;
    }

    private static final String PREF_TOKEN = "token";

    public synchronized String getToken() {
        return this.token;
    }

    /**
     * Null removes the key instead of storing a value, so after a restart the constructor reads
     * back null and the field and preference stay in step.
     */
    public synchronized void setToken(String token) {
        this.token = token;
        if (token != null) {
            this.preferences.edit().putString(PREF_TOKEN, token).apply();
        } else {
            this.preferences.edit().remove(PREF_TOKEN).apply();
        }
    }

    private static final String PREF_EMAIL = "email";

    public String getEmail() {
        return (this.preferences.getString(PREF_EMAIL, null));
    }

    /**
     * Unlike the other string setters, this passes null straight to putString; SharedPreferences
     * treats a null value as removing the key.
     */
    public void setEmail(String email) {
        this.preferences.edit().putString(PREF_EMAIL, email).apply();
    }

    private static final String PREF_USERID = "user_id";

    public void setUserId(String userId) {
        if (userId != null) {
            this.preferences.edit().putString(PREF_USERID, userId).apply();
        } else {
            this.preferences.edit().remove(PREF_USERID).apply();
        }
    }

    public String getUserId() {
        return this.preferences.getString(PREF_USERID, null);
    }

    private static final String PREF_FIRSTNAME = "firstname";

    public void setFirstName(String firstName) {
        if (firstName != null) {
            this.preferences.edit().putString(PREF_FIRSTNAME, firstName).apply();
        } else {
            this.preferences.edit().remove(PREF_FIRSTNAME).apply();
        }
    }

    public String getFirstName() {
        return this.preferences.getString(PREF_FIRSTNAME, null);
    }

    private static final String PREF_LASTNAME = "lastname";

    public void setLastName(String lastName) {
        if (lastName != null) {
            this.preferences.edit().putString(PREF_LASTNAME, lastName).apply();
        } else {
            this.preferences.edit().remove(PREF_LASTNAME).apply();
        }
    }

    public String getLastName() {
        return this.preferences.getString(PREF_LASTNAME, null);
    }

    private static final String PREF_ISUNLIMITED = "isUnlimited";

    public void setIsUnlimited(boolean isUnlimited) {
        this.preferences.edit().putBoolean(PREF_ISUNLIMITED, isUnlimited).apply();
    }

    public boolean isUnlimited() {
        return this.preferences.getBoolean(PREF_ISUNLIMITED, false);
    }

    private static final String PREF_BANDWIDTHUSED = "bandwidthUsed";

    public void setBandwidthUsed(long bandwidthUsed) {
        this.preferences.edit().putLong(PREF_BANDWIDTHUSED, bandwidthUsed).apply();
    }

    public long getBandwidthUsed() {
        return this.preferences.getLong(PREF_BANDWIDTHUSED, 0);
    }

    private static final String PREF_ACTIVESERVER_JSON = "activeServerJson";
    private static final String PREF_ACTIVESERVER_NAME = "activeServerName";
    private static final String PREF_ACTIVESERVER_CITY = "activeServerCity";
    private static final String PREF_ACTIVESERVER_FLAG = "activeServerFlag";
    private static final String PREF_ACTIVESERVER_COUNTRY_NAME = "activeServerCountryName";
    private static final String PREF_ACTIVESERVER_LAT = "activeServerLat";
    private static final String PREF_ACTIVESERVER_LON = "activeServerLon";

    /**
     * Prefers the JSON copy written by setActiveServer. Returns null when there is no JSON and no
     * complete set of name, city, flag and country name. Each call builds a new Server, so changes
     * made to it are not stored until it is passed back to setActiveServer.
     */
    public Server getActiveServer() {
        Server activeServer = null;
        String serializedServer = this.preferences.getString(PREF_ACTIVESERVER_JSON, null);
        if (serializedServer != null) {
            activeServer = gson.fromJson(serializedServer, Server.class);
        } else {
            // Fall back to the older per-field storage of the active server
            String serverName = this.preferences.getString(PREF_ACTIVESERVER_NAME, null);
            String serverCity = this.preferences.getString(PREF_ACTIVESERVER_CITY, null);
            String serverFlag = this.preferences.getString(PREF_ACTIVESERVER_FLAG, null);
            String serverCountryName = this.preferences.getString(PREF_ACTIVESERVER_COUNTRY_NAME, null);
            // Missing coordinates default to 0, so a per-field record without a position gets
            // location (0, 0).
            final float serverLat = this.preferences.getFloat(PREF_ACTIVESERVER_LAT, 0);
            final float serverLon = this.preferences.getFloat(PREF_ACTIVESERVER_LON, 0);
            // All four strings must be present; a partial record yields null rather than a
            // half-filled server.
            if (serverName != null && serverCity != null && serverFlag != null && serverCountryName != null) {
                activeServer = new Server();
                activeServer.setName(serverName);
                activeServer.setCity(serverCity);
                activeServer.setCountryFlag(serverFlag);
                activeServer.setCountryName(serverCountryName);
                Location location = new Location();
                // Coordinates are added longitude first, then latitude. serverLat and serverLon
                // are final so that this anonymous list subclass can capture them in its
                // initializer.
                location.setCoordinates(new ArrayList<Double>() {
                    {
                        add((double) serverLon);
                        add((double) serverLat);
                    }
                });
                activeServer.setLocation(location);
            }
        }
        return activeServer;
    }

    /**
     * Writes only the JSON key and never touches the per-field keys. After a call with null,
     * getActiveServer therefore falls back to those keys if they are still present.
     */
    public void setActiveServer(Server server) {
        SharedPreferences.Editor editor = this.preferences.edit();
        if (server != null) {
            editor.putString(PREF_ACTIVESERVER_JSON, this.gson.toJson(server));
        } else {
            editor.remove(PREF_ACTIVESERVER_JSON);
        }
        editor.apply();
    }

    private static final String PREF_CYBERALARM_SUMMARY_JSON = "cyberAlarmSummaryJson";

    public CyberAlarmSummary getCyberAlarmSummary() {
        CyberAlarmSummary summary = null;
        String serializedSummary = this.preferences.getString(PREF_CYBERALARM_SUMMARY_JSON, null);
        if (serializedSummary != null) {
            summary = gson.fromJson(serializedSummary, CyberAlarmSummary.class);
        }
        return (summary);
    }

    public void setCyberAlarmSummary(CyberAlarmSummary summary) {
        SharedPreferences.Editor editor = this.preferences.edit();
        if (summary != null) {
            editor.putString(PREF_CYBERALARM_SUMMARY_JSON, this.gson.toJson(summary));
        } else {
            editor.remove(PREF_CYBERALARM_SUMMARY_JSON);
        }
        editor.apply();
    }

    private static final String PREF_CACHED_SERVERS = "cached_servers";

    /**
     * Stores the whole list as one JSON array string; null removes the cache.
     */
    public void storeServerList(ArrayList<Server> serverList) {
        SharedPreferences.Editor editor = this.preferences.edit();
        if (serverList != null) {
            editor.putString(PREF_CACHED_SERVERS, this.gson.toJson(serverList));
        } else {
            editor.remove(PREF_CACHED_SERVERS);
        }
        editor.apply();
    }

    /**
     * A missing cache yields a new empty list rather than null. The TypeToken supplies the full
     * ArrayList<Server> type, because a plain class literal loses the element type to erasure.
     */
    public ArrayList<Server> getServerList() {
        ArrayList<Server> serverList = null;
        String serializedServerList = this.preferences.getString(PREF_CACHED_SERVERS, null);
        if (serializedServerList != null) {
            Type listType = new TypeToken<ArrayList<Server>>() {
            }.getType();
            serverList = this.gson.fromJson(serializedServerList, listType);
        } else {
            serverList = new ArrayList<Server>();
        }
        return (serverList);
    }


    private static final String PREF_IP = "ip";

    public void setIP(String ip) {
        if (ip != null) {
            this.preferences.edit().putString(PREF_IP, ip).apply();
        } else {
            this.preferences.edit().remove(PREF_IP).apply();
        }
    }

    public String getIP() {
        return (this.preferences.getString(PREF_IP, null));
    }


    private static final String PREF_CACHED_PLAN = "cached_plan";

    public Plan getPlan() {
        String serializedPlan = this.preferences.getString(PREF_CACHED_PLAN, null);
        if (serializedPlan != null) {
            return (gson.fromJson(serializedPlan, Plan.class));
        } else {
            return null;
        }
    }

    public void setPlan(Plan plan) {
        if (plan != null) {
            String serializedPlan = this.gson.toJson(plan);
            this.preferences.edit().putString(PREF_CACHED_PLAN, serializedPlan).apply();
        } else {
            this.preferences.edit().remove(PREF_CACHED_PLAN).apply();
        }
    }


    private static final String PREF_LATITUDE = "lat";

    /**
     * Latitude and longitude are separate float keys. 0.0 is both the default and the value
     * clearAll writes for latitude, so a stored 0 cannot be told apart from none.
     */
    public void setLatitude(float lat) {
        this.preferences.edit().putFloat(PREF_LATITUDE, lat).apply();
    }

    public float getLatitude() {
        return this.preferences.getFloat(PREF_LATITUDE, 0.0f);
    }

    private static final String PREF_LONGITUDE = "lng";

    public void setLongitude(float lng) {
        this.preferences.edit().putFloat(PREF_LONGITUDE, lng).apply();
    }

    public float getLongitude() {
        return this.preferences.getFloat(PREF_LONGITUDE, 0.0f);
    }

    private static final String PREF_SHOW_UPGRADE_BUTTON = "show_upgrade_button";

    public boolean shouldShowUpgrade() {
        return this.preferences.getBoolean(PREF_SHOW_UPGRADE_BUTTON, false);
    }

    public void setShouldShowUpgrade(boolean shouldShowUpgrade) {
        this.preferences.edit().putBoolean(PREF_SHOW_UPGRADE_BUTTON, shouldShowUpgrade).apply();
    }

    private static final String PREF_SHOW_ONLY_STREAMING_IN_TV = "should_show_only_streaming_servers_tv_ui";

    /**
     * Defaults to true while no value has been stored.
     */
    public boolean shouldShowOnlyStreamingServersInTVUi() {
        return this.preferences.getBoolean(PREF_SHOW_ONLY_STREAMING_IN_TV, true);
    }

    public void setShouldShowOnlyStreamingServersInTVUi(boolean shouldShowOnlyStreaming) {
        this.preferences.edit().putBoolean(PREF_SHOW_ONLY_STREAMING_IN_TV, shouldShowOnlyStreaming).apply();
    }

    private static final String PREF_DID_SHOW_ONBOARDING = "did_show_onboarding";

    /**
     * This and the other two onboarding accessors are synchronized on this object. The flag reads
     * false until setDidShowOnboarding stores true.
     */
    public synchronized boolean didShowOnboarding() {
        return this.preferences.getBoolean(PREF_DID_SHOW_ONBOARDING, false);
    }

    public synchronized void setDidShowOnboarding() {
        this.preferences.edit().putBoolean(PREF_DID_SHOW_ONBOARDING, true).apply();
    }

    /**
     * Writes false rather than removing the key; didShowOnboarding returns false either way.
     */
    public synchronized void clearOnboarding() {
        this.preferences.edit().putBoolean(PREF_DID_SHOW_ONBOARDING, false).apply();
    }

    private static final String PREF_IS_B2B = "is_b2b";

    public boolean isB2B() {
        return this.preferences.getBoolean(PREF_IS_B2B, false);
    }

    private static final String PREF_HAS_ALARM = "has_alarms";

    public boolean hasCyberAlarm() {
        return this.preferences.getBoolean(PREF_HAS_ALARM, false);
    }

    public void setIsB2B(boolean isB2B) {
        this.preferences.edit().putBoolean(PREF_IS_B2B, isB2B).apply();
    }

    public void setHasAlarms(boolean hasAlarms) {
        this.preferences.edit().putBoolean(PREF_HAS_ALARM, hasAlarms).apply();
    }

    /**
     * Returns null without opening the profile database when no active server is stored. Otherwise
     * it finds or creates the profile named PROFILE_NAME, then overwrites its gateway, username,
     * password and remote id from the stored server, email and token, and saves it. Each call
     * therefore refreshes the credentials. The method is synchronized, so two callers on this
     * instance cannot both miss the profile and insert two.
     */
    public synchronized VpnProfile getVpnProfile(Context context) {
        Server activeServer = getActiveServer();
        if (activeServer == null) {
            return null;
        }
        VpnProfileDataSource datasource = new VpnProfileDataSource(context).open();
        VpnProfile vpnProfile = null;
        List<VpnProfile> existingVpnProfileList = datasource.getAllVpnProfiles();
        // There is no break, so if several profiles share the name, the last one listed is used.
        for (VpnProfile existingVpnProfile : existingVpnProfileList) {
            if (existingVpnProfile.getName().equals(PROFILE_NAME)) {
                vpnProfile = existingVpnProfile;
            }
        }

        // A new profile starts with a placeholder gateway and the IKEv2 EAP type. It is inserted
        // first, then filled in and saved by the update below like an existing profile.
        if (vpnProfile == null) {
            vpnProfile = new VpnProfile();
            vpnProfile.setGateway("-");
            vpnProfile.setName(SecureStorage.PROFILE_NAME);
            vpnProfile.setVpnType(VpnType.IKEV2_EAP);
            datasource.insertProfile(vpnProfile);
        }
        // The gateway is the server's short name plus a fixed domain suffix, the same host that
        // Server.getHostname builds.
        vpnProfile.setGateway(activeServer.getName() + ".vpnprovider.example");
        vpnProfile.setUsername(this.getEmail());
        // The auth token serves as the VPN password, so a token change reaches the profile only on
        // the next call here.
        vpnProfile.setPassword(this.getToken());
        vpnProfile.setRemoteId("vpnprovider.example");
        datasource.updateVpnProfile(vpnProfile);
        datasource.close();
        return vpnProfile;
    }


    /**
     * Copies the id, username, password and name into a Bundle. The name is stored under the key
     * whose text is PROFILE_NAME itself, not under a key called name.
     */
    public Bundle getBundleFromVpnProfile(VpnProfile vpnProfile) {
        Bundle profileBundle = new Bundle();
        profileBundle.putLong("_id", vpnProfile.getId());
        profileBundle.putString("username", vpnProfile.getUsername());
        profileBundle.putString("password", vpnProfile.getPassword());
        profileBundle.putString(PROFILE_NAME, vpnProfile.getName());
        return (profileBundle);
    }

    private static final String PREF_USE_SIMPLIFIED_SERVER = "use_simplified_server";

    public boolean useSimplifiedServer() {
        return this.preferences.getBoolean(PREF_USE_SIMPLIFIED_SERVER, true);
    }

    public void setUseSimplifiedServer(boolean useSimplifiedServer) {
        this.preferences.edit().putBoolean(PREF_USE_SIMPLIFIED_SERVER, useSimplifiedServer).apply();
    }

    private static final String PREF_SHOW_AFFILIATE_BUTTON = "show_affiliate_button";

    /**
     * The preference holds the opposite flag, meaning show, and defaults to true. With nothing
     * stored, this method returns false.
     */
    public boolean shouldHideAffiliateButton() {
        boolean shouldHide = !this.preferences.getBoolean(PREF_SHOW_AFFILIATE_BUTTON, true);
        return shouldHide;
    }

    /**
     * Inverts before storing; for example, passing true writes false under show_affiliate_button.
     */
    public void setShouldHideAffiliateButton(boolean shouldHide) {
        this.preferences.edit().putBoolean(PREF_SHOW_AFFILIATE_BUTTON, !shouldHide).apply();
    }

    private static final String PREF_AFFILIATE_DATA = "affiliate_data";

    /**
     * Null removes the key. Otherwise the object is serialized with a new default Gson rather than
     * the injected one.
     */
    public void setAffiliateData(AffiliateData affiliateData) {
        if (affiliateData == null) {
            this.preferences.edit().remove(PREF_AFFILIATE_DATA).apply();
            return;
        }

        Gson gson = new Gson();
        String json = gson.toJson(affiliateData);
        this.preferences.edit().putString(PREF_AFFILIATE_DATA, json).apply();
    }

    public AffiliateData getAffiliateData() {
        String json = this.preferences.getString(PREF_AFFILIATE_DATA, null);
        if (json == null) {
            return null;
        }
        Gson gson = new Gson();
        return gson.fromJson(json, AffiliateData.class);
    }

    private static final String PREF_SELECTED_SIMPLIFIED_SERVER = "selected_simplified_server";

    public void setSelectedSimplifiedServer(SimplifiedServer simplifiedServer) {
        if (simplifiedServer == null) {
            this.preferences.edit().remove(PREF_SELECTED_SIMPLIFIED_SERVER).apply();
            return;
        }

        Gson gson = new Gson();
        String json = gson.toJson(simplifiedServer);
        this.preferences.edit().putString(PREF_SELECTED_SIMPLIFIED_SERVER, json).apply();
    }

    /**
     * Returns null when nothing is stored. Each call returns a new instance, so compare it with
     * equals rather than ==.
     */
    public SimplifiedServer getSelectedSimplifiedServer() {
        String json = this.preferences.getString(PREF_SELECTED_SIMPLIFIED_SERVER, null);
        if (json == null) {
            return null;
        }
        Gson gson = new Gson();
        return gson.fromJson(json, SimplifiedServer.class);
    }

    private static final String PREF_SHOW_B2B = "show_b2b";

    public boolean showB2B() {
        return this.preferences.getBoolean(PREF_SHOW_B2B, false);
    }

    public void setShowB2B(boolean showB2B) {
        this.preferences.edit().putBoolean(PREF_SHOW_B2B, showB2B).apply();
    }

    private static final String PREF_SHOW_STREAMING = "show_streaming";

    public boolean showStreaming() {
        return this.preferences.getBoolean(PREF_SHOW_STREAMING, true);
    }

    public void setShowStreaming(boolean showStreaming) {
        this.preferences.edit().putBoolean(PREF_SHOW_STREAMING, showStreaming).apply();
    }

    private static final String PREF_SHOW_P2P = "show_p2p";

    public boolean showP2P() {
        return this.preferences.getBoolean(PREF_SHOW_P2P, true);
    }

    public void setShowP2P(boolean showP2P) {
        this.preferences.edit().putBoolean(PREF_SHOW_P2P, showP2P).apply();
    }

    private static final String PREF_SHOW_CYBER_ALARMS_SERVERS = "show_cyber_alarms_servers";

    public boolean showCyberAlarmServers() {
        return this.preferences.getBoolean(PREF_SHOW_CYBER_ALARMS_SERVERS, false);
    }

    public void setShowCyberAlarmServers(boolean showCyberAlarmServers) {
        this.preferences.edit().putBoolean(PREF_SHOW_CYBER_ALARMS_SERVERS, showCyberAlarmServers).apply();
    }

    private static final String PREF_SHOULD_MIGRATE = "should_migrate_1";

    /**
     * Defaults to true, so a migration is reported as pending until markMigrated stores false.
     */
    public boolean shouldMigrate() {
        return this.preferences.getBoolean(PREF_SHOULD_MIGRATE, true);
    }

    public void markMigrated() {
        this.preferences.edit().putBoolean(PREF_SHOULD_MIGRATE, false).apply();
    }

    private static final String PREF_DID_SHOW_INVITE_NOTICE_INITIAL = "did_show_invite_notice_initial";

    public boolean didShowInitialInviteNotice() {
        return this.preferences.getBoolean(PREF_DID_SHOW_INVITE_NOTICE_INITIAL, false);
    }

    public void setDidShowInitialInviteNotice(boolean didShowInitialInviteNotice) {
        this.preferences.edit().putBoolean(PREF_DID_SHOW_INVITE_NOTICE_INITIAL, didShowInitialInviteNotice).apply();
    }

    private static final String PREF_DID_SHOW_INVITE_NOTICE_5 = "did_show_invite_notice_5";

    public boolean didShowInviteNotice5() {
        return this.preferences.getBoolean(PREF_DID_SHOW_INVITE_NOTICE_5, false);
    }

    public void setDidShowInviteNotice5(boolean didShowAt5) {
        this.preferences.edit().putBoolean(PREF_DID_SHOW_INVITE_NOTICE_5, didShowAt5).apply();
    }

    private static final String PREF_DID_SHOW_INVITE_NOTICE_9 = "did_show_invite_notice_9";

    public boolean didShowInviteNotice9() {
        return this.preferences.getBoolean(PREF_DID_SHOW_INVITE_NOTICE_9, false);
    }

    public void setDidShowInviteNotice9(boolean didShowAt9) {
        this.preferences.edit().putBoolean(PREF_DID_SHOW_INVITE_NOTICE_9, didShowAt9).apply();
    }

    private static final String PREF_DID_SHOW_REWARD_NOTICE = "did_show_reward_notice";

    public boolean didShowRewardNotice() {
        return this.preferences.getBoolean(PREF_DID_SHOW_REWARD_NOTICE, false);
    }

    public void setDidShowRewardNotice(boolean didShowReward) {
        this.preferences.edit().putBoolean(PREF_DID_SHOW_REWARD_NOTICE, didShowReward).apply();
    }

    private static final String PREF_NEXT_INVITE_GOAL = "next_invite_goal";

    /**
     * Tests the stored goal for exact equality with count. With no goal stored the value is -1, so
     * didReachNextInviteGoal(5) is false until setNextInviteGoal(5) has run.
     */
    public boolean didReachNextInviteGoal(int count) {
        return this.preferences.getInt(PREF_NEXT_INVITE_GOAL, -1) == count;
    }

    public void setNextInviteGoal(int count) {
        this.preferences.edit().putInt(PREF_NEXT_INVITE_GOAL, count).apply();
    }

    /**
     * Builds the query text from the stored user id; a missing id is concatenated as the text
     * null. The bytes use the default charset and are encoded as URL-safe Base64 without line
     * breaks, so the result can go directly into a URL. It is appended as the p parameter of the
     * fixed invite page address.
     */
    public String getShareLink() {
        String formatString = "affiliate_id=" + getUserId() + "&platform=android";
        String encodedString = Base64.encodeToString(formatString.getBytes(), Base64.NO_WRAP | Base64.URL_SAFE);
        return "https://portal.vpnprovider.example/inviteafriend.php?p=" + encodedString;
    }

    public String getAlternativeHost() {
        return null;
    }

    private static final String PREF_DID_SEND_FIRST_INVITE = "did_send_first_invite";

    public void setDidSendFirstInvite(boolean didSend) {
        this.preferences.edit().putBoolean(PREF_DID_SEND_FIRST_INVITE, didSend).apply();
    }

    public boolean getDidSendFirstInvite() {
        return this.preferences.getBoolean(PREF_DID_SEND_FIRST_INVITE, false);
    }

}
