/*
 * Polls source.recorder on the IO dispatcher about every 50 ms while source.running stays true.
 * Each pass turns the first byte read into a level and a fixed threshold value, and passes the
 * pair to source.callState.
 */
package app.player

import android.media.AudioRecord
import android.util.Log
import androidx.lifecycle.q0
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import r7.ExecutorHolder
import kotlin.math.abs
import kotlin.math.log10

/*
 Listens to and updates the observers with mic audio levels.
 */
class MicInputObserver(private val source: ExecutorHolder) {

    suspend fun start() {
        Log.d("p", "MicInputObserver started")
        withContext(Dispatchers.IO) {
            readLevels()
        }
    }

    private suspend fun readLevels() {
        // The cast is unchecked because of type erasure, so callState must really hold pairs of
        // Floats.
        val observer = source.callState as q0<Pair<Float, Float>>
        while (source.running) {
            // Each pass reads half of source.bufferSize into a new array.
            val bufferSize = source.bufferSize / 2
            val data = ByteArray(bufferSize)
            (source.recorder as AudioRecord?)!!.read(data, 0, bufferSize)
            // Only data[0] counts. For example, a byte of -50 gives pan 50 and db about 1.7, so
            // (1.7, 80) is sent. A zero byte gives log10(0), negative infinity, but it falls to
            // the else branch, which sends a fixed 1f instead.
            val db = log10(abs(data[0].toDouble())).toFloat()
            val pan = abs(data[0].toFloat())
            when {
                pan > 40 -> observer.i(Pair(db, 80f))
                pan > 20 -> observer.i(Pair(db, 75f))
                else -> observer.i(Pair(1f, 70f))
            }

            delay(50)
        }
    }

}
