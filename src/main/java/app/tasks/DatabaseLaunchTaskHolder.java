/*
 * Subclass of DatabaseLaunchTask that keeps its context in appContext and has a static instance
 * slot.
 */
package app.tasks;

import android.content.Context;

public final class DatabaseLaunchTaskHolder extends DatabaseLaunchTask {
	public static DatabaseLaunchTaskHolder instance;
	public Context appContext;

	public DatabaseLaunchTaskHolder(Context context) {
		this.appContext = context;
	}
}
