package nl.talririx.fmcore.models.data.cits;

import android.content.Context;
import android.location.Location;
import android.os.Parcel;
import android.os.Parcelable;

import landeto.cits.sdk.core.model.response.parking.submodel.Parking;

import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import app.alert.ParkingPriceParcel;
import app.cits.CitsUtilKt;
import app.core.fm.data.parking.comparator.WeekdayComparator;
import app.alerts.ColorUtils;
import app.log.LogUtil;
import app.utils.LoggerProvider;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;

import nl.talririx.fmcore.R;
import nl.talririx.fmcore.data.model.reports.BaseReport;
import nl.talririx.fmcore.data.model.reports.BaseReportType;

/**
 * Parking report built from a CITS SDK Parking or restored from a Parcel. The fields are public,
 * but they are filled only by the constructors.
 */
public class CitsParking extends BaseReport {

	public static final String TAG = CitsParking.class.getSimpleName();

	public static final Parcelable.Creator<CitsParking> CREATOR = new Parcelable.Creator<CitsParking>() {
		@Override
		public CitsParking createFromParcel(Parcel source) {
			return new CitsParking(source);
		}

		@Override
		public CitsParking[] newArray(int size) {
			return new CitsParking[size];
		}
	};

	public        String                mName;
	public        String                mCountryString;
	public        String                mAddress;
	public        int                   mCapacity;
	public        int                   mTotalCapacity;
	public        int                   mSubCapacityCar;
	public        int                   mFullThreshold;
	public        boolean               mIsOffStreetParking;
	public        boolean               mExitPossible         = false;
	public        Map<String, String>   mOpeningHours         = new LinkedHashMap<>();
	public        List<CitsParkingPrice> mPricing;
	public        double                mMinHeightCm;
	public        double                mMaxHeightCm;
	public        double                mMaxHeightM;
	public        double                mMinWidthCm;
	public        double                mMaxWidthCm;
	public        double                mMinWeightKg;
	public        double                mMaxWeightKg;
	public        Parking.Gate          mUsedGate             = null;

	/**
	 * Constructor to create a basic CitsParking object from a sdk response
	 */
	public CitsParking(final Context context, final Parking parking) {
		super();
		// The SDK id becomes the report id, so it is also what BaseReport writes to and reads from
		// the parcel.
		setId(parking.id);
		this.mName = parking.name;
		this.mCountryString = parking.country;

		this.mCapacity = parking.capacity;
		this.mTotalCapacity = parking.totalCapacity;
		if (parking.subCapacities != null && parking.subCapacities.containsKey("car")) {
			// The value stays -1 when the subCapacities map is absent or has no "car" key, so -1
			// means unknown rather than zero spaces.
			this.mSubCapacityCar = parking.subCapacities.get("car");
		} else {
			this.mSubCapacityCar = -1;
		}
		this.mFullThreshold = parking.fullThreshold;
		// This must run before initAddress, because initAddress reads mIsOffStreetParking and
		// mUsedGate, which are set here.
		initOffStreetParkingAndLocation(parking);
		initOpeningHours(context, parking);
		initParkingPrices(context, parking.pricing);
		// Without limits, every dimension and weight field keeps its default of 0.0.
		if (parking.limits != null) {
			this.mMinHeightCm = parking.limits.minHeightM * 100;
			this.mMaxHeightCm = parking.limits.maxHeightM * 100;
			// This value keeps metres as delivered, next to the centimetre value above. A
			// maxHeightM of 2.1 gives mMaxHeightCm 210 and mMaxHeightM 2.1.
			this.mMaxHeightM = parking.limits.maxHeightM;
			this.mMinWidthCm = parking.limits.minWidthM * 100;
			this.mMaxWidthCm = parking.limits.maxWidthM * 100;
			this.mMinWeightKg = parking.limits.minWeightKg;
			this.mMaxWeightKg = parking.limits.maxWeightKg;
		}

		// Addresses
		initAddress(parking);
	}

