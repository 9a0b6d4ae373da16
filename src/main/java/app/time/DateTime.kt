package app.time

/** A point in time (epoch milliseconds) as sortable items carry it; COMPARATOR puts earlier first, missing ones first of all. */
class DateTime(val millis: Long) {
    companion object {
        @JvmField
        val COMPARATOR: Comparator<DateTime?> = nullsFirst(compareBy { it.millis })
    }
}
