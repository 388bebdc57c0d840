package app.model.enums;

/**
 * The alert sounds the app plays; settings store a sound by its {@link #fileName}.
 */
public enum AlertSound {
    SUBTLE_BEEP("subtle_beep.mp3"),
    MULTI_TONE("multi_tone.mp3"),
    FLIRT("flirt.mp3"),
    START12("start12.mp3"),
    AMBULANCE("ambulance.mp3"),
    STILSTAAND_VOERTUIG("stilstaand_voertuig.mp3"),
    TRAJECT_START("traject_start.mp3"),
    TRAJECT_EINDE("traject_einde.mp3"),
    SILENCE_250MS("silence_250ms.mp3");

    public final String fileName;

    AlertSound(String fileName) {
        this.fileName = fileName;
    }

    public String getFileName() {
        return fileName;
    }
}
