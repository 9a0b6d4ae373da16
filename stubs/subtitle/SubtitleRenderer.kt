package subtitle

import android.os.Looper
import media.MediaRenderer
import media.PlayerEventSink

/** Stand-in for the media player's text renderer (the player library is not served). */
class SubtitleRenderer(val output: PlayerEventSink?, val looper: Looper?) : MediaRenderer
