package recording

import android.media.AudioRecord
import app.talk.state.ChatController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlin.coroutines.Continuation

/**
 * The coroutine the chat's audio recorder runs while it records (app.session2.ActionRunner kind 3
 * launches it in MainScope as its block): kind 1 reads the recorder's PCM, half its buffer size in 16-bit
 * samples every 50 ms, until [ChatController.AudioRecorder.isRecording] goes false, so the
 * AudioRecord's buffer never overruns. [completion] is the compiled form's continuation slot.
 */
class AudioCaptureObserver(
    private val recorder: ChatController.AudioRecorder,
    private val completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            1 -> {
                val buffer = ShortArray(maxOf(1, recorder.bufferSize / 2))
                while (recorder.isRecording) {
                    (recorder.audioRecord as AudioRecord?)?.read(buffer, 0, buffer.size)
                    delay(50)
                }
            }
            else -> Unit
        }
    }
}
