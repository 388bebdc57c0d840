package app.road.types;

/**
 * A {@link RoadType} represents a type of road
 */
public enum RoadType {
	/** Hectometer */
	HECTOMETER,

	/** A-road */
	A_ROAD,

	/** N-road */
	N_ROAD,

	/** B-road */
	B_ROAD,

	/** R-road */
	R_ROAD,

	/** E-road */
	E_ROAD,

	/** S-road */
	S_ROAD,

	/** Unknown road type */
	UNKNOWN,

	/** Grayed-out road */
	GRAYED_OUT,

	/** Placeholder road */
	PLACEHOLDER_ROAD,

	/** Placeholder hectometer */
	PLACEHOLDER_HECTOMETER
}
