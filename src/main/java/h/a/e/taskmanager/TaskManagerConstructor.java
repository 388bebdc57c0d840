/*
 * A Kotlin function-reference object that stands for TaskManager's one-argument constructor: the
 * singleton holder calls invoke with a Context and gets a new TaskManager back. getOwner, getName
 * and getSignature describe that constructor to Kotlin reflection.
 */
package h.a.e.taskmanager;

import android.content.Context;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

/** Constructor reference used by {@link TaskManager.Companion} to create the singleton. */
public final class TaskManagerConstructor extends FunctionReference implements Function1 {
    public static final TaskManagerConstructor INSTANCE = new TaskManagerConstructor();

    public TaskManagerConstructor() {
        // Arity 1 matches the single Context argument that invoke accepts.
        super(1);
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(TaskManager.class);
    }

    @Override
    public final String getName() {
        return "<init>";
    }

    @Override
    public final String getSignature() {
        return "<init>(Landroid/content/Context;)V";
    }

    @Override
    public final TaskManager invoke(Object context$) {
        // A non-Context argument fails here with a ClassCastException.
        Context context = (Context) context$;
        return new TaskManager(context, null);
    }
}
