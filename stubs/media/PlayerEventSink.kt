package media

import androidx.media3.exoplayer.audio.AudioRendererEventListener
import androidx.media3.exoplayer.metadata.MetadataOutput
import androidx.media3.exoplayer.text.TextOutput
import androidx.media3.exoplayer.video.VideoRendererEventListener

/** media3's renderer event listeners (video, audio, text and metadata output) as one, as its player's component listener. */
interface PlayerEventSink : VideoRendererEventListener, AudioRendererEventListener, TextOutput, MetadataOutput
