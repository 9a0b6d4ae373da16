package k1

import androidx.compose.ui.Modifier
import kotlinx.coroutines.channels.ReceiveChannel

/**
 * A Compose foundation node (internal) that waits a frame and runs t0's pending work (a k1.r1_2)
 * while it has some, then receives y0's next request. Nothing in the build makes one.
 */
abstract class f1_2 : Modifier.Node() {
    @JvmField var t0: Any? = null
    @JvmField var y0: ReceiveChannel<Any?>? = null
}
