/*
 * Full-screen dialog that wraps a caller-supplied layout in a draggable container. It cancels
 * itself either when that layout's close action fires or when the container finishes sliding down.
 * The view is inserted in onCreate, so it must be given at construction and must not already have
 * a parent.
 */
package app.dialogs.draggable;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Window;

import com.vtrafic.app.R;

import app.drivemode.view.BaseLayout;
import app.drivemode.view.CountryBorderView;

import nl.talririx.controllers.dialogs.draggable.DraggableDialogViewContainer;
import nl.talririx.views.nightmode.NightmodeLinearLayout;

public final class DraggableDialog extends Dialog {
    public final BaseLayout view;

    public DraggableDialog(Activity activity, BaseLayout view) {
        super(activity, R.style.Theme_Default_Dialog_Alert_FullScreenWithAnimation);
        this.view = view;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.view_draggable_dialog);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(0));
            // -1, -1 is MATCH_PARENT both ways, and gravity 48 is Gravity.TOP, so the transparent
            // window fills the screen from the top edge.
            window.setLayout(-1, -1);
            window.setGravity(48);
        }
        ((CountryBorderView) this.view).closeAction = new CancelCallback(1, this);
        DraggableDialogViewContainer container = (DraggableDialogViewContainer) findViewById(nl.talririx.R.id.fullscreenContent);
        container.slideDownEndCallback = new CancelCallback(0, this);
        ((NightmodeLinearLayout) container.findViewById(nl.talririx.R.id.viewContainer)).addView(this.view);
    }
}
