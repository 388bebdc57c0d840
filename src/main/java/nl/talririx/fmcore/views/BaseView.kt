package nl.talririx.fmcore.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

/**
 * Base of the compound views that inflate their own layout into themselves (NavigationView).
 */
abstract class BaseView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    /** A view of the inflated layout (the handlers of the subclasses look their views up here). */
    fun findCachedViewById(id: Int): View? = findViewById(id)
}
