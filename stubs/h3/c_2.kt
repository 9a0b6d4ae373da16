package h3

import androidx.compose.ui.Alignment

/** Alignment.Companion (Compose UI): the standard alignments. */
object c_2 {
    /**
     * Each constant is a new wrapper object, so unlike Compose's own alignments it is not equal to
     * them and prints no alignment.
     */
    @JvmField val s: e_2 = Both(Alignment.TopStart)
    @JvmField val X: e_2 = Both(Alignment.TopCenter)
    @JvmField val Z: e_2 = Both(Alignment.CenterStart)
    @JvmField val e0: e_2 = Both(Alignment.Center)
    @JvmField val g0: e_2 = Both(Alignment.BottomStart)
    @JvmField val h0: e_2 = Both(Alignment.BottomCenter)
    @JvmField val j0: i_2 = Vertical(Alignment.Top)
    @JvmField val k0: i_2 = Vertical(Alignment.CenterVertically)
    @JvmField val m0: h_2 = Horizontal(Alignment.Start)
    @JvmField val n0: h_2 = Horizontal(Alignment.CenterHorizontally)
    @JvmField val o0: h_2 = Horizontal(Alignment.End)

    private class Both(base: Alignment) : e_2, Alignment by base
    private class Vertical(base: Alignment.Vertical) : i_2, Alignment.Vertical by base
    private class Horizontal(base: Alignment.Horizontal) : h_2, Alignment.Horizontal by base
}
