package app.player

import android.media.MediaPlayer
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * Plays queued voice messages one after another (ChatActionInvoker kind 17 starts or resumes,
 * PlaybackCompletionListener moves to the next entry). Progress is published every 150 ms by
 * SeekbarUpdater on percentFlow and, per message, on saver.
 */
class AudioPlayer {
    /** Entries still to play: the file path and the message's progress. */
    val queue: MutableList<Pair<String, VoiceMessageProgress>> = ArrayList()

    val uiState = MutableStateFlow(PlaybackState.STOPPED)

    /** The same flow as uiState. */
    val stateFlow: MutableStateFlow<PlaybackState>
        get() = uiState

    val percentFlow = MutableSharedFlow<Int>(extraBufferCapacity = 16)

    val saver = MutableSharedFlow<VoiceMessageProgress>(extraBufferCapacity = 16)

    val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    /** The progress-tracking job of the message playing now. */
    val progress = AtomicReference<Job?>(null)

    var mediaPlayer: MediaPlayer? = null

    /** Path of the message playing now. */
    var currentSource: String? = null

    /** The same value as currentSource. */
    var lastSource: String?
        get() = currentSource
        set(value) {
            currentSource = value
        }

    /** Progress of the message playing now. */
    var currentLabel: VoiceMessageProgress? = null

    /** The same value as currentLabel. */
    var currentItem: VoiceMessageProgress?
        get() = currentLabel
        set(value) {
            currentLabel = value
        }

    var playing = false

    /** True while a message is prepared and being tracked. */
    var active = false

    /** Length and position of the message playing now, in milliseconds. */
    var duration = 0
    var position = 0

    /** Starts a prepared player and tracks its progress. */
    fun handlePrepared(player: MediaPlayer) {
        duration = player.duration
        player.start()
        playing = true
        active = true
        uiState.value = PlaybackState.PLAYING
        progress.getAndSet(scope.launch { trackProgress() })?.cancel()
    }

    suspend fun trackProgress() {
        SeekbarUpdater(this).run()
    }

    /** Suspends until the next progress update of a message is published. */
    suspend fun awaitNextUpdate() {
        saver.first()
    }

    /** Pauses playback; the next start resumes the same message. */
    fun stop() {
        progress.getAndSet(null)?.cancel()
        mediaPlayer?.takeIf { it.isPlaying }?.pause()
        playing = false
        currentItem?.playing = false
        uiState.value = PlaybackState.STOPPED
    }
}
