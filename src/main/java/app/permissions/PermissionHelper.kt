/*
 * Asks the platform for runtime permissions. Permissions that are already granted get their
 * callback at once, with true. Each permission still missing has the callback stored in a public
 * map keyed by its name, and all missing ones go into a single system request. Nothing in this
 * object reads or removes the stored callbacks.
 */
package app.permissions

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat
import java.util.ArrayList
import java.util.HashMap

object PermissionHelper
{
    val callbacks = HashMap<String, (permission: String, isGranted: Boolean) -> Unit>()

    fun isPermissionDenied(context: Context, permission: String): Boolean
    {
        return context.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED
    }

    fun requestPermissions(activity: Activity, permissions: Array<String>, callback: (permission: String, isGranted: Boolean) -> Unit)
    {
        val permissionsToRequest = ArrayList<String>()
        for (permission in permissions)
        {
            if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED)
            {
                callback(permission, true)
                continue
            }

            // A second request for the same permission replaces the earlier callback.
            callbacks[permission] = callback

            permissionsToRequest.add(permission)

            // From Android 10 on, background location is a separate permission
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && permission == Manifest.permission.ACCESS_FINE_LOCATION)
            {
                // Background location is added to the request, but no callback is stored under its
                // name.
                permissionsToRequest.add(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
            }
        }

        if (!permissionsToRequest.isEmpty())
        {
            // The request code is always 1337. No dialog is shown when every permission was
            // already granted.
            activity.requestPermissions(permissionsToRequest.toTypedArray(), 1337)
        }
    }
}
