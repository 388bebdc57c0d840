/*
 * Defines the incident categories used in reports, each tied to a fixed numeric code, and maps
 * each category to display text, map pin drawables and spoken text. Incoming codes go through
 * fromIncidentCode, which forwards to the nested Companion, and the resulting constant then
 * supplies its string resource, image or TTS phrase through instance switches. The Companion
 * singleton also holds two category filters, one for muting and one for Citrusmeister. The
 * instance switches must be kept in step by hand: adding a constant means adding a code branch in
 * the Companion and a case in each switch, or the new type falls into the defaults.
 */
package nl.talririx.fmcore.data.model.reports;

import android.content.Context;

import app.config.AppConfig;

import nl.talririx.fmcore.R;

import kotlin.Pair;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Codes are sparse: 3, 9 to 12, 14 and 18 have no constant, and UNKNOWN uses -1 so it cannot
 * collide with any positive code.
 */
public enum IncidentType {
    OTHER(0),
    ROADWORKS(1),
    ACCIDENT(2),
    TRAFFIC(4),
    STATIONARY_VEHICLE(5),
    OBSTACLE(6),
    SLIPPERY_ROAD(7),
    BUMPY_ROAD(8),
    SLOWING_DOWN_TRAFFIC(13),
    MAJOR_EVENT(15),
    ROAD_CLOSURE(16),
    BRIDGE_OPEN(17),
    ANIMAL_ON_ROAD(19),
    INFORMATIVE(20),
    HEAVY_TRAFFIC(21),
    REINDEER_ON_THE_ROAD(22),
    ELKS_ON_THE_ROAD(23),
    WILD_ANIMALS_ON_THE_ROAD(24),
    POOR_VISIBILITY(25),
    SNOW_ON_THE_ROAD(26),
    HEAVY_WIND(27),
    ICE_ON_THE_ROAD(28),
    REINDEER_NEAR_THE_ROAD(29),
    UNKNOWN(-1);
    
    /**
     * Assigned in the static block at the end, which runs after every enum constant has been
     * built, so the constructor must not use it.
     */
    public static final Companion Companion;
    /**
     * The numeric code this category is stored or received as; fromIncidentCode reverses this
     * mapping.
     */
    public final int incidentCode;

    /**
     * Stateless helper holding the lookup and filter logic; the static methods at the bottom of
     * the enum delegate to the single instance.
     */
    public static final class Companion {
        public Companion() {
        }

        /**
         * Returns true for exactly six types: OTHER, ACCIDENT, BRIDGE_OPEN, STATIONARY_VEHICLE,
         * OBSTACLE and SLIPPERY_ROAD; every other type, UNKNOWN included, gives false. A null
         * argument throws NullPointerException, because a Java switch on a null enum does.
         */
        public final boolean isIncidentTypeAllowedForCitrusmeister(IncidentType incidentType) {
            switch (incidentType) {
                case OTHER:
                case ACCIDENT:
                case BRIDGE_OPEN:
                case STATIONARY_VEHICLE:
                case OBSTACLE:
                case SLIPPERY_ROAD:
                    return true;
                default:
                    return false;
            }
        }

        /**
         * Only ROADWORKS and BUMPY_ROAD count as mutable; all other types, including the weather
         * and animal types, return false. Like the filter above, this throws on null.
         */
        public final boolean canIncidentTypeBeMuted(IncidentType incidentType) {
            switch (incidentType) {
                case ROADWORKS:
                case BUMPY_ROAD:
                    return true;
                default:
                    return false;
            }
        }

