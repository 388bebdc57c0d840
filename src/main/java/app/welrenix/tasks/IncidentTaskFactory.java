package app.welrenix.tasks;

import android.content.Context;

import s0.v.c.z;

/**
 * One shared function object that builds an IncidentTask from a Context. The name and signature
 * describe IncidentTask's one-argument constructor.
 */
public final class IncidentTaskFactory extends s0.v.c.j implements s0.v.b.l<Context, IncidentTask> {

	public static final IncidentTaskFactory instance = new IncidentTaskFactory();

	public IncidentTaskFactory() {
		super(1);
	}

	@Override
	public final String getName() {
		return "<init>";
	}

	@Override
	public final s0.a.f getOwner() {
		return z.a(IncidentTask.class);
	}

	@Override
	public final String getSignature() {
		return "<init>(Landroid/content/Context;)V";
	}

	@Override
	public final IncidentTask invoke(Context p1) {
		// A null context is rejected instead of building a task.
		if (p1 != null)
			return new IncidentTask(p1, null);

		s0.v.c.k.a("p1");
		throw null;
	}
}
