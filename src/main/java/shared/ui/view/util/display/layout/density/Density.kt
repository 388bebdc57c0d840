package shared.ui.view.util.display.layout.density

import android.content.res.Resources

/** A size in dp as pixels on this screen. */
fun Int.toDp(): Float = this * Resources.getSystem().displayMetrics.density
