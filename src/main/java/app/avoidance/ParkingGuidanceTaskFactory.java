/*
 * Kotlin function reference to the ParkingGuidanceTask(Context) constructor.
 * ParkingGuidanceTask.Companion hands it to SingletonHolder, which uses it to create the task from
 * a Context.
 */
package app.avoidance;

import android.content.Context;

import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class ParkingGuidanceTaskFactory extends FunctionReference implements kotlin.jvm.functions.Function1 {

    /**
     * Shared stateless instance passed to the Companion's SingletonHolder.
     */
    public static final ParkingGuidanceTaskFactory instance = new ParkingGuidanceTaskFactory();

    @Override
    public Object invoke(Object obj) {
        Context context = (Context) obj;

        // A null Context throws here, so no task is constructed without one.
        if (context == null) {
            Intrinsics.checkNotNullParameter(null, "p1");
            throw null;
        }

        // The null argument fills the DefaultConstructorMarker parameter of the task's
        // constructor.
        return new ParkingGuidanceTask(context, null);
    }

    public ParkingGuidanceTaskFactory() {
        super(1);
    }

    @Override
    public final String getName() {
        // These overrides only describe the constructor to Kotlin reflection and have no effect on
        // invoke.
        return "<init>";
    }

    @Override
    public final kotlin.reflect.KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(ParkingGuidanceTask.class);
    }

    @Override
    public final String getSignature() {
        return "<init>(Landroid/content/Context;)V";
    }
}
