package nl.talririx.managers.time

import android.os.Handler
import android.os.Looper
import java.util.Date

/**
 * Counts up from a start date: every second it hands the time passed since then to a callback as
 * zero-padded hours, minutes and seconds ("01", "05", "09"), on the main thread, until [stop].
 */
class PassedTimeFromDateManager {
    private val handler = Handler(Looper.getMainLooper())
    private var ticker: Runnable? = null

    fun start(startDate: Date?, onTick: (String, String, String) -> Unit) {
        stop()
        if (startDate == null) {
            return
        }
        val tick = object : Runnable {
            override fun run() {
                val passedSeconds = Math.max(0L, (System.currentTimeMillis() - startDate.time) / 1000L)
                onTick(
                    String.format("%02d", passedSeconds / 3600),
                    String.format("%02d", passedSeconds / 60 % 60),
                    String.format("%02d", passedSeconds % 60)
                )
                if (ticker === this) {
                    handler.postDelayed(this, 1000L)
                }
            }
        }
        ticker = tick
        tick.run()
    }

    fun stop() {
        ticker?.let { handler.removeCallbacks(it) }
        ticker = null
    }
}
