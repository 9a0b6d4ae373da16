package cu

/** Small library lambdas merged by kind under one R8 name. Kind 4: callbackFlow's awaitClose block, running the captured unregister action. */
class d_2(private val kind: Int, private val target: Any?) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        4 -> (target as dm.a_2).a()
        else -> throw IllegalStateException("kind $kind is not written")
    }
}
