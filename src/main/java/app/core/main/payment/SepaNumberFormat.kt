package app.core.main.payment

/** An IBAN as it is shown and kept: capitals in groups of four, separated by spaces. */
object SepaNumberFormat {
    @JvmStatic
    fun format(iban: String): String =
        iban.replace(Regex("\\s"), "").uppercase().chunked(4).joinToString(" ")
}
