/*
 * Kotlin function reference to the GeoHashService constructor, which GeoHashServiceCompanion hands
 * to SingletonHolder; invoke casts its argument to Context and builds a new GeoHashService.
 */
package app.geohash;

import android.content.Context;

import kotlin.reflect.KDeclarationContainer;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class GeoHashServiceConstructor extends FunctionReference implements Function1 {
    /**
     * The one instance GeoHashServiceCompanion passes to its superclass.
     */
    public static final GeoHashServiceConstructor INSTANCE = new GeoHashServiceConstructor();

    public GeoHashServiceConstructor() {
        // Arity 1: the reference takes one Context argument.
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        Context context = (Context) obj;
        if (context != null) {
            return new GeoHashService(context, null);
        }
        // A null argument fails here, so no service is created.
        Intrinsics.checkNotNullParameter(null, "p1");
        throw null;
    }

    @Override
    public final String getName() {
        return "<init>";
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(GeoHashService.class);
    }

    @Override
    public final String getSignature() {
        // Constructor signature taking a Context and returning void, reported for Kotlin
        // reflection.
        return "<init>(Landroid/content/Context;)V";
    }
}
