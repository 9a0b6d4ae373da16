/*
 * Emits the player's current item to player.saver under the default REPLAY kind, which needs a
 * non-null currentItem. Any other kind instead awaits the player's next update.
 */
package app.player

class TrackStateSaver(private val player: AudioPlayer, private val kind: Int = REPLAY) {
    suspend fun run() {
        if (playing()) player.awaitNextUpdate() else player.saver.emit(player.currentItem!!)
    }

    private fun playing(): Boolean {
        return kind != REPLAY
    }

    companion object {
        val PLAYING = 1
        val REPLAY = 0
    }

}
