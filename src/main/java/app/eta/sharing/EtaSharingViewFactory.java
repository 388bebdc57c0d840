/*
 * Function object that builds an EtaSharingView from a Context. getName, getOwner and getSignature
 * describe it as a reference to the EtaSharingView constructor that takes a Context, and invoke
 * casts its argument and calls that constructor.
 */
package app.eta.sharing;

import android.content.Context;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class EtaSharingViewFactory extends FunctionReference implements Function1 {
    public static final EtaSharingViewFactory INSTANCE = new EtaSharingViewFactory();

    public EtaSharingViewFactory() {
        super(1);
    }

    @Override
    public final String getName() {
        return "<init>";
    }

    @Override
    public final kotlin.reflect.KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(EtaSharingView.class);
    }

    @Override
    public final String getSignature() {
        return "<init>(Landroid/content/Context;)V";
    }

    @Override
    public final EtaSharingView invoke(Object arg) {
        Context context = (Context) arg;
        if (context != null) {
            return new EtaSharingView(context, (kotlin.jvm.internal.DefaultConstructorMarker) null);
        }
        // A null argument throws NullPointerException naming the parameter p1.
        Intrinsics.checkNotNullParameter(null, "p1");
        throw null;
    }
}