	@Override
	public MarkerOptions getMarkerOptions(Context context) {
		return getMarkerOptions(context, null);
	}

	/**
	 * A null alpha picks 1.0 when the vehicle fits and the parking is not full, and 0.5 otherwise.
	 * A location must be set before this is called.
	 */
	public MarkerOptions getMarkerOptions(Context context, Float alpha) {
		return new MarkerOptions()
				.position(new LatLng(getLocation().getLatitude(), getLocation().getLongitude()))
				.icon(BitmapDescriptorFactory.fromResource(this.getPinImage()))
				.title(mName).alpha(alpha != null ? alpha : (CitsUtilKt.vehicleFitsParkingAndNotFull(this, context) ? 1.0f : 0.5f));
	}

	@Override
	public BaseReportType getReportType() {
		return BaseReportType.CITS_PARKING;
	}

	@Override
	public int getPinImage() {
		return R.drawable.pin_parking;
	}

	/**
	 * Do we have off street parking?
	 */
	public boolean isOffStreetParking() {
		return mIsOffStreetParking;
	}

	/**
	 * Can you drive out with your car?
	 */
	public boolean isExitPossible() {
		return mExitPossible;
	}

	/**
	 * Gets the opening hours per weekday.
	 */
	public Map<String, String> getOpeningHours() {
		return mOpeningHours;
	}

	/**
	 * Keys are replaced by localized weekday names in iteration order. If an exception is thrown,
	 * the entries added so far are returned. Two keys that localize to the same name collapse into
	 * one entry.
	 */
	public Map<String, String> getLocalizedOpeningHours(Context context) {
		Map<String, String> localizedOpeningHours = new LinkedHashMap<>();
		try {
			for (Map.Entry<String, String> entry : mOpeningHours.entrySet()) {
				String localizedWeekday = LoggerProvider.AppUtils.getWeekdayName(context, entry.getKey());
				localizedOpeningHours.put(localizedWeekday, entry.getValue());
			}
		} catch (Exception e) {
			// Prevent possible NPE
		}

		return localizedOpeningHours;
	}

