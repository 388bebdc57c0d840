package app.environment;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.location.Location;
import android.preference.PreferenceManager;

import app.alert.PreferenceKeys;
import app.eventbus.EventObservable;
import app.pricing.Rate;
import app.pricing.sun.SunCalculator;
import app.state.DriveSession;
import app.tasks.BaseTask;
import app.utils.AppUtils;

import java.util.Calendar;
import java.util.TimeZone;
import java.util.Timer;
import java.util.TimerTask;

import nl.talririx.fmcore.models.eventbuses.NightmodeBus;

import kotlin.jvm.internal.Intrinsics;

/**
 * Decides whether night mode is active every 10 seconds and again on preference changes and
 * delayed light-sensor changes. The result is published on every check, even when it is unchanged.
 */
public class NightmodeTask extends BaseTask implements SharedPreferences.OnSharedPreferenceChangeListener, SensorEventListener {
    public SensorManager sensorManager;
    public boolean shouldAutomaticallyEnableNightmode;
    public boolean shouldForceNightmodeEnabled;
    public Timer changeSensorNightmodeTimer;
    public boolean sensorNightmode;
    public final Context context;

    public NightmodeTask(Context context) {
        if (context != null) {
            this.context = context;
            Object systemService = context.getSystemService("sensor");
            // Anything other than a SensorManager leaves sensorManager null, so start and stop
            // skip the light sensor and sensorNightmode stays false.
            if (!(systemService instanceof SensorManager)) {
                systemService = null;
            }
            this.sensorManager = (SensorManager) systemService;
            // Automatic mode is the default until start reads the preferences.
            this.shouldAutomaticallyEnableNightmode = true;
            return;
        }
        Intrinsics.checkNotNullParameter(null, "context");
        throw null;
    }

    public final void setNightmodeActivated(boolean active) {
        // This also writes DriveSession.serviceRunning, so night mode state and that flag always
        // move together.
        DriveSession.serviceRunning = active;
        EventObservable busNightmodeActive = NightmodeBus.getBusNightmodeActive();
        Boolean value = active;
        busNightmodeActive.subject.onNext(value);
        com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance().setCustomKey("nightmode_active", Boolean.toString(active));
    }

    @Override
    public long getIntervalMs() {
        return 10000;
    }

    @Override
    public TimerTask createTimerTask() {
        return new TimerTask() {
            @Override
            public synchronized void run() {
                NightmodeTask.this.checkForNightmode();
            }
        };
    }

    @Override
    public void start() {
        // The listener is registered before the current values are read, so a change made in
        // between still triggers a re-read.
        PreferenceManager.getDefaultSharedPreferences(this.context).registerOnSharedPreferenceChangeListener(this);
        updateAppPreferences();
        SensorManager sensorManager = this.sensorManager;
        if (sensorManager != null) {
            // Type 5 is Sensor.TYPE_LIGHT and rate 2 is SENSOR_DELAY_UI.
            sensorManager.registerListener(this, sensorManager.getDefaultSensor(5), 2);
        }
    }

    @Override
    public void stop() {
        PreferenceManager.getDefaultSharedPreferences(this.context).unregisterOnSharedPreferenceChangeListener(this);
        SensorManager sensorManager = this.sensorManager;
        if (sensorManager != null) {
            sensorManager.unregisterListener(this, sensorManager.getDefaultSensor(5));
        }
        // A pending delayed sensor change is cancelled so it cannot fire after stop.
        Timer timer = this.changeSensorNightmodeTimer;
        if (timer != null) {
            timer.cancel();
        }
        this.changeSensorNightmodeTimer = null;
    }

