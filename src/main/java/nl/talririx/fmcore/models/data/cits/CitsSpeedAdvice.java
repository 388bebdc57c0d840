/*
 * Turns an SDK speed-advice event into a report that carries the advised speed and whether the
 * advice comes from a traffic sign, a traffic light or neither. The large icon is built at run
 * time from the speed, so getLargeIcon returns a sentinel while getLargeIconDrawable supplies the
 * image. Title and subtitle come from fixed string resources, and the short description reuses the
 * subtitle. Parcelling adds the three fields after the base report's fields.
 */
package nl.talririx.fmcore.models.data.cits;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Parcel;
import android.os.Parcelable;

import landeto.cits.sdk.core.model.response.SpeedAdvice;

import app.cits.CitsUtilKt;
import app.utils.LoggerProvider;

import nl.talririx.fmcore.R;
import nl.talririx.fmcore.data.model.reports.BaseReportType;

public class CitsSpeedAdvice extends CitsBaseReport {

	public int mAdviceKph;
	public boolean mIsTrafficSign;
	public boolean mIsTrafficLight;

	public CitsSpeedAdvice(SpeedAdvice speedAdvice) {
		super(speedAdvice);
		this.mAdviceKph = speedAdvice.adviceKph;
		this.mIsTrafficSign = speedAdvice.isTrafficSign;
		this.mIsTrafficLight = speedAdvice.isTrafficLight;
	}

	public int getAdviceKph() {
		return mAdviceKph;
	}

	public void setAdviceKph(int mAdviceKph) {
		this.mAdviceKph = mAdviceKph;
	}

	public boolean isTrafficSign() {
		return mIsTrafficSign;
	}

	public boolean isTrafficLight() {
		return mIsTrafficLight;
	}

	public boolean isOther() {
		// True only when both source flags are false.
		return !isTrafficSign() && !isTrafficLight();
	}

	@Override
	public int getLargeIcon() {
		// Returns -1 rather than a resource id because the icon depends on the speed and is
		// supplied by getLargeIconDrawable.
		return -1;
	}

	@Override
	public Drawable getLargeIconDrawable(Context context)
	{
		// The drawable is built fresh on each call from the current mAdviceKph, so a later
		// setAdviceKph changes the icon.
		return CitsUtilKt.getSpeedAdviceDrawable(context, mAdviceKph);
	}

	@Override
	public BaseReportType getReportType()
	{
		return BaseReportType.CITS_SPEED_ADVICE;
	}

	public String getSubtitle(Context context)
	{
		return context.getString(R.string.cits_be_careful);
	}

	public String getTitle(Context context)
	{
		return context.getString(R.string.cits_advice_speed);
	}

	@Override
	public String getShortDescription(Context context)
	{
		return getSubtitle(context);
	}

	// PARCELABLE STUFF =====================================================================================================================================
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The write order must match CitsSpeedAdvice(Parcel): base fields first, then speed, sign
		// flag and light flag.
		super.writeToParcel(dest, flags);
		LoggerProvider.INSTANCE.writeNullableInt(dest, mAdviceKph);
		LoggerProvider.INSTANCE.writeNullableBoolean(dest, mIsTrafficSign);
		LoggerProvider.INSTANCE.writeNullableBoolean(dest, mIsTrafficLight);
	}

	/**
	 * This constructor is private, so instances are only rebuilt from a Parcel through CREATOR.
	 */
	private CitsSpeedAdvice(Parcel in) {
		super(in);
		mAdviceKph = LoggerProvider.INSTANCE.readNullableInteger(in);
		mIsTrafficSign = LoggerProvider.INSTANCE.readBooleanFlag(in);
		mIsTrafficLight = LoggerProvider.INSTANCE.readBooleanFlag(in);
	}

	public static final Parcelable.Creator<CitsSpeedAdvice> CREATOR = new Parcelable.Creator<CitsSpeedAdvice>() {
		@Override
		public CitsSpeedAdvice createFromParcel(Parcel source) {
			return new CitsSpeedAdvice(source);
		}

		@Override
		public CitsSpeedAdvice[] newArray(int size) {
			return new CitsSpeedAdvice[size];
		}
	};
}
