/*
 * Binds a slider row to the stored volume preference, with slider progress divided by 100 to give
 * the stored fraction. Every progress change writes the preference, and releasing the thumb logs
 * the final value once. The slider is loaded from the preference when the view is built and again
 * whenever its window regains focus.
 */
package nl.talririx.views.settings;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.appcompat.widget.AppCompatSeekBar;

import com.vtrafic.app.R;

import app.utils.LoggerProvider;
import app.alert.PreferenceKeys;

import nl.talririx.fmcore.data.model.StringParam;

public class SettingsSoundSliderLayout extends nl.talririx.views.settings.SettingsLayout {
    public androidx.appcompat.widget.AppCompatSeekBar seekBar;
    
    public SettingsSoundSliderLayout(@org.jetbrains.annotations.NotNull()
    android.content.Context context) {
        super(context);
        setupSeekBar();
    }
    
    public final void setupSeekBar() {
        // Inflating with this as root returns this layout, so the slider is found among the new
        // children.
        seekBar = (AppCompatSeekBar) RelativeLayout.inflate(getContext(), R.layout.view_settings_slider, this)
                .findViewById(R.id.seekBar);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                // Writes on every change, including the programmatic setProgress in
                // updateProgress, because fromUser is ignored; progress 75 stores 0.75.
                PreferenceKeys.volume.set(SettingsSoundSliderLayout.this.getContext(), progress / 100.0F);
            }
            
            @Override
            public void onStopTrackingTouch(SeekBar bar) {
                // Logged only when the drag ends, so one event is sent per gesture rather than one
                // per step.
                LoggerProvider.INSTANCE.logEvent("settings - audio - action - volume",
                        new StringParam[]{new StringParam("value", String.valueOf(bar.getProgress() / 100.0F))});
            }
            
            @Override
            public void onStartTrackingTouch(SeekBar bar) {}
        });
        updateProgress();
    }
    
    /**
     * updateProgress sets the progress of the seekBar
     * to the stored sound volume
     */
    public final void updateProgress() {
        // The cast truncates: a stored 0.756 becomes 75.6, then 75.
        seekBar.setProgress((int) (PreferenceKeys.volume.getFloatOrDefault(getContext(), (Float) null) * 100.0F));
    }
    
    @java.lang.Override()
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Reloading on focus picks up a volume changed elsewhere while this window was in the
        // background.
        if (hasFocus) {
            updateProgress();
        }
    }
    
    public SettingsSoundSliderLayout(@org.jetbrains.annotations.NotNull()
    android.content.Context context, @org.jetbrains.annotations.NotNull()
    android.util.AttributeSet attrs) {
        super(context, attrs);
        // Same setup as the single-argument constructor.
        setupSeekBar();
    }
}
