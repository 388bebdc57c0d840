/*
 * Holds the state of one driving session in static fields shared across the app. These cover flags
 * for background, Bluetooth, night mode and service status, the current drive state, and records
 * of what was passed on the road. setCurrentDriveState updates the drive state and latches
 * userHasDriven. addPassedHmp prepends a PassedHmp, stamped with the current DirectionState
 * direction and the time, to a capped list. PassedHmp is an immutable value type with field-wise
 * equality.
 */
package app.state;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;

import app.model.enums.DirectionType;
import nl.talririx.fmcore.data.model.reports.WelreNix;
import nl.talririx.fmcore.models.enums.DriveState;
import nl.talririx.fmcore.service.roadinfo.model.Hmp;

import kotlin.jvm.internal.Intrinsics;

public final class DriveSession {
   public static boolean appInBackground;
   public static boolean bluetoothConnected;
   /** The running session was started by the car's Bluetooth; switching it off closes it again. */
   public static boolean autoStarted;
   public static boolean nightModeActive;
   /** Whether the app may post its own notifications (the auto-close notice). */
   public static boolean notificationsAllowed = true;
   public static boolean userHasDriven;
   public static boolean serviceRunning;
   public static boolean wasInTrafficJam;
   /**
    * Captured once when the class loads; nothing here updates it afterwards.
    */
   public static long startTime = System.currentTimeMillis();
   public static DriveState currentDriveState = DriveState.UNKNOWN;
   public static boolean shouldFollowUser = true;
   /**
    * Insertion-ordered maps keyed by a long; iteration returns entries in the order their keys
    * were first put.
    */
   public static final LinkedHashMap<Long, WelreNix> passedSpeedCams = new LinkedHashMap<>();
   public static final LinkedHashMap<Long, String> passedAvgSpeedChecks = new LinkedHashMap<>();
   public static final LinkedHashMap<Long, String> passedSpeedTraps = new LinkedHashMap<>();
   public static final HashSet<String> passedFcdProjects = new HashSet<>();
   public static final ArrayList<PassedHmp> passedHmps = new ArrayList<>();

   public static final void setCurrentDriveState(DriveState driveState) {
      if (driveState != null) {
         currentDriveState = driveState;
         // userHasDriven is only ever set to true here, so a later non-driving state does not
         // clear it.
         if (driveState.isDrivingOrHasDriven()) {
            userHasDriven = true;
         }

      } else {
         Intrinsics.checkNotNullParameter(null, "value");
         throw null;
      }
   }

   public static final void addPassedHmp(Hmp hmp) {
      if (hmp != null) {
         // The direction is read from DirectionState at call time, so it is whatever was last set,
         // or UNKNOWN if nothing was.
         DriveSession.PassedHmp passedHmp = new DriveSession.PassedHmp(hmp, DirectionState.direction, System.currentTimeMillis());
         ArrayList<PassedHmp> hmps = passedHmps;
         // Index 0 holds the newest pass, so the list runs from newest to oldest and the oldest
         // sits at the end.
         hmps.add(0, passedHmp);
         // keeps only the 50 most recent entries
         if (hmps.size() > 50) {
            hmps.remove(kotlin.collections.CollectionsKt.last(hmps));
         }

      } else {
         Intrinsics.checkNotNullParameter(null, "hmp");
         throw null;
      }
   }

   /**
    * Immutable record of one passed Hmp, the travel direction at that moment and the wall-clock
    * time in milliseconds; both references must be non-null.
    */
   public static final class PassedHmp {
      public final Hmp hmp;
      public final DirectionType hmpDirection;
      public final long timeStamp;

      public PassedHmp(Hmp hmp, DirectionType hmpDirection, long timeStamp) {
         if (hmp == null) {
            Intrinsics.checkNotNullParameter(null, "hmp");
            throw null;
         }
         if (hmpDirection == null) {
            Intrinsics.checkNotNullParameter(null, "hmpDirection");
            throw null;
         }
         this.hmp = hmp;
         this.hmpDirection = hmpDirection;
         this.timeStamp = timeStamp;
      }

      @Override
      public boolean equals(Object other) {
         if (this != other) {
            if (other instanceof DriveSession.PassedHmp) {
               DriveSession.PassedHmp otherHmp = (DriveSession.PassedHmp)other;
               // Two passes are equal only when hmp, direction and timestamp all match, so the
               // same Hmp passed at different times stays distinct.
               if (Intrinsics.areEqual(this.hmp, otherHmp.hmp) && Intrinsics.areEqual(this.hmpDirection, otherHmp.hmpDirection) && this.timeStamp == otherHmp.timeStamp) {
                  return true;
               }
            }

            return false;
         } else {
            return true;
         }
      }

      @Override
      public int hashCode() {
         Hmp hmp = this.hmp;
         int directionHash = 0;
         int result;
         if (hmp != null) {
            result = hmp.hashCode();
         } else {
            result = 0;
         }

         DirectionType direction = this.hmpDirection;
         if (direction != null) {
            directionHash = direction.hashCode();
         }

         // Standard 31-multiplier combination. For example, hmp hash 2, direction hash 3 and
         // timestamp 5 give (2*31+3)*31+5 = 2020.
         result *= 31;
         long timeStamp = this.timeStamp;
         return (result + directionHash) * 31 + Long.hashCode(timeStamp);
      }

      @Override
      public String toString() {
         StringBuilder builder = new StringBuilder("PassedHmp(hmp=");
         builder.append(this.hmp);
         builder.append(", hmpDirection=");
         builder.append(this.hmpDirection);
         builder.append(", timeStamp=");
         builder.append(this.timeStamp);
         builder.append(")");
         return builder.toString();
      }
   }
}
