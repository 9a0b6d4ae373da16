package p7

import android.content.Context
import android.media.AudioManager
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Schedule
import androidx.compose.ui.graphics.vector.ImageVector

/** Merged library statics: checked int addition (i), the context's AudioManager (s) and the schedule icon (C). */
object f_2 {
    @JvmStatic fun i(a: Int, b: Int): Int = Math.addExact(a, b)

    @JvmStatic fun s(context: Context): AudioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager

    @JvmStatic fun C(): ImageVector = Icons.Outlined.Schedule
}
