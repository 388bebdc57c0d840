package nl.talririx.fmcore.utils

import android.content.Context
import app.alert.DimensionUtils
import app.alert.OrientationUtils

/** Density-independent pixels to pixels (the C-ITS views' sizes). */
fun dpToPx(dp: Int): Int = DimensionUtils.dpToPx(dp)

fun Context.isPortrait(): Boolean = OrientationUtils.isPortrait(this)
