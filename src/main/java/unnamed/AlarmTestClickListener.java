/*
 * Handles clicks on an alarm test screen: it reads spinner and text values from the activity's
 * views and sends them to the device manager that TalririxDeviceManager.Companion.getInstance
 * returns on each click.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatEditText;

import app.bluetooth2.TalririxDeviceManager;
import app.bluetooth.device.DeviceManager;
import nl.talririx.R;
import nl.talririx.bluetooth.test.EvnoTroTestAlarmActivity;
import nl.talririx.views.nightmode.NightmodeEditText;
import nl.talririx.views.nightmode.NightmodeSpinner;

/**
 * The target must be a EvnoTroTestAlarmActivity. Id 0 sends the volume, id 1 sends the
 * tone and light settings. Any other id throws a NullPointerException.
 */
public final class AlarmTestClickListener implements View.OnClickListener {
    public final int id;
    /**
     * Cast to the activity on every use, so a wrong type fails only when clicked.
     */
    public final Object target;

    @Override
    public final void onClick(View view) {
        if (this.id == 0) {
            // For id 0, the spinner's selected position is passed as the buzzer value, together
            // with two false flags.
            TalririxDeviceManager manager = TalririxDeviceManager.Companion.getInstance((EvnoTroTestAlarmActivity) this.target);
            NightmodeSpinner volumeSpinner = (NightmodeSpinner) ((EvnoTroTestAlarmActivity) this.target)._$_findCachedViewById(R.id.fm1VolumeSpinner);
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(volumeSpinner, "fm1VolumeSpinner");
            int selectedItemPosition = volumeSpinner.getSelectedItemPosition();
            DeviceManager deviceManager = manager.deviceManager;
            // With no device manager, nothing is sent, but the toast below still appears.
            if (deviceManager != null) {
                deviceManager.setBuzzer(selectedItemPosition, false, false);
            }
            Toast.makeText((EvnoTroTestAlarmActivity) this.target, "Config has been send", Toast.LENGTH_LONG).show();
        } else if (this.id == 1) {
            AppCompatEditText tonePlayCountText = (NightmodeEditText) ((EvnoTroTestAlarmActivity) this.target)._$_findCachedViewById(R.id.fm1TonePlayCount);
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(tonePlayCountText, "fm1TonePlayCount");
            int tonePlayCount;
            // Text that is not a whole number, such as "" or "2.5", throws NumberFormatException
            // and the click ends silently with nothing sent. "3" gives 3.
            try {
                tonePlayCount = Integer.parseInt(String.valueOf(tonePlayCountText.getText()));
            } catch (NumberFormatException e) {
                return;
            }
            AppCompatEditText lightRunCountText = (NightmodeEditText) ((EvnoTroTestAlarmActivity) this.target)._$_findCachedViewById(R.id.fm1LightSquenceRunCount);
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(lightRunCountText, "fm1LightSquenceRunCount");
            int lightRunCount;
            try {
                // Same rule for the light run count. Both counts must parse before any device call
                // is made.
                lightRunCount = Integer.parseInt(String.valueOf(lightRunCountText.getText()));
            } catch (NumberFormatException e) {
                return;
            }
            // The manager is fetched only after both counts parse.
            TalririxDeviceManager manager = TalririxDeviceManager.Companion.getInstance((EvnoTroTestAlarmActivity) this.target);
            NightmodeSpinner toneSpinner = (NightmodeSpinner) ((EvnoTroTestAlarmActivity) this.target)._$_findCachedViewById(R.id.fm1ToneSpinner);
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(toneSpinner, "fm1ToneSpinner");
            int toneIndex = toneSpinner.getSelectedItemPosition();
            NightmodeSpinner lightSequenceSpinner = (NightmodeSpinner) ((EvnoTroTestAlarmActivity) this.target)._$_findCachedViewById(R.id.fm1LightSequenceSpinner);
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(lightSequenceSpinner, "fm1LightSequenceSpinner");
            int lightSequenceIndex = lightSequenceSpinner.getSelectedItemPosition();
            DeviceManager deviceManager = manager.deviceManager;
            if (deviceManager != null) {
                // Argument order is tone play count, tone index, light run count, light sequence
                // index. Unlike id 0, no toast follows.
                deviceManager.setLedColors(tonePlayCount, toneIndex, lightRunCount, lightSequenceIndex);
            }
        } else {
            // throw null raises a NullPointerException for any id other than 0 or 1.
            throw null;
        }
    }

    public AlarmTestClickListener(int id, Object target) {
        this.id = id;
        this.target = target;
    }
}
