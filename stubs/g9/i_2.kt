package g9

/** media3's SubtitleParser.OutputOptions (the library's is built by factories only): a the start time (C.TIME_UNSET for none), b whether all cues are wanted. */
class i_2(@JvmField val a: Long, @JvmField val b: Boolean)
