package nl.talririx.fmcore.config

import android.content.Context
import app.navigation.directions.NavigationController

/**
 * The core's view of the app configuration for the map: the route holder (whose active route the
 * map draws) and the navigation controller are both the app's navigation.
 */
object AppConfig {
    @JvmStatic
    fun getRouteHolder(context: Context): NavigationController = app.config.AppConfig.getRouteManager(context)

    @JvmStatic
    fun getNavigationController(context: Context): NavigationController = getRouteHolder(context)

    /** The kinds of app the core serves: this program is the navigation app (no flavour builds the alert-only one). */
    enum class TypeApp { NAVIGATION, CITS_ALERT }

    /** The app type, read by the traffic-light view (BaseVRIView). */
    @JvmStatic
    fun getTypeApp(): TypeApp = TypeApp.NAVIGATION

    /** The log category of the core's C-ITS views (BaseVRIView). */
    @JvmStatic
    fun getLogSource(): app.enums.LogCategory = app.enums.LogCategory.CITS
}
