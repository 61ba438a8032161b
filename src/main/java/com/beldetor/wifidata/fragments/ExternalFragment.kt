package com.beldetor.wifidata.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.ui.MainScreenViews
import com.beldetor.wifidataplus.R

/**
 * The external tab: the address and place that the internet sees this device at.
 */
class ExternalFragment : Fragment() {

    private lateinit var views: MainScreenViews

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_external, container, false)
        views = MainScreenViews(view as ViewGroup)
        return view
    }
}
