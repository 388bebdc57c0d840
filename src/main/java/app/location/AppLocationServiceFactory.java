/*
 * Acts as a one-argument function that turns a Context into a new AppLocationService, and reports
 * itself through Kotlin reflection as a reference to that class's constructor taking a Context.
 */
package app.location;

import android.content.Context;

import kotlin.reflect.KDeclarationContainer;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;

public final class AppLocationServiceFactory extends FunctionReference implements Function1 {
   public static final AppLocationServiceFactory instance = new AppLocationServiceFactory();

   @Override
   public AppLocationService invoke(Object context$) {
      // An argument that is not a Context throws ClassCastException here, before any service is
      // built.
      Context context = (Context) context$;
      return new AppLocationService(context);
   }

   public AppLocationServiceFactory() {
      super(1);
   }

   @Override
   public final String getName() {
      return "<init>";
   }

   @Override
   public final KDeclarationContainer getOwner() {
      return Reflection.getOrCreateKotlinClass(AppLocationService.class);
   }

   @Override
   public final String getSignature() {
      return "<init>(Landroid/content/Context;)V";
   }
}
