package nl.talririx.fmcore.models.eventbuses;

/** Command for the sound player. Declaration order is used: 0 start, 1 pause, 2 stop. */
public enum MediaPlayerAction {
    START,
    PAUSE,
    STOP
}
