/*
 * Draws a thin horizontal divider under each RecyclerView row in onDraw. It walks the laid-out
 * children and filters them by view type and by view class. Each divider is placed just under its
 * child's bottom edge, and getDivider chooses the drawable, so the night and blue styles are
 * decided row by row.
 */
package app.theme.drawable

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.util.TypedValue
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.alert.DimensionUtils
import app.state.DriveSession
import app.ui.spacer.SpacerViewHolder
import com.vtrafic.app.R
import nl.talririx.views.UsersAheadView

internal class ListItemDecoration(private val context: Context): DayNightDrawable() {

    /**
     * Both lists are checked with contains for each drawn child, so a type in NO_DECORATION_TYPES
     * is skipped before DECORATED_TYPES is ever consulted.
     */
    companion object {
        // View types that never get a divider
        val NO_DECORATION_TYPES = intArrayOf(60, 64, 20, 12, 21, 50, 52, 7, 62)
        // View types that get the blue divider
        val DECORATED_TYPES = intArrayOf(17, 18, 65)
    }

    @JvmField var nightModeEnabled: Boolean = false
    @JvmField var dividerTextSize: Float = 16f
    /**
     * All three drawables are loaded once at construction and forced non-null, so a missing
     * resource fails when the decoration is created rather than while drawing.
     */
    private val defaultDivider = ContextCompat.getDrawable(context, R.drawable.list_item_decoration)!!
    private val nightModeDivider = context.getDrawable(R.drawable.list_item_decoration_nightmode)!!
    private val blueDivider = context.getDrawable(R.drawable.list_item_decoration_blue)!!
    private var dividerHeightDp = 16.0f

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val left = parent.paddingLeft
        val right = parent.width - parent.paddingRight
        // The strip height comes from the current non-blue divider's intrinsic height, even for
        // rows that later draw the blue one.
        val defaultDividerHeight = getDivider(false).intrinsicHeight
        val dividerHeightPx = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dividerHeightDp, context.resources.displayMetrics)

        val childCount = parent.childCount
        for (i in 0 until childCount) {
            // Children are read through the layout manager; with no layout manager the ?. call
            // yields null and the row is skipped.
            val child = parent.layoutManager?.getChildAt(i) ?: continue

            if(parent.layoutManager == null) {
                continue
            }

            val itemViewType = parent.getChildViewHolder(child).itemViewType
            if (NO_DECORATION_TYPES.contains(itemViewType))
                continue

            val params = child.layoutParams as RecyclerView.LayoutParams
            // translationY is added so the divider follows rows that are moved or animated; e.g.
            // bottom 200, bottomMargin 8 and translationY 0 give top 208, and an intrinsic height
            // of 2 gives bottom 210.
            val top = child.bottom + params.bottomMargin + child.translationY.toInt()
            val bottom = top + defaultDividerHeight
            if (child !is UsersAheadView && child !is SpacerViewHolder) {
                val hasSpecialDivider = DECORATED_TYPES.contains(itemViewType)
                val divider = getDivider(hasSpecialDivider)
                // The strip is DimensionUtils.convert(1) tall, ends at bottom, and spans the
                // parent's width inside its left and right padding.
                divider.setBounds(left, bottom - DimensionUtils.convert(1), right, bottom)
                divider.draw(c)
            }
        }
    }

    /**
     * Blue wins over every other choice; the night drawable is used only when nightModeEnabled is
     * set and DriveSession.serviceRunning is true, otherwise the default one.
     */
    private fun getDivider(isSpecial: Boolean): Drawable {
        if (isSpecial)
            return blueDivider
        if (nightModeEnabled && DriveSession.serviceRunning)
            return nightModeDivider
        return defaultDivider
    }
}
