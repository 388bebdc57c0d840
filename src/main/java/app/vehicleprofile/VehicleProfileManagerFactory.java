/*
 * Kotlin function reference to the VehicleProfileManager constructor, which the manager's
 * Companion hands to SingletonHolder as the factory for the shared instance. getOwner, getName and
 * getSignature describe that constructor for reflection. invoke casts its argument to Context and
 * builds a new manager, and a null context fails Kotlin's non-null check on p1.
 */
package app.vehicleprofile;

import android.content.Context;

import kotlin.reflect.KDeclarationContainer;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class VehicleProfileManagerFactory extends FunctionReference implements Function1 {
    public static final VehicleProfileManagerFactory INSTANCE = new VehicleProfileManagerFactory();

    public VehicleProfileManagerFactory() {
        super(1);
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(VehicleProfileManager.class);
    }

    @Override
    public final String getName() {
        return "<init>";
    }

    @Override
    public final String getSignature() {
        return "<init>(Landroid/content/Context;)V";
    }

    @Override // s0.v.b.l
    public final VehicleProfileManager invoke(Object context$) {
        Context context = (Context) context$;
        if (context != null) {
            return new VehicleProfileManager(context, null);
        }
        Intrinsics.checkNotNullParameter(null, "p1");
        throw null;
    }
}
