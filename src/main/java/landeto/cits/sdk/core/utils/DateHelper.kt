package landeto.cits.sdk.core.utils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/** UTC time stamps as the C-ITS server reads them (ISO 8601 with milliseconds). */
object DateHelper {
    private const val ISO_PATTERN = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"

    /** Now, in UTC. */
    @JvmStatic
    fun getTimestampUTC(): String = getTimeFromMillisUTC(System.currentTimeMillis(), ISO_PATTERN)

    val timestampUTC: String
        @JvmName("timestampUTCNow") get() = getTimestampUTC()

    /** The given time in UTC, in the given pattern. */
    @JvmStatic
    fun getTimeFromMillisUTC(millis: Long, pattern: String): String {
        val format = SimpleDateFormat(pattern, Locale.US)
        format.timeZone = TimeZone.getTimeZone("UTC")
        return format.format(Date(millis))
    }
}
