/*
 * Shows the latest Wi-Fi scan as a sortable list and opens a details dialog when a row is tapped.
 * The lifecycle sets things up in order: onAttach gets preferences, tracker and repository from
 * the app component, onCreateView finds the views, and onActivityCreated builds the adapter and
 * sort spinner. These lateinit fields must exist before the later steps use them. Between onStart
 * and onStop, a scan subscription updates the count text, the empty-state text and the adapter.
 * The chosen sort order is saved in shared preferences under "sortOptionNumber" and read back the
 * next time the fragment is set up.
 */
package com.beldetor.wifidata.fragments

import android.content.Context
import android.net.wifi.ScanResult
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.Spinner
import android.widget.TextView

import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.beldetor.wifidata.WifiApp
import com.beldetor.wifidata.fragments.dialogs.DetailsDialogFragment
import com.beldetor.wifidataplus.R
import app.tracking.core.api.Tracker
import app.tracking.core.api.dispatch.AppTracker
import app.wifi.di.AppComponent
import app.share.Typefaces
import app.wifi.ui.PreferencesHolder
import app.ui.SortOrderAdapter
import app.wifi.scanlist.NetworkListAdapter
import app.wifi.scanlist.SortOrder
import app.analytics.events.scan.NetworkListScanClickEvent
import app.chart.bar.NoOpItemSelectedListener


import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.subscribeBy

import kotlin.math.ceil
import kotlin.math.max

class NetListFragment : LocationNeedFragment() {

    private lateinit var mRecycler: RecyclerView
    private lateinit var networksInfo: TextView
    private lateinit var noOfNetsText: TextView
    private lateinit var sortSpinner: Spinner
    private lateinit var wifiListAdapter: NetworkListAdapter
    private lateinit var preferences: PreferencesHolder
    private lateinit var tracker: AppTracker<String, Tracker<String, *>>

    /**
     * Holds the most recent scan list delivered by the subscription. It stays null until the first
     * emission arrives.
     */
    private var scanResults: List<ScanResult>? = null

    private val disposables = CompositeDisposable()

    /**
     * Needs views from onCreateView and preferences and tracker from onAttach, so it must run
     * after both.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // If nothing has been saved yet, the stored int falls back to SortOrder.DEFAULT.value.
        val sortOption = SortOrder.fromValue(
                preferences.sharedPreferences.getInt("sortOptionNumber", SortOrder.DEFAULT.value))

        // The adapter starts with an empty list and is filled by the scan subscription. Tapping a
        // row logs a click event and then shows the details dialog, passing the ScanResult under
        // "args_netDetails".
        wifiListAdapter = NetworkListAdapter(requireContext(),
                ArrayList(),
                sortOption) { scanResult: ScanResult ->
            tracker.track(NetworkListScanClickEvent())
            val detailsDialog = DetailsDialogFragment()
            val bundle = Bundle()
            bundle.putParcelable("args_netDetails", scanResult)
            detailsDialog.arguments = bundle
            detailsDialog.show(childFragmentManager, "detailsDialog")
        }
        val lightSans = Typefaces.getInstance().sansSerifLight
        networksInfo.typeface = lightSans
        val adapter = SortOrderAdapter(requireContext(), R.layout.spinner_header_item)
        adapter.setDropDownViewResource(R.layout.simple_spinner_dropdown_item)
        sortSpinner.adapter = adapter
        // The spinner position and SortOrder.value are treated as the same number here and in
        // fromValue(position) below, so the adapter's entries must stay in SortOrder value order.
        sortSpinner.setSelection(sortOption.value, true)

        sortSpinner.onItemSelectedListener = object: NoOpItemSelectedListener() {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                val newSortOption = SortOrder.fromValue(position)
                val edit = preferences.sharedPreferences.edit()
                edit.putInt("sortOptionNumber", newSortOption.value)
                edit.apply()
                // The new order is saved before the list is re-sorted. A copy of the current
                // results is passed back, so the rows are re-laid out under the new order without
                // waiting for a new scan.
                wifiListAdapter.sortOrder = newSortOption
                wifiListAdapter.updateResults(ArrayList(wifiListAdapter.results))
            }
        }

        mRecycler.layoutManager = LinearLayoutManager(requireContext())
        mRecycler.adapter = wifiListAdapter

        //Make sure animations for first few items work
        //And that we'll use a bit more RAM to have all buttons available for visible portion of
        //screen
        if (ViewCompat.isLaidOut(mRecycler) && !mRecycler.isLayoutRequested) { // layout's
            //already done or there will be no layout
            val mult = ceil(mRecycler.height.toFloat() / requireContext().resources.getDimension(R.dimen.net_standard_width))
            mRecycler.recycledViewPool.setMaxRecycledViews(0, max(5, mult.toInt() * 2))
        } else
            mRecycler.addOnLayoutChangeListener(object :
                View.OnLayoutChangeListener {
                override fun onLayoutChange(v: View, left: Int,
                                            top: Int, right: Int, bottom: Int, oldLeft: Int,
                                            oldTop: Int, oldRight: Int, oldBottom: Int) {
                    // The listener removes itself first, so the pool is sized only once, on the
                    // first layout.
                    v.removeOnLayoutChangeListener(this)
                    val mult = ceil(v.height.toFloat() / requireContext().resources.getDimension(R.dimen.net_standard_width))
                    mRecycler.recycledViewPool.setMaxRecycledViews(0, max(5, mult.toInt() * 2))
                }

            })
    }

    /**
     * Everything resolved here is used in onActivityCreated and onStart, which both run later.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        val application = requireActivity().application
        val appComponent = (application as WifiApp).mainComponent as AppComponent
        wifiRepository = appComponent.wifiRepositoryProvider.get()
        preferences = PreferencesHolder(appComponent.sharedPreferencesProvider.get())
        tracker = appComponent.trackerMapProvider.get()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {

        val view = inflater.inflate(R.layout.fragment_netlist, container, false)

        mRecycler = view.findViewById(R.id.net_list)
        // Setting fixed size tells RecyclerView that content changes won't change the list's own
        // size, so it can skip a full relayout on updates.
        mRecycler.setHasFixedSize(true)

        networksInfo = view.findViewById(R.id.net_info)
        sortSpinner = view.findViewById(R.id.spinner_sort)
        noOfNetsText = view.findViewById(R.id.text_no_of_networks)
        return view
    }

    override fun onStart() {
        super.onStart()

        // Each emission stores the list, then sets a plural-aware count. For example, 3 networks
        // fills the visible_nets plural with 3. The "no networks" text is shown only when the list
        // is empty, and the adapter gets the new results.
        val networkScanReceiver: (List<ScanResult>) -> Unit = { scanResults = it
            val size = it.size
            val nets = resources.getQuantityString(R.plurals.visible_nets, size, size)
            noOfNetsText.text = nets
            networksInfo.isVisible = size == 0
            wifiListAdapter.updateResults(it)
        }
        // An empty onError drops the error. Under RxJava an error still ends the stream, so no
        // more scans arrive until the next onStart subscribes again.
        disposables.add(wifiViewModel.wifiRepository.getScanResults().subscribeBy(onError = {}, onNext = networkScanReceiver))
    }

    override fun onStop() {
        super.onStop()
        // clear() disposes the active subscription but keeps the container usable, so onStart can
        // add a fresh one.
        disposables.clear()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
