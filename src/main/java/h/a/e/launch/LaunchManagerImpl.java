package h.a.e.launch;

import android.content.Context;

import app.alerts.AppVariant;
import app.data.database.AlertCodeDatabase;
import app.data.database.HectometerDatabase;
import app.data.database.RoadBeDatabase;
import app.data.database.RoadDatabase;
import app.data.database.WelreNixDatabase;
import app.environment.EnvironmentalZoneLaunchTask;
import app.hmp.SharedHmpSelector;
import nl.app.core.managers.launch.LaunchManager;
import h.a.c.k.welrenix.WelreNixUpdateManager;
import nl.app.core.tasks.database.DatabaseLaunchTask_;
import app.singleton.SingletonHolder;
import app.tasks.config.ConfigDownloadTask;
import nl.app.features.launch.AppPreferenceLaunchTask_;
import app.launch2.IapLaunchTask;
import app.launch2.InformationPopupLaunchTask;
import app.launch2.ParkingLaunchTask;
import app.launch2.PreferenceMigrationTask;
import app.launch2.WalkthroughFetchLaunchTask;
import app.launch2.WriteCrashesLaunchTask;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

import org.androidannotations.api.view.OnViewChangedNotifier;

@Metadata(d1 = "\0\u0012\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0005\u0018\0 \u00072\u00020\u0001:\u0001\u0007B\u000f\b\u0002\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\u0002\u0010\u0004R\u0011\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\b\n\0\u001a\u0004\b\u0005\u0010\u0006\u00a8\u0006\b", d2 = {"Lnl/talririx/managers/launch/LaunchManagerImpl;", "Lnl/talririx/fmcore/managers/launch/LaunchManager;", "context", "Landroid/content/Context;", "(Landroid/content/Context;)V", "getContext", "()Landroid/content/Context;", "Companion", "app_prodVTrafficRelease"}, mv = {1, 1, 16})
public final class LaunchManagerImpl extends LaunchManager {
    public static final Companion Companion = new Companion(null);
    public final Context context;

    public LaunchManagerImpl(Context context, DefaultConstructorMarker marker) {
        this.context = context;
        // Shared instances are created while the view change notifier is suspended
        if (DatabaseLaunchTask_.instance_ == null) {
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            DatabaseLaunchTask_ databaseTask = new DatabaseLaunchTask_(context.getApplicationContext());
            DatabaseLaunchTask_.instance_ = databaseTask;
            databaseTask.alertCodeDatabase = new AlertCodeDatabase(databaseTask.context_);
            databaseTask.hectometerDatabase = new HectometerDatabase(databaseTask.context_);
            databaseTask.roadBeDatabase = new RoadBeDatabase(databaseTask.context_);
            databaseTask.roadDatabase = new RoadDatabase(databaseTask.context_);
            databaseTask.welreNixDatabase = new WelreNixDatabase(databaseTask.context_);
            databaseTask.hmpSelector = SharedHmpSelector.getInstance(databaseTask.context_);
            databaseTask.context = databaseTask.context_;
            databaseTask.welreNixUpdateManager = WelreNixUpdateManager.Companion.getInstance(databaseTask.context);
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        addLaunchTask(DatabaseLaunchTask_.instance_);
        if (AppPreferenceLaunchTask_.instance_ == null) {
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            AppPreferenceLaunchTask_ preferenceTask = new AppPreferenceLaunchTask_(this.context.getApplicationContext());
            AppPreferenceLaunchTask_.instance_ = preferenceTask;
            preferenceTask.context = preferenceTask.context_;
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        addLaunchTask(AppPreferenceLaunchTask_.instance_);
        addLaunchTask(ConfigDownloadTask.Companion.getInstance(this.context));
        if (AppVariant.isTruckmeisterVariant()) {
            if (PreferenceMigrationTask.instance_ == null) {
                OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
                PreferenceMigrationTask migrationTask = new PreferenceMigrationTask(this.context.getApplicationContext());
                PreferenceMigrationTask.instance_ = migrationTask;
                migrationTask.context = migrationTask.context_;
                OnViewChangedNotifier.replaceNotifier(previousNotifier);
            }
            addLaunchTask(PreferenceMigrationTask.instance_);
        }
        addLaunchTask(IapLaunchTask.Companion.getInstance(this.context));
        addLaunchTask(ParkingLaunchTask.Companion.getInstance(this.context));
        if (AppVariant.isMainVariant()) {
            addLaunchTask(WalkthroughFetchLaunchTask.Companion.getInstance(this.context));
        }
        addLaunchTask(InformationPopupLaunchTask.Companion.getInstance(this.context));
        addLaunchTask(WriteCrashesLaunchTask.Companion.getInstance(this.context));
        addLaunchTask(EnvironmentalZoneLaunchTask.Companion.getInstance(this.context));
    }

    public static final class Companion extends SingletonHolder<LaunchManagerImpl> {
        public Companion(DefaultConstructorMarker marker) {
            super(LaunchManagerConstructor.INSTANCE);
        }
    }
}
