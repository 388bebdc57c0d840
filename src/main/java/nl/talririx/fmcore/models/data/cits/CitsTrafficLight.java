/*
 * Converts a traffic light response from the CITS SDK into a parcelable display model for one
 * signaled lane, and offers plain constructors for building one directly. The SDK constructor
 * first applies any movement forced in the app config to the response's maneuvers. It then copies
 * the status, the timing and the TLC value, picks the colour and progress resources from the
 * status, and derives a direction icon type from the set of maneuver directions. writeToParcel and
 * the private Parcel constructor must stay in the same field order, after the base class's own
 * fields.
 */
package nl.talririx.fmcore.models.data.cits;

import android.content.Context;
import android.location.Location;
import android.os.Parcel;
import android.os.Parcelable;

import app.config.AppConfig;

import landeto.cits.sdk.core.model.response.TrafficLight;
import landeto.cits.sdk.core.model.response.generalObjects.Maneuver;
import landeto.cits.sdk.core.model.response.generalObjects.SignaledLane;

import app.utils.AppUtils;

import java.util.List;

import nl.talririx.fmcore.R;
import nl.talririx.fmcore.models.enums.TrafficLightMovement;

public class CitsTrafficLight extends CitsPortalItem {
   /**
    * Starts empty rather than null, so objects built without an SDK response still have a wait
    * motivation to show.
    */
   public String mWaitMotivation = "";
   public SignaledLane.Status mStatus = SignaledLane.Status.OFF;
   public TrafficLightType mType;
   public String mStart;
   public String mEnd;
   /**
    * Both resources stay transparent unless the SDK constructor sees a red, green, amber or
    * amberFlicker status; the other constructors never change them.
    */
   public int mColorRes = android.R.color.transparent;
   public int mProgressRes = android.R.color.transparent;
   /**
    * Only the SDK constructor and the Parcel constructor fill this; objects from the other
    * constructors keep it null.
    */
   public String mDebugString;
   public String mTlc;

   public CitsTrafficLight(String id, Location location, int laneIndex, int laneMaxIndex, String commonId, SignaledLane.Status status, TrafficLightType type) {
      super(id, location, commonId, laneIndex, laneMaxIndex);
      mStatus = status;
      mType = type;
   }

   public CitsTrafficLight(String id, Location location, int laneIndex, int laneMaxIndex, String commonId, SignaledLane.Status status, TrafficLightType type, String start, String end) {
      this(id, location, laneIndex, laneMaxIndex, commonId, status, type);
      mStart = start;
      mEnd = end;
   }

   /**
    * mStatus keeps its OFF default here and no location is passed to the base class.
    */
   public CitsTrafficLight(String id, int laneIndex, int laneMaxIndex, TrafficLightType type) {
      super(id, laneIndex, laneMaxIndex);
      mType = type;
   }

