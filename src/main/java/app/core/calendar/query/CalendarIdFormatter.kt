package app.core.calendar.query

/** Writes one linked calendar id into the `calendar_id IN (...)` list of the calendar query. */
object CalendarIdFormatter : (String) -> CharSequence {
    override fun invoke(id: String): CharSequence = id
}
