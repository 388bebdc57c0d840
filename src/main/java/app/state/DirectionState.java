package app.state;

import app.model.enums.DirectionType;
import s0.v.c.k;

/**
 * direction is never null through the setter: it starts as UNKNOWN and null is rejected.
 */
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
         k.a("<set-?>");
         throw null;
      }
   }

   static {
      direction = DirectionType.UNKNOWN;
   }
}
