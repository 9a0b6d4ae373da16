package app.dispatch

import androidx.compose.runtime.internal.ComposableLambda

/** Compose runtime ComposableLambdaImpl under its R8 name (as b3.j_2); b(p1, composer, changed) is invoke (from b3.j_2). */
open class j_2 internal constructor(delegate: ComposableLambda) : b3.j_2(delegate) {
    constructor(block: Any, tracked: Boolean, key: Int) :
        this(androidx.compose.runtime.internal.composableLambdaInstance(key, tracked, block))
}
