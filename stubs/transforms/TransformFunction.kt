package transforms

/** A mapping step of an RxJava chain that hands its value to the target function (the kind only tells the callers apart). */
class TransformFunction(
    @JvmField val kind: Int,
    @JvmField val target: Any,
) : rxfunctions.MapFunction {
    @Suppress("UNCHECKED_CAST")
    override fun apply(value: Any): Any? = (target as (Any?) -> Any?).invoke(value)
}
