package nl.app.core.tasks.database;

import android.content.Context;

import app.data.database.AlertCodeDatabase;
import app.data.database.HectometerDatabase;
import app.data.database.RoadBeDatabase;
import app.data.database.RoadDatabase;
import app.data.database.WelreNixDatabase;
import app.hmp.SharedHmpSelector;
import app.records.BackgroundReportSelector;
import app.tasks.DatabaseLaunchTask;
import h.a.c.k.welrenix.WelreNixUpdateManager;

/**
 * The database launch task as the launch manager builds it once: the databases it is given are
 * handed to the task's own fields when it runs.
 */
public final class DatabaseLaunchTask_ extends DatabaseLaunchTask {
    public static DatabaseLaunchTask_ instance_;
    public final Context context_;

    public AlertCodeDatabase alertCodeDatabase;
    public HectometerDatabase hectometerDatabase;
    public RoadBeDatabase roadBeDatabase;
    public RoadDatabase roadDatabase;
    public WelreNixDatabase welreNixDatabase;
    public SharedHmpSelector hmpSelector;
    public WelreNixUpdateManager welreNixUpdateManager;

    public DatabaseLaunchTask_(Context context) {
        this.context_ = context;
    }

    @Override
    public void execute() {
        super.roadDatabase = hectometerDatabase;
        incidentDatabase = roadDatabase;
        trafficDatabase = roadBeDatabase;
        statsDatabase = alertCodeDatabase;
        cameraDatabase = welreNixDatabase;
        hmpClientDatabase = hmpSelector;
        recordsDatabase = new BackgroundReportSelector(welreNixDatabase, welreNixUpdateManager);
        super.execute();
    }
}
