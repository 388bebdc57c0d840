package nl.talririx.fmcore.extensions.common.tools

import android.location.Location
import app.utils.AppUtils
import com.google.android.gms.maps.model.LatLng

fun Location.toLatLng(): LatLng = LatLng(latitude, longitude)

fun logFlurryEventNoParams(event: String) = AppUtils.logFlurryEventNoParams(event)

/** Starts a timed analytics event; [endFlurryTimedEvent] ends it. */
fun logFlurryEventTimed(event: String) = AppUtils.logFlurryEventTimed(event, emptyMap())

fun endFlurryTimedEvent(event: String) = AppUtils.endFlurryTimedEvent(event, emptyMap())
