/*
 * A pill-shaped button view that can paint a timer progress bar or a spinning loader arc behind
 * its text. Styled attributes read once in init choose the type, the colours and the timer length.
 * onSizeChanged builds the rounded clip path and the loader bounds that onDraw relies on. Once the
 * progress animator runs, onTimeUpdate widens the bar, can append the seconds left to the text,
 * and runs a callback when the duration has passed. Detaching cancels both animators; attaching
 * restarts the loader only if it was running, and reapplies the enabled or disabled colours.
 */
package nl.talririx.fmcore.views.button

import android.animation.TimeAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.util.Log
import android.view.animation.DecelerateInterpolator
import android.view.animation.LinearInterpolator
import androidx.appcompat.widget.AppCompatButton
import app.alert.DimensionUtils
import app.config.AppConfig
import nl.talririx.fmcore.R
import java.util.concurrent.TimeUnit
import kotlin.math.sin

/**
 * The view is its own TimeAnimator listener, so progressAnimator ticks arrive in onTimeUpdate, but
 * only for timer types, which register it in onAttachedToWindow.
 */
open class MultiButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatButton(context, attrs), TimeAnimator.TimeListener {

    /**
     * Order matters: init maps the integer buttonType attribute with values()[n], so 0 is NORMAL
     * and 3 is TIMER_WITH_TEXT, and a value outside 0..3 throws.
     */
    enum class ButtonType {
        NORMAL,
        LOADER,
        TIMER,
        TIMER_WITH_TEXT
    }

    /** Type based on visual */
    var type: ButtonType = ButtonType.NORMAL
    /** Button text (used as primary text) */
    @JvmField internal var buttonText: String = text.toString()
    /** Background color active */
    var enabledBackgroundColor: Int = Color.WHITE
    /** Background color disabled */
    var disabledBackgroundColor: Int = Color.WHITE
    /** Text color active */
    var enabledTextColor: Int = Color.WHITE
    /** Text color disabled */
    var disabledTextColor: Int = Color.WHITE
    /** Color used if [ButtonType] is set to [ButtonType.TIMER] */
    var progressColor: Int = Color.WHITE
    /** Color used if [ButtonType] is set to [ButtonType.LOADER] */
    var loaderColor: Int = Color.WHITE

    private val backgroundPaint: Paint = Paint()
    private val backgroundPath = Path()
    private val progressPaint = Paint().apply {
        style = Paint.Style.FILL
    }
    /**
     * Pixel width of the filled timer rectangle, grown by onTimeUpdate from 0.
     */
    private var progressWidth = 0F
    /**
     * A TimeAnimator has no end of its own; onTimeUpdate cancels it once progress reaches 1.
     */
    @JvmField internal val progressAnimator = TimeAnimator()
    @JvmField internal var runOnProgressFinish: Runnable? = null