    public final void checkForNightmode() {
        if (this.shouldAutomaticallyEnableNightmode) {
            Resources resources = this.context.getResources();
            Intrinsics.checkExpressionValueIsNotNull(resources, "context.resources");
            boolean active = false;
            if ((resources.getConfiguration().uiMode & android.content.res.Configuration.UI_MODE_NIGHT_MASK) == android.content.res.Configuration.UI_MODE_NIGHT_YES) {
                // the system configuration is already in night mode
                active = true;
            } else {
                // Without a location, only the light sensor decides.
                Location currentLocation = AppUtils.getCurrentLocation(this.context);
                if (currentLocation != null) {
                    TimeZone timeZone = TimeZone.getDefault();
                    SunCalculator sunCalculator = new SunCalculator(currentLocation, timeZone);
                    Calendar now = Calendar.getInstance();
                    // Sunrise and sunset are for today in the default time zone. With sunrise
                    // 06:30 and sunset 21:00, 22:00 counts as night even when the sensor reads
                    // light.
                    Calendar sunrise = sunCalculator.adjustToDay(sunCalculator.calculateTime(Rate.STANDARD, now, true), now);
                    Calendar sunset = sunCalculator.adjustToDay(sunCalculator.calculateTime(Rate.STANDARD, now, false), now);
                    if (now.before(sunrise) || now.after(sunset) || this.sensorNightmode) {
                        active = true;
                    }
                } else {
                    active = this.sensorNightmode;
                }
            }
            setNightmodeActivated(active);
            return;
        }
        // With automatic mode off, only the force preference decides and the sensor is ignored.
        if (this.shouldForceNightmodeEnabled) {
            setNightmodeActivated(true);
        } else {
            setNightmodeActivated(false);
        }
    }

    public final void updateAppPreferences() {
        // Both flags are read before the check so it never mixes an old and a new value.
        this.shouldAutomaticallyEnableNightmode = PreferenceKeys.automaticNightmode.getBoolean(this.context);
        this.shouldForceNightmodeEnabled = PreferenceKeys.nightmodeForceActive.getBoolean(this.context);
        checkForNightmode();
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    @Override
    public void onSensorChanged(SensorEvent sensorEvent) {
        if (sensorEvent != null) {
            // While forcing is on, readings are dropped and any pending timer is left as it is.
            if (this.shouldForceNightmodeEnabled) {
                return;
            }
            Sensor sensor = sensorEvent.sensor;
            Intrinsics.checkExpressionValueIsNotNull(sensor, "event.sensor");
            if (sensor.getType() == Sensor.TYPE_LIGHT) {
                float[] values = sensorEvent.values;
                Intrinsics.checkExpressionValueIsNotNull(values, "event.values");
                // An event with an empty values array is ignored.
                if (!(values.length == 0)) {
                    // a light level below 12 counts as dark; the change is applied after 10 seconds
                    boolean dark = sensorEvent.values[0] < 12;
                    // Only one timer is pending at a time, and later differing readings do not
                    // restart it. A reading that matches the current state cancels it, so a
                    // flicker shorter than 10 seconds never changes sensorNightmode.
                    if (dark != this.sensorNightmode) {
                        if (this.changeSensorNightmodeTimer == null) {
                            this.changeSensorNightmodeTimer = new Timer();
                            Timer timer = this.changeSensorNightmodeTimer;
                            if (timer != null) {
                                timer.schedule(new NightmodeTimerTask(this, dark), 10000);
                            }
                        }
                    } else {
                        Timer pendingTimer = this.changeSensorNightmodeTimer;
                        if (pendingTimer != null) {
                            pendingTimer.cancel();
                        }
                        this.changeSensorNightmodeTimer = null;
                    }
                }
            }
            return;
        }
        Intrinsics.checkNotNullParameter(null, "event");
        throw null;
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        if (sharedPreferences != null) {
            if (key != null) {
                // Only the two night mode keys cause a re-read. A null preferences object or a
                // null key ends in a throw.
                if (Intrinsics.areEqual(PreferenceKeys.automaticNightmode.key, key) || Intrinsics.areEqual(PreferenceKeys.nightmodeForceActive.key, key)) {
                    updateAppPreferences();
                    return;
                }
                return;
            }
            Intrinsics.checkNotNullParameter(null, "key");
            throw null;
        }
        Intrinsics.checkNotNullParameter(null, "sharedPreferences");
        throw null;
    }
}
