package app.model.enums;

/**
 * The alert sounds the app plays; settings store a sound by its {@link #fileName}.
 */
public enum AlertSound {
    SUBTLE_BEEP("subtle_beep"),
    MULTI_TONE("multi_tone"),
    FLIRT("flirt"),
    START12("start12"),
    AMBULANCE("ambulance"),
    STILSTAAND_VOERTUIG("stilstaand_voertuig"),
    TRAJECT_START("traject_start"),
    TRAJECT_EINDE("traject_einde"),
    SILENCE_250MS("silence_250ms");

    public final String fileName;

    AlertSound(String fileName) {
        this.fileName = fileName;
    }

    public String getFileName() {
        return fileName;
    }
}
