/*
 * Reference to the RouteServiceImpl constructor, used as the factory for the Companion singleton
 * holder. invoke builds a new instance from a non-null Context. getName, getOwner and getSignature
 * describe that constructor to Kotlin reflection.
 */
package app.route2;

import android.content.Context;

import kotlin.reflect.KDeclarationContainer;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

/**
 * Constructor reference that creates a RouteServiceImpl for a Context.
 */
public final class RouteServiceFactory extends FunctionReference implements Function1 {
    public static final RouteServiceFactory INSTANCE = new RouteServiceFactory();

    @Override
    public RouteServiceImpl invoke(Object context$) {
        Context context = (Context) context$;
        // A null context goes to Kotlin's null check, which throws.
        if (context == null) {
            Intrinsics.checkNotNullParameter(null, "p1");
            throw null;
        }
        // The null second argument fills the DefaultConstructorMarker slot, which the constructor
        // does not read.
        return new RouteServiceImpl(context, null);
    }

    public RouteServiceFactory() {
        super(1);
    }

    @Override
    public final String getName() {
        return "<init>";
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(RouteServiceImpl.class);
    }

    @Override
    public final String getSignature() {
        // JVM descriptor of a constructor that takes one Context and returns void.
        return "<init>(Landroid/content/Context;)V";
    }
}