        /**
         * Reverses incidentCode with a chain of equality tests, so the order of branches does not
         * matter; each code appears once.
         */
        public final IncidentType fromIncidentCode$fmcore_release(Integer code) {
            // A missing code is treated as OTHER rather than UNKNOWN, so null and 0 give the same
            // result.
            if (code == null) {
                return IncidentType.OTHER;
            }
            int intValue = code.intValue();
            if (intValue == 0) {
                return IncidentType.OTHER;
            }
            if (intValue == 1) {
                return IncidentType.ROADWORKS;
            }
            if (intValue == 2) {
                return IncidentType.ACCIDENT;
            }
            if (intValue == 4) {
                return IncidentType.TRAFFIC;
            }
            if (intValue == 5) {
                return IncidentType.STATIONARY_VEHICLE;
            }
            if (intValue == 6) {
                return IncidentType.OBSTACLE;
            }
            if (intValue == 7) {
                return IncidentType.SLIPPERY_ROAD;
            }
            if (intValue == 8) {
                return IncidentType.BUMPY_ROAD;
            }
            if (intValue == 13) {
                return IncidentType.SLOWING_DOWN_TRAFFIC;
            }
            if (intValue == 15) {
                return IncidentType.MAJOR_EVENT;
            }
            if (intValue == 16) {
                return IncidentType.ROAD_CLOSURE;
            }
            if (intValue == 17) {
                return IncidentType.BRIDGE_OPEN;
            }
            if (intValue == 19) {
                return IncidentType.ANIMAL_ON_ROAD;
            }
            if (intValue == 20) {
                return IncidentType.INFORMATIVE;
            }
            if (intValue == 21) {
                return IncidentType.HEAVY_TRAFFIC;
            }
            if (intValue == 22) {
                return IncidentType.REINDEER_ON_THE_ROAD;
            }
            if (intValue == 23) {
                return IncidentType.ELKS_ON_THE_ROAD;
            }
            if (intValue == 24) {
                return IncidentType.WILD_ANIMALS_ON_THE_ROAD;
            }
            if (intValue == 25) {
                return IncidentType.POOR_VISIBILITY;
            }
            if (intValue == 26) {
                return IncidentType.SNOW_ON_THE_ROAD;
            }
            if (intValue == 27) {
                return IncidentType.HEAVY_WIND;
            }
            if (intValue == 28) {
                return IncidentType.ICE_ON_THE_ROAD;
            }
            // Any code not matched above falls through to UNKNOWN. For example, 3 and 30 give
            // UNKNOWN, and so does -1, because no branch tests for it.
            return (intValue == 29) ? IncidentType.REINDEER_NEAR_THE_ROAD : IncidentType.UNKNOWN;
        }

        /**
         * Ignores its marker argument and delegates to the no-argument constructor; the static
         * block calls it with null.
         */
        public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    public final int getIncidentCode() {
        return this.incidentCode;
    }

    IncidentType(int code) {
        this.incidentCode = code;
    }

    /**
     * Resolves display text through the given context's current locale. OTHER, HEAVY_TRAFFIC and
     * UNKNOWN have no case and all read common_incident. This mapping uses the same resource IDs
     * as getLocalizedRes, so a change to one should be made in the other.
     */
    public final String getLocalizedName(Context context) {
        switch (this) {
            case ROADWORKS:
                return context.getString(R.string.report_roadworks_singleline);
            case ACCIDENT:
                return context.getString(R.string.report_accident);
            case STATIONARY_VEHICLE:
                return context.getString(R.string.report_stationary);
            case OBSTACLE:
                return context.getString(R.string.report_obstacle);
            // TRAFFIC is shown with the shared delay text rather than a report-specific string.
            case TRAFFIC:
                return context.getString(R.string.common_delay);
            case SLIPPERY_ROAD:
                return context.getString(R.string.report_slippery_road);
            case BUMPY_ROAD:
                return context.getString(R.string.report_bumpy_road);
            case SLOWING_DOWN_TRAFFIC:
                return context.getString(R.string.slowing_down_traffic);
            case MAJOR_EVENT:
                return context.getString(R.string.major_event);
            case ROAD_CLOSURE:
                return context.getString(R.string.wegafsluiting);
            case BRIDGE_OPEN:
                return context.getString(R.string.cits_bridge_open);
            case ANIMAL_ON_ROAD:
                return context.getString(R.string.report_animal_on_road);
            case INFORMATIVE:
                return context.getString(R.string.important_message);
            case REINDEER_ON_THE_ROAD:
                return context.getString(R.string.report_reindeer_on_road);
            case ELKS_ON_THE_ROAD:
                return context.getString(R.string.report_elks_on_road);
            case WILD_ANIMALS_ON_THE_ROAD:
                return context.getString(R.string.report_wild_animals_on_road);
            case POOR_VISIBILITY:
                return context.getString(R.string.report_weather_poor_visibility);
            case SNOW_ON_THE_ROAD:
                return context.getString(R.string.report_weather_snow);
            case HEAVY_WIND:
                return context.getString(R.string.report_weather_heavy_wind);
            case ICE_ON_THE_ROAD:
                return context.getString(R.string.report_ice_on_the_road);
            case REINDEER_NEAR_THE_ROAD:
                return context.getString(R.string.report_reindeer_near_road);
            default:
                return context.getString(R.string.common_incident);
        }
    }

