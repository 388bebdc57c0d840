package app.report.query;

import app.report.type.SpokenReportType;

public final class ReportQuery {

	public boolean enabled;
	public Integer speed;
	public SpokenReportType type;
	public int distance;

	/** An empty query: every field at its default. */
	public ReportQuery() {
		this(null, null, 0, false, 15);
	}

	/**
	 * Each set bit of defaultsMask discards its argument for the default: 1 type, 2 speed, 4 distance, 8
	 * enabled. For example, defaultsMask = 5 keeps only speed and enabled.
	 */
	public ReportQuery(SpokenReportType type, Integer speed, int distance, boolean enabled, int defaultsMask) {
		SpokenReportType typeOrDefault = (defaultsMask & 1) != 0 ? null : type;
		Integer speedOrDefault = (defaultsMask & 2) != 0 ? null : speed;
		int distanceOrDefault = 0;
		distanceOrDefault = (defaultsMask & 4) != 0 ? 0 : distance;
		boolean enabledOrDefault =  (defaultsMask & 8) != 0 ? false : enabled;

		this.type = typeOrDefault;
		this.speed = speedOrDefault;
		this.distance = distanceOrDefault;
		this.enabled = enabledOrDefault;
	}

}
