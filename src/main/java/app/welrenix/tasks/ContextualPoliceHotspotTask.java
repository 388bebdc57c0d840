/*
 * Police hotspot task built with a Context, which it stores in its own field and in the inherited
 * one.
 */
package app.welrenix.tasks;

import android.content.Context;

public final class ContextualPoliceHotspotTask extends PoliceHotspotTask {

	public Context context;

	public ContextualPoliceHotspotTask(Context context) {
		this.context = context;
		super.context = context;
	}

}