    /**
     * Variant of the display name that uses the an_ resources where one exists. ROADWORKS,
     * MAJOR_EVENT, SLIPPERY_ROAD, SLOWING_DOWN_TRAFFIC, INFORMATIVE, ELKS_ON_THE_ROAD and the
     * weather and ice types reuse the same strings as getLocalizedName.
     */
    public final String getLocalizedNameWithArticle(Context context) {
        switch (this) {
            case ROADWORKS:
                return context.getString(R.string.report_roadworks_singleline);
            case ACCIDENT:
                return context.getString(R.string.an_report_accident);
            case STATIONARY_VEHICLE:
                return context.getString(R.string.an_report_stationary);
            case OBSTACLE:
                return context.getString(R.string.an_report_obstacle);
            case TRAFFIC:
                return context.getString(R.string.an_common_delay);
            case MAJOR_EVENT:
                return context.getString(R.string.major_event);
            case SLIPPERY_ROAD:
                return context.getString(R.string.report_slippery_road);
            case ROAD_CLOSURE:
                return context.getString(R.string.an_wegafsluiting);
            case BRIDGE_OPEN:
                return context.getString(R.string.an_cits_bridge_open);
            case BUMPY_ROAD:
                return context.getString(R.string.an_report_bumpy_road);
            case SLOWING_DOWN_TRAFFIC:
                return context.getString(R.string.slowing_down_traffic);
            case INFORMATIVE:
                return context.getString(R.string.important_message);
            case ANIMAL_ON_ROAD:
                return context.getString(R.string.an_report_animal_on_road);
            case REINDEER_ON_THE_ROAD:
                return context.getString(R.string.an_report_reindeer_on_road);
            case ELKS_ON_THE_ROAD:
                return context.getString(R.string.report_elks_on_road);
            case REINDEER_NEAR_THE_ROAD:
                return context.getString(R.string.an_report_reindeer_near_road);
            case WILD_ANIMALS_ON_THE_ROAD:
                return context.getString(R.string.an_report_wild_animals_on_road);
            case POOR_VISIBILITY:
                return context.getString(R.string.report_weather_poor_visibility);
            case SNOW_ON_THE_ROAD:
                return context.getString(R.string.report_weather_snow);
            case HEAVY_WIND:
                return context.getString(R.string.report_weather_heavy_wind);
            case ICE_ON_THE_ROAD:
                return context.getString(R.string.report_ice_on_the_road);
            // Unlike getLocalizedName, which falls back to common_incident, these types and
            // UNKNOWN get null here, so callers must handle a null result.
            case HEAVY_TRAFFIC:
            case OTHER:
            default:
                return null;
        }
    }

