package androidx.media3.ui

import android.content.Context
import android.widget.FrameLayout

/** Stand-in for media3's PlayerView (media3 is not on the class path here): a plain frame, no player. */
open class PlayerView(context: Context) : FrameLayout(context)
