/*
 * Handles the device volume radio group. The checked button selects a TalririxDeviceVolume into a
 * reference cell shared with the caller, and an analytics event records the choice. The value is
 * then persisted as JSON, and the device manager is told the new volume when one exists. The
 * listener writes the result into the caller's holder rather than returning it, so the caller
 * reads the current volume from the cell after each change.
 */
package app.settings.audio;

import android.content.Context;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioGroup;

import com.google.gson.Gson;
import com.vtrafic.app.R;

import app.alerts.PreferenceKeys;
import app.phoneid.prefs.PrefValue;
import app.utils.LoggerProvider;
import app.bluetooth2.TalririxDeviceManager;
import app.bluetooth.device.DeviceManager;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import nl.talririx.fmcore.data.model.StringParam;
import nl.talririx.models.enums.TalririxDeviceVolume;

public final class VolumeCheckedListener implements RadioGroup.OnCheckedChangeListener {

    /**
     * A mutable holder owned by whoever created this listener, and its element is read back after
     * the switch. An id that matches none of the four cases leaves the previous element unchanged,
     * and that earlier value is still saved and sent to the device.
     */
    public final Ref.ObjectRef<TalririxDeviceVolume> volumeRef;

    /**
     * Used both for the default shared preferences and for looking up the device manager
     * singleton.
     */
    public final Context context;

    // region ---------------------------------------- Constructors ----------------------------------------------------------------------------------------

    public VolumeCheckedListener(Ref.ObjectRef<TalririxDeviceVolume> volumeRef, Context context) {
        this.volumeRef = volumeRef;
        this.context = context;
    }

    // endregion

    // region ---------------------------------------- OnCheckedChangeListener -----------------------------------------------------------------------------

    @Override
    public final void onCheckedChanged(RadioGroup group, int id) {

        View clickedView = group.findViewById(id);

        if (clickedView == null) {
            // Do nothing when nothing selected.
            return;
        }

        if (!(clickedView instanceof CompoundButton)) {
            return;
        }

        // Each case sets the volume and logs the event with the matching lowercase value. For
        // example, the normal button stores NORMAL and logs "normal".
        switch (id) {
            case R.id.settingFMOneVolumeHard:
                volumeRef.element = TalririxDeviceVolume.HARD;
                LoggerProvider.INSTANCE.logFlurryEventWithParams("settings - audio - action - fmone volume", new StringParam[]{new StringParam("value", "hard")});
                break;
            case R.id.settingFMOneVolumeNormal:
                volumeRef.element = TalririxDeviceVolume.NORMAL;
                LoggerProvider.INSTANCE.logFlurryEventWithParams("settings - audio - action - fmone volume", new StringParam[]{new StringParam("value", "normal")});
                break;
            case R.id.settingFMOneVolumeLow:
                volumeRef.element = TalririxDeviceVolume.LOW;
                LoggerProvider.INSTANCE.logFlurryEventWithParams("settings - audio - action - fmone volume", new StringParam[]{new StringParam("value", "low")});
                break;
            case R.id.settingFMOneVolumeSilent:
                volumeRef.element = TalririxDeviceVolume.SILENT;
                LoggerProvider.INSTANCE.logFlurryEventWithParams("settings - audio - action - fmone volume", new StringParam[]{new StringParam("value", "silent")});
                break;
        }

        // Save volume, only when it differs from the stored JSON value.
        PrefValue volumePreference = PreferenceKeys.fmOneVolume;
        TalririxDeviceVolume volume = volumeRef.element;
        // Both sides are compared as Gson JSON strings. When no value is stored yet, the default
        // is serialized the same way, so choosing the default volume on a fresh install causes no
        // write.
        String storedJson = PreferenceManager.getDefaultSharedPreferences(context)
                .getString(volumePreference.key, new Gson().toJson(volumePreference.defaultValue));
        if (!Intrinsics.areEqual(storedJson, new Gson().toJson(volume))) {
            volumePreference.save(context, new Gson().toJson(volume));
        }

        // The volume is pushed to the device on every change, even when the stored preference was
        // already equal. With no device manager the call is skipped, and the preference still
        // holds the choice.
        TalririxDeviceManager instance = TalririxDeviceManager.Companion.getInstance(context);
        DeviceManager deviceManager = instance.deviceManager;
        if (deviceManager != null) {
            deviceManager.setVolume(volumeRef.element, true);
        }
    }

    // endregion
}
