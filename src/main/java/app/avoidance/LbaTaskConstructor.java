/*
 * Wraps the LbaTask constructor as a one-argument function object, so that LbaTask's singleton
 * holder can build the task from a Context. The reflection methods describe the constructor by
 * name and signature.
 */
package app.avoidance;

import android.content.Context;

import kotlin.jvm.internal.Reflection;

/**
 * Constructor reference that creates {@link LbaTask} instances.
 */
public final class LbaTaskConstructor extends kotlin.jvm.internal.FunctionReference implements kotlin.jvm.functions.Function1 {
    public static final LbaTaskConstructor INSTANCE = new LbaTaskConstructor();

    @Override
    public LbaTask invoke(Object context$) {
        Context context = (Context) context$;
        // The marker argument is unused by the constructor, so null is passed.
        return new LbaTask(context, null);
    }

    public LbaTaskConstructor() {
        super(1);
    }

    @Override
    public final String getName() {
        return "<init>";
    }

    @Override
    public final kotlin.reflect.KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(LbaTask.class);
    }

    @Override
    public final String getSignature() {
        return "<init>(Landroid/content/Context;)V";
    }
}
