/*
 * Wraps CITS weather events (fog and ice on the road) as a report that supplies a title, a
 * subtitle, an icon and a report type for display. The weather type is chosen from the event's
 * runtime class and is parcelled by its enum name after the base report's fields.
 */
package nl.talririx.fmcore.models.data.cits;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.core.content.ContextCompat;

import landeto.cits.sdk.core.model.response.Fog;
import landeto.cits.sdk.core.model.response.IceOnTheRoad;
import landeto.cits.sdk.core.model.response.generalObjects.BaseEvent;

import nl.talririx.fmcore.R;
import nl.talririx.fmcore.data.model.reports.BaseReportType;

public class CitsWeather extends CitsBaseReport {
   public CitsWeatherType mWeatherType;

   public CitsWeather(BaseEvent citsWeather) {
      super(citsWeather);

      // Any other event subclass leaves mWeatherType null, and getTitle then shows the fog text.
      if (citsWeather instanceof Fog) {
         mWeatherType = CitsWeatherType.FOG;
      } else if (citsWeather instanceof IceOnTheRoad) {
         mWeatherType = CitsWeatherType.ICE_ON_THE_ROAD;
      }
   }

   private CitsWeather(Parcel in) {
      super(in);
      String type = in.readString();
      // valueOf throws IllegalArgumentException if the stored name no longer matches a constant,
      // so renaming a constant breaks reading data written under the old name.
      mWeatherType = type == null ? null : CitsWeatherType.valueOf(type);
   }

   public static final Parcelable.Creator<CitsWeather> CREATOR = new Parcelable.Creator<CitsWeather>() {
      @Override
      public CitsWeather createFromParcel(Parcel in) {
         return new CitsWeather(in);
      }

      @Override
      public CitsWeather[] newArray(int size) {
         return new CitsWeather[size];
      }
   };

   @Override
   public int getLargeIcon() {
      // Every weather type shows the same snow drawable, as getIcon does too.
      return R.drawable.ic_snow;
   }

   public String getSubtitle(Context context) {
      return context.getString(R.string.cits_watch_speed);
   }

   public String getTitle(Context context) {
      if (mWeatherType != null) switch (mWeatherType) {
         case FOG:
            return context.getString(R.string.cits_fog);
         case ICE_ON_THE_ROAD:
            return context.getString(R.string.cits_ice_on_the_road);
      }

      // Reached when the type is null, so the title defaults to the fog text.
      return context.getString(R.string.cits_fog);
   }

   public Drawable getIcon(Context context){
      return ContextCompat.getDrawable(context, R.drawable.ic_snow);
   }

   @Override
   public BaseReportType getReportType() {
      return BaseReportType.CITS_WEATHER;
   }

   @Override
   public boolean equals(Object obj) {
      // Same equality as the base report (ids only), so the relation stays symmetric.
      return super.equals(obj);
   }

   @Override
   public void writeToParcel(Parcel dest, int flags) {
      super.writeToParcel(dest, flags);
      // Writes null for a missing type, which the Parcel constructor reads back as null.
      dest.writeString(mWeatherType == null ? null : mWeatherType.name());
   }

   @Override
   public String getShortDescription(Context context) {
      // The short description is the same "watch speed" text as the subtitle, whatever the weather
      // type.
      return getSubtitle(context);
   }

   public enum CitsWeatherType {
      FOG, ICE_ON_THE_ROAD
   }
}
