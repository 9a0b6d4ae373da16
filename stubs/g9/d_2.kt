package g9

/**
 * media3's Subtitle: a getNextEventTimeIndex (-1 when none), f
 * getEventTime, g getCues at a time, m getEventTimeCount.
 */
interface d_2 {
    fun a(timeUs: Long): Int

    fun f(index: Int): Long

    fun g(timeUs: Long): List<Any?>

    fun m(): Int
}
