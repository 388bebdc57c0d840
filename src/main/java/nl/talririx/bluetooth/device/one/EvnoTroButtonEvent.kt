package nl.talririx.bluetooth.device.one

/**
 * A button event of the paired device: the low nibble of the notified byte is the event
 * (1 = pressed, 2 = released), the high nibble the button (0 = positive, 1 = negative).
 */
data class EvnoTroButtonEvent(
    val dataEvents: Byte,
    val buttonIndex: Byte,
    val unixTimeStampMiliSecond: Long
) {
    val isPressed: Boolean
        get() = dataEvents.toInt() == EVENT_PRESSED

    val isPositive: Boolean
        get() = buttonIndex.toInt() == BUTTON_POSITIVE

    /** A press of one of the two rating buttons. */
    val isRatingPress: Boolean
        get() = isPressed && (buttonIndex.toInt() == BUTTON_POSITIVE || buttonIndex.toInt() == BUTTON_NEGATIVE)

    companion object {
        const val EVENT_PRESSED = 1
        const val BUTTON_POSITIVE = 0
        const val BUTTON_NEGATIVE = 1
    }
}
