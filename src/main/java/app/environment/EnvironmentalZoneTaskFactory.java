package app.environment;

import android.content.Context;

import kotlin.reflect.KDeclarationContainer;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

/**
 * Function object that builds an EnvironmentalZoneLaunchTask from a Context; getName and
 * getSignature describe the constructor taking one Context.
 */
public final class EnvironmentalZoneTaskFactory extends FunctionReference implements Function1 {
    public static final EnvironmentalZoneTaskFactory instance = new EnvironmentalZoneTaskFactory();

    public EnvironmentalZoneTaskFactory() {
        super(1);
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(EnvironmentalZoneLaunchTask.class);
    }

    @Override
    public final String getName() {
        return "<init>";
    }

    @Override
    public final String getSignature() {
        return "<init>(Landroid/content/Context;)V";
    }

    @Override
    public Object invoke(Object obj) {
        Context context = (Context) obj;
        // A null context never reaches the constructor; the method ends by throwing.
        if (context != null) {
            return new EnvironmentalZoneLaunchTask(context);
        }
        Intrinsics.checkNotNullParameter(null, "p1");
        throw null;
    }
}
