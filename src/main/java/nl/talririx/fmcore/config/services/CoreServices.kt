package nl.talririx.fmcore.config.services

import android.content.Context
import app.cits2.PendingRequestCallback
import app.enums.LogCategory
import app.log.CitsEventLogger
import app.model.enums.SyncOperation
import nl.talririx.fmcore.models.data.cits.CitsTrafficLight
import org.jetbrains.anko.doAsync
import org.slf4j.Logger

/** The app services that the core's traffic-light view (BaseVRIView) calls. */
object CoreServices {
    /** The app's logger of a category. */
    @JvmStatic
    fun logger(category: LogCategory): Logger? = app.config.AppConfig.getLoggerProvider().getLogger(category)

    /** Logs a shown (or removed) traffic light, off the main thread. */
    @JvmStatic
    fun showTrafficLightState(context: Context, light: CitsTrafficLight, operation: SyncOperation, vriView: Boolean) {
        context.doAsync(null, CitsEventLogger(vriView, operation, light))
    }

    /** Confirms a shown traffic light to the C-ITS server when it has an id and a version. */
    @JvmStatic
    fun confirmTrafficLight(id: String?, version: Int?, callback: PendingRequestCallback) {
        app.utils.AppUtils.applyIfBothNonNull(id, version, callback)
    }
}
