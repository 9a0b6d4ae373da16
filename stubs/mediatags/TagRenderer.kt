package mediatags

import android.os.Looper
import media.MediaRenderer
import media.PlayerEventSink

/** Stand-in for the media player's metadata renderer (the player library is not served). */
class TagRenderer(val output: PlayerEventSink?, val looper: Looper?) : MediaRenderer
