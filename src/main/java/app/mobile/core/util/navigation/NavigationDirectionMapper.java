/*
 * Translates navigation data into NavigationDirectionType values. fromBannerText maps a Mapbox
 * banner's maneuver type and modifier, fromGuidance maps a list of lane direction strings, and
 * fromModifier maps a turn modifier alone. Unrecognised or missing values end up as NONE instead
 * of failing; only a null banner or a null guidance list fails. Ramp and merge mappings also read
 * the global RouteIds.currentId, so the same banner can map differently depending on that shared
 * state.
 */
package app.mobile.core.util.navigation;

import com.mapbox.api.directions.v5.models.BannerText;

import app.state.RouteIds;
import app.log.LogUtil;

import java.util.List;

import nl.talririx.fmcore.models.enums.NavigationDirectionType;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class NavigationDirectionMapper {
  public static final NavigationDirectionType fromBannerText(BannerText bannerText) {
    if (bannerText == null) {
      Intrinsics.checkNotNullParameter(null, "bannertext");
      throw null;
    }
    // A null type skips the switch entirely and falls through to the NONE result at the end.
    String type = bannerText.type();
    if (type != null) {
      switch (type) {
        case "arrive":
          return NavigationDirectionType.FINISH;
        // On-ramp modifiers map to JOIN_LEFT or JOIN_RIGHT, and any modifier outside this table,
        // or none at all, yields NONE.
        case "on ramp": {
          String modifier = bannerText.modifier();
          if (modifier != null) {
            switch (modifier) {
              case "slight right":
                return NavigationDirectionType.JOIN_RIGHT;
              case "slight left":
                return NavigationDirectionType.JOIN_LEFT;
              case "continue":
                // Example: a "continue" on-ramp gives JOIN_RIGHT while RouteIds.currentId is 14
                // and JOIN_LEFT for any other value, and "straight" below follows the same rule.
                if (RouteIds.currentId == 14) {
                  return NavigationDirectionType.JOIN_RIGHT;
                }
                return NavigationDirectionType.JOIN_LEFT;
              case "left":
                return NavigationDirectionType.JOIN_LEFT;
              case "right":
                return NavigationDirectionType.JOIN_RIGHT;
              case "straight":
                if (RouteIds.currentId == 14) {
                  return NavigationDirectionType.JOIN_RIGHT;
                }
                return NavigationDirectionType.JOIN_LEFT;
              default:
                break;
            }
          }
          return NavigationDirectionType.NONE;
        }
        case "depart":
          return NavigationDirectionType.START;
        // Unlike on-ramps, off-ramps have no case for "continue" or "straight", so those modifiers
        // give NONE.
        case "off ramp": {
          String modifier = bannerText.modifier();
          if (modifier != null) {
            switch (modifier) {
              case "slight right":
                return NavigationDirectionType.EXIT_RIGHT;
              case "slight left":
                return NavigationDirectionType.EXIT_LEFT;
              case "left":
                return NavigationDirectionType.EXIT_LEFT;
              case "right":
                return NavigationDirectionType.EXIT_RIGHT;
              default:
                break;
            }
          }
          return NavigationDirectionType.NONE;
        }
        // A missing modifier, or one other than left or right, keeps the plain CONTINUE.
        case "continue": {
          String modifier = bannerText.modifier();
          if (modifier == null) {
            return NavigationDirectionType.CONTINUE;
          }
          // hash codes of "left" and "right"
          int hashCode = modifier.hashCode();
          // The equals call after each hash match guards against another string that shares the
          // same hash.
          if (hashCode != 3317767) {
            if (hashCode == 108511772 && modifier.equals("right")) {
              return NavigationDirectionType.KEEP_RIGHT;
            }
          } else if (modifier.equals("left")) {
            return NavigationDirectionType.KEEP_LEFT;
          }
          return NavigationDirectionType.CONTINUE;
        }
        // The modifier is not read, so every roundabout maps to the anticlockwise type.
        case "roundabout":
          return NavigationDirectionType.ROUNDABOUT_ANTICLOCKWISE;
        // Handled exactly like "continue": a fork to the left or right becomes KEEP_LEFT or
        // KEEP_RIGHT.
        case "fork": {
          String modifier = bannerText.modifier();
          if (modifier == null) {
            return NavigationDirectionType.CONTINUE;
          }
          // hash codes of "left" and "right"
          int hashCode = modifier.hashCode();
          if (hashCode != 3317767) {
            if (hashCode == 108511772 && modifier.equals("right")) {
              return NavigationDirectionType.KEEP_RIGHT;
            }
          } else if (modifier.equals("left")) {
            return NavigationDirectionType.KEEP_LEFT;
          }
          return NavigationDirectionType.CONTINUE;
        }
        case "turn":
          return fromModifier(bannerText.modifier());
        // Uses the same table as on-ramps, including the RouteIds.currentId check for "continue"
        // and "straight".
        case "merge": {
          String modifier = bannerText.modifier();
          if (modifier != null) {
            switch (modifier) {
              case "slight right":
                return NavigationDirectionType.JOIN_RIGHT;
              case "slight left":
                return NavigationDirectionType.JOIN_LEFT;
              case "continue":
                if (RouteIds.currentId == 14) {
                  return NavigationDirectionType.JOIN_RIGHT;
                }
                return NavigationDirectionType.JOIN_LEFT;
              case "left":
                return NavigationDirectionType.JOIN_LEFT;
              case "right":
                return NavigationDirectionType.JOIN_RIGHT;
              case "straight":
                if (RouteIds.currentId == 14) {
                  return NavigationDirectionType.JOIN_RIGHT;
                }
                return NavigationDirectionType.JOIN_LEFT;
              default:
                break;
            }
          }
          return NavigationDirectionType.NONE;
        }
        default:
          break;
      }
    }
    // Reached for a null or unlisted type, and string concatenation renders a null type or
    // modifier as "null" in the message.
    LogUtil.requireMessage("DIRECTION NONE: type: " + bannerText.type() + ", modifier: " + bannerText.modifier());
    return NavigationDirectionType.NONE;
  }

  public static final NavigationDirectionType fromGuidance(List<String> list) {
    if (list != null) {
      // An empty lane list carries no direction, so it maps to NONE before any lookup.
      if (list.isEmpty()) {
        return NavigationDirectionType.NONE;
      }
      if (list.size() == 1) {
        // A single direction is mapped like a turn, except that "straight" becomes CONTINUE and
        // "uturn" is not recognised.
        String direction = CollectionsKt.first(list);
        switch (direction) {
          case "slight right":
            return NavigationDirectionType.BEAR_RIGHT;
          case "sharp left":
            return NavigationDirectionType.TURN_LEFT;
          case "slight left":
            return NavigationDirectionType.BEAR_LEFT;
          case "sharp right":
            return NavigationDirectionType.TURN_RIGHT;
          case "left":
            return NavigationDirectionType.TURN_LEFT;
          case "right":
            return NavigationDirectionType.TURN_RIGHT;
          case "straight":
            return NavigationDirectionType.CONTINUE;
          default:
            break;
        }
        return NavigationDirectionType.NONE;
      }
      // The widest combination is tested first so that a lane showing straight, left and right is
      // not caught by STRAIGHT_LEFT. For example, ["right", "straight"] gives STRAIGHT_RIGHT,
      // while ["left", "right"] matches nothing and gives NONE. Extra directions do not block a
      // match, since containsAll only needs the listed ones to be present.
      return list.containsAll(kotlin.collections.CollectionsKt.arrayListOf(new String[]{"straight", "left", "right"})) ? NavigationDirectionType.STRAIGHT_LEFT_RIGHT : list.containsAll(kotlin.collections.CollectionsKt.arrayListOf(new String[]{"straight", "left"})) ? NavigationDirectionType.STRAIGHT_LEFT : list.containsAll(kotlin.collections.CollectionsKt.arrayListOf(new String[]{"straight", "right"})) ? NavigationDirectionType.STRAIGHT_RIGHT : NavigationDirectionType.NONE;
    }
    Intrinsics.checkNotNullParameter(null, "guidance");
    throw null;
  }

  public static final NavigationDirectionType fromModifier(String modifier) {
    // A null modifier, or one such as "straight" that has no case here, gives NONE.
    if (modifier != null) {
      switch (modifier) {
        case "slight right":
          return NavigationDirectionType.BEAR_RIGHT;
        case "sharp left":
          return NavigationDirectionType.TURN_LEFT;
        case "slight left":
          return NavigationDirectionType.BEAR_LEFT;
        case "sharp right":
          return NavigationDirectionType.TURN_RIGHT;
        case "left":
          return NavigationDirectionType.TURN_LEFT;
        case "right":
          return NavigationDirectionType.TURN_RIGHT;
        // A u-turn always maps to the left-hand variant.
        case "uturn":
          return NavigationDirectionType.U_TURN_LEFT;
        default:
          break;
      }
    }
    return NavigationDirectionType.NONE;
  }
}
