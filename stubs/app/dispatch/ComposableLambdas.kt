package app.dispatch

import androidx.compose.runtime.Composer

/** Compose runtime helpers under a readable name: rememberComposableLambda, the current thread id and the empty ThreadMap. */
object ComposableLambdas {
    @JvmStatic
    fun composableLambda(key: Int, block: Any, composer: Composer): b3.j_2 = b3.k.c(key, block, composer)

    @JvmStatic
    fun remember(key: Int, block: Any, composer: Composer): b3.j_2 = b3.k.c(key, block, composer)

    @JvmStatic
    fun currentThreadId(): Long = Thread.currentThread().id

    /** Compose's empty ThreadMap, where a SnapshotThreadLocal starts. */
    @JvmField
    val EMPTY_MAP: snapshots.ThreadMap = snapshots.ThreadMap.EMPTY
}
