/*
 * Draws signal strength over time for nearby networks, with a collapsible list of those networks
 * on top of the graph. While the fragment is started, each emission of scan results and network
 * info goes to both the list and the graph through updateNetworkList. Tapping a list row selects
 * that BSSID in the adapter and the graph, and tapping the same row again clears the selection.
 * While resumed, a Timer redraws the graph at a fixed interval. Two menu toggles, showing the list
 * and drawing only the selected network, are stored in shared preferences and applied to the
 * views.
 */
package com.beldetor.wifidata.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager

import com.beldetor.wifidata.WifiApp
import com.beldetor.wifidataplus.R
import app.wifi.di.AppComponent
import app.wifi.NetInfo
import app.ui.NetListAdapter
import app.ui.NetListPreferences
import app.ui.NetsViews
import app.chart.graph.RefreshTask
import app.chart.graph.TimeGraphView

import common.util.AppUtils

import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.functions.Consumer

import java.util.ArrayList
import java.util.HashMap
import java.util.Timer

class SignalGraphFragment : LocationNeedFragment() {

    private lateinit var timeGraphView: TimeGraphView
    private lateinit var networksAdapter: NetListAdapter
    private lateinit var holder: NetsViews

    private lateinit var preferences: NetListPreferences

    /**
     * Starts expanded and is not saved, so the list opens expanded each time the fragment is set
     * up.
     */
    private var listExpanded = true

    private val disposables = CompositeDisposable()

    private var selectedBssid: String? = null

    companion object {

        /**
         * The map's values are copied into one list that both the adapter and the graph use. For
         * example, a map with 3 entries hides netInfo, while an empty map shows it. INVISIBLE
         * keeps netInfo's layout space.
         */
        fun updateNetworkList(self: SignalGraphFragment, networksMap: HashMap<String, NetInfo>) {
            val networksToShow = ArrayList(networksMap.values)

            if (networksToShow.isNotEmpty()) {
                self.holder.netInfo.visibility = View.INVISIBLE
            } else {
                self.holder.netInfo.visibility = View.VISIBLE
            }
            self.networksAdapter.selectedBssid = self.selectedBssid
            self.networksAdapter.notifyDataSetChanged()
            self.networksAdapter.items = networksToShow
            self.timeGraphView.setResultsList(networksToShow)
        }
    }

    override fun onPause() {
        super.onPause()
        // The timer is nulled after cancel because a cancelled java.util.Timer cannot schedule new
        // tasks, so onResume always makes a new one.
        val timer = timeGraphView.refreshTimer
        if (timer != null) {
            timer.cancel()
            timeGraphView.refreshTimer = null
        }
    }

