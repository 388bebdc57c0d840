package nl.talririx.models.data.alerts;

import nl.talririx.models.enums.AlertPriority;
import nl.talririx.models.enums.InformationType;

/**
 * One start-up information popup: its priority, kind and message (none for the route suggestion).
 */
public final class InformationItem {
    public final AlertPriority priority;
    public final InformationType type;
    public final String message;

    public InformationItem(AlertPriority priority, InformationType type, String message) {
        this.priority = priority;
        this.type = type;
        this.message = message;
    }

    /** The form with a default message: bit 4 of the mask leaves the message out. */
    public InformationItem(AlertPriority priority, InformationType type, String message, int mask, Object marker) {
        this(priority, type, (mask & 4) != 0 ? null : message);
    }

    public AlertPriority getPriority() {
        return priority;
    }

    public InformationType getType() {
        return type;
    }

    public String getMessage() {
        return message;
    }
}
