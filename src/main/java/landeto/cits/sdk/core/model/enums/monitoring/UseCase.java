package landeto.cits.sdk.core.model.enums.monitoring;

/**
 * The monitoring use cases that the app reports to the C-ITS server: the use-case id and, for
 * incidents, the subcategory.
 */
public enum UseCase {
    TRAFFIC_JAM(1, null),
    END_OF_TRAFFIC_JAM(2, null),
    MAX_SPEED_STATIC(3, null),
    EMERGENCY_VEHICLE_FIRE(4, 1),
    EMERGENCY_VEHICLE_AMBULANCE(4, 2),
    EMERGENCY_VEHICLE_POLICE(4, 3),
    EMERGENCY_VEHICLE_ROAD_ASSIST(4, 4),
    BRIDGE_OPEN(5, null),
    IMPACT_ATTENUATOR(6, null),
    INCIDENT_ACCIDENT(7, 1),
    INCIDENT_ANIMAL(7, 2),
    INCIDENT_BUMPY_ROAD(7, 3),
    INCIDENT_EVENT(7, 4),
    INCIDENT_OBSTACLE(7, 5),
    INCIDENT_OTHER(7, 6),
    INCIDENT_ROADWORKS(7, 7),
    INCIDENT_ROAD_CLOSURE(7, 8),
    INCIDENT_SLIPPERY_ROAD(7, 9),
    INCIDENT_STATIONARY_VEHICLE(7, 10),
    PARKING_DETAILS(8, null),
    PARKING_CHANGED_DESTINATION(9, null);

    private final int usecaseId;
    private final Integer subcategory;

    UseCase(int usecaseId, Integer subcategory) {
        this.usecaseId = usecaseId;
        this.subcategory = subcategory;
    }

    public int getUsecaseId() {
        return usecaseId;
    }

    public Integer getSubcategory() {
        return subcategory;
    }
}
