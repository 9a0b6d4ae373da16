package q2

import java.time.ZoneId

/** Material 3's CalendarModelImpl (internal): b = its formatter cache; e = the UTC zone it formats in. */
abstract class w_2 : u_2() {
    @JvmField val b: MutableMap<String, Any> = LinkedHashMap()

    companion object {
        @JvmField val e: ZoneId = ZoneId.of("UTC")
    }
}