	/**
	 * Gets the parking prices of today in a simple language and returns them.
	 */
	public String getPricingDescription(final Context context) {
		// Get the weekday of today
		final SimpleDateFormat format = new SimpleDateFormat("EEEE", Locale.US);
		// The weekday is an English full name such as "Monday", and it is matched case-sensitively
		// against the SDK weekday strings.
		final String today = format.format(new Date());

		// Create a list of all parking prices for today
		List<CitsParkingPrice> todayPricing = new ArrayList<>();

		for (CitsParkingPrice price : mPricing) {
			if (price.getWeekDay().equals(today)) {
				todayPricing.add(price);
			}
		}

		// If there was no pricing for this weekday, just return an empty string (will not be shown)
		if (todayPricing.size() == 0) {
			return "";
		}

		// Times are hidden only when every price of today has the same start and stop. Comparison
		// uses Objects.equals, so null equals null.
		boolean hideTime = true;

		// Get the time start/stop of the first in the pricing-list of today
		String timeStart = todayPricing.get(0).getTimeStart();
		String timeStop = todayPricing.get(0).getTimeStop();

		// Check if all prices have the same time start/stop
		for (CitsParkingPrice price : todayPricing) {
			if (!Objects.equals(price.getTimeStart(), timeStart) || !Objects.equals(price.getTimeStop(), timeStop)) {
				hideTime = false;
			}
		}

		// Sort the todays pricing by duration
		Collections.sort(todayPricing, (p1, p2) -> {
			long duration1 = p1.getDuration() == null ? 0 : p1.getDuration();
			long duration2 = p2.getDuration() == null ? 0 : p2.getDuration();

			// p1 p2 have the same duration
			if ((duration1 == 0 && duration2 == 0) || (duration1 > 0 && duration2 > 0 && duration1 == duration2)) {
				long durationFrom1 = p1.getDurationFrom() == null ? 0 : p1.getDurationFrom();
				long durationUntil1 = p1.getDurationUntil() == null ? 0 : p1.getDurationUntil();
				long durationFrom2 = p2.getDurationFrom() == null ? 0 : p2.getDurationFrom();

				// Without from/until durations, fall back to the start time comparison
				if (durationFrom1 != 0 || durationUntil1 != 0) {
					// p1 has only an until duration, show it after p2
					if (durationFrom1 == 0 && durationUntil1 > 0) {
						return 1;
					}

					if (durationFrom1 > 0 && durationUntil1 == 0) {
						return -1;
					}

					if (durationFrom1 > 0 && durationUntil1 > 0) {
						// p1 will be shown first when p2 has no from duration or p1 starts earlier
						if (durationFrom1 > 0 && durationFrom2 == 0 || durationFrom1 < durationFrom2) {
							return -1;
						}

						// p1 will be shown after p2 when p1 starts later
						if (durationFrom1 > durationFrom2) {
							return 1;
						}
					}
				} else if (p1.getTimeStart() != null && p2.getTimeStart() != null) {
					try {
						// Stripping non-digits compares "HH:mm" times as plain numbers. A start
						// time with no digits throws, which is caught and leaves the order
						// unchanged.
						String p1Time = p1.getTimeStart().replaceAll("[^0-9]", "");
						String p2Time = p2.getTimeStart().replaceAll("[^0-9]", "");
						int p1start = Integer.parseInt(p1Time);
						int p2start = Integer.parseInt(p2Time);

						// Start time of P1 is earlier than P2, put it in front
						if (p1start < p2start) {
							return -1;
						}

						// Start time of P1 is later than P2, put P1 behind P2
						if (p1start > p2start) {
							return 1;
						}
					} catch (Exception ignored) {
					}
				}

				// p2 will be shown first if p2 is greater than 0 and p1 is zero
			} else if (duration1 == 0 && duration2 > 0) {
				return 1;
			}

			// p1 will be shown first if p1 is greater than 0 and p2 is zero
			if (duration1 > 0 && duration2 == 0) {
				return -1;
			}

			// p1 will be shown first if p1 is greater than 0 and p2 is greater than 0 and p1 is smaller than p2
			if (duration1 > 0 && duration2 > 0) {
				// p1 will be shown before p2
				if (duration1 < duration2) {
					return -1;
				}

				// p1 will be shown after p2
				if (duration1 > duration2) {
					return 1;
				}
			}

			// Default let p1 and p2 be
			return 0;
		});

		// Create the pricing string
		String description = "";

		for (CitsParkingPrice price : todayPricing) {
			if (hideTime) {
				// This changes the same CitsParkingPrice objects held in mPricing, so the times
				// stay cleared for every later call and for parcelling.
				price.setTimeStart(null);
				price.setTimeStop(null);
			}
			// Each price takes one line, and the result ends with a newline.
			description = description + price.toString(context) + "\n";
		}
		return description;
	}

	/**
	 * Determines whether this is off street parking, the used gate and the location of this parking-lot
	 */
	private void initOffStreetParkingAndLocation(final Parking parking) {
		// Select the first gate from the list, preferring the first open gate.
		mIsOffStreetParking = false;
		setLocation(null);
		mUsedGate = null;
		// A parking counts as off-street only when it has no own 'where'. In that case gates is
		// expected to be non-null, and the location comes from the chosen gate. An on-street
		// parking keeps a null location here.
		if (parking.where == null) {
			mIsOffStreetParking = true;
			if (parking.gates.length > 0) {
				// The first gate is the fallback, and it is replaced by the first gate marked
				// open.
				mUsedGate = parking.gates[0];
				for (Parking.Gate gate : parking.gates) {
					if (gate.open) {
						mUsedGate = gate;
						break;
					}
				}

				setLocation(LoggerProvider.AppUtils.geoJsonToLocation(mUsedGate.where.geoJSON));
			}
		}
	}

