package y1

/** Compose foundation's text Handle (internal there): which handle a drag or magnifier follows. */
enum class b0_2 { Cursor, SelectionStart, SelectionEnd }
