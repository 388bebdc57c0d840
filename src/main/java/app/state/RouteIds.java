/*
 * Static route id state: a set of ids plus the user's country id as currentId, which getAllIds
 * combines.
 */
package app.state;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import app.model.enums.UserCountries;
import kotlin.jvm.internal.Intrinsics;

public final class RouteIds {
   public static String tag;
   public static Integer mode;
   public static int currentId = UserCountries.getUserCountry();
   public static Set<Integer> ids = new HashSet<>();

   public static final void setIds(Set<Integer> newIds) {
      if (newIds != null) {
         ids = newIds;
      } else {
         Intrinsics.checkNotNullParameter(null, "<set-?>");
         throw null;
      }
   }

   public static final List<Integer> getAllIds() {
      // currentId is appended after the set's elements even if it is already present, so ids {5}
      // with currentId 5 yields [5, 5].
      ArrayList<Integer> allIds = new ArrayList<>(ids);
      allIds.add(currentId);
      return allIds;
   }

   public static final void setMode(Integer newMode) {
      // 37 stands for the user's own country
      if (newMode != null && newMode == 37) {
         newMode = UserCountries.getUserCountry();
      }

      // Null is stored as is, clearing the mode.
      mode = newMode;
   }
}
