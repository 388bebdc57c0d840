package app.elbenia;

import android.content.Context;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

/**
 * Constructor reference used by the singleton holder to create a {@link ElbeNiaManager}.
 */
public final class ElbeNiaManagerFactory extends FunctionReference implements Function1 {
    /**
     * Single shared instance handed to the Companion singleton holder.
     */
    public static final ElbeNiaManagerFactory INSTANCE = new ElbeNiaManagerFactory();

    @Override
    public ElbeNiaManager invoke(Object context$) {
        Context context = (Context) context$;
        // The null marker only disambiguates the constructor signature.
        return new ElbeNiaManager(context, null);
    }

    public ElbeNiaManagerFactory() {
        super(1);
    }

    @Override
    public final String getName() {
        // "<init>" plus the owner and signature below describe this reference as the
        // ElbeNiaManager(Context) constructor for Kotlin reflection.
        return "<init>";
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(ElbeNiaManager.class);
    }

    @Override
    public final String getSignature() {
        return "<init>(Landroid/content/Context;)V";
    }
}
