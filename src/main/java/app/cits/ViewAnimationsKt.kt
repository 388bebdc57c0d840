/*
 * Extension helpers for Android views that animate sliding, set margins and visibility, run code
 * after layout, test on-screen visibility and inflate layouts. slideTopMargin runs a ValueAnimator
 * that writes the top margin through setTopMargin on every frame and keeps it in the file-level
 * animators map keyed by view id, so a new call for the same id cancels the running one.
 * animateSlide passes a SlideDirection to one of four private spring helpers, which move
 * translation to zero to slide in, or past the view's measured size to slide out.
 */
@file:JvmName("ViewAnimationsKt")

package app.cits

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.graphics.Rect
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.annotation.LayoutRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.dynamicanimation.animation.SpringAnimation
import androidx.dynamicanimation.animation.SpringForce

import app.model.enums.SlideDirection
import app.utils.AppUtils

/** Used to animate top margin with slide */
fun ViewGroup.slideTopMargin(show: Boolean, duration: Long) {
    // The hidden position is -height, so a view with no laid-out height is left untouched.
    if (height <= 0) {
        return
    }
    // Only LinearLayout or RelativeLayout receivers are animated; any other ViewGroup returns with
    // no change.
    if (this !is LinearLayout && this !is RelativeLayout) {
        return
    }
    // Showing from GONE first parks the view one height above its place, so it slides down into
    // view; with height 120 the margin runs from -120 to 0.
    if (show && visibility == View.GONE) {
        setTopMargin(-height)
    }
    // Views that share an id share one map entry, so they cancel each other's animators.
    animators[id]?.cancel()
    // The start value is read from the current margin, so a reversed call continues from where the
    // last one stopped; any other parent type starts from 0.
    animators[id] = ValueAnimator.ofFloat(
        when (parent) {
            is LinearLayout -> (layoutParams as LinearLayout.LayoutParams).topMargin.toFloat()
            is RelativeLayout -> (layoutParams as RelativeLayout.LayoutParams).topMargin.toFloat()
            is FrameLayout -> (layoutParams as FrameLayout.LayoutParams).topMargin.toFloat()
            is ConstraintLayout -> (layoutParams as ConstraintLayout.LayoutParams).topMargin.toFloat()
            else -> 0f
        },
        if (show) 0f else -height.toFloat()
    ).apply {
        interpolator = LinearInterpolator()
        this.duration = duration
        // Each frame value is truncated before it is written, so -59.7 becomes -59.
        addUpdateListener { animation -> setTopMargin((animation.animatedValue as Float).toInt()) }
        addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                // The view is set to GONE only after the hide animation ends, so it stays visible
                // while it slides up.
                if (!show) {
                    visibility = View.GONE
                }
                // A newer call for this id may already have replaced the entry, so only this
                // animator's own entry is removed.
                if (animators[id] === animation) {
                    animators.remove(id)
                }
            }

            override fun onAnimationStart(animation: Animator) {
                super.onAnimationStart(animation)
                // The view is made visible at the start, so the downward slide can be seen.
                if (show) {
                    visibility = View.VISIBLE
                }
            }
        })
        start()
    }
}

/** Used to create slide animation, different for different directions */
fun View.animateSlide(animation: SlideDirection, accountForMargin: Boolean = true, offset: Int = 0, onAnimationEndCallback: ((View) -> Unit)? = null) {
    // Only the top directions use offset.
    when (animation) {
        SlideDirection.SLIDE_IN_BOTTOM -> animateSlideBottom(true, accountForMargin, onAnimationEndCallback)
        SlideDirection.SLIDE_OUT_BOTTOM -> animateSlideBottom(false, accountForMargin, onAnimationEndCallback)
        SlideDirection.SLIDE_IN_LEFT -> animateSlideLeft(true, accountForMargin, onAnimationEndCallback)
        SlideDirection.SLIDE_OUT_LEFT -> animateSlideLeft(false, accountForMargin, onAnimationEndCallback)
        SlideDirection.SLIDE_IN_RIGHT -> animateSlideRight(true, accountForMargin, onAnimationEndCallback)
        SlideDirection.SLIDE_OUT_RIGHT -> animateSlideRight(false, accountForMargin, onAnimationEndCallback)
        SlideDirection.SLIDE_IN_TOP -> animateSlideTop(true, accountForMargin, offset, onAnimationEndCallback)
        SlideDirection.SLIDE_OUT_TOP -> animateSlideTop(false, accountForMargin, offset, onAnimationEndCallback)
    }
}

