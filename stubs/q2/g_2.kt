@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package q2

import androidx.compose.material3.internal.ProvideContentColorTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import java.time.format.DateTimeFormatter
import java.time.format.DecimalStyle
import java.util.Locale

/** Material 3's CalendarModelImpl companion (internal), as a working copy; c is Material 3's internal ProvideContentColorTextStyle. */
object g_2 {
    /** The cached formatter of pattern in locale (Material 3's getCachedDateTimeFormatter). */
    @JvmStatic
    fun j(pattern: String, locale: Locale, cache: MutableMap<String, Any>): DateTimeFormatter =
        cache.getOrPut("P:$pattern${locale.toLanguageTag()}") {
            DateTimeFormatter.ofPattern(pattern, locale).withDecimalStyle(DecimalStyle.of(locale))
        } as DateTimeFormatter

    /** ProvideContentColorTextStyle(contentColor, textStyle, content), the color packed. */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun c(contentColor: Long, textStyle: TextStyle, content: Function2<Composer, Int, Any?>, composer: Composer, changed: Int) {
        val body: @Composable () -> Unit = {
            ProvideContentColorTextStyle(Color(contentColor.toULong()), textStyle, content as @Composable () -> Unit)
        }
        (body as (Composer, Int) -> Unit)(composer, 1)
    }
}
