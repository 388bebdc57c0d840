/*
 * Collapses a settings row inside a ScrollView when it is the container's last child or sits just
 * before a section header, storing the parent and index it finds on the layout.
 */
package app.settings.widgets

import android.text.TextUtils
import android.view.ViewGroup
import android.widget.ScrollView
import nl.talririx.views.settings.SettingsHeaderLayout
import nl.talririx.views.settings.SettingsNormalLayout

class SettingsNormalLayoutRefresher(private val layout: SettingsNormalLayout) : () -> Unit {

    override fun invoke() {

        layout.contentContainer?.let {
            layout.parentView = it.parent as ViewGroup
            layout.childIndex = it.indexOfChild(layout)

            val parentView = layout.parentView

            if (parentView is ScrollView) {
                // && binds tighter than ||, so being the last child is enough on its own, while
                // header text also needs a SettingsHeaderLayout right after.
                if (layout.childIndex == it.childCount - 1 ||
                    !TextUtils.isEmpty(layout.headerText) &&
                    it.getChildAt(layout.childIndex + 1) != null &&
                    it.getChildAt(layout.childIndex + 1) is SettingsHeaderLayout) {
                    layout.setExpanded(false)
                    layout.invalidate()
                }
            }
        }
    }
}
