/*
 * Supplies a shared function object that builds a VmsPortalManager from a Context, presenting
 * itself to Kotlin reflection as a reference to that class's constructor.
 */
package app.cits2;

import android.content.Context;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

public final class LazyServiceFactory extends FunctionReference implements Function1<Context, VmsPortalManager> {
   public static final LazyServiceFactory INSTANCE = new LazyServiceFactory();

   @Override
   public VmsPortalManager invoke(Context context) {
      // Calls the two-argument constructor with null as its second argument, while getSignature
      // reports a constructor taking only a Context.
      return new VmsPortalManager(context, null);
   }

   public LazyServiceFactory() {
      super(1);
   }

   @Override
   public final String getName() {
      return "<init>";
   }

   @Override
   public final KDeclarationContainer getOwner() {
      return Reflection.getOrCreateKotlinClass(VmsPortalManager.class);
   }

   @Override
   public final String getSignature() {
      return "<init>(Landroid/content/Context;)V";
   }
}
