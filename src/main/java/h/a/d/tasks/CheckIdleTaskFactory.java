/*
 * Acts as a Kotlin function reference to IdleCheckTask's one-argument constructor, so it can be
 * passed wherever a Function1 is expected, such as the SingletonHolder in IdleCheckTask.Companion.
 * getName, getOwner and getSignature describe that constructor for reflection, and invoke builds a
 * new task from a Context.
 */
package h.a.d.tasks;

import android.content.Context;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

public final class CheckIdleTaskFactory
        extends FunctionReference
        implements Function1 {
    public static final CheckIdleTaskFactory INSTANCE = new CheckIdleTaskFactory();

    public CheckIdleTaskFactory() {
        super(1);
    }

    @Override
    public final String getName() {
        return "<init>";
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(IdleCheckTask.class);
    }

    @Override
    public final String getSignature() {
        return "<init>(Landroid/content/Context;)V";
    }

    @Override
    public IdleCheckTask invoke(Object context$) {
        // Any argument that is not a Context throws ClassCastException.
        Context context = (Context) context$;
        return new IdleCheckTask(context);
    }
}
