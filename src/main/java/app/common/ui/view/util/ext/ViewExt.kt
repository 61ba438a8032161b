package app.common.ui.view.util.ext

import android.content.Context
import android.view.View
import common.util.ChannelUtils
import d.c.b.b.f.a.fb1

fun View.show() {
    visibility = View.VISIBLE
}

fun View.hide() {
    visibility = View.GONE
}

fun Context.toColor(attr: Int): Int = ChannelUtils.getColorFromAttr(this, attr, 0, 2)

/** The 5 GHz centre frequencies in MHz, in channel order. */
fun channels5GhzFrequencies(): List<Int> = fb1.b()
