/*
 * Shows a row of traffic-light countdown bars that is rebuilt whenever VRIBus publishes a new
 * array of lights, and is hidden again when an empty array arrives. Each light gets an inflated
 * view whose VRIViewWrapper is kept in currentVRIViews. A Timer thread walks that list every 200
 * ms to lower each progress bar, and a ValueAnimator on the UI side fades the bars that
 * shouldBlink has marked. The subscription and timer are set up in onAttachedToWindow and torn
 * down in onDetachedFromWindow, so a view that is never attached never counts down.
 */
package nl.talririx.fmcore.views.vri

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat

import java.util.Timer
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.concurrent.timerTask

import nl.talririx.fmcore.R
import app.cits.onGlobalLayout
import app.cits.slideTopMargin
import app.config.AppConfig
import nl.talririx.fmcore.config.services.CoreServices
import app.cits2.CitsManager
import app.cits2.PendingRequestCallback
import app.model.enums.SyncOperation
import nl.talririx.fmcore.models.data.cits.CitsTrafficLight
import nl.talririx.fmcore.models.eventbuses.cits.VRIBus
import nl.talririx.fmcore.service.event.SubscriptionManager
import nl.talririx.fmcore.utils.dpToPx
import nl.talririx.fmcore.utils.isPortrait
import nl.talririx.fmcore.utils.log.logDebug
import app.time.TimeCalculator

open class BaseVRIView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null): RelativeLayout(context, attrs) {
    private val subscriptionManager = SubscriptionManager()
    private var progressAndBlinkingTimer: Timer? = null
    /**
     * Copy-on-write lets the timer thread and the animator iterate while onVRIPortal clears and
     * refills the list, without a ConcurrentModificationException.
     */
    private val currentVRIViews: MutableList<VRIViewWrapper> = CopyOnWriteArrayList()

    /**
     * -1 is below any animated value, so the first frame after a reset never flips toggle.
     */
    private var previousAnimatedValue = -1f
    private var toggle = true

    /**
     * Runs 0→1 every 500 ms forever; with toggle flipping on each wrap, the alpha of blinking bars
     * rises then falls, a 1 s fade cycle.
     */
    private val blinkingAnimator = ValueAnimator.ofFloat(0.0f, 1.0f).apply {
        interpolator = LinearInterpolator()
        duration = 500
        repeatCount = ValueAnimator.INFINITE
        addUpdateListener { valueAnimator ->
            val animatedValue = valueAnimator.animatedValue as Float
            // The value wrapped around, so the fade direction flips
            if (animatedValue < previousAnimatedValue) {
                // For example, going from 0.97 to 0.02 marks a new cycle, so the next pass uses 1
                // - value and fades out.
                toggle = !toggle
            }
            try {
                for (v in currentVRIViews) {
                    if (v.isBlinking) {
                        v.view.findViewById<ProgressBar>(R.id.progress).alpha = if (toggle) animatedValue else 1 - animatedValue
                    }
                }
            } catch (e: Exception) {
                CoreServices.logger(AppConfig.getLogSource())?.info("Animator error: ${e.message}")
            }
            previousAnimatedValue = animatedValue
        }
    }

