/*
 * Holds one parking tariff row, a raw price string plus optional weekday, time window, duration
 * band and per-unit duration, and turns it into a single display line. toString(Context) calls the
 * four private formatters, each of which returns null when its inputs are missing, and joins the
 * parts that are present in a fixed order before the euro price. The mutable fields are filled
 * through setters after construction. The object travels through a Parcel with a field order that
 * writeToParcel and the Parcel constructor must keep identical.
 */
package nl.talririx.fmcore.models.data.cits;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import app.utils.LoggerProvider;
import app.alerts.ColorUtils;

import java.util.Locale;

import nl.talririx.fmcore.R;

public class CitsParkingPrice implements Parcelable {

	/**
	 * Kept as the raw text; it is only parsed as a float when getFormattedPrice runs, so a
	 * non-numeric value is still accepted here.
	 */
	public final String mPrice;
	/**
	 * Carried and parcelled but not used by toString(Context).
	 */
	public final String mWeekDay;
	public String mTimeStart;
	public String mTimeStop;
	public Long mDuration;
	/**
	 * Primitive float, so it defaults to 0 when never set; it is parcelled but does not appear in
	 * the display text.
	 */
	public float maximumDaysCharge;
	public Long mDurationFrom;
	public Long mDurationUntil;

	public CitsParkingPrice(String price, String weekDay) {
		this.mPrice = price;
		this.mWeekDay = weekDay;
	}

	public void setDuration(Long duration) {
		this.mDuration = duration;
	}

	public void setTimeStart(String timeStart) {
		this.mTimeStart = timeStart;
	}

	public void setTimeStop(String timeStop) {
		this.mTimeStop = timeStop;
	}

	public void setMaximumDaysCharge(float maximumDaysCharge) {
		this.maximumDaysCharge = maximumDaysCharge;
	}

	public String getPrice() {
		return mPrice;
	}

	public String getWeekDay() {
		return mWeekDay;
	}

	public Long getDuration() {
		return mDuration;
	}

	public float getMaximumDaysCharge() {
		return maximumDaysCharge;
	}

	public String getTimeStart() {
		return mTimeStart;
	}

	public String getTimeStop() {
		return mTimeStop;
	}

	public Long getDurationFrom() {
		return mDurationFrom;
	}

	public void setDurationFrom(Long mDurationFrom) {
		this.mDurationFrom = mDurationFrom;
	}

	public Long getDurationUntil() {
		return mDurationUntil;
	}

	public void setDurationUntil(Long mDurationUntil) {
		this.mDurationUntil = mDurationUntil;
	}

	private String getFormattedTime(){
		// Both ends are needed; a time window with only a start or only a stop is dropped entirely
		// rather than shown half-filled.
		if(ColorUtils.isNullOrEmpty(mTimeStart) || ColorUtils.isNullOrEmpty(mTimeStop)){
			return null;
		}

		return String.format(Locale.US, "%s - %s", mTimeStart, mTimeStop);
	}

	private String getFormattedPrice(){
		try {
			// Locale.US forces a dot as the decimal separator, which the ".00" check below relies
			// on; for example "2.5" becomes "2.50".
			String valueAsString = String.format(Locale.US, "%.2f", Float.parseFloat(mPrice));

			// With exactly two decimals and a single dot, ".00" can only match a zero fraction;
			// for example "3" formats to "3.00" and is cut to "3".
			if(valueAsString.contains(".00")){
				return valueAsString.substring(0, valueAsString.length() - 3);
			} else {
				// Formats the same way as above, so a price such as "2.5" is returned as "2.50".
				return String.format(Locale.US, "%.2f", Float.parseFloat(mPrice));
			}

		} catch (Exception e){
			LoggerProvider.INSTANCE.logFlurryEventNoParams("");

			// Any parse failure, including a null price, falls back to the unformatted stored
			// value.
			return mPrice;
		}
	}

	private String getFormattedDuration(Context context) {
		if(mDuration == null) return null;

		// Values below 60 are shown as the raw number in the parking_per_min string.
		if(mDuration < 60){
			return context.getString(R.string.parking_per_min, mDuration + "");
		}

		// Integer division means every value from 1440 to 1499 counts as a day. This check runs
		// before the 60 check, but the two cases cannot overlap.
		if((mDuration / 60) == 24){
			return "per dag";
		}

		if(mDuration == 60){
			return "per uur";
		}

		// The remainder below 60 is dropped; for example 90 is shown as "1" and 150 as "2" in
		// parking_per_hour.
		return context.getString(R.string.parking_per_hour, mDuration / 60 + "");
	}


