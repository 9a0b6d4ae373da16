package g9

/** media3's CuesWithTiming (the code passes its arguments in another order): cues shown from a start time for a duration, in microseconds. */
class a_2(@JvmField val startTimeUs: Long, @JvmField val durationUs: Long, @JvmField val cues: List<Any?>)
