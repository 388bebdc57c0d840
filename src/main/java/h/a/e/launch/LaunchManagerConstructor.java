/*
 * Function object that builds a LaunchManagerImpl from a single Context. Its name, owner and
 * signature describe that constructor, and LaunchManagerImpl's Companion hands INSTANCE to
 * SingletonHolder as its factory.
 */
package h.a.e.launch;

import android.content.Context;

import kotlin.reflect.KDeclarationContainer;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class LaunchManagerConstructor extends FunctionReference implements Function1 {
    public static final LaunchManagerConstructor INSTANCE = new LaunchManagerConstructor();

    @Override
    public final String getName() {
        return "<init>";
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(LaunchManagerImpl.class);
    }

    @Override
    public final String getSignature() {
        return "<init>(Landroid/content/Context;)V";
    }

    public LaunchManagerConstructor() {
        super(1);
    }

    @Override
    public final LaunchManagerImpl invoke(Object context$) {
        // The argument arrives untyped, so a non-Context value throws ClassCastException here.
        Context context = (Context) context$;
        if (context != null) {
            return new LaunchManagerImpl(context, null);
        }
        // A null context fails this parameter check, which throws.
        Intrinsics.checkNotNullParameter(null, "p1");
        throw null;
    }
}
