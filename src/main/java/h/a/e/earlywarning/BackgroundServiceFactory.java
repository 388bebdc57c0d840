/*
 * Exposes the BackgroundServiceManagerImpl constructor as a one-argument Kotlin function
 * reference. BackgroundServiceManagerImpl.Companion passes it to SingletonHolder, which can then
 * build the manager from a Context.
 */
package h.a.e.earlywarning;

import android.content.Context;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

public final class BackgroundServiceFactory extends FunctionReference implements Function1 {
	/**
	 * Holds no state, so one shared instance is enough for the Companion.
	 */
	public static final BackgroundServiceFactory INSTANCE = new BackgroundServiceFactory();

	public BackgroundServiceFactory() {
		super(1);
	}

	@Override
	public final String getName() {
		return "<init>";
	}

	@Override
	public final KDeclarationContainer getOwner() {
		return Reflection.getOrCreateKotlinClass(BackgroundServiceManagerImpl.class);
	}

	/**
	 * The JVM descriptor of a constructor that takes a Context and returns nothing, matching what
	 * invoke calls.
	 */
	@Override
	public final String getSignature() {
		return "<init>(Landroid/content/Context;)V";
	}

	@Override
	public final BackgroundServiceManagerImpl invoke(Object context$) {
		Context context = (Context) context$;
		if (context != null) {
			return new BackgroundServiceManagerImpl(context, null);
		}
		// A null Context is rejected with the Kotlin runtime's parameter-null exception instead of
		// building a manager.
		Intrinsics.checkNotNullParameter(null, "p1");
		throw null;
	}
}
