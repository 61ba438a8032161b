/*
 * Shows live Wi-Fi and mobile connection details in a fragment and copies selected values to the
 * clipboard. onAttach takes the Wi-Fi manager and repository from the app's main component,
 * onCreateView builds the view holder, and onStart subscribes to the repository's Wi-Fi and mobile
 * streams. Each emission is routed by StateObserver to updateConnectionDetails or
 * updateNetworkState, which fill or clear the holder's views. currentBssid is written by the Wi-Fi
 * path and read by updateVendor to look up a vendor. Every subscription goes into disposables,
 * which onStop and onDestroyView clear.
 */
package com.beldetor.wifidata.fragments

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.net.NetworkInfo
import android.net.wifi.WifiManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.beldetor.wifidata.WifiApp
import com.beldetor.wifidata.fragments.dialogs.CopyConnectionDialogFragment
import com.beldetor.wifidataplus.R

import app.common.android.util.view.ext.clearTexts
import app.common.android.util.view.ext.detailedStateToResId
import app.common.android.util.view.ext.formatIpAddress
import app.common.android.util.view.ext.intToInetAddress
import app.common.android.util.view.ext.setText
import app.common.android.util.view.ext.showMessage
import app.wifi.OuiManager
import app.ui.WifiInfoViews
import app.details.FieldsSelectionListener
import app.wifi.ConnectionState
import app.wifi.WifiRepository

import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.kotlin.plusAssign
import io.reactivex.rxjava3.kotlin.subscribeBy

import java.net.NetworkInterface

/**
 * Fragment with Connection Details.
 */
class ConnectionFragment : Fragment(), FieldsSelectionListener {
    private lateinit var repository: WifiRepository
    private lateinit var wifiManager: WifiManager
    private lateinit var ouiManager: OuiManager
    private val disposables: CompositeDisposable = CompositeDisposable()
    private lateinit var holder: WifiInfoViews
    /**
     * BSSID of the current Wi-Fi link, or null once it is disconnected or failed; updateVendor
     * uses it as the vendor lookup key.
     */
    private var currentBssid: String? = null

    /**
     * Routes a stream value by step: 0 goes to the Wi-Fi details and 1 to the mobile state, and
     * any other step throws IllegalStateException on the first value.
     */
    private class StateObserver(
        private val step: Int,
        private val fragment: ConnectionFragment
    ) : Consumer<Any> {

        override fun accept(t: Any) {
            when (step) {
                0 -> fragment.updateConnectionDetails(t as ConnectionState)
                1 -> fragment.updateNetworkState(t as ConnectionState)
                else -> throw IllegalStateException()
            }
        }
    }

    /**
     * Error consumer for the two subscriptions; step is stored but never read.
     */
    private class ErrorObserver(private val step: Int) : Consumer<Any> {

        /**
         * Only casts the error, so a stream error ends that subscription and leaves the views
         * showing their last values.
         */
        override fun accept(t: Any) {
            t as Throwable
        }

        companion object {
            val IGNORE_FIRST = ErrorObserver(0)
            val IGNORE_SECOND = ErrorObserver(1)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_connection_big, container, false)
        // holder must exist before onStart subscribes, because every update writes into it.
        holder = WifiInfoViews(view as ViewGroup)
        return view
    }

    override fun onStart() {
        super.onStart()
        // Subscribes on each start; because onStop clears the composite, repeated start/stop
        // cycles never leave duplicate subscriptions.
        disposables += repository
            .wifiConnection
            .subscribe(
                StateObserver(0,
                    this
                ),
                ErrorObserver.IGNORE_FIRST
            )
        disposables += repository
            .mobileConnection
            .subscribe(
                StateObserver(1,
                    this
                ),
                ErrorObserver.IGNORE_SECOND
            )
    }

    override fun onStop() {
        super.onStop()
        // clear() disposes the subscriptions but leaves the composite reusable for the next
        // onStart.
        disposables.clear()
    }

