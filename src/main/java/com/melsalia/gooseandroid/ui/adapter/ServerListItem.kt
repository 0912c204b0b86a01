/*
 * Wraps either a full Server or a SimplifiedServer so both can be shown in one list, with name and
 * featuresText read from whichever is set, preferring server.
 */
package com.melsalia.gooseandroid.ui.adapter

import com.melsalia.gooseandroid.api.Server
import com.melsalia.gooseandroid.api.SimplifiedServer

class ServerListItem(
    val server: Server?,
    val simplifiedServer: SimplifiedServer?
) {

    val name: String
        get() {
            return when {
                server != null -> {
                    // For example, countryName "France" and city "Paris" give "France, Paris".
                    server.countryName + ", " + server.city
                }
                simplifiedServer != null -> {
                    // The !! throws if a simplified server has no country name.
                    simplifiedServer.countryName!!
                }
                else -> {
                    ""
                }
            }
        }

    val featuresText: String
        get() {
            return when {
                server != null -> {
                    server.featuresText
                }
                simplifiedServer != null -> {
                    simplifiedServer.featuresText
                }
                else -> {
                    ""
                }
            }
        }

    companion object {

        /**
         * Each factory fills exactly one of the two fields, keeping the list order of its input.
         */
        fun fromSimplifiedServers(servers: List<SimplifiedServer>): List<ServerListItem> {
            return servers.map { ServerListItem(null, it) }
        }

        fun fromServers(servers: List<Server>): List<ServerListItem> {
            return servers.map { ServerListItem(it, null) }
        }
    }
}
