package app.ui3

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import support.MessageBubble
import support.SupportAttachment
import support.SupportMessageDto

/**
 * A lazy list's content picked by kind. 14: a ticket's messages, each as a message bubble (the
 * attachment with id selectedId shows as downloading; onSelect gets a tapped attachment).
 */
class ListBuilder(
    private val items: List<*>,
    private val selectedId: Long?,
    private val onSelect: dm.c_2,
    private val kind: Int,
) : dm.c_2 {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?): Any? {
        when (kind) {
            14 -> (scope as LazyListScope).items(items as List<SupportMessageDto>) { message ->
                MessageBubble(message, selectedId, onSelect as (SupportAttachment) -> Unit)
            }
            else -> throw UnsupportedOperationException("ListBuilder kind $kind is not written")
        }
        return Unit
    }
}