private fun View.animateSlideTop(slideIn: Boolean, accountForMargin: Boolean = true, offset: Int = 0, onAnimationEndCallback: ((View) -> Unit)? = null) {
    SpringAnimation(this, SpringAnimation.TRANSLATION_Y).apply {
        // The cast requires MarginLayoutParams and throws ClassCastException for any other kind.
        val topMargin = (layoutParams as ViewGroup.MarginLayoutParams).topMargin
        // The four helpers use the same spring; a damping ratio below 1 lets the view overshoot a
        // little before it settles.
        setSpring(SpringForce().setDampingRatio(0.7f).setStiffness(200f))
        // The callback ignores the cancelled flag, so it runs whether the spring settled or was
        // cancelled.
        addEndListener { _, _, _, _ ->
            onAnimationEndCallback?.invoke(this@animateSlideTop)
        }
        // With height 80, offset 10 and margin 16, the view slides out to -106; without the margin
        // it goes to -80, and the offset is dropped too.
        animateToFinalPosition(if (slideIn) 0f else -(if (accountForMargin) measuredHeight + offset + topMargin else measuredHeight).toFloat())
        // animateToFinalPosition already starts an idle spring, and start on a running spring does
        // nothing.
        start()
    }
}

private fun View.animateSlideBottom(slideIn: Boolean, accountForMargin: Boolean = true, onAnimationEndCallback: ((View) -> Unit)? = null) {
    SpringAnimation(this, SpringAnimation.TRANSLATION_Y).apply {
        val bottomMargin = (layoutParams as ViewGroup.MarginLayoutParams).bottomMargin
        setSpring(SpringForce().setDampingRatio(0.7f).setStiffness(200f))
        addEndListener { _, _, _, _ ->
            onAnimationEndCallback?.invoke(this@animateSlideBottom)
        }
        // Slides downward: height 80 and bottom margin 16 give 96.
        animateToFinalPosition(if (slideIn) 0f else if (accountForMargin) (measuredHeight + bottomMargin).toFloat() else measuredHeight.toFloat())
        start()
    }
}

private fun View.animateSlideLeft(slideIn: Boolean, accountForMargin: Boolean = true, onAnimationEndCallback: ((View) -> Unit)? = null) {
    SpringAnimation(this, SpringAnimation.TRANSLATION_X).apply {
        val leftMargin = (layoutParams as ViewGroup.MarginLayoutParams).leftMargin
        setSpring(SpringForce().setDampingRatio(0.7f).setStiffness(200f))
        addEndListener { _, _, _, _ ->
            onAnimationEndCallback?.invoke(this@animateSlideLeft)
        }
        // Slides left: width 200 and left margin 8 give -208.
        animateToFinalPosition(if (slideIn) 0f else -(if (accountForMargin) measuredWidth + leftMargin else measuredWidth).toFloat())
        start()
    }
}

