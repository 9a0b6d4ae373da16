package subtitle

import android.os.Looper
import androidx.media3.exoplayer.text.TextRenderer
import media.PlayerEventSink

/** media3's TextRenderer for the player's text output (media3 requires one). */
fun SubtitleRenderer(output: PlayerEventSink?, looper: Looper?): TextRenderer = TextRenderer(checkNotNull(output), looper)
