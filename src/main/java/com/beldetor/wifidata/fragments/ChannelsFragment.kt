/*
 * Shows Wi-Fi scan results on two channel graphs, a 2.4 GHz one and a 5 GHz one, stacked in one
 * FrameLayout with the spinner choosing which is visible. onAttach takes the repository and a
 * NetNamePreferences from the app component, onCreateView finds the layout and spinner, and
 * onActivityCreated builds the graphs. All of these must run before onStart, whose subscription
 * passes each emitted pair of scan results and network map to showScanResults. The options menu
 * toggles the stored showNetNames flag and applies it to both graphs.
 */
package com.beldetor.wifidata.fragments

import android.content.Context
import android.net.wifi.ScanResult
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.FrameLayout
import android.widget.Spinner
import app.common.ui.view.util.ext.channels5GhzFrequencies
import app.common.ui.view.util.ext.hide
import app.common.ui.view.util.ext.show
import app.common.ui.view.util.ext.toColor
import app.chart.graph.ChannelGraphView
import app.chart.graph.ChannelGraphView24Ghz
import app.ui.NetNamePreferences
import app.chart.bar.NoOpItemSelectedListener
import app.wifi.di.AppComponent
import com.beldetor.wifidata.WifiApp
import com.beldetor.wifidataplus.R
import app.wifi.NetInfo
import io.reactivex.rxjava3.disposables.CompositeDisposable

/**
 * A fragment with charts showing channels and networks connected to those channels.
 */
class ChannelsFragment : LocationNeedFragment() {

