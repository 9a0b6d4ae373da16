package app.ui4

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.IconButton
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import chatmodel.ChatItem
import ru.pelrotra.talk.models.domain.ConversationModel
import runtime.composeWith
import theme.ChatSettingsHolder

/** The chat screen's pieces that compiled callers reach. */
object ChatScreen {
    /**
     * The bar over the chat that shows the room's pinned [message] (ComposeLambdaDispatcher kind 1, with
     * ChatActivity's references): a tap on it calls [onScrollTo] with its id; its menu, drawn with
     * PinnedMessageActionsLambda's items, goes to it, hides it for this account ([onHide]) or unpins it
     * ([onUnpin]). [chatSettings] and [conversation] are the chat's theming and room.
     */
    @Suppress("UNUSED_PARAMETER")
    fun PinnedMessageBar(
        message: ChatItem, chatSettings: ChatSettingsHolder, conversation: ConversationModel?,
        onScrollTo: dm.c_2, onHide: dm.c_2, onUnpin: dm.c_2, composer: Composer, changed: Int,
    ) = composeWith(composer) { Bar(message, onScrollTo, onHide, onUnpin) }

    @Suppress("UNCHECKED_CAST")
    @Composable
    private fun Bar(message: ChatItem, onScrollTo: dm.c_2, onHide: dm.c_2, onUnpin: dm.c_2) {
        val menuShown = remember { mutableStateOf(false) }
        val color = LocalContentColor.current.value.toLong()
        // PinnedMessageActionsLambda draws each item's label (or the options icon) in the bar's content colour.
        val label: @Composable (Int) -> Unit = { kind ->
            (PinnedMessageActionsLambda(color, kind) as (Composer, Int) -> Any?)(currentComposer, 0)
        }
        Surface(tonalElevation = 2.dp, modifier = Modifier.fillMaxWidth()) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Column(
                    modifier = Modifier.weight(1f).clickable { onScrollTo(message.id.toString()) }
                        .padding(horizontal = 16.dp, vertical = 8.dp)
                ) {
                    Text(message.actorDisplayName.orEmpty(), maxLines = 1)
                    Text(message.text.orEmpty(), maxLines = 1, overflow = TextOverflow.Ellipsis)
                }
                Box {
                    IconButton(onClick = { menuShown.value = true }) { label(2) }
                    DropdownMenu(expanded = menuShown.value, onDismissRequest = { menuShown.value = false }) {
                        DropdownMenuItem(text = { label(3) }, onClick = {
                            menuShown.value = false
                            onScrollTo(message.id.toString())
                        })
                        DropdownMenuItem(text = { label(0) }, onClick = {
                            menuShown.value = false
                            onHide(message)
                        })
                        DropdownMenuItem(text = { label(1) }, onClick = {
                            menuShown.value = false
                            onUnpin(message)
                        })
                    }
                }
            }
        }
    }
}