    private val arcBounds = RectF()
    private val decelerateInterpolator = DecelerateInterpolator()
    private val loaderPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.BLACK
        style = Paint.Style.STROKE
    }

    /**
     * In each one-second cycle the arc start decelerates through a full turn while its sweep grows
     * and shrinks. At progress 0.5 the start is -90 + 0.75 * 360 = 180 and the sweep is sin(π/2) *
     * -180 = -180. At 0 and 1 the sweep is 0, so the arc vanishes at the restart.
     */
    @JvmField internal var loaderAnimator: ValueAnimator? = ValueAnimator.ofFloat(0F, 1F).apply {
        repeatMode = ValueAnimator.RESTART
        repeatCount = ValueAnimator.INFINITE
        interpolator = LinearInterpolator()
        duration = 1000
        addUpdateListener {
            val progress = it.animatedValue as Float
            arcStart = (-90 + decelerateInterpolator.getInterpolation(progress) * 360)
            arcSize = sin(progress * Math.PI).toFloat() * -180
            invalidate()
        }
    }
    /**
     * In degrees, where -90 is the top of the circle as the canvas measures angles.
     */
    private var arcStart = 0F
    @JvmField internal var arcSize = 0F
    /**
     * Records whether the loader was running at detach, so onAttachedToWindow can resume it.
     */
    private var loaderWasRunning = false

    /** Timer duration in milliseconds */
    private var duration = 0L

    init {
        this.context.obtainStyledAttributes(attrs, R.styleable.MultiButton).apply {
            type = ButtonType.values()[getInt(R.styleable.MultiButton_buttonType, 0)]

            // Custom colours are used only when both background attributes are given. The text
            // colours in that branch fall back to white if their attributes are missing. Without
            // both background attributes, the colours come from resources picked by the theme
            // flag.
            if (hasValue(R.styleable.MultiButton_enabledBackgroundColor) &&
                hasValue(R.styleable.MultiButton_disabledBackgroundColor)
            ) {
                enabledBackgroundColor =
                    getColor(R.styleable.MultiButton_enabledBackgroundColor, enabledBackgroundColor)
                disabledBackgroundColor = getColor(
                    R.styleable.MultiButton_disabledBackgroundColor,
                    disabledBackgroundColor
                )

                disabledTextColor =
                    getColor(R.styleable.MultiButton_disabledTextColor, disabledTextColor)
                enabledTextColor =
                    getColor(R.styleable.MultiButton_enabledTextColor, enabledTextColor)
            } else {
                enabledBackgroundColor = this@MultiButton.context.getColor(
                    if (AppConfig.getInstance().isTmTheme()) {
                        R.color.tmButtonColor
                    } else {
                        R.color.primaryButtonColor
                    }
                )
                disabledBackgroundColor = this@MultiButton.context.getColor(
                    if (AppConfig.getInstance().isTmTheme()) {
                        R.color.tmButtonDisabledColor
                    } else {
                        R.color.primaryButtonDisabledColor
                    }
                )

                enabledTextColor = this@MultiButton.context.getColor(
                    if (AppConfig.getInstance().isTmTheme()) {
                        android.R.color.white
                    } else {
                        android.R.color.white
                    }
                )

                disabledTextColor = this@MultiButton.context.getColor(
                    if (AppConfig.getInstance().isTmTheme()) {
                        android.R.color.white
                    } else {
                        R.color.primaryTextColorGrayed
                    }
                )
            }
            // Removes the default button drawable, so the background painted in onDraw is the only
            // one.
            setBackground(null)

            // isEnabled here is the state at construction; setEnabled and onAttachedToWindow keep
            // the colours in step later.
            backgroundPaint.color =
                if (isEnabled) enabledBackgroundColor else disabledBackgroundColor
            setTextColor(if (isEnabled) enabledTextColor else disabledTextColor)

            if (isTimer()) {
                progressColor = getColor(R.styleable.MultiButton_buttonProgressColor, Color.WHITE)
                progressPaint.color = progressColor

                /* Set default timer */
                val durationSeconds = getInt(
                    R.styleable.MultiButton_durationSeconds,
                    0
                )
                duration = durationSeconds * 1000L
            }

            if (type == ButtonType.LOADER) {
                loaderColor = getColor(R.styleable.MultiButton_buttonLoaderColor, Color.BLACK)
                loaderPaint.color = loaderColor
            }

            // Every attribute must be read before recycling the TypedArray.
            recycle()
        }

        invalidate()
    }

    fun isTimer() = type == ButtonType.TIMER || type == ButtonType.TIMER_WITH_TEXT

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // Other types skip the listener, so ticks from a started progressAnimator have no effect
        // on them.
        if (isTimer()) {
            progressAnimator.setTimeListener(this)
        }

        backgroundPaint.color =
            if (isEnabled) enabledBackgroundColor else disabledBackgroundColor
        setTextColor(if (isEnabled) enabledTextColor else disabledTextColor)

        // Colours are reapplied above because setEnabled skips them while the view is detached.
        if (loaderWasRunning) {
            loaderAnimator?.start()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        progressAnimator.cancel()

        // The loader animator is stopped on detach and started again on re-attach if it was running.
        loaderWasRunning = loaderAnimator?.isRunning == true
        loaderAnimator?.cancel()
    }

    /**
     * The drawing order is clip, background, then timer bar or loader arc, and super.onDraw last
     * so the text sits on top.
     */
    override fun onDraw(canvas: Canvas) {
        canvas.clipPath(backgroundPath) // Make it round
        canvas.drawRect(
            0F,
            0F,
            canvas.width.toFloat(),
            canvas.height.toFloat(),
            backgroundPaint
        )

        if (isTimer()) {
            // The bar fills from the left edge; anything drawn past the right edge is cut off by
            // the clip path.
            canvas.drawRect(
                0F,
                0F,
                progressWidth,
                canvas.height.toFloat(),
                progressPaint
            )
        }

        if (type == ButtonType.LOADER) {
            canvas.drawArc(
                arcBounds,
                arcStart,
                arcSize,
                false,
                loaderPaint
            )
        }

        super.onDraw(canvas)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        backgroundPath.reset()
        // Corner radii of h/2 give fully round ends; for h = 48 each end is a semicircle of radius
        // 24.
        backgroundPath.addRoundRect(
            0F,
            0F,
            w.toFloat(),
            h.toFloat(),
            (h / 2).toFloat(),
            (h / 2).toFloat(),
            Path.Direction.CW
        )

        /* Adjust stroke width based on height */
        loaderPaint.strokeWidth = h.toFloat() / 15

        // The loader circle has a radius of a quarter of the height and sits at the centre; with w
        // = 200 and h = 48 the bounds are (88, 12, 112, 36).
        val radius = h.toFloat() / 4
        val middleWidth = (w / 2).toFloat()
        val middleHeight = (h / 2).toFloat()
        arcBounds.set(
            (middleWidth - radius),
            (middleHeight - radius),
            (middleWidth + radius),
            (middleHeight + radius)
        )
    }

    override fun onTimeUpdate(animation: TimeAnimator, totalTime: Long, deltaTime: Long) {
        // Elapsed time as a fraction of the duration; 2500 ms of 10000 gives 0.25.
        val progress = (totalTime * 1F / duration * 1F)

        // toSeconds truncates, so 7500 ms left shows 7.
        val secondsLeft = TimeUnit.MILLISECONDS.toSeconds(duration - totalTime)
        /* Show timer in text (if needed) */
        val finalText =
            if (secondsLeft >= 0 && type == ButtonType.TIMER_WITH_TEXT) {
                "$buttonText ($secondsLeft)"
            } else buttonText
        setText(finalText)

        // The extra 5 dp lets the bar pass slightly beyond the right edge before progress hits 1,
        // and the clip path hides the overshoot.
        val totalWidth = measuredWidth + DimensionUtils.dpToPx(5)
        val newWidth = progress * totalWidth
        progressWidth = newWidth
        invalidate()
        // The animator is cancelled before the callback runs. Any exception from the callback is
        // logged.
        if (progress >= 1) {
            progressAnimator.cancel()

            runOnProgressFinish?.let {
                try {
                    it.run()
                } catch (e: Exception) {
                    Log.e("MultiButton", "Progress finish callback failed", e)
                }
            }
        }
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)

        // Colours change only while attached. A call made while detached updates just the enabled
        // state; the colours follow it on attach.
        if (isAttachedToWindow) {
            backgroundPaint.color =
                if (enabled) enabledBackgroundColor else disabledBackgroundColor
            setTextColor(if (enabled) enabledTextColor else disabledTextColor)
            // Repaints so the new background paint is drawn at once.
            invalidate()
        }
    }
}