	/**
	 * Init's the opening hours to our internal structure from the SDK data model
	 */
	private void initOpeningHours(final Context context, final Parking parking) {
		if (parking.openingHours != null) {
			// If no entry lacks specialDates, openingHours stays null. The resulting NPE is caught
			// here, so mExitPossible stays false and mOpeningHours stays empty.
			try {
				Parking.OpeningHours openingHours = null;

				// Loop trough all opening hours objects and check for the first occurrence without specialDates
				for (int i = 0; i < parking.openingHours.length; i++) {
					if (parking.openingHours[i].specialDates == null) {
						openingHours = parking.openingHours[i];
						break;
					}
				}

				// We have an openingHours object, lets parse the values
				mExitPossible = openingHours.exitPossible;
				if (openingHours.recurrences != null) {
					Map<String, String> openingTimes = new TreeMap<>();
					for (Parking.OpeningHours.Recurrence recurrence : openingHours.recurrences) {
						// A later recurrence for the same weekday overwrites an earlier one.
						openingTimes.put(recurrence.weekday, String.format(context.getString(R.string.common_drive_in_time), recurrence.start, recurrence.stop));
					}

					Comparator<String> comparator = new WeekdayComparator();
					// The final map is ordered by WeekdayComparator. Keys that the comparator sees
					// as equal merge into one entry.
					TreeMap<String, String> newMap = new TreeMap<>(comparator);
					newMap.putAll(openingTimes);
					mOpeningHours = newMap;
				}
			} catch (Exception e) {
				// We have an exception, lets just print it
				e.printStackTrace();
			}
		}
	}

	/**
	 * Parse the pricing
	 */
	private void initParkingPrices(final Context context, final Parking.Pricing[] pricing) {
		// The list is always non-null after this call, even when pricing is null, because
		// getPricingDescription iterates it without a check.
		mPricing = new ArrayList<>();

		if (pricing == null) {
			return;
		}

		for (Parking.Pricing item : pricing) {
			if (item.amounts != null) {
				for (Map.Entry<String, Parking.Pricing.Amount[]> amounts : item.amounts.entrySet()) {
					// Each currency key, times each amount, times each recurrence with a non-empty
					// weekday, produces one CitsParkingPrice.
					String key = "" + amounts.getKey();   // Only exists of an amount symbol for example EUR

					if (amounts.getValue() != null) {
						for (Parking.Pricing.Amount amount : amounts.getValue()) {
							if (amount.recurrences != null) {
								for (Parking.Pricing.Amount.Recurrence recurrence : amount.recurrences) {
									if (!ColorUtils.isEmpty((CharSequence) recurrence.weekday)) {
										CitsParkingPrice parkingPrice = new CitsParkingPrice(key, recurrence.weekday);
										// This converts nanoseconds to minutes: 5,400,000,000,000
										// / 1,000,000,000 / 60 = 90. A zero duration is stored as
										// null.
										parkingPrice.setDuration(amount.duration == 0 ? null : amount.duration / 1000000000 / 60);
										// Unlike duration and durationUntil, a zero durationFrom
										// is stored as 0, not null. The comparator treats null and
										// 0 alike.
										parkingPrice.setDurationFrom(
												(Long) (amount.durationFrom == 0 ? Long.valueOf(0) : Long.valueOf(amount.durationFrom / 1000000000 / 60))
										);
										parkingPrice.setDurationUntil(
												amount.durationUntil == 0 ? null : amount.durationUntil / 1000000000 / 60);
										parkingPrice.setTimeStart(recurrence.start);
										parkingPrice.setTimeStop(recurrence.stop);
										mPricing.add(parkingPrice);
										LogUtil.requireLabelAndMessage(
												TAG, String.format("Added price %s, duration %s and weekday %s",
													parkingPrice.toString(context), amount.duration, recurrence.weekday
												));
									}
								}
							}
						}
					}
				}
			}
		}
	}

