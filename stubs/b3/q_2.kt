// Stand-in: Compose runtime's private RememberEventDispatcher (the composition's remember manager), not reachable
// from its public API; written from its callers in app/compose/content/Message2.kt and app/talk/ComposeLambdaDispatcher.kt.
package b3

/** f0 the values leaving the composition, i0 the releasing set (made by its first caller), e(holder) forgets a holder. */
class q_2 {
    @JvmField val f0: v2.b_2<Any?> = v2.b_2(arrayOfNulls(16))

    @JvmField var i0: Any? = null

    fun e(holder: Any?) {
        f0.b(holder)
    }
}