private fun View.animateSlideRight(
    slideIn: Boolean,
    accountForMargin: Boolean = true,
    onAnimationEndCallback: ((View) -> Unit)? = null
) {
    SpringAnimation(this, SpringAnimation.TRANSLATION_X).apply {
        val rightMargin = (layoutParams as ViewGroup.MarginLayoutParams).rightMargin
        setSpring(SpringForce().setDampingRatio(0.7f).setStiffness(200f))
        addEndListener { _, _, _, _ ->
            onAnimationEndCallback?.invoke(this@animateSlideRight)
        }
        // Slides right, to the width plus the right margin.
        animateToFinalPosition(if (slideIn) 0f else if (accountForMargin) (measuredWidth + rightMargin).toFloat() else measuredWidth.toFloat())
        start()
    }
}

/** Used to invoke code after First OnGlobalLayout call */
fun View.onGlobalLayout(onGlobalLayoutCallback: () -> Unit) {
    // The listener removes itself after its first call, so the callback runs once; if the callback
    // throws, the removal is skipped.
    viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            onGlobalLayoutCallback()
            viewTreeObserver.removeOnGlobalLayoutListener(this)
        }
    })
}

fun setAlpha(view: View, alpha: Float) {
    if (view is ImageView) {
        // Drawable alpha uses a 0–255 scale, so 0.3 becomes 76; an ImageView with no drawable is
        // left unchanged.
        view.drawable?.alpha = (alpha * 255).toInt()
    } else {
        view.alpha = alpha
    }
}

fun View.margin(
    left: Float? = null,
    top: Float? = null,
    right: Float? = null,
    bottom: Float? = null,
) {
    // Arguments are in dp, and a null argument keeps its margin; if the params have no margins,
    // nothing is set, but a layout is still requested.
    layoutParams.takeIf { it is ViewGroup.MarginLayoutParams }?.apply {
        this as ViewGroup.MarginLayoutParams
        left?.run { leftMargin = dpToPx(left) }
        top?.run { topMargin = dpToPx(top) }
        right?.run { rightMargin = dpToPx(right) }
        bottom?.run { bottomMargin = dpToPx(bottom) }
    }
    requestLayout()
}

fun View.dpToPx(dp: Float): Int {
    // The pixel value is truncated: 1.5 dp at density 2.625 gives 3.9375, stored as 3.
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        dp,
        context.resources.displayMetrics
    ).toInt()
}

fun View.setVisibilityWithBoolean(show: Boolean) {
    visibility = if (show) View.VISIBLE else View.GONE
}

fun View.isVisibleOnScreen(): Boolean {
    // isShown is false when this view or any ancestor is not visible.
    if (!isShown) {
        return false
    }
    val actualPosition = Rect()
    this.getGlobalVisibleRect(actualPosition)
    val screen = Rect(0, 0, AppUtils.getScreenWidth(context), AppUtils.getScreenHeight(context))
    // The screen rectangle is built from AppUtils sizes; intersect returns whether the view's
    // visible rectangle overlaps it.
    return actualPosition.intersect(screen)
}

const val defaultAlpha = 0.3f

/**
 * Keyed by view id; an entry is removed when its animator ends or is cancelled.
 */
private var animators = HashMap<Int, Animator>()

fun ViewGroup.setTopMargin(value: Int) {
    // Assigning layoutParams also requests a layout; with any other parent the params are put back
    // unchanged and the margin is not applied.
    layoutParams = when (parent) {
        is LinearLayout -> (layoutParams as LinearLayout.LayoutParams).apply { topMargin = value }
        is RelativeLayout -> (layoutParams as RelativeLayout.LayoutParams).apply { topMargin = value }
        is FrameLayout -> (layoutParams as FrameLayout.LayoutParams).apply { topMargin = value }
        is ConstraintLayout -> (layoutParams as ConstraintLayout.LayoutParams).apply { topMargin = value }
        else -> layoutParams
    }
}

fun ViewGroup.inflate(@LayoutRes layoutRes: Int, attachToRoot: Boolean = false): View {
    // With attachToRoot false the inflated view is returned, and this view only supplies its
    // layout params; with true the method returns this view.
    return LayoutInflater.from(context).inflate(layoutRes, this, attachToRoot)
}
