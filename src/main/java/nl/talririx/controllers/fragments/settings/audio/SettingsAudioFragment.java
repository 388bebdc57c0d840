package nl.talririx.controllers.fragments.settings.audio;

import android.content.Context;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.fragment.NavHostFragment;

import com.google.gson.Gson;
import com.vtrafic.app.R;

import app.alerts.AppPreferences;
import app.alerts.PreferenceKeys;
import app.settings.audio.VibrateCheckedListener;
import app.settings.audio.VolumeCheckedListener;
import kotlin.jvm.internal.Ref;
import nl.talririx.controllers.fragments.base.settings.BaseSettingsFragment;
import nl.talririx.fmcore.extensions.navigation.NavControllerHelper;
import nl.talririx.models.enums.TalririxDeviceVolume;

/**
 * Audio settings: vibration with alerts (off, short or long, with a preview), the volume of the
 * paired device, and the pages for the output stream, the Bluetooth profile and the speaker.
 */
public final class SettingsAudioFragment extends BaseSettingsFragment {
    public Vibrator vibrator;

    public static void vibrateFor(SettingsAudioFragment fragment, long milliseconds) {
        if (fragment.vibrator != null) {
            fragment.vibrator.vibrate(milliseconds);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_settings_audio, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Context context = view.getContext();
        vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);

        RadioGroup vibrateGroup = view.findViewById(R.id.settingVibrateGroup);
        if (AppPreferences.getBoolean(context, AppPreferences.signalVibrateLong)) {
            vibrateGroup.check(R.id.settingVibrateLong);
        } else if (AppPreferences.getBoolean(context, AppPreferences.signalVibrate)) {
            vibrateGroup.check(R.id.settingVibrateShort);
        } else {
            vibrateGroup.check(R.id.settingVibrateOff);
        }
        vibrateGroup.setOnCheckedChangeListener(new VibrateCheckedListener(this));

        Ref.ObjectRef<TalririxDeviceVolume> volumeRef = new Ref.ObjectRef<>();
        volumeRef.element = new Gson().fromJson(PreferenceKeys.fmOneVolume.getStringOrDefault(context,
                new Gson().toJson(PreferenceKeys.fmOneVolume.defaultValue)), TalririxDeviceVolume.class);
        RadioGroup volumeGroup = view.findViewById(R.id.settingFMOneVolumeGroup);
        volumeGroup.check(volumeId(volumeRef.element));
        volumeGroup.setOnCheckedChangeListener(new VolumeCheckedListener(volumeRef, context));

        openOnClick(view, R.id.settingAudioStream, R.id.action_settingsAudioFragment_to_settingsAudioStreamFragment);
        openOnClick(view, R.id.settingAudioBluetooth, R.id.action_settingsAudioFragment_to_settingsAudioBluetoothFragment);
        openOnClick(view, R.id.settingForceSpeaker, R.id.action_settingsAudioFragment_to_settingsForceSpeakerFragment);
    }

    private static int volumeId(TalririxDeviceVolume volume) {
        if (volume == TalririxDeviceVolume.NORMAL) {
            return R.id.settingFMOneVolumeNormal;
        } else if (volume == TalririxDeviceVolume.LOW) {
            return R.id.settingFMOneVolumeLow;
        } else if (volume == TalririxDeviceVolume.SILENT) {
            return R.id.settingFMOneVolumeSilent;
        }
        return R.id.settingFMOneVolumeHard;
    }

    private void openOnClick(View view, int rowId, final int actionId) {
        view.findViewById(rowId).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View row) {
                NavControllerHelper.Companion.navigate(NavHostFragment.findNavController(SettingsAudioFragment.this), new ActionOnlyNavDirections(actionId));
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        if (vibrator != null) {
            vibrator.cancel();
        }
    }

    @Override
    public String getPageTitle() {
        return getString(R.string.settings_audio);
    }
}
