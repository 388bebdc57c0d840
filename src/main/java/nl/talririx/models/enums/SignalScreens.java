package nl.talririx.models.enums;

/**
 * The alert categories that have a signal settings page (sounds, and for the first ones a lead
 * time). The order is the one the pages switch on. The screens are named in three ways across the
 * app (the page names, the advanced list's names and the sound preference names); the other names
 * stand for the same screens.
 */
public enum SignalScreens {
    SPEED,
    SPEED_POINT,
    TRAJECT_CONTROL,
    FILE,
    INCIDENTS,
    HOT_SPOT,
    ROAD_WORKS,
    RAIL_ROAD,
    DRAW_BRIDGE,
    HARBOR_CROSSING,
    WEAVING_ZONE,
    WEATHER,
    ANIMAL,
    ENVIRONMENT_ZONE;

    public static final SignalScreens SPEED_TRAPS = SPEED;
    public static final SignalScreens SIGNAL_2 = SPEED;
    public static final SignalScreens SPEED_CAMS = SPEED_POINT;
    public static final SignalScreens SIGNAL_2_FLITSPAAL = SPEED_POINT;
    public static final SignalScreens AVG_SPEED_CHECKS = TRAJECT_CONTROL;
    public static final SignalScreens SIGNAL_1 = TRAJECT_CONTROL;
    public static final SignalScreens TRAFFIC_JAMS = FILE;
    public static final SignalScreens SIGNAL_3 = FILE;
    public static final SignalScreens SIGNAL_INCIDENT = INCIDENTS;
    public static final SignalScreens HOTSPOTS = HOT_SPOT;
    public static final SignalScreens SIGNAL_HOTSPOT = HOT_SPOT;
    public static final SignalScreens ROAD_WORKS_SIGNAL = ROAD_WORKS;
    public static final SignalScreens RAILWAY_CROSSING = RAIL_ROAD;
    public static final SignalScreens SIGNAL_RAILWAY_CROSSING = RAIL_ROAD;
    public static final SignalScreens BRIDGE_OPENINGS = DRAW_BRIDGE;
    public static final SignalScreens SIGNAL_BRIDGE_OPENING = DRAW_BRIDGE;
    public static final SignalScreens SLOWING_DOWN_TRAFFIC = HARBOR_CROSSING;
    public static final SignalScreens SIGNAL_SLOWING_DOWN_TRAFFIC = HARBOR_CROSSING;
    public static final SignalScreens WEEFVAK_ROTTERDAM = WEAVING_ZONE;
    public static final SignalScreens SIGNAL_WEEFVAK_ROTTERDAM = WEAVING_ZONE;
    public static final SignalScreens WEATHER_CONDITIONS = WEATHER;
    public static final SignalScreens SIGNAL_INCIDENTS_WEATHER_ALERTS = WEATHER;
    public static final SignalScreens ANIMALS = ANIMAL;
    public static final SignalScreens SIGNAL_INCIDENTS_ANIMAL_ALERTS = ANIMAL;
}
