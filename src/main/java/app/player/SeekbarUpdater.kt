/*
 * Runs an endless loop that polls every 150 ms. While the owner is active and its player is
 * playing, the loop copies the position into the owner and the current item, emits the percent and
 * pushes the item to owner.saver.
 */
package app.player

import android.util.Log
import kotlinx.coroutines.delay
import kotlin.math.ceil

class SeekbarUpdater(private val owner: AudioPlayer) {

    suspend fun run() {
        val item = owner.currentItem
        // Integer division truncates, so 185900 ms becomes 185 s.
        item?.totalSeconds = owner.duration / 1000  // milliseconds to seconds
        item?.stopped = false

        while (true) {
            if (!owner.active) {
                delay(150)
            } else {
                val p = owner.mediaPlayer
                if (p != null) {
                    // isPlaying can throw in some player states. Treating that as not playing
                    // keeps the loop alive.
                    val isPlaying = try {
                        p.isPlaying
                    } catch (e: IllegalStateException) {
                        Log.e("i", "Seekbar updated during an improper state: $e")
                        false
                    }
                    if (isPlaying) {
                        owner.position = p.currentPosition
                        // For example, 30500 of 61000 ms gives 50. Because of ceil, 100 of 61000
                        // ms gives 1, not 0.
                        val percent = ceil((owner.position.toFloat()/owner.duration * 100)).toInt()
                        val currentSecond = owner.position / 1000
                        owner.percentFlow.emit(percent)
                        owner.currentItem?.let {
                            it.playing = true
                            it.percent = percent
                            it.seconds = currentSecond

                            // This loop only ever sets showProgress; it never clears it.
                            if (percent >= 5) it.showProgress = true
                            owner.saver.emit(it)
                        }
                    }
                }

                delay(150)
            }
        }
    }
}
