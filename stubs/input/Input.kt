package input

import androidx.compose.ui.platform.InfiniteAnimationPolicy
import kotlin.coroutines.CoroutineContext

/** Compose UI's InfiniteAnimationPolicy: Key finds it in a coroutine context. */
object AnimationPolicy {
    @JvmField
    val Key: CoroutineContext.Key<InfiniteAnimationPolicy> = InfiniteAnimationPolicy.Key
}

/** Compose UI's PointerInputScope. */
typealias PointerScope = androidx.compose.ui.input.pointer.PointerInputScope
