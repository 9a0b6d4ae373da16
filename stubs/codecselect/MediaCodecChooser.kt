package codecselect

import android.content.Context

/** Stand-in for the media player's codec selector (the player library is not served): the context and the selector kind. */
class MediaCodecChooser(val context: Context?, val kind: Int) {
    constructor(context: Context?, kind: Char) : this(context, kind.code)
}
