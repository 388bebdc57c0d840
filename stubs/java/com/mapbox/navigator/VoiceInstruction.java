// Stand-in for the native navigator's spoken instruction (mapbox-navigation-native, not served and native code).
package com.mapbox.navigator;

public class VoiceInstruction {
    private final String announcement;
    private final String ssmlAnnouncement;

    public VoiceInstruction(String announcement, String ssmlAnnouncement) {
        this.announcement = announcement;
        this.ssmlAnnouncement = ssmlAnnouncement;
    }

    public String getAnnouncement() {
        return announcement;
    }

    public String getSsmlAnnouncement() {
        return ssmlAnnouncement;
    }
}