   public CitsTrafficLight(Context context, TrafficLight trafficLight) {
      super(trafficLight);
      // Force all VRI movements when enabled in the config:
      // if so, modify all maneuvers to the forced value
      forceAllVRIsMovements(context, trafficLight);

      mWaitMotivation = trafficLight.signaledLane.waitMotivation;
      mStatus = trafficLight.signaledLane.status;
      // DOT is the fallback: it stays when the maneuver list is empty, has more than three
      // entries, or holds a mix of directions that no branch below matches.
      mType = TrafficLightType.DOT;
      mStart = trafficLight.start;
      mEnd = trafficLight.signaledLane.estimatedEnd;
      mTlc = trafficLight.trafficLightInfo.tlc;

      // Set color of VRI depending on status
      switch (mStatus.getValue()) {
         // Matches the status's string value; a status such as OFF matches no case and keeps the
         // transparent defaults.
         case "red":
            mColorRes = R.color.vri_red;
            mProgressRes = R.drawable.traffic_light_progress_red;
            break;
         case "green":
            mColorRes = R.color.vri_green;
            mProgressRes = R.drawable.traffic_light_progress_green;
            break;
         case "amber":
         case "amberFlicker":
            mColorRes = R.color.vri_orange;
            mProgressRes = R.drawable.traffic_light_progress_orange;
            break;
      }

      // Built after the forced movements were written into the maneuvers, so the debug text shows
      // the forced values rather than the received ones.
      mDebugString = buildAndShowDebugString(trafficLight.signaledLane.maneuvers);

      // Direction: 0 = straight, 1 = left, 2 = right, 3 = U-turn
      if (trafficLight.signaledLane.maneuvers.size() == 1) {
         // A direction outside 0 to 3 matches no case and leaves the type at DOT.
         switch (trafficLight.signaledLane.maneuvers.get(0).direction) {
            case 0:
               mType = TrafficLightType.STRAIGHT;
               break;
            case 1:
               mType = TrafficLightType.LEFT;
               break;
            case 2:
               mType = TrafficLightType.RIGHT;
               break;
            case 3:
               mType = TrafficLightType.U_TURN;
               break;
         }
      } else if (trafficLight.signaledLane.maneuvers.size() == 2) {
         Maneuver man1 = trafficLight.signaledLane.maneuvers.get(0);
         Maneuver man2 = trafficLight.signaledLane.maneuvers.get(1);

         // The check ignores order, so directions (1, 0) also give STRAIGHT_LEFT. Pairs such as
         // (1, 2) or (0, 0) match neither branch and keep DOT.
         if (
               ((man1.direction == 0 || man2.direction == 0) && (man1.direction == 1 || man2.direction == 1))) {
            mType = TrafficLightType.STRAIGHT_LEFT;
         } else if (
               ((man1.direction == 0 || man2.direction == 0) && (man1.direction == 2 || man2.direction == 2))) {
            mType = TrafficLightType.STRAIGHT_RIGHT;
         }
      } else if (trafficLight.signaledLane.maneuvers.size() == 3) {
         Maneuver man1 = trafficLight.signaledLane.maneuvers.get(0);
         Maneuver man2 = trafficLight.signaledLane.maneuvers.get(1);
         Maneuver man3 = trafficLight.signaledLane.maneuvers.get(2);

         // All three directions 0, 1 and 2 must be present; for example (0, 1, 1) lacks a right
         // turn and keeps DOT.
         if (
               ((man1.direction == 0 || man2.direction == 0 || man3.direction == 0) && (man1.direction == 1 || man2.direction == 1 || man3.direction == 1) && (man1.direction == 2 || man2.direction == 2 || man3.direction == 2))) {
            mType = TrafficLightType.STRAIGHT_LEFT_RIGHT;
         }
      }
   }

   /**
    * Reads fields in exactly the order writeToParcel writes them; a change on either side shifts
    * every later value.
    */
   private CitsTrafficLight(Parcel in) {
      super(in);
      mWaitMotivation = AppUtils.readNullableString(in);
      // The status travels as its string value and is rebuilt with fromString, mirroring getValue
      // in writeToParcel.
      mStatus = SignaledLane.Status.fromString(AppUtils.readNullableString(in));
      mType = AppUtils.readNullableEnum(in, TrafficLightType.class);
      mStart = AppUtils.readNullableString(in);
      mEnd = AppUtils.readNullableString(in);
      mColorRes = AppUtils.readNullableInteger(in);
      mProgressRes = AppUtils.readNullableInteger(in);
      mDebugString = AppUtils.readNullableString(in);
      mTlc = AppUtils.readNullableString(in);
   }

   public static final Parcelable.Creator<CitsTrafficLight> CREATOR = new Parcelable.Creator<CitsTrafficLight>() {
      @Override
      public CitsTrafficLight createFromParcel(Parcel in) {
         return new CitsTrafficLight(in);
      }

      @Override
      public CitsTrafficLight[] newArray(int size) {
         return new CitsTrafficLight[size];
      }
   };

   @Override
   public boolean equals(Object obj) {
      // Equality uses the id only, as in the base report, so getId() must not be null on this object.
      return super.equals(obj);
   }