    /**
     * Gives the resource ID instead of the resolved string, for callers that resolve it
     * themselves, for example with a different context. The default again covers OTHER,
     * HEAVY_TRAFFIC and UNKNOWN.
     */
    public final int getLocalizedRes() {
        switch (this) {
            case ROADWORKS:
                return R.string.report_roadworks_singleline;
            case ACCIDENT:
                return R.string.report_accident;
            case STATIONARY_VEHICLE:
                return R.string.report_stationary;
            case OBSTACLE:
                return R.string.report_obstacle;
            case TRAFFIC:
                return R.string.common_delay;
            case MAJOR_EVENT:
                return R.string.major_event;
            case SLIPPERY_ROAD:
                return R.string.report_slippery_road;
            case ROAD_CLOSURE:
                return R.string.wegafsluiting;
            case BRIDGE_OPEN:
                return R.string.cits_bridge_open;
            case BUMPY_ROAD:
                return R.string.report_bumpy_road;
            case SLOWING_DOWN_TRAFFIC:
                return R.string.slowing_down_traffic;
            case INFORMATIVE:
                return R.string.important_message;
            case ANIMAL_ON_ROAD:
                return R.string.report_animal_on_road;
            case REINDEER_ON_THE_ROAD:
                return R.string.report_reindeer_on_road;
            case ELKS_ON_THE_ROAD:
                return R.string.report_elks_on_road;
            case REINDEER_NEAR_THE_ROAD:
                return R.string.report_reindeer_near_road;
            case WILD_ANIMALS_ON_THE_ROAD:
                return R.string.report_wild_animals_on_road;
            case POOR_VISIBILITY:
                return R.string.report_weather_poor_visibility;
            case SNOW_ON_THE_ROAD:
                return R.string.report_weather_snow;
            case HEAVY_WIND:
                return R.string.report_weather_heavy_wind;
            case ICE_ON_THE_ROAD:
                return R.string.report_ice_on_the_road;
            case HEAVY_TRAFFIC:
            case OTHER:
            default:
                return R.string.common_incident;
        }
    }

    /**
     * Chooses the map pin drawable. Several types share a pin: both reindeer types use the
     * wild-animals pin, SNOW_ON_THE_ROAD and ICE_ON_THE_ROAD share the snow pin, and
     * HEAVY_TRAFFIC, SLOWING_DOWN_TRAFFIC, MAJOR_EVENT, OTHER and UNKNOWN all reach the default
     * pin_overige.
     */
    public final int getImage() {
        switch (this) {
            case ROADWORKS:
                return R.drawable.pin_wegwerkzaamheden;
            case ACCIDENT:
                return R.drawable.pin_ongeval;
            case STATIONARY_VEHICLE:
                return R.drawable.pin_stilstaand_voertuig;
            case OBSTACLE:
                return R.drawable.pin_object_op_weg;
            case TRAFFIC:
                return R.drawable.pin_file;
            case REINDEER_ON_THE_ROAD:
            case REINDEER_NEAR_THE_ROAD:
                return R.drawable.pin_wild_animals_on_road;
            case ELKS_ON_THE_ROAD:
                return R.drawable.pin_elks_on_road;
            case SLIPPERY_ROAD:
                return R.drawable.pin_slipgevaar;
            case ROAD_CLOSURE:
                return R.drawable.pin_lane_closed;
            case BRIDGE_OPEN:
                return R.drawable.pin_brug_opening;
            case WILD_ANIMALS_ON_THE_ROAD:
                return R.drawable.pin_wild_animals_on_road;
            case BUMPY_ROAD:
                return R.drawable.pin_slecht_wegdek;
            case ANIMAL_ON_ROAD:
                return R.drawable.pin_animal;
            case POOR_VISIBILITY:
                return R.drawable.pin_weather_poor_visibility;
            case SNOW_ON_THE_ROAD:
            case ICE_ON_THE_ROAD:
                return R.drawable.pin_weather_snow;
            case HEAVY_WIND:
                return R.drawable.pin_weather_wind;
            case INFORMATIVE:
                return R.drawable.ic_pin_important_message;
            case OTHER:
            default:
                return R.drawable.pin_overige;
        }
    }

