/*
 * Builds a settings list with one checkable row per map entry, in the map's iteration order. Each
 * row is either a check-before-text row or a normal text row, depending on `checkBeforeText`.
 * Tapping a row rebuilds the whole list with that row's label as the selection, then runs the
 * entry's Runnable. The check mark is shown on the entry whose key equals `selected`, or on the
 * first entry when `selected` is null.
 */
package nl.talririx.views.settings

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.vtrafic.app.R
import kotlinx.android.synthetic.main.view_settings_multi_check.view.*
import app.settings.widgets.CheckAndTextLayout

class SettingsMultiCheckLayout: SettingsLayout {

    @JvmField var checkBeforeText = false

    /** Only one row is checked at a time; screens set this to false to say so. */
    @JvmField var multiSelect = false

    constructor(context: Context) : super(context) {
        inflate(context, R.layout.view_settings_multi_check, this)

        setDrawLineAndPadding(false)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        inflate(context, R.layout.view_settings_multi_check, this)

        setDrawLineAndPadding(false)
    }

    fun populate(items: Map<String, Runnable>, selected: String?) {
        // Clears the old rows, because every tap repopulates the list.
        main.removeAllViews()

        var firstItem = true
        for (entry in items.entries) {

            val view = if (checkBeforeText) CheckAndTextLayout(context, entry.key) else SettingsNormalLayout(
                context, entry.key, "textWithCheck")

            if (checkBeforeText) {
                view.setDrawLineAndPadding(false)
            }

            view.setOnClickListener {
                val tappedItem = it.findViewById<TextView>(R.id.txtPrimary)
                // The check marks are redrawn before the callback runs.
                populate(items, tappedItem.text.toString())
                entry.value.run()
            }

            // `&&` binds tighter than `||`. With `selected` null and entries A, B, C, only A is
            // checked. With "B", only B is checked. A value that matches no key leaves every row
            // unchecked.
            if (selected == null && firstItem || entry.key == selected) {
                if (checkBeforeText) {
                    (view as CheckAndTextLayout).findViewById<ImageView>(nl.talririx.R.id.checked).visibility = View.VISIBLE
                } else {
                    (view as SettingsNormalLayout).findViewById<ImageView>(nl.talririx.R.id.checked).visibility = View.VISIBLE
                }
            }

            main.addView(view)

            firstItem = false
        }
    }
}