    override fun onResume() {
        super.onResume()
        // Any leftover timer is cancelled first, so only one refresh task runs. The first refresh
        // comes after one full interval, then repeats every interval. With 1000 ms that is at 1 s,
        // 2 s, 3 s and so on.
        val timer = timeGraphView.refreshTimer
        if (timer != null) {
            timer.cancel()
            timeGraphView.refreshTimer = null
        }
        val newTimer = Timer()
        timeGraphView.refreshTimer = newTimer
        newTimer.scheduleAtFixedRate(RefreshTask(timeGraphView), timeGraphView.refreshIntervalMs.toLong(), timeGraphView.refreshIntervalMs.toLong())
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val headerTextColor = AppUtils.getColorFromAttr(requireContext(), R.attr.colorOnSurface)
        timeGraphView = TimeGraphView(requireActivity()).apply {
            setScalePaintColor(headerTextColor)
        }
        // Drawable alpha runs from 0 to 255, so 200 leaves the list panel slightly see-through
        // over the graph.
        holder.netsContainer.background.alpha = 200
        // Sets the header to an up or down arrow plus the list title, and shows the inner list
        // container only while the list is expanded.
        fun updateToggleLabel() {
            holder.headerButton.text = "${if (listExpanded)
                getString(R.string.arrow_up_icon)
            else
                getString(R.string.arrow_down_icon)
            } ${getString(R.string.nets_list)}"
            holder.internalNetworksContainer.isVisible = listExpanded
        }
        updateToggleLabel()
        holder.headerButton.setOnClickListener {
            listExpanded = !listExpanded
            updateToggleLabel()
        }
        // The clicked row's BSSID toggles the selection. Tapping the selected network resets the
        // graph's selection state and redraws it, while tapping any other network selects that
        // one. In both cases the adapter is then told the new selection and redraws.
        networksAdapter = NetListAdapter(requireContext()) {
            it.let {
                val bssidToSet = it.scanInfo.BSSID
                if (bssidToSet == selectedBssid) {
                    selectedBssid = null
                    // Clear the selection on the graph
                    timeGraphView.hasSelection = false
                    timeGraphView.lastDrawTime = -1L
                    timeGraphView.postInvalidate()
                } else {
                    selectedBssid = bssidToSet
                    timeGraphView.setSelectedBssid(bssidToSet)
                }
                networksAdapter.selectedBssid = selectedBssid
                networksAdapter.notifyDataSetChanged()
            }
        }
        setNetListVisible(preferences.showNetList)
        holder.netsList.layoutManager = LinearLayoutManager(requireContext())
        holder.netsList.adapter = networksAdapter
        val margin = resources.getDimensionPixelSize(R.dimen.signal_graph_view_margin)
        // Inserted as child 0 with equal margins on all sides, so the graph draws before the list
        // panel and any other later children.
        holder.channelsLayout.addView(timeGraphView, 0,
                FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.MATCH_PARENT).apply { setMargins(margin, margin, margin, margin) })
        timeGraphView.setDrawOnlySelected(preferences.showOnlySelected)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val application = requireActivity().application
        val appComponent = (application as WifiApp).mainComponent as AppComponent
        wifiRepository = appComponent.wifiRepositoryProvider.get()
        preferences = NetListPreferences(appComponent.sharedPreferencesProvider.get())
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_graph, menu)
        updateMenuChecks(menu)

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {

        val view = inflater.inflate(R.layout.fragment_graph, container, false)
        holder = NetsViews(view)
        return view
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.action_show_net_list -> {
                // The saved flag is flipped, and apply() updates the in-memory preferences at once
                // while writing to disk in the background. The value is then read back through
                // preferences to set the view.
                val boolToSet = !preferences.showNetList
                val edit = preferences.preferences.edit()
                edit.putBoolean("showNetList", boolToSet)
                edit.apply()
                setNetListVisible(preferences.showNetList)
                true
            }
            R.id.action_show_only_selected_net -> {
                val boolToSet = !preferences.showOnlySelected
                val edit = preferences.preferences.edit()
                edit.putBoolean("showOnlySelected", boolToSet)
                edit.apply()
                timeGraphView.setDrawOnlySelected(preferences.showOnlySelected)
                true
            }
            else -> {
                false
            }
        }
    }

    /**
     * INVISIBLE rather than GONE keeps the list panel's space, so the graph's layout doesn't shift
     * when the list is toggled.
     */
    private fun setNetListVisible(showNetList: Boolean) {
        holder.netsContainer.visibility = if (showNetList) View.VISIBLE else View.INVISIBLE
    }

    /**
     * Re-syncs both check marks each time the menu is shown, so they match the saved flags after a
     * toggle.
     */
    override fun onPrepareOptionsMenu(menu: Menu) {
        updateMenuChecks(menu)
    }

    override fun onStart() {
        super.onStart()
        // Only the map in the pair's second slot is used. Errors go to IgnoreErrorConsumer, which
        // ends the stream until the next onStart subscribes again.
        disposables.add(wifiViewModel.wifiRepository.getScanResultsAndNetInfo().subscribe(
                { it.second.let { map -> updateNetworkList(this, map) } },
                IgnoreErrorConsumer)
        )
    }

    override fun onStop() {
        super.onStop()
        disposables.clear()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    /**
     * Both menu items must exist in R.menu.menu_graph, because findItem returns null otherwise and
     * the assignment would fail.
     */
    private fun updateMenuChecks(menu: Menu) {
        val showNetListMenuItem = menu.findItem(R.id.action_show_net_list)
        showNetListMenuItem.isChecked = preferences.showNetList
        val showOnlySelectedMenuItem = menu.findItem(R.id.action_show_only_selected_net)
        showOnlySelectedMenuItem.isChecked = preferences.showOnlySelected
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Discards every error passed to it, so a failing stream shows nothing to the user.
     */
    private object IgnoreErrorConsumer : Consumer<Throwable> {
        override fun accept(t: Throwable) {}
    }
}
