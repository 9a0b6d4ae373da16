package r7

import android.annotation.SuppressLint
import android.media.AudioFormat
import android.media.AudioRecord
import android.media.MediaRecorder
import androidx.lifecycle.q0

/**
 * The microphone level source MicInputObserver reads: an AudioRecord of [bufferSize] bytes, read
 * while [running], its levels posted to [callState] as (level, threshold) pairs.
 */
class ExecutorHolder {
    val bufferSize: Int = AudioRecord.getMinBufferSize(
        8000, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT
    ).coerceAtLeast(2)

    val callState = q0<Pair<Float, Float>>()

    @Volatile
    var running = false

    var recorder: Any? = null

    /** Needs RECORD_AUDIO; the observer's loop runs until [stop]. */
    @SuppressLint("MissingPermission")
    fun start() {
        recorder = AudioRecord(MediaRecorder.AudioSource.MIC, 8000, AudioFormat.CHANNEL_IN_MONO,
            AudioFormat.ENCODING_PCM_16BIT, bufferSize).also { it.startRecording() }
        running = true
    }

    fun stop() {
        running = false
        (recorder as AudioRecord?)?.run { stop(); release() }
        recorder = null
    }
}
