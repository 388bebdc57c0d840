/*
 * Click handler that the BaseDrivingModeView constructor puts on the popup button; it opens road
 * assistance with the driving-mode view's context and ignores which view was clicked.
 */
package app.drivemode.view;

import android.content.Context;
import android.view.View;

import app.alerts.AppVariant;

import kotlin.jvm.internal.Intrinsics;

public final class NavigateOnClickListener implements android.view.View.OnClickListener {
    public final BaseDrivingModeView drivingModeView;

    public NavigateOnClickListener(BaseDrivingModeView view) {
        this.drivingModeView = view;
    }

    @Override
    public final void onClick(View view) {
        Context context = this.drivingModeView.getContext();
        Intrinsics.checkExpressionValueIsNotNull(context, "context");
        AppVariant.openRoadAssistance(context);
    }
}
