package app.talk.state

import android.media.AudioRecord
import androidx.lifecycle.n1_2
import androidx.lifecycle.q0
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

/**
 * The chat screen's message-input view model: the typed text ([inputText], [inputChanged]), the
 * single-message fetch and the send (app.talk.state.MessageCollector reports them to
 * [getMessageViewState] and [sendMessageViewState]), the mic-input recorder (app.session2.ActionRunner
 * kind 3) and the voice-message [session] / [sender] (ChatStateProvider).
 */
class ChatController(
    /** The chat repository (repository.ChatRepositoryImpl: TalkSuspendAction kind 0 fetches a single message through it). */
    @JvmField val chatRepository: Any,
    private val chatApi: ChatApi,
    /** The voice-message recording session. */
    val session: Session,
    /** Sends the recorded voice message. */
    val sender: Sender,
) : n1_2() {
    @JvmField val getMessageViewState = q0<Any>()

    @JvmField val sendMessageViewState = q0<Any>()

    /** True once the typed text changed since the draft was last saved. */
    @JvmField val inputChanged = q0(false)

    /** True while a voice-message action is running. */
    @JvmField val busyState = q0(false)

    private val text = InputText()

    private val recorder = AudioRecorder()

    fun api(): ChatApi = chatApi

    fun inputText(): InputText = text

    fun audioRecorder(): AudioRecorder = recorder

    override fun onCleared() {
        val record = recorder.audioRecord as AudioRecord?
        if (record != null) {
            if (recorder.isRecording) record.stop()
            record.release()
            recorder.audioRecord = null
            recorder.isRecording = false
        }
    }

    /** The chat server's requests this screen makes. */
    interface ChatApi {
        /**
         * Sends [message] (replying to message [replyTo], 0 for none; [silent] without
         * notifications) under [referenceId]; emits the sent messages.ChatMessage, or a failure.
         */
        fun changeTag(message: String?, replyTo: Int, silent: Boolean, referenceId: String?): Flow<Result<Any?>>
    }

    /** A voice-message recording: [stop] ends it, setActive(false) pauses it. */
    interface Session {
        fun stop()

        fun setActive(active: Boolean)
    }

    /** Sends what the session recorded. */
    interface Sender {
        fun send()
    }

    /** The text in the message field; [f] replaces it. */
    class InputText : q0<String>("") {
        fun f(text: String) = k(text)
    }

    /**
     * The mic-input recorder (8 kHz mono 16-bit PCM, read by recording.AudioCaptureObserver in
     * [scope]); [audioRecord] is built on first start.
     */
    class AudioRecorder {
        var audioRecord: Any? = null

        val bufferSize: Int = AudioRecord.getMinBufferSize(8000, 16, 2)

        var isRecording: Boolean = false

        var scope: CoroutineScope? = null
    }

    companion object {
        @JvmField val TAG: String = ChatController::class.java.simpleName
    }
}
