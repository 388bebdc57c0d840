/*
 * Draws a rounded progress bar. An inner card sits over a background card, and the inner card's
 * right margin is animated so that the uncovered part shows the progress. Colours come from XML
 * attributes in day and night pairs. They are applied at construction from the current drive
 * session state, and then whenever the night-mode bus emits while the view is attached. The margin
 * is recomputed at construction and on every global layout, but only once the background card has
 * been measured. `previousWidth` carries the margin between animations: each animation starts from
 * it and updates it on every frame.
 */
package nl.talririx.views.nightmode

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.vtrafic.app.R
import app.cits.margin
import app.cits.onGlobalLayout
import nl.talririx.fmcore.models.eventbuses.NightmodeBus
import nl.talririx.fmcore.service.event.SubscriptionManager
import app.state.DriveSession

class NightmodeRoundedProgressbar(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private var previousWidth = 0f
    /**
     * Treated as a percentage of the bar. A new value only shows the next time
     * `setMarginAccordingToProgress` runs, either from a global layout or an explicit call.
     */
    @JvmField var progress = 0f
    private var dayProgressColor = ContextCompat.getColor(context, R.color.button_yes)
    /**
     * Without XML attributes, night mode uses the same progress colour as day.
     */
    private var nightProgressColor = dayProgressColor
    private var dayBackgroundColor = context.getColor(R.color.colorGrayedOut)
    private var nightBackgroundColor = context.getColor(R.color.nightmodeBlackLight)
    private var firstTime = true

    private val subscriptionManager = SubscriptionManager()

    init {
        inflate(context, R.layout.view_rounded_progressbar, this)

        if (attrs != null) {
            val typedArray = context.theme.obtainStyledAttributes(
                attrs,
                nl.talririx.R.styleable.NightmodeRoundedProgressbar, 0, 0
            )
            // Attribute indices: 0 progress, 1 day progress, 2 day background, 3 night background, 4 night progress
            try {
                dayProgressColor = typedArray.getColor(
                    1,
                    context.getColor(R.color.progressColorPositive)
                )
                nightProgressColor = typedArray.getColor(
                    4,
                    context.getColor(R.color.progressColorPositive)
                )
                dayBackgroundColor = typedArray.getInt(
                    2,
                    context.getColor(R.color.progressBackgroundDayTime)
                )
                nightBackgroundColor = typedArray.getInt(
                    3,
                    context.getColor(R.color.progressBackgroundNightTime)
                )
                progress = typedArray.getFloat(
                    0,
                    0f
                )
            } finally {
                // Inside `finally`, so the TypedArray is released even if reading an attribute
                // throws.
                typedArray.recycle()
            }
        }

        setMarginAccordingToProgress()
        // Sets the colours for the current mode right away, so the bar looks correct before the
        // bus emits anything.
        updateNightmodeAttributes(DriveSession.nightModeActive)

        onGlobalLayout {
            setMarginAccordingToProgress()
        }

    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // The layout editor preview does not subscribe to the bus.
        if (!isInEditMode) {
            nightModeSubscriptions()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Drops the bus subscription. A later reattach subscribes again through
        // `onAttachedToWindow`.
        subscriptionManager.unsubscribeAll()
    }

    private fun nightModeSubscriptions() {
        val subscription = NightmodeBus.getBusNightmodeActive()
            .subscribe {
                updateNightmodeAttributes(it)
            }
        // Kept so that `unsubscribeAll` on detach can end it.
        subscriptionManager.subscriptions.add(subscription)
    }

    private fun updateNightmodeAttributes(nightmodeActive: Boolean) {
        progressBackBar.setCardBackgroundColor(if (nightmodeActive) nightBackgroundColor else dayBackgroundColor)
        progressBar.setCardBackgroundColor(if (nightmodeActive) nightProgressColor else dayProgressColor)
        invalidate()
    }

    // region PRIVATE HELPERS

    fun setMarginAccordingToProgress() {
        if (progressBackBar.measuredWidth != 0) {
            if (firstTime) {
                previousWidth = progressBackBar.measuredWidth.toFloat() / resources.displayMetrics.density
                firstTime = false
            }

            val newMarginEndFloat = when {
                progress == 0f -> {
                    progressBackBar.measuredWidth.toFloat() / resources.displayMetrics.density
                }
                else -> {
                    val progressPercentage = (progressBackBar.measuredWidth.toFloat() / resources.displayMetrics.density) / 100f
                    progressPercentage * (100f - progress)
                }
            }

            val marginAnimation = ValueAnimator.ofFloat(
                previousWidth,
                newMarginEndFloat
            )
            marginAnimation.interpolator = LinearInterpolator()
            marginAnimation.duration = 1500L
            marginAnimation.addUpdateListener {
                previousWidth = it.animatedValue as Float
                progressBar.margin(
                    right = previousWidth
                )
            }
            marginAnimation.start()
        }
    }
    // endregion

}

// The layout's views, looked up by id.
private val android.view.View.progressBackBar: androidx.cardview.widget.CardView get() = findViewById(R.id.progressBackBar)
/**
 * Both properties call `findViewById` on every access rather than caching the views.
 */
private val android.view.View.progressBar: androidx.cardview.widget.CardView get() = findViewById(R.id.progressBar)
