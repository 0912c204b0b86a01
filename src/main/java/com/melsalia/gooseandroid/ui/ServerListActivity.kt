/*
 * Shows the VPN server list, lets the user filter it, and applies a tapped server to VpnManager
 * before closing. Servers come first from the list saved in SecureStorage, then from ApiService,
 * whose successful result replaces the cache and is saved again. Each filter or switch change
 * writes its flag to SecureStorage and then calls updateList, and usually updateButtons, which
 * read those flags back. updateList filters and sorts the cache into adapter items, either as
 * plain Server rows or as grouped SimplifiedServer rows, and marks the row matching the manager's
 * current selection.
 */
package com.melsalia.gooseandroid.ui

import android.app.Activity
import android.app.AlertDialog
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.melsalia.gooseandroid.GooseApplication
import com.melsalia.gooseandroid.R
import com.melsalia.gooseandroid.api.ApiService
import com.melsalia.gooseandroid.api.CallbackWrapper
import com.melsalia.gooseandroid.api.SecureStorage
import com.melsalia.gooseandroid.api.Server
import com.melsalia.gooseandroid.api.SimplifiedServer
import com.melsalia.gooseandroid.api.response.BaseResponse
import com.melsalia.gooseandroid.api.vpn.VpnManager
import com.melsalia.gooseandroid.base.BaseActivity
import com.melsalia.gooseandroid.databinding.ActivityServerListBinding
import com.melsalia.gooseandroid.ui.adapter.ServerListItem
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import org.strongswan.android.logic.VpnStateService

class ServerListActivity : BaseActivity() {
    private lateinit var binding: ActivityServerListBinding

    @Inject
    lateinit var vpnManager: VpnManager

    @Inject
    lateinit var apiService: ApiService

    @Inject
    lateinit var secureStorage: SecureStorage

    /**
     * Unfiltered source for filteredServers, so the list always reflects whatever was last loaded
     * from storage or the network.
     */
    private var cachedServers = arrayListOf<Server>()

    /**
     * Set only while the cache is empty at load time and the network request is pending.
     */
    private var dialog: LoadingDialog? = null

    private lateinit var adapter: ServersAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (application as GooseApplication).apiComponent.inject(this)
        binding = ActivityServerListBinding.inflate(layoutInflater)
        setContentView(binding.root)


        cachedServers = secureStorage.serverList

        // The position indexes the adapter's current items, so simplified mode expects rows built
        // from SimplifiedServer values and plain mode expects Server rows. vpnState is read once,
        // before any stop, so the restart decision uses the state the tunnel had when the row was
        // tapped.
        adapter = ServersAdapter(this
        ) { position: Int ->
            val vpnState = vpnManager.vpnState
            if (secureStorage.useSimplifiedServer()) {
                val selectedServer = adapter.items[position].simplifiedServer!!
                // Stopping before the selection changes and starting after it makes a connected
                // tunnel reconnect with the new server; when not connected, only the selection
                // changes.
                if (vpnState == VpnStateService.State.CONNECTED) {
                    vpnManager.stopVpnConnection()
                }
                vpnManager.setSelectedSimplifiedServer(selectedServer)

                if (vpnState == VpnStateService.State.CONNECTED) {
                    vpnManager.startVpnConnection()
                }
                finish()

            } else {


                val selectedServer = adapter.items[position].server!!
                if (vpnState == VpnStateService.State.CONNECTED) {
                    vpnManager.stopVpnConnection()
                }
                vpnManager.selectedServer = selectedServer


                if (vpnState == VpnStateService.State.CONNECTED) {
                    vpnManager.startVpnConnection()
                }
                adapter.activeServerPosition = position
                finish()
            }
        }

        val layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        binding.serverList.layoutManager = layoutManager
        binding.serverList.adapter = adapter

