/*
 * Handles the confirm button of a text-entry dialog. If the typed text matches the expected
 * string, it switches a boolean preference off and unchecks the settings row's switch. Otherwise
 * it shows a long toast saying "Incorrect".
 */
package app.settings.callbacks;

import android.content.Context;
import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.Toast;

import app.phoneid.prefs.PrefValue;
import app.ui.alert.ThemedAlertDialogBuilder;

import nl.talririx.views.settings.SettingsNormalLayout;

public final class ConfirmTextDialogListener implements DialogInterface.OnClickListener {
  final public ThemedAlertDialogBuilder host;
  final public EditText                 input;
  final public String                   expected;
  final public PrefValue                toggle;
  final public SettingsNormalLayout     layout;

  public ConfirmTextDialogListener(ThemedAlertDialogBuilder host, EditText input,
      String bodyTemplate,
      String expected, PrefValue toggle,
      SettingsNormalLayout layout) {
    this.host = host;
    this.input = input;
    this.expected = expected;
    this.toggle = toggle;
    this.layout = layout;
  }

  @Override
  public final void onClick(DialogInterface dialogInterface, int which) {
    // The comparison is exact and case-sensitive, so different case or extra spaces count as a
    // mismatch. Which button was pressed is not checked.
    if (input.getText()
        .toString().equals(expected)) {
      PrefValue prefValue = toggle;
      Context context = host.getContext();
      // The stored preference is written before the switch is updated, so both end up false
      // together.
      prefValue.putBoolean(context, false);
      layout.setSwitchChecked(false);
    } else {
      Toast.makeText(host.getContext(), "Incorrect", Toast.LENGTH_LONG)
          .show();
    }
  }
}
