/*
 * On every animation frame, resizes the overlay's back circle to the animator's current integer
 * value, keeping its width and height equal.
 */
package app.speech

import android.animation.ValueAnimator
import android.view.ViewGroup
import nl.talririx.R
import nl.talririx.views.nightmode.NightmodeLinearLayout

class CircleResizeListener(private val overlay: SpeechOverlay) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val value = animation.animatedValue as Int

        val circle = overlay.layout.findViewById<NightmodeLinearLayout>(R.id.backCircle)!!
        var params: ViewGroup.LayoutParams = circle.layoutParams

        params.height = value
        params.width = value

        // Assigning the params again makes the view lay itself out anew; changing their fields
        // alone would not.
        overlay.layout.findViewById<NightmodeLinearLayout>(R.id.backCircle)!!.layoutParams = params
    }
}