    /** The child lookup that the view-binding plugin gives its subclasses (VRIViewFM overrides it). */
    open fun `_$_findCachedViewById`(id: Int): View? = findViewById(id)

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        onGlobalLayout {
            // Hidden until lights come; every 200 ms the shown lights count down.
            visibility = View.GONE
            subscriptionManager.add(VRIBus.busVRIPortal.subscribe { lights: Array<CitsTrafficLight?> ->
                onVRIPortal(lights)
            })
            // The timer starts only after the subscription is made, and it keeps running while the
            // list is empty, in which case countDown does nothing.
            progressAndBlinkingTimer = Timer().apply { scheduleAtFixedRate(timerTask { countDown() }, 200L, 200L) }
        }
    }

    /** One 200 ms step of each shown light's progress; the last 3 s blink. */
    private fun countDown() {
        try {
            for (it in currentVRIViews) {
                // The default of -1 (no start/end times) and any value already below zero skip
                // counting, so such bars stay where onVRIPortal left them.
                if (it.vriProgressWithDecimals >= 0) {
                    it.vriProgressWithDecimals -= it.vriCountdownInterval
                    // Converts the remaining progress back into milliseconds: with progress 59 and
                    // a step of 1 per tick, 59 / 1 * 200 = 11800 ms, so the bar is not blinking
                    // yet; at progress 15 it reaches 3000 and starts blinking.
                    if (!shouldBlink(it, Math.round(it.vriProgressWithDecimals / it.vriCountdownInterval * 200L))) {
                        it.view.findViewById<ProgressBar>(R.id.progress).progress = Math.round(it.vriProgressWithDecimals)
                    }
                }
            }
        } catch (e: Exception) {
            CoreServices.logger(AppConfig.getLogSource())?.info("Timer error: ${e.message}")
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        subscriptionManager.unsubscribeAll()
        progressAndBlinkingTimer?.cancel()
        progressAndBlinkingTimer = null
        // Cancelling the timer and the animator here stops them from touching views after detach.
        blinkingAnimator.cancel()
    }

    private fun onVRIPortal(lights: Array<CitsTrafficLight?>) {
        // In the CITS_ALERT app type, portal updates are ignored completely and the view keeps its
        // last state.
        if (AppConfig.getTypeApp() == AppConfig.TypeApp.CITS_ALERT) return

        // An empty array means no lights are left: each shown light is reported as DELETE before
        // the list is cleared and the row slides away.
        if (lights.isEmpty()) {
            for (vri: VRIViewWrapper in currentVRIViews) {
                CoreServices.showTrafficLightState(context, vri.vri, SyncOperation.DELETE, true)
            }
            currentVRIViews.clear()
            blinkingAnimator.cancel()
            logDebug(context, "[VRI-VIEW] [HIDE]")
            this@BaseVRIView.slideTopMargin(false, 200L)
            return
        }

        // The old wrappers and views are dropped before the rebuild, so the timer and the animator
        // only see the new lights.
        currentVRIViews.clear()
        findViewById<LinearLayout>(R.id.layoutVRIPortal).removeAllViews()
        // Resets the fade phase so each new set of lights starts blinking from the same point.
        previousAnimatedValue = -1f
        toggle = true
        if (!blinkingAnimator.isStarted) {
            blinkingAnimator.start()
        }
        for (light in lights) {
            light?.let {
                val margin = dpToPx(8)
                val viewHolder = inflate(context, R.layout.view_single_traffic_light, null) as RelativeLayout
                val layoutParams = LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                )
                // In portrait the lights share the width equally; in landscape they keep their own
                // width with 8 dp on each side.
                if (viewHolder.context.isPortrait()) {
                    layoutParams.weight = 1f
                } else {
                    layoutParams.weight = 0f
                    layoutParams.marginStart = margin
                    layoutParams.marginEnd = margin
                }
                viewHolder.layoutParams = layoutParams

                val progressBar: ProgressBar = viewHolder.findViewById<ProgressBar>(R.id.progress)
                progressBar.progressDrawable = ContextCompat.getDrawable(progressBar.context, it.progressRes)

                val trafficLight = VRIViewWrapper(viewHolder, it)
                currentVRIViews.add(trafficLight)

                when (it.status.value) {
                    "amberFlicker", "red", "amber", "green" -> {
                        if (trafficLight.vri.type.drawableId != -1) {
                            viewHolder.findViewById<AppCompatImageView>(R.id.imgArrow).also { img ->
                                img.setImageDrawable(img.context.getDrawable(trafficLight.vri.type.drawableId))
                                img.visibility = View.VISIBLE
                            }
                        }
                        try {
                            viewHolder.findViewById<ProgressBar>(R.id.progress).progress = 100
                            if (!trafficLight.vri.start.isNullOrEmpty() && !trafficLight.vri.end.isNullOrEmpty()) {
                                val (progress, interval) = TimeCalculator.calculateEstimates(trafficLight.vri.start, trafficLight.vri.end)
                                trafficLight.vriProgressWithDecimals = progress.toFloat()
                                // Spreads the starting progress over interval / 200 ticks:
                                // progress 60 with an interval of 12000 gives 60 ticks, so the
                                // value drops by 1.0 per tick.
                                trafficLight.vriCountdownInterval = trafficLight.vriProgressWithDecimals / (interval.toFloat() / 200L)
                                val shouldBlink = shouldBlink(trafficLight, interval)
                                // A light that is blinking already shows 100 from shouldBlink, and
                                // values outside 0..100 leave the 100 set above.
                                if (!shouldBlink && progress in 0..100) {
                                    viewHolder.findViewById<ProgressBar>(R.id.progress).progress = progress
                                }
                            }
                        } catch (exception: Exception) {
                            logDebug(context, "[VRI-VIEW] Something went wrong while setting VRI progress")
                        }
                    }

                    else -> {
                        // Any other status dims the background bar and skips the countdown, so its
                        // wrapper keeps progress -1.
                        viewHolder.findViewById<ProgressBar>(R.id.progressBackground).alpha = 0.5f
                    }
                }

                findViewById<LinearLayout>(R.id.layoutVRIPortal).addView(viewHolder)
                // Every light that is not null is reported as ADD_OR_UPDATE, even when its
                // progress could not be computed.
                CoreServices.showTrafficLightState(context, it, SyncOperation.ADD_OR_UPDATE, true)
                logDebug(context, "[VRI-VIEW] [VIEW] [ADDED] $it")
            }
        }

        logDebug(context, "[VRI-VIEW] [SHOW]")
        visibility = View.VISIBLE
        this@BaseVRIView.slideTopMargin(true, 200L)

        val citsManager = CitsManager.getInstance(context)
        // Each element of the received array is confirmed after the row is shown.
        for (light in lights) {
            CoreServices.confirmTrafficLight(light?.id, light?.version, PendingRequestCallback(citsManager))
        }
    }

    // Starts blinking when the time left is between 0 and 3000
    private fun shouldBlink(vriViewWrapper: VRIViewWrapper, timeLeft: Int): Boolean {
        // The inclusive range means a light with exactly 0 or 3000 ms left blinks; negative time
        // never does.
        if (timeLeft !in 0..3_000) {
            return false
        }
        // Blinking bars are held full and only their alpha changes, and isBlinking is never
        // cleared for this wrapper, so the bar blinks until onVRIPortal replaces it.
        vriViewWrapper.view.findViewById<ProgressBar>(R.id.progress).progress = 100
        vriViewWrapper.isBlinking = true
        return true
    }

    /**
     * vriProgressWithDecimals keeps the fractional progress that the integer ProgressBar cannot
     * hold, and vriCountdownInterval is the amount taken off per 200 ms tick.
     */
    data class VRIViewWrapper(val view: View, val vri: CitsTrafficLight, var vriProgressWithDecimals: Float = -1f, var vriCountdownInterval: Float = 0f, var isBlinking: Boolean = false);
}
