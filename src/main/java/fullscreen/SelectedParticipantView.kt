package fullscreen

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import callbacks.Action
import org.webrtc.EglBase
import ru.pelrotra.talk.models.json.participants.Participant
import video.ParticipantGrid

/** One participant full screen, with a button that closes the view (onClose). No video here. */
object SelectedParticipantView {
    @JvmStatic
    fun show(participant: Participant, eglBase: EglBase, modifier: Modifier?, onClose: Action, composer: Composer, changed: Int) {
        val body: @Composable () -> Unit = { Selected(participant, modifier ?: Modifier, onClose) }
        @Suppress("UNCHECKED_CAST")
        (body as Function2<Composer, Int, Unit>).invoke(composer, 1)
    }

    @Composable
    private fun Selected(participant: Participant, modifier: Modifier, onClose: Action) {
        Box(modifier.fillMaxSize().background(Color(0xFF202124))) {
            Text(ParticipantGrid.participantName(participant), Modifier.align(Alignment.Center), color = Color.White)
            TextButton(onClick = { onClose.run() }, modifier = Modifier.align(Alignment.TopEnd).padding(8.dp)) {
                Text("Закрыть", color = Color.White)
            }
        }
    }
}
