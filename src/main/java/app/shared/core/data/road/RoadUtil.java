package app.shared.core.data.road;

import kotlin.jvm.functions.Function2;

/**
 * Road number helpers of the road badge (RoadView): the kind of road a number names, which picks
 * the badge's colours.
 */
public final class RoadUtil {
    public static final RoadUtil INSTANCE = new RoadUtil();

    public static final int TYPE_A = 0;
    public static final int TYPE_N = 1;
    public static final int TYPE_E = 2;
    public static final int TYPE_R = 3;
    public static final int TYPE_B = 4;
    public static final int TYPE_S = 5;
    public static final int TYPE_OTHER = 6;

    private RoadUtil() {
    }

    /** The road type of a road number such as "A2", "N201 (Utrecht)" or "E19"; TYPE_OTHER for names. */
    public int getRoadType(String road) {
        if (road == null || !road.matches("[A-Za-z]\\d+.*")) {
            return TYPE_OTHER;
        }
        switch (Character.toUpperCase(road.charAt(0))) {
            case 'A':
                return TYPE_A;
            case 'N':
                return TYPE_N;
            case 'E':
                return TYPE_E;
            case 'R':
                return TYPE_R;
            case 'B':
                return TYPE_B;
            case 'S':
                return TYPE_S;
            default:
                return TYPE_OTHER;
        }
    }

    /** Runs block with both values when neither is null; null otherwise. */
    public <A, B, R> R safeLet(A first, B second, Function2<? super A, ? super B, ? extends R> block) {
        if (first == null || second == null) {
            return null;
        }
        return block.invoke(first, second);
    }
}
