/*
 * Kotlin function reference to the InformationPopupLaunchTask(Context) constructor, passed to that
 * task's Companion as its SingletonHolder factory; getName, getOwner and getSignature describe the
 * constructor to Kotlin reflection.
 */
package app.launch2;

import android.content.Context;

import kotlin.jvm.internal.Reflection;

public final class InformationPopupLaunchTaskFactory extends kotlin.jvm.internal.FunctionReference implements kotlin.jvm.functions.Function1 {
    public static final InformationPopupLaunchTaskFactory INSTANCE = new InformationPopupLaunchTaskFactory();

    public InformationPopupLaunchTaskFactory() {
        super(1);
    }

    @Override
    public final String getName() {
        return "<init>";
    }

    @Override
    public final kotlin.reflect.KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(InformationPopupLaunchTask.class);
    }

    @Override
    public final String getSignature() {
        return "<init>(Landroid/content/Context;)V";
    }

    @Override
    public final InformationPopupLaunchTask invoke(Object context$) {
        // As a raw Function1, invoke receives an Object: anything but a Context fails the cast
        // with ClassCastException, and null makes checkNotNullParameter throw under p1, so the
        // final throw is never reached.
        Context context = (Context) context$;
        if (context != null) {
            return new InformationPopupLaunchTask(context, null);
        }
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "p1");
        throw null;
    }
}
