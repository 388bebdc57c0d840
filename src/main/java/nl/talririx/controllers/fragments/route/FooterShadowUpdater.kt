/*
 * Keeps the footer shadow's vertical offset equal to the footer container's while a ValueAnimator
 * runs, by copying translationY on every frame. Variants 0 and 1 behave the same. Any other
 * variant throws.
 */
package nl.talririx.controllers.fragments.route

import android.animation.ValueAnimator

import nl.talririx.R

internal class FooterShadowUpdater(private val variant: Int, private val target: Any) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animator: ValueAnimator?) {

        when (variant) {
            0 -> {
                (target as RouteSelectFragment).findCachedViewById(R.id.footerShadow)?.apply {
                    // The container is looked up with !!, so a missing footerContainer throws on
                    // that frame, while a missing footerShadow skips the frame.
                    translationY = (target as RouteSelectFragment).findCachedViewById(R.id.footerContainer)!!.translationY
                }
            }
            1 -> {
                (target as RouteSelectFragment).findCachedViewById(R.id.footerShadow)?.apply {
                    translationY = (target as RouteSelectFragment).findCachedViewById(R.id.footerContainer)!!.translationY
                }
            }
            else -> throw NullPointerException()
        }

    }

}
