package i4

import androidx.compose.ui.platform.InfiniteAnimationPolicy

/** InfiniteAnimationPolicy (Compose UI): s its coroutine context key. */
object v1_2 {
    @JvmField
    val s = InfiniteAnimationPolicy.Key
}
