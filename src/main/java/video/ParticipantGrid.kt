/*
 * Lays out call participants in a column of rows of two for code outside Compose. show keeps only
 * the ChatItem entries of an untyped list, wraps Grid in a lambda and runs it with the caller's
 * composer. Grid gives each tile equal weight in its row. It adapts onSelect to the dm.c_2
 * callback that CallVideoViews.ParticipantVideo takes, and makes the dark background clickable for
 * onDismiss.
 */
package video

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.call.ChatItem
import app.chat.ui2.CallVideoViews
import org.webrtc.EglBase

/**
 * The call's participants, two to a row, each drawn by CallVideoViews.ParticipantVideo (the tile the
 * first commit's ChatItemRenderer and ComposeBlockLambda call: its video unless voice only, and its
 * name); a tap on a tile hands the participant to onSelect, a tap beside the tiles runs onDismiss.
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
        // filterIsInstance drops every entry that is not a ChatItem, so a list of other types
        // gives an empty grid.
        val body: @Composable () -> Unit = {
            Grid(modifier ?: Modifier, eglBase, participants.filterIsInstance<ChatItem>(), isVoiceOnly, onDismiss, onSelect)
        }
        // The same composer bridge as in LocalVideoPreview: the lambda is run with the caller's
        // composer and a mask of 1.
        @Suppress("UNCHECKED_CAST")
        (body as Function2<Composer, Int, Unit>).invoke(composer, 1)
    }

    @Composable
    private fun Grid(
        modifier: Modifier,
        eglBase: EglBase,
        participants: List<ChatItem>,
        isVoiceOnly: Boolean,
        onDismiss: dm.Action,
        onSelect: (Any?) -> Any?,
    ) {
        // clickable comes before padding, so the padded border also dismisses.
        Column(
            modifier.fillMaxSize().background(Color(0xFF202124)).clickable { onDismiss.invoke() }.padding(8.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // A new adapter is built on each recomposition; it forwards the participant to
            // onSelect and returns onSelect's result.
            val onClick = object : dm.c_2 {
                override fun invoke(participant: Any?): Any? = onSelect.invoke(participant)
            }
            // chunked(2) gives rows of two, with a last row of one for an odd count; for example,
            // 5 participants make rows of 2, 2 and 1.
            for (row in participants.chunked(2)) {
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    for (participant in row) {
                        // weight(1f) is resolved in the Row's scope, so tiles share the row
                        // equally and a lone tile in the last row takes the full width. A changed
                        // mask of 0 passes no stability information to the callee.
                        CallVideoViews.ParticipantVideo(participant, eglBase, Modifier.weight(1f), isVoiceOnly, onClick, currentComposer, 0)
                    }
                }
            }
        }
    }
}
