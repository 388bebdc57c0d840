/*
 * Supplies a shared function object that builds a CitsManager from a Context, presenting itself to
 * Kotlin reflection as a reference to that class's constructor.
 */
package app.cits2;

import android.content.Context;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

public final class CitsServiceFactory extends FunctionReference implements Function1<Context, CitsManager> {
   public static final CitsServiceFactory INSTANCE = new CitsServiceFactory();

   @Override
   public CitsManager invoke(Context context) {
      return new CitsManager(context);
   }

   public CitsServiceFactory() {
      super(1);
   }

   @Override
   public final String getName() {
      return "<init>";
   }

   @Override
   public final KDeclarationContainer getOwner() {
      return Reflection.getOrCreateKotlinClass(CitsManager.class);
   }

   @Override
   public final String getSignature() {
      // A JVM descriptor for a constructor that takes one Context and returns void, matching the
      // arity of 1 passed to the superclass.
      return "<init>(Landroid/content/Context;)V";
   }
}
