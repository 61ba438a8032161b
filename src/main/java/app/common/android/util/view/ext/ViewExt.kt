/*
 * Small TextView and network helpers: clearing and setting text, showing a message only when a
 * context exists, mapping a connection state to a label resource, and turning the platform's
 * integer IPv4 address into dotted form.
 */
package app.common.android.util.view.ext

import android.content.Context
import android.net.NetworkInfo.DetailedState
import android.widget.TextView
import app.wifi.scan.NetworkStateMapping
import com.beldetor.wifidataplus.R
import common.util.AppUtils
import java.net.InetAddress

fun clearTexts(vararg views: TextView) {
    // Null text shows as an empty view; passing no views does nothing.
    views.forEach { it.text = null }
}

fun setText(textView: TextView, text: String?) {
    textView.text = text
}

fun showMessage(context: Context?, text: String) {
    // A null context skips the message without error.
    context?.let { AppUtils.showMessage(it, text) }
}

/** The label of a connection state, or null for the states that have none. */
fun DetailedState.detailedStateToResId(): Int? =
    when (NetworkStateMapping.`$SwitchMap$android$net$NetworkInfo$DetailedState`[ordinal]) {
        // The table in NetworkStateMapping turns the ordinal into 1 to 5; any other number gives
        // null.
        1 -> R.string.state_connected
        2 -> R.string.state_connecting
        3 -> R.string.state_disconnected
        4 -> R.string.state_disconnecting
        5 -> R.string.state_obtaining_ip
        else -> null
    }

/** An IPv4 address as the platform keeps it (lowest byte first) in dotted form. */
fun formatIpAddress(address: Int): String = intToInetAddress(address).hostAddress!!

/**
 * Example: 0x0100A8C0 yields the bytes C0, A8, 00 and 01, which is 192.168.0.1. Four bytes always
 * form a valid IPv4 address.
 */
fun intToInetAddress(address: Int): InetAddress = InetAddress.getByAddress(
    byteArrayOf(address.toByte(), (address shr 8).toByte(), (address shr 16).toByte(), (address shr 24).toByte())
)
