// Stand-in: kotlinx.coroutines' internal SafeCollector, not reachable from its public API; written from its caller in
// app.compose.content.Message2 (kind 10, its context check): X is the collect context, s(key) its element for key.
package tm

import kotlin.coroutines.CoroutineContext

class s_2(@JvmField val X: Context) {
    class Context(@JvmField val context: CoroutineContext) {
        fun s(key: CoroutineContext.Key<*>): CoroutineContext.Element? = context[key]
    }
}
