package j2

/** Small Compose lambdas merged by kind under one R8 name. Kind 1: the captured state's current value (read in a snapshot flow). */
class h0_2(private val captured: Any?, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        1 -> (captured as androidx.compose.runtime.State<*>).value
        else -> throw IllegalStateException("kind $kind is not written")
    }
}
