package app.chat.ui2

import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import app.call.ChatItem
import runtime.composeWith

/** A call participant without its video, for compiled callers (app.ui4.ContentRecomposeLambda kind 1 restarts it). */
object ChatItemView {
    /** [item]'s name. */
    @JvmStatic
    fun b(item: ChatItem, composer: Composer, changed: Int) = composeWith(composer) { Text(item.name) }
}
