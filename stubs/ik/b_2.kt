package ik

import com.google.android.material.color.utilities.Hct

/** Hct (Material color utilities): a = hue, b = chroma, c = tone; a(hue, chroma, tone) = Hct.from. */
class b_2(@JvmField val hct: Hct) {
    @JvmField val a: Double = hct.hue
    @JvmField val b: Double = hct.chroma
    @JvmField val c: Double = hct.tone

    companion object {
        @JvmStatic
        fun a(hue: Double, chroma: Double, tone: Double): b_2 = b_2(Hct.from(hue, chroma, tone))
    }
}
