package nl.talririx.fmcore.models.enums;

import android.content.Intent;

import nl.talririx.fmcore.R;

/**
 * The kinds of report a user can send or see, with the id that travels in intents
 * ("reportTypeId") and to the report service, and the name, icon and colour that show it.
 */
public enum ReportType {
    OTHER(0, R.string.report_type_other, R.drawable.ic_alert, R.color.orange),
    INCIDENT(1, R.string.report_type_incident, R.drawable.ic_accident, R.color.red),
    TRAFFIC_JAM(2, R.string.report_type_traffic_jam, R.drawable.ic_traffic_jam, R.color.orange),
    SPEED_TRAP(3, R.string.report_type_speed_trap, R.drawable.ic_speed_trap, R.color.light_blue),
    SPEED_CAM(4, R.string.report_type_speed_cam, R.drawable.ic_flitsbunker, R.color.light_blue),
    SPEED_BUNKER(5, R.string.report_type_speed_bunker, R.drawable.ic_flitsbunker, R.color.light_blue),
    MAX_SPEED(6, R.string.report_type_max_speed, R.drawable.ic_alert, R.color.light_blue),
    POLICEHOTSPOT(7, R.string.report_type_policehotspot, R.drawable.ic_hotspot_symbol, R.color.pink),
    AVG_SPEED_CHECK(8, R.string.report_type_avg_speed_check, R.drawable.ic_speed_trap, R.color.light_blue),
    STATIONARY_VEHICLE(9, R.string.report_type_stationary_vehicle, R.drawable.ic_stationary_vehicle, R.color.red),
    GHOST_DRIVER(10, R.string.report_type_ghost_driver, R.drawable.ic_alert, R.color.red),
    SKIDDING_DRIVER(11, R.string.report_type_skidding_driver, R.drawable.ic_slippery_road, R.color.red),
    BAD_ROAD(12, R.string.report_type_bad_road, R.drawable.ic_bumpy_road, R.color.orange),
    PARKED_LOCATION(13, R.string.report_type_parked_location, R.drawable.ic_alert, R.color.report_type_parked),
    FM_OFFICE(14, R.string.report_type_fm_office, R.drawable.ic_alert, R.color.orange),
    BASEREPORT(15, R.string.report_type_basereport, R.drawable.ic_alert, R.color.orange),
    CITS_BRIDE_CLOSED(16, R.string.report_type_cits_bride_closed, R.drawable.ic_bridge, R.color.red),
    CITS_LANE_CLOSED(17, R.string.report_type_cits_lane_closed, R.drawable.ic_road_closure, R.color.red),
    CITS_PARKING(18, R.string.report_type_cits_parking, R.drawable.ic_alert, R.color.light_blue),
    CITS_SPEED_ADVICE(19, R.string.report_type_cits_speed_advice, R.drawable.ic_alert, R.color.light_blue),
    CITS_WEATHER(20, R.string.report_type_cits_weather, R.drawable.ic_slippery_road, R.color.orange),
    ANIMAL_ON_ROAD(21, R.string.report_animal_on_road, R.drawable.ic_animal, R.color.red);

    /** The intent extra that holds the type id. */
    public static final String EXTRA_REPORT_TYPE_ID = "reportTypeId";

    public static final Companion Companion = new Companion();

    public final int typeId;
    public final int stringRes;
    public final int iconRes;
    public final int colorRes;

    ReportType(int typeId, int stringRes, int iconRes, int colorRes) {
        this.typeId = typeId;
        this.stringRes = stringRes;
        this.iconRes = iconRes;
        this.colorRes = colorRes;
    }

    public int getTypeId() {
        return typeId;
    }

    public int getStringRes() {
        return stringRes;
    }

    public int getIconRes() {
        return iconRes;
    }

    public int getColorRes() {
        return colorRes;
    }

    /** Puts this type's id in the intent, for {@link #loadFromIntent}. */
    public Intent putInIntent(Intent intent) {
        return intent.putExtra(EXTRA_REPORT_TYPE_ID, typeId);
    }

    /** The type with this id; unknown ids give OTHER. */
    public static ReportType fromTypeId(int typeId) {
        for (ReportType type : values()) {
            if (type.typeId == typeId) {
                return type;
            }
        }
        return OTHER;
    }

    /** The type whose id the intent holds; OTHER when it holds none. */
    public static ReportType loadFromIntent(Intent intent) {
        return fromTypeId(intent != null ? intent.getIntExtra(EXTRA_REPORT_TYPE_ID, OTHER.typeId) : OTHER.typeId);
    }

    public static final class Companion {
        public ReportType fromTypeId(int typeId) {
            return ReportType.fromTypeId(typeId);
        }

        public ReportType loadFromIntent(Intent intent) {
            return ReportType.loadFromIntent(intent);
        }
    }
}
