package s2

import androidx.compose.material3.lightColorScheme
import androidx.compose.ui.graphics.Color

/** Material3 ColorLightTokens (colors packed as long), read from the real light color scheme. */
object k {
    /**
     * Only these tokens exist here, unlike Material 3's ColorLightTokens, which holds every
     * light-scheme color.
     */
    private val s = lightColorScheme()
    private fun p(c: Color) = c.value.toLong()

    @JvmField val d = p(s.inverseOnSurface)
    @JvmField val e = p(s.inversePrimary)
    @JvmField val f = p(s.inverseSurface)
    @JvmField val o = p(s.onSecondaryContainer)
    @JvmField val t = p(s.onTertiary)
    @JvmField val u = p(s.onTertiaryContainer)
    @JvmField val y = p(s.outlineVariant)
    @JvmField val D = p(s.scrim)
    @JvmField val F = p(s.secondaryContainer)
    @JvmField val J = p(s.surfaceBright)
    @JvmField val K = p(s.surfaceContainer)
    @JvmField val L = p(s.surfaceContainerHigh)
    @JvmField val M = p(s.surfaceContainerHighest)
    @JvmField val N = p(s.surfaceContainerLow)
    @JvmField val O = p(s.surfaceContainerLowest)
    @JvmField val P = p(s.surfaceDim)
    @JvmField val R = p(s.tertiary)
    @JvmField val S = p(s.tertiaryContainer)
}
