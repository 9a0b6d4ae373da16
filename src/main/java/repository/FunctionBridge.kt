package repository

import io.reactivex.functions.Function

/** An RxJava map step that hands each value to [target], a Kotlin function (the kind only tells the callers apart). */
class FunctionBridge(@JvmField val kind: Int, @JvmField val target: Any?) : Function<Any, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun apply(value: Any): Any? = (target as (Any?) -> Any?).invoke(value)
}
