/*
 * Shows a dialog with the details of one Wi-Fi scan result and keeps them current while the dialog
 * is visible. The result comes from the arguments bundle, or from saved state after recreation,
 * and is held in netDetails. onCreateDialog builds the holder and renders once. Between onStart
 * and onStop, each scan list that contains the same BSSID is copied into netDetails and rendered
 * again. Every render also starts a vendor lookup, and all subscriptions share one
 * CompositeDisposable that onStop clears.
 */
package com.beldetor.wifidata.fragments.dialogs

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.net.wifi.ScanResult
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatDialogFragment
import app.wifi.di.AppComponent
import app.wifi.OuiManager
import app.details.ClearVendorAction
import app.details.DetailsViewHolder
import app.details.VendorTextSetter
import app.wifi.WifiRepository
import app.wifi.scan.SecurityInfo
import com.google.android.material.chip.Chip
import com.beldetor.wifidata.WifiApp
import com.beldetor.wifidataplus.R
import common.util.AppUtils
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.subscribeBy
import java.util.regex.Pattern

class DetailsDialogFragment : AppCompatDialogFragment() {

    /**
     * Swallows stream errors so subscribeBy does not hand them to RxJava's global error handler;
     * after an error the scan subscription just ends until the next onStart.
     */
    private object NoOpErrorHandler : (Throwable) -> Unit {
        override fun invoke(error: Throwable) {}
    }

    /**
     * Assigned in onCreateDialog; every render writes its views, so it must exist before
     * showNetDetails runs.
     */
    lateinit var holder: DetailsViewHolder
    private lateinit var netDetails: ScanResult
    private lateinit var repository: WifiRepository
    private lateinit var ouiManager: OuiManager
    /**
     * Holds the scan subscription and every vendor lookup; clear() disposes them but leaves the
     * container usable for the next onStart.
     */
    private val disposables = CompositeDisposable()

    /**
     * The lazy group captures the text inside each bracket pair: "[WPA2-PSK-CCMP][ESS]" yields
     * "WPA2-PSK-CCMP" and "ESS".
     */
    private val capabilityPattern = Pattern.compile("\\[(.*?)\\]")

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val app = requireActivity().application as WifiApp
        val component = app.mainComponent as AppComponent

        repository = component.wifiRepositoryProvider.get()
        ouiManager = OuiManager(component.application)
    }

    override fun onStart() {
        super.onStart()
        disposables.add(
            repository.scanResults.subscribeBy(
                onError = NoOpErrorHandler,
                onNext = this::refreshNetDetails
            )
        )
    }

    override fun onStop() {
        super.onStop()
        disposables.clear()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Saved state wins because it carries updates copied in by refreshNetDetails; a missing
        // entry makes requireNotNull throw, and a non-ScanResult value fails the cast.
        val scanResult: Parcelable = if (savedInstanceState != null) {
            requireNotNull(savedInstanceState.getParcelable<Parcelable>("netDetails"))
        } else {
            requireNotNull(requireArguments().getParcelable<Parcelable>("args_netDetails"))
        }

        netDetails = scanResult as ScanResult
    }

    @SuppressLint("InflateParams")
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val inflater = requireActivity().layoutInflater
        val view = inflater.inflate(R.layout.net_details, null)

        val builder = MaterialAlertDialogBuilder(requireContext())
        builder.setTitle(R.string.network_details)
        builder.setPositiveButton(R.string.close, null)
        builder.setView(view)

        holder = DetailsViewHolder(view)
        // The first render happens before onStart, so the passed-in values show even if no scan
        // arrives.
        showNetDetails(netDetails)

        return builder.create()
    }

    private fun refreshNetDetails(scanResults: List<ScanResult>) {
        // Matches by BSSID only, so a list without that BSSID changes nothing. Fields are copied
        // into the existing object so that onSaveInstanceState saves the latest values.
        scanResults.find { it.BSSID == netDetails.BSSID }?.let {
            netDetails.apply {
                SSID = it.SSID
                BSSID = it.BSSID
                frequency = it.frequency
                capabilities = it.capabilities
                level = it.level
            }
            showNetDetails(netDetails)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelable("netDetails", netDetails)
    }

    private fun showNetDetails(net: ScanResult) {
        val channel = AppUtils.frequencyToChannel(net.frequency)
        val securityLabel: Int = SecurityInfo(net).getSecurityLabel(false)

        holder.ssidView.text = net.SSID
        holder.bssidView.text = net.BSSID
        // For 2437 MHz this gives the AppUtils channel, then " - 2437" and the MHz suffix.
        holder.channelView.text = "$channel - ${net.frequency}${getString(R.string.mhz)}"
        holder.levelView.text = getString(R.string.x_dbm, net.level)
        holder.securityView.setText(securityLabel)
        // Puts a space after each bracket, so "[ESS][WPS]" shows as "[ESS] [WPS] ".
        holder.capabilitiesView.text = net.capabilities.replace("]", "] ", false)

        // Each bracketed capability becomes its own chip
        val matcher = capabilityPattern.matcher(net.capabilities)
        val found = mutableListOf<String>()
        while(matcher.find()) {
            val group = matcher.group(1)
            found += group
        }

        // Cleared first so a repeated render replaces the chips instead of appending duplicates.
        holder.chipGroup.removeAllViews()
        found.forEach {
            val inflater = LayoutInflater.from(requireContext())
            val chip = inflater.inflate(R.layout.row_chip_view, holder.chipGroup, false)

            (chip as Chip).apply {
                text = it
            }
            holder.chipGroup.addView(chip)
        }

        // findVendor is a Maybe: a value goes to VendorTextSetter, and completion without one goes
        // to ClearVendorAction. Each render adds another lookup, and onStop disposes them all
        // together.
        disposables.add(
            ouiManager.findVendor(net.BSSID)
                .subscribeBy(
                    onComplete = ClearVendorAction(this),
                    onSuccess = VendorTextSetter(this)
                )
        )
    }
}
