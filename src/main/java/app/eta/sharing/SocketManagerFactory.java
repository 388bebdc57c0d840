/*
 * Function object that builds an EtaSharingSocketManager from a Context.
 * EtaSharingSocketManager.Companion hands INSTANCE to SingletonHolder as the way to create the
 * manager. The three overrides describe it as a reference to the manager's Context constructor.
 */
package app.eta.sharing;

import android.content.Context;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class SocketManagerFactory extends FunctionReference implements Function1 {
    public static final SocketManagerFactory INSTANCE = new SocketManagerFactory();

    public SocketManagerFactory() {
        super(1);
    }

    @Override
    public final String getName() {
        return "<init>";
    }

    @Override
    public final kotlin.reflect.KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(EtaSharingSocketManager.class);
    }

    @Override
    public final String getSignature() {
        return "<init>(Landroid/content/Context;)V";
    }

    @Override
    public final EtaSharingSocketManager invoke(Object context$) {
        Context context = (Context) context$;
        if (context != null) {
            return new EtaSharingSocketManager(context, (kotlin.jvm.internal.DefaultConstructorMarker) null);
        }
        // A null Context throws NullPointerException naming p1, so no manager is built without
        // one.
        Intrinsics.checkNotNullParameter(null, "p1");
        throw null;
    }
}
