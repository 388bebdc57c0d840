/*
 * Two-argument callback that sets the shared BooleanRef to true when the user location is within
 * range 1000 of the parking location, as judged by AppUtils.isWithinRange.
 */
package app.parking.map2;

import android.location.Location;

import app.utils.AppUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

import nl.talririx.services.parking.model.common.Parking4411Location;

public final class NearParkingCheck extends Lambda implements Function2 {

	public final Ref.BooleanRef result;

	@Override
	public Object invoke(Object userLocObject, Object parkingLocObject) {
		Location userLoc = (Location)userLocObject;
		Parking4411Location parkingLoc = (Parking4411Location)parkingLocObject;
		if (AppUtils.isWithinRange(userLoc, parkingLoc.getLocation(), 1000)) {
			// The flag is only ever set to true and never reset, so the caller must start it at
			// false, as DriveStateListener does.
			this.result.element = true;
		}
		return Unit.INSTANCE;
	}

	public NearParkingCheck(Ref.BooleanRef result) {
		super(2);
		this.result = result;
	}
}
