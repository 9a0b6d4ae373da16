package p2

import androidx.compose.material3.Typography
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

/** Material3 LocalTypography (holding pa_2; p2.j4.b provides it together with the library's own). */
object qa_2 {
    @JvmField val a: ProvidableCompositionLocal<pa_2> = staticCompositionLocalOf { pa_2(Typography()) }
}
