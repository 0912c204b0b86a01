/*
 * Models one entry of the simplified server list, which is a country plus a feature category
 * derived from the full server list. Entries built by simplifiedServerList carry at most one
 * feature flag. simplifiedServerList groups servers by country code and emits a general entry,
 * plus one entry for each feature that any server in that country has. equals compares every
 * field, so a rebuilt or deserialized entry matches an equal one, and getFeaturesText and
 * getCountryName supply display text.
 */
package com.melsalia.gooseandroid.api;

import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class SimplifiedServer {

    @Expose
    private String countryCode;
    @Expose
    private boolean isStreaming;
    @Expose
    private boolean isP2p;

    @Expose
    private boolean isAlarms;

    @Expose
    private boolean isPro;

    /**
     * Builds a country-only Locale from the stored code and returns its name in the device's
     * default language; for example, FR gives France under an English locale. The code must be
     * non-null, because the Locale constructor rejects null.
     */
    public String getCountryName() {
        Locale locale = new Locale("", this.countryCode);
        return locale.getDisplayCountry();
    }

    /**
     * Countries appear in the order they first occur in allServers. Within each country the order
     * is general, P2P, streaming, alarms, Pro. Every server needs a non-null country code, because
     * equals is called on it. Example: DE with P2P, DE with streaming and FR with no features give
     * DE, DE P2P, DE streaming, FR.
     */
    public static List<SimplifiedServer> simplifiedServerList(List<Server> allServers) {
        List<String> countries = countriesFromServers(allServers);
        List<SimplifiedServer> simplifiedServers = new ArrayList<SimplifiedServer>();
        // Each country rescans the whole list, so the work grows with the number of countries
        // times the number of servers.
        for (String countryCode : countries) {
            List<Server> serversInCountry = new ArrayList<Server>();
            for (Server server : allServers) {
                if (server.getCountryCode().equals(countryCode)) {
                    serversInCountry.add(server);
                }
            }
            if (serversInCountry.size() == 0) continue;

            // The general entry, with every flag false, is added for each country regardless of
            // what its servers offer.
            SimplifiedServer smartServer = new SimplifiedServer();
            smartServer.setCountryCode(countryCode);
            smartServer.setStreaming(false);
            smartServer.setP2p(false);
            smartServer.setIsAlarms(false);
            smartServer.setIsPro(false);
            simplifiedServers.add(smartServer);

            // A single server with the flag is enough to add that category's entry for the
            // country; the same rule applies to the streaming, alarm and Pro checks below.
            boolean hasP2P = false;
            for (Server countryServer : serversInCountry) {
                if (countryServer.isP2p()) {
                    hasP2P = true;
                }
            }

            if (hasP2P) {
                SimplifiedServer p2pServer = new SimplifiedServer();
                p2pServer.setCountryCode(countryCode);
                p2pServer.setP2p(true);
                p2pServer.setStreaming(false);
                p2pServer.setIsAlarms(false);
                simplifiedServers.add(p2pServer);
            }

            boolean hasStreaming = false;
            for (Server countryServer : serversInCountry) {
                if (countryServer.isStreaming()) {
                    hasStreaming = true;
                }
            }

            if (hasStreaming) {
                SimplifiedServer streamingServer = new SimplifiedServer();
                streamingServer.setCountryCode(countryCode);
                streamingServer.setStreaming(true);
                streamingServer.setP2p(false);
                streamingServer.setIsAlarms(false);
                simplifiedServers.add(streamingServer);
            }

            boolean hasAlarms = false;
            for (Server countryServer : serversInCountry) {
                if (countryServer.isAlarms()) {
                    hasAlarms = true;
                }
            }

            if (hasAlarms) {
                SimplifiedServer alarmsServer = new SimplifiedServer();
                alarmsServer.setCountryCode(countryCode);
                alarmsServer.setStreaming(false);
                alarmsServer.setP2p(false);
                alarmsServer.setIsAlarms(true);
                simplifiedServers.add(alarmsServer);
            }

            boolean hasB2B = false;
            for (Server countryServer : serversInCountry) {
                if (countryServer.isB2B()) {
                    hasB2B = true;
                }
            }

            if (hasB2B) {
                SimplifiedServer b2bServer = new SimplifiedServer();
                b2bServer.setCountryCode(countryCode);
                b2bServer.setStreaming(false);
                b2bServer.setP2p(false);
                b2bServer.setIsAlarms(false);
                b2bServer.setIsPro(true);
                simplifiedServers.add(b2bServer);
            }
        }

        return simplifiedServers;
    }

    /**
     * Two instances are equal when the country code and all four flags match. The other instance's
     * country code must be non-null.
     */
    @Override
    public boolean equals(Object o) {
        boolean isEqual = false;
        if (o instanceof SimplifiedServer) {
            SimplifiedServer otherServer = (SimplifiedServer) o;
            isEqual = otherServer.isP2p == this.isP2p && otherServer.isStreaming == this.isStreaming && otherServer.countryCode.equals(this.countryCode) && otherServer.isAlarms == this.isAlarms && otherServer.isPro == this.isPro;
        } else {
            return false;
        }
        return isEqual;
    }

    /**
     * Keeps the distinct codes in first-seen order, which fixes the country order of
     * simplifiedServerList.
     */
    private static List<String> countriesFromServers(List<Server> serverList) {
        List<String> countries = new ArrayList<String>();
        for (Server server : serverList) {
            String countryCode = server.getCountryCode();
            if (!countries.contains(countryCode)) {
                countries.add(countryCode);
            }
        }

        return countries;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public boolean isStreaming() {
        return isStreaming;
    }

    public void setStreaming(boolean streaming) {
        isStreaming = streaming;
    }

    public boolean isP2p() {
        return isP2p;
    }

    public void setP2p(boolean p2p) {
        isP2p = p2p;
    }

    public boolean isAlarms() {
        return isAlarms;
    }

    public boolean isPro() {
        return isPro;
    }

    public void setIsPro(boolean isPro) {  this.isPro = isPro; }

    public void setIsAlarms(boolean isAlarms) {  this.isAlarms = isAlarms; }

    /**
     * Uses the same format as Server.getFeaturesText: one word and a trailing space for each set
     * flag, with isPro shown as Pro.
     */
    public String getFeaturesText() {
        String result = "";

        if (isAlarms) {
            result += "Alarm ";
        }

        if (isStreaming()) {
            result += "Streaming ";
        }

        if (isP2p()) {
            result += "P2P ";
        }

        if (isPro()) {
            result += "Pro ";
        }

        return result;
    }
}
