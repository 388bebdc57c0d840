/*
 * Reacts to drive state updates for the parking map layout. Each update checks whether the last
 * cached user location is near the active session's parking location. It shows a driving detected
 * message when driving begins near an active session, then stores the new state and refreshes the
 * views.
 */
package app.parking.map2;

import android.content.Context;

import com.vtrafic.app.R;

import app.utils.AppUtils;
import app.singleton.SingletonHolder;

import kotlin.jvm.internal.Ref;

import nl.talririx.fmcore.models.enums.DriveState;
import nl.talririx.services.parking.Parking4411Service;
import nl.talririx.views.parking.ParkingMapLayout;

import rx.functions.Action1;

public final class DriveStateListener<T> implements Action1<DriveState> {
	public final ParkingMapLayout mapLayout;

	public DriveStateListener(ParkingMapLayout mapLayout) {
		this.mapLayout = mapLayout;
	}

	@Override
	public void call(DriveState it) {
		// This is read before driveState is overwritten below; a value of 1 means the stored state
		// was not DRIVING, so the message can fire only on a change into driving.
		int drivingNoLongerDetected = this.mapLayout.driveState != DriveState.DRIVING ? 1 : 0;
		Ref.BooleanRef isNearParking = new Ref.BooleanRef();
		// The flag stays false unless NearParkingCheck sets it, and a false flag suppresses the
		// message.
		isNearParking.element = false;
		SingletonHolder serviceHolder = Parking4411Service.Companion;
		Context context = this.mapLayout.getContext();
		// marks isNearParking when both locations are known and close to each other
		AppUtils.applyIfBothNonNull(
				this.mapLayout.lastLocation,
				((Parking4411Service) serviceHolder.getInstance(context)).getActiveParkingSessionLocation(),
				new NearParkingCheck(isNearParking)
		);
		if ((this.mapLayout.activeParkingSession != null)
				&&
				(it.isDriving())
				&&
				(drivingNoLongerDetected != 0)
				&&
				(isNearParking.element)
		) {
			ParkingMapLayout.showMessage(this.mapLayout, R.string.parking_driving_detected);
		}
		ParkingMapLayout parkingMapLayout = this.mapLayout;
		parkingMapLayout.driveState = it;
		ParkingMapLayout.refreshViews(this.mapLayout);
	}
}
