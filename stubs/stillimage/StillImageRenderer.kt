package stillimage

import androidx.media3.exoplayer.image.ImageDecoder
import androidx.media3.exoplayer.image.ImageRenderer
import codecselect.MediaCodecChooser

/** media3's ImageRenderer with its default decoder and no image output (the app's decoder chooser is kept). */
class StillImageRenderer(val decoderChooser: MediaCodecChooser) : ImageRenderer(ImageDecoder.Factory.DEFAULT, null)
