/*
 * A LinearLayout that inflates a tooltip bubble into itself and, when built from XML, sets it up
 * from three styled attributes. Orientation picks which arrow container shows (down, none or the
 * default up branch), alignment picks which one of that container's three triangle images stays
 * visible, and a non-empty text replaces the tooltip text. The one-argument constructor only
 * inflates, so the layout's own default visibilities apply. Every helper looks up children by id,
 * so each needs the inflate call to have run first.
 */
package nl.talririx.views.tooltips

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.vtrafic.app.R
import nl.talririx.R.id
import nl.talririx.R.styleable

class FloatingTooltipLayout : LinearLayout {
    constructor(context: Context) : super(context) {
        inflate(context, R.layout.view_floating_tooltip, this)
    }

    /**
     * XML constructor; with defStyleAttr and defStyleRes both 0, values come only from attrs and
     * the theme.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        inflate(context, R.layout.view_floating_tooltip, this)

        val typedArray =
                context.theme.obtainStyledAttributes(
                        attrs, styleable.FloatingTooltipLayout, 0, 0)

        // The finally block recycles the typed array even when a cast or view lookup below throws.
        try {
            // Attribute indices: 2 = text, 1 = alignment, 0 = orientation
            val text = typedArray.getString(2)
            val tooltipAlignment =
                    typedArray.getString(1)

            val tooltipOrientation =
                    typedArray.getString(0)

            // Any other value, including null when the attribute is unset, takes the up branch.
            when (tooltipOrientation) {
                "down" -> {
                    val parentLayout = findViewById<ConstraintLayout>(R.id.mainLayout)
                    val marginLayoutParams =
                            parentLayout.layoutParams as ViewGroup.MarginLayoutParams
                    // The params object is changed in place during construction, before the view
                    // is first laid out; the up branch keeps whatever top margin the layout
                    // declares.
                    marginLayoutParams.topMargin = 0

                    val upContainer = findViewById<RelativeLayout>(R.id.tooltipContainer)
                    upContainer.visibility = GONE

                    val downContainer = findViewById<RelativeLayout>(R.id.tooltipDownContainer)
                    downContainer.visibility = VISIBLE

                    // A missing or unknown alignment falls back to right, so "middle" shows the
                    // down-right triangle.
                    when (tooltipAlignment) {
                        "right" -> showDownRightTriangle()
                        "center" -> showDownCenterTriangle()
                        "left" -> showDownLeftTriangle()
                        else -> showDownRightTriangle()
                    }
                }
                "none" -> {
                    val parentLayout = findViewById<ConstraintLayout>(R.id.mainLayout)
                    val marginLayoutParams =
                        parentLayout.layoutParams as ViewGroup.MarginLayoutParams
                    marginLayoutParams.topMargin = 0

                    // Only the six triangle images are hidden here; both containers keep the
                    // visibility they were inflated with.
                    hideAllTriangles()
                }
                else -> {
                    // Up
                    val upContainer = findViewById<RelativeLayout>(R.id.tooltipContainer)
                    upContainer.visibility = VISIBLE

                    val downContainer = findViewById<RelativeLayout>(R.id.tooltipDownContainer)
                    downContainer.visibility = GONE

                    // Same fallback as the down case: a null alignment shows the up-right
                    // triangle.
                    when (tooltipAlignment) {
                        "right" -> showRightTriangle()
                        "center" -> showCenterTriangle()
                        "left" -> showLeftTriangle()
                        else -> showRightTriangle()
                    }
                }
            }

            // A null or empty string leaves the text view with the text it was inflated with.
            if (text != null && text.isNotEmpty()) {
                findViewById<TextView>(R.id.tooltipTextView).text = text
            }
        } finally {
            typedArray.recycle()
        }
    }

    /**
     * Sets GONE on all six triangle images, covering both the up and the down sets.
     */
    private fun hideAllTriangles() {
        findViewById<ImageView>(R.id.tooltipTriangleLeft).visibility = GONE
        findViewById<ImageView>(R.id.tooltipTriangleCenter).visibility = GONE
        findViewById<ImageView>(R.id.tooltipTriangleRight).visibility = GONE

        findViewById<ImageView>(R.id.tooltipTriangleDownLeft).visibility = GONE
        findViewById<ImageView>(R.id.tooltipTriangleDownCenter).visibility = GONE
        findViewById<ImageView>(R.id.tooltipTriangleDownRight).visibility = GONE
    }

    /**
     * Each show helper sets only its own trio of three images; the other direction's images are
     * hidden through their container being set to GONE.
     */
    private fun showDownCenterTriangle() {
        findViewById<ImageView>(R.id.tooltipTriangleDownLeft).visibility = GONE
        findViewById<ImageView>(R.id.tooltipTriangleDownCenter).visibility = VISIBLE
        findViewById<ImageView>(R.id.tooltipTriangleDownRight).visibility = GONE
    }

    private fun showDownLeftTriangle() {
        findViewById<ImageView>(R.id.tooltipTriangleDownLeft).visibility = VISIBLE
        findViewById<ImageView>(R.id.tooltipTriangleDownCenter).visibility = GONE
        findViewById<ImageView>(R.id.tooltipTriangleDownRight).visibility = GONE
    }

    private fun showDownRightTriangle() {
        findViewById<ImageView>(R.id.tooltipTriangleDownLeft).visibility = GONE
        findViewById<ImageView>(R.id.tooltipTriangleDownCenter).visibility = GONE
        findViewById<ImageView>(R.id.tooltipTriangleDownRight).visibility = VISIBLE
    }

    private fun showCenterTriangle() {
        findViewById<ImageView>(R.id.tooltipTriangleLeft).visibility = GONE
        findViewById<ImageView>(R.id.tooltipTriangleCenter).visibility = VISIBLE
        findViewById<ImageView>(R.id.tooltipTriangleRight).visibility = GONE
    }

    private fun showLeftTriangle() {
        findViewById<ImageView>(R.id.tooltipTriangleLeft).visibility = VISIBLE
        findViewById<ImageView>(R.id.tooltipTriangleCenter).visibility = GONE
        findViewById<ImageView>(R.id.tooltipTriangleRight).visibility = GONE
    }

    private fun showRightTriangle() {
        findViewById<ImageView>(R.id.tooltipTriangleLeft).visibility = GONE
        findViewById<ImageView>(R.id.tooltipTriangleCenter).visibility = GONE
        findViewById<ImageView>(R.id.tooltipTriangleRight).visibility = VISIBLE
    }
}
