package h.a.c.k.welrenix;

import android.content.Context;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

/**
 * Constructor reference for WelreNixUpdateManager, passed through INSTANCE to the Companion's
 * SingletonHolder as its factory.
 */
public final class WelreNixUpdateManagerFactory extends FunctionReference implements Function1 {
    public static final WelreNixUpdateManagerFactory INSTANCE = new WelreNixUpdateManagerFactory();

    public WelreNixUpdateManagerFactory() {
        super(1);
    }

    @Override
    public WelreNixUpdateManager invoke(Object context$) {
        Context context = (Context) context$;
        Intrinsics.checkParameterIsNotNull(context, "p1");
        return new WelreNixUpdateManager(context, null);
    }

    @Override
    public final String getName() {
        // "<init>" and the signature below name the constructor, so reflection reports this
        // reference as WelreNixUpdateManager(Context).
        return "<init>";
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(WelreNixUpdateManager.class);
    }

    @Override
    public final String getSignature() {
        return "<init>(Landroid/content/Context;)V";
    }
}
