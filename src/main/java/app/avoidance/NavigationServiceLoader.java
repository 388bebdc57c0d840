package app.avoidance;

import app.navigation.directions.NavigationController;
import app.navigation2.MapboxNavigationManagerImpl;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/** Gives the avoidance task the app's navigation controller, on first use. */
public final class NavigationServiceLoader extends Lambda<NavigationController> implements Function0<NavigationController> {
    public final ReportAvoidanceTask task;

    public NavigationServiceLoader(ReportAvoidanceTask task) {
        super(0);
        this.task = task;
    }

    @Override
    public NavigationController invoke() {
        return MapboxNavigationManagerImpl.Companion.getInstance(task.context);
    }
}
