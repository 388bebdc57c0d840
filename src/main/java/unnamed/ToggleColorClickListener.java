/*
 * Switches a TestManagerPopupView between its internal and external modes, with id 0 selecting
 * internal and id 1 external. Each case sets isExternal, then colours the chosen button from
 * android.R.color.white and the other from the fmcore grey. It then refreshes the traject control
 * text, runs the border-crossing handler and updates the selection.
 */
package unnamed;

import android.widget.LinearLayout;

import app.alerts.ColorUtils;
import app.demo.TestManagerPopupView;
import nl.talririx.fmcore.R;

public final class ToggleColorClickListener implements android.view.View.OnClickListener {
    public final int $id;
    public final Object $outer;

    public final void onClick(android.view.View view) {
        TestManagerPopupView popupView;
        switch (this.$id) {
            case 0:
                ((TestManagerPopupView) this.$outer).isExternal = false;
                popupView = (TestManagerPopupView) this.$outer;
                ColorUtils.applyColor(popupView.internalBtn, androidx.core.content.ContextCompat.a(popupView.context, android.R.color.white));
                popupView = (TestManagerPopupView) this.$outer;
                // The grey comes from nl.talririx.fmcore.R, not the app's own resources, and is
                // read through Context.getColor, which needs API level 23 or higher.
                ColorUtils.applyColor(popupView.externalBtn, popupView.context.getColor(R.color.grey));
                popupView = (TestManagerPopupView) this.$outer;
                LinearLayout contentLayout = popupView.contentLayout;
                popupView.setTrajectControlText();
                TestManagerPopupView.handleBorderCrossing((TestManagerPopupView) this.$outer);
                ((TestManagerPopupView) this.$outer).updateSelection();
                return;
            case 1:
                ((TestManagerPopupView) this.$outer).isExternal = true;
                popupView = (TestManagerPopupView) this.$outer;
                ColorUtils.applyColor(popupView.externalBtn, androidx.core.content.ContextCompat.a(popupView.context, android.R.color.white));
                popupView = (TestManagerPopupView) this.$outer;
                ColorUtils.applyColor(popupView.internalBtn, popupView.context.getColor(R.color.grey));
                ((TestManagerPopupView) this.$outer).setTrajectControlText();
                TestManagerPopupView.handleBorderCrossing((TestManagerPopupView) this.$outer);
                ((TestManagerPopupView) this.$outer).updateSelection();
                return;
            default:
                throw null;
        }
    }

    public ToggleColorClickListener(int id, Object outer) {
        this.$id = id;
        this.$outer = outer;
    }
}
