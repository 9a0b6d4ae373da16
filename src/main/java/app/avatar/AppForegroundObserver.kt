/*
 * Keeps the last lifecycle callback, paused or resumed, in state (null before either arrives), and
 * separately averages a float array chunk by chunk.
 */
package app.avatar

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

object AppForegroundObserver : DefaultLifecycleObserver {

    var state: ForegroundState? = null

    fun averageChunks(data: FloatArray, chunks: Int): FloatArray {
        fun mean(data: FloatArray) = data.average().toFloat()

        return FloatArray(chunks).also { avgGains ->
            val chunkSize = (data.size / chunks)
            var from = 0
            var to = chunkSize
            (0 until chunks).forEach { i ->
                avgGains[i] = mean(data.copyOfRange(from, to))
                from += chunkSize
                to += chunkSize
            }
        }

    }

    override fun onPause(owner: LifecycleOwner) {
        state = ForegroundState.PAUSED
    }

    override fun onResume(owner: LifecycleOwner) {
        state = ForegroundState.RESUMED
    }
}
