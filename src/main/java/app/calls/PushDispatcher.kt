package app.calls

import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * Push messages the app has received, for the screens that react to them. Nothing is replayed;
 * the buffer lets tryEmit succeed while a collector is busy.
 */
object PushDispatcher {
    val events = MutableSharedFlow<PushPayload>(extraBufferCapacity = 64)
}
