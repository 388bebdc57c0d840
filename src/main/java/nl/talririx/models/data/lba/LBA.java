package nl.talririx.models.data.lba;

import java.util.ArrayList;
import java.util.List;

import nl.talririx.models.data.lba.content.LBAContent;
import nl.talririx.models.data.lba.geometry.LBAGeometry;
import nl.talririx.models.enums.LBADisplayType;
import nl.talririx.models.enums.LBANotificationType;

/**
 * A location-based message: a card with a title, a subtitle and content, shown when the user
 * enters one of its areas (its geometry); its images (pin and logo) go by its image id. An
 * informative message is not an advertisement.
 */
public final class LBA {
    public int id;
    public String title;
    public String subtitle;
    public boolean informative;
    public String notificationTitle;
    public String bgNotificationText = "";
    public LBADisplayType displayType;
    public LBANotificationType notificationType;
    public int imageId;
    public List<LBAGeometry> geometry = new ArrayList<>();
    public LBAContent content;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public boolean getInformative() {
        return informative;
    }

    public String getNotificationTitle() {
        return notificationTitle;
    }

    public String getBgNotificationText() {
        return bgNotificationText != null ? bgNotificationText : "";
    }

    public LBADisplayType getDisplayType() {
        return displayType;
    }

    public LBANotificationType getNotificationType() {
        return notificationType;
    }

    public int getImageId() {
        return imageId;
    }

    public List<LBAGeometry> getGeometry() {
        return geometry;
    }

    public LBAContent getLbaContent() {
        return content;
    }

    public LBAContent getLBAContent() {
        return content;
    }
}
