package c8

/** media3 MediaPeriodId under its R8 name: a the period uid, b the ad group index, c the ad index in the group, e the next ad group index. */
data class b0_2(@JvmField val a: Any, @JvmField val b: Int, @JvmField val c: Int, @JvmField val e: Int)
