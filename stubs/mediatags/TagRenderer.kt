package mediatags

import android.os.Looper
import androidx.media3.exoplayer.metadata.MetadataRenderer
import media.PlayerEventSink

/** media3's MetadataRenderer for the player's metadata output (media3 requires one). */
fun TagRenderer(output: PlayerEventSink?, looper: Looper?): MetadataRenderer = MetadataRenderer(checkNotNull(output), looper)
