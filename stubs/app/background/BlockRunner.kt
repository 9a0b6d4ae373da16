package app.background

import app.chat.pinned.PinnedAttachment
import kotlin.coroutines.Continuation

/** Stand-in for the anchored-draggable state's drag body: runs [block] on the state's drag scope with the inputs. */
class BlockRunner(
    @Suppress("UNUSED_PARAMETER") kind: Int,
    private val block: suspend (Any?, Any?) -> Any?,
    private val attachment: PinnedAttachment,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @Suppress("UNUSED_PARAMETER") flag: Boolean,
) : suspend (Any?) -> Any? {
    override suspend fun invoke(inputs: Any?): Any? = block(attachment.colors, inputs)
}
