// Stand-in: Compose ui's private InputMethodSession and the text input session it belongs to (AndroidPlatformTextInputSession.android.kt); written from its callers in ui/input/ComposeLambda.kt (cases 12-13).

package platform

import androidx.compose.runtime.collection.MutableVector
import androidx.compose.runtime.collection.mutableVectorOf
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import java.util.concurrent.atomic.AtomicReference
import node.Callback
import tasks.Handle

/** InputMethodSession(request, onAllConnectionsClosed): the lock, the disposed flag and its weak connections. */
class Scope(val request: Handle, val onAllConnectionsClosed: () -> Any?) {
    val lock = Any()
    var closed = false
    val entries: MutableVector<Callback> = mutableVectorOf()
}

/**
 * The text input session an input method session belongs to: its coroutine scope (cancelled once every connection
 * has closed) and the state reset when the input method session ends (the current session and its job).
 */
class Decoder(val scope: CoroutineScope, val state: State) {
    class State(val current: AtomicReference<Any?>, val signal: Job)
}
