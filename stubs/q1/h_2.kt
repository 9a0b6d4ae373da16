package q1

import androidx.compose.foundation.layout.Arrangement

/** Compose foundation-layout Arrangement. */
object h_2 {
    @JvmField val a: Arrangement.Horizontal = Arrangement.Start
    @JvmField val c: e_2 = Arrangement.Top as e_2
    @JvmField val e: Arrangement.HorizontalOrVertical = Arrangement.Center
    @JvmField val g: Arrangement.HorizontalOrVertical = Arrangement.SpaceBetween

    /**
     * Each result is unequal to every other.
     */
    @JvmStatic fun g(space: Number): g_2 = g_2(space.toFloat(), null)
}