   /**
    * Traces to one entry per maneuver: two maneuvers give "Maneuvers size: 2 (Maneuver 0 /
    * Movement = … / Direction = 0, Maneuver 1 / … / Direction = 1, " before the final trim.
    */
   private String buildAndShowDebugString(List<Maneuver> maneuvers) {
      String debug = "Maneuvers size: " + maneuvers.size() + " (";

      for (int i = 0; i < maneuvers.size(); i++) {
         debug = debug + String.format("Maneuver %s / Movement = %s / Direction = %s, ", i, maneuvers.get(i).movement, maneuvers.get(i).direction);
      }

      // Drops the trailing ", " and closes the bracket. With an empty list it drops " (" instead,
      // giving "Maneuvers size: 0)".
      return debug.substring(0, debug.length() - 2) + ")";
   }

   private void forceAllVRIsMovements(Context context, TrafficLight trafficLight) {
      // Both the enable flag and a movement other than KEEP_DEFAULT are needed. The loop writes
      // into the SDK object the caller passed in, so the caller sees the changed movements as
      // well.
      if (AppConfig.getInstance().isForceTrafficLightMovementEnabled(context)) {
         TrafficLightMovement trafficLightMovement = AppConfig.getInstance().getForcedTrafficLightMovement(context);

         if (!trafficLightMovement.equals(TrafficLightMovement.KEEP_DEFAULT)) {
            for (Maneuver maneuver : trafficLight.signaledLane.maneuvers) {
               maneuver.movement = trafficLightMovement.value;
            }
         }
      }
   }

   @Override
   public String toString() {
      // The debug text is joined onto the format string itself; for objects without it, the
      // concatenation adds the word "null". mType and mStatus must be non-null here.
      return String.format("Location: %s | CommonId: %s | Id: %s | Type: %s | Status: %s | Index: %s/%s\n" + mDebugString,
                           getLocation(),
                           getCommonId(), getId(), mType.toString(), mStatus.toString(), getLaneIndex(), getLaneMaxIndex());
   }

   @Override
   public void writeToParcel(Parcel dest, int flags) {
      super.writeToParcel(dest, flags);
      AppUtils.writeNullableString(dest, mWaitMotivation);
      // mStatus must be non-null here because getValue is called on it.
      AppUtils.writeNullableString(dest, mStatus.getValue());
      AppUtils.writeNullableEnum(dest, mType);
      AppUtils.writeNullableString(dest, mStart);
      AppUtils.writeNullableString(dest, mEnd);
      AppUtils.writeNullableInt(dest, mColorRes);
      AppUtils.writeNullableInt(dest, mProgressRes);
      AppUtils.writeNullableString(dest, mDebugString);
      AppUtils.writeNullableString(dest, mTlc);
   }

   public String getWaitMotivation() {
      return mWaitMotivation;
   }

   public SignaledLane.Status getStatus() {
      return mStatus;
   }

   public TrafficLightType getType() {
      return mType;
   }

   public String getStart() {
      return mStart;
   }

   public void setStart(String start) {
      mStart = start;
   }

   public String getEnd() {
      return mEnd;
   }

   public void setEnd(String end) {
      mEnd = end;
   }

   public int getColorRes() {
      return mColorRes;
   }

   public int getProgressRes() {
      return mProgressRes;
   }

   public String getTlc() {
      return mTlc;
   }

   public void setStatus(SignaledLane.Status status) {
      mStatus = status;
   }

   public void setType(TrafficLightType type) {
      mType = type;
   }

   /**
    * Types of (VRI) traffic lights with their direction icon
    */
   public enum TrafficLightType {
      DOT(-1),
      STRAIGHT(R.drawable.direction_white_straight),
      LEFT(R.drawable.direction_white_bearleft),
      RIGHT(R.drawable.direction_white_bearright),
      STRAIGHT_LEFT(R.drawable.direction_white_straight_left),
      STRAIGHT_RIGHT(R.drawable.direction_white_straight_right),
      STRAIGHT_LEFT_RIGHT(R.drawable.direction_white_straight_left_right),
      U_TURN(R.drawable.direction_white_lh_uturn),
      UNSPECIFIED(-1),
      NOT_ACTIVE_OR_BROKEN(-1);

      /**
       * -1 marks types with no direction icon (DOT, UNSPECIFIED, NOT_ACTIVE_OR_BROKEN), so check
       * for it before using the value as a drawable.
       */
      public int drawableId;

      TrafficLightType(int drawableId) {
         this.drawableId = drawableId;
      }
   }
}
