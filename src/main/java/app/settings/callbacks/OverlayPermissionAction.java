/*
 * On confirmation, closes the dialog and opens the system screen where this app can be allowed to
 * draw over other apps. The result goes back to the overlay settings fragment.
 */
package app.settings.callbacks;

import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.FragmentActivity;

import app.dialog.confirmation.ConfirmationDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import nl.talririx.controllers.fragments.settings.advanced.general.SettingsOverlayFragment;

public final class OverlayPermissionAction extends Lambda<Unit> implements Function1<ConfirmationDialog, Unit> {
  final public FragmentActivity         activity;
  final public SettingsOverlayFragment fragment;

  public OverlayPermissionAction(FragmentActivity activity, SettingsOverlayFragment fragment) {
    super(1);
    this.activity = activity;
    this.fragment = fragment;
  }

  @Override
  public Unit invoke(ConfirmationDialog dialog) {
    dialog.dismiss();

    // The package URI opens the settings screen directly at this app's own entry, using the
    // activity's package name.
    Intent intent = new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION",
        Uri.parse("package:" + activity.getPackageName()));

    // Starting the activity from the fragment sends the result to the fragment's onActivityResult,
    // tagged with REQUEST_OVERLAY_PERMISSION.
    fragment.startActivityForResult(intent, SettingsOverlayFragment.REQUEST_OVERLAY_PERMISSION);
    return Unit.INSTANCE;
  }
}
