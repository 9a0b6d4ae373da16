/*
 * Runs at the end of a track. It either loads the next queued source and prepares it, or releases
 * the player, saves the finished item's state and marks playback STOPPED.
 */
package app.player

import android.media.MediaPlayer
import kotlinx.coroutines.runBlocking

class PlaybackCompletionListener(
    private val player: AudioPlayer,
    private val mediaPlayer: MediaPlayer
) : MediaPlayer.OnCompletionListener {

    override fun onCompletion(mp: MediaPlayer) {
        val queue = player.queue
        val state = player.stateFlow

        // Plays the next queued source, or releases the player once the last source is done.
        if (queue.any() && queue.first().first != player.lastSource) {
            state.value = PlaybackState.SETUP
            val nextSource = queue.iterator().next()
            // Each queue entry pairs a data source with its item. The head is removed before reset
            // so it is not played twice.
            queue.removeAt(0)

            player.mediaPlayer?.reset()
            player.mediaPlayer?.setDataSource(nextSource.first)
            player.currentItem = nextSource.second
            // prepare() runs on the listener's own mediaPlayer, while reset and setDataSource go
            // through player.mediaPlayer. These must be the same instance.
            mediaPlayer.prepare()
        } else {
            player.mediaPlayer?.release()
            player.mediaPlayer = null
            player.progress.set(null)
            player.currentItem?.stopped = true
            player.currentItem?.playing = false

            // This blocks the completion callback until TrackStateSaver finishes, so currentItem
            // is still set when it is emitted.
            runBlocking {
                TrackStateSaver(player).run()
            }

            player.currentItem = null
            player.active = false
            state.value = PlaybackState.STOPPED
        }

    }
}
