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
	 * Each set bit of i discards its argument for the default: 1 type, 2 speed, 4 distance, 8
	 * enabled. For example, i = 5 keeps only speed and enabled.
	 */
	public ReportQuery(SpokenReportType type, Integer speed, int distance, boolean enabled, int i) {
		SpokenReportType type2 = (i & 1) != 0 ? null : type;
		Integer speed2 = (i & 2) != 0 ? null : speed;
		int distance2 = 0;
		distance2 = (i & 4) != 0 ? 0 : distance;
		boolean enabled2 =  (i & 8) != 0 ? false : enabled;

		this.type = type2;
		this.speed = speed2;
		this.distance = distance2;
		this.enabled = enabled2;
	}

}
