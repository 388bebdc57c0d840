/*
 * Resizes the dialog's savedCheckmark on every animation frame, setting both width and height to
 * the animator's current value so the mark grows as a square.
 */
package app.dialogs.dismiss

import android.animation.ValueAnimator

class CheckmarkAnimator(val dialog: AddRouteDialog) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
        // The cast needs an Int animator, such as the one ofInt creates.
        val animatedValue = valueAnimator.animatedValue as Int
        val layoutParams = dialog.savedCheckmark.layoutParams
        layoutParams.width = animatedValue
        layoutParams.height = animatedValue
        dialog.savedCheckmark.layoutParams = layoutParams
    }
}
