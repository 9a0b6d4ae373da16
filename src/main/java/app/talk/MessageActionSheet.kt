/*
 * Builds a vertical action sheet for one message, showing the author name, a shortened preview
 * with markdown removed, and buttons whose taps pass the message to callbacks. Edit and delete
 * appear only when canEdit is true. The composable holds no state and leaves every action,
 * including closing, to the caller's callbacks.
 */
package app.talk

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.compose2.Palette as ThemeColors
import app.ui.compose2.UiComponents

@Composable
fun MessageActionSheet(message: TalkMessage, onReply: (TalkMessage) -> Unit, canEdit: Boolean, onEdit: (TalkMessage) -> Unit, onDelete: (TalkMessage) -> Unit, onCancel: () -> Unit, onReact: (message: TalkMessage, emoji: String) -> Unit) {
    Column(modifier = Modifier.fillMaxWidth().padding(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 8.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
        Text(message.actorDisplayName, color = ThemeColors.secondary, style = p2.qa_2.a.current.n)
        // Markdown is stripped by stripMarkdown before mm.l.A0 is applied with 120.
        Text(mm.l.A0(120, stripMarkdown(message.text)), modifier = Modifier.padding(bottom = 8.dp), color = ThemeColors.highlight, style = p2.qa_2.a.current.l_2)
        // The button labels are Russian for reply, edit, delete and cancel.
        UiComponents.plainTextButton("Ответить", { onReply(message) })
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // Three fixed emoji each make a button that passes its own emoji, with the message, to
            // onReact.
            listOf("👍", "❤️", "😂").forEach { emoji ->
                UiComponents.plainTextButton(emoji, { onReact(message, emoji) })
            }
        }
        // Edit and delete are hidden together when canEdit is false; reply, reactions and cancel
        // always show.
        if (canEdit) {
            UiComponents.plainTextButton("Изменить", { onEdit(message) })
            UiComponents.plainTextButton("Удалить", { onDelete(message) })
        }
        // onCancel is passed as is, since it takes no message.
        UiComponents.plainTextButton("Отмена", onCancel)
        // Adds extra space after the last button.
        Spacer(Modifier.height(16.dp))
    }
}
