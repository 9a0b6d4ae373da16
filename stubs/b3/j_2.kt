package b3

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

/** Compose runtime ComposableLambdaImpl(key, tracked, block) under its R8 name: (block, tracked, key). */
open class j_2 internal constructor(delegate: ComposableLambda) : ComposableLambda by delegate {
    constructor(block: Any, tracked: Boolean, key: Int) : this(composableLambdaInstance(key, tracked, block))

    /** invoke(p1, composer, changed): the content with one argument (a scope). */
    fun b(p1: Any?, composer: androidx.compose.runtime.Composer, changed: Int): Any? = invoke(p1, composer, changed)

    /** invoke(p1, p2, composer, changed): the content with two arguments. */
    fun e(p1: Any?, p2: Any?, composer: androidx.compose.runtime.Composer, changed: Int): Any? = invoke(p1, p2, composer, changed)
}