	/**
	 * Takes the address of the used gate for off street parking.
	 */
	private void initAddress(final Parking parking) {
		if (mIsOffStreetParking) {
			if (mUsedGate != null && mUsedGate.where != null) {
				if (mUsedGate.where.wgs84s != null && mUsedGate.where.wgs84s.length > 0) {
					this.mAddress = mUsedGate.where.wgs84s[0].address;
				}
			}
		}
	}


	public CitsParking(String id, String name, String countryString, String address, int capacity, int totalCapacity, int subCapacityCar, int fullThreshold, Location location, boolean isOffStreetParking, boolean exitPossible, Map< String, String > openingHours, List< CitsParkingPrice > pricing, double minHeightCm, double maxHeightCm, double minWidthCm, double maxWidthCm, double minWeightKg, double maxWeightKg) {
		super();
		setId(id);
		this.mName = name;
		this.mCountryString = countryString;
		this.mAddress = address;
		this.mCapacity = capacity;
		this.mTotalCapacity = totalCapacity;
		this.mSubCapacityCar = subCapacityCar;
		this.mFullThreshold = fullThreshold;
		setLocation(location);
		this.mIsOffStreetParking = isOffStreetParking;
		this.mExitPossible = exitPossible;
		this.mOpeningHours = openingHours;
		this.mPricing = pricing;
		this.mMinHeightCm = minHeightCm;
		this.mMaxHeightCm = maxHeightCm;
		// For example, 210 cm gives 2.1 m.
		this.mMaxHeightM = maxHeightCm / 100;    // Always in meters, so take the received centimeters and convert them to meters
		this.mMinWidthCm = minWidthCm;
		this.mMaxWidthCm = maxWidthCm;
		this.mMinWeightKg = minWeightKg;
		this.mMaxWeightKg = maxWeightKg;
	}

	/**
	 * The read order must match writeToParcel exactly, field for field. mUsedGate is not
	 * parcelled, so it is null after restoring.
	 */
	private CitsParking(Parcel source) {
		super(source);

		mName = LoggerProvider.AppUtils.readNullableString(source);
		mCountryString = LoggerProvider.AppUtils.readNullableString(source);
		mAddress = LoggerProvider.AppUtils.readNullableString(source);
		mCapacity = LoggerProvider.AppUtils.readNullableInteger(source);
		mTotalCapacity = LoggerProvider.AppUtils.readNullableInteger(source);
		mSubCapacityCar = LoggerProvider.AppUtils.readNullableInteger(source);
		mFullThreshold = LoggerProvider.AppUtils.readNullableInteger(source);
		mIsOffStreetParking = LoggerProvider.AppUtils.readBooleanFlag(source);
		mExitPossible = LoggerProvider.AppUtils.readBooleanFlag(source);

		Map<String, String> openingHours = new LinkedHashMap<>();
		// A restored object always has a non-null map, which is empty when none was written. The
		// LinkedHashMap keeps the order in which the entries were written.
		boolean hasOpeningHoursExists = source.readByte() == 1;

		if (hasOpeningHoursExists) {
			int size = LoggerProvider.AppUtils.readNullableInteger(source);
			for (int i = 0; i < size; i++) {
				String key = LoggerProvider.AppUtils.readNullableString(source);
				String value = LoggerProvider.AppUtils.readNullableString(source);
				openingHours.put(key, value);
			}
		}
		mOpeningHours = openingHours;
		mPricing = ParkingPriceParcel.readParkingPrices(source);
		mMinHeightCm = LoggerProvider.AppUtils.readNullableDouble(source);
		mMaxHeightCm = LoggerProvider.AppUtils.readNullableDouble(source);
		mMaxHeightM = LoggerProvider.AppUtils.readNullableDouble(source);
		mMinWidthCm = LoggerProvider.AppUtils.readNullableDouble(source);
		mMaxWidthCm = LoggerProvider.AppUtils.readNullableDouble(source);
		mMinWeightKg = LoggerProvider.AppUtils.readNullableDouble(source);
		mMaxWeightKg = LoggerProvider.AppUtils.readNullableDouble(source);
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);

