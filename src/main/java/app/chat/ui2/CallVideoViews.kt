package app.chat.ui2

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.call.ChatItem
import app.pointer.VideoStreamRender
import org.webrtc.EglBase
import runtime.composeWith

/** A call participant's tile, for compiled callers (the participant grid's items). */
object CallVideoViews {
    /**
     * [item]'s video (when it has some and the call is not [voiceOnly]) under its name; a tap hands
     * the item to [onClick].
     */
    @JvmStatic
    fun ParticipantVideo(item: ChatItem, eglBase: EglBase, modifier: Modifier, voiceOnly: Boolean, onClick: dm.c_2, composer: Composer, changed: Int) =
        composeWith(composer) {
            Box(modifier.background(Color(0xFF3C4043)).clickable { onClick.invoke(item) }) {
                val stream = item.stream
                if (!voiceOnly && item.hasVideo && stream != null) {
                    VideoStreamRender(stream, eglBase) { onClick.invoke(item) }
                }
                Text(item.name, Modifier.align(Alignment.BottomStart).padding(8.dp), color = Color.White)
            }
        }
}