    /**
     * Fills the mobile status and subtype views for a Connected state; any other state clears
     * them.
     */
    private fun updateNetworkState(state: ConnectionState) {
        when (state){
            is ConnectionState.Connected -> {
                // Refreshes the vendor on mobile updates too, using whatever BSSID the Wi-Fi path
                // last stored.
                updateVendor()
                val networkInfo = state.networkInfo
                val detailedState = networkInfo.detailedState
                // A detailed state without a resource mapping leaves the previous status text in
                // place.
                detailedState.detailedStateToResId()?.let {
                    holder.mobileStatus.setText(it)
                }
                setText(holder.mobileType, networkInfo.subtypeName)
            }
            else -> {
                clearTexts(holder.mobileStatus, holder.mobileType)
            }
        }
    }

    /**
     * Status text is set for every Connected state, but the details are filled only while
     * connecting, connected or disconnecting and cleared on disconnected or failed; other detailed
     * states keep the old values.
     */
    private fun updateConnectionDetails(state: ConnectionState) {
        when(state) {
            is ConnectionState.Connected -> {
                val networkInfo = state.networkInfo
                val networkState = networkInfo.detailedState
                val manager = wifiManager
                networkState.detailedStateToResId()?.let { holder.status.setText(it) }
                when (networkState) {
                    NetworkInfo.DetailedState.CONNECTING,
                    NetworkInfo.DetailedState.CONNECTED,
                    NetworkInfo.DetailedState.DISCONNECTING -> {
                        // A null connection info skips every detail update for this emission.
                        val info = manager.connectionInfo
                        info?.let { wifiInfo ->
                            val dhcpInfo = manager.dhcpInfo
                            currentBssid = wifiInfo.bssid
                            // For example, a link speed of 72 becomes "72Mbps".
                            val linkSpeed = "${wifiInfo.linkSpeed}Mbps"
                            holder.ssid.setText(wifiInfo.ssid)
                            holder.bssid.setText(wifiInfo.bssid)
                            holder.mac.setText(wifiInfo.macAddress)
                            holder.speed.setText(linkSpeed)
                            updateVendor()
                            // DHCP Part
                            dhcpInfo?.let { dhcp ->
                                val lease = "${dhcp.leaseDuration}${getString(R.string.seconds)}"
                                // The lease is the raw duration in seconds followed by the seconds
                                // label, for example 86400 plus that label.
                                holder.lease.setText(lease)
                                holder.ipAddress.setText(formatIpAddress(dhcp.ipAddress))
                                holder.gateway.setText(formatIpAddress(dhcp.gateway))
                                holder.netmask.setText(formatIpAddress(dhcp.netmask))
                                holder.dns1.setText(formatIpAddress(dhcp.dns1))
                                holder.dns2.setText(formatIpAddress(dhcp.dns2))
                                // A placeholder MAC is replaced by the interface's hardware address
                                setText(holder.mac,
                                    if ("02:00:00:00:00:00" == wifiInfo.macAddress) {
                                        // Finds the interface that holds the DHCP address and
                                        // formats its hardware bytes; an exception or a missing
                                        // interface or address passes null to setText.
                                        try {
                                            val address = intToInetAddress(dhcp.ipAddress)
                                            val byInetAddress = NetworkInterface.getByInetAddress(address)
                                            byInetAddress?.hardwareAddress?.let { bytes ->
                                                val sb = StringBuilder()
                                                // Each byte becomes two lowercase hex digits and a
                                                // colon, so bytes 0x1a, 0x2b give "1a:2b:" before
                                                // the trailing colon is removed.
                                                for (i in bytes) {
                                                    sb.append(String.format("%02x:", i))
                                                }
                                                // Guards the trim so an empty hardware address
                                                // yields an empty string instead of failing.
                                                if (sb.isNotEmpty()) {
                                                    sb.deleteCharAt(sb.lastIndex)
                                                }
                                                sb.toString()
                                            }
                                        } catch (e: Exception) {
                                            null
                                        }

                                    } else {
                                        wifiInfo.macAddress
                                    }
                                )
                            }
                        }
                    }
                    // Dropping the BSSID here makes the later updateVendor clear the vendor view.
                    NetworkInfo.DetailedState.DISCONNECTED,
                    NetworkInfo.DetailedState.FAILED -> {
                        currentBssid = null
                        clearDetailFields()
                    }
                    else -> {
                    }
                }
                // Runs after every Connected emission, including states that changed no fields.
                updateVendor()
            }
            else -> {
                clearDetailFields()
            }
        }
    }

