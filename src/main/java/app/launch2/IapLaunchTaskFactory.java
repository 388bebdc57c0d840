/*
 * Kotlin function reference to the IapLaunchTask(Context) constructor, given to
 * IapLaunchTask.Companion as the factory of its SingletonHolder; getName, getOwner and
 * getSignature describe that constructor for reflection.
 */
package app.launch2;

import android.content.Context;

import kotlin.jvm.internal.Reflection;

public final class IapLaunchTaskFactory extends kotlin.jvm.internal.FunctionReference implements kotlin.jvm.functions.Function1 {
    public static final IapLaunchTaskFactory INSTANCE = new IapLaunchTaskFactory();

    public IapLaunchTaskFactory() {
        super(1);
    }

    @Override
    public final String getName() {
        return "<init>";
    }

    @Override
    public final kotlin.reflect.KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(IapLaunchTask.class);
    }

    @Override
    public final String getSignature() {
        return "<init>(Landroid/content/Context;)V";
    }

    @Override
    public final IapLaunchTask invoke(Object context$) {
        // The raw Function1 receives an Object, so a non-Context argument throws
        // ClassCastException at this cast, and null makes checkNotNullParameter throw.
        Context context = (Context) context$;
        if (context != null) {
            return new IapLaunchTask(context, null);
        }
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "p1");
        throw null;
    }
}
