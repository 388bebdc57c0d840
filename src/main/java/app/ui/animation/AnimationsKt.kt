/*
 * Provides View extensions that animate a view's height or width with a ValueAnimator, either
 * growing from zero to a measured size or shrinking from the current measured width to zero. Each
 * call gets its target size, attaches update and end listeners, takes the duration from
 * DimensionUtils.convert of that size, and starts at once; the optional callback is handed to the
 * end handling.
 */
@file:JvmName("AnimationsKt")

package app.ui.animation

import android.animation.Animator
import android.animation.ValueAnimator
import android.view.View
import android.view.ViewGroup
import app.alert.DimensionUtils
import java.util.HashMap

private val animators = HashMap<Int, Animator>()

fun View.expandVertically(onEndCallback: (() -> Unit)? = null) {

    // A known parent width becomes an exact width spec, so height is measured for the width the
    // view will get; before layout the width is 0 and the spec is unspecified.
    val parentWidth = (this.parent as? View)?.width ?: 0
    this.measure(
        if (parentWidth > 0) View.MeasureSpec.makeMeasureSpec(parentWidth, View.MeasureSpec.EXACTLY)
        else View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
    val toHeight = this.measuredHeight

    val heightAnimation = ValueAnimator.ofInt(0, toHeight)
    // Height is zeroed before the view becomes visible, so it never shows at full size first; the
    // view must already have layout params.
    this.layoutParams.height = 0
    this.visibility = View.VISIBLE
    heightAnimation.addUpdateListener { animation ->
        val layoutValue = animation.animatedValue as Int
        val layoutParams = this.layoutParams
        layoutParams.height = layoutValue
        // Reassigning layoutParams, not just mutating height, makes the view request a new layout
        // on every frame.
        this.layoutParams = layoutParams
    }
    heightAnimation.addListener(object: Animator.AnimatorListener {
        override fun onAnimationRepeat(animation: Animator) {}
        // ValueAnimator also calls onAnimationEnd after a cancel, so the callback runs then too.
        override fun onAnimationEnd(animation: Animator) {
            onEndCallback?.invoke()
        }
        override fun onAnimationCancel(animation: Animator) {}
        override fun onAnimationStart(animation: Animator) {}
    })
    heightAnimation.duration = DimensionUtils.convert(toHeight).toLong()
    heightAnimation.start()
}

fun View.collapseHorizontally(onEndCallback: (() -> Unit)? = null) {
    // The last measured width is used without remeasuring, so a view never measured gives 0 and
    // nothing shrinks.
    val fromWidth = this.measuredWidth

    val widthAnimation = ValueAnimator.ofInt(fromWidth, 0)
    widthAnimation.addUpdateListener(CollapseUpdateListener(this))
    widthAnimation.addListener(HideViewAnimatorListener(this, onEndCallback))
    widthAnimation.duration = DimensionUtils.convert(fromWidth).toLong()
    widthAnimation.start()
}

fun View.expandHorizontally(onEndCallback: (() -> Unit)? = null) {

    this.measure(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    val toWidth = this.measuredWidth

    val widthAnimation = ValueAnimator.ofInt(0, toWidth)
    // As in expandVertically, width starts at 0 before the view is made visible.
    this.layoutParams.width = 0
    this.visibility = View.VISIBLE
    widthAnimation.addUpdateListener(ExpandUpdateListener(this))
    widthAnimation.addListener(RunActionAnimatorListener(onEndCallback))
    widthAnimation.duration = DimensionUtils.convert(toWidth).toLong()
    widthAnimation.start()

}
