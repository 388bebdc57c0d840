/*
 * Supplies a shared function object that creates a VriManager from a Context and serves as the
 * factory given to the VriManager singleton holder.
 */
package app.cits2;

import android.content.Context;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

public final class VriManagerFactory extends FunctionReference implements Function1 {
   public static final VriManagerFactory INSTANCE = new VriManagerFactory();

   @Override
   public VriManager invoke(Object arg) {
      // The argument is untyped, so anything but a Context throws ClassCastException; the
      // constructor is called with a null marker.
      Context context = (Context) arg;
      return new VriManager(context, null);
   }

   public VriManagerFactory() {
      super(1);
   }

   @Override
   public final String getName() {
      return "<init>";
   }

   @Override
   public final KDeclarationContainer getOwner() {
      return Reflection.getOrCreateKotlinClass(VriManager.class);
   }

   @Override
   public final String getSignature() {
      return "<init>(Landroid/content/Context;)V";
   }
}
