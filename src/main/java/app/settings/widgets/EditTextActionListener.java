package app.settings.widgets;

import android.view.KeyEvent;
import android.widget.Button;
import android.widget.TextView;

import nl.talririx.views.settings.SettingsEditTextLayout;

/**
 * A {@link TextView.OnEditorActionListener} for an edit text field
 */
public final class EditTextActionListener implements TextView.OnEditorActionListener {
	private final Button	button;

	/**
	 * Create an EditTextActionListener with a reference to the button control
	 * that will be notified
	 * 
	 * @param button
	 *            the button control that should be notified
	 */
	public EditTextActionListener(Button button) {
		this.button = button;
	}

	/**
	 * Delegates to SettingsEditTextLayout, then always returns false, so the action is never
	 * reported as consumed and default handling still runs.
	 */
	@Override
	public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		SettingsEditTextLayout.onEditorAction(button, v, actionId, event);
		return false;
	}
}
