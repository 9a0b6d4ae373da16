package a4

/**
 * A compiled Compose UI lambda class under its R8 name: each instance is one lambda, picked by kind, over
 * one captured value; a = invoke. Kinds are written as their callers come into the build (SharedHelpers
 * only names the type; kind 7, SuspendTask's snapshot block, and kind 9, SwitchingSuspendLambda's flow
 * collector, belong to files still out).
 */
class b_2(@JvmField val kind: Int, @JvmField val captured: Any?) : Function0<Any?> {
    fun a(): Any? = when (kind) {
        else -> throw UnsupportedOperationException("a4.b_2 kind $kind has no body yet")
    }

    override fun invoke(): Any? = a()
}