    /**
     * Returns the text to speak for this type; the flag is true when the text is the incident's own cause.
     */
    public final Pair<String, Boolean> getTTSString(Context context, Incident incident) {
        // Strings are read from a locale-wrapped context taken from the navigation service, so the
        // spoken language follows that service's locale and may differ from the context passed in.
        Context ttsContext = AppConfig.getInstance().getNavigationService().wrapWithLocale(context);
        switch (this) {
            case ROADWORKS:
                return new Pair<>(ttsContext.getString(R.string.report_roadworks_singleline), false);
            case ACCIDENT:
                return new Pair<>(ttsContext.getString(R.string.report_accident), false);
            case STATIONARY_VEHICLE:
                return new Pair<>(ttsContext.getString(R.string.report_stationary), false);
            case OBSTACLE:
                return new Pair<>(ttsContext.getString(R.string.report_obstacle), false);
            // Spoken text for TRAFFIC uses report_traffic, while the display methods use
            // common_delay for this type.
            case TRAFFIC:
                return new Pair<>(ttsContext.getString(R.string.report_traffic), false);
            case SLIPPERY_ROAD:
                return new Pair<>(ttsContext.getString(R.string.report_slippery_road), false);
            case ROAD_CLOSURE:
                return new Pair<>(ttsContext.getString(R.string.wegafsluiting), false);
            case BRIDGE_OPEN:
                return new Pair<>(ttsContext.getString(R.string.cits_bridge_open), false);
            case BUMPY_ROAD:
                return new Pair<>(ttsContext.getString(R.string.report_bumpy_road), false);
            // Uses a separate alert string for speech, not the slowing_down_traffic label used for
            // display.
            case SLOWING_DOWN_TRAFFIC:
                return new Pair<>(ttsContext.getString(R.string.slowing_down_traffic_alert), false);
            case ANIMAL_ON_ROAD:
                return new Pair<>(ttsContext.getString(R.string.report_animal_on_road), false);
            case REINDEER_ON_THE_ROAD:
                return new Pair<>(ttsContext.getString(R.string.report_reindeer_on_road), false);
            case ELKS_ON_THE_ROAD:
                return new Pair<>(ttsContext.getString(R.string.report_elks_on_road), false);
            case REINDEER_NEAR_THE_ROAD:
                return new Pair<>(ttsContext.getString(R.string.report_reindeer_near_road), false);
            case WILD_ANIMALS_ON_THE_ROAD:
                return new Pair<>(ttsContext.getString(R.string.report_wild_animals_on_road), false);
            case POOR_VISIBILITY:
                return new Pair<>(ttsContext.getString(R.string.report_weather_poor_visibility), false);
            case SNOW_ON_THE_ROAD:
                return new Pair<>(ttsContext.getString(R.string.report_weather_snow), false);
            case HEAVY_WIND:
                return new Pair<>(ttsContext.getString(R.string.report_weather_heavy_wind), false);
            case ICE_ON_THE_ROAD:
                return new Pair<>(ttsContext.getString(R.string.report_ice_on_the_road), false);
            // These two types have no fixed phrase, so the incident's own cause is spoken and the
            // flag is true. This is the only branch that reads the incident argument; the other
            // branches never touch it.
            case OTHER:
            case MAJOR_EVENT:
                return new Pair<>(incident.getCause(ttsContext, true), true);
            // Reached by INFORMATIVE, HEAVY_TRAFFIC and UNKNOWN, so INFORMATIVE is spoken as the
            // generic incident text even though it is displayed as an important message.
            default:
                return new Pair<>(ttsContext.getString(R.string.common_incident), false);
        }
    }

    /**
     * Static entry point for code lookup. Any integer is accepted: null and 0 give OTHER, and
     * unmatched values give UNKNOWN.
     */
    public static final IncidentType fromIncidentCode(Integer code) {
        return Companion.fromIncidentCode$fmcore_release(code);
    }

    /**
     * Static form of the mute filter; true only for ROADWORKS and BUMPY_ROAD.
     */
    public static final boolean canIncidentTypeBeMuted(IncidentType incidentType) {
        return Companion.canIncidentTypeBeMuted(incidentType);
    }

    /**
     * Static form of the Citrusmeister filter; true only for the six types listed in the
     * Companion.
     */
    public static final boolean isIncidentTypeAllowedForCitrusmeister(IncidentType incidentType) {
        return Companion.isIncidentTypeAllowedForCitrusmeister(incidentType);
    }

    static {
        // Runs after all enum constants exist. Before this point Companion is null, so calling any
        // of the static delegates above from a constant's constructor would throw.
        Companion = new Companion((DefaultConstructorMarker) null);
    }
}
