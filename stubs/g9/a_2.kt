package g9

/** media3's CuesWithTiming (not served): cues shown from a start time for a duration, in microseconds. */
class a_2(@JvmField val startTimeUs: Long, @JvmField val durationUs: Long, @JvmField val cues: List<Any?>)