    /**
     * mSpinner and mChannelsLayout are set in onCreateView, the two graphs in onActivityCreated
     * and preferences in onAttach; reading any of them earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mSpinner: Spinner
    private lateinit var channelsView5ghz: ChannelGraphView
    private lateinit var channelsView24ghz: ChannelGraphView24Ghz
    private lateinit var mChannelsLayout: FrameLayout
    private lateinit var preferences: NetNamePreferences

    /**
     * Holds the onStart subscription; onStop calls clear(), which disposes it but leaves the
     * container usable for the next onStart.
     */
    private val subscriptions = CompositeDisposable()
    /**
     * Position 0 shows the 2.4 GHz graph and hides the 5 GHz one; any other position does the
     * reverse.
     */
    private var itemSelectedListener: AdapterView.OnItemSelectedListener = object : NoOpItemSelectedListener() {

        override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {

            if (position == 0) {

                channelsView24ghz.show()
                channelsView5ghz.hide()

            } else {

                channelsView24ghz.hide()
                channelsView5ghz.show()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Without this, the fragment's onCreateOptionsMenu and onOptionsItemSelected are not
        // called.
        setHasOptionsMenu(true)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        channelsView24ghz = ChannelGraphView24Ghz(requireContext())
        channelsView5ghz = ChannelGraphView(requireContext())

        // Put the same color.
        val color = requireContext().toColor(R.attr.colorOnSurface)
        channelsView24ghz.setScalePaintColor(color)
        channelsView5ghz.setScalePaintColor(color)

        mSpinner.adapter = ArrayAdapter(
                requireContext(),
                android.R.layout.simple_spinner_item,
                requireContext().resources.getStringArray(R.array.frequency_channels)
        ).also {
            it.setDropDownViewResource(R.layout.simple_spinner_dropdown_item)
        }

        mSpinner.onItemSelectedListener = itemSelectedListener

        // Add graphs
        val layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        // Each graph is inserted at index 0, so the 2.4 GHz graph ends up first among the
        // children, drawn beneath the 5 GHz graph; the spinner listener decides which is seen.
        mChannelsLayout.addView(channelsView5ghz, 0, layoutParams)
        mChannelsLayout.addView(channelsView24ghz, 0, layoutParams)

        // Runs after both graphs exist, since applyShowNetNames writes to each.
        applyShowNetNames(preferences.showNetNames)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        (requireActivity().application as WifiApp).let {

            (it.mainComponent as AppComponent).let { component ->

                wifiRepository = component.wifiRepositoryProvider.get()

                // Created here, before onActivityCreated and onCreateOptionsMenu read it.
                preferences = NetNamePreferences(component.sharedPreferencesProvider.get())
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_channels, menu)

        updateShowNetNamesItem(menu)
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_channels, container, false).also {
            mChannelsLayout = it.findViewById(R.id.channels_layout)
            mSpinner = it.findViewById(R.id.spinner)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem) = if (item.itemId == R.id.action_show_net_names) {

        // Flips the stored flag under the key showNetNames; apply() updates the in-memory
        // SharedPreferences at once and writes to disk later.
        val showNetNames = !preferences.showNetNames
        val editor = preferences.preferences.edit()
        editor.putBoolean("showNetNames", showNetNames)
        editor.apply()

        applyShowNetNames(preferences.showNetNames)

        true
    } else {

        false
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        updateShowNetNamesItem(menu)
    }

    override fun onStart() {
        super.onStart()

        subscriptions.add(wifiRepository.getScanResultsAndNetInfo().subscribe({
            // Each emission is a pair of the scan results and a map from a string key to NetInfo.
            val (results: List<ScanResult>, networks: HashMap<String, NetInfo>) = it

            showScanResults(this, results, networks)

        }, { }))
    }

    override fun onStop() {
        super.onStop()

        subscriptions.clear()
    }

    private fun updateShowNetNamesItem(menu: Menu) {
        menu.findItem(R.id.action_show_net_names).isChecked = preferences.showNetNames
    }

    private fun applyShowNetNames(show: Boolean) {
        channelsView5ghz.showNetNames = show
        channelsView24ghz.showNetNames = show
    }

    companion object {
        /**
         * Splits scan results by band and passes them to the graphs.
         *
         * @param scanResults the scan results to split
         */
        fun showScanResults(fragment: ChannelsFragment, scanResults: List<ScanResult>,
                            networks: HashMap<String, NetInfo>) {

            // ScanResult.frequency is in MHz, so anything under 4000 goes to the 2.4 GHz list, for
            // example 2437, and the rest, such as 5180, to the 5 GHz list.
            val results24Ghz = ArrayList<ScanResult>()
            val results5Ghz = ArrayList<ScanResult>()

            scanResults.forEach {

                if (it.frequency < 4000) {
                    results24Ghz.add(it)

                } else {
                    results5Ghz.add(it)
                }
            }

            val view5Ghz = fragment.channelsView5ghz

            val frequencies5Ghz = channels5GhzFrequencies()

            view5Ghz.run {

                this.networkColors = networks
                // Cleared so rows built from an earlier scan don't carry over.
                this.resultsByRow.clear()

                results5Ghz.forEach { result ->

                    val i = frequencies5Ghz.indexOf(result.frequency)

                    // Frequencies missing from channels5GhzFrequencies are dropped from the 5 GHz
                    // graph.
                    if (i < 0) {

                        return@forEach
                    }

                    // Indexes 0 to 7 go to row 0 and 8 upward to row 1; an index of 3 lands in row
                    // 0, an index of 10 in row 1.
                    val row = if (i >= 8) {
                        1
                    } else {
                        0
                    }

                    this.resultsByRow.apply {
                        // Appends to the row's list if it exists, otherwise starts one with this
                        // result.
                        this[row] = this[row]?.apply { add(result) } ?: arrayListOf(result)
                    }
                }

                // postInvalidate asks for a redraw through the view's message queue and may be
                // called from any thread.
                this.postInvalidate()
            }


            fragment.channelsView24ghz.run {

                this.networks = networks
                // The 2.4 GHz graph takes the whole filtered list, replacing its previous one.
                this.results = results24Ghz

                this.postInvalidate()
            }
        }
    }
}
