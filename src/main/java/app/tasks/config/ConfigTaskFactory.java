/*
 * A Kotlin function reference to the one-argument Context constructor of ConfigDownloadTask, which
 * ConfigDownloadTask.Companion passes to SingletonHolder as its factory. getName, getOwner and
 * getSignature describe that constructor for Kotlin reflection.
 */
package app.tasks.config;

import android.content.Context;

import kotlin.reflect.KDeclarationContainer;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class ConfigTaskFactory extends FunctionReference implements Function1 {
    public static final ConfigTaskFactory INSTANCE = new ConfigTaskFactory();

    @Override
    public final String getName() {
        return "<init>";
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(ConfigDownloadTask.class);
    }

    @Override
    public final String getSignature() {
        return "<init>(Landroid/content/Context;)V";
    }

    @Override
    public Object invoke(Object context$) {
        // A non-Context argument fails here with ClassCastException. A null argument throws below
        // instead of building a task.
        Context context = (Context) context$;
        if (context != null) {
            return new ConfigDownloadTask(context);
        }
        Intrinsics.checkNotNullParameter(null, "p1");
        throw null;
    }

    public ConfigTaskFactory() {
        super(1);
    }
}
