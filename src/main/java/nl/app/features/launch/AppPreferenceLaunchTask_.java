package nl.app.features.launch;

import android.content.Context;

import app.launch2.AppPreferenceLaunchTask;

/**
 * The settings migration task as the launch manager builds it once, with its context.
 */
public final class AppPreferenceLaunchTask_ extends AppPreferenceLaunchTask {
    public static AppPreferenceLaunchTask_ instance_;
    public final Context context_;

    public AppPreferenceLaunchTask_(Context context) {
        this.context_ = context;
    }
}
