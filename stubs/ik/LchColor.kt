package ik

import com.google.android.material.color.utilities.Hct

/** Hct (Material color utilities) as read by the tonal palette's key color search: value is the chroma reached. */
class LchColor(@JvmField val hct: Hct) {
    @JvmField val value: Double = hct.chroma

    companion object {
        /** Hct.from(hue, chroma, tone). */
        @JvmStatic
        fun interpolate(hue: Double, chroma: Double, tone: Double): LchColor = LchColor(Hct.from(hue, chroma, tone))
    }
}
