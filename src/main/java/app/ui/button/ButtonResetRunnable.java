/*
 * Takes a MultiButton out of its loading state: stops the loader animation, sets the arc back to
 * zero, restores the saved label, re-enables the button and invalidates it so it is redrawn.
 */
package app.ui.button;

import nl.talririx.fmcore.views.button.MultiButton;

public final class ButtonResetRunnable implements Runnable {
    public final MultiButton button;

    public ButtonResetRunnable(MultiButton button) {
        this.button = button;
    }

    @Override
    public final void run() {
        button.loaderAnimator.cancel();
        button.arcSize = 0;
        button.setText(button.buttonText);
        button.setEnabled(true);
        button.invalidate();
    }
}
