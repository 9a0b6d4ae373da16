package video

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.call.ChatItem
import org.webrtc.EglBase

/**
 * The call's participants, two to a row, each a tile with its name; a tap on a tile hands the
 * participant to onSelect, a tap beside the tiles runs onDismiss. No media engine here, so the
 * tiles show no video.
 */
object ParticipantGrid {
    @JvmStatic
    fun show(
        modifier: Modifier?,
        eglBase: EglBase,
        participants: List<*>,
        isVoiceOnly: Boolean,
        onDismiss: dm.Action,
        onSelect: (Any?) -> Any?,
        composer: Composer,
        changed: Int,
    ) {
        val body: @Composable () -> Unit = {
            Grid(modifier ?: Modifier, participants.filterIsInstance<ChatItem>(), isVoiceOnly, onDismiss, onSelect)
        }
        @Suppress("UNCHECKED_CAST")
        (body as Function2<Composer, Int, Unit>).invoke(composer, 1)
    }

    @Composable
    private fun Grid(
        modifier: Modifier,
        participants: List<ChatItem>,
        isVoiceOnly: Boolean,
        onDismiss: dm.Action,
        onSelect: (Any?) -> Any?,
    ) {
        Column(
            modifier.fillMaxSize().background(Color(0xFF202124)).clickable { onDismiss.invoke() }.padding(8.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            for (row in participants.chunked(2)) {
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    for (participant in row) {
                        Box(
                            Modifier.weight(1f).background(if (isVoiceOnly) Color(0xFF3C4043) else Color(0xFF1A73E8))
                                .clickable { onSelect.invoke(participant) }.padding(24.dp),
                            contentAlignment = Alignment.Center,
                        ) {
                            Text(participant.name, color = Color.White)
                        }
                    }
                }
            }
        }
    }
}
