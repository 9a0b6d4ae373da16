package q1

import androidx.compose.foundation.layout.WindowInsets

/** Compose foundation-layout WindowInsets holder: w is the WindowInsets companion. */
object h2_2 {
    @JvmField val w: WindowInsets.Companion = WindowInsets
}
