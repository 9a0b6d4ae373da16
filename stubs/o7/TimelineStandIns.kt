// Stand-ins for media3 common types.
package o7

/** media3 Player under its R8 name. */
interface m0_2

/** Timeline.Period under its R8 name: e the position in the window (us), b(us) the ad group after a position (no ads: -1). */
class o0_2 {
    @JvmField var e: Long = 0

    fun b(positionUs: Long): Int = -1
}

/** media3 Timeline under its R8 name: p isEmpty, b(uid) a period's index, l(index) a period's uid, f(index, period, setIds) fills a period, g(uid, period) fills the period of a uid; a is EMPTY. */
abstract class q0 {
    abstract fun p(): Boolean

    abstract fun b(uid: Any?): Int

    abstract fun l(index: Int): Any

    abstract fun f(index: Int, period: o0_2, setIds: Boolean): o0_2

    fun g(uid: Any?, period: o0_2): o0_2 = f(b(uid), period, true)

    companion object {
        @JvmField val a: q0 = object : q0() {
            override fun p() = true

            override fun b(uid: Any?) = -1

            override fun l(index: Int): Any = throw IndexOutOfBoundsException()

            override fun f(index: Int, period: o0_2, setIds: Boolean): o0_2 = throw IndexOutOfBoundsException()
        }
    }
}
