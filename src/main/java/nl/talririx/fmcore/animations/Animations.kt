@file:JvmName("AnimationsKt")

package nl.talririx.fmcore.animations

import android.view.View
import app.cits.animateSlide
import app.model.enums.SlideDirection

/** Slides the view in or out in the given direction (the view's own slide animation). */
fun animateSlide(view: View, direction: SlideDirection) = view.animateSlide(direction)