        initViews()
        dataFromServerAndUpdate()
        updateButtons()
        updateList()
    }


    override fun onPause() {
        super.onPause()
        // Clearing the field also lets a later onResponse skip the dismiss.
        if (dialog != null) {
            dialog?.dismiss()
            dialog = null
        }
    }

    private fun initViews() {

        binding.serverListSimplifiedSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
            secureStorage.setUseSimplifiedServer(isChecked)
            updateList()
        }
        // Assigned after the listener is attached, so if the stored value differs from the
        // switch's initial state, the listener runs once and rebuilds the list.
        binding.serverListSimplifiedSwitch.isChecked = secureStorage.useSimplifiedServer()
        binding.backButton.setOnClickListener {
            setResult(Activity.RESULT_OK, null)
            finish()
        }

        binding.filterBusinessServersButton.setOnClickListener {
            secureStorage.setShowCyberAlarmServers(true)
            updateList()
            updateButtons()
        }


        binding.filterAllServersButton.setOnClickListener {
            secureStorage.setShowCyberAlarmServers(false)
            updateList()
            updateButtons()

        }

        // The all/business segmented control is only shown to accounts where hasCyberAlarm is
        // true.
        binding.buttonsContainer.visibility = if (secureStorage.hasCyberAlarm()) View.VISIBLE else View.GONE


        // Each category chip acts as a remove button: it turns its flag off, and updateButtons
        // then hides the chip itself.
        binding.filterProContainer.setOnClickListener {
            secureStorage.setShowB2B(false)
            updateButtons()
            updateList()
        }

        binding.filterP2PContainer.setOnClickListener {
            secureStorage.setShowP2P(false)
            updateButtons()
            updateList()
        }


        binding.filterStreamingContainer.setOnClickListener {
            secureStorage.setShowStreaming(false)
            updateButtons()
            updateList()
        }
        binding.filterListButton.setOnClickListener {

            val builder = AlertDialog.Builder(this)
            builder.setCancelable(false)

            // Index order is fixed: 0 is P2P, 1 is Streaming, and 2 is Pro, added only when isB2B.
            // The when block below depends on this order.
            val serverOptions = mutableListOf("P2P", "Streaming")
            val checkedItems = mutableListOf(secureStorage.showP2P(),
                    secureStorage.showStreaming())

            if (secureStorage.isB2B) {
                serverOptions.add("Pro")
                checkedItems.add(secureStorage.showB2B())
            }

            // Every toggle is saved and applied at once; the OK button only closes the dialog, and
            // the dialog cannot be cancelled away.
            builder.setMultiChoiceItems(serverOptions.toTypedArray(), checkedItems.toBooleanArray()) { dialog, which, isChecked ->
                Log.d("TEST", "$which -> $isChecked")
                when (which) {
                    0 -> secureStorage.setShowP2P(isChecked)
                    1 -> secureStorage.setShowStreaming(isChecked)
                    2 -> secureStorage.setShowB2B(isChecked)
                }
                updateButtons()
                updateList()

            }
            builder.setPositiveButton("OK") { _, _ ->
                Log.d("TEST", "done")
            }

            val dialog = builder.create()
            dialog.show()


        }


    }

    /**
     * Highlights whichever segment matches showCyberAlarmServers, and shows each category chip
     * exactly when its flag is on.
     */
    private fun updateButtons() {

        val blackColor = resources.getColor(R.color.gooseBlack)
        val greyColor = resources.getColor(R.color.gooseGray)

        if (secureStorage.showCyberAlarmServers()) {
            binding.filterBusinessServersButton.setBackgroundResource(R.drawable.segmented_control_selected_background)
            binding.filterAllServersButton.setBackgroundResource(R.drawable.segmented_control_background)
            binding.filterBusinessServersButtonText.setTextColor(blackColor)
            binding.filterAllServersButtonText.setTextColor(greyColor)
        } else {
            binding.filterBusinessServersButton.setBackgroundResource(R.drawable.segmented_control_background)
            binding.filterAllServersButton.setBackgroundResource(R.drawable.segmented_control_selected_background)
            binding.filterBusinessServersButtonText.setTextColor(greyColor)
            binding.filterAllServersButtonText.setTextColor(blackColor)
        }

        if (secureStorage.showB2B()) {
            binding.filterProContainer.visibility = View.VISIBLE
        } else {
            binding.filterProContainer.visibility = View.GONE
        }

        if (secureStorage.showStreaming()) {
            binding.filterStreamingContainer.visibility = View.VISIBLE
        } else {
            binding.filterStreamingContainer.visibility = View.GONE

        }
        if (secureStorage.showP2P()) {
            binding.filterP2PContainer.visibility = View.VISIBLE
        } else {
            binding.filterP2PContainer.visibility = View.GONE
        }
    }

    /**
     * Network work runs on a new thread and the result arrives on the main thread. A null or
     * non-success response leaves the list and stored copy as they were.
     */
    private fun dataFromServerAndUpdate() {
        if (cachedServers.size == 0) {
            dialog = LoadingDialog.show(this)
        }
        apiService.servers
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : CallbackWrapper<ArrayList<Server>>() {
                    override fun onResponse(response: BaseResponse<ArrayList<Server>>?) {
                        // The dialog may already be null if onPause dismissed it first.
                        if (dialog != null) {
                            dialog?.dismiss()
                        }
                        if (response != null && response.status == BaseResponse.ResponseStatus.SUCCESS) {
                            cachedServers = response.response!!
                            secureStorage.storeServerList(cachedServers)
                            updateList()
                        }
                    }
                })
    }

    fun updateList() {
        val servers = filteredServers()
        // Sorting happens before both branches, so simplified grouping and position lookups use
        // the sorted order.
        servers.sort()


        if (secureStorage.useSimplifiedServer()) {
            val simplifiedServers = SimplifiedServer.simplifiedServerList(servers)


            val selectedServer = vpnManager.selectedSimplifiedServer
            if (selectedServer != null) {
                // If the selected simplified server is not in the current list, indexOf returns -1
                // and that value is stored as the position.
                adapter.activeServerPosition = simplifiedServers.indexOf(selectedServer)
            }
            adapter.items = ServerListItem.fromSimplifiedServers(simplifiedServers)


        } else {
            // Matching is by name rather than by object, because the list may have been reloaded
            // since the server was selected. With duplicate names, the loop keeps the last match.
            var currentName = ""
            if (vpnManager.selectedServer != null) {
                currentName = vpnManager.selectedServer!!.name
            }

            var currentServer: Server? = null
            for (server in servers) {
                if (server.name == currentName) {
                    currentServer = server
                }
            }

            adapter.items = ServerListItem.fromServers(servers)
            if (currentServer != null) {
                // indexOf uses equality on the sorted list, matching the order of the items built
                // on the next-to-previous line.
                val position = servers.indexOf(currentServer)
                adapter.activeServerPosition = position
            }
        }
    }

    private fun filteredServers(): ArrayList<Server> {
        val result = ArrayList<Server>()

        // Pro filtering counts only when the user both enabled it and isB2B is true. Likewise, the
        // alarm view needs both its flag and hasCyberAlarm.
        val b2bFilter = if (secureStorage.showB2B()) secureStorage.isB2B else false
        val alarmFilter = if (secureStorage.showCyberAlarmServers()) secureStorage.hasCyberAlarm() else false
        val streamingFilter = secureStorage.showStreaming()
        val p2pFilter = secureStorage.showP2P()

        // With no category filter on, every non-alarm server is listed. Otherwise a server is
        // listed once if it belongs to any enabled category.
        val noOverallfiltering = !b2bFilter && !streamingFilter && !p2pFilter

        // Example: with alarm view off and Streaming and P2P on, a server that is both streaming
        // and P2P is added once through the first matching branch. A Pro-only server is skipped,
        // and any alarm server is excluded. With alarm view on, only alarm servers are listed,
        // whatever the category flags.
        for (server in cachedServers) {
            if (alarmFilter) {
               if (server.isAlarms)
                   result.add(server)
            } else {
                if (!server.isAlarms()) {
                    if (noOverallfiltering) {
                        result.add(server)
                    } else {
                        if (b2bFilter && server.isB2B) {
                            result.add(server)
                        } else if (streamingFilter && server.isStreaming) {
                            result.add(server)
                        } else if (p2pFilter && server.isP2p) {
                            result.add(server)
                        }
                    }
                }
            }
        }

        return result
    }

    companion object {
        const val UPDATE_REQUEST = 1
    }
}
