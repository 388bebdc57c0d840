/*
 * A Kotlin function reference to the FlitsBackgroundService Context constructor, reported to
 * reflection through getName, getOwner and getSignature. invoke casts its single argument to
 * Context and builds a new instance, passing null as the second constructor argument.
 */
package app.tasks.factory;

import android.content.Context;

import kotlin.reflect.KDeclarationContainer;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class ContextTaskFactory extends FunctionReference implements Function1 {
    public static final ContextTaskFactory INSTANCE = new ContextTaskFactory();

    @Override
    public final String getName() {
        return "<init>";
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(FlitsBackgroundService.class);
    }

    @Override
    public final String getSignature() {
        return "<init>(Landroid/content/Context;)V";
    }

    @Override
    public Object invoke(Object context$) {
        Context context = (Context) context$;
        // A null Context is not passed on: the check throws before any FlitsBackgroundService is
        // created.
        if (context != null) {
            return new FlitsBackgroundService(context, null);
        }
        Intrinsics.checkNotNullParameter(null, "p1");
        throw null;
    }

    public ContextTaskFactory() {
        super(1);
    }
}
