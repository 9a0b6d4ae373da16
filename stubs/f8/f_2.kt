package f8

import android.content.Context

/** media3 DefaultBandwidthMeter's network-type listener under its R8 name; a is the meter. */
class f_2(@JvmField val a: Meter) {
    /**
     * The meter's state (a stand-in): n the network type, e whether a type
     * change resets it, o the country, a the context, l the bitrate estimate, g the stream count, h the
     * sample start, i the sample bytes, k the elapsed time, j the total bytes, f the sliding percentile;
     * a(type) is the initial estimate for a type, b(elapsedMs, bytes, bitrate) reports a sample.
     */
    abstract class Meter(@JvmField val a: Context?) {
        @JvmField var n = 0
        @JvmField var e = false
        @JvmField var o: String? = null
        @JvmField var l = 0L
        @JvmField var g = 0
        @JvmField var h = 0L
        @JvmField var i = 0L
        @JvmField var k = 0L
        @JvmField var j = 0L
        @JvmField val f = Percentile()
        abstract fun a(networkType: Int): Long
        abstract fun b(elapsedMs: Int, bytes: Long, bitrate: Long)
    }

    /** media3 SlidingPercentile: a the samples, c the sort order, d the next index, e the total weight. */
    class Percentile {
        @JvmField val a = ArrayList<Any>()
        @JvmField var c = -1
        @JvmField var d = 0
        @JvmField var e = 0
    }
}
