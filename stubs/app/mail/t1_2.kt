package app.mail

/** A page of log entries under its R8 name: a the entries, b the cursor of the next page (null: no further page). */
data class t1_2(@JvmField val a: List<p1_2>, @JvmField val b: Long?) {
    companion object {
        /** copy(entries, cursor) with the mask's bit 0 keeping log's own entries. */
        @JvmStatic
        fun a(log: t1_2, entries: List<p1_2>?, cursor: Long?, mask: Int): t1_2 =
            t1_2(if (mask and 1 != 0) log.a else entries!!, cursor)
    }
}
