/*
 * Draws one chat message for a conversation. Content runs MessageRow inside the caller's composer
 * and passes the caller's changed flags through unchanged. MessageRow stacks the message bubble
 * over a row of reaction chips. It handles no interaction itself: a tap, a long press and a chip
 * click are each passed on through one of the three ValueCallback2 callbacks.
 */
package app.ui4

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AssistChip
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.chat.ChatItem
import app.functions.ValueCallback2
import app.settings.ChatSettings
import ru.pelrotra.talk.models.domain.ConversationModel

/** A chat message row of a conversation: its bubble with the text and the reactions under it. */
object ConversationRow {
    /**
     * Compiled form (ComposeSwitchLambda kind 0): a tap hands the item to onClick, a long press to
     * onLongClick, a reaction chip its emoji to onReaction.
     */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun Content(
        item: ChatItem, settings: ChatSettings, conversation: ConversationModel, onClick: ValueCallback2,
        onReaction: ValueCallback2, onLongClick: ValueCallback2, composer: Composer, changed: Int
    ) = (@Composable { MessageRow(item, settings, onClick, onReaction, onLongClick) } as (Composer, Int) -> Unit)(composer, changed)

    @OptIn(ExperimentalFoundationApi::class)
    @Composable
    private fun MessageRow(item: ChatItem, settings: ChatSettings, onClick: ValueCallback2, onReaction: ValueCallback2, onLongClick: ValueCallback2) {
        // getMessageBubbleColor returns a colour int, which Color(Int) reads as ARGB; the false
        // flag picks one of its two cases, and the Context comes from the current composition.
        val bubble = Color(settings.getMessageBubbleColor(LocalContext.current, false))
        Column(Modifier.fillMaxWidth().padding(horizontal = 8.dp, vertical = 4.dp)) {
            // combinedClickable tells a tap apart from a long press on the same bubble, so each
            // gives the same item to a different callback; this API is why MessageRow opts in to
            // the experimental foundation API.
            Surface(
                color = bubble,
                modifier = Modifier.combinedClickable(onLongClick = { onLongClick.invoke(item) }, onClick = { onClick.invoke(item) })
            ) {
                Text(item.text, Modifier.padding(horizontal = 12.dp, vertical = 8.dp))
            }
            Row(horizontalArrangement = Arrangement.spacedBy(4.dp)) {
                // A null reactions value gives no chips, so the row stays empty. Each entry splits
                // into emoji and count, so a reaction counted 3 shows a chip labelled "👍 3". A
                // chip click passes only the emoji, not the count or the item.
                item.reactions.orEmpty().forEach { (emoji, count) ->
                    AssistChip(onClick = { onReaction.invoke(emoji) }, label = { Text("$emoji $count") })
                }
            }
        }
    }
}
