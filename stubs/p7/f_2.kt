@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package p7

import android.content.Context
import android.media.AudioManager
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Schedule
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontSynthesis
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.font.synthesizeTypeface
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * Merged library statics: checked int addition (i), the context's AudioManager (s), the schedule icon (C),
 * DataStore's DataMigrationInitializer.runMigrations (d; its body stands in the tree as AppUtils.runAllSuspending)
 * and Compose ui-text's FontSynthesis.synthesizeTypeface (f0, internal there; synthesis and style as their ints).
 */
object f_2 {
    @JvmStatic fun i(a: Int, b: Int): Int = Math.addExact(a, b)

    @JvmStatic fun s(context: Context): AudioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager

    @JvmStatic fun C(): ImageVector = Icons.Outlined.Schedule

    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun d(migrations: List<*>, api: r6.k, continuation: Continuation<*>): Any? =
        suspend { app.ui.util.AppUtils.runAllSuspending(migrations, api) }
            .startCoroutineUninterceptedOrReturn(continuation as Continuation<Unit>)

    @JvmStatic fun f0(synthesis: Int, typeface: Any?, font: Font, weight: FontWeight, style: Int): Any =
        FontSynthesis(synthesis).synthesizeTypeface(typeface!!, font, weight, FontStyle(style))
}
