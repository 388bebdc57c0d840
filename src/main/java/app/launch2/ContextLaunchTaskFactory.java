/*
 * Kotlin function reference to the ContextLaunchTask(Context) constructor: getName, getOwner and
 * getSignature describe that constructor to Kotlin reflection, and invoke builds a new task for
 * the given context.
 */
package app.launch2;

import android.content.Context;

import kotlin.jvm.internal.Reflection;

public final class ContextLaunchTaskFactory extends kotlin.jvm.internal.FunctionReference implements kotlin.jvm.functions.Function1<Context, ContextLaunchTask> {
    public static final ContextLaunchTaskFactory INSTANCE = new ContextLaunchTaskFactory();

    public ContextLaunchTaskFactory() {
        super(1);
    }

    @Override
    public final String getName() {
        return "<init>";
    }

    @Override
    public final kotlin.reflect.KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(ContextLaunchTask.class);
    }

    @Override
    public final String getSignature() {
        return "<init>(Landroid/content/Context;)V";
    }

    @Override
    public final ContextLaunchTask invoke(Context context) {
        // A null context makes checkNotNullParameter throw under the name p1, so the throw after
        // it is never reached.
        if (context != null) {
            return new ContextLaunchTask(context, null);
        }
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "p1");
        throw null;
    }
}