    /**
     * Leaves the status view alone, so it can still show the last detailed state.
     */
    private fun clearDetailFields() {
        clearTexts(holder.ssid, holder.bssid, holder.vendor,
                holder.mac, holder.speed,
                holder.lease, holder.gateway, holder.ipAddress,
                holder.netmask, holder.dns1, holder.dns2)
    }

    /**
     * With a BSSID, an empty lookup clears the vendor view and a found vendor is shown
     * capitalized; with no BSSID, the view is cleared at once. Each lookup is added to
     * disposables, so a pending one is dropped on stop.
     */
    private fun updateVendor() {
        currentBssid?.let { bssid ->
            disposables += ouiManager.findVendor(bssid)
                    .subscribeBy(onComplete = {
                        setText(holder.vendor, null)
                    }, onSuccess = {
                        vendor -> setText(holder.vendor, vendor.capitalize())
                    })
        }?:run {
            setText(holder.vendor, null)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears again so no lookup or stream writes into a holder whose views are gone.
        disposables.clear()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * Runs before onCreateView and onStart, so the lateinit fields are set before any subscription
     * uses them.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        val component = (requireActivity().application as WifiApp).mainComponent
        wifiManager = component.provideWifiManager()
        repository = component.provideWifiRepository()
        ouiManager = OuiManager(component.application())
    }

    /**
     * Copies the labelled values of the selected connection fields to the clipboard.
     *
     * @param selectedIndexes indexes of the fields to copy
     */
    override fun onFieldsSelected(selectedIndexes: List<Int>) {
        // Labels, views and the selection indexes line up by position: 0 is SSID, 1 BSSID, 2 MAC,
        // 3 IP address, 4 gateway and 5 netmask.
        val selectedIds = intArrayOf(
            R.string.ssid,
            R.string.bssid,
            R.string.mac,
            R.string.ip_address,
            R.string.gateway,
            R.string.netmask)
        val textViews = arrayOf(
            holder.ssid,
            holder.bssid,
            holder.mac,
            holder.ipAddress,
            holder.gateway,
            holder.netmask
        )

        // Resolves each label resource to its string in the same order as selectedIds.
        val labelMap = Array(selectedIds.size) { index ->
            resources.getString(selectedIds[index])
        }

        val selectedValues = StringBuilder()
        // Writes one "label: value" line per index in the given order, so [0, 3] yields the SSID
        // line then the IP line; an index outside 0..5 throws.
        selectedIndexes.forEach { index ->
            selectedValues.append(labelMap[index]).append(": ")
            selectedValues.append(textViews[index].text).append('\n')
        }
        // Replaces the primary clip, even when the text is empty because nothing was selected.
        val clipboard = requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText("Copied Text", selectedValues.toString()))
        showMessage(activity, getString(R.string.copied_to_clipboard))
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_connection, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Only the copy action is handled here; it opens the field selection dialog, and any other
        // item returns false.
        return if (R.id.action_copytoclipboard == item.itemId) {
            CopyConnectionDialogFragment().show(parentFragmentManager, "copyDialog")
            true
        } else {
            false
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this flag onCreateOptionsMenu is never called and the copy action does not
        // appear.
        setHasOptionsMenu(true)
    }
}
