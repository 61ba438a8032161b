/*
 * Builds a dialog that lists six connection field labels with check boxes, none ticked at first.
 * On the copy button, it passes the ticked positions in ascending order to the first fragment in
 * the parent fragment manager that implements FieldsSelectionListener. If no such fragment exists,
 * or the user cancels, nothing is copied.
 */
package com.beldetor.wifidata.fragments.dialogs

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AppCompatDialogFragment
import app.details.FieldsSelectionListener
import com.beldetor.wifidataplus.R
import com.google.android.material.dialog.MaterialAlertDialogBuilder

/**
 * Lets the user choose which connection fields to copy and hands their indexes, in list order, to
 * the connection tab.
 */
class CopyConnectionDialogFragment : AppCompatDialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val labels = intArrayOf(R.string.ssid, R.string.bssid, R.string.mac, R.string.ip_address, R.string.gateway, R.string.netmask)
            .map { getString(it) }.toTypedArray()
        // Ticks are tracked by position in the label list. Ticking SSID (0) and IP address (3)
        // yields [0, 3], whatever the order of the taps.
        val checked = BooleanArray(labels.size)
        return MaterialAlertDialogBuilder(requireContext())
            .setTitle(R.string.copy_to_clipboard)
            .setMultiChoiceItems(labels, checked) { _, which, isChecked -> checked[which] = isChecked }
            .setPositiveButton(R.string.copy) { _, _ ->
                val selected = checked.indices.filter { checked[it] }
                parentFragmentManager.fragments.filterIsInstance<FieldsSelectionListener>().firstOrNull()?.onFieldsSelected(selected)
            }
            .setNegativeButton(android.R.string.cancel, null)
            .create()
    }
}
