/*
 * Kotlin function reference to IncidentTask's Context constructor: invoke casts its argument to
 * Context and builds an IncidentTask with a null second argument, while getName, getOwner and
 * getSignature describe that constructor for reflection. A null argument throws.
 */
package app.welrenix.tasks;

import android.content.Context;

import kotlin.jvm.internal.Reflection;

public final class IncidentTaskFactory extends kotlin.jvm.internal.FunctionReference implements kotlin.jvm.functions.Function1 {

	public static final IncidentTaskFactory instance = new IncidentTaskFactory();

	public IncidentTaskFactory() {
		super(1);
	}

	@Override
	public final String getName() {
		return "<init>";
	}

	@Override
	public final kotlin.reflect.KDeclarationContainer getOwner() {
		return Reflection.getOrCreateKotlinClass(IncidentTask.class);
	}

	@Override
	public final String getSignature() {
		return "<init>(Landroid/content/Context;)V";
	}

	@Override
	public final IncidentTask invoke(Object arg) {
		Context context = (Context) arg;
		if (context != null)
			return new IncidentTask(context, null);

		kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "p1");
		throw null;
	}
}
