package stillimage

import codecselect.MediaCodecChooser
import media.MediaRenderer

/** Stand-in for the media player's image renderer (the player library is not served). */
class StillImageRenderer(val decoderChooser: MediaCodecChooser) : MediaRenderer
