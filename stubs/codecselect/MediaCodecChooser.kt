package codecselect

import android.content.Context
import androidx.media3.exoplayer.mediacodec.MediaCodecSelector

/** media3's MediaCodecSelector: picks decoders as media3's default selector does (the context and the selector kind kept). */
class MediaCodecChooser(val context: Context?, val kind: Int) : MediaCodecSelector by MediaCodecSelector.DEFAULT {
    constructor(context: Context?, kind: Char) : this(context, kind.code)
}
