package app.alerts.notification;

import nl.talririx.fmcore.data.model.reports.BaseReport;

import kotlin.jvm.internal.Intrinsics;

/**
 * Wrapper class to retain the info that is required to update the UI properly.
 */
public final class NotificationInfo {
	public BaseReport report;
	public boolean isNewReport;
	public float distanceToUser;

	/**
	 * Notification info
	 * 
	 * @param report the report to show
	 * @param isNewReport whether it is new to the screen
	 * @param distanceToUser the distance to the user
	 * @param defaultsMask bit 2 set uses false for isNewReport, bit 4 set uses the default distance
	 */
	public NotificationInfo(BaseReport report, boolean isNewReport, float distanceToUser, int defaultsMask) {
		// Bit 2 forces isNewReport to false and bit 4 replaces the distance with Float.MAX_VALUE, so mask 6
		// applies both; these run before the null check.
		isNewReport = isNewReport & ((defaultsMask & 2) == 0);
		distanceToUser = (defaultsMask & 4) != 0 ? Float.MAX_VALUE : distanceToUser;
		if(report == null) {
			Intrinsics.checkNotNullParameter(null, "report");
			throw null;
		}

		this.report = report;
		this.isNewReport = isNewReport;
		this.distanceToUser = distanceToUser;
	}

	/**
	 * Float.compare makes NaN equal to NaN and 0.0 different from -0.0, matching floatToIntBits in
	 * hashCode; all compared fields are mutable.
	 */
	@Override
	public boolean equals(Object o) {
		if(this != o) {
			if(o instanceof NotificationInfo) {
				NotificationInfo other = (NotificationInfo) o;
				if(Intrinsics.areEqual(report, other.report) && isNewReport == other.isNewReport && Float.compare(distanceToUser, other.distanceToUser) == 0) {
					return true;
				}
			}
			return false;
		}
		return true;
	}

	@Override
	public int hashCode() {
		int result = (report != null ? report.hashCode() : 0) * 31;
		result = (result + (isNewReport ? 1 : 0)) * 31;
		return Float.floatToIntBits(distanceToUser) + result;
	}

	@Override
	public String toString() {
		return new StringBuilder("NotificationInfo(report=").append(report).append(", isNewReport=").append(isNewReport)
				.append(", distanceToUser=").append(distanceToUser).append(")").toString();
	}
}
