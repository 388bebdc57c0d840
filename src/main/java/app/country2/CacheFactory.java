/*
 * Kotlin function reference object that builds a CountryLookup from a Context, so its constructor
 * can be passed where a one-argument function is expected. getName, getOwner and getSignature
 * describe that constructor to Kotlin reflection, and invoke performs the call.
 */
package app.country2;

import android.content.Context;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

public final class CacheFactory extends FunctionReference implements Function1 {
    public static final CacheFactory INSTANCE = new CacheFactory();

    public CacheFactory() {
        // Arity 1 matches the single Context parameter of the referenced constructor.
        super(1);
    }

    @Override
    public final String getName() {
        return "<init>";
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(CountryLookup.class);
    }

    @Override
    public final String getSignature() {
        return "<init>(Landroid/content/Context;)V";
    }

    @Override
    public CountryLookup invoke(Object p1) {
        if (p1 != null) {
            return new CountryLookup((Context) p1, null);
        }
        // checkNotNullParameter throws on a null value, so the throw after it is never reached.
        Intrinsics.checkNotNullParameter(null, "p1");
        throw null;
    }
}
