/*
 * View helpers: show and hide switch between VISIBLE and GONE, so a hidden view also gives up its
 * layout space; the others delegate to AppUtils.
 */
package app.common.ui.view.util.ext

import android.content.Context
import android.view.View
import common.util.AppUtils

fun View.show() {
    visibility = View.VISIBLE
}

fun View.hide() {
    visibility = View.GONE
}

fun Context.toColor(attr: Int): Int = AppUtils.getColorFromAttr(this, attr)

/** The 5 GHz centre frequencies in MHz, in channel order. */
fun channels5GhzFrequencies(): List<Int> = AppUtils.channels5GhzFrequencies()
