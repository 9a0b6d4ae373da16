package app.dispatch

import androidx.compose.runtime.Composer

/**
 * Compose runtime ComposableLambdaImpl(key, tracked, block) under a readable name: (block, tracked, key); Render is
 * invoke(composer, changed) with the two swapped.
 */
open class ComposableLambda3(block: Any, tracked: Boolean, key: Int) : b3.j_2(block, tracked, key) {
    fun Render(changed: Int, composer: Composer): Any? = invoke(composer, changed)
}
