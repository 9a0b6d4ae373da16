// Stand-in: a Compose foundation lazy layout's internal measured item, not reachable from its public API; written
// from its caller in app.calendar.ActionLambda (kind 18): e its measured sizes, if any.
package u1

class x0_2(@JvmField var e: Sizes?) {
    /** The measured sizes: a() how many, b(index) one size packed as two 32-bit values. */
    interface Sizes {
        fun a(): Int

        fun b(index: Int): Long
    }
}
