package app.base.common

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.core.app.ActivityCompat
import com.vtrafic.app.R

/** Asks for location access in the background, which motion auto start needs from Android 10 on. */
fun Activity.requestBackgroundLocationPermission() {
    ActivityCompat.requestPermissions(this, arrayOf("android.permission.ACCESS_BACKGROUND_LOCATION"), 785)
}

/** Tells the user that a refused location permission is needed, with a way to the app's system settings. */
fun Activity.showLocationPermissionRequiredDialog() {
    AlertDialog.Builder(this)
        .setMessage(R.string.settings_location_permission_required)
        .setPositiveButton(R.string.settings_app_specific_button) { _, _ ->
            startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", packageName, null)))
        }
        .setNegativeButton(android.R.string.cancel, null)
        .show()
}
