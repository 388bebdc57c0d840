package app.talnelio;

import android.content.Context;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

/**
 * Kotlin constructor reference used as the factory for the TalneLioService singleton.
 */
public final class TalneLioServiceFactory extends FunctionReference implements Function1 {
    public static final TalneLioServiceFactory INSTANCE = new TalneLioServiceFactory();

    @Override
    public TalneLioService invoke(Object p1$) {
        Context p1 = (Context) p1$;
        return new TalneLioService(p1);
    }

    public TalneLioServiceFactory() {
        super(1);
    }

    /**
     * Name, owner and signature are reflection metadata for the TalneLioService(Context)
     * constructor.
     */
    @Override
    public final String getName() {
        return "<init>";
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(TalneLioService.class);
    }

    @Override
    public final String getSignature() {
        return "<init>(Landroid/content/Context;)V";
    }
}
