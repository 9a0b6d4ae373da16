package utils

import android.media.MediaCodec
import android.media.MediaExtractor
import android.media.MediaFormat
import android.os.SystemClock
import android.util.Log
import java.nio.ByteOrder
import kotlin.jvm.internal.Ref
import kotlin.math.abs

/**
 * Decodes the first track of the audio file at path to 16-bit PCM and, at its end, puts one peak level
 * (0 to 1) per decoded buffer into samples; a decoder error sets samples to null. start is when the
 * decoding was asked for (SystemClock.elapsedRealtime), for the log.
 */
class WaveformDecoderCallback(
    path: String,
    private val start: Long,
    private val samples: Ref.ObjectRef<ArrayList<Float>?>,
) : MediaCodec.Callback() {
    private val extractor = MediaExtractor().apply {
        setDataSource(path)
        selectTrack(0)
    }
    private val levels = ArrayList<Float>()

    override fun onInputBufferAvailable(codec: MediaCodec, index: Int) {
        val buffer = codec.getInputBuffer(index) ?: return
        val size = extractor.readSampleData(buffer, 0)
        if (size < 0) {
            codec.queueInputBuffer(index, 0, 0, 0, MediaCodec.BUFFER_FLAG_END_OF_STREAM)
        } else {
            codec.queueInputBuffer(index, 0, size, extractor.sampleTime, 0)
            extractor.advance()
        }
    }

    override fun onOutputBufferAvailable(codec: MediaCodec, index: Int, info: MediaCodec.BufferInfo) {
        val pcm = codec.getOutputBuffer(index)?.order(ByteOrder.LITTLE_ENDIAN)?.asShortBuffer()
        if (pcm != null && pcm.remaining() > 0) {
            var peak = 0
            while (pcm.hasRemaining()) peak = maxOf(peak, abs(pcm.get().toInt()))
            levels.add(peak / 32768f)
        }
        codec.releaseOutputBuffer(index, false)
        if (info.flags and MediaCodec.BUFFER_FLAG_END_OF_STREAM != 0) {
            Log.d(TAG, "Waveform of ${levels.size} levels decoded in ${SystemClock.elapsedRealtime() - start} ms")
            release(codec)
            samples.element = ArrayList(levels)
        }
    }

    override fun onError(codec: MediaCodec, e: MediaCodec.CodecException) {
        Log.e(TAG, "Decoding the waveform failed", e)
        release(codec)
        samples.element = null
    }

    override fun onOutputFormatChanged(codec: MediaCodec, format: MediaFormat) = Unit

    private fun release(codec: MediaCodec) {
        codec.stop()
        codec.release()
        extractor.release()
    }

    private companion object {
        const val TAG = "WaveformDecoder"
    }
}
