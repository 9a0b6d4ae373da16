package app.menu

import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import app.schedule.LayoutConstraintsProvider
import app.selection.SelectionBounds
import app.util.MediaResource
import kotlin.coroutines.Continuation

/**
 * Foundation's gesture blocks for a context-menu payload and for text selection (stand-in): not
 * written, starting one throws (nothing builds the handler kinds that start them).
 */
class ContextMenuCoroutine private constructor(private val args: Array<Any?>) : suspend (AwaitPointerEventScope) -> Unit {
    constructor(payload: ContextMenuPayload, completion: Continuation<*>?) : this(arrayOf(payload))

    constructor(provider: LayoutConstraintsProvider, resource: MediaResource, bounds: SelectionBounds, completion: Continuation<*>?) :
        this(arrayOf(provider, resource, bounds))

    override suspend fun invoke(scope: AwaitPointerEventScope): Unit = throw IllegalStateException("ContextMenuCoroutine is not written")
}
