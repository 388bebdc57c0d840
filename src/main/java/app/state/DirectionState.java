/*
 * Process-wide static direction state; direction starts as UNKNOWN at class load and its setter
 * refuses null.
 */
package app.state;

import app.model.enums.DirectionType;
import kotlin.jvm.internal.Intrinsics;

public final class DirectionState {
   public static DirectionType direction;
   public static Float speedKmh;
   public static int index;
   public static int count;
   public static boolean flag;
   public static String name;
   public static String label;

   public static final void setDirection(DirectionType newDirection) {
      if (newDirection != null) {
         direction = newDirection;
      } else {
         // The Kotlin null check throws here, so a null argument never replaces the current
         // direction.
         Intrinsics.checkNotNullParameter(null, "<set-?>");
         throw null;
      }
   }

   static {
      direction = DirectionType.UNKNOWN;
   }
}
