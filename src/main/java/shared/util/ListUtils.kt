package shared.util

/** List and number helpers shared by the SDK. */
object ListUtils {
    /** A bearing in degrees brought into 0 (inclusive) to 360 (exclusive). */
    @JvmStatic
    fun normalizeBearing(bearing: Float): Float = ((bearing % 360f) + 360f) % 360f
}
