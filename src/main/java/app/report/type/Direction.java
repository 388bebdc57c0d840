/*
 * The two travel directions, this one and the other.
 */
package app.report.type;

public enum Direction {
	CURRENT_DIRECTION,
	OTHER_DIRECTION;

	Direction() {
	}

}
