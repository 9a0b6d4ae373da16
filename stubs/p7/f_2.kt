package p7

import android.content.Context
import android.media.AudioManager

/** Merged library statics: checked int addition (i) and the context's AudioManager (s). */
object f_2 {
    @JvmStatic fun i(a: Int, b: Int): Int = Math.addExact(a, b)

    @JvmStatic fun s(context: Context): AudioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
}
