package app.dispatch

import androidx.compose.runtime.Composer

/** Compose runtime helpers under a readable name: rememberComposableLambda and the current thread id. */
object ComposableLambdas {
    @JvmStatic
    fun composableLambda(key: Int, block: Any, composer: Composer): b3.j_2 = b3.k.c(key, block, composer)

    @JvmStatic
    fun remember(key: Int, block: Any, composer: Composer): b3.j_2 = b3.k.c(key, block, composer)

    @JvmStatic
    fun currentThreadId(): Long = Thread.currentThread().id
}
