package app.ui.compose2

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.ui.Modifier
import app.talk.TalkUiState
import app.talk.messageItem

/**
 * A lazy list's content picked by [kind]; the sources build kind 9 only (app.talk.RoomListContent's
 * room sheet): the messages the room's message search found in [ui], one row each.
 */
class ValueCallback2(@JvmField val kind: Int, private val ui: TalkUiState) : (Any?) -> Any? {
    override fun invoke(scope: Any?): Any? {
        (scope as LazyListScope).items(ui.messageSearchResults) { messageItem(it, {}, Modifier) }
        return Unit
    }
}
