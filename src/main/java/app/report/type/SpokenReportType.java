/*
 * Report kinds, each with an integer code; the codes are neither consecutive nor in declaration
 * order, so match on code rather than ordinal.
 */
package app.report.type;

public enum SpokenReportType {
	SPEED_CAM(-1),
	SPEED_TRAP(0),
	ACCIDENT(1),
	TRAFFIC_JAM(2),
	STATIONARY_VEHICLE(3),
	ROADWORKS(4),
	OBSTACLE(5),
	SLIPPERY_ROAD(6),
	BUMPY_ROAD(7),
	GHOST_DRIVER(9),
	MAX_SPEED(10),
	ANIMAL_ON_ROAD(19),
	OTHER(11),
	SPEED_CAM_GENERAL(12),
	ROAD_ASSIST(101);

	public final int code;

	SpokenReportType(int typeCode) {
		code = typeCode;
	}
}
