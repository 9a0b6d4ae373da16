package app.compose.content

import androidx.compose.material3.ColorScheme

/** Material 3 ColorScheme under its R8 name (the final class is held in scheme): a primary, s onSurfaceVariant, packed. */
class w0_2(@JvmField val scheme: ColorScheme) {
    @JvmField val a: Long = scheme.primary.value.toLong()
    @JvmField val s: Long = scheme.onSurfaceVariant.value.toLong()
}