	private String getFormattedDurationFromAndUntil(Context context) {
		if(mDurationFrom == null) return null;

		// An upper bound takes precedence, so 0 to 30 is still shown as a range even though the
		// lower bound is zero.
		if(mDurationUntil != null){
			return context.getString(R.string.parking_min, mDurationFrom + "", mDurationUntil + "");
		} else if(mDurationFrom == 0L) {
			return null;
		} else {
			return context.getString(R.string.parking_from_min, mDurationFrom + "");
		}
	}

	public String toString(Context context)
	{
		String price = getFormattedPrice();

		String durationFromAndUntil = getFormattedDurationFromAndUntil(context);
		String duration = getFormattedDuration(context);
		String time = getFormattedTime();

		// Branches are tried from the most parts to the fewest, so the first match wins. For
		// example, a window of "08:00 - 18:00", a duration of 60 and a price of "2.5" give "08:00
		// - 18:00 per uur €2.50".
		if(ColorUtils.isNullOrEmpty(time) == false && ColorUtils.isNullOrEmpty(durationFromAndUntil) == false && ColorUtils.isNullOrEmpty(duration)== false){
			return (time + " " + durationFromAndUntil + " " + duration + " €" + price).trim();
		} else if(ColorUtils.isNullOrEmpty(time) == false && ColorUtils.isNullOrEmpty(duration)== false){
			return (time + " " + duration + " €" + price).trim();
		} else if(ColorUtils.isNullOrEmpty(time) == false && ColorUtils.isNullOrEmpty(durationFromAndUntil) == false){
			return (time + " " + durationFromAndUntil + " €" + price).trim();
		} else if(ColorUtils.isNullOrEmpty(time) == false){
			return (time + " €" + price).trim();
		} else if(ColorUtils.isNullOrEmpty(durationFromAndUntil) == false && ColorUtils.isNullOrEmpty(duration)== false){
			return (durationFromAndUntil + " " + duration + " €" + price).trim();
		} else if(ColorUtils.isNullOrEmpty(durationFromAndUntil) == false){
			return (durationFromAndUntil + " €" + price).trim();
		} else if(ColorUtils.isNullOrEmpty(duration)== false){
			return (duration + " €" + price).trim();
		} else {
			// Reached when none of the three optional parts is present, so only the price is
			// shown.
			return "€" + price;
		}
	}

	// PARCELABLE STUFF =====================================================================================================================================

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The write order here must match the read order in CitsParkingPrice(Parcel), or the
		// fields will be restored into the wrong slots.
		LoggerProvider.INSTANCE.writeNullableString(dest, mPrice);
		LoggerProvider.INSTANCE.writeNullableString(dest, mWeekDay);
		LoggerProvider.INSTANCE.writeNullableLong(dest, mDuration);
		LoggerProvider.INSTANCE.writeNullableLong(dest, mDurationFrom);
		LoggerProvider.INSTANCE.writeNullableLong(dest, mDurationUntil);
		LoggerProvider.INSTANCE.writeNullableString(dest, mTimeStart);
		LoggerProvider.INSTANCE.writeNullableString(dest, mTimeStop);
		LoggerProvider.INSTANCE.writeNullableFloat(dest, maximumDaysCharge);
	}

	public CitsParkingPrice(Parcel in) {
		mPrice = LoggerProvider.INSTANCE.readNullableString(in);
		mWeekDay = LoggerProvider.INSTANCE.readNullableString(in);
		mDuration = LoggerProvider.INSTANCE.readNullableLong(in);
		mDurationFrom = LoggerProvider.INSTANCE.readNullableLong(in);
		mDurationUntil = LoggerProvider.INSTANCE.readNullableLong(in);
		mTimeStart = LoggerProvider.INSTANCE.readNullableString(in);
		mTimeStop = LoggerProvider.INSTANCE.readNullableString(in);
		maximumDaysCharge = LoggerProvider.INSTANCE.readNullableFloat(in);
	}

	/**
	 * Lets Android rebuild instances from a Parcel through the Parcel constructor.
	 */
	public static final Parcelable.Creator<CitsParkingPrice> CREATOR = new Parcelable.Creator<CitsParkingPrice>() {
		@Override
		public CitsParkingPrice createFromParcel(Parcel in) {
			return new CitsParkingPrice(in);
		}

		@Override
		public CitsParkingPrice[] newArray(int size) {
			return new CitsParkingPrice[size];
		}
	};
}
