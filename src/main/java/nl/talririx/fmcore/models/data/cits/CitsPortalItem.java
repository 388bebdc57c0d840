/*
 * Forms the shared base for lane-bound roadside portal items, a variable message sign (VMS) or a
 * traffic light (VRI), each tied to a common portal id and a lane index out of a maximum.
 * citsPortalItem converts an SDK event into the matching subclass, and getNonActivePortalItem
 * builds an inactive placeholder for a given portal and lane. A static list of active portal types
 * is shared by all instances, and getPriority ranks the types. Parcelling appends the portal
 * fields after the base report's fields.
 */
package nl.talririx.fmcore.models.data.cits;

import android.content.Context;
import android.location.Location;
import android.os.Parcel;

import landeto.cits.sdk.core.model.response.TrafficLight;
import landeto.cits.sdk.core.model.response.generalObjects.BaseEvent;
import landeto.cits.sdk.core.model.response.generalObjects.VMSBaseEvent;

import app.utils.LoggerProvider;

import java.util.ArrayList;
import java.util.List;

import nl.talririx.fmcore.data.model.reports.BaseReport;
import nl.talririx.fmcore.data.model.reports.BaseReportType;
import nl.talririx.fmcore.models.enums.VMSSign;

public abstract class CitsPortalItem extends CitsBaseReport {

	public String mCommonId;
	public int mLaneIndex;
	public int mLaneMaxIndex;

	public static enum PortalType {

		VMS,
		VRI;

		private PortalType() {
		}
	}

	public CitsPortalItem(VMSBaseEvent event) {
		super(event);

		mLaneIndex = event.laneInfo.uniformIndex;
		mLaneMaxIndex = event.laneInfo.maxUniformIndex;
		// For signs, the common id comes from the event's vms object; for traffic lights it comes
		// from trafficLightInfo.
		mCommonId = event.vms.commonID;
	}

	public CitsPortalItem(TrafficLight trafficLight) {
		super(trafficLight);
		this.mCommonId = trafficLight.trafficLightInfo.commonID;
		this.mLaneIndex = trafficLight.laneInfo.uniformIndex;
		this.mLaneMaxIndex = trafficLight.laneInfo.maxUniformIndex;
	}

	public CitsPortalItem(String typeName, Location location, String commonId, int laneIndex, int laneMaxIndex) {
		super(typeName, location);
		this.mCommonId = commonId;
		this.mLaneIndex = laneIndex;
		this.mLaneMaxIndex = laneMaxIndex;
	}

	/**
	 * Leaves mCommonId null; it can be set later with setCommonId.
	 */
	public CitsPortalItem(String typeName, int laneIndex, int laneMaxIndex) {
		super(typeName);
		this.mLaneIndex = laneIndex;
		this.mLaneMaxIndex = laneMaxIndex;
	}

	/**
	 * Equality depends only on getId(), as in the base report, so two different portal subclasses
	 * with the same id are equal.
	 */
	@Override
	public boolean equals(Object o) {
		return super.equals(o);
	}

	public static boolean isCitsPortalItem(BaseReport report){
		return (report instanceof CitsPortalItem);
	}

	public static boolean isCitsPortalItem(BaseEvent event){
		// Accepts the same two event types that citsPortalItem can convert, so a true result here
		// always yields a non-null item there.
		return (event instanceof VMSBaseEvent || event instanceof TrafficLight);
	}

	public static CitsPortalItem citsPortalItem(Context context, BaseEvent event) {
		if(event instanceof VMSBaseEvent){
			// Needs no Context, unlike the traffic-light branch.
			return new CitsVMSSign((VMSBaseEvent)event);
		} else if(event instanceof TrafficLight){
			return new CitsTrafficLight(context, (TrafficLight)event);
		} else {
			// Any other event type gives null, so callers must check the result or call
			// isCitsPortalItem first.
			return null;
		}
	}

	public static CitsPortalItem getNonActivePortalItem(PortalType portalType, String commonID, int laneIndex, int laneMaxIndex){
		if(portalType == PortalType.VRI) return new CitsTrafficLight(commonID,  laneIndex, laneMaxIndex, CitsTrafficLight.TrafficLightType.NOT_ACTIVE_OR_BROKEN);
		if(portalType == PortalType.VMS) return new CitsVMSSign(commonID,  VMSSign.NOT_ACTIVE, 0, laneIndex, laneMaxIndex);

		return null;
	}

	public int getLaneIndex() {
		return mLaneIndex;
	}

	public int getLaneMaxIndex() {
		return mLaneMaxIndex;
	}

	public String getCommonId() {
		return mCommonId;
	}

	public void setLaneIndex(int laneIndex) {
		this.mLaneIndex = laneIndex;
	}

	public void setLaneMaxIndex(int laneMaxIndex) {
		this.mLaneMaxIndex = laneMaxIndex;
	}

	public void setCommonId(String commonId) {
		this.mCommonId = commonId;
	}

	/**
	 * Static and mutable, so the list is shared by every instance and caller in the process; this
	 * file only ever removes from it.
	 */
	public static List<PortalType> mActivePortalTypes = new ArrayList<>();

	public static int getPriority(PortalType type){
		// A higher number ranks higher: traffic lights (2) rank above signs (1), and a null type
		// gets 0.
		if(type == PortalType.VRI) return 2;
		if(type == PortalType.VMS) return 1;

		return 0;
	}

	public static void updatePrioByDeletingPortalType(PortalType portalType) {
		// Removes only the first occurrence, so any duplicates in the list remain.
		mActivePortalTypes.remove(portalType);
	}

	public static boolean getAndSetMustBeVisiblePriority(PortalType portalType, List<CitsPortalItem> activePortalItems) {
		return true;
	}

	public PortalType getPortalType() {
		// Derives the type from the runtime class; a subclass other than these two returns null.
		if(this instanceof CitsVMSSign) return PortalType.VMS;
		if(this instanceof CitsTrafficLight) return PortalType.VRI;

		return null;
	}

	@Override
	public int getLargeIcon() {
		return 0;
	}

	@Override
	public int getReportColor() {
		return 0;
	}

	@Override
	public BaseReportType getReportType() {
		return null;
	}

	@Override
	public String getShortDescription(Context context) {
		return null;
	}

	// PARCELABLE STUFF =====================================================================================================================================
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The base fields come first, and the Parcel constructor reads them in the same order
		// before these three.
		super.writeToParcel(dest, flags);
		LoggerProvider.INSTANCE.writeNullableString(dest, mCommonId);
		LoggerProvider.INSTANCE.writeNullableInt(dest, mLaneIndex);
		LoggerProvider.INSTANCE.writeNullableInt(dest, mLaneMaxIndex);
	}

	public CitsPortalItem(Parcel in) {
		super(in);
		mCommonId = LoggerProvider.INSTANCE.readNullableString(in);
		mLaneIndex = LoggerProvider.INSTANCE.readNullableInteger(in);
		mLaneMaxIndex = LoggerProvider.INSTANCE.readNullableInteger(in);
	}
}