		LoggerProvider.AppUtils.writeNullableString(dest, mName);
		LoggerProvider.AppUtils.writeNullableString(dest, mCountryString);
		LoggerProvider.AppUtils.writeNullableString(dest, mAddress);
		LoggerProvider.AppUtils.writeNullableInt(dest, mCapacity);
		LoggerProvider.AppUtils.writeNullableInt(dest, mTotalCapacity);
		LoggerProvider.AppUtils.writeNullableInt(dest, mSubCapacityCar);
		LoggerProvider.AppUtils.writeNullableInt(dest, mFullThreshold);
		LoggerProvider.AppUtils.writeNullableBoolean(dest, mIsOffStreetParking);
		LoggerProvider.AppUtils.writeNullableBoolean(dest, mExitPossible);

		boolean hasOpeningHours = mOpeningHours != null;
		// The presence byte comes first, then the size, then key/value pairs. The constructor
		// reads them in this same order.
		dest.writeByte((byte) (hasOpeningHours ? 1 : 0));
		if (hasOpeningHours) {
			LoggerProvider.AppUtils.writeNullableInt(dest, mOpeningHours.size());
			for (Map.Entry<String, String> entry : mOpeningHours.entrySet()) {
				LoggerProvider.AppUtils.writeNullableString(dest, entry.getKey());
				LoggerProvider.AppUtils.writeNullableString(dest, entry.getValue());
			}
		}
		ParkingPriceParcel.writeParkingPrices(dest, mPricing);
		LoggerProvider.AppUtils.writeNullableDouble(dest, mMinHeightCm);
		LoggerProvider.AppUtils.writeNullableDouble(dest, mMaxHeightCm);
		LoggerProvider.AppUtils.writeNullableDouble(dest, mMaxHeightM);
		LoggerProvider.AppUtils.writeNullableDouble(dest, mMinWidthCm);
		LoggerProvider.AppUtils.writeNullableDouble(dest, mMaxWidthCm);
		LoggerProvider.AppUtils.writeNullableDouble(dest, mMinWeightKg);
		LoggerProvider.AppUtils.writeNullableDouble(dest, mMaxWeightKg);
	}

	/*
	GETTERS
	 */

	public String getName() {
		return mName;
	}

	public String getCountryString() {
		return mCountryString;
	}

	public int getCapacity() {
		return mCapacity;
	}

	public int getTotalCapacity() {
		return mTotalCapacity;
	}

	public int getSubCapacityCar() {
		return mSubCapacityCar;
	}

	public int getFullThreshold() {
		return mFullThreshold;
	}

	public double getMinHeightCm() {
		return mMinHeightCm;
	}

	public double getMaxHeightCm() {
		return mMaxHeightCm;
	}

	public double getMaxHeightM() {
		return mMaxHeightM;
	}

	public double getMinWidthCm() {
		return mMinWidthCm;
	}

	public double getMaxWidthCm() {
		return mMaxWidthCm;
	}

	public double getMinWeightKg() {
		return mMinWeightKg;
	}

	public double getMaxWeightKg() {
		return mMaxWeightKg;
	}

	public String getAddress() {
		return mAddress;
	}

	public int getPercentageFree() {
		// This uses integer division: a capacity of 45 out of 200 gives 22. mTotalCapacity must be
		// non-zero, or an ArithmeticException is thrown.
		return this.mCapacity * 100 / this.mTotalCapacity;
	}

	/*
	DUMMY BaseReport Implementation
	 */

	@Override
	public String getShortDescription(Context context) {
		return null;
	}

	@Override
	public int getLargeIcon() {
		return 0;
	}

	@Override
	public int getSmallIcon() {
		return 0;
	}

	@Override
	public int getReportColor() {
		return 0;
	}

	@Override
	public String getShareableMessage(Context context) {
		return null;
	}

	// Parcelable interface

	@Override
	public int describeContents() {
		return 0;
	}
}
