package app.location;

import android.content.Context;

import s0.a.f;
import s0.v.b.l;
import s0.v.c.j;
import s0.v.c.z;

/**
 * Builds a new AppLocationService from a Context. The name, owner and signature below describe
 * that constructor as a callable reference.
 */
public final class ContextBusFactory extends j implements l<Context, AppLocationService> {
   public static final ContextBusFactory instance = new ContextBusFactory();

   @Override
   public AppLocationService invoke(Context context) {
      return new AppLocationService(context, null);
   }

   public ContextBusFactory() {
      super(1);
   }

   @Override
   public final String getName() {
      return "<init>";
   }

   @Override
   public final f getOwner() {
      return z.a(AppLocationService.class);
   }

   @Override
   public final String getSignature() {
      return "<init>(Landroid/content/Context;)V";
   }
}
