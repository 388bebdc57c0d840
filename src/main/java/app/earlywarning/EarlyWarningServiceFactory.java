/*
 * Holds one shared function object that builds an EarlyWarningService from a Context. The
 * service's Companion passes it to the SingletonHolder constructor as the way to create the
 * service instance.
 */
package app.earlywarning;

import android.content.Context;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

public final class EarlyWarningServiceFactory extends FunctionReference implements Function1 {

    public static final EarlyWarningServiceFactory factory = new EarlyWarningServiceFactory();

    public EarlyWarningServiceFactory() {
        super(1);
    }

    /**
     * getName, getOwner and getSignature together describe this reference as EarlyWarningService's
     * one-argument Context constructor.
     */
    @Override
    public final String getName() {
        return "<init>";
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(EarlyWarningService.class);
    }

    @Override
    public final String getSignature() {
        return "<init>(Landroid/content/Context;)V";
    }

    @Override
    public final EarlyWarningService invoke(Object arg) {
        Context context = (Context) arg;
        // A null argument fails inside Intrinsics, and a non-Context argument already fails the
        // cast above.
        if (context != null) {
            return new EarlyWarningService(context, null);
        }
        Intrinsics.checkNotNullParameter(null, "p1");
        throw null;
    }
}
