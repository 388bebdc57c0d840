@file:JvmName("AppUtilsCalls")

package app.utils

import android.location.Location
import com.google.android.gms.maps.model.LatLng

// AppUtils helpers in the top-level and receiver forms that Kotlin callers import (the first as
// AppUtils.applyIfBothNonNull does it, with Kotlin's null-safe types).
fun <A : Any, B : Any, R> applyIfBothNonNull(a: A?, b: B?, block: (A, B) -> R): R? = if (a != null && b != null) block(a, b) else null

fun List<LatLng>.toLocations(): List<Location> = AppUtils.toLocations(this)
